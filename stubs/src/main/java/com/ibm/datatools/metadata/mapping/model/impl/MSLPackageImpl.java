/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.mapping.MappingPackage;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

/**
 * The package of the mapping model; its classes are built here at first use and the model
 * objects keep their values in EMF's dynamic settings.
 */
public class MSLPackageImpl extends EPackageImpl implements MSLPackage {

	private static boolean isInited = false;

	private EClass mslMappingRootEClass;

	private EClass mslPathEClass;

	private EClass mslResourceSpecificationEClass;

	private MSLPackageImpl() {
		super(eNS_URI, new MSLFactoryImpl());
	}

	public static MSLPackage init() {
		if (isInited) {
			return (MSLPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		MSLPackageImpl thePackage = new MSLPackageImpl();
		isInited = true;
		thePackage.createContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private EClass newClass(Class<?> instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(instanceClass.getSimpleName());
		eClass.setInstanceClass(instanceClass);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private static void attribute(EClass owner, String name) {
		EAttribute eAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		eAttribute.setName(name);
		eAttribute.setEType(EcorePackage.Literals.ESTRING);
		owner.getEStructuralFeatures().add(eAttribute);
	}

	private void createContents() {
		setName(eNAME);
		setNsURI(eNS_URI);
		setNsPrefix(eNS_PREFIX);
		mslMappingRootEClass = newClass(MSLMappingRoot.class);
		mslMappingRootEClass.getESuperTypes().add(MappingPackage.eINSTANCE.getMappingRoot());
		mslPathEClass = newClass(MSLPath.class);
		attribute(mslPathEClass, "name");
		attribute(mslPathEClass, "value");
		mslResourceSpecificationEClass = newClass(MSLResourceSpecification.class);
		attribute(mslResourceSpecificationEClass, "name");
		attribute(mslResourceSpecificationEClass, "location");
		attribute(mslResourceSpecificationEClass, "root");
		createResource(eNS_URI);
	}

	public EClass getMSLMappingRoot() {
		return mslMappingRootEClass;
	}

	public EClass getMSLPath() {
		return mslPathEClass;
	}

	public EAttribute getMSLPath_Name() {
		return (EAttribute) mslPathEClass.getEStructuralFeature("name");
	}

	public EAttribute getMSLPath_Value() {
		return (EAttribute) mslPathEClass.getEStructuralFeature("value");
	}

	public EClass getMSLResourceSpecification() {
		return mslResourceSpecificationEClass;
	}

	public EAttribute getMSLResourceSpecification_Name() {
		return (EAttribute) mslResourceSpecificationEClass.getEStructuralFeature("name");
	}

	public EAttribute getMSLResourceSpecification_Location() {
		return (EAttribute) mslResourceSpecificationEClass.getEStructuralFeature("location");
	}

	public EAttribute getMSLResourceSpecification_Root() {
		return (EAttribute) mslResourceSpecificationEClass.getEStructuralFeature("root");
	}
}
