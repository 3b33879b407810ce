package com.ibm.nex.executor.component;

import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.ServiceResponse;

import java.util.List;

/**
 * The default implementation of an executor provider. 
 * 
 *
 */
public class DefaultExecutorProvider extends AbstractExecutorProvider {
		
	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	
	/**
	 * Matched by exact, case-sensitive equality in supportsProcessModel.
	 */
	public static final String PROCESS_MODEL = "default"; //$NON-NLS-1$

	@Override
	public boolean supportsProcessModel(String processModel) {

		if (processModel == null) {
            throw new IllegalArgumentException(
                    "The argument 'processModel' is null"); //$NON-NLS-1$
        }

		return processModel.equals(PROCESS_MODEL);
	}
	
    @Override
	protected void doExecute(ExecutorContext executorContext)
			throws ExecutorException {
    	
		/**
		 * Get a reference to the operation execution response from the executor context
		 */
		ServiceResponse response = executorContext.getResponse();
		/**
		 * Get the operation plans from the execution plan
		 */
        List<OperationPlan> operationPlans = executorContext.getExecutionPlan().getOperationPlans();
        /**
         * Execute the operation plans
         */
        for (OperationPlan operationPlan : operationPlans) {
        	Operation operation = operationPlan.getOperation();
			
        	// Each status is added to the response before the failure check. A failing operation's
        	// status is therefore included in the response.
        	ServiceOperationStatus serviceOperationStatus = execute(executorContext, operation);
        	response.getOperationsStatus().add(serviceOperationStatus);
        	
        	// The first failure ends execution, and later operation plans are never run. Code 4917
        	// carries no message arguments.
        	if ( serviceOperationStatus.getType() instanceof Failure ) {
        		throw new ExecutorException(4917,  null, "Operation execution failed.");
        	}
		}

	}

}
