package com.ixsalia.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * The encoding of the server protocol: the command data and its replies travel as Base64 of their
 * UTF-8 text, and the version service's requests are signed with the MD5 of shop id and timestamp.
 */
public class Encryptor {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text of an encoded reply; null when the reply is not in the encoding. */
    public static String decode(String encoded) {
        try {
            return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The sign of a request: lower-case hex MD5 of "shopId:timestamp". */
    public static String generateSign(long timestamp, int shopId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((shopId + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
