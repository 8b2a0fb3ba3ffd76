/*
 * Lists the TrueType/OpenType font files of a folder (the system fonts, or the folder the app
 * copies its bundled fonts to), sorted by name.
 */
package com.lannorel.pdf.core.androidfont;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidFontInfoTool {
    private static final AndroidFontInfoTool instance = new AndroidFontInfoTool();

    public static AndroidFontInfoTool getAndroidFontInfoToolInstance() {
        return instance;
    }

    public List<AndroidFontInfo> showLocalFont(String dir) {
        List<AndroidFontInfo> fonts = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) return fonts;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0 && name.substring(dot).toLowerCase().matches("\\.(ttf|ttc|otf)")) {
                fonts.add(new AndroidFontInfo(file.getPath(), name.substring(0, dot)));
            }
        }
        return fonts;
    }
}
