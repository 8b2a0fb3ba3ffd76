/*
 * Keeps one shared note dialog. showPermissionsDialog first closes any note still open, then
 * builds a new one from dialog_power. It shows the rows that match the requested permissions and
 * registers the dialog with MyAlertDialogManager, so it also closes with its screen.
 * dismissPermissionsDialog closes it and clears the reference.
 */
package com.vallenia.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.vallenia.R;

import java.util.Arrays;
import java.util.List;

/**
 * The note shown while the system asks for permissions: the storage row, the camera row or both,
 * as requested. The screen closes it in onRequestPermissionsResult.
 */
public class PermissionsDialogManager {

    private static PermissionsDialogManager instance;
    private AlertDialog dialog;

    public static PermissionsDialogManager getInstance() {
        if (instance == null) {
            instance = new PermissionsDialogManager();
        }
        return instance;
    }

    public void showPermissionsDialog(Activity activity, String[] permissions) {
        dismissPermissionsDialog();
        List<String> list = Arrays.asList(permissions);
        View view = View.inflate(activity, R.layout.dialog_power, null);
        boolean camera = list.contains(Manifest.permission.CAMERA);
        // The first row shows when any permission other than CAMERA is asked for, because with
        // camera the size must be over 1. For example, {CAMERA} hides it, {CAMERA,
        // READ_EXTERNAL_STORAGE} shows it, and an empty array hides both rows.
        view.findViewById(R.id.dialog_power_permissions1).setVisibility(list.size() > (camera ? 1 : 0) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dialog_power_permissions2).setVisibility(camera ? View.VISIBLE : View.GONE);
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
        MyAlertDialogManager.getInstance().add(activity, dialog);
    }

    public void dismissPermissionsDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
