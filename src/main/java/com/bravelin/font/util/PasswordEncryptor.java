/*
 * Hashes a password with SHA-256 over its UTF-8 bytes and renders the 32-byte digest as 64
 * lowercase hex characters.
 */
package com.bravelin.font.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码单向加密（SHA-256，小写十六进制），服务端只见到加密后的值。
 */
public class PasswordEncryptor {
    public static String encrypt(String password) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this is not expected to happen; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
