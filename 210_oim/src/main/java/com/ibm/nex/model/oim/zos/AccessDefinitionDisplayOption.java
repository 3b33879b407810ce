/*
 * EMF enumerator for an access definition's initial display. Each of the four constants carries an
 * int value, a name and a short literal, and static lookups map a literal, a name or an int back
 * to its constant.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AccessDefinitionDisplayOption implements Enumerator
{
	/**
	 * NULL uses "NULL" as its literal while the others use one letter, so get("D") returns DATA
	 * but get("DATA") returns null.
	 */
	NULL(0, "NULL", "NULL"), DATA(1, "DATA", "D"), STARTTABLE(2, "STARTTABLE", "S"), ACCESSEDTABLES(3,
			"ACCESSEDTABLES", "A");

	public static final int NULL_VALUE = 0;

	public static final int DATA_VALUE = 1;

	public static final int STARTTABLE_VALUE = 2;

	public static final int ACCESSEDTABLES_VALUE = 3;

	/**
	 * Array order matches the int values, so VALUES.get(2) is STARTTABLE.
	 */
	private static final AccessDefinitionDisplayOption[] VALUES_ARRAY =
			new AccessDefinitionDisplayOption[] { NULL, DATA, STARTTABLE, ACCESSEDTABLES, };

	public static final List<AccessDefinitionDisplayOption> VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Linear search that compares toString(), which is the literal. An unknown or null argument
	 * matches nothing and returns null, because equals(null) is false.
	 */
	public static AccessDefinitionDisplayOption get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AccessDefinitionDisplayOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name rather than the literal, so getByName("DATA") returns DATA.
	 */
	public static AccessDefinitionDisplayOption getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AccessDefinitionDisplayOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int outside 0 to 3 returns null instead of throwing.
	 */
	public static AccessDefinitionDisplayOption get(int value)
	{
		switch (value)
		{
		case NULL_VALUE:
			return NULL;
		case DATA_VALUE:
			return DATA;
		case STARTTABLE_VALUE:
			return STARTTABLE;
		case ACCESSEDTABLES_VALUE:
			return ACCESSEDTABLES;
		default:
			return null;
		}
	}

	private final int value;

	private final String name;

	private final String literal;

	private AccessDefinitionDisplayOption(int value, String name, String literal)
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
	 * Returns the literal, not the name, which is what get(String) relies on.
	 */
	public String toString()
	{
		return literal;
	}
}
