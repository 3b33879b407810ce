/*
 * Mutable tree node holding display text, a parent link and an array of children. The setters and
 * the three-argument constructor never link the other side of the relation. Callers must therefore
 * set each child's parent themselves.
 */
package com.ibm.nex.ois.lic.ui.preferences.node;

public abstract class AbstractLicenseNode {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	private String text;
	private AbstractLicenseNode parent;
	/**
	 * Null until set when the node is built with the text-only constructor, so code walking the
	 * tree must check for null.
	 */
	private AbstractLicenseNode[] children;
	
	public AbstractLicenseNode(final String text) {
		this.text = text;
	}
	
	/**
	 * Keeps the given array itself, not a copy, and does not set each child's parent.
	 */
	public AbstractLicenseNode(final String text, final AbstractLicenseNode parent, final AbstractLicenseNode[] children) {
		this.text = text;
		this.parent = parent;
		this.children = children;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(final String text) {
		this.text = text;
	}
	
	public AbstractLicenseNode getParent() {
		return parent;
	}

	public void setParent(final AbstractLicenseNode parent) {
		this.parent = parent;
	}

	public AbstractLicenseNode[] getChildren() {
		return children;
	}

	public void setChildren(final AbstractLicenseNode[] children) {
		this.children = children;
	}
}
