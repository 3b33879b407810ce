/*
 * Describes one service set run started by a work order, marshalled as a nested element.
 * convertToWOServiceSetInstance copies six fields from a service set instance, and woid and
 * executionId come from the caller.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The execution of a work order that runs a service set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "woid", "executionId", "name", "folderId", "servicesetVersion", "origin", "executedBy", "groupStatus" })
public class WorkOrderServiceSetInstance {

	// The only primitive field, written as 0 when unset. The String fields are left out of the XML
	// while null.
	protected int woid;

	protected String executionId;

	protected String name;

	protected String folderId;

	protected String servicesetVersion;

	protected String origin;

	protected String executedBy;

	protected String groupStatus;

	public void setWoid(int value) {
		this.woid = value;
	}

	public void setExecutionId(String value) {
		this.executionId = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setFolderId(String value) {
		this.folderId = value;
	}

	public void setServicesetVersion(String value) {
		this.servicesetVersion = value;
	}

	public void setOrigin(String value) {
		this.origin = value;
	}

	public void setExecutedBy(String value) {
		this.executedBy = value;
	}

	public void setGroupStatus(String value) {
		this.groupStatus = value;
	}
}
