/*
 * String constants naming the keys for a schema profile's name, description, host name and schema
 * name.
 */
package com.ibm.nex.core.ui.preferences;

public interface SchemaProfilePreferenceKeys {

	public static final String SCHEMA_PROFILE_NAME = "SchemaProfileName";
	public static final String SCHEMA_PROFILE_DESCRIPTION = "SchemaProfileDescription";
	public static final String SCHEMA_PROFILE_HOSTNAME = "SchemaProfileHostName";
	public static final String SCHEMA_PROFILE_SCHEMANAME = "SchemaProfileSchema";

}
