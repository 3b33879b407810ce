/*
 * Model object whose own property is an ascending or descending sort order, read and written
 * through accessors.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.OIMObject;

public interface SortColumn extends OIMObject {

	AscendingDescendingChoice getOrder();
	void setOrder(AscendingDescendingChoice order);
	
}
