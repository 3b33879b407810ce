/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.IOmitSchemaInfo
 * (the setting that leaves the current schema out of generated names), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public interface IOmitSchemaInfo {

	boolean isOmitCurrentSchema();

	void setOmitCurrentSchema(boolean omit);

	String getCurrentSchema();

	void setCurrentSchema(String schema);
}
