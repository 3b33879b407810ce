package com.ibm.nex.scheduler.service.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * The entity class represents the parent attributes of schedule entities.
 * 
 */
@Entity(name = "ScheduleEntity")
@NamedQueries({
		// The three tables are joined on a shared ID, so a schedule is returned only when it has
		// both a task row and a trigger row. A missing child row hides the schedule from these
		// queries.
		@NamedQuery(name = "getAllSchedules", sql = "SELECT * FROM ${schema}.OPTIM_SCHEDULES S, ${schema}.OPTIM_SCHEDULER_TASKS ST, ${schema}.OPTIM_TRIGGERS T WHERE S.ID = ST.ID AND S.ID  = T.ID"),
		@NamedQuery(name = "getScheduleUsingId", sql = "SELECT * FROM ${schema}.OPTIM_SCHEDULES S, ${schema}.OPTIM_SCHEDULER_TASKS ST, ${schema}.OPTIM_TRIGGERS T WHERE rtrim(S.ID ) = ? AND S.ID  = ST.ID  AND S.ID  = T.ID"),
		@NamedQuery(name = "getScheduleUsingServiceId", sql = "SELECT * FROM ${schema}.OPTIM_SCHEDULES S, ${schema}.OPTIM_SCHEDULER_TASKS ST, ${schema}.OPTIM_TRIGGERS T WHERE RTRIM(ST.SERVICE_ID) = ? AND S.ID  = ST.ID AND S.ID  = T.ID") })
@Table(name = "OPTIM_SCHEDULES")
public class ScheduleEntity extends AbstractEntity implements
		IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	// The ID is trimmed on persistence, and the lookup queries compare with RTRIM so padded CHAR
	// values still match a trimmed parameter.
	@Attribute(nullable = false)
	@Column(name = "ID", id = true, trim = true)
	@PrimaryKey
	private String id;

	// Marked as the version column, so the persistence layer presumably uses it for optimistic
	// locking. Callers do not set it.
	@Attribute
	@Column(name = "ENTITY_VERSION", version = true)
	private Integer entityVersion;

	// The audit columns are marked createTime, createUser, updateTime and updateUser for the
	// persistence layer to fill. Create values are not nullable, update values are.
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
	public ScheduleEntity() {
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param id The entity identifier which must be a String value.
	 */
	public ScheduleEntity(String id) {
		// Delegates to the no-arg constructor first so AbstractEntity is initialized before
		// setAttributeValue is called.
		this();
		setId(id);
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
		// Assigns through setAttributeValue rather than the field directly, so the base entity can
		// track the change; a direct field write would bypass it.
		setAttributeValue("id", id);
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
