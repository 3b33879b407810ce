/*
 * Stand-in for com.ibm.datatools.project.ui.node.INodeServiceFactory
 * (the factory of explorer nodes), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IFile;

public interface INodeServiceFactory {

	IModel makeModel(IFile file, IFolderNode parent);
}
