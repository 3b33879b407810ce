/*
 * Two-valued direction, previous or next, carrying no other state.
 */
package com.ibm.nex.core.ui;

public enum Direction {

	PREVIOUS,
	NEXT
}
