/*
 * Singleton factory for IMdsModel nodes: the private constructor keeps INSTANCE as the only
 * instance, and makeMdsModel, given a resource and a parent folder, returns null.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

import org.eclipse.core.resources.IResource;

public class MdsModelFactory {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	public static final MdsModelFactory INSTANCE = new MdsModelFactory();
	
	private MdsModelFactory() {		
	}
	
	public IMdsModel makeMdsModel(IResource resource, IFolderNode parent) {
		return null;
	}

}
