package com.altazo.sdk.helpers;

/**
 * The per-run object an {@link AltazoTask} hands to its executor and on to the loads it makes.
 */
public class AltazoTaskObjects {

	public static String g(String value)
	{
		return value;
	}

	public static String decode(String value)
	{
		return value;
	}

	public static String decodeString(String value)
	{
		return value;
	}

	public static String decodeXorString(String value)
	{
		return value;
	}

	public static String unscrambleString(String value)
	{
		return value;
	}
}
