/*
 * Factory that hands EMF a new OEF resource bound to the requested URI.
 */
package com.ibm.nex.resource.oef;

import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class OEFResourceFactory implements Resource.Factory {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	
	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.resource.oef/src/com/ibm/nex/resource/oef/OEFResourceFactory.java,v 1.3 2008/09/03 04:43:56 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * Each call builds a fresh, unloaded resource, so repeated calls with the same URI yield
	 * distinct objects.
	 */
	public Resource createResource(URI uri) {
		return new OEFResourceImpl(uri);
	}

}
