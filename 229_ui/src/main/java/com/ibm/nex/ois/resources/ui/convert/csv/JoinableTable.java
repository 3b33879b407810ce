package com.ibm.nex.ois.resources.ui.convert.csv;

import java.util.ArrayList;
import java.util.List;

/**
 * A table that can be joined to another table, with the names of the relationships through which
 * it can be joined.
 */
public class JoinableTable {

	private String tableName;

	private List<String> constraints = new ArrayList<String>();

	public JoinableTable(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns the list itself, so adding to it changes this table; nothing here stops duplicate
	 * names.
	 */
	public List<String> getConstraints() {
		return constraints;
	}
}
