/*
 * Stand-in for com.ibm.datatools.project.ui.services.IServiceManager
 * (the entry to the data project explorer services), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.services;

import org.eclipse.core.resources.IFile;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;

public interface IServiceManager {

	IServiceManager INSTANCE = new IServiceManager() {
		private final INodeServiceFactory factory = new INodeServiceFactory() {
			public IModel makeModel(IFile file, IFolderNode parent) {
				Model model = new Model();
				model.setResource(file);
				model.setParent(parent);
				if (parent != null) {
					parent.addChildren(model);
				}
				return model;
			}
		};

		public INodeServiceFactory getNodeServiceFactory() {
			return factory;
		}
	};

	INodeServiceFactory getNodeServiceFactory();
}
