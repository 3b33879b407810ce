package com.ibm.nex.designer.console.mgr;

import com.ibm.nex.designer.console.svc.WorkspaceService;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the service manager plug-in: it keeps the shared instance, whose log the
 * service manager writes to, and tracks the workspace service it asks for projects and services.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.designer.console.mgr"; //$NON-NLS-1$

	private static Activator plugin;

	private ServiceTracker workspaceServiceTracker;

	public static Activator getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		workspaceServiceTracker = new ServiceTracker(context, WorkspaceService.class.getName(), null);
		// Opened before the shared instance is published, so getDefault never hands out an
		// activator whose tracker is not open.
		workspaceServiceTracker.open();
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Withdrawn first, so new callers of getDefault stop before the tracker closes.
		plugin = null;
		workspaceServiceTracker.close();
		workspaceServiceTracker = null;
		super.stop(context);
	}

	/**
	 * @return the workspace service, or <code>null</code> while none is registered
	 */
	public WorkspaceService getWorkspaceService() {
		// Only between start and stop; after stop the tracker field is null.
		return (WorkspaceService) workspaceServiceTracker.getService();
	}
}
