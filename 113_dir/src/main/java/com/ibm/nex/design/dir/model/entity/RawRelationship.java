/*
 * Holds a relationship between a parent and a child table as raw names: a database alias, schema
 * and table name for each side, the matching column lists, and the relationship's name. The
 * formatting methods combine these into dotted three-part names and a single display string.
 */
package com.ibm.nex.design.dir.model.entity;

import java.util.ArrayList;
import java.util.List;

public class RawRelationship {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private String parentDbAllisName;
	private String parentSchemaName;
	private String childSchemaName;
	private String childDbAllisName;
	private String parentTableName;
	private String childTableName;
	/**
	 * The column lists start empty, and their setters replace the list reference rather than
	 * copying entries.
	 */
	private List<String> parentColumns = new ArrayList<String>();
	private List<String> childColumns = new ArrayList<String>();
	private String relationshipName;

	public RawRelationship(String name) {
		relationshipName = name;
	}

	/**
	 * 
	 * Gets parentSchemaName
	 * 
	 * @return parentSchemaName
	 */
	public String getParentSchemaName() {
		return parentSchemaName;
	}

	/**
	 * 
	 * Sets parentSchemaName
	 * 
	 */
	public void setParentSchemaName(String exportSchemaName) {
		this.parentSchemaName = exportSchemaName;
	}

	/**
	 * 
	 * Gets childSchemaName
	 * 
	 * @return childSchemaName
	 */
	public String getChildSchemaName() {
		return childSchemaName;
	}

	/**
	 * 
	 * Sets childSchemaName
	 * 
	 */
	public void setChildSchemaName(String importSchemaName) {
		this.childSchemaName = importSchemaName;
	}

	/**
	 * 
	 * Gets parentTableName
	 * 
	 * @return parentTableName
	 */
	public String getParentTableName() {
		return parentTableName;
	}

	/**
	 * 
	 * Sets parentTableName
	 * 
	 */
	public void setParentTableName(String parentTableName) {
		this.parentTableName = parentTableName;
	}

	/**
	 * 
	 * Gets childTableName
	 * 
	 * @return childTableName
	 */
	public String getChildTableName() {
		return childTableName;
	}

	/**
	 * 
	 * Sets childTableName
	 * 
	 */
	public void setChildTableName(String childTableName) {
		this.childTableName = childTableName;
	}

	/**
	 * 
	 * Gets parentColumns
	 * 
	 * @return parentColumns
	 */
	public List<String> getParentColumns() {
		return parentColumns;
	}

	/**
	 * 
	 * Sets parentColumns
	 * 
	 */
	public void setParentColumns(List<String> exportColumns) {
		this.parentColumns = exportColumns;
	}

	/**
	 * 
	 * Gets childColumns
	 * 
	 * @return childColumns
	 */
	public List<String> getChildColumns() {
		return childColumns;
	}

	/**
	 * 
	 * Sets childColumns
	 * 
	 */
	public void setChildColumns(List<String> importColumns) {
		this.childColumns = importColumns;
	}

	/**
	 * 
	 * Gets relationshipName
	 * 
	 * @return relationshipName
	 */
	public String getRelationshipName() {
		return relationshipName;
	}

	/**
	 * 
	 * Sets relationshipName
	 * 
	 */
	public void setRelationshipName(String relationshipName) {
		this.relationshipName = relationshipName;
	}

	/**
	 * 
	 * Gets parentDbAllisName
	 * 
	 * @return parentDbAllisName
	 */
	public String getParentDbAllisName() {
		return parentDbAllisName;
	}

	/**
	 * 
	 * Sets parentDbAllisName
	 * 
	 */
	public void setParentDbAllisName(String parentDbAllisName) {
		this.parentDbAllisName = parentDbAllisName;
	}

	/**
	 * 
	 * Gets childDbAllisName
	 * 
	 * @return childDbAllisName
	 */
	public String getChildDbAllisName() {
		return childDbAllisName;
	}

	/**
	 * 
	 * Sets childDbAllisName
	 * 
	 */
	public void setChildDbAllisName(String childDbAllisName) {
		this.childDbAllisName = childDbAllisName;
	}

	public String getFormattedParentTableName() {
		// %S upper-cases each part, so "db1", "sales", "orders" give "DB1.SALES.ORDERS"; a null
		// part prints as "NULL".
		return String.format("%S.%S.%S", parentDbAllisName, parentSchemaName, parentTableName);
	}

	public String getFormattedChildTableName() {
		return String.format("%S.%S.%S", childDbAllisName, childSchemaName, childTableName);
	}

	public String getFormattedName() {
		// The relationship name keeps its case while both table names are upper-cased, e.g.
		// "fk1(DB1.S.PARENT:DB1.S.CHILD)".
		return String.format("%s(%s:%s)", relationshipName, getFormattedParentTableName(), getFormattedChildTableName());

	}
}
