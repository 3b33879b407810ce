package com.ibm.nex.model.serviceGroup.impl;

import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupFactory;
import com.ibm.nex.model.serviceGroup.ServiceGroupPackage;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *
 * @generated
 */
public class ServiceGroupPackageImpl extends EPackageImpl implements ServiceGroupPackage {

	private EClass serviceGroupEClass = null;

	private EClass serviceIdentifierEClass = null;

	private ServiceGroupPackageImpl() {
		super(eNS_URI, ServiceGroupFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ServiceGroupPackage init() {
		if (isInited) return (ServiceGroupPackage)EPackage.Registry.INSTANCE.getEPackage(ServiceGroupPackage.eNS_URI);

		// Obtain or create and register package
		ServiceGroupPackageImpl theServiceGroupPackage = (ServiceGroupPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ServiceGroupPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ServiceGroupPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theServiceGroupPackage.createPackageContents();

		// Initialize created meta-data
		theServiceGroupPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theServiceGroupPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ServiceGroupPackage.eNS_URI, theServiceGroupPackage);
		return theServiceGroupPackage;
	}

	public EClass getServiceGroup() {
		return serviceGroupEClass;
	}

	public EAttribute getServiceGroup_Id() {
		return (EAttribute)serviceGroupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceGroup_Name() {
		return (EAttribute)serviceGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServiceGroup_Version() {
		return (EAttribute)serviceGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getServiceGroup_Type() {
		return (EAttribute)serviceGroupEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getServiceGroup_StopOnFailure() {
		return (EAttribute)serviceGroupEClass.getEStructuralFeatures().get(4);
	}

	public EReference getServiceGroup_ServiceDetails() {
		return (EReference)serviceGroupEClass.getEStructuralFeatures().get(5);
	}

	public EClass getServiceIdentifier() {
		return serviceIdentifierEClass;
	}

	public EAttribute getServiceIdentifier_Name() {
		return (EAttribute)serviceIdentifierEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceIdentifier_Version() {
		return (EAttribute)serviceIdentifierEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServiceIdentifier_Sequence() {
		return (EAttribute)serviceIdentifierEClass.getEStructuralFeatures().get(2);
	}

	public ServiceGroupFactory getServiceGroupFactory() {
		return (ServiceGroupFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		serviceGroupEClass = createEClass(SERVICE_GROUP);
		createEAttribute(serviceGroupEClass, SERVICE_GROUP__ID);
		createEAttribute(serviceGroupEClass, SERVICE_GROUP__NAME);
		createEAttribute(serviceGroupEClass, SERVICE_GROUP__VERSION);
		createEAttribute(serviceGroupEClass, SERVICE_GROUP__TYPE);
		createEAttribute(serviceGroupEClass, SERVICE_GROUP__STOP_ON_FAILURE);
		createEReference(serviceGroupEClass, SERVICE_GROUP__SERVICE_DETAILS);

		serviceIdentifierEClass = createEClass(SERVICE_IDENTIFIER);
		createEAttribute(serviceIdentifierEClass, SERVICE_IDENTIFIER__NAME);
		createEAttribute(serviceIdentifierEClass, SERVICE_IDENTIFIER__VERSION);
		createEAttribute(serviceIdentifierEClass, SERVICE_IDENTIFIER__SEQUENCE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(serviceGroupEClass, ServiceGroup.class, "ServiceGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceGroup_Id(), ecorePackage.getEString(), "id", null, 0, 1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceGroup_Version(), ecorePackage.getEString(), "version", null, 0, 1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceGroup_Type(), ecorePackage.getEString(), "type", null, 0, 1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceGroup_StopOnFailure(), ecorePackage.getEBoolean(), "stopOnFailure", null, 0, 1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceGroup_ServiceDetails(), this.getServiceIdentifier(), null, "serviceDetails", null, 0, -1, ServiceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceIdentifierEClass, ServiceIdentifier.class, "ServiceIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceIdentifier_Name(), ecorePackage.getEString(), "name", null, 0, 1, ServiceIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceIdentifier_Version(), ecorePackage.getEString(), "version", null, 0, 1, ServiceIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceIdentifier_Sequence(), ecorePackage.getELong(), "sequence", null, 0, 1, ServiceIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ServiceGroupPackageImpl
