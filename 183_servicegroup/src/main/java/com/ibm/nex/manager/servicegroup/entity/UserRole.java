/*
 * Assigns a role to a user in OPTIM_USER_ROLE, naming the user by USER_NAME rather than by an id.
 * ROLEID is a foreign key to OPTIM_OOB_ROLE.ID, and both attributes are declared not nullable.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "UserRole")
@Table(name = "OPTIM_USER_ROLE")
public class UserRole extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	@Attribute(nullable = false)
	@Column(name = "USER_NAME")
	private String userName;

	@Attribute(nullable = false)
	@Column(name = "ROLEID")
	@ForeignKey(referencedTableName = "OPTIM_OOB_ROLE", referencedColumnName = "ID")
	private String roleId;


	public UserRole() {
	}

	/**
	 * Sets the user name and the role id through their setters, in that order.
	 */
	public UserRole(String userName, String roleId,String emailAddress) {
		setUsername(userName);
		setRoleId(roleId);
	}

	/**
	 * The accessors are spelled getUsername and setUsername, while the field and the attribute key
	 * are both userName.
	 */
	public String getUsername() {
		return userName;
	}

	public void setUsername(String userName) {
		setAttributeValue("userName", userName);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		setAttributeValue("roleId", roleId);
	}

}
