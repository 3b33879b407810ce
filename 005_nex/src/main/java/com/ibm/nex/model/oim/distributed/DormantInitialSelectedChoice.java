package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses (the same values as the request schema).
 */
public enum DormantInitialSelectedChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	DORMANT(1, "DORMANT", "D"),
	INITIAL(2, "INITIAL", "I"),
	SELECTED(3, "SELECTED", "S");

	public static final int NULL_VALUE = 0;
	public static final int DORMANT_VALUE = 1;
	public static final int INITIAL_VALUE = 2;
	public static final int SELECTED_VALUE = 3;

	private static final DormantInitialSelectedChoice[] VALUES_ARRAY =
		new DormantInitialSelectedChoice[] {
			NULL,
			DORMANT,
			INITIAL,
			SELECTED
		};

	public static final List<DormantInitialSelectedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Example: get("I") checks NULL, then DORMANT, then INITIAL, and returns INITIAL at the third
	 * entry; get("INITIAL") matches no literal and returns null.
	 */
	public static DormantInitialSelectedChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DormantInitialSelectedChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 1 to DORMANT, 2 to INITIAL and 3 to SELECTED; anything outside 0 to 3 returns null.
	 */
	public static DormantInitialSelectedChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case DORMANT_VALUE: return DORMANT;
			case INITIAL_VALUE: return INITIAL;
			case SELECTED_VALUE: return SELECTED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DormantInitialSelectedChoice(int value, String name, String literal) {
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
