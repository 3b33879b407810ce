package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The folder of the objects of one creator or user id.
 */
public class CreatorIdNode extends AbstractOptimDirectoryNode {

	public CreatorIdNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
