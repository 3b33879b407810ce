package com.ibm.nex.model.serviceGroup;

import com.ibm.nex.model.serviceGroup.impl.ServiceGroupPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the serviceGroup model: the classifier and feature IDs, the metaobject
 * getters and their Literals. The classifier IDs are the ones ServiceGroupFactoryImpl switches on.
 *
 * @generated
 */
public interface ServiceGroupPackage extends EPackage {

	String eNAME = "serviceGroup";
	String eNS_URI = "http://www.ibm.com/nex/ecore/1.0/serviceGroup";
	String eNS_PREFIX = "serviceGroup";
	ServiceGroupPackage eINSTANCE = ServiceGroupPackageImpl.init();

	int SERVICE_GROUP = 0;
	int SERVICE_GROUP__ID = 0;
	int SERVICE_GROUP__NAME = 1;
	int SERVICE_GROUP__VERSION = 2;
	int SERVICE_GROUP__TYPE = 3;
	int SERVICE_GROUP__STOP_ON_FAILURE = 4;
	int SERVICE_GROUP__SERVICE_DETAILS = 5;
	int SERVICE_GROUP_FEATURE_COUNT = 6;

	int SERVICE_IDENTIFIER = 1;
	int SERVICE_IDENTIFIER__NAME = 0;
	int SERVICE_IDENTIFIER__VERSION = 1;
	int SERVICE_IDENTIFIER__SEQUENCE = 2;
	int SERVICE_IDENTIFIER_FEATURE_COUNT = 3;

	EClass getServiceGroup();

	EAttribute getServiceGroup_Id();

	EAttribute getServiceGroup_Name();

	EAttribute getServiceGroup_Version();

	EAttribute getServiceGroup_Type();

	EAttribute getServiceGroup_StopOnFailure();

	EReference getServiceGroup_ServiceDetails();

	EClass getServiceIdentifier();

	EAttribute getServiceIdentifier_Name();

	EAttribute getServiceIdentifier_Version();

	EAttribute getServiceIdentifier_Sequence();

	ServiceGroupFactory getServiceGroupFactory();

	interface Literals {
		EClass SERVICE_GROUP = eINSTANCE.getServiceGroup();
		EAttribute SERVICE_GROUP__ID = eINSTANCE.getServiceGroup_Id();
		EAttribute SERVICE_GROUP__NAME = eINSTANCE.getServiceGroup_Name();
		EAttribute SERVICE_GROUP__VERSION = eINSTANCE.getServiceGroup_Version();
		EAttribute SERVICE_GROUP__TYPE = eINSTANCE.getServiceGroup_Type();
		EAttribute SERVICE_GROUP__STOP_ON_FAILURE = eINSTANCE.getServiceGroup_StopOnFailure();
		EReference SERVICE_GROUP__SERVICE_DETAILS = eINSTANCE.getServiceGroup_ServiceDetails();
		EClass SERVICE_IDENTIFIER = eINSTANCE.getServiceIdentifier();
		EAttribute SERVICE_IDENTIFIER__NAME = eINSTANCE.getServiceIdentifier_Name();
		EAttribute SERVICE_IDENTIFIER__VERSION = eINSTANCE.getServiceIdentifier_Version();
		EAttribute SERVICE_IDENTIFIER__SEQUENCE = eINSTANCE.getServiceIdentifier_Sequence();
	}

} // ServiceGroupPackage
