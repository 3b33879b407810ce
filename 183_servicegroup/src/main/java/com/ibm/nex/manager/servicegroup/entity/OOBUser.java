/*
 * Maps one user row of OPTIM_OOB_USER, holding a user name and password on top of the inherited id
 * and audit fields. Its one named query, findAllUsers, reads every row of the table, with
 * ${schema} standing in for the schema name. OOBUserRole rows refer to this table's ID column
 * through their USERID foreign key.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "OOBUser")
@Table(name = "OPTIM_OOB_USER")
@NamedQueries({
	@NamedQuery(name = "findAllUsers", sql = "SELECT * FROM ${schema}.OPTIM_OOB_USER")
})
public class OOBUser extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Attribute
	@Column(name = "USERNAME")
	private String userName;

	@Attribute
	@Column(name = "PASSWORD")
	private String password;

	public OOBUser() {
	}

	// Takes the id first, then the name and password, and passes each one to its setter.
	public OOBUser(String userId, String userName, String password) {
		setId(userId);
		setUserName(userName);
		setPassword(password);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		setAttributeValue("userName", userName);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		setAttributeValue("password", password);
	}

}
