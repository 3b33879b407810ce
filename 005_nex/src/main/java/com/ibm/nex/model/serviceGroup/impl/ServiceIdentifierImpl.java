package com.ibm.nex.model.serviceGroup.impl;

import com.ibm.nex.model.serviceGroup.ServiceGroupPackage;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Service Identifier</b></em>'.
 *
 * @generated
 */
public class ServiceIdentifierImpl extends EObjectImpl implements ServiceIdentifier {

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final String VERSION_EDEFAULT = null;
	protected String version = VERSION_EDEFAULT;
	protected static final long SEQUENCE_EDEFAULT = 0L;
	protected long sequence = SEQUENCE_EDEFAULT;

	protected ServiceIdentifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ServiceGroupPackage.Literals.SERVICE_IDENTIFIER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_IDENTIFIER__NAME, oldName, name));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_IDENTIFIER__VERSION, oldVersion, version));
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence(long newSequence) {
		long oldSequence = sequence;
		sequence = newSequence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServiceGroupPackage.SERVICE_IDENTIFIER__SEQUENCE, oldSequence, sequence));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_IDENTIFIER__NAME:
				return getName();
			case ServiceGroupPackage.SERVICE_IDENTIFIER__VERSION:
				return getVersion();
			case ServiceGroupPackage.SERVICE_IDENTIFIER__SEQUENCE:
				return getSequence();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_IDENTIFIER__NAME:
				setName((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_IDENTIFIER__VERSION:
				setVersion((String)newValue);
				return;
			case ServiceGroupPackage.SERVICE_IDENTIFIER__SEQUENCE:
				setSequence((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_IDENTIFIER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_IDENTIFIER__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case ServiceGroupPackage.SERVICE_IDENTIFIER__SEQUENCE:
				setSequence(SEQUENCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServiceGroupPackage.SERVICE_IDENTIFIER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ServiceGroupPackage.SERVICE_IDENTIFIER__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case ServiceGroupPackage.SERVICE_IDENTIFIER__SEQUENCE:
				return sequence != SEQUENCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", version: ");
		result.append(version);
		result.append(", sequence: ");
		result.append(sequence);
		result.append(')');
		return result.toString();
	}

} //ServiceIdentifierImpl
