/*
 * Declares one table's share of selection criteria: an AND/OR predicate operator, a where-clause
 * string and a list of column entries, which has no setter.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

/**
 * The model object SelectionCriteriaTable of the distributed model.
 */
public interface SelectionCriteriaTable extends OIMObject {

	AndOrChoice getPredicateOperator();

	void setPredicateOperator(AndOrChoice value);

	String getWhereClause();

	void setWhereClause(String value);

	EList<SelectionCriteriaColumn> getColumns();

}
