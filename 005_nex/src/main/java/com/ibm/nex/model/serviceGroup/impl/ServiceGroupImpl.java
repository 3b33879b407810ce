package com.ibm.nex.model.serviceGroup.impl;

import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupPackage;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Service Group</b></em>'.
 *
 * @generated
 */
public class ServiceGroupImpl extends EObjectImpl implements ServiceGroup {

	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final String VERSION_EDEFAULT = null;
	protected String version = VERSION_EDEFAULT;
	protected static final String TYPE_EDEFAULT = null;
	protected String type = TYPE_EDEFAULT;
	protected static final boolean STOP_ON_FAILURE_EDEFAULT = false;
	protected boolean stopOnFailure = STOP_ON_FAILURE_EDEFAULT;
	protected EList<ServiceIdentifier> serviceDetails;

	protected ServiceGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ServiceGroupPackage.Literals.SERVICE_GROUP;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_GROUP__ID, oldId, id));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_GROUP__NAME, oldName, name));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_GROUP__VERSION, oldVersion, version));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_GROUP__TYPE, oldType, type));
	}

	public boolean isStopOnFailure() {
		return stopOnFailure;
	}

	public void setStopOnFailure(boolean newStopOnFailure) {
		boolean oldStopOnFailure = stopOnFailure;
		stopOnFailure = newStopOnFailure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_GROUP__STOP_ON_FAILURE, oldStopOnFailure, stopOnFailure));
	}

	public EList<ServiceIdentifier> getServiceDetails() {
		if (serviceDetails == null) {
			serviceDetails = new EObjectContainmentEList<ServiceIdentifier>(ServiceIdentifier.class, this, ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS);
		}
		return serviceDetails;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS:
				return ((InternalEList<?>)getServiceDetails()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_GROUP__ID:
				return getId();
			case ServiceGroupPackage.SERVICE_GROUP__NAME:
				return getName();
			case ServiceGroupPackage.SERVICE_GROUP__VERSION:
				return getVersion();
			case ServiceGroupPackage.SERVICE_GROUP__TYPE:
				return getType();
			case ServiceGroupPackage.SERVICE_GROUP__STOP_ON_FAILURE:
				return isStopOnFailure();
			case ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS:
				return getServiceDetails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_GROUP__ID:
				setId((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__NAME:
				setName((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__VERSION:
				setVersion((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__TYPE:
				setType((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__STOP_ON_FAILURE:
				setStopOnFailure((Boolean)newValue);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS:
				getServiceDetails().clear();
				getServiceDetails().addAll((Collection<? extends ServiceIdentifier>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_GROUP__ID:
				setId(ID_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__STOP_ON_FAILURE:
				setStopOnFailure(STOP_ON_FAILURE_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS:
				getServiceDetails().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_GROUP__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ServiceGroupPackage.SERVICE_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ServiceGroupPackage.SERVICE_GROUP__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case ServiceGroupPackage.SERVICE_GROUP__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ServiceGroupPackage.SERVICE_GROUP__STOP_ON_FAILURE:
				return stopOnFailure != STOP_ON_FAILURE_EDEFAULT;
			case ServiceGroupPackage.SERVICE_GROUP__SERVICE_DETAILS:
				return serviceDetails != null && !serviceDetails.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", version: ");
		result.append(version);
		result.append(", type: ");
		result.append(type);
		result.append(", stopOnFailure: ");
		result.append(stopOnFailure);
		result.append(')');
		return result.toString();
	}

} //ServiceGroupImpl
