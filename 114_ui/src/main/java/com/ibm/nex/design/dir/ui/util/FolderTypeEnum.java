package com.ibm.nex.design.dir.ui.util;

/**
 * The type of folder holding the artifact 
 * 
 */
public enum FolderTypeEnum {
	
	/**
	 * Folder holding general artifacts.
	 */
	ARTIFACTS,
	
	/**
	 * Folder holding privacy artifacts.
	 */
	PRIVACY

}
