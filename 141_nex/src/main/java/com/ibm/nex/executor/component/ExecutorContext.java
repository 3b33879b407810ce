/*
 * Holds the per-execution state an executor provider works with: the service request and response,
 * the execution plan, a statistics manager, an error notifier and a registry of operations.
 * Operations are indexed first by type and then by id, so addOperation and lookupOperation have to
 * agree on both keys. An id may repeat across types but not within one type.
 */
package com.ibm.nex.executor.component;

import com.ibm.nex.execution.plan.ExecutionPlan;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;

import java.util.HashMap;
import java.util.Map;

public class ExecutorContext
{
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009, 2010, 2011";
	
    private StatisticsManager        statisticsManager;
    /**
     * Created along with the context and has no setter, so every caller of getErrorNotifier shares
     * this one notifier.
     */
    private ErrorNotifier            errorNotifier               = new ErrorNotifier();
    /**
     * Two-level index from operation type to a map of operation id to operation.
     */
    private Map<String, Map<String, Operation>> operations       = new HashMap<String, Map<String, Operation>>();
    private ExecutorServiceRequest   request;
    private ServiceResponse          response;
    private ExecutionPlan            executionPlan; 

    public StatisticsManager getStatisticsManager()
    {
        return statisticsManager;
    }

    public void setStatisticsManager(StatisticsManager statisticsManager)
    {
        this.statisticsManager = statisticsManager;
    }

    public ErrorNotifier getErrorNotifier()
    {
        return errorNotifier;
    }

	/**
	 * @return the request
	 */
	public ExecutorServiceRequest getRequest() {
		return request;
	}

	/**
	 * @param request the request to set
	 */
	public void setRequest(ExecutorServiceRequest request) {
		this.request = request;
	}

	/**
	 * @return the response
	 */
	public ServiceResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(ServiceResponse response) {
		this.response = response;
	}
	
	

	public ExecutionPlan getExecutionPlan() {
		return executionPlan;
	}

	public void setExecutionPlan(ExecutionPlan executionPlan) {
		this.executionPlan = executionPlan;
	}

    /**
     * Files the operation under its own type and id, creating the inner map the first time a type
     * is seen; a null type or id is stored under the null key, which HashMap allows.
     */
    public void addOperation(Operation operation)
    {
        if (operation == null)
        {
            throw new IllegalArgumentException("The argument 'operation' is null");
        }
        
        String type = operation.getType();
        Map<String, Operation> operations = this.operations.get(type);
        if (operations == null)
        {
            operations = new HashMap<String, Operation>();
            this.operations.put(type, operations);
        }
        
        String id = operation.getId();
        // A second operation with the same type and id fails instead of replacing the first; for
        // example, adding two operations of type T with id 7 makes the second call throw
        // IllegalStateException.
        if (operations.containsKey(id))
        {
            throw new IllegalStateException(String.format("The operation %s/%s has already been added", type, id));
        }
        operations.put(id, operation);
    }
    
    /**
     * Null arguments are rejected with IllegalArgumentException, so operations stored under a null
     * type or id by addOperation cannot be reached here; a miss is a checked ExecutorException
     * with ERROR_CODE_OPERATION_NOT_FOUND.
     */
    public Operation lookupOperation(String type, String id) throws ExecutorException
    {
        if (type == null)
        {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null");
        }

        // If the type or the id isn't found, throw an error naming both.
        Map<String, Operation> operations = this.operations.get(type);
        if (operations != null)
        {
            Operation operation = operations.get(id);
            if (operation != null)
            {
                return operation;
            }
        }
        throw new ExecutorException(OperationErrorCodes.ERROR_CODE_OPERATION_NOT_FOUND, new String[] { type, id },"The operation {0}/{1} was not found.");
    }
    
    /**
     * Performs the same two-level lookup as lookupOperation but reports a miss as false instead of
     * throwing, so callers can test before they look up.
     */
    public boolean operationExists(String type, String id)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null");
        }

        // If the type is not found or the operation is not found return false.
        Map<String, Operation> operations = this.operations.get(type);
        if (operations == null)
        {
            return false;
        }
        
        return operations.containsKey(id);
    }
}
