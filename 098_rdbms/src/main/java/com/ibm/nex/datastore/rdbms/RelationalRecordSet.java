/*
 * Abstract base class for relational record sets. It fixes the session and metadata types and
 * stubs out item writes and raw byte access.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.datastore.component.AbstractRecordSet;
import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;

/**
 * A {@link RelationalRecordSet} is a set of records (rows and columns) in a relational
 * datastore.
 */
public abstract class RelationalRecordSet extends
		AbstractRecordSet<AbstractRelationalSession<?>, RelationalMetadata> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.rdbms/src/main/java/com/ibm/nex/datastore/rdbms/RelationalRecordSet.java,v 1.2 2007-09-27 20:33:56 cvsuser Exp $";

	protected RelationalRecordSet(AbstractRelationalSession<?> session,
			RelationalMetadata metadata) throws DatastoreException {
		// The raw cast lets a wildcard-typed relational session be passed to the superclass
		// constructor.
		super((AbstractSession) session, metadata);
	}

	/**
	 * Writes are ignored: the value is discarded and no exception is thrown for any index.
	 */
	@Override
	public <T> void setItem(int index, T value) throws DatastoreException {
		
	}

	@Override
	public byte[] getBytes() throws DatastoreException {
		// Raw bytes are not available, and setBytes likewise discards its input.
		return null;
	}

	@Override
	public void setBytes(byte[] bytes) throws DatastoreException {
	
	}	
	
}
