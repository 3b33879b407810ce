package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractTableMapValidator {

	/**
	 * Validates that all important requirements are met for the table map.
	 */
	boolean validate();

}
