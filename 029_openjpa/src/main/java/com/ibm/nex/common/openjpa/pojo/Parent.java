/*
 * JPA entity for the PARENT table, keyed by a string id, with a lazily loaded set of Child rows.
 * Persist and remove cascade from a parent to its children.
 */
package com.ibm.nex.common.openjpa.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The Class Parent is a POJO class with persistence-aware annotations, mapped
 * to the PARENT table.
 * 
 */
@Entity
@Table(name = "PARENT")
public class Parent implements Serializable {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static final long serialVersionUID = 3150555461989972964L;

	/**
	 * No generator is declared, so a value must be set before persist; DataSourceHelper uses a
	 * random UUID.
	 */
	@Column(name = "PARENT_ID", unique = true)
	@Id
	private String parentId;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * With mappedBy, the foreign key is written from Child.parent, so a child added here without
	 * setParent is not linked in the database. The set starts empty so a new parent can take
	 * children at once.
	 */
	@OneToMany(mappedBy = "parent", targetEntity = Child.class, cascade={CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY)
	private Set<Child> children = new HashSet<Child>();

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the live set, so callers add children to it directly.
	 */
	public Set<Child> getChildren() {
		return children;
	}

	@Override
	public String toString() {
		return new StringBuilder().append(getClass().getSimpleName()).append("[parentId=").append(parentId).append(", description=").append(description).append("]").toString();
	}
}
