/*
 * Shows a RawColumn in the explorer tree, using the attribute icon and the generic column message
 * as its display type.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.graphics.Image;

/**
 * This element node represents raw column
 *
 * 
 */
public class RawColumnNode extends AllSolutionsNode<RawColumn> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";//$NON-NLS-1$

	public RawColumnNode(Object parent, RawColumn column) {
		super(RawColumn.class, parent, column);
	}

	public Image getImage() {
		return super.getImage(ImageDescription.ATTRIBUTE);
	}

	public String getText() {
		// The label is the raw column's name, so the element must be non-null.
		return getElement().getColumnName();
	}

	public String getDisplayType() {
		return Messages.CommonMessage_Column;
	}

}
