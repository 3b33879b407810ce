/*
 * Holds a primary key as it was read from a schema and table: the two names, a key name, and the
 * key's columns in the order they were added.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.design.dir.model.optim.entity.RawColumn;

import java.util.ArrayList;
import java.util.List;

public class RawPrimaryKey {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private String schemaName;
	private String tableName;
	/**
	 * Stays null until setPKName is called.
	 */
	private String PKName;

	private List<RawColumn> attributes;

	public RawPrimaryKey(String schemaName, String tableName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		// Starts as an empty list, so addAttribute works at once.
		this.attributes = new ArrayList<RawColumn>();
	}

	/**
	 * 
	 * Gets schemaName
	 * 
	 * @return schemaName
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * 
	 * Sets schemaName
	 * 
	 */
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * 
	 * Gets tableName
	 * 
	 * @return tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * 
	 * Sets tableName
	 * 
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 
	 * Gets PKName
	 * 
	 * @return PKName
	 */
	public String getPKName() {
		return PKName;
	}

	/**
	 * 
	 * Sets PKName
	 * 
	 */
	public void setPKName(String pkName) {
		// A null argument derives a name from the table, e.g. table "ORDERS" gives
		// "ORDERS_PrimaryKey".
		if (pkName == null) {
			PKName = tableName + "_PrimaryKey";
		} else {
			PKName = pkName;
		}
	}

	/**
	 * 
	 * Gets attributes
	 * 
	 * @return attributes
	 */
	public List<RawColumn> getAttributes() {
		// Returns the live list, so changes made by the caller change this key.
		return attributes;
	}

	/**
	 * 
	 * Sets attributes
	 * 
	 */
	public void setAttributes(List<RawColumn> attributes) {
		this.attributes = attributes;
	}

	public void addAttribute(RawColumn att) {
		this.attributes.add(att);
	}

}
