package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The primary key of a table, stored in a directory.
 */
public class PrimaryKeyNode extends AbstractObjectNode {

	public PrimaryKeyNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
