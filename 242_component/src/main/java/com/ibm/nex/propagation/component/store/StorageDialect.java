/*
 * Kinds of filter store CacheStorageFactory can be asked for; every dialect other than the first
 * two goes to InMemoryPersistentFilterStore.
 */
package com.ibm.nex.propagation.component.store;

public enum StorageDialect {
	BERKELEY_PERSISTENT,
	INMEMORY,
	INMEMORY_BERKELEY_PERSISTENT,
	INMEMORY_ARCHIVED_MDS,
	MDS_PERSISTENT,
}
