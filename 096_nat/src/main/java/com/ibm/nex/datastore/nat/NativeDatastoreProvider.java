package com.ibm.nex.datastore.nat;

import com.ibm.nex.datastore.component.DatastoreProvider;

/**
 * Native implementation of the Datastore API.
 * 
 */
public interface NativeDatastoreProvider extends DatastoreProvider {
	
	/**
	 * Interface fields are implicitly public static final, so implementations inherit this
	 * constant unqualified.
	 */
	static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009";	 
	
}
