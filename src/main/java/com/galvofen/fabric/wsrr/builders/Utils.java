/*
 * Hashes a string with MD5 over its UTF-8 bytes and gives the digest as lower-case hex, for use
 * within this package only.
 */
package com.galvofen.fabric.wsrr.builders;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

final class Utils {

    // static only
    private Utils() {}

    /**
     * Lower-case hex of the MD5 of the string's UTF-8 bytes.
     */
    static String md5AsHex(final String value) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The 16-byte MD5 digest always comes out as 32 hex characters.
            return HexFormat.of().formatHex(md5.digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is rethrown
            // unchecked rather than declared by callers.
            throw new IllegalStateException(e);
        }
    }
}
