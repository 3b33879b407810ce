package com.ibm.nex.service.assignment;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.service.assignment.internal.DefaultServiceAssignmentProvider;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	// The copyright statement
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2012"; //$NON-NLS-1$
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.service.assignment"; //$NON-NLS-1$

	// The shared instance
	private static Activator activator;

	// The entity manager factory service tracker
	private ServiceTracker entityManagerFactoryServiceTracker;
	
	// The service assignment provider OSGi service registration
	private ServiceRegistration serviceAssignmentProviderRegistration;	

	private DefaultServiceAssignmentProvider serviceAssignmentProvider;

	public static Activator getDefault() {
		return activator;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		final BundleContext bundleContext = context;
		// The provider is set up once an EntityManagerFactory is tracked, either now or when one
		// is registered later.
		entityManagerFactoryServiceTracker = new ServiceTracker(context, EntityManagerFactory.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				if (service != null) {
					registerProvider(bundleContext, (EntityManagerFactory) service);
				}
				return service;
			}
		};
		entityManagerFactoryServiceTracker.open();
		
		// The shared instance is set only after the tracker is open. If start throws,
		// getDefault() stays null.
		activator = this;
	}

	private synchronized void registerProvider(BundleContext context, EntityManagerFactory entityManagerFactory) {
		if (serviceAssignmentProvider != null) {
			return;
		}
		DefaultServiceAssignmentProvider provider = new DefaultServiceAssignmentProvider();
		provider.setEntityManagerFactory(entityManagerFactory);
		// The provider is initialized before it is registered, so no consumer can reach it half
		// set up.
		try {
			provider.init();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		serviceAssignmentProviderRegistration = context.registerService(
				IServiceAssignmentProvider.class.getName(), 
				provider,
				null);
		
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		// The same instance is also registered as an EventHandler, so it is notified on this
		// connection-changed topic. This registration is not kept, and the framework removes it
		// when the bundle stops.
		properties.put("event.topics", "com/ibm/nex/console/event/connection/Changed"); //$NON-NLS-1$ //$NON-NLS-2$
		context.registerService(EventHandler.class.getName(), provider, properties);
		serviceAssignmentProvider = provider;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;
		
		// Unregister first so no caller gets the provider after destroy() runs. Close the tracker
		// last because destroy may still use the factory.
		synchronized (this) {
			if (serviceAssignmentProviderRegistration != null) {
				serviceAssignmentProviderRegistration.unregister();
			}
			if (serviceAssignmentProvider != null) {
				serviceAssignmentProvider.destroy();
			}
		}
		entityManagerFactoryServiceTracker.close();
	}

}
