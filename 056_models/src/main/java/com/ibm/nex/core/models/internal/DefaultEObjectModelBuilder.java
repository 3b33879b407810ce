/*
 * Builds a model that is a bare EObject from EcoreFactory, handing EObject.class and the extension
 * "xmi" to AbstractModelBuilder.
 */
package com.ibm.nex.core.models.internal;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.nex.core.models.AbstractModelBuilder;
import com.ibm.nex.core.models.EObjectModelBuilder;

/**
 * Builds an empty EObject, kept in an XMI file.
 */
public class DefaultEObjectModelBuilder extends AbstractModelBuilder<EObject> implements EObjectModelBuilder {

	public DefaultEObjectModelBuilder() {
		super(EObject.class, "xmi"); //-NLS-1$
	}

	@Override
	protected EObject doBuild(Resource resource) {
		EObject model = EcoreFactory.eINSTANCE.createEObject();
		// A null resource is allowed; the model is then returned without being placed in any
		// resource.
		if (resource != null) {
			resource.getContents().add(model);
		}
		return model;
	}
}
