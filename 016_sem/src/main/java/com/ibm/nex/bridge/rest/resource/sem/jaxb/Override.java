package com.ibm.nex.bridge.rest.resource.sem.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An override of a service request: the id of the overridden item, its type
 * and the new value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "override")
public class Override {

	/**
	 * Each field is an attribute of the override element, not a child element; an absent attribute
	 * leaves the field null.
	 */
	@XmlAttribute
	protected String id;

	@XmlAttribute
	protected String type;

	@XmlAttribute
	protected String value;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
