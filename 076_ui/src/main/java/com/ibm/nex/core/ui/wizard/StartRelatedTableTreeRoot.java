package com.ibm.nex.core.ui.wizard;

/**
 * This node represents the root element of a table tree.
 */
public class StartRelatedTableTreeRoot extends StartRelatedTableTreeNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$


}
