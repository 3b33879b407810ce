/*
 * Root wrapper of Atom links to the execution instances of a work order.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Atom links to the execution instances of a work order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "link" })
@XmlRootElement(name = "workOrderMonitorInstances")
public class WorkOrderMonitorInstances {

	// Written in the Atom namespace, overriding the package default.
	@XmlElement(namespace = "http://www.w3.org/2005/Atom")
	protected List<LinkType> link;

	public List<LinkType> getLink() {
		// Created on demand. Callers add links to the returned list, which is the field itself.
		if (link == null) {
			link = new ArrayList<LinkType>();
		}
		return this.link;
	}
}
