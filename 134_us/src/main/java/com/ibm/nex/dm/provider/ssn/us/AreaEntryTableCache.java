package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.datamask.DataMaskException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide cache of area entry tables, keyed by URI. All callers get the single instance, so a
 * table built for a URI is shared by every caller.
 */
public class AreaEntryTableCache {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private static AreaEntryTableCache INSTANCE = new AreaEntryTableCache();
	
	/**
	 * The URI system property key for the URI string.
	 */
	private static final String HIGHGROUP_URI_SYSTEM_PROPERTY = "optim.datamask.ssn.highgroup.uri";
	
	/**
	 * The default URI for the constant set of SSN high group information
	 * which are published publicly by the Social Security Administration.
	 */
	private static final String DEFAULT_SSA_HIGHGROUP_URI = "http://www.socialsecurity.gov/employer/ssnvs/highgroup.txt";
	
	/**
	 * The default URI for the constant set of SSN high group information
	 * which are published publicly by the Social Security Administration.
	 * Can be overridden by the system property defined by<br/>
	 * <br/>
	 * {@link AreaEntryTableCache#HIGHGROUP_URI_SYSTEM_PROPERTY}
	 * <br/>
	 */
	private static final String SSA_HIGHGROUP_URI = System.getProperty(HIGHGROUP_URI_SYSTEM_PROPERTY,
			DEFAULT_SSA_HIGHGROUP_URI);
	
	private ConcurrentMap<String, AreaEntry[]> cache = new ConcurrentHashMap<String, AreaEntry[]>();
	
	private AreaEntryTableCache() {
		
	}
	
	public static AreaEntryTableCache getInstance() {
		return INSTANCE;
	}
	
	public AreaEntry [] getAreaEntryTable() throws DataMaskException {
        return getAreaEntryTable(SSA_HIGHGROUP_URI);
    }

    public AreaEntry [] getAreaEntryTable(String uri) throws DataMaskException {
        if (uri == null || uri.equals("")) {
            throw new IllegalArgumentException("URI string cannot be empty or null");
        }

        // Getting, building and storing are not one atomic step, so two first callers may both
        // build a table. putIfAbsent keeps only the first, so every caller still gets the same
        // array.
        AreaEntry [] table = cache.get(uri);
        if (table == null) {
            table = AreaEntryTableBuilder.buildAreaEntryTable(uri);
            AreaEntry [] alreadyThere = cache.putIfAbsent(uri, table);
            if (alreadyThere != null) {
                // another thread put a table there first - we'll use that one instead
                table = alreadyThere;
            }
        }

        return table;
    }

	
}
