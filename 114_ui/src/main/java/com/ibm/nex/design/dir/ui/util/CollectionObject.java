package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * An archive file collection of the directory, as a row of the collection selection table: its
 * name shows in the table's one column.
 */
public class CollectionObject extends AbstractTableNode<CollectionObject> {

	private final String id;

	private String name;

	private final String modUserId;

	private final String modDateTime;

	/**
	 * The id, the user and the time of the last change are fixed at construction; only the name
	 * can change, through setName.
	 */
	public CollectionObject(String id, String name, String modUserId, String modDateTime) {
		this.id = id;
		this.name = name;
		this.modUserId = modUserId;
		this.modDateTime = modDateTime;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getModUserId() {
		return modUserId;
	}

	public String getModDateTime() {
		return modDateTime;
	}

	@Override
	public String getText(int columnIndex) {
		// Only column 0 has text, the name; any other column index gets null.
		return columnIndex == 0 ? name : null;
	}
}
