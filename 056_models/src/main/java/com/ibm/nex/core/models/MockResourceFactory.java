/*
 * Returns a new plain ResourceImpl for whatever URI it is given. BuildContextTest registers it
 * under the mock extension and checks the resource class to tell it apart from the default XMI
 * factory.
 */
package com.ibm.nex.core.models;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

/**
 * Mock implementation of the <code>Resource.Factory</code> interface.
 * 
 * 
 */
public class MockResourceFactory implements Resource.Factory {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.ecore.resource.Resource.Factory#createResource(org.
	 * eclipse.emf.common.util.URI)
	 */
	public Resource createResource(URI uri) {
		return new ResourceImpl(uri);
	}

}
