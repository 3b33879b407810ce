package com.ibm.nex.database.common;

/**
 * Names shared by the data store connection properties.
 */
public interface DataStoreProperties {

	/**
	 * Separates the driver jar names of a jar list.
	 */
	String JAR_DELIMITER = ";";

}
