/*
 * Read-only view of a built operation: the operation, its data access plan, and its action plans
 * grouped as source, mapping and sink, with global lists for source and sink and lookups by entity
 * name.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Operation;

import java.util.List;

public interface OperationPlan {

	final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	Operation getOperation();

	DataAccessPlan getDataAccessPlan();

	List<ActionPlan> getActionPlans();

	List<ActionPlan> getGlobalSourceActionPlans();

	List<ActionPlan> getSourceActionPlans();
	
	List<ActionPlan> getSourceActionPlans(String entityName);

	List<ActionPlan> getMappingActionPlans();
	
	List<ActionPlan> getMappingActionPlans(String entityName);

	List<ActionPlan> getSinkActionPlans();

	List<ActionPlan> getGlobalSinkActionPlans();
	
	List<ActionPlan> getSinkActionPlans(String entityName);
}
