package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A compare request stored in a directory.
 */
public class CompareRequestNode extends AbstractRequestNode {

	public CompareRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
