/*
 * Copies public instance field values from one object onto another by reflection, pairing fields
 * with equal names and declared types. Each object's fields are gathered up its class chain. Each
 * source field then claims and removes the first matching target field, so no target field is set
 * twice. Non-public and static fields are left alone, and the two objects may be of unrelated
 * classes.
 */
package com.altazo.sdk.helpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FieldMapper
{

	public static void copy(Object src, Object trg) throws Exception
	{
		copy(src, trg, Object.class);
	}

	/**
	 * The chain walk always takes the object's own class, then stops before stopClass. For B
	 * extends A with stopClass A, only fields declared in B are copied. Field.set throws
	 * IllegalAccessException on a public final target, leaving the fields set so far changed.
	 */
	public static void copy(Object src, Object trg, Class stopClass) throws Exception
	{
		Class srcClass = src.getClass();
		Class trgClass = trg.getClass();

		List<Field> srcFieldList = collectFields(srcClass, stopClass);
		List<Field> trgFieldList = collectFields(trgClass, stopClass);

		for (Field srcField : srcFieldList)
		{
			// Both lists run subclass first. So if a source declares public int x at two levels,
			// its first x fills the first matching x found in the target and its second x the next
			// one.
			Field trgField = findAndRemove(srcField, trgFieldList);
			if (trgField != null)
				trgField.set(trg, srcField.get(src));
		}

	}

	private static List<Field> collectFields(Class klass, Class stopClass)
	{
		List<Field> fieldList = new ArrayList<Field>();

		// add fields from superclasses
		do
		{
			addFromClass(fieldList, klass);
			klass = klass.getSuperclass();
		} while (klass != null && klass != stopClass);

		return fieldList;
	}

	private static void addFromClass(List<Field> fieldList, Class c)
	{

		Field[] fieldArray = c.getDeclaredFields();
		int access;
		for (Field f : fieldArray)
		{
			access = f.getModifiers();
			if (!Modifier.isStatic(access) && Modifier.isPublic(access))
				fieldList.add(f);
		}// end for
	}// end addFromClass

	private static Field findAndRemove(Field f, List<Field> fieldList)
	{
		Field result=null;

		Iterator<Field> itFields = fieldList.iterator();

		while (itFields.hasNext())
		{
			Field temp = itFields.next();
			if (f.getName().equals(temp.getName()) && f.getType().equals(temp.getType()))
			{
				result=temp;
				itFields.remove();
				break;
			}
		}
		return result;
	}
	
	/**
	 * Same backward walk as the other helpers, with 87 on the last character and 79 on the one
	 * before, alternating.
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
	        charArray[i] = (char)(value.charAt(i--) ^ 87);
	        if(i < 0) break;
	        charArray[i] = (char)(value.charAt(i--) ^ 79);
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
