package com.vallenia.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work such as the file scans, run one after another in the order handed over:
 * FileListActivity's handler needs the folder scans' messages before the general scan's.
 */
public class ThreadManager2 {

    private static ThreadManager2 instance;
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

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
