package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.CreateDesignDirectoryVirtualAction;

import org.eclipse.swt.graphics.Image;

/**
 * The Class CreateDesignDirectoryNode.
 */
public class CreateDesignDirectoryNode extends AllSolutionsNode<CreateDesignDirectoryVirtualAction> {
	
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Create the CreateDesignDirectoryNode.
	 * 
	 * @param parent the parent object
	 * @param createDesignDirectoryAction the model element
	 */
	public CreateDesignDirectoryNode(Object parent, CreateDesignDirectoryVirtualAction createDesignDirectoryAction) {
		super(CreateDesignDirectoryVirtualAction.class, parent, createDesignDirectoryAction);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getImage()
	 */
	@Override
	public Image getImage() {
		// The directory-connection image marks this entry as the action that creates a design
		// directory.
		return getImage(ImageDescription.DIRECTORYCONNECTION);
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
