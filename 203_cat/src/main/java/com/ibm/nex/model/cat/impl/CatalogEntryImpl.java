package com.ibm.nex.model.cat.impl;

import com.ibm.nex.model.cat.CatPackage;
import com.ibm.nex.model.cat.CatalogEntry;
import com.ibm.nex.model.cat.ProcessStatus;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Catalog Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getRequest <em>Request</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getEnvironmentName <em>Environment Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getEnvironmentHome <em>Environment Home</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getCallbackEPR <em>Callback EPR</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getProcessStatus <em>Process Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CatalogEntryImpl extends EObjectImpl implements CatalogEntry {
	/**
	 * The default value of the '{@link #getRequest() <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequest()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] REQUEST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequest() <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequest()
	 * @generated
	 * @ordered
	 */
	protected byte[] request = REQUEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnvironmentName() <em>Environment Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnvironmentName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENVIRONMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnvironmentName() <em>Environment Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnvironmentName()
	 * @generated
	 * @ordered
	 */
	protected String environmentName = ENVIRONMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnvironmentHome() <em>Environment Home</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnvironmentHome()
	 * @generated
	 * @ordered
	 */
	protected static final String ENVIRONMENT_HOME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnvironmentHome() <em>Environment Home</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnvironmentHome()
	 * @generated
	 * @ordered
	 */
	protected String environmentHome = ENVIRONMENT_HOME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCallbackEPR() <em>Callback EPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCallbackEPR()
	 * @generated
	 * @ordered
	 */
	protected static final String CALLBACK_EPR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCallbackEPR() <em>Callback EPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCallbackEPR()
	 * @generated
	 * @ordered
	 */
	protected String callbackEPR = CALLBACK_EPR_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessStatus() <em>Process Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessStatus()
	 * @generated
	 * @ordered
	 */
	protected static final ProcessStatus PROCESS_STATUS_EDEFAULT = ProcessStatus.INITIALIZING;

	/**
	 * The cached value of the '{@link #getProcessStatus() <em>Process Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessStatus()
	 * @generated
	 * @ordered
	 */
	protected ProcessStatus processStatus = PROCESS_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CatalogEntryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CatPackage.Literals.CATALOG_ENTRY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public byte[] getRequest() {
		return request;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequest(byte[] newRequest) {
		byte[] oldRequest = request;
		request = newRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__REQUEST, oldRequest, request));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getEnvironmentName() {
		return environmentName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEnvironmentName(String newEnvironmentName) {
		String oldEnvironmentName = environmentName;
		environmentName = newEnvironmentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__ENVIRONMENT_NAME, oldEnvironmentName, environmentName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getEnvironmentHome() {
		return environmentHome;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEnvironmentHome(String newEnvironmentHome) {
		String oldEnvironmentHome = environmentHome;
		environmentHome = newEnvironmentHome;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__ENVIRONMENT_HOME, oldEnvironmentHome, environmentHome));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCallbackEPR() {
		return callbackEPR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCallbackEPR(String newCallbackEPR) {
		String oldCallbackEPR = callbackEPR;
		callbackEPR = newCallbackEPR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__CALLBACK_EPR, oldCallbackEPR, callbackEPR));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProcessStatus getProcessStatus() {
		return processStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProcessStatus(ProcessStatus newProcessStatus) {
		ProcessStatus oldProcessStatus = processStatus;
		processStatus = newProcessStatus == null ? PROCESS_STATUS_EDEFAULT : newProcessStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__PROCESS_STATUS, oldProcessStatus, processStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CatPackage.CATALOG_ENTRY__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CatPackage.CATALOG_ENTRY__REQUEST:
				return getRequest();
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_NAME:
				return getEnvironmentName();
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_HOME:
				return getEnvironmentHome();
			case CatPackage.CATALOG_ENTRY__CALLBACK_EPR:
				return getCallbackEPR();
			case CatPackage.CATALOG_ENTRY__PROCESS_STATUS:
				return getProcessStatus();
			case CatPackage.CATALOG_ENTRY__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CatPackage.CATALOG_ENTRY__REQUEST:
				setRequest((byte[])newValue);
				return;
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_NAME:
				setEnvironmentName((String)newValue);
				return;
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_HOME:
				setEnvironmentHome((String)newValue);
				return;
			case CatPackage.CATALOG_ENTRY__CALLBACK_EPR:
				setCallbackEPR((String)newValue);
				return;
			case CatPackage.CATALOG_ENTRY__PROCESS_STATUS:
				setProcessStatus((ProcessStatus)newValue);
				return;
			case CatPackage.CATALOG_ENTRY__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CatPackage.CATALOG_ENTRY__REQUEST:
				setRequest(REQUEST_EDEFAULT);
				return;
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_NAME:
				setEnvironmentName(ENVIRONMENT_NAME_EDEFAULT);
				return;
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_HOME:
				setEnvironmentHome(ENVIRONMENT_HOME_EDEFAULT);
				return;
			case CatPackage.CATALOG_ENTRY__CALLBACK_EPR:
				setCallbackEPR(CALLBACK_EPR_EDEFAULT);
				return;
			case CatPackage.CATALOG_ENTRY__PROCESS_STATUS:
				setProcessStatus(PROCESS_STATUS_EDEFAULT);
				return;
			case CatPackage.CATALOG_ENTRY__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CatPackage.CATALOG_ENTRY__REQUEST:
				return REQUEST_EDEFAULT == null ? request != null : !REQUEST_EDEFAULT.equals(request);
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_NAME:
				return ENVIRONMENT_NAME_EDEFAULT == null ? environmentName != null : !ENVIRONMENT_NAME_EDEFAULT.equals(environmentName);
			case CatPackage.CATALOG_ENTRY__ENVIRONMENT_HOME:
				return ENVIRONMENT_HOME_EDEFAULT == null ? environmentHome != null : !ENVIRONMENT_HOME_EDEFAULT.equals(environmentHome);
			case CatPackage.CATALOG_ENTRY__CALLBACK_EPR:
				return CALLBACK_EPR_EDEFAULT == null ? callbackEPR != null : !CALLBACK_EPR_EDEFAULT.equals(callbackEPR);
			case CatPackage.CATALOG_ENTRY__PROCESS_STATUS:
				return processStatus != PROCESS_STATUS_EDEFAULT;
			case CatPackage.CATALOG_ENTRY__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (request: ");
		result.append(request);
		result.append(", environmentName: ");
		result.append(environmentName);
		result.append(", environmentHome: ");
		result.append(environmentHome);
		result.append(", callbackEPR: ");
		result.append(callbackEPR);
		result.append(", processStatus: ");
		result.append(processStatus);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //CatalogEntryImpl
