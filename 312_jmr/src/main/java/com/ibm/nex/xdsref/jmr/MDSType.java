package com.ibm.nex.xdsref.jmr;

/**
 * The type of MDS within a Virtualized System.
 */
public enum MDSType {
	/**
	 * This MDSType is Not used and is undefined.
	 */
	UNKTYPE,

	/**
	 * This MDSType is Virtual.
	 */
	VIRTUAL,

	/**
	 * This MDSType is Private.
	 */
	PRIVATE,

	/**
	 * This MDSType is Shared.
	 */
	SHARED
}
