package com.ibm.nex.executor.application;

import com.ibm.nex.executor.component.ExecutorComponent;
import com.ibm.nex.executor.service.DefaultExecutorService;
import com.ibm.nex.executor.service.ExecutorService;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * <p>
 * The Plugin class for the Executor Application
 * </p>
 */
public class ExecutorApplicationPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String PLUGIN_ID = "com.ibm.nex.executor.application"; //$NON-NLS-1$

	// The shared instance
	private static ExecutorApplicationPlugin plugin;
	
	private ServiceTracker serviceTracker;
	private ExecutorService executorService;

	/**
	 * The constructor
	 */
	public ExecutorApplicationPlugin() {
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static ExecutorApplicationPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the executor service
	 * 
	 * @return the executor service
	 */
	public ExecutorService getExecutorService() {
		return executorService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after super.start succeeds, and cleared before
		// super.stop, so getDefault returns null outside the started window.
		plugin = this;
		
		// the executor service over the executor component that the component plug-in publishes
		ServiceTracker componentTracker = new ServiceTracker(context, ExecutorComponent.class.getName(), null);
		componentTracker.open();
		ExecutorComponent executorComponent = (ExecutorComponent) componentTracker.getService();
		componentTracker.close();
		if (executorComponent != null) {
			context.registerService(ExecutorService.class.getName(), new DefaultExecutorService(executorComponent), null);
		}
		
		// create the service tracker to locate the executor service
		serviceTracker = new ServiceTracker(context, ExecutorService.class
				.getName(), null);
		// The tracker must be open before getService returns anything but null.
		serviceTracker.open();
		
		// The service is looked up only once, at bundle start; if none is registered yet, this
		// stays null and later callers receive null.
		executorService = (ExecutorService) serviceTracker.getService();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}
