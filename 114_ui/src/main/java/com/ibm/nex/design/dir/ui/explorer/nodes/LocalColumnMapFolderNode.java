package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.ColumnMapFolder;

/**
 * The folder of the local column maps of a table map, under the table map's node.
 */
public class LocalColumnMapFolderNode extends AbstractDesignDirectoryVirtualFolderNode<ColumnMapFolder> {

	public LocalColumnMapFolderNode(Object parent, ColumnMapFolder folder) {
		super(ColumnMapFolder.class, parent, folder);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/columnMap.gif"); //$NON-NLS-1$
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	/**
	 * No display type is given for this folder; its label comes only from the folder's own name.
	 */
	@Override
	public String getDisplayType() {
		return null;
	}
}
