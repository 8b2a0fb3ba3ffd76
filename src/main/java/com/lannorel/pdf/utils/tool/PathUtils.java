/*
 * Output folder helpers: the app's documents folder, and a free variant of a taken path made by
 * appending (count), counting up from the shared count that callers reset to 1.
 */
package com.lannorel.pdf.utils.tool;

import java.io.File;

public class PathUtils {
    public static int count = 1;

    public static String getAppExtDocumentsPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDocumentsPath();
    }

    public static File getNoExitDirect(String path) {
        File file = new File(path + "(" + count + ")");
        while (file.exists()) {
            count++;
            file = new File(path + "(" + count + ")");
        }
        return file;
    }
}
