/*
 * Maps one user row of the console's own user table through JPA, holding only the numeric id and
 * the user name.
 */
package com.ibm.nex.console.usermanagement.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the console's own (out-of-the-box) user registry.
 */
@Entity
@Table(name = "CONSOLE2.OOB_USER")
public class OOBUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The primary key has no generation strategy, so the caller assigns it.
	 */
	@Id
	@Column(name = "USER_ID")
	private int userId;

	@Column(name = "USER_NAME")
	private String userName;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
