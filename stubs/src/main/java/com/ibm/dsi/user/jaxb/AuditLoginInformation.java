/*
 * Stand-in for the JAXB root of the login audit file of com.ibm.dsi.user.jaxb, which no
 * registry serves: the users of the two applications with their login times. Only the members
 * the callers in this project use.
 */
package com.ibm.dsi.user.jaxb;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "auditLoginInformation")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuditLoginInformation {

	@XmlElement(name = "ocmUser")
	private ArrayList<User> ocmUserList = new ArrayList<User>();

	@XmlElement(name = "managerUser")
	private ArrayList<User> managerUserList = new ArrayList<User>();

	public ArrayList<User> getOcmUserList() {
		return ocmUserList;
	}

	public ArrayList<User> getManagerUserList() {
		return managerUserList;
	}

	public void addOcmUser(User user) {
		ocmUserList.add(user);
	}

	public void addManagerUser(User user) {
		managerUserList.add(user);
	}
}
