/*
 * Enumerates five creator-ID choices for table-level objects, with values 0 to 4. It matches the
 * object-level set except that value 1 is TABLE instead of OBJECT. Name and literal equal the
 * identifier for every constant, so get(String) and getByName give the same results.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DBAliasTableCreatorIDType implements Enumerator {
	NULL(0, "NULL", "NULL"), TABLE(1, "TABLE", "TABLE"), SOURCE(2, "SOURCE",
			"SOURCE"), CURRENT(3, "CURRENT", "CURRENT"), EXPLICIT(4,
			"EXPLICIT", "EXPLICIT");

	public static final int NULL_VALUE = 0;
	public static final int TABLE_VALUE = 1;
	public static final int SOURCE_VALUE = 2;
	public static final int CURRENT_VALUE = 3;
	public static final int EXPLICIT_VALUE = 4;

	/**
	 * Array order must follow the values so that VALUES, an unmodifiable view of it, is ordered by
	 * value; the string lookups scan it front to back and return the first match.
	 */
	private static final DBAliasTableCreatorIDType[] VALUES_ARRAY = new DBAliasTableCreatorIDType[] {
			NULL, TABLE, SOURCE, CURRENT, EXPLICIT, };

	public static final List<DBAliasTableCreatorIDType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DBAliasTableCreatorIDType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasTableCreatorIDType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DBAliasTableCreatorIDType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasTableCreatorIDType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * An int outside 0 to 4, such as -1, yields Java null rather than the NULL constant, so
	 * callers must handle both.
	 */
	public static DBAliasTableCreatorIDType get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case TABLE_VALUE:
			return TABLE;
		case SOURCE_VALUE:
			return SOURCE;
		case CURRENT_VALUE:
			return CURRENT;
		case EXPLICIT_VALUE:
			return EXPLICIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DBAliasTableCreatorIDType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	public String toString() {
		return literal;
	}
}
