package com.ibm.nex.execution.plan;

import java.util.List;

/**
 * An <code>ExecutionPlan</code> interface represents what the Executor
 * component will do in response to a
 * {@link com.ibm.nex.model.svc.ExecutorServiceRequest} instance.
 * 
 * The <code>ExecutionPlan</code> has an ordered list of
 * {@link OperationPlan} objects.
 * 
 * 
 */
public interface ExecutionPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Returns a <code>List</code> of <code>OperationPlan</code> objects that
	 * the Executor will invoke in order to fulfill the service request.
	 * 
	 * @return a <code>List</code> of <code>OperationPlan</code> objects
	 */
	List<OperationPlan> getOperationPlans();
}
