package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractPrimaryKeyValidator {

	/**
	 * Validates that all important requirements are met for the primary key.
	 */
	boolean validate();

}
