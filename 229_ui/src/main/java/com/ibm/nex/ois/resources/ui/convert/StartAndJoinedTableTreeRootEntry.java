/*
 * Root node that keeps a separate reference to another entry. That reference is independent of the
 * inherited table name, constraint, parent and child list.
 */
package com.ibm.nex.ois.resources.ui.convert;

public class StartAndJoinedTableTreeRootEntry extends StartAndJoinedTableTreeEntry {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private StartAndJoinedTableTreeEntry entry;
	
	public StartAndJoinedTableTreeEntry getStartAndJoinedTableTreeEntry() {
		return entry;
	}

	public void setStartAndJoinedTableTreeEntry(final StartAndJoinedTableTreeEntry entry) {
		this.entry = entry;
	}
}
