/*
 * String-valued tree node whose name is its object: the text is stored as the object, and getName
 * and setName read and write it.
 */
package com.ibm.nex.core.ui.tree;

public class StringTreeNode extends AbstractTreeNode<String> {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	public StringTreeNode(TableTreeRootNode parent, String text) {
		super(String.class, parent, text, text);
	}

	@Override
	public String getName() {
		return super.getObject();
	}

	@Override
	public void setName(String name) {
		super.setObject(name);
	}
}
