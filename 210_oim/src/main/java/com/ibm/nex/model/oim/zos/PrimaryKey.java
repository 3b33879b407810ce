/*
 * Holds a z/OS primary key as a list of column names that is edited in place.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractPrimaryKey;

import org.eclipse.emf.common.util.EList;

public interface PrimaryKey extends AbstractPrimaryKey, AbstractZosObject {

	EList<String> getColumnNames();

}
