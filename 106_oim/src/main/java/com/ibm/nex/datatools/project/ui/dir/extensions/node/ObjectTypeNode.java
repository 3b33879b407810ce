package com.ibm.nex.datatools.project.ui.dir.extensions.node;

import com.ibm.nex.ois.repository.ObjectType;

/**
 * The folder of a directory node that holds the directory objects of one type.
 */
public class ObjectTypeNode extends AbstractOptimDirectoryNode {

	private ObjectType objectType;

	public ObjectTypeNode(ObjectType objectType, String displayName, Object parent) {
		// The node name is the enum constant's name. A null object type fails here.
		super(objectType.name(), displayName, parent);
		this.objectType = objectType;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

}
