/*
 * Lists six states a design directory object can be in, each with an int code, a name and a
 * literal, so the enum can act as an EMF Enumerator. For every constant the name and the literal
 * are the same string. The three static lookups scan VALUES_ARRAY in declaration order and return
 * null instead of throwing when nothing matches.
 */
package com.ibm.nex.core.entity.directory;

import org.eclipse.emf.common.util.Enumerator;

/**
 * State for design directory entities other than services.
 * 
 */
public enum ObjectState implements Enumerator {

	/**
	 * Numeric codes run 0 to 5 with no gaps; get(int) relies on each code being unique.
	 */
	READY_TO_RUN(0, "READY_TO_RUN", "READY_TO_RUN"),
	
	MISSING_DEPENDENT_OBJECT(1, "MISSING_DEPENDENT_OBJECT", "MISSING_DEPENDENT_OBJECT"),
	
	INTERNAL_ERROR(2, "INTERNAL_ERROR", "INTERNAL_ERROR"),
	
	MISSING_PROPERTIES(3, "MISSING_PROPERTIES", "MISSING_PROPERTIES"),
	
	INCOMPLETE_OBJECT(4, "INCOMPLETE_OBJECT", "INCOMPLETE_OBJECT"),
	
	TRANSFORM_NEEDED(5, "TRANSFORM_NEEDED", "TRANSFORM_NEEDED");

	private final int value;
	
	private final String name;
	
	private final String literal;
	
	public String getLiteral() {
		return literal;
	}

	ObjectState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @see org.eclipse.emf.common.util.Enumerator#getName()
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Holds the constants in the same order as their declarations, which is the order every lookup
	 * below scans.
	 */
	private static final ObjectState[] VALUES_ARRAY =
		new ObjectState[] {
			READY_TO_RUN,
			MISSING_DEPENDENT_OBJECT,
			INTERNAL_ERROR,
			MISSING_PROPERTIES,
			INCOMPLETE_OBJECT,
			TRANSFORM_NEEDED,
	};
	
	/**
	 * Matching is exact and case-sensitive, so a null argument or "ready_to_run" returns null.
	 */
	public static ObjectState get(String literal) {
		for (ObjectState entry : VALUES_ARRAY) {
			if(entry.getLiteral().equals(literal)) {
				return entry;
			}
		}
		return null;
	}
	
	public static ObjectState getByName(String name) {
		for (ObjectState entry : VALUES_ARRAY) {
			if(entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}
	
	/**
	 * Linear scan by code: get(3) returns MISSING_PROPERTIES, while get(6) or get(-1) returns
	 * null.
	 */
	public static ObjectState get(int value){
		for (ObjectState entry : VALUES_ARRAY) {
			if(entry.getValue() == value) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * @see org.eclipse.emf.common.util.Enumerator#getValue()
	 */
	public int getValue() {
		return this.value;
	}
	
}
