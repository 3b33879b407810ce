/*
 * Converts the inline and global operation scopes between enum constants, int codes and strings
 * for EMF's Enumerator contract. Every lookup returns null instead of throwing on unmatched input.
 */
package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ServiceOperationScope implements Enumerator {

	INLINE_OPERATION(0, "INLINE_OPERATION", "INLINE_OPERATION"),
	GLOBAL_OPERATION(1, "GLOBAL_OPERATION", "GLOBAL_OPERATION");

	public static final int INLINE_OPERATION_VALUE = 0;
	public static final int GLOBAL_OPERATION_VALUE = 1;

	/**
	 * Ordered by int code: INLINE_OPERATION at index 0 and GLOBAL_OPERATION at index 1.
	 */
	private static final ServiceOperationScope[] VALUES_ARRAY =
		new ServiceOperationScope[] {
			INLINE_OPERATION,
			GLOBAL_OPERATION
		};

	/**
	 * An unmodifiable view; add or set calls throw UnsupportedOperationException.
	 */
	public static final List<ServiceOperationScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal through toString(): get("GLOBAL_OPERATION") gives
	 * GLOBAL_OPERATION, while "global_operation" or null gives null.
	 */
	public static ServiceOperationScope get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ServiceOperationScope result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Names equal literals for both constants, so this agrees with get(String).
	 */
	public static ServiceOperationScope getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ServiceOperationScope result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 and 1 are mapped; any other code yields null.
	 */
	public static ServiceOperationScope get(int value) {
		switch (value) {
			case INLINE_OPERATION_VALUE: return INLINE_OPERATION;
			case GLOBAL_OPERATION_VALUE: return GLOBAL_OPERATION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ServiceOperationScope(int value, String name, String literal) {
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
