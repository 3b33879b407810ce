/*
 * Stand-in for com.ibm.datatools.internal.core.resource.DataModelResourceFactory
 * (the factory of data model file resources, which are XMI), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class DataModelResourceFactory extends XMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		XMIResourceImpl resource = new XMIResourceImpl(uri);
		resource.setEncoding("UTF-8");
		return resource;
	}
}
