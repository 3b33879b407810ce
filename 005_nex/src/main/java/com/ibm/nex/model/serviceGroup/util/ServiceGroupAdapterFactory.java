package com.ibm.nex.model.serviceGroup.util;

import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupPackage;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.serviceGroup.ServiceGroupPackage
 * @generated
 */
public class ServiceGroupAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ServiceGroupPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ServiceGroupAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ServiceGroupPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ServiceGroupSwitch<Adapter> modelSwitch = new ServiceGroupSwitch<Adapter>() {
		@Override
		public Adapter caseServiceGroup(ServiceGroup object) {
			return createServiceGroupAdapter();
		}

		@Override
		public Adapter caseServiceIdentifier(ServiceIdentifier object) {
			return createServiceIdentifierAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * <!-- begin-user-doc -->
	 * This creates an adapter for a {@link com.ibm.nex.model.serviceGroup.ServiceGroup <em>Service Group</em>}.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.serviceGroup.ServiceGroup
	 * @generated
	 */
	public Adapter createServiceGroupAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This creates an adapter for a {@link com.ibm.nex.model.serviceGroup.ServiceIdentifier <em>Service Identifier</em>}.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.serviceGroup.ServiceIdentifier
	 * @generated
	 */
	public Adapter createServiceIdentifierAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EObject
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
