/*
 * Plan that records which entities hold privacy columns, which referenced columns carry those
 * values, and which operation handles each plan id.
 */
package com.ibm.nex.propagation.component;

import java.util.Hashtable;
import java.util.List;

/**
 * 
 * This is PropagationPlan
 * 
 * 
 */
public interface PropagationPlan {
	
	public List<String> getEntityPrivacy();
	public List<String> getReferencedEntities();
	public Hashtable<String, PropagationOperation> getPropagationManagers();
	public void addEntityPrivacy(String entity);
	public void addPropagationManager(String id, PropagationOperation propagationManager);
	public void  addPropagatedColumns(String referencedColumn, String referencingColumn);
}
