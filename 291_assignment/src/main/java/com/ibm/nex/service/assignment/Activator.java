package com.ibm.nex.service.assignment;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.service.assignment.internal.DefaultServiceAssignmentProvider;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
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
		entityManagerFactoryServiceTracker = new ServiceTracker(context, EntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		
		// getService() returns whatever is tracked right now and does not wait, so this is null if
		// no EntityManagerFactory is registered yet; the provider is then built with null.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker.getService();
		
		serviceAssignmentProvider = new DefaultServiceAssignmentProvider();
		serviceAssignmentProvider.setEntityManagerFactory(entityManagerFactory);
		// The provider is initialized before it is registered, so no consumer can reach it half
		// set up.
		serviceAssignmentProvider.init();	
		
		serviceAssignmentProviderRegistration = context.registerService(
				IServiceAssignmentProvider.class.getName(), 
				serviceAssignmentProvider,
				null);
		
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		// The same instance is also registered as an EventHandler, so it is notified on this
		// connection-changed topic. This registration is not kept, and the framework removes it
		// when the bundle stops.
		properties.put("event.topics", "com/ibm/nex/console/event/connection/Changed"); //$NON-NLS-1$ //$NON-NLS-2$
		context.registerService(EventHandler.class.getName(), serviceAssignmentProvider, properties);
		
		// The shared instance is set only after every registration succeeds. If start throws,
		// getDefault() stays null.
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;
		
		// Unregister first so no caller gets the provider after destroy() runs. Close the tracker
		// last because destroy may still use the factory.
		serviceAssignmentProviderRegistration.unregister();
		serviceAssignmentProvider.destroy();
		entityManagerFactoryServiceTracker.close();
	}

}
