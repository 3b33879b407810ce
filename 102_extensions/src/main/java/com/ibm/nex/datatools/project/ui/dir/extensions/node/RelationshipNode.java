package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A relationship of a table, stored in a directory.
 */
public class RelationshipNode extends AbstractObjectNode {

	public RelationshipNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
