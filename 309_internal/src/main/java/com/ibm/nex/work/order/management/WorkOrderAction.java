package com.ibm.nex.work.order.management;

import com.ibm.nex.fsm.ActionExecutionException;
import com.ibm.nex.fsm.TransitionAction;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.internal.DefaultWorkOrderManager;

/**
 * The action of every transition of a work order's state machine: the work order takes the state
 * the transition enters and is stored, as a new work order when it has no number yet.
 */
public class WorkOrderAction implements TransitionAction<Integer, Integer> {

	private DefaultWorkOrderManager workOrderManagerService;

	private WorkOrder workOrder;

	public void setWorkOrderManagerService(DefaultWorkOrderManager workOrderManagerService) {
		this.workOrderManagerService = workOrderManagerService;
	}

	public void setWorkOrder(WorkOrder workOrder) {
		this.workOrder = workOrder;
	}

	/**
	 * Only entryState is used; exitState and input are ignored. Both setters must run first, or
	 * this throws IllegalStateException rather than ActionExecutionException.
	 */
	public void execute(Integer exitState, Integer input, Integer entryState) throws ActionExecutionException {
		if (workOrderManagerService == null) {
			throw new IllegalStateException("The work order manager has not been set");
		}
		if (workOrder == null) {
			throw new IllegalStateException("The work order has not been set");
		}
		// The state is set before the store, so the stored row carries the entered state. If
		// storing fails, this object still holds it.
		workOrder.setStateId(entryState);
		try {
			workOrderManagerService.insertUpdateWo(workOrder);
		} catch (Exception e) {
			throw new ActionExecutionException("Unable to store the work order", e);
		}
	}
}
