/*
 * Holds a schema name, with an optional database alias and catalog, as read from a data source.
 * Two instances are equal when their alias and schema name match.
 */
package com.ibm.nex.design.dir.model.entity;

public class RawSchema {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private String schemaName;
	private String dbaliasName;
	private String catalog;

	/**
	 * The one-argument form leaves the alias null.
	 */
	public RawSchema(String schemaName) {
		this.schemaName = schemaName;
	}

	public RawSchema(String dbaliasName, String schemaName) {
		this(schemaName);
		this.dbaliasName = dbaliasName;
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
	 * Fields go through String.valueOf, so two null aliases compare equal. The catalog plays no
	 * part in equality. Objects that are not a RawSchema fall back to identity.
	 */
	public boolean equals(Object o) {
		if (o instanceof RawSchema) {
			RawSchema other = (RawSchema) o;
			String otherDbaliasName = String.valueOf(other.getDbaliasName());
			String otherSchemaName = String.valueOf(other.getSchemaName());
			if (String.valueOf(dbaliasName).equals(otherDbaliasName)) {
				if (String.valueOf(schemaName).equals(otherSchemaName)) {
					return true;
				}
			}
			return false;
		}
		return super.equals(o);

	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getCatalog() {
		return catalog;
	}
}
