/*
 * Defines six load types, each carrying an int value, a name and a literal, and maps back to a
 * constant from any of those three forms. The two string lookups scan VALUES_ARRAY in order, while
 * the int lookup uses a switch over the *_VALUE constants. Every lookup returns null when nothing
 * matches.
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
public enum LoadType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INSERT(1, "INSERT", "INSERT"),
	REPLACE(2, "REPLACE", "REPLACE"),
	APPEND(3, "APPEND", "APPEND"),
	TRUNCATE(4, "TRUNCATE", "TRUNCATE"),
	DELETE(5, "DELETE", "DELETE");

	/**
	 * The switch in get(int) uses these constants as case labels, so each must equal the value
	 * passed to its constructor; for example, APPEND's 3 makes get(3) return APPEND.
	 */
	public static final int NULL_VALUE = 0;
	public static final int INSERT_VALUE = 1;
	public static final int REPLACE_VALUE = 2;
	public static final int APPEND_VALUE = 3;
	public static final int TRUNCATE_VALUE = 4;
	public static final int DELETE_VALUE = 5;

	/**
	 * The array keeps declaration order, so each constant's index equals its value; for example,
	 * TRUNCATE sits at index 4 and has value 4.
	 */
	private static final LoadType[] VALUES_ARRAY =
		new LoadType[] {
			NULL,
			INSERT,
			REPLACE,
			APPEND,
			TRUNCATE,
			DELETE
		};

	/**
	 * Read-only view of VALUES_ARRAY; any attempt to add, remove or set an element throws.
	 */
	public static final List<LoadType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches through toString(), which returns the literal, and the match is case-sensitive, so
	 * "insert" yields null; a null argument also yields null because equals(null) is false.
	 */
	public static LoadType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Every constant's name equals its literal, so this finds the same constant as get(String) for
	 * any input.
	 */
	public static LoadType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LoadType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INSERT_VALUE: return INSERT;
			case REPLACE_VALUE: return REPLACE;
			case APPEND_VALUE: return APPEND;
			case TRUNCATE_VALUE: return TRUNCATE;
			case DELETE_VALUE: return DELETE;
		}
		// Any number outside 0 to 5, such as -1 or 6, reaches this line.
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LoadType(int value, String name, String literal) {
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
	 * get(String) relies on this returning the literal rather than the constant name.
	 */
	public String toString() {
		return literal;
	}
}
