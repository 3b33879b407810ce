package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The last node of the tree, which, when selected, adds a directory project.
 */
public class CreateProjectDirectoryNode extends AbstractOptimDirectoryNode {

	public CreateProjectDirectoryNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
