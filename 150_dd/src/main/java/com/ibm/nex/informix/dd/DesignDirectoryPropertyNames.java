package com.ibm.nex.informix.dd;

/**
 * The DesignDirectoryPropertyNames interface defines constants used by the
 * design directory.
 */
public interface DesignDirectoryPropertyNames {

	/**
	 * The name of the property that uniquely identifies a design directory
	 * schema.
	 */
	public static final String PROPERTY_NAME_UUID = "com.ibm.nex.design.directory.uuid";

}
