/*
 * Names the six preserve-options table columns in their display order; each column stores one
 * constant as its data.
 */
package com.ibm.nex.datatools.policy.ui.editors;

public enum PreserveOptionsTableEnum {
	ATTRIBUTE,
	NULLVALUES,
	SPACES,
	ZEROS,
	ZEROLENGTH,
	REGULAREXPRESSION;
}
