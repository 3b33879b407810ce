/*
 * Maps a database code to a currency code, both held as strings.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface CurrencyType extends OIMObject {
	String getDatabaseCode();

	void setDatabaseCode(String value);

	String getCurrencyCode();

	void setCurrencyCode(String value);
}
