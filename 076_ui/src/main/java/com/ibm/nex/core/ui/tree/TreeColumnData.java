/*
 * Describes one tree column: the constructor fixes its name and percent width, while the SWT
 * TreeColumn and its index are attached later through setters and stay null and 0 until then.
 */
package com.ibm.nex.core.ui.tree;

import org.eclipse.swt.widgets.TreeColumn;

public class TreeColumnData {
	private String name;
	private int percentWidth;
	private TreeColumn treeColumn;
	private int columnIndex;

	public TreeColumnData(String columnName, int percentWidth) {
		this.name = columnName;
		this.percentWidth = percentWidth;
	}

	public String getName() {
		return name;
	}

	public int getPercentWidth() {
		return percentWidth;
	}

	public TreeColumn getTreeColumn() {
		return treeColumn;
	}

	public void setTreeColumn(TreeColumn treeColumn) {
		this.treeColumn = treeColumn;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

}
