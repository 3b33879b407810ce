package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * This class creates a virtual action that will allow the user to create a new
 * repository.
 * 
 * 
 */
public class CreateDesignDirectoryVirtualAction extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates a new instance of this class.
	 */
	public CreateDesignDirectoryVirtualAction() {
		// The label is a localized prompt, so this node reads as an action to create a repository
		// rather than as a data folder.
		super(Messages.CreateNewDesignDirectoryPrompt);
	}

}
