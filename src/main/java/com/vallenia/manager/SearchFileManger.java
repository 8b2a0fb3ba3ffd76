/*
 * Walks a folder tree depth-first, recursing into each subfolder. It keeps the files whose text
 * after the last dot matches one of the extensions, in any case.
 */
package com.vallenia.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Finds the files under a folder, at any depth, whose extension is in a "/"-separated list. */
public class SearchFileManger {

    public static List<File> searchFiles(File dir, String endNames) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a folder or cannot be read, so such a path
        // yields an empty list and does not fail.
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                result.addAll(searchFiles(file, endNames));
            } else {
                String name = file.getName();
                // Uses the last dot, so "a.tar.gz" is matched on "gz". A name with no dot is
                // skipped.
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && FilesImageManager.isIn(endNames, name.substring(dot + 1))) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
