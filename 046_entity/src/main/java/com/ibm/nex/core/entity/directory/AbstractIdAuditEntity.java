/*
 * Gives an audited entity a string primary key in the ID column, declared non-nullable and
 * trimmed. Its setter goes through setAttributeValue, as the audit setters do.
 */
package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;

/**
 * An audited directory entity keyed by a string ID.
 */
public abstract class AbstractIdAuditEntity extends AbstractAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "ID", trim = true, id = true)
	@PrimaryKey
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		setAttributeValue("id", id);
	}

}
