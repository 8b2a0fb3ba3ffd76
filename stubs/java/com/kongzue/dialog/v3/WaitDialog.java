/*
 * Stands in for Kongzue DialogV3's WaitDialog. The app only ever dismisses one (when a document
 * has closed) and never shows one, so there is no wait dialog for dismiss to close.
 */
package com.kongzue.dialog.v3;

public class WaitDialog {

    private WaitDialog() {
    }

    public static void dismiss() {
    }
}
