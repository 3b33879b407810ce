package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractAssignmentValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the left-hand side of the assignment; true means it is acceptable.
	 */
	boolean validateLeft(String left);
	
	/**
	 * Validates the right-hand side of the assignment; true means it is acceptable.
	 */
	boolean validateRight(String right);

}
