/*
 * JAXB type "linkType" that holds one reference to another resource of the service. href is
 * written as an XML attribute rather than a child element, and is null when the attribute is
 * absent.
 */
package com.ibm.nex.rest.client.idssql.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A link to a resource of the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkType")
public class LinkType {

	@XmlAttribute
	protected String href;

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		this.href = value;
	}
}
