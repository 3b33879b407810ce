/*
 * Filter store kept entirely in the inherited Hashtable cache, with no size limit and no flushing;
 * exists checks only the key and ignores the value argument.
 */
package com.ibm.nex.propagation.component.store;

public class InMemoryFilterStore extends AbstractFilterStore{
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
			
	public Object getValue(Object key) {
		return cacheKeyValue.get(key);
	}
	
	public Object getSimpleValue(Object key) {
		return null;
	}
	
	public boolean exists(Object key, Object value) {
		return cacheKeyValue.containsKey(key);
	}
	
	public void store(Object key, Object value) {
		cacheKeyValue.put(key, value);
	}
}
