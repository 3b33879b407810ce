/*
 * Top-level node type; adds nothing beyond FolderAccessDefinitionTableTreeNode's children and
 * parent handling.
 */
package com.ibm.nex.design.dir.ui.wizards;

/**
 * 
 * Root TableTreeNode
 *
 */
public class FolderAccessDefinitionTableTreeRoot extends FolderAccessDefinitionTableTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

}
