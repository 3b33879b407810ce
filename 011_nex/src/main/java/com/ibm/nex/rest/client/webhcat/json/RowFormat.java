/*
 * Holds the single character that separates fields within a row.
 */
package com.ibm.nex.rest.client.webhcat.json;

public class RowFormat {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	private char fieldsTerminatedBy;

	public char getFieldsTerminatedBy() {
		return fieldsTerminatedBy;
	}

	public void setFieldsTerminatedBy(char fieldsTerminatedBy) {
		this.fieldsTerminatedBy = fieldsTerminatedBy;
	}
}
