package com.ibm.nex.model.oim.zos.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface SelectionCriteriaColumnValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the operator, given as a String.
	 */
	boolean validateOperator(String operator);

	/**
	 * Validates the predicate text.
	 */
	boolean validatePredicate(String predicate);

}
