/*
 * Mirrors a work order in XML. It has getters and setters because WorkOrderManagementConvertHelper
 * copies it both to and from the WorkOrder entity. JAXB reads and writes the sixteen fields
 * directly as child elements in the propOrder sequence. The class is a root element, so it can
 * form a whole request or response body.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A work order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "workFlowId", "stateId", "stateName", "serviceId", "serviceSetId", "woType", "description", "comments", "tags", "priority", "groupId", "createdBy", "createdDt", "woUuid", "version" })
@XmlRootElement(name = "workorder")
public class Workorder {

	// id, workFlowId and stateId are ints, so each is written as 0 when unset and reads as 0 when
	// its element is absent.
	protected int id;

	protected int workFlowId;

	// stateName travels alongside stateId; nothing here keeps the two consistent.
	protected int stateId;

	protected String stateName;

	protected String serviceId;

	protected String serviceSetId;

	protected String woType;

	protected String description;

	protected String comments;

	protected String tags;

	protected String priority;

	protected String groupId;

	protected String createdBy;

	// A long, not a date type, so the value is passed through as a plain number.
	protected long createdDt;

	protected String woUuid;

	// The only boxed number: left null, it produces no version element, unlike the int fields.
	protected Integer version;

	public int getId() {
		return id;
	}

	public void setId(int value) {
		this.id = value;
	}

	public int getWorkFlowId() {
		return workFlowId;
	}

	public void setWorkFlowId(int value) {
		this.workFlowId = value;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int value) {
		this.stateId = value;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String value) {
		this.stateName = value;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String value) {
		this.serviceId = value;
	}

	public String getServiceSetId() {
		return serviceSetId;
	}

	public void setServiceSetId(String value) {
		this.serviceSetId = value;
	}

	public String getWoType() {
		return woType;
	}

	public void setWoType(String value) {
		this.woType = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String value) {
		this.tags = value;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String value) {
		this.priority = value;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String value) {
		this.groupId = value;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String value) {
		this.createdBy = value;
	}

	public long getCreatedDt() {
		return createdDt;
	}

	public void setCreatedDt(long value) {
		this.createdDt = value;
	}

	public String getWoUuid() {
		return woUuid;
	}

	public void setWoUuid(String value) {
		this.woUuid = value;
	}

	public Integer getVersion() {
		// May return null when the input had no version element.
		return version;
	}

	public void setVersion(Integer value) {
		this.version = value;
	}
}
