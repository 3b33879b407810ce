/*
 * Builds OIMModel nodes for workspace resources and places them under a folder node; the single
 * shared instance is reached through INSTANCE because the constructor is private.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

import org.eclipse.core.resources.IResource;

public class OIMModelFactory  {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	public static OIMModelFactory INSTANCE = new OIMModelFactory();

	private OIMModelFactory() {
		super();
	}


	public OIMModel makeModel(IResource resource, IFolderNode parent) {
		OIMModel modelElement = null;


		// Each call creates a fresh model, so two calls for one resource give two distinct nodes.
		modelElement = new OIMModel();
		modelElement.setResource(resource);
		modelElement.setParent(parent);

		return modelElement;
	}


}
