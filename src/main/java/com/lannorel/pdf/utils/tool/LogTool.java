/*
 * Debug log of the PDF SDK.
 */
package com.lannorel.pdf.utils.tool;

import android.util.Log;

public class LogTool {
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
