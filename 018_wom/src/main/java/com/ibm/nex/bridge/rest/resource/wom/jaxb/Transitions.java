/*
 * Root wrapper carrying the workflow transitions as repeated transition elements.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The transitions of the work order workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "transition" })
@XmlRootElement(name = "transitions")
public class Transitions {

	protected List<Transition> transition;

	public List<Transition> getTransition() {
		// Lazily created. The list returned is the field itself, so added transitions are
		// marshalled and the method never returns null.
		if (transition == null) {
			transition = new ArrayList<Transition>();
		}
		return this.transition;
	}
}
