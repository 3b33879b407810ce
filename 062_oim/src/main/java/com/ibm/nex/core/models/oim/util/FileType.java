package com.ibm.nex.core.models.oim.util;

/**
 * Which file of a request is meant where a request has two, as a convert request has a source
 * and a target file.
 */
public enum FileType {

	/**
	 * The file a convert request reads from.
	 */
	SOURCE,

	/**
	 * The file it writes to.
	 */
	TARGET;

}
