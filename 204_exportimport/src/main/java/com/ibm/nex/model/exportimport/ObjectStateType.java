package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Object State Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.exportimport.ExportimportPackage#getObjectStateType()
 * @model
 */
public enum ObjectStateType implements Enumerator {
	/**
	 * Names drop the underscores but literals keep them: READYTORUN is written as "READY_TO_RUN",
	 * the form the package metadata uses as the objectState default.
	 */
	READYTORUN(0, "READYTORUN", "READY_TO_RUN"),
	MISSINGDEPENDENTOBJECT(1, "MISSINGDEPENDENTOBJECT", "MISSING_DEPENDENT_OBJECT"),
	INTERNALERROR(2, "INTERNALERROR", "INTERNAL_ERROR");

	/**
	 * The '<em><b>READYTORUN</b></em>' literal value.
	 * @see #READYTORUN
	 */
	public static final int READYTORUN_VALUE = 0;

	/**
	 * The '<em><b>MISSINGDEPENDENTOBJECT</b></em>' literal value.
	 * @see #MISSINGDEPENDENTOBJECT
	 */
	public static final int MISSINGDEPENDENTOBJECT_VALUE = 1;

	/**
	 * The '<em><b>INTERNALERROR</b></em>' literal value.
	 * @see #INTERNALERROR
	 */
	public static final int INTERNALERROR_VALUE = 2;

	private static final ObjectStateType[] VALUES_ARRAY = new ObjectStateType[] {
		READYTORUN,
		MISSINGDEPENDENTOBJECT,
		INTERNALERROR
	};

	/**
	 * A public read-only list of all the '<em><b>Object State Type</b></em>' enumerators.
	 */
	public static final List<ObjectStateType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static ObjectStateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ObjectStateType result = VALUES_ARRAY[i];
			// Matches the literal form only, so get("READY_TO_RUN") finds READYTORUN but
			// get("READYTORUN") returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static ObjectStateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ObjectStateType result = VALUES_ARRAY[i];
			// Matches the name form, the reverse of get(String): getByName("READYTORUN") succeeds
			// and getByName("READY_TO_RUN") returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static ObjectStateType get(int value) {
		switch (value) {
			case READYTORUN_VALUE: return READYTORUN;
			case MISSINGDEPENDENTOBJECT_VALUE: return MISSINGDEPENDENTOBJECT;
			case INTERNALERROR_VALUE: return INTERNALERROR;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ObjectStateType(int value, String name, String literal) {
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
		return literal;
	}
}
