/*
 * Prefix and namespace URI handed to the HTTP resource's superclass constructor.
 */
package com.ibm.nex.rest.resource.idssql;

public interface InformixSqlConstants {
	public static final String PREFIX = "idssql";
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/idssql/9.1.0";
}
