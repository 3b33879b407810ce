/*
 * Pairs a table's storage format with an optional row format; both are null until set.
 */
package com.ibm.nex.rest.client.webhcat.json;

public class Format {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	private FileFormat storedAs;

	private RowFormat rowFormat;

	public FileFormat getStoredAs() {
		return storedAs;
	}

	public void setStoredAs(FileFormat storedAs) {
		this.storedAs = storedAs;
	}

	public RowFormat getRowFormat() {
		return rowFormat;
	}

	public void setRowFormat(RowFormat rowFormat) {
		this.rowFormat = rowFormat;
	}
}
