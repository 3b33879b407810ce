package com.ibm.nex.model.oim.distributed.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Convert Action Type</b></em>',
 * and utility methods for working with them.
 */
public enum ConvertActionType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>SCP</b></em>' literal object.
	 * @see #SCP_VALUE
	 */
	SCP(1, "SCP", "SCP"),

	/**
	 * The '<em><b>ECP</b></em>' literal object.
	 * @see #ECP_VALUE
	 */
	ECP(2, "ECP", "ECP"),

	/**
	 * The '<em><b>STA</b></em>' literal object.
	 * @see #STA_VALUE
	 */
	STA(3, "STA", "STA"),

	/**
	 * The '<em><b>ETA</b></em>' literal object.
	 * @see #ETA_VALUE
	 */
	ETA(4, "ETA", "ETA");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>SCP</b></em>' literal value.
	 * @see #SCP
	 */
	public static final int SCP_VALUE = 1;

	/**
	 * The '<em><b>ECP</b></em>' literal value.
	 * @see #ECP
	 */
	public static final int ECP_VALUE = 2;

	/**
	 * The '<em><b>STA</b></em>' literal value.
	 * @see #STA
	 */
	public static final int STA_VALUE = 3;

	/**
	 * The '<em><b>ETA</b></em>' literal value.
	 * @see #ETA
	 */
	public static final int ETA_VALUE = 4;

	/**
	 * An array of all the '<em><b>Convert Action Type</b></em>' enumerators.
	 */
	private static final ConvertActionType[] VALUES_ARRAY =
		new ConvertActionType[] {
			NULL,
			SCP,
			ECP,
			STA,
			ETA,
		};

	/**
	 * A public read-only list of all the '<em><b>Convert Action Type</b></em>' enumerators.
	 */
	public static final List<ConvertActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Convert Action Type</b></em>' literal with the specified literal value.
	 */
	public static ConvertActionType get(String literal) {
		// Matches on the literal string, which toString returns; for example "STA" yields STA,
		// while "sta" yields null because the comparison is case-sensitive.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null or unmatched input returns null; no exception is thrown here.
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Action Type</b></em>' literal with the specified name.
	 */
	public static ConvertActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionType result = VALUES_ARRAY[i];
			// The name is the receiver of equals, so passing null is tolerated and returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Action Type</b></em>' literal with the specified integer value.
	 */
	public static ConvertActionType get(int value) {
		// Each case must match the value given to that literal's constructor, for example
		// STA_VALUE 3 to STA; adding a literal without a case makes get(int) return null for it.
		switch (value) {
			case NULL_VALUE: return NULL;
			case SCP_VALUE: return SCP;
			case ECP_VALUE: return ECP;
			case STA_VALUE: return STA;
			case ETA_VALUE: return ETA;
		}
		// Numbers outside 0 to 4 fall through to null.
		return null;
	}

	/**
	 * The value of the '<em><b>Convert Action Type</b></em>' literal.
	 * @see #getValue()
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Convert Action Type</b></em>' literal.
	 * @see #getName()
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Convert Action Type</b></em>' literal.
	 * @see #toString()
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private ConvertActionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Convert Action Type</b></em>' literal.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the '<em><b>Convert Action Type</b></em>' literal.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Convert Action Type</b></em>' literal.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //ConvertActionType
