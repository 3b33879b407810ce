package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;

/**
 * This folder is used to hold Primary Keys.
 * 
 *
 */
public class PrimaryKeyFolder extends AbstractDesignDirectoryVirtualFolder<OptimPrimaryKey> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	/**
	 * Constructor which takes the display name of this folder.
	 * 
	 * @param displayName - the display name of this folder.
	 */
	public PrimaryKeyFolder(String displayName) {
		// Passes the primary key entity class to the base folder along with the name.
		super(displayName, OptimPrimaryKey.class);
	}
}
