package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * An insert request stored in a directory.
 */
public class InsertRequestNode extends AbstractRequestNode {

	public InsertRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
