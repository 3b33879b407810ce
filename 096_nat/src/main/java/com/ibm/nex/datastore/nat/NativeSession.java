package com.ibm.nex.datastore.nat;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;

/**
 * A native session.
 * 
 */
public interface NativeSession extends Session
{
	/**
	 * Like the other native interfaces, this constant is implicitly public static final and
	 * inherited by implementations.
	 */
	static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009";

	/**
	 * Resolve the metadata for the tables in the source 
	 * database.
	 * @param sourceSession The native sourceSession.
	 * @param deep True for deep resolution
	 * @param createIfAbsent True to create target table if absent
	 * @throws DatastoreException 
	 */
	void resolve(NativeSession sourceSession, boolean deep, boolean createIfAbsent) throws DatastoreException;
	
	/** 
	 * Get whether this is a source session (true) or target (false)
	 * @return whether source
	 */
	boolean isSource();

	/**
	 * Get the metadata for the session.
	 * @return The metadata
	 */
	Metadata getSessionMetadata();
	
	/**
	 * Error logging.
	 * @param s The error message (with optional format arguments)
	 */
	void setError( String s, Object ... args );

	/**
	 * Information logging.
	 * @param s The information message (with optional format arguments)
	 */
	void setInfo( String s, Object ... args );

	/**
	 * Debugging.
	 * @param s Information to be added to the debugging log (with optional
	 * format arguments)
	 */
	void setDebug( String s, Object ... args );

}
