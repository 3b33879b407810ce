/*
 * Base node of the start and related table tree. It holds a mutable child list and a parent link,
 * and the two are kept separately.
 */
package com.ibm.nex.datatools.models.ui;

import java.util.ArrayList;
import java.util.List;

public class StartRelatedTableTreeNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	private List<StartRelatedTableTreeNode> children;
	private StartRelatedTableTreeNode parent;
	
	public StartRelatedTableTreeNode() {
		this.children = new ArrayList<StartRelatedTableTreeNode>();
	}
	
	public List<StartRelatedTableTreeNode> getChildren() {
		return this.children;
	}
	
	/**
	 * Only appends, and duplicates are allowed; the child's parent link is left unchanged, so set
	 * it with setParent as well.
	 */
	public void addChild(final StartRelatedTableTreeNode child) {
		this.children.add(child);
	}
	
	/**
	 * Removes the first equal child; does nothing if the child is absent.
	 */
	public void removeChild(final StartRelatedTableTreeNode child) {
		this.children.remove(child);
	}

	public StartRelatedTableTreeNode getParent() {
		return this.parent;
	}

	public void setParent(final StartRelatedTableTreeNode parent) {
		this.parent = parent;
	}
}
