/*
 * CSV settings made of a starting table name plus an EList of CSVTable entries, each of which
 * holds its own columns.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

public interface CSVSettings extends OIMObject {

	String getStartTableName();

	void setStartTableName(String value);

	EList<CSVTable> getTables();

}
