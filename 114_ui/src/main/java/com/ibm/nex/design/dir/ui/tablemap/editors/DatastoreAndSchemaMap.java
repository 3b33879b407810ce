/*
 * Holds one source data store alias and schema pair of a table map, the target alias and schema
 * chosen for it, whether that target is the default qualifier, and the table assignments grouped
 * under the pair. The source pair is fixed by the constructor; the target values start null and
 * are set later.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.model.oim.distributed.TableAssignment;

import java.util.ArrayList;
import java.util.List;

/**
 * A source data store alias and schema of a table map, the target alias and schema they map to,
 * and the table assignments of their tables.
 */
public class DatastoreAndSchemaMap {

	private String sourceDatastore;

	private String sourceSchema;

	private String targetDataStore;

	private String targetSchema;

	/**
	 * Starts false and cannot become null through the setter, which takes a primitive.
	 */
	private Boolean isTargetDefaultQualifier = Boolean.FALSE;

	/**
	 * getTableAssignments returns this list itself, so callers fill it directly.
	 */
	private List<TableAssignment> tableAssignments = new ArrayList<TableAssignment>();

	public DatastoreAndSchemaMap(String sourceDatastore, String sourceSchema) {
		this.sourceDatastore = sourceDatastore;
		this.sourceSchema = sourceSchema;
	}

	public String getSourceDatastore() {
		return sourceDatastore;
	}

	public String getSourceSchema() {
		return sourceSchema;
	}

	public String getTargetDataStore() {
		return targetDataStore;
	}

	public void setTargetDataStore(String targetDataStore) {
		this.targetDataStore = targetDataStore;
	}

	public String getTargetSchema() {
		return targetSchema;
	}

	public void setTargetSchema(String targetSchema) {
		this.targetSchema = targetSchema;
	}

	public Boolean getIsTargetDefaultQualifier() {
		return isTargetDefaultQualifier;
	}

	public void setIsTargetDefaultQualifier(boolean isTargetDefaultQualifier) {
		this.isTargetDefaultQualifier = Boolean.valueOf(isTargetDefaultQualifier);
	}

	public List<TableAssignment> getTableAssignments() {
		return tableAssignments;
	}
}
