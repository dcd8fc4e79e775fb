/*
 * Runs posted Runnables on a single background-priority HandlerThread that is started on first
 * use.
 */
package com.ixvera.network.noHttp.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * One worker thread for reply parsing, so it stays off the main thread.
 */
public class BackgroundThread extends HandlerThread {

    private static BackgroundThread sInstance;
    private static Handler sHandler;

    private BackgroundThread() {
        super("BackgroundThread", Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static synchronized void post(Runnable runnable) {
        // Handler.post returns false once the looper has quit. In that case, as on first use, a
        // new thread and handler are created and the runnable is posted to them.
        if (sHandler == null || !sHandler.post(runnable)) {
            sInstance = new BackgroundThread();
            sInstance.start();
            sHandler = new Handler(sInstance.getLooper());
            sHandler.post(runnable);
        }
    }
}
