/*
 * Stand-in for com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder
 * (the explorer folder of the diagrams of a model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IDiagramFolder extends IFolderNode {
}
