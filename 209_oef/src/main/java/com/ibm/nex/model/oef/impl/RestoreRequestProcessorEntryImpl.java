package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractRequest;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Restore Request Processor Entry</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestProcessorEntryImpl#getRequestName <em>Request
 * Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestProcessorEntryImpl#getLocalRequest <em>Local
 * Request</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestProcessorEntryImpl#getSelectorValue1
 * <em>Selector Value1</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestProcessorEntryImpl#getSelectorValue2
 * <em>Selector Value2</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RestoreRequestProcessorEntryImpl extends EObjectImpl implements
		RestoreRequestProcessorEntry {
	/**
	 * The default value of the '{@link #getRequestName() <em>Request Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRequestName()
	 * @generated
	 * @ordered
	 */
	protected static final String REQUEST_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequestName() <em>Request Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRequestName()
	 * @generated
	 * @ordered
	 */
	protected String requestName = REQUEST_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalRequest() <em>Local Request</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLocalRequest()
	 * @generated
	 * @ordered
	 */
	protected AbstractRequest localRequest;

	/**
	 * The default value of the '{@link #getSelectorValue1() <em>Selector Value1</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelectorValue1()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTOR_VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectorValue1() <em>Selector Value1</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelectorValue1()
	 * @generated
	 * @ordered
	 */
	protected String selectorValue1 = SELECTOR_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSelectorValue2() <em>Selector Value2</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelectorValue2()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTOR_VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectorValue2() <em>Selector Value2</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelectorValue2()
	 * @generated
	 * @ordered
	 */
	protected String selectorValue2 = SELECTOR_VALUE2_EDEFAULT;

	protected RestoreRequestProcessorEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.RESTORE_REQUEST_PROCESSOR_ENTRY;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setRequestName(String newRequestName) {
		String oldRequestName = requestName;
		requestName = newRequestName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME, oldRequestName, requestName));
	}

	public AbstractRequest getLocalRequest() {
		if (localRequest != null && localRequest.eIsProxy()) {
			InternalEObject oldLocalRequest = (InternalEObject)localRequest;
			localRequest = (AbstractRequest)eResolveProxy(oldLocalRequest);
			if (localRequest != oldLocalRequest) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST, oldLocalRequest, localRequest));
			}
		}
		return localRequest;
	}

	public AbstractRequest basicGetLocalRequest() {
		return localRequest;
	}

	public void setLocalRequest(AbstractRequest newLocalRequest) {
		AbstractRequest oldLocalRequest = localRequest;
		localRequest = newLocalRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST, oldLocalRequest, localRequest));
	}

	public String getSelectorValue1() {
		return selectorValue1;
	}

	public void setSelectorValue1(String newSelectorValue1) {
		String oldSelectorValue1 = selectorValue1;
		selectorValue1 = newSelectorValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1, oldSelectorValue1, selectorValue1));
	}

	public String getSelectorValue2() {
		return selectorValue2;
	}

	public void setSelectorValue2(String newSelectorValue2) {
		String oldSelectorValue2 = selectorValue2;
		selectorValue2 = newSelectorValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2, oldSelectorValue2, selectorValue2));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME:
				return getRequestName();
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST:
				if (resolve) return getLocalRequest();
				return basicGetLocalRequest();
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1:
				return getSelectorValue1();
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2:
				return getSelectorValue2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME:
				setRequestName((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST:
				setLocalRequest((AbstractRequest)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1:
				setSelectorValue1((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2:
				setSelectorValue2((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME:
				setRequestName(REQUEST_NAME_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST:
				setLocalRequest((AbstractRequest)null);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1:
				setSelectorValue1(SELECTOR_VALUE1_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2:
				setSelectorValue2(SELECTOR_VALUE2_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME:
				return REQUEST_NAME_EDEFAULT == null ? requestName != null : !REQUEST_NAME_EDEFAULT.equals(requestName);
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST:
				return localRequest != null;
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1:
				return SELECTOR_VALUE1_EDEFAULT == null ? selectorValue1 != null : !SELECTOR_VALUE1_EDEFAULT.equals(selectorValue1);
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2:
				return SELECTOR_VALUE2_EDEFAULT == null ? selectorValue2 != null : !SELECTOR_VALUE2_EDEFAULT.equals(selectorValue2);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (requestName: ");
		result.append(requestName);
		result.append(", selectorValue1: ");
		result.append(selectorValue1);
		result.append(", selectorValue2: ");
		result.append(selectorValue2);
		result.append(')');
		return result.toString();
	}

} //RestoreRequestProcessorEntryImpl
