/*
 * Keeps a static reference to the bundle's running instance and uses the default message manager
 * for messages. Each start replaces that manager's message ranges with a single range for the
 * masking component, and stop clears the static reference.
 */
package com.ibm.nex.mod.error;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.dita.DefaultMessageManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * This class starts the error bundle for the masking component.
 */
public class Activator implements BundleActivator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static String PLUGIN_ID = "com.ibm.nex.mod.error";
	
	private static Activator activator;

	public Activator() {
		super();
	}

	/**
	 * Returns null before start has run and again after stop.
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	public MessageManager getMessageManager() {
		return DefaultMessageManager.getDefault();
	}

	public void start(BundleContext context) throws Exception {
		activator = this;
		
		// The existing ranges are removed first and then exactly one range is added, and this
		// happens on every start.
		DefaultMessageManager.getDefault().getMessageRangeManager().removeRanges();
		DefaultMessageManager.getDefault().getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.mod",1,9999,"IOQDP","platform:/plugin/com.ibm.nex.mod.error.messages/l10n"));
	}

	public void stop(BundleContext context) throws Exception {
		activator = null;
	}

}
