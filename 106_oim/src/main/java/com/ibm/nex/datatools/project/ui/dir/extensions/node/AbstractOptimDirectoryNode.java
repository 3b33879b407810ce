package com.ibm.nex.datatools.project.ui.dir.extensions.node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the directory project tree: it has a name, a name to show, a parent (another node or,
 * for a project node, the workspace root) and the children added to it.
 */
public abstract class AbstractOptimDirectoryNode {

	private String name;

	private String displayName;

	private Object parent;

	/**
	 * Every access to this list holds the list's own lock, so adding, clearing and reading never
	 * overlap.
	 */
	private List<AbstractOptimDirectoryNode> children = new ArrayList<AbstractOptimDirectoryNode>();

	public AbstractOptimDirectoryNode(String name, String displayName, Object parent) {
		this.name = name;
		this.displayName = displayName;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the name to show, which is the name when no other was given.
	 */
	public String getDisplayName() {
		return displayName != null ? displayName : name;
	}

	public Object getParent() {
		return parent;
	}

	/**
	 * Returns the nearest ancestor of the given type, or <code>null</code> if there is none.
	 */
	public <T> T getAncestor(Class<T> type) {
		// The walk starts at the parent, so a node is never its own ancestor. It stops at the
		// first parent that is not a node, such as the workspace root, after testing that parent
		// against the type.
		Object ancestor = parent;
		while (ancestor != null) {
			if (type.isInstance(ancestor))
				return type.cast(ancestor);
			if (!(ancestor instanceof AbstractOptimDirectoryNode))
				return null;
			ancestor = ((AbstractOptimDirectoryNode) ancestor).getParent();
		}
		return null;
	}

	public Object[] getChildren() {
		synchronized (children) {
			// Returns a copy, so callers can iterate it while children are added or cleared.
			return children.toArray();
		}
	}

	public boolean hasChildren() {
		synchronized (children) {
			return !children.isEmpty();
		}
	}

	public void addChild(AbstractOptimDirectoryNode child) {
		synchronized (children) {
			children.add(child);
		}
	}

	public void removeAllChildren() {
		synchronized (children) {
			children.clear();
		}
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

}
