/*
 * Shows a short toast whose view is the app's own toast layout with the message put into it. The
 * work is posted to the main thread, so any thread may call it, and a null message returns before
 * anything is queued.
 */
package com.vallenia.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenia.App;
import com.vallenia.R;

/** Short toasts in the app's own toast layout, from any thread; a null message shows nothing. */
public class MyToastUtils {

    public static void showToast(final String msg) {
        if (msg == null) {
            return;
        }
        // Making the toast and inflating its view both touch UI classes, so they run in this
        // Runnable on the main thread; msg is final so the Runnable can capture it.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT);
                // The layout is inflated with no parent because the Toast becomes its holder
                // through setView; the text from makeText is kept only for the toast's own record.
                View view = LayoutInflater.from(App.getApp()).inflate(R.layout.layout_toast4, null);
                ((TextView) view.findViewById(R.id.layout_toast4_text)).setText(msg);
                toast.setView(view);
                toast.show();
            }
        });
    }
}
