package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What is known of the execution of a work order: the service or the service set instance it started.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "workOrderServiceInstance", "workOrderServiceSetInstance" })
@XmlRootElement(name = "monitorWorkOrder")
public class MonitorWorkOrder {

	// Either instance may stay null; a null field is left out of the written XML, so the reader
	// sees which one was set.
	protected WorkOrderServiceInstance workOrderServiceInstance;

	protected WorkOrderServiceSetInstance workOrderServiceSetInstance;

	public void setWorkOrderServiceInstance(WorkOrderServiceInstance value) {
		this.workOrderServiceInstance = value;
	}

	public void setWorkOrderServiceSetInstance(WorkOrderServiceSetInstance value) {
		this.workOrderServiceSetInstance = value;
	}
}
