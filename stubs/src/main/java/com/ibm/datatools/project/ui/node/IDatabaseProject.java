/*
 * Stand-in for com.ibm.datatools.project.ui.node.IDatabaseProject
 * (the explorer node of a data project), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IProject;

public interface IDatabaseProject extends INode {

	IProject getProject();
}
