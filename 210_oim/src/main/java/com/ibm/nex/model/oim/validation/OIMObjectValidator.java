package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface OIMObjectValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

}
