package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Restore Request Processor Entry</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestProcessorEntryImpl#getRequestName <em>Request Name</em>}
 * </li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestProcessorEntryImpl#getLocalRequest
 * <em>Local Request</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestProcessorEntryImpl#getSelectorValue1 <em>Selector
 * Value1</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestProcessorEntryImpl#getSelectorValue2 <em>Selector
 * Value2</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RestoreRequestProcessorEntryImpl extends OIMObjectImpl implements RestoreRequestProcessorEntry {
	/**
	 * The default value of the '{@link #getRequestName() <em>Request Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getRequestName()
	 * @generated
	 * @ordered
	 */
	protected static final String REQUEST_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRequestName() <em>Request Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getRequestName()
	 * @generated
	 * @ordered
	 */
	protected String requestName = REQUEST_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalRequest() <em>Local Request</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLocalRequest()
	 * @generated
	 * @ordered
	 */
	protected AbstractDistributedRequest localRequest;
	/**
	 * The default value of the '{@link #getSelectorValue1() <em>Selector Value1</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #getSelectorValue1()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTOR_VALUE1_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSelectorValue1() <em>Selector Value1</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #getSelectorValue1()
	 * @generated
	 * @ordered
	 */
	protected String selectorValue1 = SELECTOR_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSelectorValue2() <em>Selector Value2</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #getSelectorValue2()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTOR_VALUE2_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSelectorValue2() <em>Selector Value2</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #getSelectorValue2()
	 * @generated
	 * @ordered
	 */
	protected String selectorValue2 = SELECTOR_VALUE2_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected RestoreRequestProcessorEntryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getRestoreRequestProcessorEntry();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getRequestName() {
		return requestName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setRequestName(String newRequestName) {
		String oldRequestName = requestName;
		requestName = newRequestName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRequestName, requestName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public AbstractDistributedRequest getLocalRequest() {
		return localRequest;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetLocalRequest(AbstractDistributedRequest newLocalRequest,
			NotificationChain msgs) {
		AbstractDistributedRequest oldLocalRequest = localRequest;
		localRequest = newLocalRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldLocalRequest, newLocalRequest);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setLocalRequest(AbstractDistributedRequest newLocalRequest) {
		if (newLocalRequest != localRequest) {
			NotificationChain msgs = null;
			if (localRequest != null)
				msgs = ((InternalEObject) localRequest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newLocalRequest != null)
				msgs = ((InternalEObject) newLocalRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetLocalRequest(newLocalRequest, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newLocalRequest, newLocalRequest));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getSelectorValue1() {
		return selectorValue1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSelectorValue1(String newSelectorValue1) {
		String oldSelectorValue1 = selectorValue1;
		selectorValue1 = newSelectorValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSelectorValue1, selectorValue1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getSelectorValue2() {
		return selectorValue2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSelectorValue2(String newSelectorValue2) {
		String oldSelectorValue2 = selectorValue2;
		selectorValue2 = newSelectorValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSelectorValue2, selectorValue2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetLocalRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getRequestName();
			case 10:
				return getLocalRequest();
			case 11:
				return getSelectorValue1();
			case 12:
				return getSelectorValue2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setRequestName((String) newValue);
				return;
			case 10:
				setLocalRequest((AbstractDistributedRequest) newValue);
				return;
			case 11:
				setSelectorValue1((String) newValue);
				return;
			case 12:
				setSelectorValue2((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setRequestName(REQUEST_NAME_EDEFAULT);
				return;
			case 10:
				setLocalRequest((AbstractDistributedRequest) null);
				return;
			case 11:
				setSelectorValue1(SELECTOR_VALUE1_EDEFAULT);
				return;
			case 12:
				setSelectorValue2(SELECTOR_VALUE2_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return REQUEST_NAME_EDEFAULT == null ? requestName != null : !REQUEST_NAME_EDEFAULT.equals(requestName);
			case 10:
				return localRequest != null;
			case 11:
				return SELECTOR_VALUE1_EDEFAULT == null ? selectorValue1 != null : !SELECTOR_VALUE1_EDEFAULT.equals(selectorValue1);
			case 12:
				return SELECTOR_VALUE2_EDEFAULT == null ? selectorValue2 != null : !SELECTOR_VALUE2_EDEFAULT.equals(selectorValue2);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
