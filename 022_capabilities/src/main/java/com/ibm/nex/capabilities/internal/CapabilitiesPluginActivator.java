/*
 * OSGi bundle activator that publishes two CapabilitiesProviderService implementations when the
 * bundle starts: one that discovers capabilities from the extension registry and one that returns
 * a configured list. Each registration is kept so that stop can walk the same set later.
 */
package com.ibm.nex.capabilities.internal;

import com.ibm.nex.capabilities.CapabilitiesProviderService;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class CapabilitiesPluginActivator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Filled by start in registration order, with the discovered provider first, and read by stop;
	 * neither method clears it.
	 */
	private List<ServiceRegistration> serviceRegistrations;
	
	public CapabilitiesPluginActivator() {
		serviceRegistrations = new ArrayList<ServiceRegistration>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// Registered under the interface name with no service properties, so a lookup by the
		// interface finds both providers.
		serviceRegistrations.add(context.registerService(
				CapabilitiesProviderService.class.getName(),
				new DiscoveredCapabilitiesProvider(), null));
		serviceRegistrations.add(context.registerService(
				CapabilitiesProviderService.class.getName(),
				new ConfiguredCapabilitiesProvider(), null));				
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		for (ServiceRegistration serviceRegistration : serviceRegistrations) {
			context.ungetService(serviceRegistration.getReference());
		}
	}

}
