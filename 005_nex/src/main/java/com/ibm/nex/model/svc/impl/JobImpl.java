package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Job;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.StackTrace;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getJobId <em>Job Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getCreateTime <em>Create Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getStartTime <em>Start Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getEndTime <em>End Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getServiceRequest <em>Service Request</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getServiceResponse <em>Service Response</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getProcessId <em>Process Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getLogData <em>Log Data</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobImpl#getStackTraces <em>Stack Traces</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JobImpl extends EObjectImpl implements Job {
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final String STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected String state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected static final String JOB_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected String jobId = JOB_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateTime()
	 * @generated
	 * @ordered
	 */
	protected static final long CREATE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateTime()
	 * @generated
	 * @ordered
	 */
	protected long createTime = CREATE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartTime()
	 * @generated
	 * @ordered
	 */
	protected static final long START_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartTime()
	 * @generated
	 * @ordered
	 */
	protected long startTime = START_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndTime()
	 * @generated
	 * @ordered
	 */
	protected static final long END_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndTime()
	 * @generated
	 * @ordered
	 */
	protected long endTime = END_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServiceRequest() <em>Service Request</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServiceRequest()
	 * @generated
	 * @ordered
	 */
	protected ExecutorServiceRequest serviceRequest;

	/**
	 * The cached value of the '{@link #getServiceResponse() <em>Service Response</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServiceResponse()
	 * @generated
	 * @ordered
	 */
	protected ServiceResponse serviceResponse;

	/**
	 * The default value of the '{@link #getProcessId() <em>Process Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessId()
	 * @generated
	 * @ordered
	 */
	protected static final String PROCESS_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProcessId() <em>Process Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessId()
	 * @generated
	 * @ordered
	 */
	protected String processId = PROCESS_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogData() <em>Log Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogData()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] LOG_DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogData() <em>Log Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogData()
	 * @generated
	 * @ordered
	 */
	protected byte[] logData = LOG_DATA_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStackTraces() <em>Stack Traces</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStackTraces()
	 * @generated
	 * @ordered
	 */
	protected EList<StackTrace> stackTraces;

	protected JobImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB;
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__STATE, oldState, state));
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String newJobId) {
		String oldJobId = jobId;
		jobId = newJobId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__JOB_ID, oldJobId, jobId));
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long newCreateTime) {
		long oldCreateTime = createTime;
		createTime = newCreateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__CREATE_TIME, oldCreateTime, createTime));
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long newStartTime) {
		long oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__START_TIME, oldStartTime, startTime));
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long newEndTime) {
		long oldEndTime = endTime;
		endTime = newEndTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__END_TIME, oldEndTime, endTime));
	}

	public ExecutorServiceRequest getServiceRequest() {
		if (serviceRequest != null && serviceRequest.eIsProxy()) {
			InternalEObject oldServiceRequest = (InternalEObject)serviceRequest;
			serviceRequest = (ExecutorServiceRequest)eResolveProxy(oldServiceRequest);
			if (serviceRequest != oldServiceRequest) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SvcPackage.JOB__SERVICE_REQUEST, oldServiceRequest, serviceRequest));
			}
		}
		return serviceRequest;
	}

	public ExecutorServiceRequest basicGetServiceRequest() {
		return serviceRequest;
	}

	public void setServiceRequest(ExecutorServiceRequest newServiceRequest) {
		ExecutorServiceRequest oldServiceRequest = serviceRequest;
		serviceRequest = newServiceRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__SERVICE_REQUEST, oldServiceRequest, serviceRequest));
	}

	public ServiceResponse getServiceResponse() {
		if (serviceResponse != null && serviceResponse.eIsProxy()) {
			InternalEObject oldServiceResponse = (InternalEObject)serviceResponse;
			serviceResponse = (ServiceResponse)eResolveProxy(oldServiceResponse);
			if (serviceResponse != oldServiceResponse) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SvcPackage.JOB__SERVICE_RESPONSE, oldServiceResponse, serviceResponse));
			}
		}
		return serviceResponse;
	}

	public ServiceResponse basicGetServiceResponse() {
		return serviceResponse;
	}

	public void setServiceResponse(ServiceResponse newServiceResponse) {
		ServiceResponse oldServiceResponse = serviceResponse;
		serviceResponse = newServiceResponse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__SERVICE_RESPONSE, oldServiceResponse, serviceResponse));
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String newProcessId) {
		String oldProcessId = processId;
		processId = newProcessId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__PROCESS_ID, oldProcessId, processId));
	}

	public byte[] getLogData() {
		return logData;
	}

	public void setLogData(byte[] newLogData) {
		byte[] oldLogData = logData;
		logData = newLogData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB__LOG_DATA, oldLogData, logData));
	}

	public EList<StackTrace> getStackTraces() {
		if (stackTraces == null) {
			stackTraces = new EObjectResolvingEList<StackTrace>(StackTrace.class, this, SvcPackage.JOB__STACK_TRACES);
		}
		return stackTraces;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SvcPackage.JOB__STATE:
				return getState();
			case SvcPackage.JOB__JOB_ID:
				return getJobId();
			case SvcPackage.JOB__CREATE_TIME:
				return new Long(getCreateTime());
			case SvcPackage.JOB__START_TIME:
				return new Long(getStartTime());
			case SvcPackage.JOB__END_TIME:
				return new Long(getEndTime());
			case SvcPackage.JOB__SERVICE_REQUEST:
				if (resolve) return getServiceRequest();
				return basicGetServiceRequest();
			case SvcPackage.JOB__SERVICE_RESPONSE:
				if (resolve) return getServiceResponse();
				return basicGetServiceResponse();
			case SvcPackage.JOB__PROCESS_ID:
				return getProcessId();
			case SvcPackage.JOB__LOG_DATA:
				return getLogData();
			case SvcPackage.JOB__STACK_TRACES:
				return getStackTraces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SvcPackage.JOB__STATE:
				setState((String)newValue);
				return;
			case SvcPackage.JOB__JOB_ID:
				setJobId((String)newValue);
				return;
			case SvcPackage.JOB__CREATE_TIME:
				setCreateTime((Long)newValue);
				return;
			case SvcPackage.JOB__START_TIME:
				setStartTime((Long)newValue);
				return;
			case SvcPackage.JOB__END_TIME:
				setEndTime((Long)newValue);
				return;
			case SvcPackage.JOB__SERVICE_REQUEST:
				setServiceRequest((ExecutorServiceRequest)newValue);
				return;
			case SvcPackage.JOB__SERVICE_RESPONSE:
				setServiceResponse((ServiceResponse)newValue);
				return;
			case SvcPackage.JOB__PROCESS_ID:
				setProcessId((String)newValue);
				return;
			case SvcPackage.JOB__LOG_DATA:
				setLogData((byte[])newValue);
				return;
			case SvcPackage.JOB__STACK_TRACES:
				getStackTraces().clear();
				getStackTraces().addAll((Collection<? extends StackTrace>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB__STATE:
				setState(STATE_EDEFAULT);
				return;
			case SvcPackage.JOB__JOB_ID:
				setJobId(JOB_ID_EDEFAULT);
				return;
			case SvcPackage.JOB__CREATE_TIME:
				setCreateTime(CREATE_TIME_EDEFAULT);
				return;
			case SvcPackage.JOB__START_TIME:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case SvcPackage.JOB__END_TIME:
				setEndTime(END_TIME_EDEFAULT);
				return;
			case SvcPackage.JOB__SERVICE_REQUEST:
				setServiceRequest((ExecutorServiceRequest)null);
				return;
			case SvcPackage.JOB__SERVICE_RESPONSE:
				setServiceResponse((ServiceResponse)null);
				return;
			case SvcPackage.JOB__PROCESS_ID:
				setProcessId(PROCESS_ID_EDEFAULT);
				return;
			case SvcPackage.JOB__LOG_DATA:
				setLogData(LOG_DATA_EDEFAULT);
				return;
			case SvcPackage.JOB__STACK_TRACES:
				getStackTraces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case SvcPackage.JOB__JOB_ID:
				return JOB_ID_EDEFAULT == null ? jobId != null : !JOB_ID_EDEFAULT.equals(jobId);
			case SvcPackage.JOB__CREATE_TIME:
				return createTime != CREATE_TIME_EDEFAULT;
			case SvcPackage.JOB__START_TIME:
				return startTime != START_TIME_EDEFAULT;
			case SvcPackage.JOB__END_TIME:
				return endTime != END_TIME_EDEFAULT;
			case SvcPackage.JOB__SERVICE_REQUEST:
				return serviceRequest != null;
			case SvcPackage.JOB__SERVICE_RESPONSE:
				return serviceResponse != null;
			case SvcPackage.JOB__PROCESS_ID:
				return PROCESS_ID_EDEFAULT == null ? processId != null : !PROCESS_ID_EDEFAULT.equals(processId);
			case SvcPackage.JOB__LOG_DATA:
				return LOG_DATA_EDEFAULT == null ? logData != null : !LOG_DATA_EDEFAULT.equals(logData);
			case SvcPackage.JOB__STACK_TRACES:
				return stackTraces != null && !stackTraces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: ");
		result.append(state);
		result.append(", jobId: ");
		result.append(jobId);
		result.append(", createTime: ");
		result.append(createTime);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(", endTime: ");
		result.append(endTime);
		result.append(", processId: ");
		result.append(processId);
		result.append(", logData: ");
		result.append(logData);
		result.append(')');
		return result.toString();
	}

} //JobImpl
