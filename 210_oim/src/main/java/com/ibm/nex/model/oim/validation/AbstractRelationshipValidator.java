package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractRelationshipValidator {

	/**
	 * Validates that all important requirements are met for the relationship.
	 */
	boolean validate();

}
