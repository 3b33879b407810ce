/*
 * Holds one primary-key column: its name, whether it is serial, and its column descriptor. The
 * values are fixed at construction and there are no setters.
 */
package com.ibm.nex.core.entity.persistence;

public class PrimaryKeyDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
    private String columnName;
    private boolean serial;
    private ColumnDescriptor columnDescriptor;
   
	public PrimaryKeyDescriptor(String columnName, 
			                    boolean serial,
			                    ColumnDescriptor columnDescriptor) {
		this.columnName = columnName;
		this.serial = serial;
		this.columnDescriptor = columnDescriptor;
	}

	public String getColumnName() {
		return columnName;
	}

	public boolean isSerial() {
		return serial;
	}

	public ColumnDescriptor getColumnDescriptor() {
		return columnDescriptor;
	}

	@Override
	public String toString() {
		// Produces text such as PrimaryKeyDescriptor[columnName=ID, serial=true,
		// columnDescriptor=...]. A null name or descriptor prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName())
		       .append("[columnName=")
		       .append(columnName)
		       .append(", serial=")
			   .append(serial)
			   .append(", columnDescriptor=")
			   .append(columnDescriptor)
		       .append("]");
		return builder.toString();
	}
}
