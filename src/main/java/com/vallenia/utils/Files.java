/*
 * Checks a file against an expected digest. VerifyFile streams the file through the chosen
 * MessageDigest in 8 KB chunks, formats the result as lowercase hex and compares it to hash
 * ignoring case.
 */
package com.vallenia.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** File checks: whether a file's digest matches the expected hex string. */
public class Files {

    public enum VerifierType {
        md5("MD5"), sha1("SHA-1"), sha256("SHA-256");

        private final String algorithm;

        VerifierType(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    public static boolean VerifyFile(File file, String hash, VerifierType type) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(type.algorithm);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so byte 0x0a becomes "0a" and an MD5 always gives 32
            // characters.
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(hash);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}
