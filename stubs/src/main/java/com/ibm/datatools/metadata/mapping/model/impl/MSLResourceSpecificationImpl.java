/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

public class MSLResourceSpecificationImpl extends MinimalEObjectImpl.Container implements MSLResourceSpecification {

	protected MSLResourceSpecificationImpl() {
		super();
		eSetClass(MSLPackage.eINSTANCE.getMSLResourceSpecification());
	}

	public String getName() {
		return (String) eGet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Name());
	}

	public void setName(String value) {
		eSet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Name(), value);
	}

	public String getLocation() {
		return (String) eGet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Location());
	}

	public void setLocation(String value) {
		eSet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Location(), value);
	}

	public String getRoot() {
		return (String) eGet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Root());
	}

	public void setRoot(String value) {
		eSet(MSLPackage.eINSTANCE.getMSLResourceSpecification_Root(), value);
	}
}
