/*
 * A virtual folder node labelled by its folder's name, with the generic folder icon and no display
 * type. OptimRelationshipFolderNode extends it without overriding anything, so both kinds look the
 * same in the tree.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.RelationshipFolder;

/**
 * The node of the folder of relationships.
 */
public class RelationshipFolderNode extends AbstractDesignDirectoryVirtualFolderNode<RelationshipFolder> {

	public RelationshipFolderNode(Object parent, RelationshipFolder folder) {
		super(RelationshipFolder.class, parent, folder);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/folder.gif"); //$NON-NLS-1$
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
