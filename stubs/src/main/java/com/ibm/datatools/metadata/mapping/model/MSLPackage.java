/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

import com.ibm.datatools.metadata.mapping.model.impl.MSLPackageImpl;

public interface MSLPackage extends EPackage {

	String eNAME = "model";

	String eNS_URI = "http:///com/ibm/datatools/metadata/mapping/model.ecore";

	String eNS_PREFIX = "msl";

	MSLPackage eINSTANCE = MSLPackageImpl.init();

	EClass getMSLMappingRoot();

	EClass getMSLPath();

	EAttribute getMSLPath_Name();

	EAttribute getMSLPath_Value();

	EClass getMSLResourceSpecification();

	EAttribute getMSLResourceSpecification_Name();

	EAttribute getMSLResourceSpecification_Location();

	EAttribute getMSLResourceSpecification_Root();
}
