// Stand-in for the model library's URI type: an absolute URI.
package com.galvofen.wsf.support.uri;

import java.net.URI;

public final class CUri {
    private final String _uri;

    private CUri(final String uri) {
        _uri = uri;
    }

    /** True when the string parses as an absolute URI. */
    public static boolean isValid(final String uri) {
        try {
            return URI.create(uri).isAbsolute();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Throws IllegalArgumentException when the string is not an absolute URI. */
    public static CUri create(final String uri) {
        if (!isValid(uri)) {
            throw new IllegalArgumentException("Not an absolute URI: " + uri);
        }
        return new CUri(uri);
    }

    public String toString() {
        return _uri;
    }
}
