/*
 * Start opens trackers for the override service, the message manager, two launch providers
 * filtered by type and the job service, and only then registers the dispatcher service, whose
 * lookups read those trackers. Stop unregisters the dispatcher service first and then closes the
 * trackers in the reverse of the order start opened them.
 */
package com.ibm.nex.dispatch.service;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.dispatch.service.distributed.DistributedServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.executor.ExecutorServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.zos.ZosServiceRequestDispatcher;
import com.ibm.nex.jes.service.JobService;
import com.ibm.nex.launch.component.LaunchProvider;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The bundle of the service request dispatchers. It publishes the
 * {@link ServiceRequestDispatcherService} that hands distributed requests to the launch provider
 * of type "pr0cmnd", the executor's (SOA) requests to the launch provider of type "executor" and
 * z/OS requests to the job entry service.
 */
public class Activator implements BundleActivator {

	/**
	 * These platform ids are the keys of the dispatcher map, and a request whose platform is none
	 * of the three gets a null dispatcher.
	 */
	public static final String DISTRIBUTED_PLATFORM = "com.ibm.nex.ois.runtime.productplatform.distributed"; //$NON-NLS-1$

	public static final String SOA_PLATFORM = "com.ibm.nex.ois.runtime.productplatform.soa"; //$NON-NLS-1$

	public static final String ZOS_PLATFORM = "com.ibm.nex.ois.runtime.productplatform.zos"; //$NON-NLS-1$

	/**
	 * The instance is set last in start and cleared first in stop, so getDefault returns null
	 * unless the bundle has fully started.
	 */
	private static Activator activator;

	private ServiceTracker overrideServiceTracker;

	private ServiceTracker messageManagerServiceTracker;

	private ServiceTracker launchProviderTracker;

	private ServiceTracker executorLaunchProviderTracker;

	private ServiceTracker jobServiceTracker;

	private ServiceRegistration dispatcherServiceRegistration;

	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Call this only between start and stop, because the tracker field is set in start, and it
	 * returns null while no OverrideService is registered.
	 */
	public OverrideService getOverrideService() {
		return (OverrideService) overrideServiceTracker.getService();
	}

	public MessageManager getMessageManager() {
		return (MessageManager) messageManagerServiceTracker.getService();
	}

	public void start(BundleContext context) throws Exception {
		overrideServiceTracker = new ServiceTracker(context, OverrideService.class.getName(), null);
		overrideServiceTracker.open();
		messageManagerServiceTracker = new ServiceTracker(context, MessageManager.class.getName(), null);
		messageManagerServiceTracker.open();
		DistributedServiceRequestDispatcher distributedDispatcher = new DistributedServiceRequestDispatcher();
		// The LDAP filter matches only LaunchProvider services whose type property equals the type
		// the distributed dispatcher names, and createFilter throws InvalidSyntaxException if the
		// formatted filter is malformed.
		launchProviderTracker = new ServiceTracker(context, context.createFilter(String.format("(&(objectClass=%s)(type=%s))", //$NON-NLS-1$
				LaunchProvider.class.getName(), distributedDispatcher.getLaunchProviderType())), null);
		launchProviderTracker.open();
		// The executor dispatcher gets its own tracker because it names a different launch
		// provider type, and the lookup below picks this tracker for it.
		ExecutorServiceRequestDispatcher executorDispatcher = new ExecutorServiceRequestDispatcher();
		executorLaunchProviderTracker = new ServiceTracker(context, context.createFilter(String.format("(&(objectClass=%s)(type=%s))", //$NON-NLS-1$
				LaunchProvider.class.getName(), executorDispatcher.getLaunchProviderType())), null);
		executorLaunchProviderTracker.open();
		jobServiceTracker = new ServiceTracker(context, JobService.class.getName(), null);
		jobServiceTracker.open();
		// The map is filled before registerService, so no caller can see the service without all
		// three dispatchers.
		DispatcherService dispatcherService = new DispatcherService();
		dispatcherService.dispatchers.put(DISTRIBUTED_PLATFORM, distributedDispatcher);
		dispatcherService.dispatchers.put(SOA_PLATFORM, executorDispatcher);
		dispatcherService.dispatchers.put(ZOS_PLATFORM, new ZosServiceRequestDispatcher());
		dispatcherServiceRegistration = context.registerService(ServiceRequestDispatcherService.class.getName(), dispatcherService, null);
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		activator = null;
		// Unregistering first stops new lookups before the trackers those lookups read are closed.
		dispatcherServiceRegistration.unregister();
		jobServiceTracker.close();
		executorLaunchProviderTracker.close();
		launchProviderTracker.close();
		messageManagerServiceTracker.close();
		overrideServiceTracker.close();
	}

	/**
	 * Picks the dispatcher by product platform; the dispatcher gets the launch provider or job
	 * service registered at the time it is picked.
	 */
	private class DispatcherService implements ServiceRequestDispatcherService {

		private final Map<String, ServiceRequestDispatcher> dispatchers = new HashMap<String, ServiceRequestDispatcher>();

		public ServiceRequestDispatcher getServiceRequestDispatcher(ServiceRequest serviceRequest) {
			return getServiceRequestDispatcher(serviceRequest.getProductPlatform(), serviceRequest.getType());
		}

		/**
		 * The choice depends on the product platform alone; the type argument is not consulted,
		 * and an unknown platform returns null.
		 */
		public ServiceRequestDispatcher getServiceRequestDispatcher(String productPlatform, String type) {
			ServiceRequestDispatcher dispatcher = dispatchers.get(productPlatform);
			// The executor test must come before the general LaunchProviderAware branch, otherwise
			// the executor dispatcher would get the provider from the distributed tracker.
			if (dispatcher instanceof ExecutorServiceRequestDispatcher) {
				((LaunchProviderAware) dispatcher).setLaunchProvider((LaunchProvider) executorLaunchProviderTracker.getService());
			} else if (dispatcher instanceof LaunchProviderAware) {
				((LaunchProviderAware) dispatcher).setLaunchProvider((LaunchProvider) launchProviderTracker.getService());
			}
			// This test is separate from the branch above, so a dispatcher implementing both
			// interfaces gets both services, and null is set when no job service is registered.
			if (dispatcher instanceof JobServiceAware) {
				((JobServiceAware) dispatcher).setJobService((JobService) jobServiceTracker.getService());
			}
			return dispatcher;
		}
	}
}
