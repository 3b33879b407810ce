package com.ibm.nex.datastore.nat;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.xdsref.jmr.MDSStatement;

/**
 * A record set for the Native provider
 * 
 * 
 */
public interface NativeRecordSet extends RecordSet
{
	/**
	 * Interface fields are implicitly public, static and final, so every implementing class
	 * inherits this constant and can reference it unqualified.
	 */
	static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009";

	/**
	 * Get the native query associated with
	 * this RecordSet.
	 * @return The query
	 */	
	Object getNativeQuery();

	/**
	 * Get the select query associated with this RecordSet.
	 * @return The query
	 */	
	String getSelectQuery();

	/**
	 * Set the select query associated with this RecordSet.
	 * @param query The query
	 */	
	void setSelectQuery(String query);
	

	/**
	 * Execute the query associated with this RecordSet, 
	 * and copy the matching records to the indicated destination.
	 * @param destination The destination statement
	 * @param statistics The RecordSetStatistics collected
	 * @param maxRecordsToRead The maximum number of records to be read
	 * @return The number of records read
	 * @throws DatastoreException
	 */
	long copyTo(MDSStatement destination, RecordSetStatistics statistics, long maxRecordsToRead)
		throws DatastoreException;
		
	/**
	 * Get the MDS statement associated with this NativeRecordSet.
	 * @return The statement.
	 */
	MDSStatement getMdsStmt();
	
}
