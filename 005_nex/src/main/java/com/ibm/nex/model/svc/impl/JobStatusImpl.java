/*
 * Tracks one job as five features, IDs 0 to 4: a status enum, a state enum, the request that
 * started it, the response it received, and an executor process id string. Each setter fires a SET
 * notification with the old and new value when listeners are attached. The two enum setters
 * replace null with their defaults, so status and state are never null. The reflective methods
 * handle IDs 0 to 4 and pass any other ID to EObjectImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.JobStateType;
import com.ibm.nex.model.svc.JobStatus;
import com.ibm.nex.model.svc.JobStatusType;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of the model object JobStatus: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class JobStatusImpl extends EObjectImpl implements JobStatus {

	/**
	 * A new job starts as ACTIVE. eIsSet treats this value as unset.
	 */
	protected static final JobStatusType STATUS_EDEFAULT = JobStatusType.ACTIVE;

	protected JobStatusType status = STATUS_EDEFAULT;

	/**
	 * A new job starts in WAITING_FOR_RESPONSE.
	 */
	protected static final JobStateType STATE_EDEFAULT = JobStateType.WAITING_FOR_RESPONSE;

	protected JobStateType state = STATE_EDEFAULT;

	/**
	 * Held as a plain reference. The setter only assigns it, with no containment or inverse
	 * bookkeeping, so the request object keeps its own container.
	 */
	protected ExecutorServiceRequest serviceRequest;

	protected ServiceResponse serviceResponse;

	protected static final String EXECUTOR_PROCESS_ID_EDEFAULT = null;

	protected String executorProcessId = EXECUTOR_PROCESS_ID_EDEFAULT;

	protected JobStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB_STATUS;
	}

	public JobStatusType getStatus() {
		return status;
	}

	public void setStatus(JobStatusType newStatus) {
		JobStatusType oldStatus = status;
		// A null argument becomes the default. For example, setStatus(null) stores ACTIVE and
		// notifies with ACTIVE as the new value.
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStatus, status));
	}

	public JobStateType getState() {
		return state;
	}

	public void setState(JobStateType newState) {
		JobStateType oldState = state;
		// Same null-to-default rule: setState(null) stores WAITING_FOR_RESPONSE.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldState, state));
	}

	public ExecutorServiceRequest getServiceRequest() {
		return serviceRequest;
	}

	/**
	 * Plain assignment, so replacing the request neither detaches nor updates the old one.
	 */
	public void setServiceRequest(ExecutorServiceRequest newServiceRequest) {
		ExecutorServiceRequest oldServiceRequest = serviceRequest;
		serviceRequest = newServiceRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldServiceRequest, serviceRequest));
	}

	public ServiceResponse getServiceResponse() {
		return serviceResponse;
	}

	public void setServiceResponse(ServiceResponse newServiceResponse) {
		ServiceResponse oldServiceResponse = serviceResponse;
		serviceResponse = newServiceResponse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldServiceResponse, serviceResponse));
	}

	public String getExecutorProcessId() {
		return executorProcessId;
	}

	public void setExecutorProcessId(String newExecutorProcessId) {
		String oldExecutorProcessId = executorProcessId;
		executorProcessId = newExecutorProcessId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldExecutorProcessId, executorProcessId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getStatus();
			case 1:
				return getState();
			case 2:
				return getServiceRequest();
			case 3:
				return getServiceResponse();
			case 4:
				return getExecutorProcessId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each cast must match the feature's type. A wrong type throws ClassCastException before any
	 * setter runs.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStatus((JobStatusType)newValue);
				return;
			case 1:
				setState((JobStateType)newValue);
				return;
			case 2:
				setServiceRequest((ExecutorServiceRequest)newValue);
				return;
			case 3:
				setServiceResponse((ServiceResponse)newValue);
				return;
			case 4:
				setExecutorProcessId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting status and state restores their defaults through the setters, so
				// listeners see a SET and not an UNSET event.
				setStatus(STATUS_EDEFAULT);
				return;
			case 1:
				setState(STATE_EDEFAULT);
				return;
			case 2:
				setServiceRequest((ExecutorServiceRequest)null);
				return;
			case 3:
				setServiceResponse((ServiceResponse)null);
				return;
			case 4:
				setExecutorProcessId(EXECUTOR_PROCESS_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Enum constants are singletons, so identity comparison is enough. Explicitly
				// setting ACTIVE reads as not set.
				return status != STATUS_EDEFAULT;
			case 1:
				return state != STATE_EDEFAULT;
			case 2:
				return serviceRequest != null;
			case 3:
				return serviceResponse != null;
			case 4:
				// The default is null, so any non-null process id reports as set.
				return EXECUTOR_PROCESS_ID_EDEFAULT == null ? executorProcessId != null : !EXECUTOR_PROCESS_ID_EDEFAULT.equals(executorProcessId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only status, state and executorProcessId are printed. The request and response
		// references are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", state: ");
		result.append(state);
		result.append(", executorProcessId: ");
		result.append(executorProcessId);
		result.append(')');
		return result.toString();
	}

}
