/*
 * Enumerates the action choices NULL, STOP, CONTINUE and CONTINUEWITHSTANDARDDELETE with int
 * values 0 to 3. Every literal equals its name, so the literal and name lookups agree. Each
 * constant keeps its three fields final, set once by the private constructor. The lookups only
 * return existing constants or null.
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
public enum DeleteByRowIdInvalidThresholdAction implements Enumerator {

	NULL(0, "NULL", "NULL"),
	STOP(1, "STOP", "STOP"),
	CONTINUE(2, "CONTINUE", "CONTINUE"),
	CONTINUEWITHSTANDARDDELETE(3, "CONTINUEWITHSTANDARDDELETE", "CONTINUEWITHSTANDARDDELETE");

	public static final int NULL_VALUE = 0;
	public static final int STOP_VALUE = 1;
	public static final int CONTINUE_VALUE = 2;
	public static final int CONTINUEWITHSTANDARDDELETE_VALUE = 3;

	private static final DeleteByRowIdInvalidThresholdAction[] VALUES_ARRAY =
		new DeleteByRowIdInvalidThresholdAction[] {
			NULL,
			STOP,
			CONTINUE,
			CONTINUEWITHSTANDARDDELETE
		};

	public static final List<DeleteByRowIdInvalidThresholdAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan of VALUES_ARRAY comparing the exact, case-sensitive literal. "CONTINUE" returns
	 * CONTINUE and does not match CONTINUEWITHSTANDARDDELETE, because equals compares whole
	 * strings.
	 */
	public static DeleteByRowIdInvalidThresholdAction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteByRowIdInvalidThresholdAction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DeleteByRowIdInvalidThresholdAction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteByRowIdInvalidThresholdAction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Resolves 3 to CONTINUEWITHSTANDARDDELETE; values outside 0 to 3 return null.
	 */
	public static DeleteByRowIdInvalidThresholdAction get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case STOP_VALUE: return STOP;
			case CONTINUE_VALUE: return CONTINUE;
			case CONTINUEWITHSTANDARDDELETE_VALUE: return CONTINUEWITHSTANDARDDELETE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DeleteByRowIdInvalidThresholdAction(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) relies on for its comparison.
	 */
	public String toString() {
		return literal;
	}
}
