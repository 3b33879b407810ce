/*
 * Wraps a parent and a fixed array of elements for a tree viewer, with subclasses choosing the
 * element type.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.List;

public abstract class VirtualNode<E> {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

	private Object parent;
	private Object[] children;

	public VirtualNode(Object parent, List<E> elements) {
		this.parent = parent;
		// Copied once, so later list changes are not seen.
		this.children = elements.toArray();
	}

	public Object getParent() {
		return parent;
	}

	public boolean hasChildren() {
		if (children == null || children.length <= 0) {
			return false;
		}
		return true;
	}

	public Object[] getChildren() {
		return children;
	}

}
