/*
 * Table label provider that fills only the first column, and only for TableTreeNode elements, with
 * the node's image and name; every other column, and any other element such as a plain root node,
 * gets null.
 */
package com.ibm.nex.core.ui.tree;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class StringToListOfStringsTableLabelProvider extends TableTreeNodeLabelProvider implements ITableLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof TableTreeNode && columnIndex == 0) {
			return ((TableTreeNode) element).getImage();
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof TableTreeNode && columnIndex == 0) {
			return ((TableTreeNode) element).getName();
		}
		return null;
	}
}
