package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;

import java.util.Date;

/**
 * Simple entity definition which provides a number of useful audit and
 * concurrency management properties.
 * 
 */
public abstract class AbstractTestEntity extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Each audit column flag (id, version, createTime, createUser, updateTime, updateUser) tells
	 * the persistence layer which role the column plays.
	 */
	@Attribute(nullable = false)
	@Column(name = "id", id=true)
	@PrimaryKey
	private String id;

	/**
	 * Marked as the version column, so the persistence layer can use it for concurrency checks
	 * rather than treat it as plain data.
	 */
	@Attribute(nullable = false)
	@Column(name = "version", version=true)
	private Integer version;

	@Attribute(nullable = false)
	@Column(name = "create_time", createTime=true)
	private Date createTime;

	/**
	 * The trim flag is set on the user columns, so their stored text is trimmed.
	 */
	@Attribute(nullable = false)
	@Column(name = "create_user", trim=true, createUser=true)
	private String createUser;

	/**
	 * Update time and user carry no nullable=false, so a row that was never updated may leave them
	 * empty.
	 */
	@Attribute
	@Column(name = "update_time", updateTime=true)
	private Date updateTime;

	@Attribute
	@Column(name = "update_user", trim=true, updateUser=true)
	private String updateUser;

	/**
	 * @see com.ibm.nex.core.entity.AbstractEntity#getId()
	 */
	public String getId() {
		
		return id;
	}
	
	/**
	 * @see com.ibm.nex.core.entity.AbstractEntity#setId(java.lang.String)
	 */
	public void setId(String id) {
		// Setters go through setAttributeValue with the attribute name rather than assigning the
		// field, so each name string must match its field name exactly.
		setAttributeValue("id", id);		
	}

	/**
	 * @see com.ibm.nex.core.entity.AbstractEntity#getVersion()
	 */
	public Integer getVersion() {
		
		return version;
	}
	
	/**
	 * @see com.ibm.nex.core.entity.AbstractEntity#setVersion(java.lang.Integer)
	 */
	public void setVersion(Integer version) {		
		setAttributeValue("version", version);		
	}

	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(Date createTime) {
		setAttributeValue("createTime", createTime);
	}

	/**
	 * @return the createUser
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createUser
	 *            the createUser to set
	 */
	public void setCreateUser(String createUser) {
		setAttributeValue("createUser", createUser);
	}

	/**
	 * @return the updateTime
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * @param updateTime
	 *            the updateTime to set
	 */
	public void setUpdateTime(Date updateTime) {
		setAttributeValue("updateTime", updateTime);
	}

	/**
	 * @return the updateUser
	 */
	public String getUpdateUser() {
		return updateUser;
	}

	/**
	 * @param updateUser
	 *            the updateUser to set
	 */
	public void setUpdateUser(String updateUser) {
		setAttributeValue("updateUser", updateUser);
	}

	
}
