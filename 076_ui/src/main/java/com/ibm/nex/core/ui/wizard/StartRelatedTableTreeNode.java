package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a tree of start related table pairs.
 */
public class StartRelatedTableTreeNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Children are kept in insertion order; duplicates are allowed.
	 */
	private List<StartRelatedTableTreeNode> children;
	
	private StartRelatedTableTreeNode parent;

	public StartRelatedTableTreeNode() {
		children = new ArrayList<StartRelatedTableTreeNode>();
	}
	
	/**
	 * Gets the children of this node.
	 * 
	 * @return  A list of this nodes children.
	 */
	public List<StartRelatedTableTreeNode> getChildren() {
		return children;
	}
	
	/**
	 * Adds a child to this node.
	 * 
	 * @param child  The child node.
	 */
	public void addChild(StartRelatedTableTreeNode child) {
		children.add(child);
	}

	/**
	 * Removes a child from this node.
	 * 
	 * @param child  The child to remove.
	 */
	public void removeChild(StartRelatedTableTreeNode child) {
		children.remove(child);
	}

	/**
	 * Gets the parent of this node.
	 * 
	 * @return  The parent of this node
	 */
	public StartRelatedTableTreeNode getParent() {
		return parent;
	}

	/**
	 * Sets the parent of this node.
	 * 
	 * @param parent  The parent of this node.
	 */
	public void setParent(StartRelatedTableTreeNode parent) {
		this.parent = parent;
	}	
	
}
