/*
 * JPA entity mapped to table KIND, with the string id as primary key in KIND_ID, plus a name and a
 * description of up to 1024 characters. The no-argument constructor lets the persistence provider
 * create instances, and the accessors implement the id and name interfaces.
 */
package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "KIND")
public class Kind implements Serializable, IdentifiedObject, NamedObject {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so callers must set the id, through the constructor or setId,
	 * before persisting.
	 */
	@Id
	@Column(name = "KIND_ID")
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION", length = 1024)
	private String description;

	public Kind() {
		super();
	}

	public Kind(String id, String name, String description) {
		super();
		this.id = id;
		this.name = name;
		this.description = description;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}
}
