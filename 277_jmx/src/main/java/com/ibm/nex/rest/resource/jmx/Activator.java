package com.ibm.nex.rest.resource.jmx;

import java.lang.management.ManagementFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator of the JMX resource: it registers the resource as an OSGi service, under its
 * class name, for the servlet that serves it. The resource finds the MBean servers that the
 * MBean server factory holds: the platform's is made here if nothing has made it yet.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// Called only for its side effect: it creates the platform MBean server if nothing has
		// yet, so the resource can find it.
		ManagementFactory.getPlatformMBeanServer();
		serviceRegistration = context.registerService(HttpJMXResource.class.getName(), new HttpJMXResource(), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Relies on start having succeeded, since the registration is only set there.
		serviceRegistration.unregister();
	}
}
