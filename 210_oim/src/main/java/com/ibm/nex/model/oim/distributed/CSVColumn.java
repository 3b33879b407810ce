/*
 * Model object for a CSV column that records only its int position.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface CSVColumn extends OIMObject {

	int getPosition();

	void setPosition(int value);

}
