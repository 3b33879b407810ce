package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.RelationshipFolder;

/**
 * The folder of the relationships that the directory holds itself, under a directory connection.
 */
public class OptimRelationshipFolderNode extends RelationshipFolderNode {

	/**
	 * Behaves exactly like RelationshipFolderNode; only its type differs.
	 */
	public OptimRelationshipFolderNode(Object parent, RelationshipFolder folder) {
		super(parent, folder);
	}
}
