package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * <p>
 * Entity representing a schema within a data store
 * </p>
 * 
 */
@Entity(name = "Schema")
@Table(name = "dd_schemas")
@NamedQueries({
	// A schema name is counted across all data stores. Lookups that identify a single schema pair
	// the name with a data_store_id.
	@NamedQuery(name = Schema.GET_SCHEMAS_COUNT_FOR_DATASTORE, sql = "select count(*) from dd_schemas where data_store_id = ?"),
	@NamedQuery(name = Schema.GET_COUNT_FOR_NAME, sql = "select count(*) from dd_schemas where name = ?"),
	@NamedQuery(name = Schema.GET_SCHEMAS_BY_ID, sql = "select * from dd_schemas where id = ?"), 
	@NamedQuery(name = Schema.GET_SCHEMA_BY_NAME_AND_DATASTORE_ID, sql = "select * from dd_schemas where name = ? and data_store_id = ?"),
	@NamedQuery(name = Schema.GET_SCHEMAS_FOR_DATASTORE, sql = "select * from dd_schemas where data_store_id = ?")
})
public class Schema extends AbstractDesignDirectoryContentEntity {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String GET_SCHEMAS_COUNT_FOR_DATASTORE = "getSchemasCountForDataStoreId";
	public static final String GET_COUNT_FOR_NAME = "getNameCount";
	// This is also named "getById", the same as in PointAndShootList, but here it selects from
	// dd_schemas.
	public static final String GET_SCHEMAS_BY_ID = "getById";
	public static final String GET_SCHEMA_BY_NAME_AND_DATASTORE_ID = "getByNameForDataStore";
	public static final String GET_SCHEMAS_FOR_DATASTORE = "getSchemasForDataStoreId";

	/**
	 * <p>
	 * Data store ID of this entry
	 * </p>
	 */
	@Attribute(nullable = false)
	@Column(name = "data_store_id")
	@ForeignKey(referencedTableName = "dd_data_stores", referencedColumnName = "id")
	private String datastoreId;
	
	/**
	 * <p>
	 * Returns the data store ID of this entry
	 * </p>
	 * 
	 * @return <code>String</code> representing the data store id of this entry
	 */
	public String getDatastoreId() {

		return datastoreId;
	}

	/**
	 * <p>
	 * Sets the data store ID associated with this entry
	 * </p>
	 * 
	 * @param datastoreId a <code>String</code> representing the data store ID
	 * of this entry
	 */
	public void setDatastoreId(String datastoreId) {
		// The attribute name "datastoreId" must match the field name exactly, while the column it
		// maps to is data_store_id.
		setAttributeValue("datastoreId", datastoreId);
	}
	
}
