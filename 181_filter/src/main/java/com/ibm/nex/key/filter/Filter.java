package com.ibm.nex.key.filter;

import com.ibm.nex.filter.store.FilterStoreException;

/**
 * The Key filter interface
 */
public interface Filter {
	/**
	 * Implementations answer true only for a key value recorded earlier under the same entity and
	 * item names; beginFilter and endFilter bracket that record.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Evaluate the key based on the entity name and item name/value pairs
	 * 
	 * @param entityName
	 *            The entity name
	 * @param itemNames
	 *            The item names
	 * @param itemValues
	 *            The item values
	 * @return true if this key has already been seen
	 * @throws FilterStoreException
	 */
	public boolean evaluate(String entityName, String[] itemNames,
			Object[] itemValues) throws FilterStoreException;

	/**
	 * Initialize filtering
	 */
	public void beginFilter();

	/**
	 * Terminate filtering
	 */
	public void endFilter();
}
