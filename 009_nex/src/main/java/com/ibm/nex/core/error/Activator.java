/*
 * OSGi bundle activator. On start it builds a DefaultMessageManager over an ErrorCodesManager,
 * registers it as a MessageManager service and stores itself in a static field. stop reverses
 * these steps. ErrorCodeException reaches the manager through getDefault, which returns null
 * before start completes and after stop begins.
 */
package com.ibm.nex.core.error;

import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.error.internal.ErrorCodesManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2010";

	public static String PLUGIN_ID = "com.ibm.nex.core.error";

	private static Activator activator;

	private MessageManager messageManager;

	private ServiceRegistration serviceRegistration;

	public static Activator getDefault() {
		return activator;
	}

	public MessageManager getMessageManager() {
		return messageManager;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		ErrorCodesManager errorCodesManager = new ErrorCodesManager();
		this.messageManager = new DefaultMessageManager(errorCodesManager);
		this.serviceRegistration = context.registerService(MessageManager.class.getName(), messageManager, null);
		// The static reference is set only after registration, so a non-null getDefault always has
		// a ready manager.
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault stops exposing the manager before the service is
		// unregistered.
		activator = null;
		this.serviceRegistration.unregister();
		this.serviceRegistration = null;
		this.messageManager = null;
	}

}
