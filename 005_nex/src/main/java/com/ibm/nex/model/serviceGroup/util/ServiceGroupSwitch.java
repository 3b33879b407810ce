package com.ibm.nex.model.serviceGroup.util;

import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupPackage;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 *
 * @see com.ibm.nex.model.serviceGroup.ServiceGroupPackage
 * @generated
 */
public class ServiceGroupSwitch<T> extends Switch<T> {

	protected static ServiceGroupPackage modelPackage;

	public ServiceGroupSwitch() {
		if (modelPackage == null) {
			modelPackage = ServiceGroupPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ServiceGroupPackage.SERVICE_GROUP: {
				ServiceGroup serviceGroup = (ServiceGroup)theEObject;
				T result = caseServiceGroup(serviceGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ServiceGroupPackage.SERVICE_IDENTIFIER: {
				ServiceIdentifier serviceIdentifier = (ServiceIdentifier)theEObject;
				T result = caseServiceIdentifier(serviceIdentifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseServiceGroup(ServiceGroup object) {
		return null;
	}

	public T caseServiceIdentifier(ServiceIdentifier object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ServiceGroupSwitch
