package com.altazo.common.interfaces;

import android.os.Handler;

/**
 * Base interface for any helper to use app specific resources or methods
 */
public interface IAppHelp {
    /**
     * Each implementation supplies the Handler; the Looper it runs on is up to that
     * implementation.
     */
    Handler getHandler();
}
