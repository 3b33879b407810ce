/*
 * Holds one row of the generated-columns list as a mutable pair: a selected column name and the
 * name of the table it belongs to. The no-argument constructor leaves both fields null.
 */
package com.ibm.nex.ois.resources.ui.convert;

public class GeneratedRowEntry {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private String selectedColumnName;
	private String tableName;
	
	public GeneratedRowEntry() {}
	
	public GeneratedRowEntry(final String selectedColumnName, final String tableName) {
		this.selectedColumnName = selectedColumnName;
		this.tableName = tableName;
	}

	public void setSelectedColumnName(final String selectedColumnName) {
		this.selectedColumnName = selectedColumnName;
	}

	public String getSelectedColumnName() {
		return selectedColumnName;
	}

	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}
}
