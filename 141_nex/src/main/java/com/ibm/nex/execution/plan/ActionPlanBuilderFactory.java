/*
 * Registers an ActionPlanBuilder under an action id and creates a builder for a given id.
 */
package com.ibm.nex.execution.plan;

public interface ActionPlanBuilderFactory {

	public ActionPlanBuilder createActionPlanBuilder(String actionId);

	public void registerActionPlanBuilder(String actionId,
			ActionPlanBuilder builder);

}
