package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TableTreeNode used with the TableTreeViewer
 *
 */
public class FolderAccessDefinitionTableTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	/**
	 * Held per node and not taken from the parent; each node needs it set explicitly.
	 */
	private DesignDirectoryEntityService persistenceManager;
	/**
	 * List of children nodes.
	 */
	protected List<FolderAccessDefinitionTableTreeNode> children = new ArrayList<FolderAccessDefinitionTableTreeNode>();
	
	/**
	 * Parent node.
	 */
	protected FolderAccessDefinitionTableTreeNode parent;

	/**
	 * Gets the children node of this parent node
	 * @return The list of children nodes
	 */
	public List<FolderAccessDefinitionTableTreeNode> getChildren() {
		// Returns the live list, so changes made by callers affect this node.
		return children;
	}

	/**
	 * Adds the child node to this parent node
	 * @param child The child node
	 */
	public void addChild(final FolderAccessDefinitionTableTreeNode child) {
		// Does not set the child's parent; call setParent separately.
		this.children.add(child);
	}

	/**
	 * Removes the child node from this parent node
	 * @param child The child node
	 */
	public void removeChild(final FolderAccessDefinitionTableTreeNode child) {
		this.children.remove(child);
	}

	/**
	 * 
	 * @return the parent
	 */
	public FolderAccessDefinitionTableTreeNode getParent() {
		return parent;
	}

	/**
	 * 
	 * @param parent
	 *            the parent
	 */
	public void setParent(final FolderAccessDefinitionTableTreeNode parent) {
		this.parent = parent;
	}

	/**
	 * Sets the list of children nodes
	 * @param children The list of children nodes
	 */
	public void setChildren(List<FolderAccessDefinitionTableTreeNode> children) {
		// Keeps the caller's list by reference, so later addChild calls change that list. A null
		// list makes getChildren return null and addChild throw.
		this.children = children;
	}

	/**
	 * Sets the persistence manager
	 * @param persistenceManager The persistence manager
	 */
	public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	/**
	 * Gets the persistence manager
	 * @return The persistence manager
	 */
	public DesignDirectoryEntityService getPersistenceManager() {
		return persistenceManager;
	}
}
