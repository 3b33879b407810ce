/*
 * Link row in OPTIM_USER_GROUP that grants a user name access to a group. Both columns are
 * non-nullable, and the group id is declared as a foreign key to OPTIM_GROUPS.ID. The queries list
 * the user names for a group, the group ids for a user, the row for one user and group pair, and
 * all rows for a group.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The <code>UserGroup</code> represents a group user entity
 */
@Entity(name = "UserGroup")
@Table(name = "OPTIM_USER_GROUP")
@NamedQueries({
		// Only USER_NAME is selected, and the provider reads nothing but getUserName from the
		// results of this query.
		@NamedQuery(name = "findAllAuthorizedUsers", 
				sql = "SELECT USER_NAME from ${schema}.OPTIM_USER_GROUP "
						+ " WHERE   GROUP_ID = ${GROUP_ID}"),
		@NamedQuery(name = "findGroupIDsByUser", 
				sql = "SELECT  GROUP_ID from ${schema}.OPTIM_USER_GROUP"
						+ " WHERE  USER_NAME= ${USER_NAME} "),
		@NamedQuery(name = "findGroupByUserAndID", 
				sql = "SELECT * FROM ${schema}.OPTIM_USER_GROUP"
						+ " WHERE  USER_NAME = ${USER_NAME} and GROUP_ID = ${GROUP_ID}"),
		@NamedQuery(name = "findGroupByID", 
				sql = "SELECT * FROM ${schema}.OPTIM_USER_GROUP"
						+ " WHERE  GROUP_ID =${GROUP_ID}") })
public class UserGroup extends AbstractIdAuditEntity {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Attribute(nullable = false)
	@Column(name = "USER_NAME")
	private String userName;

	@Attribute(nullable = false)
	@Column(name = "GROUP_ID")
	@ForeignKey(referencedTableName = "OPTIM_GROUPS", referencedColumnName = "ID")
	private String groupId;

	public UserGroup() {

	}

	public UserGroup(String userName, String groupId) {
		setUserName(userName);
		setGroupId(groupId);
	}

	public String getUserName() {
		return userName;
	}

	// The parameter is named user, but the value is stored under the attribute name userName.
	public void setUserName(String user) {
		this.setAttributeValue("userName", user);
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.setAttributeValue("groupId", groupId);
	}

}
