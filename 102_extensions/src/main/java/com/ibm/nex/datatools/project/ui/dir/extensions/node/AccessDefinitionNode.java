package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * An access definition stored in a directory.
 */
public class AccessDefinitionNode extends AbstractObjectNode {

	public AccessDefinitionNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
