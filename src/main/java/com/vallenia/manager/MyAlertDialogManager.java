/*
 * Maps each screen to the dialogs shown over it. add appends a dialog to the screen's list and
 * creates that list on first use. remove takes the whole list out of the map and dismisses each
 * dialog in it.
 */
package com.vallenia.manager;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the dialogs shown over each screen so they are closed when the screen goes away. */
public class MyAlertDialogManager {

    private static MyAlertDialogManager instance;
    private final Map<Activity, List<Dialog>> dialogs = new HashMap<>();

    public static MyAlertDialogManager getInstance() {
        if (instance == null) {
            instance = new MyAlertDialogManager();
        }
        return instance;
    }

    public void add(Activity activity, Dialog dialog) {
        List<Dialog> list = dialogs.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            dialogs.put(activity, list);
        }
        list.add(dialog);
    }

    public void remove(Activity activity) {
        // The list leaves the map before any dialog is dismissed, so a second remove for the same
        // screen finds nothing and does nothing.
        List<Dialog> list = dialogs.remove(activity);
        if (list != null) {
            for (Dialog dialog : list) {
                dialog.dismiss();
            }
        }
    }
}
