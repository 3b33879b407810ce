/*
 * Two-level filter store: writes go into the inherited in-memory cache, and once it holds
 * getCacheTotalSize entries every cached pair is copied to a persistent DatabaseFilterStore and
 * the cache is cleared before the new pair is added. Reads and exists look in the cache first and
 * fall back to the persistent layer. Initialization and destruction are forwarded to both layers,
 * cache first.
 */
package com.ibm.nex.propagation.component.store;

import com.ibm.nex.propagation.component.store.berkeley.BerkeleyPersistentFilterStore;

import java.util.Iterator;
import java.util.Set;

public class InMemoryPersistentFilterStore extends AbstractFilterStore implements DatabaseFilterStore {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	
	protected DatabaseFilterStore persistence;
	
	/**
	 * Only INMEMORY_BERKELEY_PERSISTENT assigns a persistent layer in this switch.
	 */
	public InMemoryPersistentFilterStore(StorageDialect dialect) {
		switch (dialect) {
			case INMEMORY_BERKELEY_PERSISTENT:
				persistence = new BerkeleyPersistentFilterStore();
				break;
		}
	}
	
	public void initializeStore() {
		super.initializeStore();
		persistence.initializeStore();
	}

	public void initializeStore(String id) {
		super.initializeStore(id);
		persistence.initializeStore(id);
	}
	
	public void destroyStore() {
		super.destroyStore();
		persistence.destroyStore();
	}
	
	public Object getValue(Object key) {
		// A cached key is answered from memory without consulting the persistent layer.
		if (cacheKeyValue.containsKey(key))
			return cacheKeyValue.get(key);
		else
			return persistence.getValue(key);			
	}
	
	public Object getValue(Object key, Class<?> dataType) {
		// Hashtable never holds null values, so null here means the key is not cached.
		Object objValue = cacheKeyValue.get(key);
        if (objValue != null){
        	return objValue;
        } else {
        	return persistence.getValue(key, dataType);
        }
	}

	public boolean exists(Object key, Object value) {
		// The value argument reaches only the persistent layer; the cache check looks at the key
		// alone.
		return existInMemory(key) ? true : persistence.exists(key, value);
	}

	public void store(Object key, Object value) {
		//If meet the limit of the cache memory size; 
		//Then dump all cached key-value pairs to db and clear the cache memory
        if(super.getCacheSize() >= super.getCacheTotalSize()){
        	Set<?> set = cacheKeyValue.keySet();
    		Iterator<?> iterator = set.iterator();
    		
    		while (iterator.hasNext()) {
    			Object cachedKeyObj = iterator.next();
    			Object cachedValueObj = cacheKeyValue.get(cachedKeyObj);
    			
    			persistence.store(cachedKeyObj, cachedValueObj);
    		}
    		
    		// Clears only the cache; this.destroyStore would also tear down the persistent layer.
    		super.destroyStore();
        } 

        storeInMemory(key, value);
	}

	public void store(Object key, Object value, Class<?> dataType) {
		//If meet the limit of the cache memory size; 
		//Then dump all cached key-value pairs to db and clear the cache memory
        if(super.getCacheSize() >= super.getCacheTotalSize()){
        	Set<?> set = cacheKeyValue.keySet();
    		Iterator<?> iterator = set.iterator();
    		
    		while (iterator.hasNext()) {
    			Object cachedKeyObj = iterator.next();
    			Object cachedValueObj = cacheKeyValue.get(cachedKeyObj);
    			
    			// Every flushed value is written with this call's dataType, not the type it was
    			// originally stored with.
    			persistence.store(cachedKeyObj, cachedValueObj, dataType);
    		}
    		
    		super.destroyStore();
        }
        
        storeInMemory(key, value);
	}
}
