/*
 * Wraps a list of JSON work order objects so that JAXB can write them under the root element
 * workOrderList.
 */
package com.ibm.nex.workorder.management.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The work orders of a search.
 */
@XmlRootElement(name = "workOrderList")
public class WorkOrderList {

	/**
	 * Null until set. The getter returns the stored list itself, not a copy.
	 */
	private List<com.ibm.nex.core.rest.workorder.json.WorkOrder> workOrders;

	public List<com.ibm.nex.core.rest.workorder.json.WorkOrder> getWorkOrders() {
		return workOrders;
	}

	public void setWorkOrders(List<com.ibm.nex.core.rest.workorder.json.WorkOrder> workOrders) {
		this.workOrders = workOrders;
	}
}
