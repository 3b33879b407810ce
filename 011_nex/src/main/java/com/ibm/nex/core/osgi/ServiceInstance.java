package com.ibm.nex.core.osgi;

import java.util.List;

import org.osgi.util.tracker.ServiceTracker;

/**
 * A service the factory created: its descriptor, the service and the trackers of its tracked
 * properties, to be closed when the factory is destroyed.
 */
public class ServiceInstance {

	private final ServiceDescriptor serviceDescriptor;

	private final Object service;

	@SuppressWarnings("rawtypes")
	private final List<ServiceTracker> serviceTrackers;

	/**
	 * Nothing is checked or copied here. The descriptor, service and tracker list are held exactly
	 * as passed.
	 */
	@SuppressWarnings("rawtypes")
	public ServiceInstance(ServiceDescriptor serviceDescriptor, Object service,
			List<ServiceTracker> serviceTrackers) {
		this.serviceDescriptor = serviceDescriptor;
		this.service = service;
		this.serviceTrackers = serviceTrackers;
	}

	public ServiceDescriptor getServiceDescriptor() {
		return serviceDescriptor;
	}

	public Object getService() {
		return service;
	}

	/**
	 * @return the trackers, or <code>null</code> if the service tracks nothing
	 */
	@SuppressWarnings("rawtypes")
	public List<ServiceTracker> getServiceTrackers() {
		return serviceTrackers;
	}
}
