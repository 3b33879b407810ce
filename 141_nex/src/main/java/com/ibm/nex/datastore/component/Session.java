/*
 * Declares what an open connection does. describe turns a data access model into the Metadata that
 * createRecord and select work against. Records are written back singly, as record sets, or, for
 * delete, by criteria. Transactions are driven explicitly through beginTransaction, commit and
 * rollback.
 */
package com.ibm.nex.datastore.component;

/**
 * A connection to one data store, opened by a {@link DatastoreProvider}: reads records through
 * their {@link Metadata} and writes them back, inside transactions.
 */
public interface Session {

	public DatastoreProvider getProvider();

	public boolean isOpen();

	public void close() throws DatastoreException;

	/**
	 * Same signature as DatastoreProvider.describe, so metadata can also be had from an open
	 * session.
	 */
	public Metadata describe(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException;

	public Record createRecord(Metadata metadata) throws DatastoreException;

	public RecordSet select(String selectionCriteria, Metadata metadata) throws DatastoreException;

	public void insert(Record record) throws DatastoreException;

	public void update(Record record) throws DatastoreException;

	public void delete(Record record) throws DatastoreException;

	public void insert(RecordSet recordSet) throws DatastoreException;

	public void update(RecordSet recordSet) throws DatastoreException;

	public void delete(RecordSet recordSet) throws DatastoreException;

	/**
	 * Each of these three forms takes a statistics object and a commit frequency and returns a
	 * long, next to the plain record-set form.
	 */
	public long insert(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException;

	public long update(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException;

	public long delete(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException;

	public void delete(String deleteCriteria, Metadata metadata) throws DatastoreException;

	public void beginTransaction() throws DatastoreException;

	public void commit() throws DatastoreException;

	public void rollback() throws DatastoreException;
}
