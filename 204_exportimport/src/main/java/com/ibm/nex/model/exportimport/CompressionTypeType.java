package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Compression Type Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.exportimport.ExportimportPackage#getCompressionTypeType()
 * @model
 */
public enum CompressionTypeType implements Enumerator {
	/**
	 * NULL is an ordinary literal named "NULL", not Java null. get("NULL") returns this constant,
	 * while an unknown string returns Java null.
	 */
	NULL(0, "NULL", "NULL"),
	INLINE(1, "INLINE", "INLINE"),
	POST(2, "POST", "POST");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>INLINE</b></em>' literal value.
	 * @see #INLINE
	 */
	public static final int INLINE_VALUE = 1;

	/**
	 * The '<em><b>POST</b></em>' literal value.
	 * @see #POST
	 */
	public static final int POST_VALUE = 2;

	/**
	 * Order follows the values 0 to 2; a new literal also needs its *_VALUE constant and a case in
	 * get(int).
	 */
	private static final CompressionTypeType[] VALUES_ARRAY = new CompressionTypeType[] {
		NULL,
		INLINE,
		POST
	};

	/**
	 * A public read-only list of all the '<em><b>Compression Type Type</b></em>' enumerators.
	 */
	public static final List<CompressionTypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static CompressionTypeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CompressionTypeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static CompressionTypeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CompressionTypeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static CompressionTypeType get(int value) {
		// Any value outside 0 to 2 returns Java null, not the NULL literal, so callers must handle
		// both.
		switch (value) {
			case NULL_VALUE: return NULL;
			case INLINE_VALUE: return INLINE;
			case POST_VALUE: return POST;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private CompressionTypeType(int value, String name, String literal) {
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
