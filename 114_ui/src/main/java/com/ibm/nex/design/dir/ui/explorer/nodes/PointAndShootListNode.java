/*
 * Shows one point and shoot list, labelled by its name, with no display type. It uses the same
 * point and shoot image as the folder node that lists such lists, so list and folder look alike in
 * the tree.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.ui.ImageDescription;

/**
 * The node of a point and shoot list of a table.
 */
public class PointAndShootListNode extends AllSolutionsNode<PointAndShootList> {

	public PointAndShootListNode(Object parent, PointAndShootList pointAndShootList) {
		super(PointAndShootList.class, parent, pointAndShootList);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.POINT_AND_SHOOT);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}
}
