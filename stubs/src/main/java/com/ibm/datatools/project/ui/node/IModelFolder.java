/*
 * Stand-in for com.ibm.datatools.project.ui.node.IModelFolder
 * (the folder node that holds model files), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

public interface IModelFolder extends IFolderNode {
}
