/*
 * Contract for configuring and running an operation plan builder: callers set the execution plan,
 * the source, mapping and target policy bindings, overrides and the collaborating components, then
 * call build to get an OperationPlan or a PlanBuilderException.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;
import com.ibm.nex.executor.component.OperationFactory;
import com.ibm.nex.executor.component.SessionPool;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

public interface OperationPlanBuilder {

	final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	

	void setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan executionPlan);

	void setStatisticsManager(StatisticsManager statisticsManager);

	void setSourcePolicyBindings(List<PolicyBinding> sourcePolicyBindings);

	void setMappingPolicyBindings(List<PolicyBinding> mappingPolicyBindings);

	void setTargetPolicyBindings(List<PolicyBinding> targetPolicyBindings);

	/**
	 * Overrides are attached by the name of the policy binding they apply to, and are added one at
	 * a time, unlike the binding lists, which are set whole.
	 */
	void addOverrideBinding(String policyBindingName,
			OverrideBinding overrideBinding);

	OperationPlan build() throws PlanBuilderException;

	void setDatastoreMappingComponent(
			DatastoreMappingComponent datastoreMappingComponent);

	void setOperationFactory(OperationFactory operationFactory);

	void setSessionPool(SessionPool sessionPool);
	
	void setActionPlanBuilderFactory(
			ActionPlanBuilderFactory actionPlanBuilderFactory);

}
