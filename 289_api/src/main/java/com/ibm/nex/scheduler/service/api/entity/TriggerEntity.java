package com.ibm.nex.scheduler.service.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The entity class represents a trigger attributes.
 *
 */
@Entity(name = "TriggerEntity")
@Table(name = "OPTIM_TRIGGERS")
public class TriggerEntity extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * One-to-one with OPTIM_SCHEDULES through the shared ID, so the schedule row must be inserted
	 * first.
	 */
	@Attribute(nullable = false)
	@Column(name = "ID", trim = true)
	@PrimaryKey
	@ForeignKey(referencedTableName = "OPTIM_SCHEDULES", referencedColumnName = "ID")
	private String id;
	
	@Attribute(nullable = false)
	@Column(name = "TRIGGER_TYPE", trim = true)
	private String triggerType;
	
	/**
	 * The start and end dates are BigDecimal columns holding whole long values; the setters
	 * convert from Long, so the dates are numeric, not Date.
	 */
	@Attribute(nullable = false)
	@Column(name = "START_DATE")
	private BigDecimal startDate;
	
	@Attribute(nullable = false)
	@Column(name = "END_DATE")
	private BigDecimal endDate;
	
	@Attribute
	@Column(name = "CRON_EXPRESSION", trim = true)
	private String cronExpression;
	
	/**
	 * Repeat count and repeat interval are nullable, and cron triggers may leave them unset. The
	 * getters then return 0.
	 */
	@Attribute
	@Column(name = "REPEAT_COUNT")
	private Integer repeatCount;
	
	@Attribute
	@Column(name = "REPEAT_INTERVAL")
	private BigDecimal repeatInterval;
	
	@Attribute
	@Column(name = "ENTITY_VERSION", version = true)
	private Integer entityVersion;
	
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
	public TriggerEntity() {
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param id The entity identifier which must be a String value.
	 * @param startDate The start date of the scheduled task.
	 * @param endDate The end date of the scheduled task.
	 * @param triggerType The trigger type.
	 * @param cronExpression The cron expression for the scheduled task.
	 * @param repeatCount The task repeat count.
	 * @param repeatInterval The interval for repeating the task.
	 */
	public TriggerEntity(String id, Long startDate, Long endDate, String triggerType, String cronExpression, Integer repeatCount, Long repeatInterval) {
		// The no-arg constructor runs first so AbstractEntity is initialized before any setter.
		// Every Long argument here is dereferenced, so a null startDate, endDate or repeatInterval
		// throws NullPointerException.
		this();
		setId(id);
		setStartDate(startDate);
		setEndDate(endDate);
		setTriggerType(triggerType);
		setCronExpression(cronExpression);
		setRepeatCount(repeatCount);
		setRepeatInterval(repeatInterval);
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
	 * @return The trigger type.
	 */
	public String getTriggerType() {
		return triggerType;
	}
	
	/**
	 * Sets the trigger type.
	 * 
	 * @param triggerType The trigger type.
	 */
	public void setTriggerType(String triggerType) {
		setAttributeValue("triggerType", triggerType);
	}
	
	/**
	 * @return The start date.
	 */
	public long getStartDate() {
		// Throws NullPointerException if the start date was never set, as on a freshly created
		// no-arg entity.
		return startDate.longValue();
	}
	
	/**
	 * Sets the start date.
	 * 
	 * @param startDate The start date.
	 */
	public void setStartDate(Long startDate) {
		// Stored as an exact integer BigDecimal, for example 1300000000000 becomes 1300000000000
		// with scale 0. A null argument throws NullPointerException.
		setAttributeValue("startDate", new BigDecimal(startDate.longValue()));
	}
	
	/**
	 * @return The end date.
	 */
	public long getEndDate() {
		return endDate.longValue();
	}
	
	/**
	 * Sets the end date.
	 * 
	 * @param endDate The end date.
	 */
	public void setEndDate(Long endDate) {
		setAttributeValue("endDate", new BigDecimal(endDate.longValue()));
	}
	
	/**
	 * @return The cron expression.
	 */
	public String getCronExpression() {
		return cronExpression;
	}
	
	/**
	 * Sets the cron expression.
	 * 
	 * @param cronExpression The cron expression.
	 */
	public void setCronExpression(String cronExpression) {
		setAttributeValue("cronExpression", cronExpression);
	}
	
	/**
	 * @return The task repeat count.
	 */
	public int getRepeatCount() {
		// Returns 0 when repeatCount is null.
		return repeatCount == null ? 0 : repeatCount;
	}
	
	/**
	 * Sets the task repeat count.
	 * 
	 * @param repeatCount The task repeat count.
	 */
	public void setRepeatCount(Integer repeatCount) {
		setAttributeValue("repeatCount", repeatCount);
	}
	
	/**
	 * @return The repeat interval.
	 */
	public long getRepeatInterval() {
		return repeatInterval == null ? 0 : repeatInterval.longValue();
	}
	
	/**
	 * Sets the repeat interval.
	 * 
	 * @param repeatInterval The repeat interval.
	 */
	public void setRepeatInterval(Long repeatInterval) {
		// A null repeatInterval throws NullPointerException here, so pass 0 rather than null when
		// no interval applies.
		setAttributeValue("repeatInterval", new BigDecimal(repeatInterval.longValue()));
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
