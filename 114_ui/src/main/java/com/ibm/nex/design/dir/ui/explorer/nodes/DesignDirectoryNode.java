package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A node of the design directory explorer tree: it wraps one element and knows its parent.
 *
 * @param <T> the type of the element that the node represents
 */
public interface DesignDirectoryNode<T> {

	T getElement();

	Class<T> getType();

	Object getParent();

	void setParent(Object parent);

	List<Object> getChildren();

	String getText();

	Image getImage();

	/**
	 * Returns the type of the node as shown to the user, or <code>null</code> if none is shown.
	 */
	String getDisplayType();
}
