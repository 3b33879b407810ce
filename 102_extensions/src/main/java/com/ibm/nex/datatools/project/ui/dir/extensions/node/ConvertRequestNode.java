package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A convert request stored in a directory.
 */
public class ConvertRequestNode extends AbstractRequestNode {

	public ConvertRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
