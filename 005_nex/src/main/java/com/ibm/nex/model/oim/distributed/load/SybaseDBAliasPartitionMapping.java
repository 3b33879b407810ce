package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object SybaseDBAliasPartitionMapping of the load model.
 */
public interface SybaseDBAliasPartitionMapping extends OIMObject {

	/**
	 * Pairs one table name with one partition name.
	 */
	String getTableName();

	void setTableName(String value);

	String getPartitionName();

	void setPartitionName(String value);

}
