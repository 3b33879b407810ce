package com.ibm.nex.model.oim;

/**
 * The model object AbstractAccessDefinition of the oim model.
 */
public interface AbstractAccessDefinition extends OIMObject, OIMRootObject {

	/**
	 * A Group holds a column name, a row count and a value count.
	 */
	Group getGroup();

	void setGroup(Group value);

}
