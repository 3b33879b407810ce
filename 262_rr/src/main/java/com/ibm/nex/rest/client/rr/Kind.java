package com.ibm.nex.rest.client.rr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * <p>
 * This class defines a registry kind: its ID, name and description (as XML, its fields).
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Kind {

	private String id;

	private String name;

	private String description;

	/**
	 * Values are stored as given, without null checks. Field access means JAXB maps these private
	 * fields, not the getters.
	 */
	public Kind(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
