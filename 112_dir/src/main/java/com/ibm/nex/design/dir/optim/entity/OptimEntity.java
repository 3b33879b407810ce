/*
 * Maps one row of OPTIM_ENTITIES, one entity in a data store schema, to a checksum entity whose
 * SQLObjectDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. EntityPolicy and
 * OptimPrimaryKey rows point at its ID, and ColumnMap rows hold such ids without a declared key. A
 * row is placed by its required data store and schema names. The queries filter by data store, by
 * data store and schema, or by name within both.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An entity (table) of a data store schema, with its model as content.
 */
@Entity(name = "OptimEntity")
@Table(name = "OPTIM_ENTITIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// getByDataStore and getSchemasByDatastoreName run the same SQL and return whole entity rows.
	// getByNameForSchema binds name, data store and schema in that order.
	// getEntityCountForSchemaId counts by data store and schema names, not by an id.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_ENTITIES WHERE ID = ?"),
	@NamedQuery(name = "getByDataStore", sql = "SELECT * FROM ${schema}.OPTIM_ENTITIES WHERE DATASTORE_NAME = ?"),
	@NamedQuery(name = "getSchemasByDatastoreName", sql = "SELECT * FROM ${schema}.OPTIM_ENTITIES WHERE DATASTORE_NAME = ?"),
	@NamedQuery(name = "getByNameForSchema", sql = "SELECT * FROM ${schema}.OPTIM_ENTITIES WHERE NAME = ? AND DATASTORE_NAME = ? AND SCHEMA_NAME = ?"),
	@NamedQuery(name = "getEntityCountForSchemaId", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_ENTITIES WHERE DATASTORE_NAME = ? AND SCHEMA_NAME = ?"),
	@NamedQuery(name = "getByDatastoreAndSchema", sql = "SELECT * FROM ${schema}.OPTIM_ENTITIES WHERE DATASTORE_NAME = ? AND SCHEMA_NAME = ?")
})
public class OptimEntity extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	@Attribute(nullable = false)
	@Column(name = "DATASTORE_NAME", trim = true)
	private String datastoreName;

	@Attribute(nullable = false)
	@Column(name = "SCHEMA_NAME", trim = true)
	private String schemaName;

	// type and abbreviation are optional free text, and no query filters on them.
	@Attribute
	@Column(name = "TYPE", trim = true)
	private String type;

	@Attribute
	@Column(name = "ABBREVIATION", trim = true)
	private String abbreviation;

	public OptimEntity() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getDatastoreName() {
		return datastoreName;
	}

	public void setDatastoreName(String datastoreName) {
		setAttributeValue("datastoreName", datastoreName);
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		setAttributeValue("schemaName", schemaName);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		setAttributeValue("type", type);
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		setAttributeValue("abbreviation", abbreviation);
	}

}
