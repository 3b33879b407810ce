package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The folder of the objects of one table.
 */
public class TableNode extends AbstractOptimDirectoryNode {

	public TableNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

}
