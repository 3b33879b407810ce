package com.ibm.nex.core.entity;

import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The bundle activator implementation.
 *
 */
public class Activator implements BundleActivator {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011 \ufffd Copyright Sample Holdings\ufffd 2017";
	
	/**
	 * The bundle id.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.core.entity";

	/**
	 * Set by start and cleared by stop. getDefault returns null outside that window.
	 */
	private static Activator activator;
	
	private ILog log;

	private ServiceRegistration<?> entityManagerFactoryRegistration;
	
	public static Activator getDefault() {
		return activator;
	}
	
	/**
	 * Null until start has run.
	 */
	public ILog getLog() {
		return log;
	}
	
	/**
	 * {@inheritDoc}
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		log = Platform.getLog(context.getBundle());
		// the factory of the directories' entity managers, which the entity service manager tracks
		entityManagerFactoryRegistration = context.registerService(DefaultContentEntityManagerFactory.class.getName(),
				new DefaultContentEntityManagerFactory(), null);
		activator = this;
	}

	/**
	 * {@inheritDoc}
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		entityManagerFactoryRegistration.unregister();
		activator = null;
	}

}
