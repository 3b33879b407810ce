package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.model.svc.ExecutorServiceRequest;

import org.osgi.framework.BundleContext;

/**
 * The <code>ExecutionPlanService</code> interface is an interface that
 * defines methods used to create, manage, and destroy an execution plan
 * within an operation.
 * 
 * 
 */
public interface ExecutionPlanService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Initializes the instance of the execution plan service so that the service may create execution plans
	 * when needed.
	 * 
	 * @param bundleContext a <code>BundleContext</code> that provides access to the OSGi service registry
	 */
	public void init(BundleContext bundleContext);

	/**
	 * Returns an execution plan according to the specified service request.
	 * 
	 * @param serviceRequest
	 *            an <code>ExecutorServiceRequest</code> object
	 * @param executorContext
	 *            the executor's runtime context
	 * @return an <code>ExecutionPlan</code> instance
	 * @throws ExecutionPlanException if an error occurs while creating the execution plan
	 */
	public ExecutionPlan createExecutionPlan(
			ExecutorServiceRequest serviceRequest, ExecutorContext executorContext)
			throws ExecutionPlanException;

	/**
	 * Destroys an execution plan and releases the resources it holds.
	 * 
	 * @param executionPlan an <code>ExecutionPlan</code> instance
	 * @throws ExecutionPlanException if an error occurs while destroying the execution plan
	 */
	public void destroyExecutionPlan(ExecutionPlan executionPlan)
			throws ExecutionPlanException;

	/**
	 * Notifies this service it is shutting down and should release any resources.
	 * 
	 * @param bundleContext a <code>BundleContext</code> that provides access to the nodes in the registry
	 */
	public void destroy(BundleContext bundleContext);
}
