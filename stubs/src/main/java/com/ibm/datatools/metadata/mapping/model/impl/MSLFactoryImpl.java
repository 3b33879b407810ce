/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

public class MSLFactoryImpl extends EFactoryImpl implements MSLFactory {

	public static MSLFactory init() {
		return (MSLFactory) MSLPackage.eINSTANCE.getEFactoryInstance();
	}

	@Override
	public EObject create(EClass eClass) {
		MSLPackage p = (MSLPackage) getEPackage();
		if (eClass == p.getMSLMappingRoot()) {
			return createMSLMappingRoot();
		}
		if (eClass == p.getMSLPath()) {
			return createMSLPath();
		}
		if (eClass == p.getMSLResourceSpecification()) {
			return createMSLResourceSpecification();
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public MSLMappingRoot createMSLMappingRoot() {
		return new MSLMappingRootImpl();
	}

	public MSLPath createMSLPath() {
		return new MSLPathImpl();
	}

	public MSLResourceSpecification createMSLResourceSpecification() {
		return new MSLResourceSpecificationImpl();
	}
}
