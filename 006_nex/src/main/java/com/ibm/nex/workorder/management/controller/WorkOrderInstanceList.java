/*
 * Wraps a list of WorkOrderInstanceBean so that JAXB can write them under the root element
 * workOrderInstanceList.
 */
package com.ibm.nex.workorder.management.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The runs of work orders.
 */
@XmlRootElement(name = "workOrderInstanceList")
public class WorkOrderInstanceList {

	/**
	 * Null until set. The getter returns the stored list itself.
	 */
	private List<WorkOrderInstanceBean> workOrderInstances;

	public List<WorkOrderInstanceBean> getWorkOrderInstances() {
		return workOrderInstances;
	}

	public void setWorkOrderInstances(List<WorkOrderInstanceBean> workOrderInstances) {
		this.workOrderInstances = workOrderInstances;
	}
}
