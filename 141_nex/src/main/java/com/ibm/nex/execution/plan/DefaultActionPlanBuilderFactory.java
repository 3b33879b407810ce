/*
 * Maps policy ids to registered action plan builders, and hands out one shared default builder for
 * any id that has no registration.
 */
package com.ibm.nex.execution.plan;

import java.util.HashMap;

/**
 * The default implementation of the factory for creating {@link ActionPlanBuilder} instances
 */
public class DefaultActionPlanBuilderFactory implements ActionPlanBuilderFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private HashMap<String, ActionPlanBuilder> actionPlanBuilders;
	private ActionPlanBuilder defaultActionPlanBuilder;
	
	public DefaultActionPlanBuilderFactory() {
		defaultActionPlanBuilder = new DefaultActionPlanBuilder();
		actionPlanBuilders = new HashMap<String, ActionPlanBuilder>();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilderFactory#createActionPlanBuilder(java.lang.String)
	 */
	@Override
	public ActionPlanBuilder createActionPlanBuilder(String policyId) {
		
		// A null id is rejected with IllegalArgumentException rather than being looked up.
		if (policyId == null) {
			throw new IllegalArgumentException("The policy id cannot be 'null' if an action plan is to be built");
		}
		
		ActionPlanBuilder actionPlanBuilder = actionPlanBuilders.get(policyId);
		
		// Every unregistered id gets the same default instance, which is created once in the
		// constructor.
		if (actionPlanBuilder == null) {
			return defaultActionPlanBuilder;
		}
		
		return actionPlanBuilder;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilderFactory#registerActionPlanBuilder(java.lang.String, com.ibm.nex.execution.plan.ActionPlanBuilder)
	 */
	@Override
	public void registerActionPlanBuilder(String policyId, ActionPlanBuilder actionPlanBuilder) {
		// Registering an id again replaces its earlier builder. Registering null makes lookups for
		// that id fall back to the default builder.
		actionPlanBuilders.put(policyId, actionPlanBuilder);
	}

}
