/*
 * Shared base for filter stores, holding a Hashtable cache of keys to values that subclasses read
 * and write through existInMemory and storeInMemory. initializeStore must run before any other
 * call because it creates the table, and the id overload ignores its argument. The typed getValue
 * and store are no-op defaults.
 */
package com.ibm.nex.propagation.component.store;

import java.util.Hashtable;

public abstract class AbstractFilterStore implements FilterStore{
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	
	/**
	 * Initial Hashtable capacity and the limit getCacheTotalSize reports;
	 * InMemoryPersistentFilterStore flushes once getCacheSize reaches it.
	 */
	private static final int MEMORY_CACHE_SIZE = 100;

    protected Hashtable<Object, Object> cacheKeyValue;
    
	public void initializeStore() {
		cacheKeyValue = new Hashtable<Object, Object>(MEMORY_CACHE_SIZE);
	}
    
	public void initializeStore(String id) {
		initializeStore();
	}
    
    public void destroyStore() {
    	// Empties the cache but keeps the table, so the store can be used again without another
    	// initializeStore.
    	cacheKeyValue.clear();
    }
    
    protected int getCacheTotalSize() {
    	return MEMORY_CACHE_SIZE;
    }
    
    protected int getCacheSize() {
    	return cacheKeyValue.size();
    }
    
    protected boolean existInMemory(Object key) {
    	// Hashtable rejects null keys and values, so a null key throws here and any stored key
    	// maps to a non-null value, which makes this test match containsKey.
    	if (cacheKeyValue.get(key) != null) {
        	return true;
        }
        
        return false;
    }
    
    protected void storeInMemory(Object key, Object value){
    	cacheKeyValue.put(key, value);
    }
    
    public Object getValue(Object key, Class<?> dataType) {
    	return null;
    }
    
    public void store(Object key, Object value, Class<?> dataType) {
    }
    
    public abstract boolean exists(Object key, Object value);
    
    public abstract void store(Object key, Object value);
}
