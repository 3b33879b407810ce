package com.ibm.nex.core.rest.resource;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator for the "com.ibm.nex.core.rest.resource" plug-in
 * 
 * 
 */
public class Activator implements BundleActivator {

	/** The plugin id */
	public static final String PLUGIN_ID = "com.ibm.nex.core.rest.resource";

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private BundleContext context;

	/**
	 * Set in start and cleared in stop; getDefault returns null outside that window.
	 */
	private static Activator activator;

	/**
	 * Caches one tracker per class name. Guarded by synchronizing on the map itself.
	 */
	private Map<String, ServiceTracker> serviceTrackers = new HashMap<String, ServiceTracker>();

	/**
	 * Returns the default Activator
	 * 
	 * @return the default Activator
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Returns the OSGi service for the specified type
	 * 
	 * @param type
	 *            the service type
	 * @return the OSGi service for the specified type
	 */
	public <T> T getService(Class<T> type) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}

		String className = type.getName();
		Object object = getService(className);

		// Returns null both when no service is registered and when the registered object is not of
		// the requested type.
		if (object == null) {
			return null;

		} else if (type.isAssignableFrom(object.getClass())) {
			@SuppressWarnings("unchecked")
			T service = (T) object;

			return service;
		} else {
			return null;
		}
	}

	/**
	 * Returns the OSGi service for the specified class name
	 * 
	 * @param className
	 *            the class name
	 * @return the OSGi service for the specified class name
	 */
	public Object getService(String className) {
		synchronized (serviceTrackers) {
			ServiceTracker serviceTracker = serviceTrackers.get(className);

			// Trackers are created lazily on first lookup and kept open until stop. The class load
			// result is ignored, and the tracker is created even if the class is missing.
			if (serviceTracker == null) {
				try {
					Class.forName(className);
				} catch (ClassNotFoundException exception) {
				}

				serviceTracker = new ServiceTracker(context, className, null);
				serviceTracker.open();
				serviceTrackers.put(className, serviceTracker);
			}

			Object object = serviceTracker.getService();

			return object;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		this.context = context;

		Activator.activator = this;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Clears the singleton first, then closes and forgets every tracker, so a later start
		// begins with an empty cache.
		Activator.activator = null;

		synchronized (serviceTrackers) {
			for (String className : serviceTrackers.keySet()) {
				ServiceTracker serviceTracker = serviceTrackers.get(className);

				serviceTracker.close();
			}

			serviceTrackers.clear();
		}
	}

}
