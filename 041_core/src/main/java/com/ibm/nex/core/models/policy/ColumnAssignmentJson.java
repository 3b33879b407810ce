package com.ibm.nex.core.models.policy;

/**
 * The JSON form of one column assignment of a relationship: the left and the right column.
 */
public class ColumnAssignmentJson implements OptimJsonObject {

	/**
	 * Both columns are stored as given; nothing here checks or pairs them.
	 */
	private String left;

	private String right;

	public String getLeft() {
		return left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}
}
