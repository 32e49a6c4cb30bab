package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.Map;

/**
 * The background work of an {@link com.altazo.sdk.helpers.AltazoTask}.
 */
public interface IAltazoExecutor<T> {
    T execute(AltazoTaskObjects objects, Map<String, Object> responses) throws AltazoException;
}
