/*
 * Virtual tree folder that groups a design project's JCL files, with the project as its parent.
 * hasChild tests membership by equals on the file, which lets a removed file be traced back to its
 * folder.
 */
package com.ibm.nex.datatools.project.ui.jcl.extensions.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;

import org.eclipse.core.resources.IFile;

public class JCLFolderNode extends VirtualFolderNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public JCLFolderNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	@Override
	public String getGroupID() {
		return null;
	}
	
	public boolean hasChild(IFile file) {
		return this.getChildren().contains(file);
	}

}
