package com.ibm.nex.design.dir.ui.explorer.actions;

/**
 * A design directory entity on the clipboard: its type code ({@link DesignDirectoryEntityTypeConstant})
 * and its id.
 */
public class DesignDirectoryEntityTransferData {

	private int entityType;

	private String entityId;

	/**
	 * The type should be one of the DesignDirectoryEntityTypeConstant codes. Neither the type nor
	 * the id is checked here.
	 */
	public DesignDirectoryEntityTransferData(int entityType, String entityId) {
		this.entityType = entityType;
		this.entityId = entityId;
	}

	public int getEntityType() {
		return entityType;
	}

	public String getEntityId() {
		return entityId;
	}
}
