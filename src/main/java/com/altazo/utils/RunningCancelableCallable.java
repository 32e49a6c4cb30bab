package com.altazo.utils;

/**
 * A {@link CancelableCallable} whose {@link #call()} keeps running (a connection loop, say) until it is
 * cancelled or its work ends.
 */
public abstract class RunningCancelableCallable<T> extends CancelableCallable<T> {
}
