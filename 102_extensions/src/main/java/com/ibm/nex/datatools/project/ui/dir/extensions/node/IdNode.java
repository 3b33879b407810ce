package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The folder of the objects of one identifier (group or object id).
 */
public class IdNode extends AbstractOptimDirectoryNode {

	public IdNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
