/*
 * EMF enumerator for a column's archive index type, with four constants that each hold an int
 * value, a name and a one-letter literal ("NULL" for NULL). Static lookups by literal, name or int
 * return the matching constant or null.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ArchiveIndexType implements Enumerator
{
	/**
	 * NULL and NONE are distinct constants: NONE has value 2 and literal "N", while NULL has value
	 * 0 and literal "NULL".
	 */
	NULL(0, "NULL", "NULL"), DENSE(1, "DENSE", "D"), NONE(2, "NONE", "N"), SPARSE(3, "SPARSE", "S");

	public static final int NULL_VALUE = 0;

	public static final int DENSE_VALUE = 1;

	public static final int NONE_VALUE = 2;

	public static final int SPARSE_VALUE = 3;

	/**
	 * Array order follows the int values, so VALUES.get(1) is DENSE.
	 */
	private static final ArchiveIndexType[] VALUES_ARRAY = new ArchiveIndexType[] { NULL, DENSE, NONE, SPARSE, };

	public static final List<ArchiveIndexType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each literal in order, so get("S") returns SPARSE and get("SPARSE") returns null.
	 */
	public static ArchiveIndexType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ArchiveIndexType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full name, so getByName("SPARSE") returns SPARSE.
	 */
	public static ArchiveIndexType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ArchiveIndexType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 3 returns null.
	 */
	public static ArchiveIndexType get(int value)
	{
		switch (value)
		{
		case NULL_VALUE:
			return NULL;
		case DENSE_VALUE:
			return DENSE;
		case NONE_VALUE:
			return NONE;
		case SPARSE_VALUE:
			return SPARSE;
		default:
			return null;
		}
	}

	private final int value;

	private final String name;

	private final String literal;

	private ArchiveIndexType(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}

	public String getLiteral()
	{
		return literal;
	}

	/**
	 * Returns the literal, which get(String) matches against.
	 */
	public String toString()
	{
		return literal;
	}
}
