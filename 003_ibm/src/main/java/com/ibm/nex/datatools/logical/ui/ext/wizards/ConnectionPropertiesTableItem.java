package com.ibm.nex.datatools.logical.ui.ext.wizards;

/**
 * One row of the connection properties table of the data source selection page: a property
 * name and its value.
 */
public class ConnectionPropertiesTableItem {

	private String name;

	private String value;

	/**
	 * Either may be null; the label provider shows null as an empty cell.
	 */
	public ConnectionPropertiesTableItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
