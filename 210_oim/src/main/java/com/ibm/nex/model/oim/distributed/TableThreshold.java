/*
 * Model object carrying a single int threshold, read and set through accessors.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface TableThreshold extends OIMObject {

	int getThreshold();
	
	void setThreshold(int threshold);
	
}
