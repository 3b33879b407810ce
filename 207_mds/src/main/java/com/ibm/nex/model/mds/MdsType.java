package com.ibm.nex.model.mds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Mds Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.mds.MdsPackage#getMdsType()
 * @model
 */
public enum MdsType implements Enumerator {
	/**
	 * Each int value must equal its *_VALUE constant for get(int) to find it. Because name and
	 * literal coincide, get(String) and getByName resolve the same text, e.g. "SHARED" to SHARED.
	 */
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	VIRTUAL(1, "VIRTUAL", "VIRTUAL"),
	PRIVATE(2, "PRIVATE", "PRIVATE"),
	SHARED(3, "SHARED", "SHARED");

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * @see #UNKNOWN
	 */
	public static final int UNKNOWN_VALUE = 0;

	/**
	 * The '<em><b>VIRTUAL</b></em>' literal value.
	 * @see #VIRTUAL
	 */
	public static final int VIRTUAL_VALUE = 1;

	/**
	 * The '<em><b>PRIVATE</b></em>' literal value.
	 * @see #PRIVATE
	 */
	public static final int PRIVATE_VALUE = 2;

	/**
	 * The '<em><b>SHARED</b></em>' literal value.
	 * @see #SHARED
	 */
	public static final int SHARED_VALUE = 3;

	/**
	 * Kept in value order, UNKNOWN at index 0 to SHARED at 3. VALUES is a read-only view of this
	 * array.
	 */
	private static final MdsType[] VALUES_ARRAY = new MdsType[] {
		UNKNOWN,
		VIRTUAL,
		PRIVATE,
		SHARED
	};

	/**
	 * A public read-only list of all the '<em><b>Mds Type</b></em>' enumerators.
	 */
	public static final List<MdsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static MdsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MdsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static MdsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MdsType result = VALUES_ARRAY[i];
			// Case-sensitive equals, so "shared" finds nothing. A null name also returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static MdsType get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case VIRTUAL_VALUE: return VIRTUAL;
			case PRIVATE_VALUE: return PRIVATE;
			case SHARED_VALUE: return SHARED;
		}
		// Any value outside 0 to 3 returns null, so callers must check before use.
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private MdsType(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
