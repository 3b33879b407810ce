/*
 * Label provider that takes the text and image from the node itself when the element is a
 * TableTreeRootNode, and otherwise falls back to the JFace LabelProvider defaults.
 */
package com.ibm.nex.core.ui.tree;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TableTreeNodeLabelProvider extends LabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	@Override
	public Image getImage(Object element) {
		if (element instanceof TableTreeRootNode) {
			return ((TableTreeRootNode) element).getImage();
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof TableTreeRootNode) {
			return ((TableTreeRootNode) element).getName();
		}
		return super.getText(element);
	}
}
