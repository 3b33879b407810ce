package com.ibm.nex.execution.plan;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>DefaultExecutionPlan</code> implementation of the
 * <code>ExecutionPlan</code> interface.
 * 
 * The <code>DefaultExecutionPlan</code> keeps a reference to the 
 * {@link OperationPlan} objects that are part of the execution plan.
 * 
 * 
 */
public class DefaultExecutionPlan implements ExecutionPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private ArrayList<OperationPlan> operationPlans;

	/**
	 * Creates a new instance of <code>DefaultExecutionPlan</code>.
	 */
	public DefaultExecutionPlan() {
		this.operationPlans = new ArrayList<OperationPlan>();
	}

	/**
	 * @see com.ibm.nex.execution.plan.ExecutionPlan#getOperationPlans()
	 */
	public List<OperationPlan> getOperationPlans() {
		// The live backing list is returned, so callers that add or remove entries change this
		// plan directly.
		return operationPlans;
	}

	/**
	 * Add an operation plan to the execution plan.
	 * 
	 * @param operationPlan an <code>OperationPlan</code> instance
	 */
	public void addOperationPlan(OperationPlan operationPlan) {
		// Neither null nor a plan already present is rejected; duplicates run once per entry.
		operationPlans.add(operationPlan);
	}
	
	/**
	 * Remove an OperationPlan object from the Execution Plan
	 * 
	 * @param operationPlan an <code>OperationPlan</code> instance to remove
	 */
	public void removeOperationPlan(OperationPlan operationPlan) {
		// Only the first equal entry is removed; an absent plan leaves the list unchanged.
		operationPlans.remove(operationPlan);
	}

}
