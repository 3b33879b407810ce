package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface RequestValidator {

	/**
	 * Validates that all important requirements are met before attempting to run the request.
	 */
	boolean validate();

}
