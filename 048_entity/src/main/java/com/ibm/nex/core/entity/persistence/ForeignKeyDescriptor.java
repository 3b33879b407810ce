/*
 * Holds one foreign-key column: its name, the table and column it refers to, and its column
 * descriptor. All four values are set only through the constructor and have no setters, so they
 * stay fixed after construction.
 */
package com.ibm.nex.core.entity.persistence;

public class ForeignKeyDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
    private String columnName;
    private String referencedTableName;
    private String referencedColumnName;
    private ColumnDescriptor columnDescriptor;
	
	/**
	 * Stores each argument as given, with no null checks. A null value is returned as null by its
	 * getter and printed as "null" by toString.
	 */
	public ForeignKeyDescriptor(String columnName, 
			                    String referencedTableName,
			                    String referencedColumnName,
			                    ColumnDescriptor columnDescriptor) {
		this.columnName = columnName;
		this.referencedTableName = referencedTableName;
		this.referencedColumnName = referencedColumnName;
		this.columnDescriptor = columnDescriptor;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getReferencedTableName() {
		return referencedTableName;
	}

	public String getReferencedColumnName() {
		return referencedColumnName;
	}
	
	public ColumnDescriptor getColumnDescriptor() {
		return columnDescriptor;
	}

	@Override
	public String toString() {
		// Produces text such as ForeignKeyDescriptor[columnName=DEPT_ID, referencedTableName=DEPT,
		// referencedColumnName=ID, columnDescriptor=...]. The descriptor part comes from the
		// descriptor's own toString.
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName())
		       .append("[columnName=")
		       .append(columnName)
		       .append(", referencedTableName=")
		       .append(referencedTableName)
			   .append(", referencedColumnName=")
			   .append(referencedColumnName)
			   .append(", columnDescriptor=")
			   .append(columnDescriptor)
		       .append("]");
		return builder.toString();
	}
}
