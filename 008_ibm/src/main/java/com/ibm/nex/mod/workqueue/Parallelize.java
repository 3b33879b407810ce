/*
 * Four levels, NONE through HIGH, stored as a work item's parallel setting.
 */
package com.ibm.nex.mod.workqueue;

public enum Parallelize {
	NONE,
	LOW,
	MEDIUM,
	HIGH
}
