package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.ServiceOperation;
import com.ibm.nex.model.svc.ServiceOperationContext;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Service Operation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getType <em>Type</em>}
 * </li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getRuntimeName <em>Runtime Name</em>}
 * </li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getRuntimeGroup <em>Runtime Group</em>}
 * </li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getDatastores <em>Datastores</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getContext <em>Context</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationImpl#getRequest <em>Request</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ServiceOperationImpl extends SQLObjectImpl implements
		ServiceOperation {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRuntimeName() <em>Runtime Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRuntimeName()
	 * @generated
	 * @ordered
	 */
	protected static final String RUNTIME_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeName() <em>Runtime Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRuntimeName()
	 * @generated
	 * @ordered
	 */
	protected String runtimeName = RUNTIME_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRuntimeGroup() <em>Runtime Group</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRuntimeGroup()
	 * @generated
	 * @ordered
	 */
	protected static final String RUNTIME_GROUP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeGroup() <em>Runtime Group</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRuntimeGroup()
	 * @generated
	 * @ordered
	 */
	protected String runtimeGroup = RUNTIME_GROUP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatastores() <em>Datastores</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatastores()
	 * @generated
	 * @ordered
	 */
	protected EList<DataStore> datastores;

	/**
	 * The cached value of the '{@link #getContext() <em>Context</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getContext()
	 * @generated
	 * @ordered
	 */
	protected ServiceOperationContext context;

	/**
	 * The cached value of the '{@link #getRequest() <em>Request</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequest()
	 * @generated
	 * @ordered
	 */
	protected ExecutorServiceRequest request;

	protected ServiceOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_OPERATION;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldType, type));
	}

	@Override
	public String getRuntimeName() {
		return runtimeName;
	}

	@Override
	public void setRuntimeName(String newRuntimeName) {
		String oldRuntimeName = runtimeName;
		runtimeName = newRuntimeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldRuntimeName,
					runtimeName));
	}

	@Override
	public String getRuntimeGroup() {
		return runtimeGroup;
	}

	@Override
	public void setRuntimeGroup(String newRuntimeGroup) {
		String oldRuntimeGroup = runtimeGroup;
		runtimeGroup = newRuntimeGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldRuntimeGroup, runtimeGroup));
	}

	@Override
	public EList<DataStore> getDatastores() {
		if (datastores == null) {
			datastores = new EObjectResolvingEList<DataStore>(
					DataStore.class, this,
					11);
		}
		return datastores;
	}

	@Override
	public ServiceOperationContext getContext() {
		return context;
	}

	public NotificationChain basicSetContext(
			ServiceOperationContext newContext, NotificationChain msgs) {
		ServiceOperationContext oldContext = context;
		context = newContext;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 12,
					oldContext, newContext);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setContext(ServiceOperationContext newContext) {
		if (newContext != context) {
			NotificationChain msgs = null;
			if (context != null)
				msgs = ((InternalEObject) context).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 12, null,
						msgs);
			if (newContext != null)
				msgs = ((InternalEObject) newContext).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 12, null,
						msgs);
			msgs = basicSetContext(newContext, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, newContext,
					newContext));
	}

	@Override
	public ExecutorServiceRequest getRequest() {
		if (request != null && request.eIsProxy()) {
			InternalEObject oldRequest = (InternalEObject) request;
			request = (ExecutorServiceRequest) eResolveProxy(oldRequest);
			if (request != oldRequest) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							13, oldRequest,
							request));
			}
		}
		return request;
	}

	public ExecutorServiceRequest basicGetRequest() {
		return request;
	}

	@Override
	public void setRequest(ExecutorServiceRequest newRequest) {
		ExecutorServiceRequest oldRequest = request;
		request = newRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldRequest, request));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 12:
			return basicSetContext(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getType();
		case 9:
			return getRuntimeName();
		case 10:
			return getRuntimeGroup();
		case 11:
			return getDatastores();
		case 12:
			return getContext();
		case 13:
			if (resolve)
				return getRequest();
			return basicGetRequest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			setType((String) newValue);
			return;
		case 9:
			setRuntimeName((String) newValue);
			return;
		case 10:
			setRuntimeGroup((String) newValue);
			return;
		case 11:
			getDatastores().clear();
			getDatastores().addAll((Collection<? extends DataStore>) newValue);
			return;
		case 12:
			setContext((ServiceOperationContext) newValue);
			return;
		case 13:
			setRequest((ExecutorServiceRequest) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			setType(TYPE_EDEFAULT);
			return;
		case 9:
			setRuntimeName(RUNTIME_NAME_EDEFAULT);
			return;
		case 10:
			setRuntimeGroup(RUNTIME_GROUP_EDEFAULT);
			return;
		case 11:
			getDatastores().clear();
			return;
		case 12:
			setContext((ServiceOperationContext) null);
			return;
		case 13:
			setRequest((ExecutorServiceRequest) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT
					.equals(type);
		case 9:
			return RUNTIME_NAME_EDEFAULT == null ? runtimeName != null
					: !RUNTIME_NAME_EDEFAULT.equals(runtimeName);
		case 10:
			return RUNTIME_GROUP_EDEFAULT == null ? runtimeGroup != null
					: !RUNTIME_GROUP_EDEFAULT.equals(runtimeGroup);
		case 11:
			return datastores != null && !datastores.isEmpty();
		case 12:
			return context != null;
		case 13:
			return request != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", runtimeName: ");
		result.append(runtimeName);
		result.append(", runtimeGroup: ");
		result.append(runtimeGroup);
		result.append(')');
		return result.toString();
	}

} // ServiceOperationImpl
