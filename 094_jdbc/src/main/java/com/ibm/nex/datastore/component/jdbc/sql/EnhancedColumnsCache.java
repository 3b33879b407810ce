package com.ibm.nex.datastore.component.jdbc.sql;

import com.ibm.db.models.logical.Attribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>EnhancedColumnsCache</code> class caches a set of columns for
 * a set of items.
 *
 */
public class EnhancedColumnsCache {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010";
	
	
	private Map<Set<String>, List<Attribute>> map;
	
	/**
	 * Create a new <code>EnhancedColumnsCache</code>
	 */
	public EnhancedColumnsCache() {
	    // Keys are sets, so lookup depends on set equality: {A,B} and {B,A} find the same entry,
	    // whatever the Set implementation.
	    map = new HashMap<Set<String>, List<Attribute>>();
	}
	
    /**
     * Returns the columns.
     * 
     * @param items the items
     * 
     * @return the columns
     */
	public List<Attribute> getColumns(Set<String> items) {
	    // A key set changed after it was stored may no longer be found, because its hash changes.
	    return map.get(items);
	}
	
    /**
     * Associates a list of columns with a set of items.
     * 
     * @param items the items
     * 
     * @param columns the columns
     */
	public void putColumns(Set<String> items, List<Attribute> columns) {
	    // First writer wins: a second put for an equal set is ignored until reset.
	    if (!map.containsKey(items)) map.put(items, columns);
	}
	
	/**
	 * Resets the columns list.
	 */
	public void reset() {
	    map.clear();
	}
}
