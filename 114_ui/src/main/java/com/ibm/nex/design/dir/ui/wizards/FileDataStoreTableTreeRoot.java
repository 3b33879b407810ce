/*
 * Top-level node type; adds nothing beyond FileDataStoreTableTreeNode.
 */
package com.ibm.nex.design.dir.ui.wizards;

/**
 * 
 * Root TableTreeNode
 *
 */
public class FileDataStoreTableTreeRoot extends FileDataStoreTableTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

}
