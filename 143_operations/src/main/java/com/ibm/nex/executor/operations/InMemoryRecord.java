package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.AbstractRecord;
import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;

/**
 * A record held in memory only, so its items stay available after the record set it was copied
 * from is closed; it has no raw byte form.
 */
public class InMemoryRecord extends AbstractRecord<Session, AbstractMetadata> {

	@SuppressWarnings("rawtypes")
	public InMemoryRecord(AbstractSession session, AbstractMetadata metadata) {
		super(session, metadata);
	}

	/**
	 * UnsupportedOperationException is unchecked, so callers that catch only DatastoreException do
	 * not catch it.
	 */
	public byte[] getBytes() throws DatastoreException {
		throw new UnsupportedOperationException();
	}

	public void setBytes(byte[] bytes) throws DatastoreException {
		throw new UnsupportedOperationException();
	}
}
