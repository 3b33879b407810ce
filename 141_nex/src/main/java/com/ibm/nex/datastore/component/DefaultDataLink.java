/*
 * Holds the two ends of a link and its linkage strings. The setters only store values, so the link
 * must also be added through the nodes' addChild and addParent for a walk of the graph to reach
 * it.
 */
package com.ibm.nex.datastore.component;

/**
 * A data link holding its two nodes and the key item names that join them.
 */
public class DefaultDataLink<N, K> implements DataLink<N, K> {

	private DataNode<N, K> parent;

	private DataNode<N, K> child;

	private String parentLinkage;

	private String childLinkage;

	public DataNode<N, K> getParent() {
		return parent;
	}

	public void setParent(DataNode<N, K> parent) {
		this.parent = parent;
	}

	public DataNode<N, K> getChild() {
		return child;
	}

	public void setChild(DataNode<N, K> child) {
		this.child = child;
	}

	public String getParentLinkage() {
		return parentLinkage;
	}

	public void setParentLinkage(String parentLinkage) {
		this.parentLinkage = parentLinkage;
	}

	public String getChildLinkage() {
		return childLinkage;
	}

	public void setChildLinkage(String childLinkage) {
		this.childLinkage = childLinkage;
	}
}
