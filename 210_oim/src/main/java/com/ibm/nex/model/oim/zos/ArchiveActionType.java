/*
 * EMF enumerator for the points at which an archive action can run. Thirteen constants each hold
 * an int value, a name and a literal, kept in VALUES_ARRAY in value order. Static lookups by
 * literal, name or int return the matching constant, or null if there is none.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ArchiveActionType implements Enumerator
{
	/**
	 * Every constant uses the same string for its name and its literal, including NULL. Because of
	 * this, get(String) and getByName(String) give the same result for any input, e.g. both return
	 * AFTER_DEL_ROW for "AFTER_DEL_ROW".
	 */
	NULL(0, "NULL", "NULL"), BEFORE_EXT_1ST_ROW(1, "BEFORE_EXT_1ST_ROW", "BEFORE_EXT_1ST_ROW"), BEFORE_EXT_ROW(2,
			"BEFORE_EXT_ROW", "BEFORE_EXT_ROW"), AFTER_EXT_ROW(3, "AFTER_EXT_ROW", "AFTER_EXT_ROW"), AFTER_EXT_LAST_ROW(
			4, "AFTER_EXT_LAST_ROW", "AFTER_EXT_LAST_ROW"), BEFORE_DEL_1ST_ROW(5, "BEFORE_DEL_1ST_ROW",
			"BEFORE_DEL_1ST_ROW"), BEFORE_DEL_ROW(6, "BEFORE_DEL_ROW", "BEFORE_DEL_ROW"), AFTER_DEL_ROW(7,
			"AFTER_DEL_ROW", "AFTER_DEL_ROW"), AFTER_DEL_LAST_ROW(8, "AFTER_DEL_LAST_ROW", "AFTER_DEL_LAST_ROW"), BEFORE_REST_1ST_ROW(
			9, "BEFORE_REST_1ST_ROW", "BEFORE_REST_1ST_ROW"), BEFORE_REST_ROW(10, "BEFORE_REST_ROW", "BEFORE_REST_ROW"), AFTER_REST_ROW(
			11, "AFTER_REST_ROW", "AFTER_REST_ROW"), AFTER_REST_LAST_ROW(12, "AFTER_REST_LAST_ROW", "AFTER_REST_LAST_ROW");

	/**
	 * After NULL at 0, the values form three runs of four, for EXT at 1-4, DEL at 5-8 and REST at
	 * 9-12. Each run is ordered as 1ST_ROW, the BEFORE row, the AFTER row, then LAST_ROW, so 9 is
	 * BEFORE_REST_1ST_ROW and 12 is AFTER_REST_LAST_ROW.
	 */
	public static final int NULL_VALUE = 0;

	public static final int BEFORE_EXT_1ST_ROW_VALUE = 1;

	public static final int BEFORE_EXT_ROW_VALUE = 2;

	public static final int AFTER_EXT_ROW_VALUE = 3;

	public static final int AFTER_EXT_LAST_ROW_VALUE = 4;

	public static final int BEFORE_DEL_1ST_ROW_VALUE = 5;

	public static final int BEFORE_DEL_ROW_VALUE = 6;

	public static final int AFTER_DEL_ROW_VALUE = 7;

	public static final int AFTER_DEL_LAST_ROW_VALUE = 8;

	public static final int BEFORE_REST_1ST_ROW_VALUE = 9;

	public static final int BEFORE_REST_ROW_VALUE = 10;

	public static final int AFTER_REST_ROW_VALUE = 11;

	public static final int AFTER_REST_LAST_ROW_VALUE = 12;

	/**
	 * The array is in value order, so VALUES.get(v) equals get(v) for every v from 0 to 12; for
	 * example, VALUES.get(6) is BEFORE_DEL_ROW. Adding a constant means updating this array, the
	 * int constants and the switch in get(int) together.
	 */
	private static final ArchiveActionType[] VALUES_ARRAY = new ArchiveActionType[] { NULL, BEFORE_EXT_1ST_ROW,
			BEFORE_EXT_ROW, AFTER_EXT_ROW, AFTER_EXT_LAST_ROW, BEFORE_DEL_1ST_ROW, BEFORE_DEL_ROW, AFTER_DEL_ROW,
			AFTER_DEL_LAST_ROW, BEFORE_REST_1ST_ROW, BEFORE_REST_ROW, AFTER_REST_ROW, AFTER_REST_LAST_ROW, };

	public static final List<ArchiveActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * A linear search on toString(), which returns the literal. A null or unknown string falls
	 * through and returns null.
	 */
	public static ArchiveActionType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ArchiveActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * A linear search on the name. Since names equal literals here, it behaves the same as
	 * get(String).
	 */
	public static ArchiveActionType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ArchiveActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0 to 12 onto the constants; any other value, such as 13 or -1, returns null rather than
	 * throwing.
	 */
	public static ArchiveActionType get(int value)
	{
		switch (value)
		{
		case NULL_VALUE:
			return NULL;
		case BEFORE_EXT_1ST_ROW_VALUE:
			return BEFORE_EXT_1ST_ROW;
		case BEFORE_EXT_ROW_VALUE:
			return BEFORE_EXT_ROW;
		case AFTER_EXT_ROW_VALUE:
			return AFTER_EXT_ROW;
		case AFTER_EXT_LAST_ROW_VALUE:
			return AFTER_EXT_LAST_ROW;
		case BEFORE_DEL_1ST_ROW_VALUE:
			return BEFORE_DEL_1ST_ROW;
		case BEFORE_DEL_ROW_VALUE:
			return BEFORE_DEL_ROW;
		case AFTER_DEL_ROW_VALUE:
			return AFTER_DEL_ROW;
		case AFTER_DEL_LAST_ROW_VALUE:
			return AFTER_DEL_LAST_ROW;
		case BEFORE_REST_1ST_ROW_VALUE:
			return BEFORE_REST_1ST_ROW;
		case BEFORE_REST_ROW_VALUE:
			return BEFORE_REST_ROW;
		case AFTER_REST_ROW_VALUE:
			return AFTER_REST_ROW;
		case AFTER_REST_LAST_ROW_VALUE:
			return AFTER_REST_LAST_ROW;
		default:
			return null;
		}
	}

	private final int value;

	private final String name;

	private final String literal;

	private ArchiveActionType(int value, String name, String literal)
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
	 * Returns the literal, which here is also the name.
	 */
	public String toString()
	{
		return literal;
	}

}
