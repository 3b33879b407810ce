/*
 * Enumerates key scan choices: NULL with value 0, FORCE_KEY_LOOKUP with 1 and FORCE_SCAN with 2.
 * Static lookups map a literal, a name or an int back to the constant, and each returns Java null
 * when there is no match. That null differs from the NULL constant, so both need checking.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum KeyScanChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	FORCE_KEY_LOOKUP(1, "FORCE_KEY_LOOKUP", "FORCE_KEY_LOOKUP"),
	FORCE_SCAN(2, "FORCE_SCAN", "FORCE_SCAN");

	public static final int NULL_VALUE = 0;
	public static final int FORCE_KEY_LOOKUP_VALUE = 1;
	public static final int FORCE_SCAN_VALUE = 2;

	private static final KeyScanChoice[] VALUES_ARRAY =
		new KeyScanChoice[] {
			NULL,
			FORCE_KEY_LOOKUP,
			FORCE_SCAN
		};

	/**
	 * Read-only list in declaration order over VALUES_ARRAY; add, remove or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<KeyScanChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each constant's literal, via toString, with equals, so matching is exact and
	 * case-sensitive: "FORCE_SCAN" matches, "force_scan" and null both give null.
	 */
	public static KeyScanChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KeyScanChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static KeyScanChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KeyScanChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static KeyScanChoice get(int value) {
		// The switch maps values 0 to 2 directly; get(2) returns FORCE_SCAN, and any other int
		// returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case FORCE_KEY_LOOKUP_VALUE: return FORCE_KEY_LOOKUP;
			case FORCE_SCAN_VALUE: return FORCE_SCAN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private KeyScanChoice(int value, String name, String literal) {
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
