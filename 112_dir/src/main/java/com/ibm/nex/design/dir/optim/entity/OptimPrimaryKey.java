/*
 * Maps one row of OPTIM_PRIMARY_KEYS, the primary key of one OptimEntity, to a checksum entity
 * whose SQLObjectDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. Its required entityId
 * references OPTIM_ENTITIES.ID, and getPrimaryKeyWithEntityId finds the key of one entity.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The primary key of an entity, with its model as content.
 */
@Entity(name = "OptimPrimaryKey")
@Table(name = "OPTIM_PRIMARY_KEYS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// getAll and getCount take no parameters and cover every row of the table, across all
	// entities.
	@NamedQuery(name = "getAll", sql = "SELECT * FROM ${schema}.OPTIM_PRIMARY_KEYS"),
	@NamedQuery(name = "getCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_PRIMARY_KEYS"),
	@NamedQuery(name = "getPrimaryKeyWithEntityId", sql = "SELECT * FROM ${schema}.OPTIM_PRIMARY_KEYS WHERE ENTITY_ID = ?")
})
public class OptimPrimaryKey extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	@Attribute(nullable = false)
	@Column(name = "ENTITY_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_ENTITIES", referencedColumnName = "ID")
	private String entityId;

	public OptimPrimaryKey() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getEntityId() {
		return entityId;
	}

	// Sets the required link to the owning entity through setAttributeValue, keyed by the field
	// name.
	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}

}
