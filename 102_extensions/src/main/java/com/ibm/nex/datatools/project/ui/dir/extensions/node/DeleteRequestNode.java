package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A delete request stored in a directory.
 */
public class DeleteRequestNode extends AbstractRequestNode {

	public DeleteRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
