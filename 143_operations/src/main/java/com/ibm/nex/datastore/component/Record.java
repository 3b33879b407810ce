package com.ibm.nex.datastore.component;

/**
 * One row of items described by a {@link Metadata}; items are reached by qualified name or by
 * zero-based index and converted to the class asked for.
 */
public interface Record {

	public Session getSession();

	public Metadata getMetadata();

	public Object getItem(String name) throws DatastoreException;

	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException;

	public Object getItem(int index) throws DatastoreException;

	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException;

	public <T> void setItem(String name, T item) throws DatastoreException;

	public <T> void setItem(int index, T item) throws DatastoreException;

	/**
	 * Records without a raw byte form may throw the unchecked UnsupportedOperationException here
	 * rather than DatastoreException.
	 */
	public byte[] getBytes() throws DatastoreException;

	public void setBytes(byte[] bytes) throws DatastoreException;

	public ChangeSummary getChangeSummary();

	/**
	 * Returns the qualified names of the items of the record, as its metadata gives them.
	 */
	public default String[] getItemNames() throws DatastoreException {
		// Unlike getKeyNames, this can fail with DatastoreException.
		return getMetadata().getItemNames();
	}

	/**
	 * Returns the qualified names of the key items of the record, as its metadata gives them.
	 */
	public default String[] getKeyNames() {
		return getMetadata().getKeyNames();
	}
}
