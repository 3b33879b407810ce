/*
 * Defines four currency display choices as an EMF Enumerator; each constant holds an int value, a
 * name and a literal, and here the name and literal are the same text. Static lookups turn a
 * stored literal, name or int back into a constant. Each lookup returns null when nothing matches,
 * so callers must handle null.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ShowCurrencyType implements Enumerator {
	NULL(0, "NULL", "NULL"),
	ISO(1, "ISO", "ISO"),
	EURO(2, "EURO", "EURO"),
	USER(3, "USER", "USER");
	
	/**
	 * Each int constant must equal the first constructor argument of its constant, because
	 * get(int) switches on these values.
	 */
	public static final int NULL_VALUE = 0;
	public static final int ISO_VALUE = 1;
	public static final int EURO_VALUE = 2;
	public static final int USER_VALUE = 3;

	private static final ShowCurrencyType[] VALUES_ARRAY = new ShowCurrencyType[] {
			NULL,
			ISO,
			EURO,
			USER,
	};

	public static final List<ShowCurrencyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal, so a null or unknown string returns
	 * null.
	 */
	public static ShowCurrencyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ShowCurrencyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ShowCurrencyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ShowCurrencyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, get(2) returns EURO, while get(4) or any negative value reaches default and
	 * returns null.
	 */
	public static ShowCurrencyType get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case ISO_VALUE:
			return ISO;
		case EURO_VALUE:
			return EURO;
		case USER_VALUE:
			return USER;
		default: 
			return null;
		}
	}

	private final int value;
	private final String name;
	private final String literal;

	private ShowCurrencyType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
	
}
