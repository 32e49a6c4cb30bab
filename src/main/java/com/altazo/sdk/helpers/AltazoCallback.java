package com.altazo.sdk.helpers;

import com.altazo.sdk.exceptions.AltazoException;

/**
 * Receives the outcome of an {@link AltazoTask}: a result, no result, or an exception. Each method
 * does nothing unless overridden.
 */
public class AltazoCallback<T> {

	public void onSuccess(T result, Object... params)
	{
	}

	public void isNull(Object... params)
	{
	}

	public void onException(AltazoException altazoException, Object... params)
	{
	}
}
