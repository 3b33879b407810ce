package com.ibm.nex.service.instance.options.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One option of a service instance: its id, the label shown for it, its value and whether it
 * comes from an override. Options sort by their label, then by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Option")
public class Option implements Comparable<Option> {

	@XmlAttribute(required = true)
	protected String id;

	@XmlAttribute
	protected String name;

	@XmlAttribute
	protected String value;

	@XmlAttribute
	protected boolean override;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isOverride() {
		return override;
	}

	public void setOverride(boolean override) {
		this.override = override;
	}

	/**
	 * Orders by label, then by id. Value and override are ignored, so two options can compare
	 * equal yet differ.
	 */
	public int compareTo(Option other) {
		int result = compare(name, other.name);
		return result != 0 ? result : compare(id, other.id);
	}

	/**
	 * Null sorts before any text; two nulls compare equal.
	 */
	private static int compare(String left, String right) {
		if (left == null) {
			return right == null ? 0 : -1;
		}
		return right == null ? 1 : left.compareTo(right);
	}
}
