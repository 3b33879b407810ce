package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Convert Destination File Type</b></em>',
 * and utility methods for working with them.
 */
public enum ConvertDestinationFileType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"), /**
	 * The '<em><b>EXTRACT</b></em>' literal object.
	 * @see #EXTRACT_VALUE
	 */
	EXTRACT(1, "EXTRACT", "EXTRACT"), /**
	 * The '<em><b>ARCHIVE</b></em>' literal object.
	 * @see #ARCHIVE_VALUE
	 */
	ARCHIVE(2, "ARCHIVE", "ARCHIVE"), /**
	 * The '<em><b>CSV</b></em>' literal object.
	 * @see #CSV_VALUE
	 */
	CSV(3, "CSV", "CSV");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>EXTRACT</b></em>' literal value.
	 * @see #EXTRACT
	 */
	public static final int EXTRACT_VALUE = 1;

	/**
	 * The '<em><b>ARCHIVE</b></em>' literal value.
	 * @see #ARCHIVE
	 */
	public static final int ARCHIVE_VALUE = 2;

	/**
	 * The '<em><b>CSV</b></em>' literal value.
	 * @see #CSV
	 */
	public static final int CSV_VALUE = 3;

	/**
	 * An array of all the '<em><b>Convert Destination File Type</b></em>' enumerators.
	 */
	private static final ConvertDestinationFileType[] VALUES_ARRAY =
		new ConvertDestinationFileType[] {
			NULL,
			EXTRACT,
			ARCHIVE,
			CSV,
		};

	/**
	 * A public read-only list of all the '<em><b>Convert Destination File Type</b></em>' enumerators.
	 */
	public static final List<ConvertDestinationFileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Convert Destination File Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ConvertDestinationFileType get(String literal) {
		// Matches on toString(), which returns the literal, so this compares literals and never
		// names.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertDestinationFileType result = VALUES_ARRAY[i];
			// A null argument matches nothing and falls through to a null return, because the
			// literal is the receiver of equals.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal gives null rather than an exception, so callers must check
		// the result.
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Destination File Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ConvertDestinationFileType getByName(String name) {
		// Matches on getName(); every name here equals its literal, so this and get(String) agree
		// for this enum.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertDestinationFileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Destination File Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ConvertDestinationFileType get(int value) {
		// Codes outside 0 to 3 fall through to a null return.
		switch (value) {
			// The NULL constant is a real enumerator with code 0, which is different from the Java
			// null returned for unknown codes.
			case NULL_VALUE: return NULL;
			case EXTRACT_VALUE: return EXTRACT;
			case ARCHIVE_VALUE: return ARCHIVE;
			case CSV_VALUE: return CSV;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private ConvertDestinationFileType(int value, String name, String literal) {
		// The codes must stay equal to the *_VALUE constants, or get(int) and getValue() stop
		// agreeing with each other.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the int value of the enumerator.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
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
	
} //ConvertDestinationFileType
