package com.ibm.nex.model.oim;

/**
 * The model object AbstractAssignment of the oim model.
 */
public interface AbstractAssignment extends OIMObject {

	/**
	 * Left and right are plain strings, and ColumnAssignment adds nothing to them.
	 */
	String getLeft();

	void setLeft(String value);

	String getRight();

	void setRight(String value);

}
