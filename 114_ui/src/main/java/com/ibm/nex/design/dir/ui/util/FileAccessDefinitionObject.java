package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * A file access definition of the directory ("name1.name2"), as a row of the file access
 * definition selection table: its name shows in the table's one column.
 */
public class FileAccessDefinitionObject extends AbstractTableNode<FileAccessDefinitionObject> {

	private String name;

	/**
	 * The name is kept as given; its two parts are not split.
	 */
	public FileAccessDefinitionObject(String name) {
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

	@Override
	public String getText(int columnIndex) {
		// Only column 0 has text, the name; any other column index gets null.
		return columnIndex == 0 ? name : null;
	}
}
