/*
 * Presents a source record as a record of a target metadata by renaming. Every item access by name
 * goes to the source record under the name the mapping gives. Access by index first turns the
 * index into a target item name through the target metadata. Session, change summary and raw bytes
 * come from the source record unchanged, so writes through this view change the source record
 * itself.
 */
package com.ibm.nex.datastore.mapping;

import com.ibm.nex.datastore.component.ChangeSummary;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.Session;

/**
 * A source record seen through a mapping as a record of the target metadata: a target item is
 * the source item the mapping names for it.
 */
public class MappedRecord implements Record {

	private Record originalRecord;

	private Metadata metadata;

	private DatastoreMapping mapping;

	/**
	 * The original record and the mapping must be non-null. The metadata is not checked here, but
	 * index access reads its item names.
	 */
	public MappedRecord(Record originalRecord, Metadata metadata, DatastoreMapping mapping) {
		if (originalRecord == null) {
			throw new IllegalArgumentException("The argument 'originalRecord' is null");
		}
		if (mapping == null) {
			throw new IllegalArgumentException("The argument 'mapping' is null");
		}
		this.originalRecord = originalRecord;
		this.metadata = metadata;
		this.mapping = mapping;
	}

	public Record getOriginalRecord() {
		return originalRecord;
	}

	public DatastoreMapping getMapping() {
		return mapping;
	}

	public Session getSession() {
		return originalRecord.getSession();
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public ChangeSummary getChangeSummary() {
		return originalRecord.getChangeSummary();
	}

	private String getSourceItemName(String name) throws DatastoreException {
		return mapping.getSourceItemName(name);
	}

	/**
	 * Index positions follow the target metadata's item order: with target names [A, B, C], index
	 * 1 gives B, and index 3 or -1 throws a DatastoreException.
	 */
	private String getItemName(int index) throws DatastoreException {
		String[] itemNames = metadata.getItemNames();
		if (index < 0 || index >= itemNames.length) {
			throw new DatastoreException(String.format("The item index %d is out of range", index));
		}
		return itemNames[index];
	}

	/**
	 * Names here are target names; the mapping turns each into its source item name before the
	 * source record is asked.
	 */
	public Object getItem(String name) throws DatastoreException {
		return originalRecord.getItem(getSourceItemName(name));
	}

	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {
		return originalRecord.getItem(getSourceItemName(name), clazz);
	}

	public Object getItem(int index) throws DatastoreException {
		return getItem(getItemName(index));
	}

	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
		return getItem(getItemName(index), clazz);
	}

	public <T> void setItem(String name, T item) throws DatastoreException {
		originalRecord.setItem(getSourceItemName(name), item);
	}

	public <T> void setItem(int index, T item) throws DatastoreException {
		setItem(getItemName(index), item);
	}

	/**
	 * The bytes are the source record's own; the mapping is not applied to them.
	 */
	public byte[] getBytes() throws DatastoreException {
		return originalRecord.getBytes();
	}

	public void setBytes(byte[] bytes) throws DatastoreException {
		originalRecord.setBytes(bytes);
	}
}
