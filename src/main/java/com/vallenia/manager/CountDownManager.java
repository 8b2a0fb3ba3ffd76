package com.vallenia.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * The app-wide 60-second wait before another SMS code may be asked for; it keeps counting while
 * the dialog or screen that started it is closed.
 */
public class CountDownManager {

    private static CountDownManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int time = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /** Seconds left, 0 when a code may be asked for. */
    public int getTime() {
        return time;
    }

    public void startCountDown() {
        handler.removeCallbacks(tick);
        time = 60;
        handler.postDelayed(tick, 1000);
    }
}
