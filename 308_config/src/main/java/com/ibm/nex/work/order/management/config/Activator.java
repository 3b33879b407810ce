/*
 * Publishes a work order management configurator as an OSGi service. Start tracks the
 * EntityManagerFactory service, passes the factory found to a new configurator, initializes it and
 * registers it. Stop undoes these steps in reverse order.
 */
package com.ibm.nex.work.order.management.config;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.work.order.management.config.api.WorkOrderManagementConfigurator;
import com.ibm.nex.work.order.management.config.internal.DefaultWorkOrderManagementConfigurator;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";
	
	private static Activator activator; 
    
	private ServiceTracker entityManagerFactoryServiceTracker;
	private DefaultWorkOrderManagementConfigurator workOrderManagementConfigurator;
	private ServiceRegistration workOrderManagementConfigServiceRegistration;
	
	public static Activator getDefault() {
		return activator;
	}
	
	@Override
	public void start(BundleContext context) throws Exception {
		System.out.println("-----> com.ibm.nex.work.order.management.config.Activator.start(): Entry");
		
		entityManagerFactoryServiceTracker = new ServiceTracker(context, EntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		
		// getService does not wait: it returns the matching service tracked at this moment, or
		// null when there is none.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker.getService();
		
		workOrderManagementConfigurator = new DefaultWorkOrderManagementConfigurator();
		workOrderManagementConfigurator.setEntityManagerFactory(entityManagerFactory);
		workOrderManagementConfigurator.init();
		// Registration comes after init, so any consumer can only get an initialized configurator.
		workOrderManagementConfigServiceRegistration =  context.registerService(WorkOrderManagementConfigurator.class.getName(), workOrderManagementConfigurator, null);
		
		// Set only once start has finished, so getDefault returns null before then and again after
		// stop.
		activator = this;
		System.out.println("<----- com.ibm.nex.work.order.management.config.Activator.start(): Exit");
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		activator = null;
		
		// Unregistering before destroy keeps consumers from obtaining the configurator while it is
		// being torn down.
		workOrderManagementConfigServiceRegistration.unregister();
		workOrderManagementConfigurator.destroy();
		
		entityManagerFactoryServiceTracker.close();
	}

}
