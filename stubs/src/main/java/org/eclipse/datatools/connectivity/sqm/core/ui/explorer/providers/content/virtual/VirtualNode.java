/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode
 * (a node of the SQL model explorer that holds its children in a list), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

import com.ibm.datatools.project.ui.node.INode;

public abstract class VirtualNode extends PlatformObject implements IVirtualNode {

	private final String name;

	private final String displayName;

	private final Object parent;

	private final List<Object> children = new ArrayList<Object>();

	/**
	 * A node made under a parent node is one of the parent's children.
	 */
	public VirtualNode(String name, String displayName, Object parent) {
		this.name = name;
		this.displayName = displayName;
		this.parent = parent;
		if (parent instanceof IVirtualNode) {
			((IVirtualNode) parent).addChildren(this);
		} else if (parent instanceof INode) {
			((INode) parent).addChildren(this);
		}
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

	public List<Object> getChildren() {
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

	public void removeChildren(Object child) {
		children.remove(child);
	}

	public abstract String getGroupID();

	@Override
	public String toString() {
		return getDisplayName();
	}
}
