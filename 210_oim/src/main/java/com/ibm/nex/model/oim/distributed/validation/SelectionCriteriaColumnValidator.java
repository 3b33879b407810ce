package com.ibm.nex.model.oim.distributed.validation;

/**
 * A validator for the model object '<em><b>Selection Criteria Column</b></em>'.
 *
 */
public interface SelectionCriteriaColumnValidator {
	/**
	 * Checks one column criterion, made up of its operator string and its predicate.
	 */
	public boolean validate();
	public boolean validateOperator(String operator);
	public boolean validatePredicate(String predicate);

}
