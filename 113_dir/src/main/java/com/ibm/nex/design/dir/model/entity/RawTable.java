/*
 * Holds a table's database alias, schema, name and optional type as read from a data source. It
 * offers equality over all four fields and a dotted three-part name.
 */
package com.ibm.nex.design.dir.model.entity;

public class RawTable {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private String schemaName;
	private String tableName;
	private String dbaliasName;

	private String type;

	public RawTable(String dbaliasName, String schemaName, String tableName) {
		this.dbaliasName = dbaliasName;
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	/**
	 * The type comes second in this argument list, before the schema and table names; the
	 * three-argument form leaves it null.
	 */
	public RawTable(String dbaliasName, String type, String schemaName, String tableName) {
		this(dbaliasName, schemaName, tableName);
		this.type = type;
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
	 * Gets dbaliasName
	 * 
	 * @return dbaliasName
	 */
	public String getDbaliasName() {
		return dbaliasName;
	}

	/**
	 * 
	 * Sets dbaliasName
	 * 
	 */
	public void setDbaliasName(String dbaliasName) {
		this.dbaliasName = dbaliasName;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * All four fields, type included, must match after String.valueOf, so two null types count as
	 * equal, but a typed table never equals the same table without a type.
	 */
	public boolean equals(Object o) {
		if (o instanceof RawTable) {
			RawTable other = (RawTable) o;
			String otherDbaliasName = String.valueOf(other.getDbaliasName());
			String otherSchemaName = String.valueOf(other.getSchemaName());
			String otherTableName = String.valueOf(other.getTableName());
			String otherType = String.valueOf(other.getType());
			if (String.valueOf(dbaliasName).equals(otherDbaliasName)) {
				if (String.valueOf(schemaName).equals(otherSchemaName)) {
					if (String.valueOf(tableName).equals(otherTableName)) {
						if(String.valueOf(type).equals(otherType)) {
							return true;
						}
					}
				}
			}

			return false;
		}
		return super.equals(o);

	}

	public String getThreePartName() {
		// Unlike RawRelationship, case is kept: "db1", "sales", "orders" give "db1.sales.orders",
		// and a null part prints as "null".
		return String.format("%s.%s.%s", dbaliasName, schemaName, tableName);
	}

}
