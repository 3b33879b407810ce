/*
 * Contract for making datastore definitions: create one from an alias, ids, a provider id, a
 * services component id and properties; open a session for one by session id; and apply overrides
 * to one.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.model.svc.DataStore;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;

/**
 * A creation utility interface for creating {@link DataStore}s
 */
public interface DataStoreCreator {
	
	
	public DataStore createDataStore(String alias, String id, String providerId, 
			String servicesComponentId, EMap<String,String> properties) throws CoreException, PlanBuilderException ;
	
	public Session getSession(DataStore dataStore, String sessionId) throws PlanBuilderException ;
	
	public DataStore applyOverrides(DataStore input) throws CoreException, PlanBuilderException ;
	
}
