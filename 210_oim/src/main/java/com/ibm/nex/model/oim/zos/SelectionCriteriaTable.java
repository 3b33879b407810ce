/*
 * Holds per-table selection criteria: column conditions joined by an AND/OR choice, a reference
 * flag and a free-form where clause, with nothing here saying which applies when both are set.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface SelectionCriteriaTable extends OIMObject {

	YesNoChoice getReference();

	void setReference(YesNoChoice value);

	AndOrChoice getPredicateOperator();

	void setPredicateOperator(AndOrChoice value);

	EList<SelectionCriteriaColumn> getColumnCriteria();

	String getWhereClause();

	void setWhereClause(String value);

}
