package com.vallenia.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A small pool for background work such as the file scans. */
public class ThreadManager2 {

    private static ThreadManager2 instance;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public static ThreadManager2 getInstance() {
        if (instance == null) {
            instance = new ThreadManager2();
        }
        return instance;
    }

    public void run(Runnable runnable) {
        pool.execute(runnable);
    }
}
