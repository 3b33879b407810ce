package com.ibm.nex.datastore.component;

/**
 * A cursor over records: each {@link #next()} makes the next row the current record.
 */
public interface RecordSet extends Record {

	/**
	 * Call this before reading the first row. It returns false when no row is left.
	 */
	public boolean next() throws DatastoreException;

	public void close() throws DatastoreException;

	/**
	 * Returns the qualified names of the key items of the records.
	 */
	public String[] getKeyNames();
}
