package com.ibm.nex.model.rec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Reconcile Action Status</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.rec.RecPackage#getReconcileActionStatus()
 * @model
 */
public enum ReconcileActionStatus implements Enumerator {
	/**
	 * The int values must stay equal to NOT_FIXED_VALUE and FIXED_VALUE, because get(int) switches
	 * on those constants.
	 */
	NOT_FIXED(0, "NOT_FIXED", "NOT_FIXED"),
	FIXED(1, "FIXED", "FIXED");

	/**
	 * The '<em><b>NOT_FIXED</b></em>' literal value.
	 * @see #NOT_FIXED
	 */
	public static final int NOT_FIXED_VALUE = 0;

	/**
	 * The '<em><b>FIXED</b></em>' literal value.
	 * @see #FIXED
	 */
	public static final int FIXED_VALUE = 1;

	/**
	 * Kept in declaration order; the lookups scan it in this order and VALUES wraps it read-only.
	 */
	private static final ReconcileActionStatus[] VALUES_ARRAY = new ReconcileActionStatus[] {
		NOT_FIXED,
		FIXED
	};

	/**
	 * A public read-only list of all the '<em><b>Reconcile Action Status</b></em>' enumerators.
	 */
	public static final List<ReconcileActionStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static ReconcileActionStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReconcileActionStatus result = VALUES_ARRAY[i];
			// Matches the literal, not the name; a null or unknown literal finds nothing and
			// yields null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static ReconcileActionStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReconcileActionStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static ReconcileActionStatus get(int value) {
		// Any value other than 0 or 1 falls through to null.
		switch (value) {
			case NOT_FIXED_VALUE: return NOT_FIXED;
			case FIXED_VALUE: return FIXED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ReconcileActionStatus(int value, String name, String literal) {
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
		// Returns the literal, so get(String) and toString round-trip: get(FIXED.toString()) is
		// FIXED.
		return literal;
	}
}
