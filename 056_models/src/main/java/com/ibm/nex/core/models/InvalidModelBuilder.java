package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Subclass of <code>AbstractModelBuilder</code> whose build always returns
 * <code>null</code>.
 * 
 * 
 */
public class InvalidModelBuilder<M extends EObject> extends AbstractModelBuilder<M> {

	/**
	 * Fixed test version of the builder type and extension as the abstract checks are exercised.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates an instance of the <code>InvalidModelBuilder</code>.
	 * 
	 * @param type
	 * @param fileExtension
	 */
	public InvalidModelBuilder(Class<M> type, String fileExtension) {
		super(type, fileExtension);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.AbstractModelBuilder#doBuild(org.eclipse.emf
	 * .ecore.resource.Resource)
	 */
	@Override
	protected M doBuild(Resource resource) {
		// Returning null lets tests see how the base class handles a build that yields no model.
		return null;
	}
}
