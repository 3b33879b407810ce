/*
 * Holds one SQL object and whether it passed validation, as a tree node read by
 * ValidationContentProvider, ValidationLabelProvider and ValidationLabelDecorator. The parent is
 * fixed at construction while addChild only appends, so callers must link both directions
 * themselves.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ValidationNode {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

	private ValidationNode parent;
	private SQLObject object;
	private boolean success;
	private List<ValidationNode> children = new ArrayList<ValidationNode>();

	public ValidationNode(ValidationNode parent, SQLObject object,
			boolean success) {
		this.parent = parent;
		this.object = object;
		this.success = success;

	}

	public ValidationNode getParent() {
		return parent;
	}

	public SQLObject getObject() {
		return object;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean hasChildren() {
		if (children.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Depth-first search that stops at the first failed node; this node's own flag is not checked,
	 * and a leaf returns false.
	 */
	public boolean hasUnsuccessfulDescendant() {
		for (ValidationNode child : children) {
			if (!child.isSuccess()) {
				return true;
			} else if (child.hasUnsuccessfulDescendant()) {
				return true;
			}
		}
		return false;
	}

	public Object[] getChildren() {
		return children.toArray();
	}

	public void addChild(ValidationNode child) {
		children.add(child);
	}

}
