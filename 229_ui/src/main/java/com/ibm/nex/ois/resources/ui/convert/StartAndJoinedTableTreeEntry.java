/*
 * Node of a start-table and joined-table tree: each node stores a table name, a constraint name, a
 * parent link and a list of child nodes. The constructor only sets the parent link and does not
 * add the node to that parent's list, so callers must link both directions themselves.
 */
package com.ibm.nex.ois.resources.ui.convert;

import java.util.ArrayList;
import java.util.List;

public class StartAndJoinedTableTreeEntry {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private String tableName;
	private String constraintName;
	private StartAndJoinedTableTreeEntry parent;
	/**
	 * Starts as an empty list. The getter returns this same list, so adding to the returned list
	 * changes the node's children, and the setter replaces the list outright.
	 */
	private List<StartAndJoinedTableTreeEntry> joinedTablesList = new ArrayList<StartAndJoinedTableTreeEntry>();

	public StartAndJoinedTableTreeEntry() {}
	
	public StartAndJoinedTableTreeEntry(final String tableName, final String constraintName, final StartAndJoinedTableTreeEntry parent) {
		this.tableName = tableName;
		this.constraintName = constraintName;
		this.parent = parent;
	}
	
	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setConstraintName(final String constraintName) {
		this.constraintName = constraintName;
	}

	public String getConstraintName() {
		return constraintName;
	}

	public void setParent(final StartAndJoinedTableTreeEntry parent) {
		this.parent = parent;
	}

	public StartAndJoinedTableTreeEntry getParent() {
		return parent;
	}

	public void setJoinedTablesList(final List<StartAndJoinedTableTreeEntry> joinedTablesList) {
		this.joinedTablesList = joinedTablesList;
	}

	public List<StartAndJoinedTableTreeEntry> getJoinedTablesList() {
		return joinedTablesList;
	}
}
