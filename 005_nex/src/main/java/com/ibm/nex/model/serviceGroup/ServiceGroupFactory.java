package com.ibm.nex.model.serviceGroup;

import com.ibm.nex.model.serviceGroup.impl.ServiceGroupFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the serviceGroup model.
 *
 * @generated
 */
public interface ServiceGroupFactory extends EFactory {

	ServiceGroupFactory eINSTANCE = ServiceGroupFactoryImpl.init();

	ServiceGroup createServiceGroup();

	ServiceIdentifier createServiceIdentifier();

	ServiceGroupPackage getServiceGroupPackage();

} // ServiceGroupFactory
