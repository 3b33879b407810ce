/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo
 * (the setting that leaves the current schema out of generated names), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class OmitSchemaInfo implements IOmitSchemaInfo {

	private boolean omitCurrentSchema;

	private String currentSchema;

	public boolean isOmitCurrentSchema() {
		return omitCurrentSchema;
	}

	public void setOmitCurrentSchema(boolean omit) {
		omitCurrentSchema = omit;
	}

	public String getCurrentSchema() {
		return currentSchema;
	}

	public void setCurrentSchema(String schema) {
		currentSchema = schema;
	}
}
