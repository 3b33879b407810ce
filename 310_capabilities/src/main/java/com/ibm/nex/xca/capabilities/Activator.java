/*
 * Bundle activator that, when the OSGi framework starts the bundle, builds an
 * XCACapabilitiesProviderService, initialises it and registers it under the
 * CapabilitiesProviderService interface name, keeping the registration in a list that stop walks.
 */
package com.ibm.nex.xca.capabilities;

import com.ibm.nex.capabilities.CapabilitiesProviderService;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Holds the registrations made in start so that stop can iterate them; each start adds one
	 * entry.
	 */
	private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext context) throws Exception {

		XCACapabilitiesProviderService service = new XCACapabilitiesProviderService();
		// init is called before registration, so the service is registered only after init returns
		// without throwing.
		service.init();
		
		serviceRegistrations.add(context.registerService(
				CapabilitiesProviderService.class.getName(), service, null));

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
