package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A column map stored in a directory.
 */
public class ColumnMapNode extends AbstractObjectNode {

	public ColumnMapNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
