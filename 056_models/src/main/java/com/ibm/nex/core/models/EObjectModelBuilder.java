package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds a plain EObject model kept in an XMI file.
 */
public interface EObjectModelBuilder extends ModelBuilder<EObject> {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
}
