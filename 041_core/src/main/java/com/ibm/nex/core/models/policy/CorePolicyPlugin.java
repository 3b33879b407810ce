/*
 * OSGi activator for the policy plugin. Bundle start publishes the instance through getDefault and
 * creates its PolicyInfo, and bundle stop clears that static reference. It also logs to the plugin
 * log and builds status objects tagged with PLUGIN_ID. The static status factories need no running
 * instance, but getDefault returns null before start or after stop.
 */
package com.ibm.nex.core.models.policy;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class CorePolicyPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	public static final String PLUGIN_ID = "com.ibm.nex.core.models.policy"; //$NON-NLS-1$

	private static CorePolicyPlugin plugin;
	private PolicyInfo policyInfo;

	public static CorePolicyPlugin getDefault() {
		return plugin;
	}

	public PolicyInfo getPolicyInfo() {
		return policyInfo;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);

		// The static reference is set before PolicyInfo is built, so code that runs during that
		// construction can already reach getDefault.
		plugin = this;

		try {
			this.policyInfo = new PolicyInfo();
		} catch (Exception e) {
			e.printStackTrace();
			// A failure while creating PolicyInfo makes bundle start fail. The static reference is
			// left pointing at this instance.
			throw new IllegalStateException(e);
		}
	}

	public void stop(BundleContext context) throws Exception {
		// The static reference is cleared before the superclass stop runs, so callers of
		// getDefault see null from then on.
		plugin = null;
		super.stop(context);
	}

	public void logMessage(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public void logErrorMessage(Throwable t, String message) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, t));
	}

	public static IStatus createInfoStatus(String message) {
		return new Status(IStatus.INFO, PLUGIN_ID, message);
	}

	public static IStatus createErrorStatus(String message) {
		return new Status(IStatus.ERROR, PLUGIN_ID, message);
	}

	public static IStatus createErrorStatus(String message, Throwable throwable) {
		return new Status(IStatus.ERROR, PLUGIN_ID, message, throwable);
	}
}
