/*
 * A FilterStore that can serve as the persistent layer behind InMemoryPersistentFilterStore; it
 * restates the typed getValue and store methods.
 */
package com.ibm.nex.propagation.component.store;

public interface DatabaseFilterStore extends FilterStore {
    public Object getValue(Object key, Class<?> dataType);
    
	public void store(Object key, Object value, Class<?> dataType);
}
