package com.ibm.nex.core.entity.config;

/**
 * The kinds of folder: artifact folders and privacy folders.
 */
public enum FolderTypeEnum {

	ARTIFACTS,

	PRIVACY

}
