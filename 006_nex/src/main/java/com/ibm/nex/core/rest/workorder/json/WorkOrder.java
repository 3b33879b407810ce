/*
 * Holds a work order's values as a mutable bean with one getter and one setter per field and no
 * checks or conversions. Primitive fields start at 0 and the others start null until they are set.
 */
package com.ibm.nex.core.rest.workorder.json;

import java.util.Date;

/**
 * A work order as the console answers it: the work order entity's values and its notification information.
 */
public class WorkOrder {

	/**
	 * Two identifiers are kept side by side, the int id and the String woUuid, and nothing here
	 * keeps them consistent.
	 */
	private int id;
	private String comments;
	private String description;
	private String priority;
	/**
	 * serviceId and serviceSetId are independent fields, and nothing here requires exactly one of
	 * them to be set.
	 */
	private String serviceId;
	private String serviceSetId;
	/**
	 * stateId and stateName are stored separately, so setting one does not update the other.
	 */
	private int stateId;
	private String stateName;
	private int workFlowId;
	private String woType;
	private String woUuid;
	/**
	 * The creation is held twice: as createdBy with createdDt as a long, and as createUser with
	 * createTime as a Date. Each pair is set on its own.
	 */
	private String createdBy;
	private long createdDt;
	private String createUser;
	private Date createTime;
	/**
	 * This is an Integer rather than an int, so it can be null, unlike the int fields, which read
	 * 0 when unset.
	 */
	private Integer version;
	private String idAttributeValue;
	private NotificationInformation notificationInformation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceSetId() {
		return serviceSetId;
	}

	public void setServiceSetId(String serviceSetId) {
		this.serviceSetId = serviceSetId;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public int getWorkFlowId() {
		return workFlowId;
	}

	public void setWorkFlowId(int workFlowId) {
		this.workFlowId = workFlowId;
	}

	public String getWoType() {
		return woType;
	}

	public void setWoType(String woType) {
		this.woType = woType;
	}

	public String getWoUuid() {
		return woUuid;
	}

	public void setWoUuid(String woUuid) {
		this.woUuid = woUuid;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public long getCreatedDt() {
		return createdDt;
	}

	public void setCreatedDt(long createdDt) {
		this.createdDt = createdDt;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Returns the stored Date instance itself, so changing that Date changes this order's
	 * createTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getIdAttributeValue() {
		return idAttributeValue;
	}

	public void setIdAttributeValue(String idAttributeValue) {
		this.idAttributeValue = idAttributeValue;
	}

	/**
	 * This is null until set. The getter returns the same object, so a caller who sets its groupId
	 * changes this order.
	 */
	public NotificationInformation getNotificationInformation() {
		return notificationInformation;
	}

	public void setNotificationInformation(NotificationInformation notificationInformation) {
		this.notificationInformation = notificationInformation;
	}
}
