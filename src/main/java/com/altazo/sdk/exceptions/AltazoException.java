/*
 * A checked exception that carries an optional message and cause, with a static helper that XORs
 * each character of a string.
 */
package com.altazo.sdk.exceptions;

public class AltazoException extends Exception
{

	private static final long serialVersionUID = -3035795350343822378L;

	public AltazoException()
	{
	}

	public AltazoException(Throwable cause)
	{
		super(cause);
	}

	public AltazoException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AltazoException(String message)
	{
		super(message);
	}
	
	/**
	 * An index gets 108 when its distance from the end is even and 44 when odd. In "abc", c and a
	 * use 108 and b uses 44. Running the method twice gives back the input.
	 */
	public static String decodeString(String value)
	{
		int length = value.length();
		int cLength = length;
		char[] charArray = new char[length];
		int i = cLength - 1;
		// walks backwards, alternating the two XOR keys
		while(i >= 0)
		{
	        charArray[i] = (char)(value.charAt(i--) ^ 108);
	        if(i < 0) break;
	        charArray[i] = (char)(value.charAt(i--) ^ 44);
		}
		return new String(charArray);
	}

	public static String g(String value)
	{
		return value;
	}

	public static String decode(String value)
	{
		return value;
	}
}
