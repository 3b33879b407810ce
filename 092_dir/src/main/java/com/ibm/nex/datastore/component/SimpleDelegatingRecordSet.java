/*
 * Walks a fixed list of records once: next moves an iterator over the list and stores the record
 * it reaches as the current one. Item and byte calls are passed to the current record and throw
 * when there is none. The metadata, session, key-name and change-summary getters return null in
 * that case instead. close drops the iterator, so next returns false from then on.
 */
package com.ibm.nex.datastore.component;

import java.util.Iterator;
import java.util.List;

/**
 * A record set over a list of records already made: each {@link #next()} makes the next record
 * of the list current, and every record call goes to it.
 */
public class SimpleDelegatingRecordSet implements RecordSet {

	/**
	 * Set to null by close, which makes next return false.
	 */
	private Iterator<Record> iterator;

	/**
	 * Null before the first next, after the last record and after close.
	 */
	private Record current;

	public SimpleDelegatingRecordSet(List<Record> records) {
		if (records == null) {
			throw new IllegalArgumentException("The argument 'records' is null");
		}
		this.iterator = records.iterator();
	}

	public boolean next() throws DatastoreException {
		if (iterator != null && iterator.hasNext()) {
			current = iterator.next();
			return true;
		}
		// Clearing this at the end makes item calls fail rather than read the last record again.
		current = null;
		return false;
	}

	public void close() throws DatastoreException {
		iterator = null;
		current = null;
	}

	private Record getCurrent() throws DatastoreException {
		if (current == null) {
			throw new DatastoreException("There is no current record");
		}
		return current;
	}

	/**
	 * Reads the current record's metadata, so different records can report different keys.
	 */
	public String[] getKeyNames() {
		return current != null ? current.getMetadata().getKeyNames() : null;
	}

	public Session getSession() {
		return current != null ? current.getSession() : null;
	}

	public Metadata getMetadata() {
		return current != null ? current.getMetadata() : null;
	}

	public ChangeSummary getChangeSummary() {
		return current != null ? current.getChangeSummary() : null;
	}

	public Object getItem(String name) throws DatastoreException {
		return getCurrent().getItem(name);
	}

	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {
		return getCurrent().getItem(name, clazz);
	}

	public Object getItem(int index) throws DatastoreException {
		return getCurrent().getItem(index);
	}

	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
		return getCurrent().getItem(index, clazz);
	}

	public <T> void setItem(String name, T item) throws DatastoreException {
		getCurrent().setItem(name, item);
	}

	public <T> void setItem(int index, T item) throws DatastoreException {
		getCurrent().setItem(index, item);
	}

	public byte[] getBytes() throws DatastoreException {
		return getCurrent().getBytes();
	}

	public void setBytes(byte[] bytes) throws DatastoreException {
		getCurrent().setBytes(bytes);
	}
}
