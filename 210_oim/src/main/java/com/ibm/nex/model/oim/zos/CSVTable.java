/*
 * Holds the destination dataset name for one CSV table entry.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

public interface CSVTable extends OIMObject
{

	String getDestinationDataset();

	void setDestinationDataset(String value);
}
