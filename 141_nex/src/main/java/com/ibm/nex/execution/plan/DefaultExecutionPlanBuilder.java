/*
 * Turns an execution plan model into a runtime DefaultExecutionPlan. It hands the model, the
 * statistics manager from the executor context, the policy bindings and any overrides to the
 * configured OperationPlanBuilder. It then wraps the single operation plan that builder produces.
 * All three setters must be called before build, which checks two of these inputs and uses the
 * third without a check.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.model.policy.OverrideBinding;

import java.util.List;

/**
 * The <code>DefaultExecutionPlanBuilder</code> class is the default
 * implementation of the <code>ExecutionPlanBuilder</code> interface.
 * 
 * 
 */
public class DefaultExecutionPlanBuilder implements ExecutionPlanBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * DefaultExecutionPlanService.init supplies this from the extension registry; build calls its
	 * setters again on every call, so each build reconfigures it.
	 */
	private OperationPlanBuilder operationPlanBuilder;
	private com.ibm.nex.model.svc.ExecutionPlan executionPlan;
	private ExecutorContext executorContext;

	/**
	 * Creates a new instance of <code>DefaultExecutionPlanBuilder</code>.
	 */
	public DefaultExecutionPlanBuilder() {

	}

	@Override
	public com.ibm.nex.model.svc.ExecutionPlan getExecutionPlan() {
		return executionPlan;
	}

	@Override
	public void setExecutionPlan(
			com.ibm.nex.model.svc.ExecutionPlan executionPlan) {
		this.executionPlan = executionPlan;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ExecutionPlanBuilder#getExecutorContext()
	 */
	@Override
	public ExecutorContext getExecutorContext() {
		return executorContext;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ExecutionPlanBuilder#setExecutorContext(com.ibm.nex.executor.component.ExecutorContext)
	 */
	@Override
	public void setExecutorContext(ExecutorContext executorContext) {
		this.executorContext = executorContext;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ExecutionPlanBuilder#getOperationPlanBuilder()
	 */
	public OperationPlanBuilder getOperationPlanBuilder() {
		return operationPlanBuilder;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ExecutionPlanBuilder#setOperationPlanBuilder(com.ibm.nex.execution.plan.OperationPlanBuilder)
	 */
	public void setOperationPlanBuilder(
			OperationPlanBuilder operationPlanBuilder) {
		this.operationPlanBuilder = operationPlanBuilder;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ExecutionPlanBuilder#build()
	 */
	public ExecutionPlan build() throws PlanBuilderException {
		// Both guards run before any operation plan builder setter is called, so a failed call
		// leaves that builder untouched.
		if (operationPlanBuilder == null) {
			throw new PlanBuilderException(ExecutionErrorCodes.ERROR_CODE_NO_OPERATION_PLAN_BUILDER,
							null, "No operation plan builder is set on the execution plan builder"); //$NON-NLS-1$
		}
		if (executionPlan == null) {
			throw new PlanBuilderException(ExecutionErrorCodes.ERROR_CODE_NO_EXECUTION_PLAN_MODEL,
							null, "No execution plan model was set on the builder"); //$NON-NLS-1$
		}

		DefaultExecutionPlan runtimeExecutionPlan = new DefaultExecutionPlan();

		operationPlanBuilder.setExecutionPlan(executionPlan);
		// Nothing checks executorContext for null here, so setExecutorContext must have been
		// called first; DefaultExecutionPlanService.createExecutionPlan does this just before
		// build.
		operationPlanBuilder.setStatisticsManager(executorContext.getStatisticsManager());
		operationPlanBuilder.setSourcePolicyBindings(executionPlan.getSourcePolicyBindings());
		operationPlanBuilder.setMappingPolicyBindings(executionPlan.getTargetPolicyBindings());
		operationPlanBuilder.setTargetPolicyBindings(executionPlan.getTargetPolicyBindings());
		
		List<OverrideBinding> overrideBindings = executionPlan.getOverrides();
		
		// A null or empty override list is skipped; otherwise each override is registered in list
		// order under the name of the binding it overrides.
		if (overrideBindings != null && overrideBindings.size() > 0) {
			for (OverrideBinding overrideBinding : overrideBindings) {
				String overriddenBindingName = overrideBinding.getOverriddenBinding();
				operationPlanBuilder.addOverrideBinding(overriddenBindingName, overrideBinding);
			}
		}
		// The runtime plan built here always holds exactly one operation plan, created only after
		// all of the configuration above is in place.
		OperationPlan operationPlan = operationPlanBuilder.build();
		runtimeExecutionPlan.addOperationPlan(operationPlan);

		return runtimeExecutionPlan;
	}

}
