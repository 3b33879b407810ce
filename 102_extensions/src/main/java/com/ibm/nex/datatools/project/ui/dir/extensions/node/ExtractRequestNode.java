package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * An extract request stored in a directory.
 */
public class ExtractRequestNode extends AbstractRequestNode {

	public ExtractRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
