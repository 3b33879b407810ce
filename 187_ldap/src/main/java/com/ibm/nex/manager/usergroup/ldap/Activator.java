/*
 * Publishes an LDAP-backed user-group provider as an OSGi service for the life of the bundle.
 * start first tries to make the entity bundle active, then takes the EntityManagerFactory that a
 * service tracker currently holds, gives it to the provider, initializes it and registers it under
 * IUserGroupProvider. The static instance is set only after registration and cleared first in
 * stop, so getDefault returns null outside that window.
 */
package com.ibm.nex.manager.usergroup.ldap;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;
import com.ibm.nex.manager.usergroup.ldap.internal.LDAPUserGroupProvider;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.nex.manager.usergroup.ldap";

	private static Activator activator;

	private ServiceTracker entityManagerFactoryServiceTracker;

	private ServiceRegistration userGroupProviderRegistration;

	private LDAPUserGroupProvider userGroupProvider;

	public static Activator getDefault() {
		return activator;
	}

	public LDAPUserGroupProvider getUserGroupProvider() {
		return userGroupProvider;
	}

	public void start(BundleContext context) throws Exception {
		System.out.println("-----> com.ibm.nex.manager.usergroup.ldap.Activator.start(): Entry"); //$NON-NLS-1$

		// Started first so that its EntityManagerFactory service has a chance to be registered
		// before the tracker asks for it.
		checkDependentService("com.ibm.nex.core.entity");

		entityManagerFactoryServiceTracker = new ServiceTracker(context,
				EntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		// getService does not wait; it returns null when no factory is registered at this moment.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker
				.getService();

		userGroupProvider = new LDAPUserGroupProvider();
		userGroupProvider.setEntityManagerFactory(entityManagerFactory);
		// Initialized before registration, so other bundles only ever see a provider that is
		// already set up.
		userGroupProvider.init();

		userGroupProviderRegistration = context.registerService(
				IUserGroupProvider.class.getName(), userGroupProvider, null);

		activator = this;

		System.out.println("<----- com.ibm.nex.manager.usergroup.ldap.Activator.start(): Exit"); //$NON-NLS-1$
	}

	public void stop(BundleContext context) throws Exception {
		activator = null;
		// Unregistered before destroy, so no new client can get the provider while it is being
		// torn down.
		userGroupProviderRegistration.unregister();
		userGroupProvider.destroy();
	}

	private void checkDependentService(String bundleName) {
		Bundle bundle = Platform.getBundle(bundleName);
		if (bundle != null) {
			// A failed start is only printed, and bundle startup goes on without the dependency.
			if (bundle.getState() != Bundle.ACTIVE) {
				try {
					bundle.start();
				} catch (BundleException e) {
					e.printStackTrace();
				}
			}
		} else {
			System.out
					.println("-----> com.ibm.nex.manager.usergroup.ldap.Activator.checkDependentService(): Bundle not found: " //$NON-NLS-1$
							+ bundleName);
		}

	}
}
