/*
 * One workflow transition from oldStateId to newStateId within workflow wfId, marshalled only as a
 * nested element and filled through its setters.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A transition of the work order workflow from one state to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "wfId", "oldStateId", "newStateId", "transitionName", "owner" })
public class Transition {

	// Every field but transitionName is a primitive int, so unset values are written as 0.
	protected int id;

	protected int wfId;

	protected int oldStateId;

	protected int newStateId;

	protected String transitionName;

	protected int owner;

	public void setId(int value) {
		this.id = value;
	}

	public void setWfId(int value) {
		this.wfId = value;
	}

	public void setOldStateId(int value) {
		this.oldStateId = value;
	}

	public void setNewStateId(int value) {
		this.newStateId = value;
	}

	public void setTransitionName(String value) {
		this.transitionName = value;
	}

	public void setOwner(int value) {
		this.owner = value;
	}
}
