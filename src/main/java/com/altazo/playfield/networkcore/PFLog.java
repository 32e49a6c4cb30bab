package com.altazo.playfield.networkcore;

import android.util.Log;

import com.altazo.utils.CancelableCallable;

import java.util.HashMap;

/**
 * <p>
 * PFLog is a simple logging class modeled after the standard Android logging class (android.util.Log). It logs the standard information
 * to logcat, then to an optional registered PFLogListener.
 * </p>
 *
 */
public class PFLog {

    public static final int LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_WHAT_TERRIBLE_FAILURE = Log.ASSERT;
    public static final int LEVEL_NONE = 10;
    private static HashMap<String, PFLog> instances;
    private int mLevel;
    private PFLogListener mListener;
    private String mInstanceKey;
    private String mTag;

    private PFLog(String instanceKey) {
        mLevel = LEVEL_ERROR;
        mTag = "PLAYFIELD";
        mInstanceKey = instanceKey;
    }

    /**
     * Returns the Default instance.
     *
     * @return - The PFLog instance attached to the default key.
     */
    public static PFLog getInstance() {
        return getInstance(CancelableCallable.decodeXorString(""));
    }

    /**
     * Returns the PFLog instance with the matching key.
     *
     * @param instanceKey - The unique instance key.
     * @return - The PFLog instance with the associated key; a new instance is created and stored if none exists yet.
     */
    public static PFLog getInstance(String instanceKey) {
        if (instances == null) {
            instances = new HashMap<String, PFLog>();
        }
        if (!instances.containsKey(instanceKey)) {
            instances.put(instanceKey, new PFLog(instanceKey));
        }
        return instances.get(instanceKey);
    }

    /**
     * @return – The key this PFLog instance was created with.
     */
    public String getInstanceKey() {
        return this.mInstanceKey;
    }

    /**
     * @return - The PFLog's log level.
     */
    public int getLogLevel() {
        return this.mLevel;
    }

    /**
     * Sets the PFLog instance's log level (LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARN, LEVEL_ERROR, LEVEL_WHAT_TERRIBLE_FAILURE, LEVEL_NONE).
     *
     * @param newLevel - The new log level.
     */
    public void setLogLevel(int newLevel) {
        this.mLevel = newLevel;
    }

    /**
     * Sets the PFLog instance's optional PFLogListener. When registered the logger will forward all output to the registered PFLogListener instance.
     *
     * @param listener - The PFLogListener to register with this PFLog instance (set to null to remove).
     */
    public void setListener(PFLogListener listener) {
        this.mListener = listener;
    }

    /**
     * @param newTag - The tag Android should use to log typical log messages (default is PLAYFIELD).
     */
    public void setTag(String newTag) {
        this.mTag = newTag;
    }

    /**
     * Prints a debug message to logcat (and to an optional PFLogListener) when the log level is LEVEL_DEBUG or lower.
     *
     * @param msg – The debug message to send.
     */
    public void d(String msg) {
        if (mLevel <= Log.DEBUG) {
            Log.d(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.DEBUG);
            }
        }
    }

    /**
     * Prints a debug message and exception to logcat (and to an optional PFLogListener) when the log level is LEVEL_DEBUG or lower.
     *
     * @param msg – The debug message to send.
     * @param e   – An exception to send to the registered PFLogListener.
     */
    public void d(String msg, Throwable e) {
        if (mLevel <= Log.DEBUG) {
            Log.d(mTag, msg, e);
            if (mListener != null) {
                mListener.onLogMessage(msg, e, Log.DEBUG);
            }
        }
    }

    /**
     * Prints an error message to logcat (and to an optional PFLogListener) when the log level is LEVEL_ERROR or lower.
     *
     * @param msg – The error message to send.
     */
    public void e(String msg) {
        if (mLevel <= Log.ERROR) {
            Log.e(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.ERROR);
            }
        }
    }

    /**
     * Prints an error message and exception to logcat (and to an optional PFLogListener) when the log level is LEVEL_ERROR or lower.
     *
     * @param msg – The error message to send.
     * @param e   – An exception to send to the registered PFLogListener.
     */
    public void e(String msg, Throwable e) {
        if (mLevel <= Log.ERROR) {
            Log.e(mTag, msg, e);
            if (mListener != null) {
                mListener.onLogMessage(msg, e, Log.ERROR);
            }
        }
    }

    /**
     * Prints an info message to logcat (and to an optional PFLogListener) when the log level is LEVEL_INFO or lower.
     *
     * @param msg – The info message to send.
     */
    public void i(String msg) {
        if (mLevel <= Log.INFO) {
            Log.i(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.INFO);
            }
        }
    }

    /**
     * Prints a verbose message to logcat (and to an optional PFLogListener) when the log level is LEVEL_VERBOSE or lower.
     *
     * @param msg – The verbose message to send.
     */
    public void v(String msg) {
        if (mLevel <= Log.VERBOSE) {
            Log.v(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.VERBOSE);
            }
        }
    }

    /**
     * Prints a warn message to logcat (and to an optional PFLogListener) when the log level is LEVEL_WARN or lower.
     *
     * @param msg – The warn message to send.
     */
    public void w(String msg) {
        if (mLevel <= Log.WARN) {
            Log.w(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.WARN);
            }
        }
    }

    /**
     * Prints a throwable message to logcat (and to an optional PFLogListener) when the log level is LEVEL_WARN or lower.
     *
     * @param e – The throwable to send to the registered PFLogListener.
     */
    public void w(Throwable e) {
        if (mLevel <= Log.WARN) {
            Log.w(mTag, e);
            if (mListener != null) {
                mListener.onLogMessage(null, e, Log.WARN);
            }
        }
    }

    /**
     * Prints a warn message and exception to logcat (and to an optional PFLogListener) when the log level is LEVEL_WARN or lower.
     *
     * @param msg – The warn message to send.
     * @param e   – An exception to send to the registered PFLogListener.
     */
    public void w(String msg, Throwable e) {
        if (mLevel <= Log.WARN) {
            Log.w(mTag, msg, e);
            if (mListener != null) {
                mListener.onLogMessage(msg, e, Log.WARN);
            }
        }
    }

    /***
     * Prints a 'what a terrible failure' (WTF) message to logcat (and to an optional PFLogListener) when the log level is LEVEL_WHAT_TERRIBLE_FAILURE or lower.
     *
     * @param msg – The 'WTF' message to send.
     */
    public void wtf(String msg) {
        if (mLevel <= Log.ASSERT) {
            Log.wtf(mTag, msg);
            if (mListener != null) {
                mListener.onLogMessage(msg, null, Log.ASSERT);
            }
        }
    }

    public static String decodeXorString(String encoded) {
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // walk backwards from the last character, alternating the two keys
        int i = encodedLength - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i) ^ 0x53);
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ 0x2d);
            i--;
        }
        return new String(decoded);
    }

    public static String decode(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }
}
