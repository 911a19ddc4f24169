// Stand-in for the catalog host's API: an object with its local id and, per property name, a set
// of values. Equal content gives equal objects and hash codes.
package com.galvofen.fabric.catalog.federation;

import com.galvofen.wsf.support.types.TypedLexicalValue;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class FederatedObject {
    private final LocalId _localId;
    private final Map<String, Set<TypedLexicalValue>> _properties = new TreeMap<>();

    public FederatedObject(final LocalId localId) {
        _localId = localId;
    }

    public LocalId getLocalId() {
        return _localId;
    }

    public void addProperty(final String name, final TypedLexicalValue value) {
        _properties.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(value);
    }

    /** The values of the property, or null when it has none. */
    public Set getValues(final String name) {
        return _properties.get(name);
    }

    public boolean equals(final Object other) {
        return other instanceof FederatedObject
            && _localId.equals(((FederatedObject) other)._localId)
            && _properties.equals(((FederatedObject) other)._properties);
    }

    public int hashCode() {
        return 31 * _localId.hashCode() + _properties.hashCode();
    }

    public String toString() {
        return _localId + " " + _properties;
    }
}
