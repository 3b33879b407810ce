/*
 * Declares checks for a table's selection criteria: validate for the whole object, the AND or OR
 * predicate operator, the where clause string and the list of column criteria.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Selection Criteria Table</b></em>'.
 *
 */
public interface SelectionCriteriaTableValidator {
	public boolean validate();
	public boolean validatePredicateOperator(AndOrChoice predicateOperator);
	public boolean validateWhereClause(String whereClause);
	public boolean validateColumns(EList<SelectionCriteriaColumn> columns);

}
