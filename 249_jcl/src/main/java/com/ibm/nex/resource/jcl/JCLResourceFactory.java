/*
 * EMF resource factory that returns a new, empty JCLResourceImpl for every request; the URI
 * argument is not used.
 */
package com.ibm.nex.resource.jcl;

import com.ibm.nex.resource.jcl.impl.JCLResourceImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class JCLResourceFactory implements Resource.Factory {
	public final static String COPYRIGHT = ""
			+ "\ufffd Copyright IBM Corp. 2008, 2009";
	@Override
	public Resource createResource(URI uri) {
		return new JCLResourceImpl();
	}
}
