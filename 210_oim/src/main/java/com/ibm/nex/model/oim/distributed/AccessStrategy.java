/*
 * Holds, for one table name, an AccessStrategyType (NULL, DEFAULT, FORCEKEYLOOKUP or FORCESCAN), a
 * key lookup limit, and choices for comparing row contents and including LOBs in that compare.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface AccessStrategy extends OIMObject {

	String getTableName();

	void setTableName(String value);

	AccessStrategyType getAccessStrategyType();

	void setAccessStrategyType(AccessStrategyType value);

	int getKeyLookupLimit();

	void setKeyLookupLimit(int value);

	AlwaysNeverDefaultChoice getCompareRowContents();

	void setCompareRowContents(AlwaysNeverDefaultChoice value);

	YesNoChoice getIncludeLOBsInCompare();

	void setIncludeLOBsInCompare(YesNoChoice value);

}
