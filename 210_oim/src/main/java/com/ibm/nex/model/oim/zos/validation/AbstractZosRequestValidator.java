package com.ibm.nex.model.oim.zos.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractZosRequestValidator {

	/**
	 * Validates that all important requirements are met before attempting to run the request.
	 */
	boolean validate();

}
