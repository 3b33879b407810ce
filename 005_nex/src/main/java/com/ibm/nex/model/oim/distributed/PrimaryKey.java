package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractPrimaryKey;

import org.eclipse.emf.common.util.EList;

/**
 * The model object PrimaryKey of the distributed model.
 */
public interface PrimaryKey extends AbstractPrimaryKey {

	String getBaseCreatorID();

	void setBaseCreatorID(String value);

	/**
	 * No setter; column names are edited through the returned list.
	 */
	EList<String> getColumnNames();

}
