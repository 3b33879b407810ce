/*
 * Lists the class types a convert action key/value entry can carry, in EMF Enumerator style, where
 * each constant holds an int value, a name and a literal. The static lookups turn a literal, a
 * name or an int back into a constant and return null for anything unknown, so callers must check
 * the result.
 */
package com.ibm.nex.model.oim.distributed.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ConvertActionKeyValueClassType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	USERDEF(1, "USERDEF", "USERDEF"),
	LOGFILELOC(2, "LOGFILELOC", "LOGFILELOC"),
	OPTIMVAR(3, "OPTIMVAR", "OPTIMVAR"),
	NAMEDPIPE(4, "NAMEDPIPE", "NAMEDPIPE");

	public static final int NULL_VALUE = 0;

	public static final int USERDEF_VALUE = 1;

	public static final int LOGFILELOC_VALUE = 2;

	public static final int OPTIMVAR_VALUE = 3;

	public static final int NAMEDPIPE_VALUE = 4;

	/**
	 * VALUES wraps this array in an unmodifiable list, so callers can read the constants in order
	 * but cannot replace them.
	 */
	private static final ConvertActionKeyValueClassType[] VALUES_ARRAY = new ConvertActionKeyValueClassType[] { NULL, USERDEF, LOGFILELOC, OPTIMVAR, NAMEDPIPE, };

	public static final List<ConvertActionKeyValueClassType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal; every literal here equals its name, so
	 * get("USERDEF") and getByName("USERDEF") give the same constant. A null or unknown literal
	 * matches nothing and yields null.
	 */
	public static ConvertActionKeyValueClassType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionKeyValueClassType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConvertActionKeyValueClassType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionKeyValueClassType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Uses a switch rather than array indexing, so for example 3 gives OPTIMVAR, while -1 or 5
	 * fall through to null instead of throwing.
	 */
	public static ConvertActionKeyValueClassType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case USERDEF_VALUE: return USERDEF;
			case LOGFILELOC_VALUE: return LOGFILELOC;
			case OPTIMVAR_VALUE: return OPTIMVAR;
			case NAMEDPIPE_VALUE: return NAMEDPIPE;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConvertActionKeyValueClassType(int value, String name, String literal) {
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
