package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to the execution of a work order: the execution id, what was run and the link to monitor it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "executionId", "serviceId", "serviceSetId", "linkType" })
@XmlRootElement(name = "executionResults")
public class ExecutionResults {

	// Fields are written as elements in propOrder order; a null field is left out of the XML.
	protected String executionId;

	protected String serviceId;

	protected String serviceSetId;

	// The element is named linkType after the field, although its type is the Atom link type.
	protected LinkType linkType;

	public void setExecutionId(String value) {
		this.executionId = value;
	}

	public void setServiceId(String value) {
		this.serviceId = value;
	}

	public void setServiceSetId(String value) {
		this.serviceSetId = value;
	}

	public void setLinkType(LinkType value) {
		this.linkType = value;
	}
}
