package com.ibm.nex.informix.control;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.core.mdns.MDNSService;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.control.internal.DefaultInstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Registers a single InstanceManager service, and owns the reaper, launcher and service trackers
 * that back it. Resources are released in the reverse order of creation.
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * The plug-in id for this bundle (com.ibm.nex.informix.control).
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.informix.control"; //$NON-NLS-1$

	/*
	 * Our singleton
	 */
	private static Activator activator;
	
	// Singleton launcher instance.
	private DefaultLauncher launcher;
	
	// Singleton reaper instance.
	private DefaultReaper<ProcessInstance> reaper;
	
	// service tracker for connection factory
	private ServiceTracker connectionTrackerServiceTracker;
	
	// service tracker for mDNS services
	private ServiceTracker mDNSServiceTracker;

	// the default instance manager
	private DefaultInstanceManager instanceManager;

	private ServiceRegistration serviceRegistration;
	
	/**
	 * Default constructor.
	 */
	public Activator() {
	}
	
	/**
	 * Gets the singleton instance of this activator.
	 * 
	 * @return the singleton instance.
	 */
	public static Activator getDefault() {
		// Returns null before start and after stop, because only those two methods assign the
		// field.
		return activator;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {		
		
		// Set first, so code reached from the init calls below can already look up the activator
		// through getDefault.
		activator = this;
		
		// init the reaper
		this.reaper = new DefaultReaper<ProcessInstance>();
		// The reaper is initialized before the launcher, because the launcher is handed this
		// reaper in the next step.
		this.reaper.init();

		// init the launcher
		this.launcher = new DefaultLauncher();
		this.launcher.setReaper(this.reaper);
		// The reaper must be set before init, so that processes started after init have a reaper
		// to hand over to.
		this.launcher.init();

		// create the connection factory tracker
		this.connectionTrackerServiceTracker = new ServiceTracker(context, ConnectionFactory.class.getName(), null);
		// The tracker must be opened before getService is called below. A tracker that is not open
		// returns null.
		this.connectionTrackerServiceTracker.open();

		// create the mDNS Service tracker
		this.mDNSServiceTracker = new ServiceTracker(context, MDNSService.class.getName(), null);
		this.mDNSServiceTracker.open();
		
		// init the default instance manager 
		this.instanceManager = new DefaultInstanceManager();
		// All dependencies are set on the manager before its init runs. Init is the only point
		// where they are known to be wired.
		this.instanceManager.setLauncher(launcher);

		// This is a one-time lookup. If no ConnectionFactory is registered yet, null is passed on,
		// and a factory registered later is never injected.
		ConnectionFactory connectionFactory = (ConnectionFactory) this.connectionTrackerServiceTracker.getService();
		this.instanceManager.setConnectionFactory(connectionFactory);
		
		// This is the same one-time lookup as above. A missing mDNS service is passed to the
		// manager as null.
		MDNSService mDNSService = (MDNSService) this.mDNSServiceTracker.getService();
		this.instanceManager.setMDNSService(mDNSService);
		
		// The manager is registered only after init succeeds. If init throws, start aborts, and
		// the reaper and launcher stay initialized with no service registered.
		this.instanceManager.init();
		
		// register the default instance manager 
		this.serviceRegistration = context.registerService(
				InstanceManager.class.getName(),
				instanceManager,
				null);
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first so callers stop seeing this instance while teardown runs. Teardown then
		// goes in reverse order: unregister, destroy the manager, close the trackers, and stop the
		// launcher before the reaper.
		activator = null;
		
		// unregister the service
		this.serviceRegistration.unregister();
		
		// destroy the default instance manager
		this.instanceManager.destroy();
		
		// close the mDNS Service tracker
		this.mDNSServiceTracker.close();
		
		// close the connection factory tracker
		this.connectionTrackerServiceTracker.close();
		
		// destroy the launcher
		this.launcher.destroy();
		
		// destroy the reaper
		this.reaper.destroy();
		
	}

}
