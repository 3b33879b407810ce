package com.ibm.nex.core.rest.workorder.json;

/**
 * Who is told about a work order: the group of users, kept as the work order's JSON content.
 */
public class NotificationInformation {

	/**
	 * Null until set.
	 */
	private String groupId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
