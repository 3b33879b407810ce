package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A restore request stored in a directory.
 */
public class RestoreRequestNode extends AbstractRequestNode {

	public RestoreRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
