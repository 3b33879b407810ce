/*
 * Holds currency settings as plain strings for the default and global table names and the from and
 * to types, plus a true/false choice named Triang.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;

public interface CurrencyOptions extends OIMObject {
	String getDefaultTableName();

	void setDefaultTableName(String value);

	String getGlobalTableName();

	void setGlobalTableName(String value);

	String getFromType();

	void setFromType(String value);

	String getToType();

	void setToType(String value);

	TrueFalseChoice getTriang();

	void setTriang(TrueFalseChoice value);
}
