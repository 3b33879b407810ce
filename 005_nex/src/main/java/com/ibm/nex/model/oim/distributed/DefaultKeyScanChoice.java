/*
 * Enumerates the key-lookup versus scan choice as four Enumerator constants, NULL, DEFAULT,
 * FORCE_KEY_LOOKUP and FORCE_SCAN, with int values 0 to 3. All but NULL use the one-letter
 * literals D, K and S. Because name and literal differ, callers must pick the matching lookup:
 * get(String) for the letter, getByName for the full name.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses (the same values as the request schema).
 */
public enum DefaultKeyScanChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	DEFAULT(1, "DEFAULT", "D"),
	FORCE_KEY_LOOKUP(2, "FORCE_KEY_LOOKUP", "K"),
	FORCE_SCAN(3, "FORCE_SCAN", "S");

	public static final int NULL_VALUE = 0;
	public static final int DEFAULT_VALUE = 1;
	public static final int FORCE_KEY_LOOKUP_VALUE = 2;
	public static final int FORCE_SCAN_VALUE = 3;

	private static final DefaultKeyScanChoice[] VALUES_ARRAY =
		new DefaultKeyScanChoice[] {
			NULL,
			DEFAULT,
			FORCE_KEY_LOOKUP,
			FORCE_SCAN
		};

	public static final List<DefaultKeyScanChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the one-letter literal via toString(): get("S") returns FORCE_SCAN, while
	 * get("FORCE_SCAN") returns null.
	 */
	public static DefaultKeyScanChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full name instead: getByName("FORCE_SCAN") returns FORCE_SCAN, and
	 * getByName("S") returns null.
	 */
	public static DefaultKeyScanChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DefaultKeyScanChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case DEFAULT_VALUE: return DEFAULT;
			case FORCE_KEY_LOOKUP_VALUE: return FORCE_KEY_LOOKUP;
			case FORCE_SCAN_VALUE: return FORCE_SCAN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DefaultKeyScanChoice(int value, String name, String literal) {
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
	 * Returns the literal, so printing DEFAULT yields "D"; get(String) depends on this to find
	 * constants.
	 */
	public String toString() {
		return literal;
	}
}
