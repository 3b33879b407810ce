package com.ibm.nex.resource.oim;

/**
 * The platform of the definitions an {@link OIMResource} holds: distributed or z/OS.
 */
public enum OIMResourceType {

	/**
	 * This is the only type that loads and saves; ZOS fails both with an IOException.
	 */
	DISTRIBUTED,

	ZOS
}
