/*
 * Ties a table name to an AccessMethodType choice and an int key lookup limit.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

public interface AccessMethod extends OIMObject
{

	String getTableName();

	void setTableName(String value);

	AccessMethodType getAccessMethodType();

	void setAccessMethodType(AccessMethodType value);

	int getKeyLookupLimit();

	void setKeyLookupLimit(int value);
}
