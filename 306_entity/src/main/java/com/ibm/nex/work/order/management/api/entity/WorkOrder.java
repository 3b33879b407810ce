/*
 * Maps a row of OPTIM_WORK_ORDERS: a numbered order tied to a work flow and its current state,
 * naming a service or a service set, with text fields, a creator, a creation time and an entity
 * version. Five named queries read orders by number, all orders by number or by creator, orders by
 * flow and state, and orders by service set id. Setters of annotated fields go through
 * setAttributeValue. stateName, groupId and directoryContent carry no column and are assigned
 * directly, so they live only on the object.
 */
package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A work order: a request to run a service or a service set that moves through the states of a
 * work flow. Its notification settings travel as directory content.
 */
@Entity(name = "WorkOrder")
@Table(name = "OPTIM_WORK_ORDERS")
@NamedQueries({
		// getWoByServiceSetId compares RTRIM(SERVICE_SET_ID), so a stored id with trailing blanks
		// still matches. getWorkOrdersByState needs both the state ID and the flow ID, since state
		// IDs recur across flows. getListOfWorkOrderRequesters returns every row, only sorted by
		// CREATEDBY.
		@NamedQuery(name = "getWoById", sql = "SELECT * FROM ${schema}.OPTIM_WORK_ORDERS WHERE ID=${ID}"),
		@NamedQuery(name = "getListOfWorkOrderIds", sql = "SELECT * FROM ${schema}.OPTIM_WORK_ORDERS ORDER BY ID"),
		@NamedQuery(name = "getListOfWorkOrderRequesters", sql = "SELECT * FROM ${schema}.OPTIM_WORK_ORDERS ORDER BY CREATEDBY"),
		@NamedQuery(name = "getWorkOrdersByState", sql = "SELECT * FROM ${schema}.OPTIM_WORK_ORDERS WHERE STATE_ID=${STATE_ID} AND WF_ID=${WF_ID}"),
		@NamedQuery(name = "getWoByServiceSetId", sql = "SELECT * FROM ${schema}.OPTIM_WORK_ORDERS WHERE RTRIM(SERVICE_SET_ID)=${SERVICE_SET_ID}") })
public class WorkOrder extends AbstractAuditEntity {

	// The primary key, which the getWoById query takes as ID.
	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private int id;

	@Attribute(nullable = false)
	@Column(name = "WF_ID")
	private int workFlowId;

	// A State ID, meaningful only together with workFlowId.
	@Attribute(nullable = false)
	@Column(name = "STATE_ID")
	private int stateId;

	@Attribute
	@Column(name = "SERVICE_ID", trim = true)
	private String serviceId;

	@Attribute
	@Column(name = "SERVICE_SET_ID", trim = true)
	private String serviceSetId;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	@Attribute
	@Column(name = "COMMENTS", trim = true)
	private String comments;

	@Attribute
	@Column(name = "TAGS", trim = true)
	private String tags;

	@Attribute
	@Column(name = "PRIORITY", trim = true)
	private String priority;

	@Attribute
	@Column(name = "CREATEDBY", trim = true)
	private String createdBy;

	@Attribute
	@Column(name = "CREATEDDT")
	private long createdDt;

	@Attribute
	@Column(name = "WO_TYPE", trim = true)
	private String woType;

	/** The work order's id attribute (the entities' id is a String; the number ID is the key). */
	@Attribute
	@Column(name = "WO_UUID", trim = true, id = true)
	private String woUuid;

	@Attribute
	@Column(name = "OBJECT_STATE", trim = true)
	private String objectState;

	// Marked as the version column through version = true; it is held as an Integer, so it may be
	// null.
	@Attribute
	@Column(name = "ENTITY_VERSION", version = true)
	private Integer version;

	// Has no @Attribute or @Column, so it is not part of the mapped row.
	private String stateName;

	// Likewise unmapped, with no column of its own.
	private String groupId;

	private DirectoryContent directoryContent;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		setAttributeValue("id", id);
	}

	public int getWorkFlowId() {
		return workFlowId;
	}

	public void setWorkFlowId(int workFlowId) {
		setAttributeValue("workFlowId", workFlowId);
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		setAttributeValue("stateId", stateId);
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}

	public String getServiceSetId() {
		return serviceSetId;
	}

	public void setServiceSetId(String serviceSetId) {
		setAttributeValue("serviceSetId", serviceSetId);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		setAttributeValue("comments", comments);
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		setAttributeValue("tags", tags);
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		setAttributeValue("priority", priority);
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		setAttributeValue("createdBy", createdBy);
	}

	public long getCreatedDt() {
		return createdDt;
	}

	public void setCreatedDt(long createdDt) {
		setAttributeValue("createdDt", createdDt);
	}

	public String getWoType() {
		return woType;
	}

	public void setWoType(String woType) {
		setAttributeValue("woType", woType);
	}

	public String getWoUuid() {
		return woUuid;
	}

	public void setWoUuid(String woUuid) {
		setAttributeValue("woUuid", woUuid);
	}

	// Writes the OBJECT_STATE attribute through the base entity.
	public void setOjectState(String objectState) {
		setAttributeValue("objectState", objectState);
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		setAttributeValue("version", version);
	}

	/**
	 * The name of the current state, filled in for display; it is not stored.
	 */
	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		// A plain assignment, unlike the mapped setters, since the field is not an attribute.
		this.stateName = stateName;
	}

	/**
	 * The group notified about this work order; it is stored in the directory content.
	 */
	public String getgroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public DirectoryContent getDirectoryContent() {
		return directoryContent;
	}

	public void setDirectoryContent(DirectoryContent directoryContent) {
		// Assigned directly, and the content object is held as given.
		this.directoryContent = directoryContent;
	}
}
