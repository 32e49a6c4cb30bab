package com.altazo.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A background task that {@link AsyncRunner} runs. Once cancelled, its result is not delivered; a task that
 * is already running is interrupted when {@link #cancel(boolean)} is given true.
 */
public abstract class CancelableCallable<T> implements Callable<T> {

    private volatile boolean mCancelled;
    private volatile Future<?> mFuture;

    @Override
    public abstract T call() throws Exception;

    /**
     * @return true if this call cancelled the task, false if it was cancelled already.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mCancelled) {
            return false;
        }
        mCancelled = true;
        Future<?> future = mFuture;
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Binds the task to the future that runs it; false if it was cancelled or handed to a runner before.
     */
    synchronized boolean attach(Future<?> future) {
        if (mCancelled || mFuture != null) {
            return false;
        }
        mFuture = future;
        return true;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeXorString(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }
}
