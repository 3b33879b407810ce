package com.ibm.nex.designer.console.svc;

import com.ibm.nex.designer.console.svc.internal.DefaultWorkspaceService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * <p>
 * Activator controls the console service life cycle. It uses an implementation of
 * {@link com.ibm.nex.designer.console.svc.WorkspaceService} to track the Eclipse workspace and
 * registers it as an OSGi service.
 * </p>
 * 
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

	private static Activator activator;

	private DefaultWorkspaceService workspaceService;

	private ServiceRegistration serviceRegistration;

	/**
	 * <p>
	 * Returns the Activator singleton. The Activator lifecycle is managed by the OSGi framework and
	 * is only active when the <b>com.ibm.nex.designer.console.svc</b> bundle is active.
	 * </p>
	 * 
	 * @return The Activator singleton or <code>null</code> if the
	 *         <b>com.ibm.nex.designer.console.svc</b> bundle is not active.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 * <p>
	 * Initializes the workspace service and registers it as an OSGi service.
	 * </p>
	 */
	public void start(BundleContext context) throws Exception {
		// The service is initialized before registration so that no consumer can obtain it before
		// its workspace listener and root are set up.
		workspaceService = new DefaultWorkspaceService();
		workspaceService.init();
		serviceRegistration = context.registerService(WorkspaceService.class.getName(),
				workspaceService, null);
		// The singleton is published last, so getDefault() returns null until start has fully
		// succeeded.
		activator = this;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public void stop(BundleContext context) throws Exception {
		// Unregistering first stops new consumers from obtaining the service while it is being
		// destroyed.
		serviceRegistration.unregister();
		workspaceService.destroy();
		activator = null;
	}
}
