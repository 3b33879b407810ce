package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.PointAndShootFolder;

/**
 * The folder of the point and shoot lists of a table, under the table's node.
 */
public class PointAndShootFolderNode extends AbstractDesignDirectoryVirtualFolderNode<PointAndShootFolder> {

	public PointAndShootFolderNode(Object parent, PointAndShootFolder folder) {
		super(PointAndShootFolder.class, parent, folder);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.POINT_AND_SHOOT);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	/**
	 * The list nodes inside this folder use the same POINT_AND_SHOOT image. The display type stays
	 * null here.
	 */
	@Override
	public String getDisplayType() {
		return null;
	}
}
