/*
 * One workflow state, written to XML only as a nested element since it is not a root element. The
 * class has setters only.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A state of the work order workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "stateId", "stateName", "wfId" })
public class State {

	// Unset int fields are written as 0.
	protected int stateId;

	protected String stateName;

	protected int wfId;

	public void setStateId(int value) {
		this.stateId = value;
	}

	public void setStateName(String value) {
		this.stateName = value;
	}

	public void setWfId(int value) {
		this.wfId = value;
	}
}
