package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.StartRelatedTableTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TableTreeNode used with the TableTreeViewer
 *
 */
public class FileDataStoreTableTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	/**
	 * getChildren returns this list itself, so callers that change it change the node.
	 */
	private List<FileDataStoreTableTreeNode> children = new ArrayList<FileDataStoreTableTreeNode>();
	private FileDataStoreTableTreeNode parent;

	/**
	 * 
	 * @return the children
	 */
	public List<FileDataStoreTableTreeNode> getChildren() {
		return children;
	}

	/**
	 * 
	 * @param child
	 *            the child
	 */
	public void addChild(final FileDataStoreTableTreeNode child) {
		// Does not set the child's parent; call setParent separately.
		this.children.add(child);
	}

	/**
	 * 
	 * @param child
	 *            the child
	 */
	public void removeChild(final StartRelatedTableTreeNode child) {
		this.children.remove(child);
	}

	/**
	 * 
	 * @return the parent
	 */
	public FileDataStoreTableTreeNode getParent() {
		return parent;
	}

	/**
	 * 
	 * @param parent
	 *            the parent
	 */
	public void setParent(final FileDataStoreTableTreeNode parent) {
		this.parent = parent;
	}

}
