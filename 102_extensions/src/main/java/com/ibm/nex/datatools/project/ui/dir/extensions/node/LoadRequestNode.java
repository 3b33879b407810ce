package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A load request stored in a directory.
 */
public class LoadRequestNode extends AbstractRequestNode {

	public LoadRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
