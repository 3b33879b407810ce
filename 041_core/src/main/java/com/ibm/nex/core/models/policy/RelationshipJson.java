/*
 * Plain mutable bean relating a child table to a parent table, carrying a name, a base creator ID
 * and a list of column assignments; every field has a getter and setter, and no value is checked.
 */
package com.ibm.nex.core.models.policy;

import java.util.ArrayList;
import java.util.List;

public class RelationshipJson implements OptimJsonObject {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013"; //$NON-NLS-1$

	private String name;

	/** The name of the relation child table name */
	private String childTableName;

	/** The name of the relation parent table name */
	private String parentTableName;

	/** The base creator ID */
	private String baseCreatorId;

	/**
	 * Starts as an empty list, so the getter returns a non-null list until the setter replaces it;
	 * callers receive this same list, and adding to it changes this object.
	 */
	private List<ColumnAssignmentJson> columnAssignements = new ArrayList<ColumnAssignmentJson>();

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String childTableName) {
		this.childTableName = childTableName;
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String parentTableName) {
		this.parentTableName = parentTableName;
	}

	public String getBaseCreatorId() {
		return baseCreatorId;
	}

	public void setBaseCreatorId(String baseCreatorId) {
		this.baseCreatorId = baseCreatorId;
	}

	/**
	 * Stores the given reference as is, null included, in place of the default empty list.
	 */
	public void setColumnAssignements(List<ColumnAssignmentJson> columnAssignements) {
		this.columnAssignements = columnAssignements;
	}

	public List<ColumnAssignmentJson> getColumnAssignements() {
		return columnAssignements;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
