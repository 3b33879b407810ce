package com.ibm.nex.informix.connectivity;

import com.ibm.nex.informix.connectivity.internal.DefaultConnectionFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Registers the default {@link ConnectionFactory} service.
 */
public class Activator implements BundleActivator {

	private static Activator activator;

	private DefaultConnectionFactory connectionFactory;

	private ServiceRegistration serviceRegistration;

	/**
	 * Gets the singleton instance of this activator.
	 * 
	 * @return the singleton instance, or <code>null</code> when the bundle is not started.
	 */
	public static Activator getDefault() {
		return activator;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// Set first so getDefault returns this instance while the factory is being set up.
		activator = this;
		connectionFactory = new DefaultConnectionFactory();
		connectionFactory.init();
		// Registered only after init, so no consumer gets a factory that is not yet initialized.
		serviceRegistration = context.registerService(ConnectionFactory.class.getName(), connectionFactory, null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Unregistered before destroy, so no new consumer gets a destroyed factory.
		serviceRegistration.unregister();
		connectionFactory.destroy();
		activator = null;
	}
}
