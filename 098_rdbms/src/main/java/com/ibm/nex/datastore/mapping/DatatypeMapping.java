package com.ibm.nex.datastore.mapping;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

/**
 * The Java class that holds the values of each SQL data type of one vendor's data stores.
 */
public interface DatatypeMapping {

	/**
	 * The vendor name of the data stores this mapping is for.
	 */
	public String getVendor();

	/**
	 * The vendor version this mapping is for.
	 */
	public String getVersion();

	/**
	 * Returns the Java class for a primitive SQL type, or <code>null</code> if the type is not supported.
	 */
	public Class<?> getJavaType(PrimitiveType primitiveType);

	/**
	 * Returns the Java class for a named SQL type, or <code>null</code> if the type is not supported.
	 */
	public Class<?> getJavaType(String datatypeName);
}
