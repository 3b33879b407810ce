package com.ibm.nex.console.repositoryadministration.usermanagement.controller;

import com.ibm.nex.console.repositoryadministration.usermanagement.beans.InstanceUser;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * JavaBean holds the instance users list
 * 
 */
@XmlRootElement(name = "instanceUsersList")
public class RepositoryUsersList {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Null until setUsersData is called; nothing here creates a default list.
	 */
	private List<InstanceUser> usersData;

	/**
	 * 
	 * @return the usersData
	 */
	public List<InstanceUser> getUsersData() {
		return usersData;
	}

	/**
	 * 
	 * @param usersData
	 *            the usersData to set
	 */
	public void setUsersData(List<InstanceUser> usersData) {
		this.usersData = usersData;
	}

}
