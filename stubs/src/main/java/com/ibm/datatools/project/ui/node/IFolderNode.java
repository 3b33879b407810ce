/*
 * Stand-in for com.ibm.datatools.project.ui.node.IFolderNode
 * (a folder node of the data project explorer tree), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

public interface IFolderNode extends INode {
}
