package com.ibm.nex.mod.workqueue;

/**
 * The enumeration of "yes" or "no".
 *
 */
public enum YesOrNo {
	/**
	 * The constant names are lower case and appear as written wherever the enum is serialized by
	 * name.
	 */
	yes, no
}
