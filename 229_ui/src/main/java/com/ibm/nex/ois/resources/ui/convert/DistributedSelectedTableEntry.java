package com.ibm.nex.ois.resources.ui.convert;

/**
 * A table chosen for a CSV conversion: its name, the table it is joined to and the relationship
 * joining them (both <code>null</code> for the start table).
 */
public class DistributedSelectedTableEntry {

	private String tableName;

	private String parentName;

	private String constraintName;

	/**
	 * Pass null for both parentName and constraintName for the start table. None of the three
	 * values can change after construction.
	 */
	public DistributedSelectedTableEntry(String tableName, String parentName, String constraintName) {
		this.tableName = tableName;
		this.parentName = parentName;
		this.constraintName = constraintName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getParentName() {
		return parentName;
	}

	public String getConstraintName() {
		return constraintName;
	}
}
