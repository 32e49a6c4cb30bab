package com.altazo.sdk.interfaces;

import java.util.Map;

/**
 * Runs on the background thread just before a call is sent. It may fill the arguments in place and
 * write into the items (the extras the call was made with, handed on to the finish callback).
 * Returning false drops the call.
 */
public interface IOnPreBackgroundExecute {
    boolean onPreBackgroundExecute(Map<String, Object> arguments, Object... items);
}
