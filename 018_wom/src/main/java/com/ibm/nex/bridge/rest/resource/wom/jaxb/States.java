/*
 * Root wrapper that lists the workflow states as repeated state elements.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The states of the work order workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "state" })
@XmlRootElement(name = "states")
public class States {

	protected List<State> state;

	public List<State> getState() {
		// Created on first call, so callers fill the returned list. An empty list yields a states
		// element with no children.
		if (state == null) {
			state = new ArrayList<State>();
		}
		return this.state;
	}
}
