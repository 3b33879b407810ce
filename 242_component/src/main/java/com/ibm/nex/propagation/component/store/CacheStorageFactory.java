/*
 * Picks a FilterStore implementation by StorageDialect; the no-argument form asks for
 * BERKELEY_PERSISTENT.
 */
package com.ibm.nex.propagation.component.store;

import com.ibm.nex.propagation.component.store.berkeley.BerkeleyPersistentFilterStore;

public class CacheStorageFactory {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	//by default return BERKELEY_PERSISTENT cache store
	public FilterStore getFilterStorage() {
		return getFilterStorage(StorageDialect.BERKELEY_PERSISTENT);
	}
	
	public FilterStore getFilterStorage(StorageDialect dialect) {
		FilterStore filterStore = null;
		
		// A null dialect throws NullPointerException here, because a switch on an enum
		// dereferences it.
		switch (dialect) {
			case BERKELEY_PERSISTENT:
				filterStore = new BerkeleyPersistentFilterStore();
				break;
			case INMEMORY:
				filterStore =  new InMemoryFilterStore();
				break;
			// Every remaining dialect, such as INMEMORY_BERKELEY_PERSISTENT, gets an in-memory
			// cache over a persistent layer that InMemoryPersistentFilterStore's constructor
			// chooses by dialect.
			default:
				filterStore = new InMemoryPersistentFilterStore(dialect);
		}
		
		return filterStore;  
	}
}
