package com.ibm.nex.rest.client.idssql.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of the users of the service, as links.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "link" })
@XmlRootElement(name = "users")
public class Users {

	protected List<LinkType> link;

	/**
	 * @return the live list of links, never <code>null</code>
	 */
	public List<LinkType> getLink() {
		// Created on first use so callers can add links to the returned list directly. An empty
		// list marshals no link elements.
		if (link == null) {
			link = new ArrayList<LinkType>();
		}
		return this.link;
	}
}
