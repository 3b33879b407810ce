package com.ibm.nex.manager.serviceset.entity;

/**
 * <pre>
 * <code>ServiceGroup</code> - represents a Service Group. This class will be the
 * external object for which the manager will get and set to
 * </pre>
 * 
 * 
 */
public class ServiceGroup {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	// This is the unique identifier for a group
	private String setId;

	// The name of the group
	private String groupName;

	private String groupDescription;

	private String groupVersion;

	/**
	 * Decides whether the group halts after a failing service; it defaults to false when the
	 * no-argument constructor is used.
	 */
	private boolean isStopOnFailure;

	/**
	 * Holds a single identifier for the list of services in the group, not the services
	 * themselves.
	 */
	private String serviceListId;
	private String folderId;

	/**
	 * Leaves every field null or false so a caller can fill the group through its setters.
	 */
	public ServiceGroup() {
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	/**
	 * Explicitly passes in all the fields that need to be saved in the DB
	 * 
	 * @param setId
	 *            - the unique identifier for the group
	 * @param groupName
	 *            - the name of the group
	 * @param groupVersion
	 *            - the version
	 * @param isStopOnFailure
	 *            - a boolean to determine if the group should not continue if
	 *            an error has occurred in the current service
	 * @param serviceListId
	 *            - the services in the Group
	 * @param folderId
	 *            - the folder id
	 */
	public ServiceGroup(String setId, String groupName, String groupVersion,
			boolean isStopOnFailure, String serviceListId, String folderId) {
		// The description is not among the constructor arguments and stays null until
		// setGroupDescription is called.
		this.setId = setId;
		this.groupName = groupName;
		this.groupVersion = groupVersion;
		this.isStopOnFailure = isStopOnFailure;
		this.serviceListId = serviceListId;
		this.folderId = folderId;

	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupVersion() {
		return groupVersion;
	}

	public boolean isStopOnFailure() {
		return isStopOnFailure;
	}

	public String getServiceListId() {
		return serviceListId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	public void setGroupVersion(String groupVersion) {
		this.groupVersion = groupVersion;
	}

	public void setStopOnFailure(boolean isStopOnFailure) {
		this.isStopOnFailure = isStopOnFailure;
	}

	public void setServiceListId(String serviceListId) {
		this.serviceListId = serviceListId;
	}

	/**
	 * @return - the folder id
	 */
	public String getFolderId() {
		return folderId;
	}

	/**
	 * @param folderId the folder id
	 */
	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}
}
