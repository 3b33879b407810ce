package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * One part of the file name of a file attachment: a column name or a quoted literal. The last
 * row of a file attachment's parts is a placeholder the user fills in to add a part. Column: 0
 * name.
 */
public class FileNamePartsTableItem extends AbstractTableNode<String> {

	private String name;

	private boolean dummyTableItem;

	/**
	 * Placeholder row: the name stays null until the user fills it in, and the row shows as empty.
	 */
	public FileNamePartsTableItem(boolean dummyTableItem) {
		this.dummyTableItem = dummyTableItem;
	}

	public FileNamePartsTableItem(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public boolean getDummyTableItem() {
		return dummyTableItem;
	}

	public void setDummyTableItem(boolean dummyTableItem) {
		this.dummyTableItem = dummyTableItem;
	}

	@Override
	public String getText(int columnIndex) {
		// Every column gives the name; a null name, as on the placeholder row, shows as empty
		// text.
		return name != null ? name : ""; //$NON-NLS-1$
	}
}
