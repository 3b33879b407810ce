/*
 * Runs this bundle's life cycle. On start it tries to make sure the entity bundle is active, looks
 * up the EntityManagerFactory and ConnectionFactory services through service trackers, builds and
 * initializes a DefaultUserGroupProvider, and publishes it as an IUserGroupProvider service. The
 * shared activator instance and the provider are exposed for other code in the bundle. Stop undoes
 * these steps in roughly reverse order.
 */
package com.ibm.nex.manager.usergroup;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;
import com.ibm.nex.manager.usergroup.internal.DefaultUserGroupProvider;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.nex.manager.usergroup"; //$NON-NLS-1$

	// The shared instance
	private static Activator activator;

	private ServiceTracker entityManagerFactoryServiceTracker;
	
	private ServiceTracker connectionFactoryServiceTracker;

	private ServiceRegistration userGroupProviderRegistration;

	private DefaultUserGroupProvider userGroupProvider;

	/**
	 * Gets the default instance of the activator
	 * 
	 * @return the default instance
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	/**
	 * @return the userGroupProvider
	 */
	public DefaultUserGroupProvider getUserGroupProvider() {
		return userGroupProvider;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {

		// Tries to activate the entity bundle first, so its EntityManagerFactory service is more
		// likely to be registered before the tracker below looks it up.
		checkDependentService("com.ibm.nex.core.entity"); //$NON-NLS-1$

		// Gain the reference to the EntityManagerFactory
		entityManagerFactoryServiceTracker = new ServiceTracker(context,
				EntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		// getService returns whatever is tracked at this moment and does not wait, so the factory
		// is null if no such service is registered yet.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker
				.getService();
		
		connectionFactoryServiceTracker = new ServiceTracker(context,
				ConnectionFactory.class.getName(), null);
		connectionFactoryServiceTracker.open();
		ConnectionFactory connectionFactory = (ConnectionFactory) connectionFactoryServiceTracker
				.getService();

		// Start the DefaultUserGroupProvider
		userGroupProvider = new DefaultUserGroupProvider();
		// Set before init so the provider is configured when it initializes.
		userGroupProvider.setEntityManagerFactory(entityManagerFactory);
		userGroupProvider.init();
		
		userGroupProviderRegistration = context.registerService(
				IUserGroupProvider.class.getName(), userGroupProvider, null);

		// Assigned last, so getDefault returns null until start has fully succeeded, and again
		// once stop begins.
		activator = this;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;

		// Unregister before destroy so no new caller obtains a provider that is being torn down.
		userGroupProviderRegistration.unregister();
		userGroupProvider.destroy();

		connectionFactoryServiceTracker.close();
		entityManagerFactoryServiceTracker.close();
	}

	private void checkDependentService(String serviceName) {
		Bundle bundle = Platform.getBundle(serviceName);
		if (bundle == null) {
			// A missing bundle is only logged, and start continues regardless.
			System.out
					.println("-----> com.ibm.nex.manager.usergroup.Activator.checkDependentService(): Bundle not found: " //$NON-NLS-1$
							+ serviceName);
		} else if (bundle.getState() != Bundle.ACTIVE) {
			try {
				bundle.start();
			} catch (BundleException e) {
				// Start failures are printed, not rethrown, so this bundle still starts.
				e.printStackTrace();
			}
		}
	}
}
