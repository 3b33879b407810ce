package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ColumnAssignmentValidator {

	/**
	 * Validates the column assignment object.
	 */
	boolean validate();

}
