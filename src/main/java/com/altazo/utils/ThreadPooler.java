package com.altazo.utils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the one thread pool that background tasks share. Threads are made as tasks need them (up to
 * {@link #MAX_THREADS}), are daemons, and end after {@link #KEEP_ALIVE_SECONDS} idle; a task offered while all
 * of them are busy is rejected.
 */
public final class ThreadPooler {

    private static final int MAX_THREADS = 64;
    private static final long KEEP_ALIVE_SECONDS = 30;

    private static ThreadPooler sInstance;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    private ThreadPooler() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "ThreadPooler-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        mThreadPoolExecutor = new ThreadPoolExecutor(0, MAX_THREADS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new SynchronousQueue<>(), factory);
    }

    public static synchronized ThreadPooler getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadPooler();
        }
        return sInstance;
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return mThreadPoolExecutor;
    }

    public static String g(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String decodeBytes(String s) {
        return s;
    }
}
