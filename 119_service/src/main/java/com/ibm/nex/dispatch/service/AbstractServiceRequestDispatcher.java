/*
 * Every public entry point rejects a null execution id, and dispatch and restart also reject a
 * null service request, with an IllegalArgumentException before calling the matching protected
 * hook. The override values are passed through unchecked, so whether a null list is accepted is up
 * to each subclass.
 */
package com.ibm.nex.dispatch.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;

/**
 * Base of the dispatchers: checks the arguments and hands the work to the subclass.
 */
public abstract class AbstractServiceRequestDispatcher extends AbstractLoggable implements ServiceRequestDispatcher {

	/**
	 * Whether the dispatcher runs its work as processes on this host (true) or hands it to another
	 * system (false).
	 */
	private final boolean local;

	protected AbstractServiceRequestDispatcher(boolean local) {
		this.local = local;
	}

	/**
	 * Because of these checks, doDispatch can rely on a non-null id and request.
	 */
	public void dispatch(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException {
		if (executionId == null) {
			throw new IllegalArgumentException("The argument 'executionId' is null");
		}
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		doDispatch(executionId, serviceRequest, values);
	}

	/**
	 * Terminate needs only the execution id, so that is the only argument checked.
	 */
	public void terminate(String executionId) throws ErrorCodeException {
		if (executionId == null) {
			throw new IllegalArgumentException("The argument 'executionId' is null");
		}
		doTerminate(executionId);
	}

	/**
	 * The checks run in the same order as in dispatch, so a call with both arguments null reports
	 * the execution id.
	 */
	public void restart(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException {
		if (executionId == null) {
			throw new IllegalArgumentException("The argument 'executionId' is null");
		}
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		doRestart(executionId, serviceRequest, values);
	}

	/**
	 * The hooks run only after the argument checks pass, and any ErrorCodeException they throw
	 * reaches the caller unchanged.
	 */
	protected abstract void doDispatch(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values)
			throws ErrorCodeException;

	protected abstract void doTerminate(String executionId) throws ErrorCodeException;

	protected abstract void doRestart(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values)
			throws ErrorCodeException;
}
