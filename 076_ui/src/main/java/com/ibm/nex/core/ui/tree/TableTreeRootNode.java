/*
 * Minimal tree node contract: a name, an image and a replaceable list of child nodes, whose name
 * and image the label providers display.
 */
package com.ibm.nex.core.ui.tree;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public interface TableTreeRootNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";
	
	public String getName();

	public void setName(String name);

	public Image getImage();

	public void setImage(Image image);

	public List<TableTreeRootNode> getChildren();

	public void setChildren(List<TableTreeRootNode> children);
}
