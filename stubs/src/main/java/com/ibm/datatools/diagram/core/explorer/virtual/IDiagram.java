/*
 * Stand-in for com.ibm.datatools.diagram.core.explorer.virtual.IDiagram
 * (the explorer node of a diagram), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

import org.eclipse.gmf.runtime.notation.Diagram;

import com.ibm.datatools.project.ui.node.INode;

public interface IDiagram extends INode {

	Diagram getDiagram();
}
