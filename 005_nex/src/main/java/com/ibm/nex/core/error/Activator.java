/*
 * Configures and publishes the error message manager when the bundle starts. start takes the
 * shared DefaultMessageManager and adds three message ranges. Each range maps a component id,
 * message numbers 1 to 9999, a message prefix and a localisation location. start then registers
 * the manager as the MessageManager service and publishes the instance through getDefault, and
 * stop undoes the registration and clears these references.
 */
package com.ibm.nex.core.error;

import com.ibm.nex.core.error.dita.DefaultMessageManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {
	
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2014";
	
	/**
	 * The plug-in identifier.
	 */
	public static String PLUGIN_ID = "com.ibm.nex.core.error"; //$NON-NLS-1$
	
	private static Activator activator;
    
	private MessageManager messageManager;
	
	private ServiceRegistration serviceRegistration;
	
    public static Activator getDefault() {
        return activator;
    }
	
	public MessageManager getMessageManager() {
		return messageManager;
	}
	
    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
      
        messageManager = DefaultMessageManager.getDefault();
        // The ranges are added before the service is registered, so the manager is already
        // configured when other bundles can look it up.
        messageManager.getMessageRangeManager().addRange(new MessageRange(
        		"com.ibm.nex.component.common",
				1, 
				9999, 
				"IOQCO", 
				"platform:/plugin/com.ibm.nex.core.error.common.messages/l10n"));
        messageManager.getMessageRangeManager().addRange(new MessageRange(
        		"com.ibm.nex.component.runtime",
				1, 
				9999, 
				"IOQRT", 
				"platform:/plugin/com.ibm.nex.core.error.runtime.messages/l10n"));
        messageManager.getMessageRangeManager().addRange(new MessageRange(
        		"com.ibm.nex.component.console",
				1, 
				9999, 
				"IOQMA", 
				"platform:/plugin/com.ibm.nex.core.error.server.messages/l10n"));
        
        serviceRegistration = context.registerService(
        		MessageManager.class.getName(), messageManager, null); //$NON-NLS-1$
        
        // Set last, so getDefault stays null if setup throws.
        activator = this;
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        activator = null;
        serviceRegistration.unregister();
        serviceRegistration = null;
        // Only this reference is dropped; after stop, getMessageManager returns null.
        messageManager = null;
    }
    
}
