/*
 * Maps a logical entity row of dd_entities that belongs to a schema; its content is an
 * SQLObjectContent over a logical Entity model object. The named queries count or list a schema's
 * entities, or find one by name within a schema. EntityPolicy rows point at these rows through
 * their entity_id.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A logical entity.
 * 
 */
@Entity
    (name="OptimEntity")
@Table
    (name="dd_entities")
@NamedQueries(value={
	@NamedQuery
	    (name=OptimEntity.GET_ENTITIES_COURNT_FOR_SCHEMA,
	     sql="select count(*) from dd_entities where schema_id = ?"),
	@NamedQuery
	    (name=OptimEntity.GET_ENTITIES_BY_FOR_SCHEMA_ID,
	     sql="select * from dd_entities where schema_id = ?"),
	@NamedQuery
    (name=OptimEntity.GET_ENTITIES_BY_NAME_AND_SCHEMA_ID,
     sql="select * from dd_entities where name = ? and schema_id = ?") })
public class OptimEntity extends AbstractDesignDirectoryContentEntity<SQLObjectContent<com.ibm.db.models.logical.Entity>> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
    public static final String GET_ENTITIES_COURNT_FOR_SCHEMA = "getEntityCountForSchemaId";
	public static final String GET_ENTITIES_BY_FOR_SCHEMA_ID = "getBySchemaId";
	public static final String GET_ENTITIES_BY_NAME_AND_SCHEMA_ID = "getByNameForSchema";
	
	// Declared non-nullable and as a foreign key to dd_schemas.id. The name-and-schema query takes
	// the name first, then this id.
	@Attribute
	    (nullable=false)
	@Column
	    (name="schema_id", trim=true)
	@ForeignKey
		(referencedColumnName="id",
		referencedTableName="dd_schemas")
	private String schemaId;
    
	/**
	 * Constructor
	 */
	public OptimEntity() {
		super();
	}


	/**
	 * @return the identifier of the schema containing the entity
	 */
	public String getSchemaId() {
		return schemaId;
	}


	/**
	 * @param schemaId the identifier of the schema containing the entity
	 */
	public void setSchemaId(String schemaId) {
		// Routed through setAttributeValue under the key "schemaId".
		setAttributeValue("schemaId", schemaId);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity#getPersistenceContentType()
	 */
	@Override
	public Class getPersistenceContentType() {
		// Returns the implementation class SQLObjectContentImpl, while the generic parameter names
		// the SQLObjectContent type.
		return SQLObjectContentImpl.class;
	}
	
}
