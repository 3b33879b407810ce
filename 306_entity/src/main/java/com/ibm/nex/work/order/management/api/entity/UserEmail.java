package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The entity that represents the email addresses associated to username
 *
 */
@Entity(name = "UserEmail")
@Table(name = "OPTIM_USER_EMAILS")
@NamedQueries({ @NamedQuery(name = "getEmailsByUsername", sql = "SELECT * FROM ${schema}.OPTIM_USER_EMAILS WHERE USERNAME=${USERNAME}") })
public class UserEmail extends AbstractAuditEntity {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Name of the named query that selects the emails of a username.
	 */
	public final static String GET_EMAILS_BY_USERNAME = "getEmailsByUsername";

	// USERNAME is the sole primary key, so each username maps to at most one row and one address.
	@Attribute(nullable = false)
	@Column(name = "USERNAME", trim = true)
	@PrimaryKey
	private String userName;

	// The address may be null, so a user row can exist without an email.
	@Attribute(nullable = true)
	@Column(name = "EMAIL_ADDR", trim = true)
	private String emailAddr;

	/**
	 * @return the username
	 */
	public String getUserName() {
		return userName;
	}
	
	/**
	 * @param username
	 *            the username to set
	 */
	public void setUserName(String username) {
		// Goes through setAttributeValue rather than assigning the field, so the change passes
		// through the audit entity's attribute handling; the string must match the field name
		// "userName" exactly.
		setAttributeValue("userName", username);
	}
	
	/**
	 * @return the emailAddr
	 */
	public String getEmailAddr() {
		return emailAddr;
	}

	/**
	 * @param emailAddr
	 *            the emailAddr to set
	 */
	public void setEmailAddr(String emailAddr) {
		// The key "emailAddr" must stay equal to the field name.
		setAttributeValue("emailAddr", emailAddr);
	}
}
