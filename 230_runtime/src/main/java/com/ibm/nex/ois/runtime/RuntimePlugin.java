package com.ibm.nex.ois.runtime;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class which on startup creates the runtime model
 * (<code>RuntimeInfo</code>) instance.
 * 
 */
public class RuntimePlugin extends Plugin {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	public static final String PLUGIN_ID = "com.ibm.nex.ois.runtime"; //$NON-NLS-1$

	private static RuntimePlugin plugin;
	
	private RuntimeInfo runtimeInfo;

	/**
	 * Return the plug-in instance as defined by Eclipse.
	 * @return the plug-in instance
	 */
	public static RuntimePlugin getDefault() {
		return plugin;
	}
	
	
	/**
	 * Return the model containing the instances of runtime model objects.
	 * @return the <em>runtime</em> model instance.
	 */
	public RuntimeInfo getRuntimeInfo() {
		return runtimeInfo;
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The static instance is set before the model is built, so code reached from the
		// RuntimeInfo constructor can call getDefault but sees a null getRuntimeInfo.
		RuntimePlugin.plugin = this;
		this.runtimeInfo = new RuntimeInfo();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The runtime model is kept on this instance after stop; only the static reference is
		// cleared, so getDefault returns null afterwards.
		RuntimePlugin.plugin = null;
		super.stop(context);
	}

}
