/*
 * Table row with per-column accessors, where each column index has its own text, image, tooltip
 * and foreground colour, plus one name for the row.
 */
package com.ibm.nex.core.ui.tree;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public interface TableNode<E> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2012";
	
	public String getName();

	public void setName(String name);

	public Image getImage(int columnIndex);

	public void setImage(Image image, int columnIndex);
	
	public String getText(int columnIndex);
	
	public String getToolTipsString(int columnIndex);
	
	public Color getForeground(int columnIndex);

}
