package com.ibm.nex.console.framework.osgi;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.http.HttpService;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This class tracks the HTTP service
 * 
 * 
 */
public class HttpServiceTracker extends ServiceTracker {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$

	private HttpServiceRegistration httpRegistration;

	/**
	 * Creates the tracker
	 * 
	 * @param bundleContext
	 *            the bundle context
	 * @param httpRegistration
	 *            the service registration
	 */
	public HttpServiceTracker(BundleContext bundleContext,
			HttpServiceRegistration httpRegistration) {
		// Tracks by interface name with no customizer; this class overrides the callbacks itself.
		super(bundleContext, HttpService.class.getName(), null);
		this.httpRegistration = httpRegistration;
	}

	/**
	 * Track the adding of the HTTP service
	 */
	public Object addingService(ServiceReference serviceReference) {
		HttpService httpService = (HttpService) context
				.getService(serviceReference);
		try {
			// Resources come first, then servlets; an exception skips the remaining step and is
			// only printed.
			httpRegistration.registerResources(httpService);
			httpRegistration.registerServlets(httpService);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The service is returned even after a failure, so it stays tracked and unregister still
		// runs on removal.
		return httpService;
	}

	/**
	 * Track the removing of the HTTP service
	 */
	public void removedService(ServiceReference serviceReference, Object service) {
		HttpService httpService = (HttpService) service;
		httpRegistration.unregister(httpService);
	}

}
