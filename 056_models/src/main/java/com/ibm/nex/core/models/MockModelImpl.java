package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Mock model implementation used for testing.
 *
 */
public class MockModelImpl extends EObjectImpl implements MockModel {
	
	/**
	 * Plain EObject implementation with no features, enough to be added to a resource.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	
}
