package com.ibm.nex.core.ui;

/**
 * A column a filter may look in: its name, its column index, and whether the user has chosen it
 * (all columns are chosen at first).
 */
public class CommonFilterAttribute {

	private String name;

	private int index;

	/**
	 * Starts true, so a new filter looks in every column.
	 */
	private boolean selected = true;

	public CommonFilterAttribute(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
