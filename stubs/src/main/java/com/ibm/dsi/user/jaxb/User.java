/*
 * Stand-in for the JAXB user record of com.ibm.dsi.user.jaxb (login audit file), which no
 * registry serves. Only the members the callers in this project use.
 */
package com.ibm.dsi.user.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user", propOrder = { "userName", "lastLoginTime", "currentLoginTime" })
public class User {

	private String userName;

	private long lastLoginTime;

	private long currentLoginTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public long getCurrentLoginTime() {
		return currentLoginTime;
	}

	public void setCurrentLoginTime(long currentLoginTime) {
		this.currentLoginTime = currentLoginTime;
	}
}
