package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object SelectionCriteriaColumn of the distributed model.
 */
public interface SelectionCriteriaColumn extends OIMObject {

	/**
	 * The operator is a plain string, not an enumerator, so no value is rejected at this level.
	 */
	String getOperator();

	void setOperator(String value);

	String getPredicate();

	void setPredicate(String value);

}
