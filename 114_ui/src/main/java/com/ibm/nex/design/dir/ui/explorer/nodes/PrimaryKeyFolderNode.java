/*
 * A virtual folder node labelled by its folder's name, with no display type. It uses the primary
 * key image that each key node also uses, so the folder and the keys under it share one icon.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.PrimaryKeyFolder;

/**
 * The node of the folder of the primary keys that the directory holds.
 */
public class PrimaryKeyFolderNode extends AbstractDesignDirectoryVirtualFolderNode<PrimaryKeyFolder> {

	public PrimaryKeyFolderNode(Object parent, PrimaryKeyFolder folder) {
		super(PrimaryKeyFolder.class, parent, folder);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.PRIMARYKEY);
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
