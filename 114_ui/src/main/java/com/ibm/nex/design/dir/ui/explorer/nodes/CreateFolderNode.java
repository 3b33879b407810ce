package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.CreateFolderVirtualAction;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * The Class CreateFolderNode.
 */
public class CreateFolderNode extends AllSolutionsNode<CreateFolderVirtualAction> {
	
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Create the CreateFolderNode.
	 * 
	 * @param parent the parent object
	 * @param createFolderAction the model element
	 */
	public CreateFolderNode(Object parent, CreateFolderVirtualAction createFolderAction) {
		super(CreateFolderVirtualAction.class, parent, createFolderAction);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getImage()
	 */
	@Override
	public Image getImage() {
		// Uses the workbench's shared folder icon rather than an ImageDescription, so a running
		// workbench is required.
		return PlatformUI.getWorkbench().getSharedImages().getImage(org.eclipse.ui.ISharedImages.IMG_OBJ_FOLDER);
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getText()
	 */
	@Override
	public String getText() {
		// The label is the virtual action's name, so the action must be non-null.
		return getElement().getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		// Null means this action node shows no type label.
		return null;
	}

}
