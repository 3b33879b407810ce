/*
 * Extends the mapped record view to a cursor: moving and closing act on the source record set. The
 * same object is also the parent view's source record, so item reads always see the source's
 * current row.
 */
package com.ibm.nex.datastore.mapping;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;

/**
 * A source record set seen through a mapping as records of the target metadata.
 */
public class MappedRecordSet extends MappedRecord implements RecordSet {

	private RecordSet originalRecordSet;

	public MappedRecordSet(RecordSet originalRecordSet, Metadata metadata, DatastoreMapping mapping) {
		super(originalRecordSet, metadata, mapping);
		this.originalRecordSet = originalRecordSet;
	}

	public RecordSet getOriginalRecordSet() {
		return originalRecordSet;
	}

	public boolean next() throws DatastoreException {
		return originalRecordSet.next();
	}

	public void close() throws DatastoreException {
		originalRecordSet.close();
	}

	/**
	 * Key names come from the target metadata, not from the source record set.
	 */
	public String[] getKeyNames() {
		return getMetadata().getKeyNames();
	}
}
