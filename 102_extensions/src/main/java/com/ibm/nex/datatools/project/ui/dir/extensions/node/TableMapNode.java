package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A table map stored in a directory.
 */
public class TableMapNode extends AbstractObjectNode {

	public TableMapNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
