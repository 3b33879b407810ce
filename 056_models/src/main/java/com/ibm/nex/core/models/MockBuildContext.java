/*
 * Exposes both AbstractBuildContext constructors, one taking an extension-to-factory map and one
 * without, so tests can create a context either way.
 */
package com.ibm.nex.core.models;

import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Mock class used for testing the <code>AbstractBuildContext</code>.
 *
 */
public class MockBuildContext extends AbstractBuildContext {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	
	public MockBuildContext(Map<String, Resource.Factory> extensionToFactoryMap) {
		super(extensionToFactoryMap);
	}

	public MockBuildContext() {
		super();
	}

}
