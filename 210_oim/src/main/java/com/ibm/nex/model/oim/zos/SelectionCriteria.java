/*
 * Forms the root of a selection tree: a start table name plus per-table criteria, each holding
 * per-column criteria.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

public interface SelectionCriteria extends OIMObject {

	String getStartTableName();

	void setStartTableName(String value);

	EList<SelectionCriteriaTable> getTableCriteria();

}
