package com.ibm.nex.datastore.mapping.db2;

import com.ibm.nex.datastore.mapping.DefaultDatatypeMapping;

/**
 * The datatype mapping of DB2 for z/OS, known by its connection-profile vendor name.
 */
public class Db2ZosDatatypeMapping extends DefaultDatatypeMapping {

	/**
	 * The connection-profile vendor name this mapping is known by.
	 */
	public static final String VENDOR = "DB2 UDB zSeries";

	@Override
	public String getVendor() {
		return VENDOR;
	}
}
