package com.ibm.nex.core.error;

import com.ibm.nex.core.error.dita.DefaultMessageManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010, 2014"; //$NON-NLS-1$

	// The plug-in ID
	public static String PLUGIN_ID = "com.ibm.nex.core.error"; //$NON-NLS-1$

	// The shared instance
	private static Activator activator;

	private MessageManager messageManager;
	private ServiceRegistration serviceRegistration;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return activator;
	}

	public MessageManager getMessageManager() {
		return messageManager;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// Obtain the default message manager.
		messageManager = DefaultMessageManager.getDefault();

		// Add the message ranges for the framework.
		messageManager.getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.common", 1, 9999, "IOQCO", "platform:/plugin/com.ibm.nex.core.error.common.messages/l10n")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The ranges all span 1 to 9999 but use different prefixes, so addRange accepts them;
		// overlap is only checked within the same prefix.
		messageManager.getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.runtime", 1, 9999, "IOQRT", "platform:/plugin/com.ibm.nex.core.error.runtime.messages/l10n")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		messageManager.getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.console", 1, 9999, "IOQMA", "platform:/plugin/com.ibm.nex.core.error.server.messages/l10n")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// Register the message manager with the bundle context
		serviceRegistration = context.registerService(MessageManager.class.getName(), messageManager, null);

		// The shared instance is published only after the service is registered, so getDefault
		// returns null until start has finished.
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared first, so getDefault stops handing out this activator
		// before the service goes away.
		activator = null;

		// Unregister the message manager
		serviceRegistration.unregister();
		serviceRegistration = null;

		messageManager = null;
	}

}
