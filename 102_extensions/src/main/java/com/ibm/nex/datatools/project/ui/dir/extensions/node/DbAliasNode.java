package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A DB alias of a directory, or the folder of the objects under one.
 */
public class DbAliasNode extends AbstractOptimDirectoryNode {

	public DbAliasNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
