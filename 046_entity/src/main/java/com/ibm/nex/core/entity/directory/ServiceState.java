/*
 * Defines the states a service directory entity can be in as an EMF Enumerator, each carrying an
 * integer value, a name and a literal that here all equal the constant's identifier. The static
 * lookups scan VALUES_ARRAY in order and return null when nothing matches, so callers must check
 * for null.
 */
package com.ibm.nex.core.entity.directory;

import org.eclipse.emf.common.util.Enumerator;

/**
 * State for service design directory entities.
 * 
 */
public enum ServiceState implements Enumerator {
	
	READY_TO_RUN(0, "READY_TO_RUN", "READY_TO_RUN"),
	
	MISSING_VARIABLE_INPUT(1, "MISSING_VARIABLE_INPUT", "MISSING_VARIABLE_INPUT"),
	
	MISSING_FILE_INPUT(2, "MISSING_FILE_INPUT", "MISSING_FILE_INPUT"),
	
	MISSING_DEPENDENT_OBJECT(3, "MISSING_DEPENDENT_OBJECT", "MISSING_DEPENDENT_OBJECT"),

	INTERNAL_ERROR(4, "INTERNAL_ERROR", "INTERNAL_ERROR"),
	
	DEPENDENT_OBJECT_ERROR(5, "DEPENDENT_OBJECT_ERROR", "DEPENDENT_OBJECT_ERROR");

	private final int value;
	
	private final String name;
	
	private final String literal;
	
	public String getLiteral() {
		return literal;
	}

	ServiceState(int value, String name, String literal) {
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
	 * Lists every constant in declaration order; a new constant must be added here as well or the
	 * lookups below will never find it.
	 */
	private static final ServiceState[] VALUES_ARRAY =
		new ServiceState[] {
			READY_TO_RUN,
			MISSING_VARIABLE_INPUT,
			MISSING_FILE_INPUT,
			MISSING_DEPENDENT_OBJECT,
			INTERNAL_ERROR,
			DEPENDENT_OBJECT_ERROR,
	};
	
	public static ServiceState get(String literal) {
		for (ServiceState entry : VALUES_ARRAY) {
			if(entry.getLiteral().equals(literal)) {
				return entry;
			}
		}
		return null;
	}
	
	public static ServiceState getByName(String name) {
		for (ServiceState entry : VALUES_ARRAY) {
			if(entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}
	
	/**
	 * Matches on the stored value, which runs 0 to 5 here; for example get(3) returns
	 * MISSING_DEPENDENT_OBJECT and get(6) returns null.
	 */
	public static ServiceState get(int value){
		for (ServiceState entry : VALUES_ARRAY) {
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
