/*
 * Enumerates four ways to choose an index tablespace, each with an int value, a name and a
 * literal; the name and literal equal the constant's identifier. Three static lookups map back to
 * a constant: get(String) matches the literal, getByName matches the name and get(int) matches the
 * value. Each returns null on a miss.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DBAliasIndexTablespaceType implements Enumerator {
	NULL(0, "NULL", "NULL"), TABLE(1, "TABLE", "TABLE"), SOURCE(2, "SOURCE",
			"SOURCE"), EXPLICIT(3, "EXPLICIT", "EXPLICIT");

	public static final int NULL_VALUE = 0;
	public static final int TABLE_VALUE = 1;
	public static final int SOURCE_VALUE = 2;
	public static final int EXPLICIT_VALUE = 3;

	/**
	 * Array order follows the values 0 to 3, so VALUES, a read-only view of it, lists constants by
	 * value. Adding a constant means adding it here, in the switch and as a _VALUE field.
	 */
	private static final DBAliasIndexTablespaceType[] VALUES_ARRAY = new DBAliasIndexTablespaceType[] {
			NULL, TABLE, SOURCE, EXPLICIT, };

	public static final List<DBAliasIndexTablespaceType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DBAliasIndexTablespaceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasIndexTablespaceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DBAliasIndexTablespaceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasIndexTablespaceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DBAliasIndexTablespaceType get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case TABLE_VALUE:
			return TABLE;
		case SOURCE_VALUE:
			return SOURCE;
		case EXPLICIT_VALUE:
			return EXPLICIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DBAliasIndexTablespaceType(int value, String name, String literal) {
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
