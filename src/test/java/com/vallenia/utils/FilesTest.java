/*
 * Checks Files.VerifyFile against a known MD5 by writing three ASCII bytes into a JUnit temporary
 * folder and hashing them.
 */
package com.vallenia.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class FilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The update check accepts a download only when its MD5 matches. */
    @Test
    public void verifyFileComparesMd5() throws Exception {
        File file = tmp.newFile("app.apk");
        java.nio.file.Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));

        // This is the MD5 of "abc" in upper-case hex, so a pass shows that upper-case hex is
        // accepted.
        assertTrue(Files.VerifyFile(file, "900150983CD24FB0D6963F7D28E17F72", Files.VerifierType.md5));
        // This string differs from the real hash only in its last digit, so one wrong digit must
        // cause a rejection.
        assertFalse(Files.VerifyFile(file, "900150983cd24fb0d6963f7d28e17f73", Files.VerifierType.md5));
    }
}
