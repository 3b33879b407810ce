/*
 * Defines the eight file-type constants and three lookups: by literal, by name and by int value.
 * Every constant's name equals its literal, so get(String) and getByName find the same constant
 * for a given string. Each lookup returns null when nothing matches.
 */
package com.ibm.nex.model.oim.distributed.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum FileType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	IXF(1, "IXF", "IXF"),
	ASCII(2, "ASCII", "ASCII"),
	DELIMITED(3, "DELIMITED", "DELIMITED"),
	ISERIES_IXF(4, "ISERIES_IXF", "ISERIES_IXF"),
	TERADATA_ASCII(5, "TERADATA_ASCII", "TERADATA_ASCII"),
	TERADATA_DELIMITED(6, "TERADATA_DELIMITED", "TERADATA_DELIMITED"),
	TERADATA_BINARY(7, "TERADATA_BINARY", "TERADATA_BINARY");

	public static final int NULL_VALUE = 0;
	public static final int IXF_VALUE = 1;
	public static final int ASCII_VALUE = 2;
	public static final int DELIMITED_VALUE = 3;
	public static final int ISERIES_IXF_VALUE = 4;
	public static final int TERADATA_ASCII_VALUE = 5;
	public static final int TERADATA_DELIMITED_VALUE = 6;
	public static final int TERADATA_BINARY_VALUE = 7;

	/**
	 * The array is in int-value order, 0 to 7, so each constant's position in VALUES matches its
	 * getValue.
	 */
	private static final FileType[] VALUES_ARRAY =
		new FileType[] {
			NULL,
			IXF,
			ASCII,
			DELIMITED,
			ISERIES_IXF,
			TERADATA_ASCII,
			TERADATA_DELIMITED,
			TERADATA_BINARY
		};

	public static final List<FileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * A linear, case-sensitive scan of the literals: get("DELIMITED") returns DELIMITED, while
	 * get("delimited") or a null argument returns null.
	 */
	public static FileType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FileType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Worked case: get(5) returns TERADATA_ASCII, and 8 or any negative value falls through the
	 * switch and returns null.
	 */
	public static FileType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case IXF_VALUE: return IXF;
			case ASCII_VALUE: return ASCII;
			case DELIMITED_VALUE: return DELIMITED;
			case ISERIES_IXF_VALUE: return ISERIES_IXF;
			case TERADATA_ASCII_VALUE: return TERADATA_ASCII;
			case TERADATA_DELIMITED_VALUE: return TERADATA_DELIMITED;
			case TERADATA_BINARY_VALUE: return TERADATA_BINARY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * The three fields are final and set only here, so each constant's value, name and literal
	 * stay fixed.
	 */
	private FileType(int value, String name, String literal) {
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
