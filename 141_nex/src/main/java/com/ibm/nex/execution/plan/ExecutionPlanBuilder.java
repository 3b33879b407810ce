package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.ExecutorContext;

/**
 * The <code>ExecutionPlanBuilder</code> is responsible for building the
 * {@link ExecutionPlan} instance
 * 
 * 
 */
public interface ExecutionPlanBuilder {

	/**
	 * Returns the execution plan model element.
	 * 
	 * @return a <code>com.ibm.nex.model.svc.ExecutionPlan</code> object
	 */
	com.ibm.nex.model.svc.ExecutionPlan getExecutionPlan();

	/**
	 * Sets the execution plan model element.
	 * 
	 * @param executionPlan a <code>com.ibm.nex.model.svc.ExecutionPlan</code> object
	 */
	void setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan executionPlan);

	/**
	 * Returns the executor's runtime context.
	 * 
	 * @return an <code>ExecutorContext</code> object
	 */
	ExecutorContext getExecutorContext();

	/**
	 * Sets the executor's runtime context.
	 * 
	 * @param executorContext an <code>ExecutorContext</code> object
	 */
	void setExecutorContext(ExecutorContext executorContext);

	/**
	 * Returns the operation plan builder.
	 * 
	 * @return a <code>OperationPlanBuilder</code> instance
	 */
	OperationPlanBuilder getOperationPlanBuilder();

	/**
	 * Sets the operation plan builder instance.
	 * 
	 * @param operationPlanBuilder a <code>OperationPlanBuilder</code> instance
	 */
	void setOperationPlanBuilder(OperationPlanBuilder operationPlanBuilder);

	/**
	 * Builds the execution plan to be used at runtime.
	 * 
	 * @return an <code>ExecutionPlan</code> instance
	 * @throws PlanBuilderException if an error occurs while generating the execution plan
	 */
	ExecutionPlan build() throws PlanBuilderException;
}
