package com.altazo.sdk.helpers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringHelper
{

	/**
	 * The value as text, or the default's text when the value is null.
	 */
	public static String toString(Number value, Number defaultValue)
	{
		return String.valueOf(value != null ? value : defaultValue);
	}

	/**
	 * "1, 2,x,,3" gives [1, 2, 3]: blank and non-numeric pieces are skipped; null gives an empty
	 * list.
	 */
	public static List<Long> extractCommaSeparatedLongs(String value)
	{
		List<Long> result = new ArrayList<Long>();
		for (String piece : extractCommaSeparatedStrings(value))
		{
			try
			{
				result.add(Long.parseLong(piece));
			}
			catch (NumberFormatException e)
			{
				// not a number, skipped
			}
		}
		return result;
	}

	/**
	 * Splits on commas and trims each piece; blank pieces are dropped and null gives an empty list.
	 */
	public static List<String> extractCommaSeparatedStrings(String value)
	{
		List<String> result = new ArrayList<String>();
		if (TextUtils.isEmpty(value))
			return result;
		for (String piece : value.split(","))
		{
			String trimmed = piece.trim();
			if (!trimmed.isEmpty())
				result.add(trimmed);
		}
		return result;
	}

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
}
