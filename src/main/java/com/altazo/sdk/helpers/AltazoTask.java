/*
 * Wraps the executor in a Runnable, submits it to the shared thread pool and, if the pool refuses
 * it, runs it on a daemon thread of its own. The callback runs on that worker thread, and the task
 * name is the only extra parameter it is given.
 */
package com.altazo.sdk.helpers;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.utils.ThreadPooler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs an executor on a background thread and hands its outcome to a callback on that thread.
 */
public class AltazoTask {

	public static <T> void execute(final IAltazo altazo, final String tag, final String name,
			final IAltazoExecutor<T> executor, final AltazoCallback<T> callback)
	{
		final AltazoTaskObjects objects = new AltazoTaskObjects();
		Runnable work = new Runnable() {
			@Override
			public void run()
			{
				T result;
				try
				{
					// A new local map for each run; only the executor sees it, and it is dropped
					// afterwards.
					Map<String, Object> responses = new HashMap<String, Object>();
					result = executor.execute(objects, responses);
				}
				catch (AltazoException e)
				{
					if (callback != null)
						callback.onException(e, name);
					return;
				}
				catch (Throwable t)
				{
					// Everything else, Errors included, is logged when logging is on and then
					// wrapped in an AltazoException. An AltazoException is passed on as it is,
					// without logging.
					if (altazo != null && altazo.isLogEnabled())
						LogCat.e(tag, name + ": " + t.getMessage(), t);
					if (callback != null)
						callback.onException(new AltazoException(t), name);
					return;
				}
				if (callback == null)
					return;
				if (result == null)
					callback.isNull(name);
				else
					callback.onSuccess(result, name);
			}
		};
		try
		{
			ThreadPooler.getInstance().getThreadPoolExecutor().execute(work);
		}
		catch (RejectedExecutionException e)
		{
			// Used when the pool rejects the work; as a daemon thread it does not keep the process
			// alive.
			Thread thread = new Thread(work, name != null ? name : "AltazoTask");
			thread.setDaemon(true);
			thread.start();
		}
	}
}
