/*
 * Holds one result row as a fixed-size array of string values, sized to the column count and
 * indexed from zero.
 */
package com.ibm.nex.mds.oda.ui.editor;

public class MdsTableSetDataEditorRowData {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private String[] rowData;
	
	public MdsTableSetDataEditorRowData(int columns) {
		super();
		// A zero or negative count throws IllegalArgumentException.
		if (columns < 1) {
			throw new IllegalArgumentException("There must be at least one column"); //$NON-NLS-1
		}
		this.rowData = new String[columns];
	}

	public void setColumnValue(int index, String value) {
		rowData[index] = value;
	}
	
	public String getColumnValue(int index) {
		return rowData[index];
	}

	public int getColumnCount() {
		return rowData.length;
	}
}
