/*
 * Session operations for relational datastores: selecting records into a RecordSet and deleting
 * rows. Each operation is driven by a Statement plan together with a Metadata argument.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;

public interface RelationalSession extends Session{
	
	public RecordSet select(Statement plan, Metadata wrappedMetadata)
	throws DatastoreException;

	public void delete(Statement statement, Metadata wrappedMetadata)
	throws DatastoreException;
}
