/*
 * One sort key for ClusteredBy: a column name and a direction.
 */
package com.ibm.nex.rest.client.webhcat.json;

public class SortColumn {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	private String columnName;

	/**
	 * Defaults to ascending, so a column given only a name sorts ascending.
	 */
	private SortDirection order = SortDirection.ASC;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public SortDirection getOrder() {
		return order;
	}

	public void setOrder(SortDirection order) {
		this.order = order;
	}
}
