package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.JobRequest;
import com.ibm.nex.model.svc.JobRequestType;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.UserCredentials;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Job Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobRequestImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobRequestImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobRequestImpl#getService <em>Service</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JobRequestImpl extends EObjectImpl implements JobRequest {
	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUser()
	 * @generated
	 * @ordered
	 */
	protected UserCredentials user;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final JobRequestType TYPE_EDEFAULT = JobRequestType.START;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected JobRequestType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getService() <em>Service</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getService()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getService()
	 * @generated
	 * @ordered
	 */
	protected String service = SERVICE_EDEFAULT;

	protected JobRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB_REQUEST;
	}

	public UserCredentials getUser() {
		if (user != null && user.eIsProxy()) {
			InternalEObject oldUser = (InternalEObject)user;
			user = (UserCredentials)eResolveProxy(oldUser);
			if (user != oldUser) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SvcPackage.JOB_REQUEST__USER, oldUser, user));
			}
		}
		return user;
	}

	public UserCredentials basicGetUser() {
		return user;
	}

	public void setUser(UserCredentials newUser) {
		UserCredentials oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REQUEST__USER, oldUser, user));
	}

	public JobRequestType getType() {
		return type;
	}

	public void setType(JobRequestType newType) {
		JobRequestType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REQUEST__TYPE, oldType, type));
	}

	public String getService() {
		return service;
	}

	public void setService(String newService) {
		String oldService = service;
		service = newService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REQUEST__SERVICE, oldService, service));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SvcPackage.JOB_REQUEST__USER:
				if (resolve) return getUser();
				return basicGetUser();
			case SvcPackage.JOB_REQUEST__TYPE:
				return getType();
			case SvcPackage.JOB_REQUEST__SERVICE:
				return getService();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SvcPackage.JOB_REQUEST__USER:
				setUser((UserCredentials)newValue);
				return;
			case SvcPackage.JOB_REQUEST__TYPE:
				setType((JobRequestType)newValue);
				return;
			case SvcPackage.JOB_REQUEST__SERVICE:
				setService((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_REQUEST__USER:
				setUser((UserCredentials)null);
				return;
			case SvcPackage.JOB_REQUEST__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case SvcPackage.JOB_REQUEST__SERVICE:
				setService(SERVICE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_REQUEST__USER:
				return user != null;
			case SvcPackage.JOB_REQUEST__TYPE:
				return type != TYPE_EDEFAULT;
			case SvcPackage.JOB_REQUEST__SERVICE:
				return SERVICE_EDEFAULT == null ? service != null : !SERVICE_EDEFAULT.equals(service);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", service: ");
		result.append(service);
		result.append(')');
		return result.toString();
	}

} //JobRequestImpl
