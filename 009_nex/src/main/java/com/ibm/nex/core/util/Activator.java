package com.ibm.nex.core.util;

import com.ibm.nex.core.error.MessageManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Bundle activator that holds the static default instance and tracks the MessageManager service.
 */
public class Activator implements BundleActivator {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-N$

	/** The plug-in identifier. */
	public static final String PLUGIN_ID = "com.ibm.nex.core.util"; //$NON-NLS-N$

	private static Activator activator;

	private ServiceTracker messageManagerServiceTracker;

	/**
	 * Creates an instance.
	 */
	public Activator() {
		super();
	}

	/**
	 * Returns the singleton default instance.
	 * 
	 * @return The singleton default instance.
	 */
	public static Activator getDefault() {
		// Returns null before start and after stop.
		return activator;
	}

	/**
	 * Returns the message manager service.
	 * 
	 * @return The message manager service instance.
	 */
	public MessageManager getMessageManager() {
		// May return null when no MessageManager service is registered; it throws if start has not
		// run.
		return (MessageManager) messageManagerServiceTracker.getService();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		// create an openable tracker
		messageManagerServiceTracker = new ServiceTracker(context,
				MessageManager.class.getName(), null);
		// open the tracker so that a message manager can be retrieved
		messageManagerServiceTracker.open();
		// set the singleton default instance
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// clear the activator
		activator = null;
		// close the tracker
		messageManagerServiceTracker.close();
	}

}
