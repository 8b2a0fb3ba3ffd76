/*
 * Stands in for Kongzue DialogV3's WaitDialog: one "please wait" dialog at a time, shown and
 * dismissed through static calls.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class WaitDialog {

    private static Dialog showing;

    private WaitDialog() {
    }

    public static void show(Activity activity, CharSequence message) {
        dismiss();
        showing = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    /** Closes the wait dialog that is showing, if there is one. */
    public static void dismiss() {
        if (showing != null) {
            showing.dismiss();
            showing = null;
        }
    }
}
