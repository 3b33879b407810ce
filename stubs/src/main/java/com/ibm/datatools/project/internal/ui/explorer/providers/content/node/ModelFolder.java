/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ModelFolder
 * (the folder node that holds the model files of a project), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IModelFolder;

public class ModelFolder extends VirtualFolderNode implements IModelFolder {

	public ModelFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return IModelFolder.class.getName();
	}
}
