package com.ibm.nex.datastore.component.jdbc.sql;

import com.ibm.db.models.logical.Attribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>ColumnsCache</code> class caches columns for a given table name.
 *
 */
public class ColumnsCache {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	
	
	private Map<String, List<Attribute>> map;
	
	/**
	 * Create a new <code>ColumnsCache</code>
	 */
	public ColumnsCache() {
	    // The key is the table name exactly as given, so "T" and "t" are separate entries.
	    map = new HashMap<String, List<Attribute>>();
	}
	
    /**
     * Returns the columns.
     * 
     * @param tableName the table name
     * 
     * @return the columns
     */
	public List<Attribute> getColumns(String tableName) {
	    // Returns null both for an unknown table and for a table whose stored list was null.
	    return map.get(tableName);
	}
	
    /**
     * Associates a list of columns with a table.
     * 
     * @param tableName the table name
     * 
     * @param columns the columns
     */
	public void putColumns(String tableName, List<Attribute> columns) {
	    // The first list stored for a table wins; later puts for the same name are ignored until
	    // reset.
	    if (!map.containsKey(tableName)) map.put(tableName, columns);
	}
	
	/**
	 * Resets the columns list.
	 */
	public void reset() {
	    map.clear();
	}
}
