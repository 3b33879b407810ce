package com.ibm.nex.xca.client.agent;

/**
 * The possible agent operating systems.
 *
 */
public enum OperatingSystem {
	
	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	WINDOWS,
	SUN,
	HPIX,
	HPUX,
	AIX,
	REDHAT_LINUX,
	SUSE_LINUX,
	ZOS,
	Z_LINUX	
}
