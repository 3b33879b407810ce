package com.ibm.nex.datatools.project.ui.svc.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

/**
 * Defines an interface for any folder under Service.
 * 
 */
public interface IServiceFolder extends IFolderNode {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Set root as the parent.
	 * 
	 * @param root
	 */
	public void setParent(Object root);
}
