/*
 * Pairs one work order with a list of TransitionBean so that JAXB can write both under the root
 * element workOrderDetails.
 */
package com.ibm.nex.workorder.management.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A work order with the transitions open to it from its state.
 */
@XmlRootElement(name = "workOrderDetails")
public class WorkOrderDetails {

	private com.ibm.nex.core.rest.workorder.json.WorkOrder workOrder;
	/**
	 * Stored and returned exactly as given. It is null until set, which is distinct from an empty
	 * list.
	 */
	private List<TransitionBean> transitions;

	public com.ibm.nex.core.rest.workorder.json.WorkOrder getWorkOrder() {
		return workOrder;
	}

	public void setWorkOrder(com.ibm.nex.core.rest.workorder.json.WorkOrder workOrder) {
		this.workOrder = workOrder;
	}

	public List<TransitionBean> getTransitions() {
		return transitions;
	}

	public void setTransitions(List<TransitionBean> transitions) {
		this.transitions = transitions;
	}
}
