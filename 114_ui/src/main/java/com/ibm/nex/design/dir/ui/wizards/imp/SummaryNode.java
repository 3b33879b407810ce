package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This class is used to create a summary tree viewer.
 */
public class SummaryNode {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";
	private String text;
	private SummaryNode parent;
	private SQLObject object;
	private SummaryStatus status;
	/**
	 * addChild does not set the child's parent, so a child must be built with this node as its
	 * parent for getParent to agree with the tree.
	 */
	private List<SummaryNode> children = new ArrayList<SummaryNode>();

	/**
	 * Creates an instance and initializes its text.
	 * 
	 * @param text
	 */
	public SummaryNode(String text) {
		// A text-only node leaves parent, object and status null, so callers must not expect an
		// object or status from it.
		this.text = text;
	}

	/**
	 * Creates an instance and initializes its parent, object, and status.
	 * 
	 * @param parent
	 *            The node's parent
	 * @param object
	 *            The object for which a summary is being generated
	 * @param status
	 *            The status of the object
	 */
	public SummaryNode(SummaryNode parent, SQLObject object,
			SummaryStatus status) {
		this.parent = parent;
		this.object = object;
		this.status = status;
	}

	/**
	 * Returns the node's text.
	 * 
	 * @return the node's text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Returns the node's parent if there is one; otherwise null.
	 * 
	 * @return the node's parent if there is one; otherwise null
	 */
	public SummaryNode getParent() {
		return parent;
	}

	/**
	 * Returns the node's object.
	 * 
	 * @return the node's object
	 */
	public SQLObject getObject() {
		return object;
	}

	/**
	 * Returns the node's status.
	 * 
	 * @return the node's status
	 */
	public SummaryStatus getStatus() {
		return status;
	}

	/**
	 * Returns whether there are any descendants of this node that are present
	 * but different.
	 * 
	 * @return whether there are any descendants of this node that are present
	 *         but different
	 */
	public boolean hasPresentDifferentDescendant() {
		// Depth-first search that stops at the first PRESENT_DIFFERENT descendant; this node's own
		// status is not checked, and a leaf returns false.
		for (SummaryNode child : children) {
			if (child.getStatus() == SummaryStatus.PRESENT_DIFFERENT) {
				return true;
			} else if (child.hasPresentDifferentDescendant()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns whether the node has children.
	 * 
	 * @return whether the node has children
	 */
	public boolean hasChildren() {
		if (children.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the node's children.
	 * 
	 * @return the node's children
	 */
	public Object[] getChildren() {
		// Returns a new array on each call, so callers cannot change the children list through it.
		return children.toArray();
	}

	/**
	 * Adds a child to the node.
	 * 
	 * @param child
	 *            The child to add
	 */
	public void addChild(SummaryNode child) {
		children.add(child);
	}

}
