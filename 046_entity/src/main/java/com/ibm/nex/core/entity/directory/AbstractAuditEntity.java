/*
 * Declares the four audit attributes that every subclass entity inherits, each mapped to its
 * column with a flag marking it as create time, create user, update time or update user. Getters
 * read the fields directly. Setters never assign a field; they hand the value and the field's name
 * to setAttributeValue.
 */
package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;

import java.util.Date;

/**
 * A directory entity that records who created and last updated it, and when. The entity manager
 * fills these columns on insert and update.
 */
public abstract class AbstractAuditEntity extends AbstractEntity {

	@Attribute
	@Column(name = "CREATE_TIME", createTime = true)
	private Date createTime;

	/**
	 * The two user columns are trimmed, and the time columns are not.
	 */
	@Attribute
	@Column(name = "CREATE_USER", trim = true, createUser = true)
	private String createUser;

	@Attribute
	@Column(name = "UPDATE_TIME", updateTime = true)
	private Date updateTime;

	@Attribute
	@Column(name = "UPDATE_USER", trim = true, updateUser = true)
	private String updateUser;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		// The literal is the field's name, so renaming the field leaves this text unchanged unless
		// it is edited as well.
		setAttributeValue("createTime", createTime);
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		setAttributeValue("createUser", createUser);
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		setAttributeValue("updateTime", updateTime);
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		setAttributeValue("updateUser", updateUser);
	}

}
