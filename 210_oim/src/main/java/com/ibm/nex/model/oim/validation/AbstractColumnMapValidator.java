package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractColumnMapValidator {

	/**
	 * Validates that all important requirements are met for the column map.
	 */
	boolean validate();

}
