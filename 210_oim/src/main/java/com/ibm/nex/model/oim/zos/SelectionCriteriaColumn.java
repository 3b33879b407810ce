/*
 * Holds one column condition in the selection tree as an operator string and a predicate string.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

public interface SelectionCriteriaColumn extends OIMObject {

	String getOperator();

	void setOperator(String value);

	String getPredicate();

	void setPredicate(String value);

}
