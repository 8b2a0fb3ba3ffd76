/*
 * File helpers of the PDF SDK: existence checks, names and extensions of paths (the extension
 * keeps its dot), folder creation and writing a Bitmap to a file the gallery then lists.
 */
package com.lannorel.pdf.utils.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File helpers that take a null path answer false or an empty string instead of throwing.
 */
public class FileTool {

    /**
     * True only for a regular file, so a folder at the path gives false.
     */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Unlike isFileExists, this is true for folders as well as files.
     */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isDir(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        // True when the folder is already there or mkdirs made it with any missing parents; false
        // when the path names a regular file or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getFileName(String path) {
        if (path == null) return "";
        return new File(path).getName();
    }

    public static String getFileNameNoExtension(String path) {
        String name = getFileName(path);
        // Only the last dot counts, so "a.tar.gz" gives "a.tar", and ".profile" gives an empty
        // name.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Keeps the dot: "a.tar.gz" gives ".gz", and a name without a dot gives "".
        return dot < 0 ? "" : name.substring(dot);
    }

    public static boolean saveBitmap(String fileName, String dir, Bitmap bitmap, Bitmap.CompressFormat format, Context context) {
        // Nothing is written when there is no bitmap or the folder cannot be made.
        if (bitmap == null || !createOrExistsDir(dir)) return false;
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // 100 asks for the highest quality; lossless formats such as PNG ignore it.
            boolean saved = bitmap.compress(format, 100, out);
            // lets the gallery list the new image
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            return saved;
        } catch (IOException e) {
            // Open or write failures are logged and reported as false.
            LogTool.d("FileTool", e.getMessage());
            return false;
        }
    }
}
