/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode
 * (a folder node of the data project explorer that holds its children in a list), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.List;

import com.ibm.datatools.project.ui.node.IFolderNode;

public abstract class VirtualFolderNode implements IFolderNode {

	private final String name;

	private final String displayName;

	private final Object parent;

	private final List children = new ArrayList();

	public VirtualFolderNode(String name, String displayName, Object parent) {
		this.name = name;
		this.displayName = displayName;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Object getParent() {
		return parent;
	}

	public List getChildren() {
		return children;
	}

	public Object[] getChildrenArray() {
		return children.toArray();
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public void addChildren(Object child) {
		if (!children.contains(child)) {
			children.add(child);
		}
	}

	/** Adds the children of the list, each once. */
	public void addChildren(List children) {
		for (Object child : children) {
			addChildren(child);
		}
	}

	public void removeChildren(Object child) {
		children.remove(child);
	}

	public void removeAllChildren() {
		children.clear();
	}

	public abstract String getGroupID();

	@Override
	public String toString() {
		return displayName;
	}
}
