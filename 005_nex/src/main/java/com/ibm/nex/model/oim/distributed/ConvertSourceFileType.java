/*
 * Enumerates the convert source file types NULL, EXTRACT and ARCHIVE as Enumerator constants with
 * int values 0 to 2, and offers lookups by literal, by name and by int. NULL is a real constant
 * with value 0, distinct from the Java null the lookups return when nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ConvertSourceFileType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	EXTRACT(1, "EXTRACT", "EXTRACT"),
	ARCHIVE(2, "ARCHIVE", "ARCHIVE");

	public static final int NULL_VALUE = 0;
	public static final int EXTRACT_VALUE = 1;
	public static final int ARCHIVE_VALUE = 2;

	private static final ConvertSourceFileType[] VALUES_ARRAY =
		new ConvertSourceFileType[] {
			NULL,
			EXTRACT,
			ARCHIVE
		};

	public static final List<ConvertSourceFileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal. The match is case-sensitive, so
	 * "extract" returns null, and a null argument also returns null because equals(null) is false.
	 */
	public static ConvertSourceFileType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertSourceFileType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConvertSourceFileType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertSourceFileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the int constants; a value outside 0 to 2 returns null.
	 */
	public static ConvertSourceFileType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case EXTRACT_VALUE: return EXTRACT;
			case ARCHIVE_VALUE: return ARCHIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConvertSourceFileType(int value, String name, String literal) {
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
