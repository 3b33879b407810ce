package com.ibm.nex.model.cat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Process Status</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.cat.CatPackage#getProcessStatus()
 * @model
 */
public enum ProcessStatus implements Enumerator {
	INITIALIZING(0, "INITIALIZING", "INITIALIZING"),
	LAUNCHED(1, "LAUNCHED", "LAUNCHED"),
	DONE(2, "DONE", "DONE");

	/**
	 * The '<em><b>INITIALIZING</b></em>' literal value.
	 * @see #INITIALIZING
	 */
	public static final int INITIALIZING_VALUE = 0;

	/**
	 * The '<em><b>LAUNCHED</b></em>' literal value.
	 * @see #LAUNCHED
	 */
	public static final int LAUNCHED_VALUE = 1;

	/**
	 * The '<em><b>DONE</b></em>' literal value.
	 * @see #DONE
	 */
	public static final int DONE_VALUE = 2;

	/**
	 * Kept in the same order as the values 0 to 2, so a literal's position here equals its
	 * getValue().
	 */
	private static final ProcessStatus[] VALUES_ARRAY = new ProcessStatus[] {
		INITIALIZING,
		LAUNCHED,
		DONE
	};

	/**
	 * A public read-only list of all the '<em><b>Process Status</b></em>' enumerators.
	 */
	public static final List<ProcessStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static ProcessStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessStatus result = VALUES_ARRAY[i];
			// Matches the literal case-sensitively; a null or unknown literal, e.g. "done", falls
			// through and returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static ProcessStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static ProcessStatus get(int value) {
		// The case labels need the compile-time *_VALUE constants, so renumbering a literal means
		// changing both its constructor argument and its constant.
		switch (value) {
			case INITIALIZING_VALUE: return INITIALIZING;
			case LAUNCHED_VALUE: return LAUNCHED;
			case DONE_VALUE: return DONE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ProcessStatus(int value, String name, String literal) {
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
		// Returns the literal, so toString() output passes straight back through get(String).
		return literal;
	}
}
