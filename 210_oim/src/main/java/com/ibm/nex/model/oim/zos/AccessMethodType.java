/*
 * EMF enumerator for table access methods. Each of the four constants holds an int value, a name
 * and a literal. Static lookups map a literal, a name or an int back to its constant and return
 * null when nothing matches.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AccessMethodType implements Enumerator
{
	/**
	 * The literals are single letters except for NULL, so get("K") returns USEEYLOOKUP while
	 * get("USEEYLOOKUP") returns null; use getByName to look up by name.
	 */
	NULL(0, "NULL", "NULL"), OPTIMDETERMINES(1, "OPTIMDETERMINES", "E"), USEEYLOOKUP(2, "USEEYLOOKUP", "K"), USETABLESCAN(
			3, "USETABLESCAN", "S");

	public static final int NULL_VALUE = 0;

	public static final int OPTIMDETERMINES_VALUE = 1;

	public static final int USEEYLOOKUP_VALUE = 2;

	public static final int USETABLESCAN_VALUE = 3;

	/**
	 * Array order follows the int values 0 to 3, so VALUES.get(3) is USETABLESCAN.
	 */
	private static final AccessMethodType[] VALUES_ARRAY = new AccessMethodType[] { NULL, OPTIMDETERMINES, USEEYLOOKUP,
			USETABLESCAN, };

	public static final List<AccessMethodType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans the constants in order and compares toString(), so any string other than "NULL", "E",
	 * "K" or "S" yields null.
	 */
	public static AccessMethodType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AccessMethodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	public static AccessMethodType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AccessMethodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * A switch on the public int constants; any other value, such as 4 or -1, returns null.
	 */
	public static AccessMethodType get(int value)
	{
		switch (value)
		{
		case NULL_VALUE:
			return NULL;
		case OPTIMDETERMINES_VALUE:
			return OPTIMDETERMINES;
		case USEEYLOOKUP_VALUE:
			return USEEYLOOKUP;
		case USETABLESCAN_VALUE:
			return USETABLESCAN;
		default:
			return null;
		}
	}

	private final int value;

	private final String name;

	private final String literal;

	private AccessMethodType(int value, String name, String literal)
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
	 * Returns the literal, which get(String) depends on for matching.
	 */
	public String toString()
	{
		return literal;
	}
}
