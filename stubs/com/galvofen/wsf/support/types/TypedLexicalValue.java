// Stand-in for the model library's literal: a lexical value with a datatype URI or a language.
package com.galvofen.wsf.support.types;

import com.galvofen.wsf.support.uri.CUri;

import java.util.Objects;

public final class TypedLexicalValue {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema#";

    private final String _datatype;
    private final String _value;
    private final String _language;

    private TypedLexicalValue(final String datatype, final String value, final String language) {
        _datatype = datatype;
        _value = value;
        _language = language;
    }

    public static TypedLexicalValue createPlain(final String value, final String language) {
        return new TypedLexicalValue(null, value, language);
    }

    public static TypedLexicalValue createTyped(final String datatype, final String value) {
        return new TypedLexicalValue(datatype, value, null);
    }

    public static TypedLexicalValue forUri(final CUri uri) {
        return createTyped(XSD + "anyURI", uri.toString());
    }

    public static TypedLexicalValue forString(final String value) {
        return createTyped(XSD + "string", value);
    }

    public boolean equals(final Object other) {
        if (!(other instanceof TypedLexicalValue)) {
            return false;
        }
        final TypedLexicalValue that = (TypedLexicalValue) other;
        return Objects.equals(_datatype, that._datatype) && Objects.equals(_value, that._value)
            && Objects.equals(_language, that._language);
    }

    public int hashCode() {
        return Objects.hash(_datatype, _value, _language);
    }

    public String toString() {
        return '"' + _value + '"' + (null == _datatype ? "@" + _language : "^^<" + _datatype + ">");
    }
}
