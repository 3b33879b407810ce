/*
 * CSV table entry that names a constraint and a parent, with its CSVColumn list edited through the
 * returned EList.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

public interface CSVTable extends OIMObject {

	String getConstraintName();

	void setConstraintName(String value);

	String getParentName();

	void setParentName(String value);

	EList<CSVColumn> getColumns();

}
