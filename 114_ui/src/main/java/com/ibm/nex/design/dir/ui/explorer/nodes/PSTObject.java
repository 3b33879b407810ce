package com.ibm.nex.design.dir.ui.explorer.nodes;

/**
 * An object of the directory that the design directory does not hold yet, known by its
 * identifier, name and object type.
 */
public class PSTObject {

	private String objectId;

	private String objectName;

	/**
	 * Not set by the constructor, so it stays null until setObjectType is called.
	 */
	private String objectType;

	public PSTObject(String objectId, String objectName) {
		this.objectId = objectId;
		this.objectName = objectName;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
}
