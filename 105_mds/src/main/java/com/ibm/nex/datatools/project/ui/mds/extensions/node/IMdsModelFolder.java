/*
 * Folder node in the explorer tree whose parent can be changed after construction through
 * setParent.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IMdsModelFolder extends IFolderNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	public void setParent(Object parent);
}
