package com.ibm.nex.jes.service;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.jes.service.ftp.FtpJobService;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The plug-in activator class.
 * 
 * 
 */
public class Activator implements BundleActivator {

	/**
	 * The shared copyright statement.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	/**
	 * The plug-in id.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.jes.service";
	/**
	 * Set only once start has registered the service, and cleared first in stop, so getDefault
	 * returns null outside that window.
	 */
	private static Activator activator;

	private ServiceTracker messageManagerServiceTracker;
	private FtpJobService jobService;
	private ServiceRegistration serviceRegistration;

	/**
	 * Return the default instance of the plug-in activator.
	 * 
	 * @return the default instance of the plug-in activator
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Return the {@link MessageManager} service.
	 * 
	 * @return the {@link MessageManager} service
	 */
	public MessageManager getMessageManager() {
		// Returns null while no MessageManager service is registered; the tracker is only usable
		// between start and stop.
		return (MessageManager) this.messageManagerServiceTracker.getService();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		this.messageManagerServiceTracker = new ServiceTracker(context,
				MessageManager.class.getName(), null);
		this.messageManagerServiceTracker.open();

		// The service is initialised before registration so that no consumer can obtain it half
		// set up.
		this.jobService = new FtpJobService();
		this.jobService.init();

		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		// Consumers can filter on type=FTP to select this implementation among other JobService
		// registrations.
		properties.put("type", "FTP");

		this.serviceRegistration = context.registerService(
				JobService.class.getName(), this.jobService,
				properties);
		
		activator = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		activator = null;

		// Unregister before destroy so no new caller reaches a service that is being torn down.
		this.serviceRegistration.unregister();
		
		this.jobService.destroy();

		this.messageManagerServiceTracker.close();
	}

}
