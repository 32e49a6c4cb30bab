package com.altazo.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs a {@link CancelableCallable} on an executor (the {@link ThreadPooler} pool unless one is given) and hands
 * its result to the callback on the main thread. A cancelled task delivers nothing. A task that throws reaches
 * {@link ErrorCallback#onError(Throwable)}; a plain {@link Callback} hears of it as a null result.
 */
public final class AsyncRunner {

    private static final String TAG = "AsyncRunner";

    public interface Callback<T> {
        void onComplete(T result);
    }

    public interface ErrorCallback<T> extends Callback<T> {
        void onError(Throwable error);
    }

    private AsyncRunner() {
    }

    public static <T> boolean execute(CancelableCallable<T> task, Callback<T> callback) {
        return execute(task, callback, ThreadPooler.getInstance().getThreadPoolExecutor());
    }

    /**
     * @return true if the task was handed to the executor, false if it was cancelled, already handed on, or
     * refused by the executor.
     */
    public static <T> boolean execute(CancelableCallable<T> task, Callback<T> callback, Executor executor) {
        FutureTask<Void> future = new FutureTask<>(() -> run(task, callback), null);
        if (!task.attach(future)) {
            return false;
        }
        try {
            executor.execute(future);
            return true;
        } catch (RejectedExecutionException e) {
            Log.w(TAG, "Task refused by the executor", e);
            return false;
        }
    }

    private static <T> void run(CancelableCallable<T> task, Callback<T> callback) {
        T result = null;
        Throwable error = null;
        try {
            result = task.call();
        } catch (Throwable t) {
            error = t;
        }
        if (task.isCancelled() || callback == null) {
            return;
        }
        if (error == null) {
            final T value = result;
            deliver(() -> callback.onComplete(value));
        } else if (callback instanceof ErrorCallback) {
            final Throwable failure = error;
            deliver(() -> ((ErrorCallback<T>) callback).onError(failure));
        } else {
            Log.w(TAG, "Task failed", error);
            deliver(() -> callback.onComplete(null));
        }
    }

    private static void deliver(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
