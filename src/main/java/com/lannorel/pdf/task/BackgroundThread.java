/*
 * One background worker that runs posted tasks one at a time in the order they were posted;
 * cancelTasks drops the tasks that have not started yet.
 */
package com.lannorel.pdf.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundThread {
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r, "pdf-background");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void cancelTasks() {
        executor.getQueue().clear();
    }
}
