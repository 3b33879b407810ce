/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

public class MSLPathImpl extends MinimalEObjectImpl.Container implements MSLPath {

	protected MSLPathImpl() {
		super();
		eSetClass(MSLPackage.eINSTANCE.getMSLPath());
	}

	public String getName() {
		return (String) eGet(MSLPackage.eINSTANCE.getMSLPath_Name());
	}

	public void setName(String value) {
		eSet(MSLPackage.eINSTANCE.getMSLPath_Name(), value);
	}

	public String getValue() {
		return (String) eGet(MSLPackage.eINSTANCE.getMSLPath_Value());
	}

	public void setValue(String value) {
		eSet(MSLPackage.eINSTANCE.getMSLPath_Value(), value);
	}
}
