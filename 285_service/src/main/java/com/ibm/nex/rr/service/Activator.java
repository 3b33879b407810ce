package com.ibm.nex.rr.service;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.rr.service.internal.DefaultRegistryService;
import com.ibm.nex.rr.service.internal.DefaultRepositoryService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The bundle activator for the registry and repository services component.
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	
	private static Activator activator;
	
	private ServiceTracker entityManagerFactoryServiceTracker;
	
	private ServiceTracker instanceManagerServiceTracker;
	
	private DefaultRegistryService registryService;
	
	private DefaultRepositoryService repositoryService;

	private ServiceRegistration registryServiceRegistration;
	
	private ServiceRegistration repositoryServiceRegistration;
	
	/**
	 * Holds the running activator between start and stop. Null before start completes and after
	 * stop begins, so callers must handle a null return.
	 */
	public static Activator getDefault() {
		return activator;
	}
	
    /**
     * Called when the registry and repository services are started.
     *
     * @param context a reference to the {@link BundleContext}
     * @throws Exception thrown if an error occurs during the start
     */
	@Override
	public void start(final BundleContext context) throws Exception {
		// The trackers hand each service to startServices as it is tracked, now or when it is
		// registered later; the services start once both an EntityManagerFactory and an
		// InstanceManager are there.
		entityManagerFactoryServiceTracker = new ServiceTracker(context, EntityManagerFactory.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				startServices(context, (EntityManagerFactory) service, instanceManagerServiceTracker == null ? null : (InstanceManager) instanceManagerServiceTracker.getService());
				return service;
			}
		};
		entityManagerFactoryServiceTracker.open();
		instanceManagerServiceTracker = new ServiceTracker(context, InstanceManager.class.getName(),  null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				startServices(context, (EntityManagerFactory) entityManagerFactoryServiceTracker.getService(), (InstanceManager) service);
				return service;
			}
		};
		instanceManagerServiceTracker.open();
		
		// Set last, so getDefault only returns non-null once start has completed.
		activator = this;
	}
	
	private synchronized void startServices(BundleContext context, EntityManagerFactory entityManagerFactory, InstanceManager instanceManager) {
		if (entityManagerFactory == null || instanceManager == null || registryService != null) {
			return;
		}
		registryService = new DefaultRegistryService();
		registryService.setEntityManagerFactory(entityManagerFactory);
		registryService.setInstanceManager(instanceManager);
		// Both services take their credentials from the instance manager as they stand at start;
		// they are not refreshed later.
		registryService.setUserName(instanceManager.getUserName());
		registryService.setPassword(instanceManager.getPassword());
		registryService.init();
		
		repositoryService = new DefaultRepositoryService();
		repositoryService.setEntityManagerFactory(entityManagerFactory);
		repositoryService.setInstanceManager(instanceManager);
		repositoryService.setUserName(instanceManager.getUserName());
		repositoryService.setPassword(instanceManager.getPassword());
		repositoryService.init();
		
		// Registration comes only after both init calls succeed, so no consumer can obtain a
		// service that is not initialised.
		registryServiceRegistration = context.registerService(RegistryService.class.getName(), registryService, null);
		repositoryServiceRegistration = context.registerService(RepositoryService.class.getName(), repositoryService, null);
	}
	
    /**
     * Called when the registry and repository services are stopped.
     *
     * @param context a reference to the {@link BundleContext}
     * @throws Exception thrown if an error occurs during the stop
     */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first so getDefault stops returning this activator while teardown runs. Teardown
		// is the reverse of start: unregister, destroy, then close the trackers.
		activator = null;
		
		// Unregistering before destroy keeps new callers from reaching a service that is being
		// torn down.
		synchronized (this) {
			if (repositoryServiceRegistration != null) {
				repositoryServiceRegistration.unregister();
				registryServiceRegistration.unregister();
				repositoryService.destroy();
				registryService.destroy();
			}
		}
		// The trackers stay open until both services are destroyed, because the services may still
		// use the tracked factory and instance manager during destroy.
		instanceManagerServiceTracker.close();
		entityManagerFactoryServiceTracker.close();
	} // stop()

} // Activator
