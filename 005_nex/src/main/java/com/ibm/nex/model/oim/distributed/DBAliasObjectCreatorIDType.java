/*
 * Enumerates five choices, NULL, OBJECT, SOURCE, CURRENT and EXPLICIT, coded 0 to 4 with identical
 * names and literals. Static lookups resolve a literal, a name or a code back to a constant and
 * return null on no match.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DBAliasObjectCreatorIDType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	OBJECT(1, "OBJECT", "OBJECT"),
	SOURCE(2, "SOURCE", "SOURCE"),
	CURRENT(3, "CURRENT", "CURRENT"),
	EXPLICIT(4, "EXPLICIT", "EXPLICIT");

	public static final int NULL_VALUE = 0;
	public static final int OBJECT_VALUE = 1;
	public static final int SOURCE_VALUE = 2;
	public static final int CURRENT_VALUE = 3;
	public static final int EXPLICIT_VALUE = 4;
	
	/**
	 * Listed in code order, so index i holds the constant whose value is i.
	 */
	private static final DBAliasObjectCreatorIDType[] VALUES_ARRAY =
		new DBAliasObjectCreatorIDType[] {
			NULL,
			OBJECT,
			SOURCE,
			CURRENT,
			EXPLICIT
		};

	public static final List<DBAliasObjectCreatorIDType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on toString(); since names and literals agree, get and getByName
	 * return the same constant for any string.
	 */
	public static DBAliasObjectCreatorIDType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasObjectCreatorIDType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DBAliasObjectCreatorIDType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBAliasObjectCreatorIDType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any code other than 0 to 4 returns null instead of throwing.
	 */
	public static DBAliasObjectCreatorIDType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case OBJECT_VALUE: return OBJECT;
			case SOURCE_VALUE: return SOURCE;
			case CURRENT_VALUE: return CURRENT;
			case EXPLICIT_VALUE: return EXPLICIT;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private DBAliasObjectCreatorIDType(int value, String name, String literal) {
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

	/**
	 * Returns the literal, which get(String) accepts back.
	 */
	public String toString() {
		return literal;
	}
}
