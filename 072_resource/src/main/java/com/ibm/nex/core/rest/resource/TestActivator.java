/*
 * On bundle start, registers one MockHttpResource as an OSGi service under its class name with no
 * properties; on stop, removes it through the kept registration.
 */
package com.ibm.nex.core.rest.resource;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class TestActivator implements BundleActivator {
	
	 public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	 
	 private ServiceRegistration registration;

	public void start(BundleContext context) throws Exception {
		MockHttpResource resource = new MockHttpResource();
		registration = context.registerService(MockHttpResource.class.getName(), resource, null);
	}

	public void stop(BundleContext context) throws Exception {
		// Needs start to have run first, since registration is only set there.
		registration.unregister();
	}

}
