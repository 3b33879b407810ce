/*
 * Registers a factory under the builder interface EObjectModelBuilder that reports the xmi
 * extension and makes a DefaultEObjectModelBuilder on every request.
 */
package com.ibm.nex.core.models.internal;

import org.eclipse.emf.ecore.EObject;

import com.ibm.nex.core.models.AbstractModelBuilderFactory;
import com.ibm.nex.core.models.EObjectModelBuilder;

/**
 * Makes the builders of plain EObject models in XMI files.
 */
public class EObjectModelBuilderFactory extends AbstractModelBuilderFactory<EObject, EObjectModelBuilder> {

	public EObjectModelBuilderFactory() {
		super(EObjectModelBuilder.class);
	}

	public String getFileExtension() {
		return "xmi"; //-NLS-1$
	}

	/**
	 * The type argument is not used; every call returns a new builder.
	 */
	public EObjectModelBuilder createModelBuilder(Class<EObjectModelBuilder> type) {
		return new DefaultEObjectModelBuilder();
	}
}
