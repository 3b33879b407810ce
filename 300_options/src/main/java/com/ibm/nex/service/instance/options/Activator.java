/*
 * Wires up and publishes the service-instance options service in an OSGi framework. Start opens
 * two service trackers, one for the entity manager factory and one for the connection factory, and
 * reads whatever each has at that moment. It then builds the default options service, hands it
 * both factories and initializes it. The same object is registered twice: once as the options
 * service and once as an event handler for connection-change events. Stop unregisters the options
 * service, destroys it and closes both trackers.
 */
package com.ibm.nex.service.instance.options;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.service.instance.options.internal.DefaultServiceInstanceOptionsService;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	private ServiceTracker entityManagerFactoryTracker;
	private ServiceTracker connectionFactoryTracker;
	private DefaultServiceInstanceOptionsService serviceInstanceOptionsService;
	private ServiceRegistration registration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {

		// A factory registered after start is handed to the service when the tracker adds it.
		this.entityManagerFactoryTracker = new ServiceTracker(context,
				EntityManagerFactory.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				// open() can call addingService for factories that are already registered before
				// the options service is built below, so the null check skips those; getService
				// picks them up instead.
				if (serviceInstanceOptionsService != null) {
					serviceInstanceOptionsService.setEntityManagerFactory((EntityManagerFactory) service);
				}
				return service;
			}
		};
		this.entityManagerFactoryTracker.open();

		// getService does not wait, so this is null when no EntityManagerFactory is registered yet
		// at start; the tracker sets the factory once one is registered.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) this.entityManagerFactoryTracker
				.getService();

		this.connectionFactoryTracker = new ServiceTracker(context,
				ConnectionFactory.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				if (serviceInstanceOptionsService != null) {
					serviceInstanceOptionsService.setConnectionFactory((ConnectionFactory) service);
				}
				return service;
			}
		};
		this.connectionFactoryTracker.open();

		// Like the entity manager factory, this is null if no connection factory is registered at
		// start.
		ConnectionFactory connectionFactory = (ConnectionFactory) this.connectionFactoryTracker
				.getService();

		this.serviceInstanceOptionsService = new DefaultServiceInstanceOptionsService();
		this.serviceInstanceOptionsService
				.setEntityManagerFactory(entityManagerFactory);
		this.serviceInstanceOptionsService
				.setConnectionFactory(connectionFactory);
		// init runs only after both setters, so it sees whichever factories were found at start,
		// possibly null.
		this.serviceInstanceOptionsService.init();

		this.registration = context.registerService(
				ServiceInstanceOptionsService.class.getName(),
				this.serviceInstanceOptionsService, null);

		Hashtable<String, Object> properties = new Hashtable<String, Object>();

		// The topic restricts this handler to connection Changed events.
		properties.put(EventConstants.EVENT_TOPIC,
				"com/ibm/nex/console/event/connection/Changed");

		context.registerService(EventHandler.class.getName(),
				this.serviceInstanceOptionsService, properties);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Unregistering before destroy means callers can no longer obtain the service once it is
		// being torn down.
		this.registration.unregister();
		this.serviceInstanceOptionsService.destroy();

		this.entityManagerFactoryTracker.close();
		this.connectionFactoryTracker.close();
	}

}
