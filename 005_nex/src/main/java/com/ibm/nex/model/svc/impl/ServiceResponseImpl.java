/*
 * Holds a service response as a model object: five string attributes, an int return code, a list
 * of contained operation statuses, and two single contained children for service status and record
 * counts. Each attribute has a static default and a cached field. Each setter stores the value
 * and, when listeners are attached, fires a SET notification tagged with that feature's ID from 8
 * to 16. The reflective eGet, eSet, eUnset and eIsSet switch on those same IDs, call the typed
 * accessors, and hand any other ID to the superclass. Containment changes go through basicSet
 * methods and eInverseAdd or eInverseRemove, so the child's container link and this object's field
 * change together.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Service Response</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getApplicationProcessID <em>Application Process ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getRequestURL <em>Request URL</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getStatusURL <em>Status URL</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getJobName <em>Job Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getReturnCode <em>Return Code</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getOperationsStatus <em>Operations Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getServiceStatus <em>Service Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceResponseImpl#getServiceCounts <em>Service Counts</em>}</li>
 * </ul>
 * </p>
 */
public class ServiceResponseImpl extends SQLObjectImpl implements ServiceResponse {
	/**
	 * The default value of the '{@link #getApplicationProcessID() <em>Application Process ID</em>}' attribute.
	 * @see #getApplicationProcessID()
	 */
	protected static final String APPLICATION_PROCESS_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getApplicationProcessID() <em>Application Process ID</em>}' attribute.
	 * @see #getApplicationProcessID()
	 */
	protected String applicationProcessID = APPLICATION_PROCESS_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRequestURL() <em>Request URL</em>}' attribute.
	 * @see #getRequestURL()
	 */
	protected static final String REQUEST_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequestURL() <em>Request URL</em>}' attribute.
	 * @see #getRequestURL()
	 */
	protected String requestURL = REQUEST_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatusURL() <em>Status URL</em>}' attribute.
	 * @see #getStatusURL()
	 */
	protected static final String STATUS_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatusURL() <em>Status URL</em>}' attribute.
	 * @see #getStatusURL()
	 */
	protected String statusURL = STATUS_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getJobName() <em>Job Name</em>}' attribute.
	 * @see #getJobName()
	 */
	protected static final String JOB_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJobName() <em>Job Name</em>}' attribute.
	 * @see #getJobName()
	 */
	protected String jobName = JOB_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getReturnCode() <em>Return Code</em>}' attribute.
	 * @see #getReturnCode()
	 */
	protected static final int RETURN_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReturnCode() <em>Return Code</em>}' attribute.
	 * @see #getReturnCode()
	 */
	protected int returnCode = RETURN_CODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperationsStatus() <em>Operations Status</em>}' containment reference list.
	 * @see #getOperationsStatus()
	 */
	protected EList<ServiceOperationStatus> operationsStatus;

	/**
	 * The cached value of the '{@link #getServiceStatus() <em>Service Status</em>}' containment reference.
	 * @see #getServiceStatus()
	 */
	protected ServiceStatus serviceStatus;

	/**
	 * The default value of the '{@link #getService() <em>Service</em>}' attribute.
	 * @see #getService()
	 */
	protected static final String SERVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' attribute.
	 * @see #getService()
	 */
	protected String service = SERVICE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServiceCounts() <em>Service Counts</em>}' containment reference.
	 * @see #getServiceCounts()
	 */
	protected ServiceRecordCounts serviceCounts;

	/**
	 * Protected, so only subclasses or classes in this package can call it; all fields start at
	 * their defaults or null.
	 */
	protected ServiceResponseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here defines the feature IDs used by the switches and
		// notifications below.
		return SvcPackage.Literals.SERVICE_RESPONSE;
	}

	public String getApplicationProcessID() {
		return applicationProcessID;
	}

	public void setApplicationProcessID(String newApplicationProcessID) {
		// The old value is captured before the assignment so the notification can carry both old
		// and new values.
		String oldApplicationProcessID = applicationProcessID;
		applicationProcessID = newApplicationProcessID;
		// No notification object is built unless at least one adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldApplicationProcessID, applicationProcessID));
	}

	public String getRequestURL() {
		return requestURL;
	}

	public void setRequestURL(String newRequestURL) {
		String oldRequestURL = requestURL;
		requestURL = newRequestURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRequestURL, requestURL));
	}

	public String getStatusURL() {
		return statusURL;
	}

	public void setStatusURL(String newStatusURL) {
		String oldStatusURL = statusURL;
		statusURL = newStatusURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldStatusURL, statusURL));
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String newJobName) {
		String oldJobName = jobName;
		jobName = newJobName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldJobName, jobName));
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int newReturnCode) {
		int oldReturnCode = returnCode;
		returnCode = newReturnCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldReturnCode, returnCode));
	}

	/**
	 * Created on first access, so a response that never touches this list keeps the field null;
	 * eIsSet relies on that.
	 */
	public EList<ServiceOperationStatus> getOperationsStatus() {
		if (operationsStatus == null) {
			// A containment list makes this response the container of each added status, and
			// removing a status clears that link; ID 13 tags the list's notifications.
			operationsStatus = new EObjectContainmentEList<ServiceOperationStatus>(ServiceOperationStatus.class, this, 13);
		}
		return operationsStatus;
	}

	public ServiceStatus getServiceStatus() {
		return serviceStatus;
	}

	/**
	 * Swaps the field without touching the child's container link, and adds the SET notification
	 * to the chain instead of sending it. The caller must dispatch the returned chain. Both
	 * setServiceStatus and eInverseRemove use this method.
	 */
	public NotificationChain basicSetServiceStatus(ServiceStatus newServiceStatus, NotificationChain msgs) {
		ServiceStatus oldServiceStatus = serviceStatus;
		serviceStatus = newServiceStatus;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldServiceStatus, newServiceStatus);
			// A single notification can serve as its own chain, so the first one starts the chain
			// and later ones are appended.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceStatus(ServiceStatus newServiceStatus) {
		// The test is by identity. Assigning the same object skips the detach and attach steps but
		// still fires a SET whose old and new values are equal.
		if (newServiceStatus != serviceStatus) {
			NotificationChain msgs = null;
			if (serviceStatus != null)
				msgs = ((InternalEObject)serviceStatus).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newServiceStatus != null)
				msgs = ((InternalEObject)newServiceStatus).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetServiceStatus(newServiceStatus, msgs);
			// Dispatched once, after detach, attach and the field change are all done, so
			// listeners never see a half-updated state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newServiceStatus, newServiceStatus));
	}

	public String getService() {
		return service;
	}

	public void setService(String newService) {
		String oldService = service;
		service = newService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldService, service));
	}

	public ServiceRecordCounts getServiceCounts() {
		return serviceCounts;
	}

	/**
	 * Same contract as basicSetServiceStatus, but for the record-counts child at feature 16.
	 */
	public NotificationChain basicSetServiceCounts(ServiceRecordCounts newServiceCounts, NotificationChain msgs) {
		ServiceRecordCounts oldServiceCounts = serviceCounts;
		serviceCounts = newServiceCounts;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldServiceCounts, newServiceCounts);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, set and dispatch order as setServiceStatus, using feature
	 * 16.
	 */
	public void setServiceCounts(ServiceRecordCounts newServiceCounts) {
		if (newServiceCounts != serviceCounts) {
			NotificationChain msgs = null;
			if (serviceCounts != null)
				msgs = ((InternalEObject)serviceCounts).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			if (newServiceCounts != null)
				msgs = ((InternalEObject)newServiceCounts).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			msgs = basicSetServiceCounts(newServiceCounts, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newServiceCounts, newServiceCounts));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				// basicRemove takes the element out of the list without calling back into the
				// child.
				return ((InternalEList<?>)getOperationsStatus()).basicRemove(otherEnd, msgs);
			case 14:
				return basicSetServiceStatus(null, msgs);
			case 16:
				return basicSetServiceCounts(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getApplicationProcessID();
			case 9:
				return getRequestURL();
			case 10:
				return getStatusURL();
			case 11:
				return getJobName();
			case 12:
				// eGet returns Object, so the int is boxed and a new Integer is made on each call.
				return new Integer(getReturnCode());
			case 13:
				return getOperationsStatus();
			case 14:
				return getServiceStatus();
			case 15:
				return getService();
			case 16:
				return getServiceCounts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Needed for the unchecked collection cast in the list case.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setApplicationProcessID((String)newValue);
				return;
			case 9:
				setRequestURL((String)newValue);
				return;
			case 10:
				setStatusURL((String)newValue);
				return;
			case 11:
				setJobName((String)newValue);
				return;
			case 12:
				// The value must be a non-null Integer. A null value throws NullPointerException
				// when unboxed, and any other type throws ClassCastException.
				setReturnCode(((Integer)newValue).intValue());
				return;
			case 13:
				// Replaces the contents: clearing detaches the current contained statuses before
				// the new ones are added and take this response as their container.
				getOperationsStatus().clear();
				getOperationsStatus().addAll((Collection<? extends ServiceOperationStatus>)newValue);
				return;
			case 14:
				setServiceStatus((ServiceStatus)newValue);
				return;
			case 15:
				setService((String)newValue);
				return;
			case 16:
				setServiceCounts((ServiceRecordCounts)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setApplicationProcessID(APPLICATION_PROCESS_ID_EDEFAULT);
				return;
			case 9:
				setRequestURL(REQUEST_URL_EDEFAULT);
				return;
			case 10:
				setStatusURL(STATUS_URL_EDEFAULT);
				return;
			case 11:
				setJobName(JOB_NAME_EDEFAULT);
				return;
			case 12:
				setReturnCode(RETURN_CODE_EDEFAULT);
				return;
			case 13:
				getOperationsStatus().clear();
				return;
			case 14:
				// The cast picks the ServiceStatus overload; setting null detaches and notifies as
				// usual.
				setServiceStatus((ServiceStatus)null);
				return;
			case 15:
				setService(SERVICE_EDEFAULT);
				return;
			case 16:
				setServiceCounts((ServiceRecordCounts)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return APPLICATION_PROCESS_ID_EDEFAULT == null ? applicationProcessID != null : !APPLICATION_PROCESS_ID_EDEFAULT.equals(applicationProcessID);
			case 9:
				return REQUEST_URL_EDEFAULT == null ? requestURL != null : !REQUEST_URL_EDEFAULT.equals(requestURL);
			case 10:
				return STATUS_URL_EDEFAULT == null ? statusURL != null : !STATUS_URL_EDEFAULT.equals(statusURL);
			case 11:
				// With a null default, a job name counts as set exactly when it is non-null; an
				// empty string still counts as set.
				return JOB_NAME_EDEFAULT == null ? jobName != null : !JOB_NAME_EDEFAULT.equals(jobName);
			case 12:
				// Because the default is 0, calling setReturnCode(0) leaves the feature reported
				// as unset, while 4 or -1 reports it as set.
				return returnCode != RETURN_CODE_EDEFAULT;
			case 13:
				// A list that was created but is empty counts as unset, the same as one never
				// accessed.
				return operationsStatus != null && !operationsStatus.isEmpty();
			case 14:
				return serviceStatus != null;
			case 15:
				return SERVICE_EDEFAULT == null ? service != null : !SERVICE_EDEFAULT.equals(service);
			case 16:
				return serviceCounts != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (applicationProcessID: ");
		result.append(applicationProcessID);
		result.append(", requestURL: ");
		result.append(requestURL);
		result.append(", statusURL: ");
		result.append(statusURL);
		result.append(", jobName: ");
		result.append(jobName);
		result.append(", returnCode: ");
		result.append(returnCode);
		result.append(", service: ");
		result.append(service);
		result.append(')');
		return result.toString();
	}

} //ServiceResponseImpl
