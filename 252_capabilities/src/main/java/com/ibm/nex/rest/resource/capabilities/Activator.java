package com.ibm.nex.rest.resource.capabilities;

import com.ibm.nex.capabilities.CapabilitiesProviderService;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the capabilities resource: it tracks the capabilities providers and registers
 * the resource as an OSGi service under its class name.
 */
public class Activator implements BundleActivator {

	private static Activator activator;

	private ServiceTracker providerServiceTracker;

	private ServiceRegistration serviceRegistration;

	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Gets the capabilities providers registered now.
	 * 
	 * @return the capabilities providers
	 */
	public List<CapabilitiesProviderService> getCapabilitiesProviderServices() {
		List<CapabilitiesProviderService> providers = new ArrayList<CapabilitiesProviderService>();
		// getServices answers null when no provider is tracked; the caller then gets an empty list
		// rather than null.
		Object[] services = providerServiceTracker.getServices();
		if (services != null) {
			for (Object service : services) {
				// The tracker filters by the interface name, so each service it holds is cast to
				// that interface.
				providers.add((CapabilitiesProviderService) service);
			}
		}
		return providers;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		providerServiceTracker = new ServiceTracker(context, CapabilitiesProviderService.class.getName(), null);
		// The tracker is opened before the resource is registered, so the resource never runs
		// against an unopened tracker.
		providerServiceTracker.open();
		serviceRegistration = context.registerService(HttpCapabilitiesResource.class.getName(),
				new HttpCapabilitiesResource(), null);
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;
		serviceRegistration.unregister();
		providerServiceTracker.close();
	}
}
