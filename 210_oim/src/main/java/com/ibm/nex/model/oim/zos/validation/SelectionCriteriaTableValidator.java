/*
 * Declares boolean checks for one table in a selection criteria: the reference flag, the predicate
 * operator, the EList of column criteria and a where clause, plus validate().
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface SelectionCriteriaTableValidator {

	boolean validate();

	boolean validateReference(YesNoChoice reference);

	boolean validatePredicateOperator(AndOrChoice predicateOperator);

	boolean validateColumnCriteria(EList<SelectionCriteriaColumn> columnCriteria);

	boolean validateWhereClause(String whereClause);

}
