package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * A request stored in a directory, which can be run by name.
 */
public abstract class AbstractRequestNode extends AbstractObjectNode {

	/**
	 * Passes all three values unchanged to the object node.
	 */
	public AbstractRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
