package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.datastore.component.AbstractRecord;
import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;

/**
 * A {@link RelationalRecord} is a representation of the contents of a record in a datastore.
 */
public class RelationalRecord extends AbstractRecord<AbstractRelationalSession<?>, RelationalMetadata> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.rdbms/src/main/java/com/ibm/nex/datastore/rdbms/RelationalRecord.java,v 1.2 2007-09-27 20:33:56 cvsuser Exp $";

	/** 
	 * Create a record.
	 *
	 * @param session the session that parents this object
	 * @param metadata the metadata describing the items of the record
	 */
	public RelationalRecord(AbstractRelationalSession<?> session, RelationalMetadata metadata) throws DatastoreException {
		// Raw cast is needed because the superclass expects the unparameterised session type.
		super((AbstractSession) session, metadata);
	}

	/**
	 * Raw data is not supported for relational records.
	 * 
	 * @return always <code>null</code>
	 * @throws DatastoreException
	 */
	@Override
	public byte[] getBytes() throws DatastoreException {
		return null;
	}

	/**
	 * Raw data is not supported for relational records; the data is ignored.
	 * 
	 * @param data - an array of bytes representing the record
	 * @throws DatastoreException
	 */
	@Override
	public void setBytes(byte[] data) throws DatastoreException {
		
	}
	
	
}
