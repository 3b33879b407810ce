package com.ibm.nex.service.override.manager.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One stored override of a service: the value given to the override descriptor with the UUID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "overrideEntry")
public class OverrideEntry {

	/**
	 * Only uuid is required in the XML; value and type may be absent and then stay null. Type is
	 * written to the XML but has no getter here.
	 */
	@XmlAttribute(required = true)
	protected String uuid;

	@XmlAttribute
	protected String value;

	@XmlAttribute
	protected String type;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setType(String type) {
		this.type = type;
	}
}
