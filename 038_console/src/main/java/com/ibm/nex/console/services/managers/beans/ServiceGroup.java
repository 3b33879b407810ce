package com.ibm.nex.console.services.managers.beans;

/**
 * This is a plain holder for a service group. The no-argument constructor leaves every string null
 * and the stop-on-failure flag false.
 */
public class ServiceGroup {
   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private String groupName;
	private String groupVersion;
	/**
	 * This field is a primitive boolean, unlike the Boolean in ServiceSetData, so it is never null
	 * and defaults to false.
	 */
	private boolean isStopOnFailure;
	private String serviceListId;
	
	/**
	 * Constructor for serviceGroup
	 */
	public ServiceGroup() {
		super();
	}

	
	/**
	 * Constructor for service group
	 * @param groupName
	 * @param isStopOnFailure
	 */
	public ServiceGroup(String groupName, String groupVersion, boolean isStopOnFailure,
			String serviceListId) {
		// The arguments are stored exactly as passed, without checks, so null or empty names and
		// versions are accepted.
		super();
		this.groupName = groupName;
		this.groupVersion = groupVersion;
		this.isStopOnFailure = isStopOnFailure;
		this.serviceListId = serviceListId;
	}


	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}
	/**
	 * @return the groupVersion
	 */
	public String getGroupVersion() {
		return groupVersion;
	}


	/**
	 * @return the isStopOnFailure
	 */
	public boolean isStopOnFailure() {
		return isStopOnFailure;
	}
	/**
	 * @return the serviceListId
	 */
	public String getServiceListId() {
		return serviceListId;
	}
	/**
	 * @param groupName the groupName to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	/**
	 * @param groupVersion the groupVersion to set
	 */
	public void setGroupVersion(String groupVersion) {
		this.groupVersion = groupVersion;
	}


	/**
	 * @param isStopOnFailure the isStopOnFailure to set
	 */
	public void setStopOnFailure(boolean isStopOnFailure) {
		this.isStopOnFailure = isStopOnFailure;
	}
	/**
	 * @param serviceListId the serviceListId to set
	 */
	public void setServiceListId(String serviceListId) {
		this.serviceListId = serviceListId;
	}

}
