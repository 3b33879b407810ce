/*
 * Lists the convert action types as an EMF Enumerator, with an int value, a name and a literal for
 * each constant. The name and the literal are the same text for every constant. Lookups by
 * literal, by name or by int return null when nothing matches.
 */
package com.ibm.nex.model.oim.distributed.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ConvertActionType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	SCP(1, "SCP", "SCP"),
	ECP(2, "ECP", "ECP"),
	STA(3, "STA", "STA"),
	ETA(4, "ETA", "ETA");

	public static final int NULL_VALUE = 0;

	public static final int SCP_VALUE = 1;

	public static final int ECP_VALUE = 2;

	public static final int STA_VALUE = 3;

	public static final int ETA_VALUE = 4;

	/**
	 * The array keeps the constants in declaration order, and VALUES exposes it read-only.
	 */
	private static final ConvertActionType[] VALUES_ARRAY = new ConvertActionType[] { NULL, SCP, ECP, STA, ETA, };

	public static final List<ConvertActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The comparison goes through toString, so it matches the literal; get("ECP") returns ECP, and
	 * get((String) null) returns null.
	 */
	public static ConvertActionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConvertActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, 4 maps to ETA; any value outside 0 to 4 returns null, so callers must handle a
	 * missing type.
	 */
	public static ConvertActionType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case SCP_VALUE: return SCP;
			case ECP_VALUE: return ECP;
			case STA_VALUE: return STA;
			case ETA_VALUE: return ETA;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConvertActionType(int value, String name, String literal) {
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
