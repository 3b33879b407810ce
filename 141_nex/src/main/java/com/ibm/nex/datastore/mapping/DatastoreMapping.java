package com.ibm.nex.datastore.mapping;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;

/**
 * Maps the entities and items of a source data store to those of a target data store.
 */
public interface DatastoreMapping {

	public Metadata getSourceMetadata();

	public Metadata getTargetMetadata();

	public String getSourceEntity(String targetEntityName) throws DatastoreException;

	public String getTargetEntity(String sourceEntityName) throws DatastoreException;

	public String getSourceItemName(String targetItemName) throws DatastoreException;

	public String getTargetItemName(String sourceItemName) throws DatastoreException;

	/**
	 * Returns the expression that gives the value of a target item, or <code>null</code> if the
	 * item takes the value of its source item.
	 */
	public String getExpression(String targetItemName) throws DatastoreException;

	/**
	 * Returns the name of the source schema, or <code>null</code> if the mapping does not name one.
	 */
	public default String getSourceSchemaName() {
		// Mappings without schema names need not override these two defaults. A null result means
		// no schema is named.
		return null;
	}

	/**
	 * Returns the name of the target schema, or <code>null</code> if the mapping does not name one.
	 */
	public default String getTargetSchemaName() {
		return null;
	}
}
