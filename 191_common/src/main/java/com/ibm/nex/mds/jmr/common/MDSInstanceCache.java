package com.ibm.nex.mds.jmr.common;

import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Cache of opened MDS instances.
 */
public final class MDSInstanceCache {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Single shared cache; the map is a plain HashMap, so callers must not use it from several
	 * threads at once.
	 */
	public static MDSInstanceCache INSTANCE = new MDSInstanceCache();
	
	/**
	 * In-memory list of active MDS instances, indexed by location.
	 */
	
	private HashMap<String, MDSInstance> activeOmdsMap = new HashMap<String, MDSInstance>();

	private MDSInstanceCache() {}
	
	/**
	 * Retrieves a MDS existing instance from the cache, or opens a new instance one, if necessary.
	 * 
	 * @param location the OMDS file location
	 * @return an open MDS instance
	 */
	public MDSInstance getMDSInstance(String location) throws MDSException {
		if (location == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		
		// A cached instance is returned as is; it is not checked for being still open.
		MDSInstance instance = activeOmdsMap.get(location);
		
		if (instance == null) {
			// Only opened on a miss, so each location is opened once until removed or shut down.
			instance = MdsUtil.accessMDSInstance(location);
			activeOmdsMap.put(location, instance);			
		}
		
		return instance;
	}
	
	/**
	 * Put the instance into the cache.
	 */
	public void put(String location, MDSInstance instance){
		if (location == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		if (instance == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}

		// Replaces any instance already cached for this location without forcing it.
		activeOmdsMap.put(location, instance);
	}
	
	public void remove(String location){
		if (location != null) {
			// Removing first means the next getMDSInstance() for this location reopens the file
			// even if force() fails.
			MDSInstance instance = activeOmdsMap.remove(location);
			if(instance != null){
				try {
					//The getMDSInstance() call checks for a null in the
					//table, then reloads the file if not present.
					instance.force();
				} catch (Exception e) {
					// Assumes the plug-in is started; after stop getDefault() is null.
					JmrCommonPlugin.getDefault().log(e.getMessage(), e);
				}
			}
		}
	}
	
	public void shutdownCache(){
		
		Iterator <MDSInstance>activeSet = activeOmdsMap.values().iterator();
		while (activeSet.hasNext()){
			MDSInstance activeMds = activeSet.next();
			try {
				// A failing instance must not stop the others from being forced, so errors are
				// dropped here.
				activeMds.force();
			} catch (Exception e) {
				// Ignored.
			}
		}

		// Cleared after forcing so every instance gets its force() call before the cache empties.
		activeOmdsMap.clear();
		
	}

}
