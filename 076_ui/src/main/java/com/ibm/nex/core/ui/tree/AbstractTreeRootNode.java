/*
 * Base of the tree nodes that have a name, an optional image and a mutable list of child nodes.
 * The fields have plain getters and setters.
 */
package com.ibm.nex.core.ui.tree;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A named tree node with an image and child nodes.
 */
public abstract class AbstractTreeRootNode implements TableTreeRootNode {

	private String name;

	private Image image;

	/**
	 * Starts empty. getChildren returns this list itself, so callers add or remove children
	 * directly, and setChildren replaces the list rather than copying it.
	 */
	protected List<TableTreeRootNode> children = new ArrayList<TableTreeRootNode>();

	public AbstractTreeRootNode(String name) {
		this.name = name;
	}

	public AbstractTreeRootNode(String name, Image image) {
		this.name = name;
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public List<TableTreeRootNode> getChildren() {
		return children;
	}

	public void setChildren(List<TableTreeRootNode> children) {
		this.children = children;
	}
}
