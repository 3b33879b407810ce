/*
 * Declares the operations on work orders. They cover adding and updating work orders with a
 * transition id, removing and reading them, and listing the states and transitions of a work flow.
 * They also cover running a work order's service or service set, and reading or deleting the
 * execution instances of those runs. Failures surface as WorkOrderException, and the lookups of
 * work orders may also throw NoSuchWorkOrderException.
 */
package com.ibm.nex.work.order.management.api;

import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.work.order.management.api.entity.State;
import com.ibm.nex.work.order.management.api.entity.Transition;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.api.entity.WorkOrderExecutionInstance;

import java.util.List;
import java.util.Map;

/**
 * Keeps work orders, moves them through the states of their work flow and runs the service or
 * service set they name.
 */
public interface WorkOrderManager {

	Integer addWorkOrder(WorkOrder workOrder, Integer transitionId) throws WorkOrderException;

	void updateWorkOrder(WorkOrder workOrder, Integer transitionId) throws WorkOrderException;

	void removeWorkOrder(int workOrderId) throws WorkOrderException;

	String executeWorkOrderService(int workOrderId, ExecutionContext context) throws WorkOrderException;

	/**
	 * Takes the submitter and its origin as plain strings, where executeWorkOrderService takes an
	 * ExecutionContext.
	 */
	String executeWorkOrderServiceSet(int workOrderId, String submittedBy, String submittedFrom) throws WorkOrderException;

	/**
	 * As the three-argument form; the server names keyed by their RSI url are handed to the
	 * service set execution.
	 */
	String executeWorkOrderServiceSet(int workOrderId, String submittedBy, String submittedFrom,
			Map<String, String> proxyURIMap) throws WorkOrderException;

	WorkOrder getWorkOrder(int workOrderId) throws WorkOrderException, NoSuchWorkOrderException;

	List<WorkOrder> getWorkOrders(WOSearchContext woSearchContext) throws WorkOrderException;

	/**
	 * Returns the identifiers only, while the search form returns whole work orders.
	 */
	List<Integer> getWorkOrders() throws WorkOrderException, NoSuchWorkOrderException;

	List<State> getStates(int workFlowId) throws WorkOrderException;

	/**
	 * The result depends on both the work flow and the state a work order is in.
	 */
	List<Transition> getTransitions(int workFlowId, int currentStateId) throws WorkOrderException;

	List<String> getWorkOrderRequesters() throws WorkOrderException;

	List<WorkOrderExecutionInstance> getAllWorkOrderInstances() throws WorkOrderException;

	void deleteWorkOrderInstance(int workOrderId, String instanceId) throws WorkOrderException;

	WorkOrderExecutionInstance getWorkOrderExecutionInstance(int workOrderId, String instanceId) throws WorkOrderException;

	/**
	 * Finds an instance by its instance id alone, without the work order id the other form needs.
	 */
	WorkOrderExecutionInstance getWorkOrderExecutionInstance(String instanceId) throws WorkOrderException;

	/**
	 * Unlike the other methods, it declares no WorkOrderException.
	 */
	WorkOrder getWorkOrderIfAssociatedWithServiceSetId(String serviceSetId);
}
