package com.ibm.nex.model.oim;

/**
 * The model object Group of the oim model.
 */
public interface Group extends OIMObject {

	String getColumnName();

	void setColumnName(String value);

	/**
	 * Row and value counts are plain ints with no range checks here.
	 */
	int getRowCount();

	void setRowCount(int value);

	int getValueCount();

	void setValueCount(int value);

}
