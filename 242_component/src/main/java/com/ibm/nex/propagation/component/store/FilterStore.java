/*
 * Common contract for key-value filter stores: initialize first, then test keys with exists, write
 * with store and read with getValue, using the typed overloads where values need a class to bind
 * to, and finish with destroyStore.
 */
package com.ibm.nex.propagation.component.store;

public interface FilterStore {
	public void initializeStore();

	public void initializeStore(String id);

	public void destroyStore();
	
    public Object getValue(Object key);

	public boolean exists(Object key, Object value);

	public void store(Object key, Object value);

    public Object getValue(Object key, Class<?> dataType);

	public void store(Object key, Object value, Class<?> dataType);
}
