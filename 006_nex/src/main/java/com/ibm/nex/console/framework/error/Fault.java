package com.ibm.nex.console.framework.error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The error a console request answers with: a code (the message prefix, e.g. IOQMA5019E), the
 * message and its details.
 */
@XmlRootElement(name = "fault")
public class Fault {

	/**
	 * JAXB binds each getter and setter pair as a child element of fault named after the property.
	 */
	private String faultCode;

	private String faultString;

	private String faultDetail;

	public String getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public String getFaultString() {
		return faultString;
	}

	public void setFaultString(String faultString) {
		this.faultString = faultString;
	}

	public String getFaultDetail() {
		return faultDetail;
	}

	public void setFaultDetail(String faultDetail) {
		this.faultDetail = faultDetail;
	}
}
