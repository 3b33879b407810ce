package com.ibm.nex.rest.resource.service.monitoring;

import com.ibm.nex.service.monitoring.ServiceRequestMonitoringService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	private static Activator activator;
	
	private ServiceRegistration serviceRegistration;
	private ServiceTracker serviceRequestMonitorServiceTracker;
	
	/**
	 * Get the instance of this activator
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	/**
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		final HttpServiceMonitorResource httpServiceResource =
			new HttpServiceMonitorResource();
		// The tracker follows services registered under the monitoring service's interface name,
		// and hands each added service to the resource.
		serviceRequestMonitorServiceTracker = new ServiceTracker(
				context, ServiceRequestMonitoringService.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				httpServiceResource.setServiceRequestMonitoringService(
						(ServiceRequestMonitoringService)service);
				return service;
			}
		};
		
		// The tracker must be open before getService is called, or no service is returned.
		serviceRequestMonitorServiceTracker.open();
		
		// The service is read at start; a monitoring service that registers later is
		// handed to this resource by the tracker.
		httpServiceResource.setServiceRequestMonitoringService(
				(ServiceRequestMonitoringService)serviceRequestMonitorServiceTracker.getService());
		
		serviceRegistration = context.registerService(
				HttpServiceMonitorResource.class.getName(), httpServiceResource, null);
			
		// The static instance is set only after registration succeeds, so getDefault returns null
		// until start completes.
		activator = this;
	}

	/**
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The static instance is cleared first, so callers of getDefault stop seeing this
		// activator before its registration goes away.
		activator = null;
		
		// The resource is unregistered before the tracker closes, so no request is served with a
		// tracked service that is being released.
		serviceRegistration.unregister();
		
		serviceRequestMonitorServiceTracker.close();
	}

}
