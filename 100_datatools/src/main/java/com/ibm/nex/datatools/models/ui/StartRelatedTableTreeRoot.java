/*
 * Marks the top of the start and related table tree and adds no state.
 */
package com.ibm.nex.datatools.models.ui;

public class StartRelatedTableTreeRoot extends StartRelatedTableTreeNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public StartRelatedTableTreeRoot() {
	}
}
