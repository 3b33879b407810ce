package com.ibm.nex.scheduler.service.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * The entity class represents the parent attributes of scheduler task entities.
 *
 */
@Entity(name = "SchedulerTaskEntity")
@NamedQuery(name = "getScheduleId", sql = "SELECT * FROM ${schema}.OPTIM_SCHEDULER_TASKS WHERE RTRIM(SERVICE_ID) = ?")
@Table(name = "OPTIM_SCHEDULER_TASKS")
public class SchedulerTaskEntity extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Shares its primary key with OPTIM_SCHEDULES, giving at most one task row per schedule. A
	 * ScheduleEntity row must exist first.
	 */
	@Attribute(nullable = false)
	@Column(name = "ID", trim = true)
	@PrimaryKey
	@ForeignKey(referencedTableName = "OPTIM_SCHEDULES", referencedColumnName = "ID")
	private String id;
	
	/**
	 * Holds a task type as a string; if SchedulerTaskType names are stored here, renaming an enum
	 * constant breaks rows that already exist.
	 */
	@Attribute(nullable = false)
	@Column(name = "SCHEDULER_TASK_TYPE", trim = true)
	private String schedulerTaskType;
	
	/**
	 * Required, and matched with RTRIM in the getScheduleId and getScheduleUsingServiceId queries.
	 */
	@Attribute(nullable = false)
	@Column(name = "SERVICE_ID", trim = true)
	private String serviceId;
	
	@Attribute
	@Column(name = "PROXY_URL", trim = true)
	private String proxyURL;

	@Attribute
	@Column(name = "ENTITY_VERSION", version = true)
	private Integer entityVersion;
	
	/**
	 * Creator and origin are not marked createUser or createTime, so the persistence layer does
	 * not fill them; callers must set them explicitly.
	 */
	@Attribute
	@Column(name = "CREATOR")
	private String creator;
	
	@Attribute
	@Column(name = "ORIGIN")
	private String origin;

	@Attribute(nullable = false)
	@Column(name = "CREATE_TIME", createTime = true)
	private Date createTime;

	@Attribute(nullable = false)
	@Column(name = "CREATE_USER", trim = true, createUser = true)
	private String createUser;

	@Attribute
	@Column(name = "UPDATE_TIME", updateTime = true)
	private Date updateTime;

	@Attribute
	@Column(name = "UPDATE_USER", trim = true, updateUser = true)
	private String updateUser;

	/**
	 * Constructor.
	 */
	public SchedulerTaskEntity() {
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param id The entity identifier which must be a String value.
	 * @param schedulerTaskType The scheduler task type.
	 * @param serviceId The service task ID.
	 * @param proxyURL The proxy URL.
	 */
	public SchedulerTaskEntity(String id, String schedulerTaskType, String serviceId, String proxyURL) {
		// The no-arg constructor runs first so the base entity is ready before attribute values
		// are assigned.
		this();
		setId(id);
		setSchedulerTaskType(schedulerTaskType);
		setServiceId(serviceId);
		setProxyURL(proxyURL);
	}
	
	/**
	 * @return The entity identifier which must be a String value.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the entity identifier.
	 * 
	 * @param id The entity identifier which must be a String value.
	 */
	public void setId(String id) {
		setAttributeValue("id", id);
	}

	/**
	 * @return The scheduler task type.
	 */
	public String getSchedulerTaskType() {
		return schedulerTaskType;
	}
	
	/**
	 * Sets the scheduler task type.
	 * 
	 * @param schedulerTaskType The scheduler task type.
	 */
	public void setSchedulerTaskType(String schedulerTaskType) {
		setAttributeValue("schedulerTaskType", schedulerTaskType);
	}
	
	/**
	 * @return The service task ID.
	 */
	public String getServiceId() {
		return serviceId;
	}
	
	/**
	 * Sets the service task ID.
	 * 
	 * @param serviceId The service task ID.
	 */
	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}
	
	/**
	 * @return The proxy URL.
	 */
	public String getProxyURL() {
		return proxyURL;
	}
	
	/**
	 * Sets the proxy URL.
	 * 
	 * @param proxyURL The proxy URL.
	 */
	public void setProxyURL(String proxyURL) {
		setAttributeValue("proxyURL", proxyURL);
	}
	
	/**
	 * @param origin
	 *            The origin
	 */
	public void setOrigin(String origin) {
		setAttributeValue("origin", origin);
	}

	public String getOrigin() {
		return origin;
	}

	/**
	 * @param creator
	 *            The creator
	 */
	public void setCreator(String creator) {
		setAttributeValue("creator", creator);
	}	

	public String getCreator() {
		return creator;
	}
	
	/**
	 * @return The entity creation date.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Sets the entity creation date.
	 * 
	 * @param createTime creation date.
	 */
	public void setCreateTime(Date createTime) {
		setAttributeValue("createTime", createTime);
	}

	/**
	 * @return The entity creation user.
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * Sets the entity creation user.
	 * 
	 * @param createUser creation user.
	 */
	public void setCreateUser(String createUser) {
		setAttributeValue("createUser", createUser);
	}

	/**
	 * @return The entity update date.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Sets the entity updated date.
	 * 
	 * @param updateTime date of update.
	 */
	public void setUpdateTime(Date updateTime) {
		setAttributeValue("updateTime", updateTime);
	}

	/**
	 * @return The entity update user.
	 */
	public String getUpdateUser() {
		return updateUser;
	}

	/**
	 * Sets the entity update user.
	 * 
	 * @param updateUser user ID updating the entity.
	 */
	public void setUpdateUser(String updateUser) {
		setAttributeValue("updateUser", updateUser);
	}	

}
