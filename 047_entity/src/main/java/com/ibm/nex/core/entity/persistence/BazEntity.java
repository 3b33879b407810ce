/*
 * Small test entity mapped to table "baz". It has one optional, trimmed name column on top of the
 * inherited id, version and audit columns.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;

@Entity(name = "Baz")
@Table(name = "baz")
public class BazEntity extends AbstractTestEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Attribute
	@Column(name = "name", trim = true)
	private String name;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		setAttributeValue("name", name);
	}

}
