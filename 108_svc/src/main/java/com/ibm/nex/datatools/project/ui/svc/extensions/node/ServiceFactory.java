package com.ibm.nex.datatools.project.ui.svc.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceModel;

import org.eclipse.core.resources.IResource;

/**
 * Factory class which creates instances of Service nodes.
 * 
 */
public class ServiceFactory {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The singleton
	 */
	public static final ServiceFactory INSTANCE = new ServiceFactory();

	/**
	 * Creates an instance.
	 */
	private ServiceFactory() {
	}

	/**
	 * Creates and returns a new service node.
	 * 
	 * @param file
	 *            the file backing the new node
	 * @param parent
	 *            the parent of the new node
	 * @return the node
	 */
	public IService makeServiceModel(final IResource file, final IFolderNode parent) {
		// The parent is set before the resource so the node is attached before its file is
		// recorded.
		final IService newService = new ServiceModel();
		newService.setParent(parent);
		newService.setResource(file);
		return newService;
	}
}
