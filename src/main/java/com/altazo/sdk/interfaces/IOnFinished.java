package com.altazo.sdk.interfaces;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * Called once a call has finished. The items are the extras the call was made with.
 */
public interface IOnFinished<T> {
    void onFinished(AltazoApiCall.Status status, T response, AltazoException error, Object... items);
}
