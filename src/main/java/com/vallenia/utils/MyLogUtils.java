/*
 * Writes debug-level logcat lines under either a fixed tag or the caller's tag, passing the
 * message through String.valueOf so a null one logs as the text null.
 */
package com.vallenia.utils;

import android.util.Log;

/** Debug logging. */
public class MyLogUtils {

    private static final String TAG = "testLog";

    public static void testLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
