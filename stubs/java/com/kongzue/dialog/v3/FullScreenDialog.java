/*
 * Stands in for Kongzue DialogV3's FullScreenDialog: a dialog filling the screen with the caller's
 * view on a background color that can be read and changed while it shows.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class FullScreenDialog {

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View rootView);
    }

    private final Dialog dialog;

    private final View rootView;

    private int backgroundColor = Color.WHITE;

    private FullScreenDialog(Activity activity, View rootView) {
        this.rootView = rootView;
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setBackgroundColor(backgroundColor);
    }

    /** Shows customView full screen; onBindView (may be null) is called before it shows. */
    public static FullScreenDialog show(Activity activity, View customView, OnBindView onBindView) {
        FullScreenDialog fullScreenDialog = new FullScreenDialog(activity, customView);
        if (onBindView != null) {
            onBindView.onBind(fullScreenDialog, customView);
        }
        fullScreenDialog.dialog.show();
        return fullScreenDialog;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public FullScreenDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        rootView.setBackgroundColor(backgroundColor);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
