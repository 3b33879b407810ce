package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * This class creates a virtual action that will allow the user to create a new
 * folder.
 * 
 * 
 */
public class CreateFolderVirtualAction extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates a new instance of this class.
	 */
	public CreateFolderVirtualAction() {
		// The label is a localized prompt, so the tree node reads as an action to create a folder.
		super(Messages.CreateNewFolderPrompt);
	}

}
