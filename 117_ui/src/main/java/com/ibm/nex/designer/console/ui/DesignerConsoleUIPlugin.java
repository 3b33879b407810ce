package com.ibm.nex.designer.console.ui;

import com.ibm.nex.designer.console.mgr.ServiceManager;

import java.util.Hashtable;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.services.IEvaluationService;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class DesignerConsoleUIPlugin extends AbstractUIPlugin implements
		EventHandler, BundleListener {

	/**
	 * Plug-in activator. It combines the web server bundle state with connection events into
	 * system-property flags and asks the evaluation service to refresh expressions that read them.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.designer.console.ui"; //$NON-NLS-1$

	// The shared instance
	private static DesignerConsoleUIPlugin plugin;

	private ServiceManager serviceManager;
	private boolean connectionActive = false;
	private boolean managerBundlesActive = false;
	/**
	 * The constructor
	 */
	public DesignerConsoleUIPlugin() {
		// do nothing
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static DesignerConsoleUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the serviceManager
	 */
	public ServiceManager getServiceManager() {
		return serviceManager;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;

		// register to listen to bundle changes
		context.addBundleListener(this);

		// The tracker is opened once and queried once, so serviceManager stays null if the service
		// is not yet registered at start.
		ServiceTracker tracker = new ServiceTracker(context,
				ServiceManager.class.getCanonicalName(), null);
		tracker.open();
		serviceManager = (ServiceManager) tracker.getService();

		Hashtable<String, Object> props = new Hashtable<String, Object>();
		props.put(EventConstants.EVENT_TOPIC,
				"com/ibm/nex/console/event/connection/Changed");
		context.registerService(EventHandler.class.getName(), this, props);
		
		Bundle webServerBundle = Platform.getBundle("com.ibm.nex.console.web.server");
		// Bundle events from before start are not replayed, so an already active web server is
		// picked up here.
		if (webServerBundle != null) {
			if (webServerBundle.getState() == Bundle.ACTIVE) {
				managerBundlesActive = true;
				evalManagerReadyState();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;

		// remove as a bundle listener
		context.removeBundleListener(this);

		super.stop(context);
	}

	private void evalManagerReadyState() {
		// if the manager is ready (both bundles are active, and we have a
		// connection, then set flag
		if (managerBundlesActive && connectionActive) {
			// set system property on state of embedded manager plugins
			System.getProperties().put(
					"com.ibm.nex.designer.console.ui.isManagerReady",
					true);
		} else {
			// remove the property so it's state can't be found
			System.getProperties().remove("com.ibm.nex.designer.console.ui.isManagerReady");
		}

		// we establish any connection as enough for the ready to run
		if (connectionActive) {
			System.getProperties()
					.put("com.ibm.nex.design.dir.ui.isRepositoryConnected",
							true);
		} else {
			System.getProperties()
					.remove("com.ibm.nex.design.dir.ui.isRepositoryConnected");
		}

		// request that property handler be evaluated
		try {
			IEvaluationService evalService = (IEvaluationService) PlatformUI.getWorkbench().getService(
					IEvaluationService.class);
			if (evalService != null) {
				evalService.requestEvaluation("com.ibm.nex.designer.console.ui.isManagerReady");
				evalService.requestEvaluation("com.ibm.nex.design.dir.ui.isRepositoryConnected");
			}
		} catch (final IllegalStateException ie) {
			// the workbench is not running, nothing to evaluate
		}
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event
	 * .Event)
	 */
	@Override
	public void handleEvent(Event event) {

		// Unboxing throws NullPointerException if the event carries no isDDConnected property.
		connectionActive = (Boolean) event.getProperty("com.ibm.nex.console.isDDConnected");

		evalManagerReadyState();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleListener#bundleChanged(org.osgi.framework
	 * .BundleEvent)
	 */
	@Override
	public void bundleChanged(BundleEvent bundleEvent) {

		// Only the web server bundle affects readiness; every other state, including STARTING,
		// counts as inactive.
		if (bundleEvent.getBundle().getSymbolicName()
				.equals("com.ibm.nex.console.web.server")) {

			if (bundleEvent.getBundle().getState() == Bundle.ACTIVE) {
				managerBundlesActive = true;
			} else {
				managerBundlesActive = false;
			}
			evalManagerReadyState();
		}
	}

}
