package com.ibm.nex.datastore.component;

import java.util.Iterator;

/**
 * Describes the items of the records of a data access model: their qualified names
 * (<code>/schema/table/column</code>), Java types and keys.
 */
public interface Metadata {

	public com.ibm.db.models.logical.Package getDAM();

	public Iterator<String> getEntityNames();

	public boolean hasEntity(String entityName);

	public String[] getItemNames();

	public Class<?>[] getItemTypes();

	public int getItemIndex(String itemName);

	public String[] getKeyNames();

	public int[] getKeyIndexes();

	public Class<?> getType(String fullyQualifiedAttributeName) throws DatastoreException;

	/**
	 * Returns the type of an attribute of an entity, or <code>null</code> if there is no such attribute.
	 */
	public Class<?> getType(String entityName, String attributeName);

	/**
	 * Returns the length of a column, or -1 where the data store records none.
	 */
	public default int getColumnLength(String attributeName) throws DatastoreException {
		// Providers that record column lengths override this. Any other provider answers -1.
		return -1;
	}
}
