// Stand-in for the catalog host's API: an object's id within its source, a type and an identifier.
package com.galvofen.fabric.catalog.federation;

import java.util.Objects;

public final class LocalId {
    private final String _type;
    private final String _identifier;

    public LocalId(final String type, final String identifier) {
        _type = type;
        _identifier = identifier;
    }

    public String getType() {
        return _type;
    }

    public String getIdentifier() {
        return _identifier;
    }

    public boolean equals(final Object other) {
        return other instanceof LocalId
            && Objects.equals(_type, ((LocalId) other)._type)
            && Objects.equals(_identifier, ((LocalId) other)._identifier);
    }

    public int hashCode() {
        return Objects.hash(_type, _identifier);
    }

    public String toString() {
        return _type + "|" + _identifier;
    }
}
