package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

/**
 * The model object SelectionCriteria of the distributed model.
 */
public interface SelectionCriteria extends OIMObject {

	/**
	 * This AND/OR choice applies across the entries of getTables.
	 */
	AndOrChoice getTableOperator();

	void setTableOperator(AndOrChoice value);

	/**
	 * The returned EList is the model's own list of table criteria.
	 */
	EList<SelectionCriteriaTable> getTables();

}
