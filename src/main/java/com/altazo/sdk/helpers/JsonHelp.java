/*
 * Reads a named member of a Gson JsonObject as a given Java or Gson type, returning null when the
 * object has no member by that name. Each getter checks has() before converting with the matching
 * getAs method. An absent member therefore yields null, while a present member of the wrong shape
 * makes Gson throw. A static helper also XORs string characters.
 */
package com.altazo.sdk.helpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonHelp{

	public static String getStringMember(JsonObject jsonObj, String memberName)
	{
		// A member holding JSON null still counts for has(), so {"a":null} makes getAsString throw
		// UnsupportedOperationException rather than return null.
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsString();
		return null;		
	}
	
	public static Long getLongMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsLong();
		return null;		
	}
	
	public static Double getDoubleMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsDouble();
		return null;		
	}
	
	/**
	 * On a string primitive Gson parses the text, so "12" gives 12 but "abc" throws
	 * NumberFormatException.
	 */
	public static Integer getIntMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsInt();
		return null;		
	}
	
	public static Float getFloatMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsFloat();
		return null;		
	}
	
	public static Boolean getBoolMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsBoolean();
		return null;		
	}
	
	public static Byte getByteMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsByte();
		return null;		
	}
	
	public static Character getCharMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsCharacter();
		return null;		
	}
	
	/**
	 * An array, primitive or null value under the name makes getAsJsonObject throw
	 * IllegalStateException.
	 */
	public static JsonObject getJsonObjMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsJsonObject();
		return null;		
	}
	
	public static JsonArray getJsonArrayMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsJsonArray();
		return null;		
	}
	
	public static JsonPrimitive getJsonPrimMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsJsonPrimitive();
		return null;		
	}

	/**
	 * Returns JsonNull only when the member's value is JSON null; any other value throws
	 * IllegalStateException.
	 */
	public static JsonNull getJsonNullMember(JsonObject jsonObj, String memberName)
	{
		if(jsonObj.has(memberName))
			return jsonObj.get(memberName).getAsJsonNull();
		return null;		
	}

	/**
	 * Uses 80 for the last character and 76 for the one before, alternating toward index 0, so a
	 * one-character string gets only 80.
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
	        charArray[i] = (char)(value.charAt(i--) ^ 80);
	        if(i < 0) break;
	        charArray[i] = (char)(value.charAt(i--) ^ 76);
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

	public static String deCryptString(String value)
	{
		return value;
	}
}
