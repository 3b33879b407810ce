package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * An archive request stored in a directory.
 */
public class ArchiveRequestNode extends AbstractRequestNode {

	public ArchiveRequestNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
