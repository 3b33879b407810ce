package com.ibm.nex.rest.resource.service.output;

import com.ibm.nex.service.output.ServiceRequestOutputRetrievalService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The plugin activator for the service output resource plug-in
 * 
 *
 */
public class Activator implements BundleActivator {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private static Activator activator;

	/**
	 * @return the Activator
	 */
	public static Activator getDefault() {
		return activator;
	}

	private ServiceRegistration serviceRegistration;
	
	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The tracker must be opened before getService is called, or it returns null.
		final HttpServiceOutputResource resource = new HttpServiceOutputResource();
		serviceRequestOutputServiceTracker = new ServiceTracker(context, ServiceRequestOutputRetrievalService.class
				.getName(), null) {
			@Override
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				resource.setServiceRequestOutputRetrievalService((ServiceRequestOutputRetrievalService) service);
				return service;
			}
		};
		serviceRequestOutputServiceTracker.open();
		// The service is looked up at start; if none is registered yet the resource is updated
		// when one is added later.
		resource.setServiceRequestOutputRetrievalService((ServiceRequestOutputRetrievalService) serviceRequestOutputServiceTracker.getService());
		// Registered under the resource class name so the REST layer can find it; the registration
		// is undone in stop.
		serviceRegistration = context.registerService(HttpServiceOutputResource.class.getName(), resource, null);
		activator = this;
	}

	private ServiceTracker serviceRequestOutputServiceTracker;

	
	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Closing the tracker here does not clear the service reference already handed to the
		// resource.
		serviceRequestOutputServiceTracker.close();
		activator = null;
		serviceRegistration.unregister();
	}

}
