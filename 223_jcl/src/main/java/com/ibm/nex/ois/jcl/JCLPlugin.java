/*
 * Keeps the running bundle instance in a static field from start until stop, so getDefault returns
 * null before start and again after stop.
 */
package com.ibm.nex.ois.jcl;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the JCL request support.
 */
public class JCLPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.jcl"; //$NON-NLS-1$

	private static JCLPlugin plugin;

	public static JCLPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}
