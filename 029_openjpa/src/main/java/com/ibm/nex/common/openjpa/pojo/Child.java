/*
 * Maps a row of the CHILD table to a JPA entity keyed by a unique string id. The entity holds a
 * description and a many-to-one link to its parent through the PARENT_ID column.
 */
package com.ibm.nex.common.openjpa.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A child of a {@link Parent}, for the query manager tests.
 */
@Entity
@Table(name = "CHILD")
public class Child implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CHILD_ID", unique = true)
	@Id
	private String childId;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * LAZY lets the provider leave the parent unloaded until getParent is used.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENT_ID")
	private Parent parent;

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Parent getParent() {
		return parent;
	}

	public void setParent(Parent parent) {
		this.parent = parent;
	}

	@Override
	public String toString() {
		// Leaves out parent, so printing a child does not reach through the lazy link; id C1 with
		// no description prints as Child[childId=C1, description=null].
		return new StringBuilder().append(getClass().getSimpleName()).append("[childId=").append(childId).append(", description=").append(description).append("]").toString();
	}

}
