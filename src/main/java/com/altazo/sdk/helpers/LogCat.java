/*
 * Wraps android.util.Log with global and per-tag level filtering and with splitting of long
 * messages. Each public logging overload first asks isTagLevelEnabled and formats arguments only
 * after that passes. It then hands off to internalLoggingProcedure or printlnInternal, which print
 * at most mMaxLogStringLength characters per call and recurse for the rest, up to mMaxRecursions
 * splits. All settings sit in static fields shared by every caller, and exceptions thrown by Log
 * calls or substring are caught and dropped.
 */
package com.altazo.sdk.helpers;

import android.util.Log;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class LogCat {

	public static final int VERBOSE = Log.VERBOSE;
	public static final int DEBUG = Log.DEBUG;
	public static final int INFO = Log.INFO;
	public static final int WARN = Log.WARN;
	public static final int ERROR = Log.ERROR;
	public static final int ASSERT = Log.ASSERT;
	/**
	 * Higher than every Android priority, ASSERT being 7. A tag or global level set to it makes
	 * every isTagLevelEnabled check fail and isTagEnabled return false.
	 */
	public static final int DISABLED = 10;
	/**
	 * The value of mMaxRecursions under which shouldRecurse never stops splitting, so a long
	 * message gets as many chunks as it needs.
	 */
	public static final int INFINITE_RECURSIONS=-1;
	
	/**
	 * Length in characters of each piece a long message is cut into before it reaches Log.
	 */
	public final static int MAX_LOG_STRING_LENGTH_DEFAULT=4000;
	
	private static int mGlobalLogLevel = LogCat.VERBOSE;
	private static int mMaxLogStringLength = MAX_LOG_STRING_LENGTH_DEFAULT;
	private static int mMaxRecursions = INFINITE_RECURSIONS;
	/**
	 * Per-tag minimum levels; a tag with no entry falls back to mGlobalLogLevel. getTagLogLevelMap
	 * returns this same map, so edits made through it change filtering.
	 */
	private static final Map<String, Integer> tagLogLevelMap = new HashMap<String, Integer>();
	
	
	/**
	 * Each overload tests the level before any work, so a filtered call neither formats nor logs.
	 */
	public static void d(String tag, String message)
	{
		if (isTagLevelEnabled(tag, DEBUG))
			internalLoggingProcedure(DEBUG, tag, message, 0, null, 0);
	}

	public static void d(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, DEBUG))
			internalLoggingProcedure(DEBUG, tag, message, 0, throwable, 0);
	}

	/**
	 * MessageFormat replaces {0}, {1} and so on with args and treats an apostrophe as a quote, so
	 * "can't {0}" comes out as "cant {0}". Formatting runs outside internalLoggingProcedure's
	 * catch, so a malformed pattern such as "{x}" throws IllegalArgumentException to the caller.
	 */
	public static void d(String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, DEBUG))
		{
			internalLoggingProcedure(DEBUG, tag, MessageFormat.format(message, args), 0, null, 0);
		}
	}

	public static void d(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, DEBUG))
		{
			internalLoggingProcedure(DEBUG, tag, MessageFormat.format(message, args), 0, throwable, 0);
		}
	}

	public static void e(String tag, String message)
	{

		if (isTagLevelEnabled(tag, ERROR))
		{
			internalLoggingProcedure(ERROR, tag, message, 0, null, 0);
		}
	}

	public static void e(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, ERROR))
		{
			internalLoggingProcedure(ERROR, tag, message, 0, throwable, 0);
		}

	}

	public static void e(String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, ERROR))
		{
			internalLoggingProcedure(ERROR, tag, MessageFormat.format(message, args), 0, null, 0);
		}
	}

	public static void e(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, ERROR))
		{
			internalLoggingProcedure(ERROR, tag, MessageFormat.format(message, args), 0, throwable, 0);
		}
	}
	
	public static int getGlobalLogLevel() {
		return mGlobalLogLevel;
	}

	public static String getStackTraceString(Throwable throwable)
	{
		return Log.getStackTraceString(throwable);
	}

	public static Map<String, Integer> getTagLogLevelMap()
	{
		return tagLogLevelMap;
	}

	public static void i(String tag, String message)
	{
		if (isTagLevelEnabled(tag, INFO))
		{
			internalLoggingProcedure(INFO, tag, message, 0, null, 0);
		}
	}

	public static void i(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, INFO))
		{
			internalLoggingProcedure(INFO, tag, message, 0, throwable, 0);
		}
	}

	public static void i(String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, INFO))
		{
			internalLoggingProcedure(INFO, tag, MessageFormat.format(message, args), 0, null, 0);
		}
	}

	public static void i(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, INFO))
		{
			internalLoggingProcedure(INFO, tag, MessageFormat.format(message, args), 0, throwable, 0);
		}
	}
	
	/**
	 * Emits the text from startIndex one chunk per call, then calls itself with startIndex moved
	 * forward by mMaxLogStringLength and recursions raised by one. For a 9000-character message
	 * with a 4000 limit and no cap, the calls log 0–3999, 4000–7999 and 8000–8999. The throwable
	 * reaches only the last call's Log method, so its stack trace appears once, after the final
	 * chunk.
	 */
	private static void internalLoggingProcedure(int priority, String tag, String message, int startIndex, Throwable throwable, int recursions)
	{
		// Any Exception, such as a NullPointerException from a null message, is swallowed here so
		// the Log calls never throw into the caller.
		try
		{
			// Splits only when strictly more than one chunk remains: exactly 4000 characters left
			// under a 4000 limit go out in one call.
			boolean doRecursion = (message.length() - startIndex > mMaxLogStringLength && shouldRecurse(recursions)) ? true : false;

			// A priority outside the six Android levels matches no case and prints nothing.
			switch (priority)
			{
			case DEBUG:
			{
				if (doRecursion)
				{
					Log.d(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.d(tag, message.substring(startIndex), throwable);
				break;
			}
			case INFO:
			{
				if (doRecursion)
				{
					Log.i(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.i(tag, message.substring(startIndex), throwable);
				break;
			}
			case WARN:
			{
				if (doRecursion)
				{
					Log.w(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.w(tag, message.substring(startIndex), throwable);
				break;
			}
			case ERROR:
			{
				if (doRecursion)
				{
					Log.e(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.e(tag, message.substring(startIndex), throwable);
				break;
			}
			case VERBOSE:
			{
				if (doRecursion)
				{
					Log.v(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.v(tag, message.substring(startIndex), throwable);
				break;
			}
			case ASSERT:
			{
				if (doRecursion)
				{
					Log.wtf(tag, message.substring(startIndex, startIndex + mMaxLogStringLength));
				} else
					Log.wtf(tag, message.substring(startIndex), throwable);
				break;
			}
			}
			
			if (doRecursion)
			{
				internalLoggingProcedure(priority, tag, message, startIndex + mMaxLogStringLength, throwable, recursions+1);
			}
		}
		catch(Exception x){};
	}

	/**
	 * Asks only whether anything at all can pass for the tag: true unless its effective level is
	 * above ASSERT, as DISABLED is.
	 */
	public static boolean isTagEnabled(String tag)
	{
		Integer logLevel = tagLogLevelMap.get(tag);

		// logLevel == null means the tag has no level of its own
		if (logLevel == null)

			// if so fall back to the global log level
			return mGlobalLogLevel <= ASSERT;

		// otherwise use the tag's own log level
		return logLevel.intValue() <= ASSERT;
	}
	
	/**
	 * A message passes when the effective level is at or below its own. With the tag set to WARN
	 * (5), DEBUG (3) is dropped and ERROR (6) passes. An unmapped tag under the default global
	 * VERBOSE (2) lets everything through.
	 */
	public static boolean isTagLevelEnabled(String tag, int level)
	{
		Integer logLevel=tagLogLevelMap.get(tag);
		

		// logLevel == null means the tag has no level of its own
		if (logLevel==null)
			// if so fall back to the global log level
			return mGlobalLogLevel <= level;
		
		// otherwise use the tag's own log level
		return logLevel <= level;
	}
	
	/**
	 * These overloads go through printlnInternal and Log.println, so any integer priority reaches
	 * Android without the switch used by internalLoggingProcedure.
	 */
	public static void println(int priority, String tag, String message)
	{

		if (isTagLevelEnabled(tag, priority))
			printlnInternal(priority, tag, message, 0,0);
	}

	public static void println(int priority, String tag, String message, Throwable throwable)
	{


		if (isTagLevelEnabled(tag, priority))
		{
			// The stack trace is joined into the text, so unlike in internalLoggingProcedure it is
			// cut into chunks along with the message.
			message = message + '\n' + Log.getStackTraceString(throwable);
			printlnInternal(priority, tag, message, 0,0);
		}
	}

	public static void println(int priority, String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, priority))
			printlnInternal(priority, tag, MessageFormat.format(message, args), 0,0);
	}

	public static void println(int priority, String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, priority))
		{
			message = MessageFormat.format(message, args) + '\n' + Log.getStackTraceString(throwable);

			printlnInternal(priority, tag, message, 0,0);
		}
	}

	/**
	 * Like internalLoggingProcedure, once the recursion limit is reached the whole rest is printed in one call.
	 */
	private static void printlnInternal(int priority, String tag, String message, int startIndex, int recursions)
	{
		try{
            // With mMaxRecursions 1 and a 9000-character message, the first call (recursions 0)
            // prints 0–3999. The second call (recursions 1) fails shouldRecurse and prints
            // 4000–8999 at once.
            if(message.length() - startIndex>mMaxLogStringLength && shouldRecurse(recursions)){
                Log.println(priority, tag, message.substring(startIndex, startIndex + mMaxLogStringLength));

                if (shouldRecurse(recursions))
                    printlnInternal(priority, tag, message, startIndex + mMaxLogStringLength, recursions+1);
            }
            else{
                Log.println(priority, tag, message.substring(startIndex));
            }
        }catch (Exception e){
            return;
        }

	}

	/**
	 * Afterwards the tag is filtered by mGlobalLogLevel again.
	 */
	public static void removeTagLogLevel(String tag)
	{

		tagLogLevelMap.remove(tag);
	}
	
	/**
	 * -1 means no limit and 0 turns splitting off. Any other negative value also turns it off,
	 * because recursions >= value always holds.
	 */
	public static synchronized void setMaxRecursions(int value)
	{
		mMaxRecursions = value;
	}
	
	public static synchronized void setMaxLogStringLength(int value)
	{
		mMaxLogStringLength = value;
	}

	/**
	 * Only tags without an entry in tagLogLevelMap follow this level.
	 */
	public static void setGlobalLogLevel(int logLevel) {
		mGlobalLogLevel = logLevel;
	}

	public static void setTagLogLevel(String tag, int logLevel) {
		tagLogLevelMap.put(tag, logLevel);
	}
	
	/**
	 * recursions counts the splits already made for the current message. The answer turns false
	 * once that count reaches mMaxRecursions, unless the limit is INFINITE_RECURSIONS.
	 */
	private static boolean shouldRecurse(int recursions)
	{
		boolean doRecursion=true;
		
		//if not infinite recursions and the recursion limit is reached
		if(mMaxRecursions != INFINITE_RECURSIONS && recursions>=mMaxRecursions){
			doRecursion=false;
		}
		
		return doRecursion;
	}

	public static void v(String tag, String message)
	{

		if (isTagLevelEnabled(tag, VERBOSE))
			internalLoggingProcedure(VERBOSE, tag, message, 0, null, 0);
	}

	public static void v(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, VERBOSE))
		{
			internalLoggingProcedure(VERBOSE, tag, message, 0, throwable, 0);
		}
	}

	public static void v(String tag, String message, Object... args)
	{
		if (isTagLevelEnabled(tag, VERBOSE))
			internalLoggingProcedure(VERBOSE, tag, MessageFormat.format(message, args), 0, null, 0);
	}

	public static void v(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, VERBOSE))
			internalLoggingProcedure(VERBOSE, tag, MessageFormat.format(message, args), 0, throwable, 0);
	}

	public static void w(String tag, String message)
	{

		if (isTagLevelEnabled(tag, WARN)){
			internalLoggingProcedure(WARN, tag, message, 0, null, 0);
		}
	}

	public static void w(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, WARN))
		{
			internalLoggingProcedure(WARN, tag, message, 0, throwable, 0);
		}
	}

	/**
	 * Logs the stack trace text itself as the message, so it is chunked like any long text and no
	 * throwable is passed to Log.w.
	 */
	public static void w(String tag, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, WARN))
		{
			internalLoggingProcedure(WARN, tag, LogCat.getStackTraceString(throwable), 0, null, 0);
		}
	}

	public static void w(String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, WARN))
			internalLoggingProcedure(WARN, tag, MessageFormat.format(message, args), 0, null, 0);
	}

	public static void w(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, WARN))
			internalLoggingProcedure(WARN, tag, MessageFormat.format(message, args), 0, throwable, 0);
	}

	/**
	 * Filters at ASSERT, the highest Android level, so these pass for any effective level from
	 * VERBOSE to ASSERT and fail only above it, as with DISABLED.
	 */
	public static void wtf(String tag, String message)
	{

		if (isTagLevelEnabled(tag, ASSERT))
			internalLoggingProcedure(ASSERT, tag, message, 0, null, 0);
	}

	public static void wtf(String tag, String message, Throwable throwable)
	{

		if (isTagLevelEnabled(tag, ASSERT))
			internalLoggingProcedure(ASSERT, tag, message, 0, throwable, 0);
	}

	public static void wtf(String tag, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, ASSERT))
			internalLoggingProcedure(ASSERT, tag, MessageFormat.format(message, args), 0, null, 0);
	}

	public static void wtf(String tag, Throwable throwable, String message, Object... args)
	{

		if (isTagLevelEnabled(tag, ASSERT))
			internalLoggingProcedure(ASSERT, tag, MessageFormat.format(message, args), 0, throwable, 0);
	}
}
