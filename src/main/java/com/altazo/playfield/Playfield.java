package com.altazo.playfield;

import android.os.Handler;
import android.os.Looper;

/**
 * Entry points shared by the playfield classes.
 */
public final class Playfield {

    private static Handler sMainHandler;

    private Playfield() {
    }

    private static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * Runs the runnable on the main thread.
     */
    public static void postOnMainHandler(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * Runs the runnable on the main thread after the given delay in milliseconds.
     */
    public static void postDelayedOnMainHandler(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }
}
