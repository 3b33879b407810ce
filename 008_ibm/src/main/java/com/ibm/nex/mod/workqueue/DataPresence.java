/*
 * Three-level setting with the values optional, warn and mandatory.
 */
package com.ibm.nex.mod.workqueue;

public enum DataPresence {
	optional,
	warn,
	mandatory
}
