/*
 * Tree node that wraps one domain object of type E together with its declared class and a parent
 * link, built on the root-node base that holds the name, image and children field. getChildren
 * hands back that inherited field as is, without building anything.
 */
package com.ibm.nex.core.ui.tree;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractTreeNode<E> extends AbstractTreeRootNode implements TableTreeNode<E>{
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	private Class<E> type;
	private E object;
	private TableTreeRootNode parent;
	
	public AbstractTreeNode(Class<E> type, TableTreeRootNode parent, String name, E object) {
		
		super(name);
		
		this.type = type;
		this.parent = parent;
		this.object = object;
		
	}
	
	/**
	 * Takes an image instead of a parent, so the parent stays null until setParent is called.
	 */
	public AbstractTreeNode(Class<E> type, String name, E object, Image image) {
		
		super(name, image);
		
		this.type = type;
		this.object = object;
		
	}
	
	@Override
	public List<TableTreeRootNode> getChildren() {
		return children;
	}

	@Override
	public E getObject() {
		return object;
	}

	@Override
	public TableTreeRootNode getParent() {
		return parent;
	}

	@Override
	public Class<E> getType() {
		return type;
	}
	
	@Override
	public void setObject(E object) {
		this.object = object;
		
	}

	@Override
	public void setParent(TableTreeRootNode parent) {
		this.parent = parent;
	}
	
}
