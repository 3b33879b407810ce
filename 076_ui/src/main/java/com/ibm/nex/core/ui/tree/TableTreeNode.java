/*
 * Tree node that carries a typed object of class E and a link to its parent node.
 */
package com.ibm.nex.core.ui.tree;

public interface TableTreeNode<E> extends TableTreeRootNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";
	
	public Class<E> getType();

	public E getObject();

	public void setObject(E object);

	public TableTreeRootNode getParent();
	
	public void setParent(TableTreeRootNode parent);
}
