/*
 * Checks SearchFileManger.searchFiles by walking a temporary folder tree. It must find files two
 * levels deep and match the extension whatever its case. A .txt file and a file named just pdf
 * must both be left out.
 */
package com.vallenia.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SearchFileMangerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The WeChat/QQ/DingTalk scans find the task's file types at any depth, in any case. */
    @Test
    public void searchFilesWalksNestedFolders() throws Exception {
        tmp.newFile("a.pdf");
        tmp.newFolder("sub", "deep");
        tmp.newFile("sub/deep/b.PDF");
        tmp.newFile("sub/c.txt");
        // A file named pdf with no dot shows that only the extension counts, not any name that
        // ends in those letters.
        tmp.newFile("sub/pdf");

        Set<String> names = new HashSet<>();
        // The extension is passed as PDF in upper case, yet a.pdf must also match.
        for (File f : SearchFileManger.searchFiles(tmp.getRoot(), "PDF")) {
            names.add(f.getName());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("a.pdf", "b.PDF")), names);
    }
}
