package com.ibm.nex.ois.resources.ui;

/**
 * The platform a request runs on: the distributed platforms or z/OS.
 */
public enum OSPlatformType {
	/**
	 * Each constant has its own radio button on OSPlatformSelectionPage.
	 */
	DISTRIBUTED, ZOS
}
