/*
 * Declares checks for selection criteria: validate for the whole object, the AND or OR operator
 * between tables, and the list of table criteria.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Selection Criteria</b></em>'.
 *
 */
public interface SelectionCriteriaValidator {
	public boolean validate();
	public boolean validateTableOperator(AndOrChoice tableOperator);
	public boolean validateTables(EList<SelectionCriteriaTable> tables);

}
