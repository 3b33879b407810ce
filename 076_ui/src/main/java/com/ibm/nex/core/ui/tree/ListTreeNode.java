/*
 * Tree node whose object is a list of T and which also tracks one selected item drawn from that
 * list.
 */
package com.ibm.nex.core.ui.tree;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public class ListTreeNode<T> extends AbstractTreeNode<List<T>> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2011";
	
	private T selectedItem;

	public ListTreeNode(Class<List<T>> type, TableTreeRootNode parent, String name, List<T> object) {
		super(type, parent, name, object);
	}

	public ListTreeNode(Class<List<T>> type, String name, List<T> object, Image image) {
		super(type, name, object, image);
	}

	public T getSelectedItem() {
		return selectedItem;
	}

	/**
	 * The list must already be set, or IllegalStateException is thrown; an item not found by
	 * equals is appended first, so with [a, b] selecting c makes the list [a, b, c].
	 */
	public void setSelectedItem(T selectedItem) {
		if(getObject() == null){
			throw new IllegalStateException("The list tree node must be populated before calling setSelectedItem");
		}
		
		if(getObject().indexOf(selectedItem) == -1){
			getObject().add(selectedItem);
		}
		
		this.selectedItem = selectedItem;
	}

}
