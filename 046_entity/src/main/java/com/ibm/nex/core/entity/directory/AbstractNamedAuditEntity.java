/*
 * Adds a NAME column, declared non-nullable, and an optional DESCRIPTION column, both trimmed, to
 * an entity keyed by ID. Their setters pass the field names to setAttributeValue instead of
 * assigning the fields.
 */
package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;

/**
 * An audited directory entity with an ID, a name and a description.
 */
public abstract class AbstractNamedAuditEntity extends AbstractIdAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

}
