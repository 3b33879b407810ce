/*
 * Starts and stops the launch plug-in. On start it builds one shared launcher and three launch
 * providers (pr0cmnd, pr0cmnd FMF and executor), gives each provider that launcher and a reaper of
 * its own, and publishes each provider as an OSGi service. On stop it withdraws those services,
 * then destroys the providers, the launcher and the reapers. The static instance is set only at
 * the end of start and cleared at the end of stop.
 */
package com.ibm.nex.launch.component;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.launch.component.executor.ExecutorLaunchProvider;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndFMFLaunchProvider;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndLaunchProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Hashtable;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	public static final String PLUGIN_ID = "com.ibm.nex.launch.component"; //$NON-NLS-1$

	/**
	 * Shared by all three providers, which add and remove process descriptors and launch listeners
	 * on this one object; that sharing is why updateProcessDescriptor synchronizes on it.
	 */
	private DefaultLauncher launcher;
	private Pr0cmndLaunchProvider pr0cmndLaunchProvider;
	private Pr0cmndFMFLaunchProvider pr0cmndFMFLaunchProvider;
	private ExecutorLaunchProvider executorLaunchProvider;
	// The shared instance
	private static Activator activator;
	/**
	 * Filled by the register methods so that stop can withdraw every service this bundle
	 * published.
	 */
	private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// The launcher must exist before any provider is built, because setLauncher throws
		// IllegalArgumentException when it is given null.
		initLauncher();
		initPr0cmndLaunchProvider();
		registerPr0cmndLaunchProvider(context);
		initPr0cmndFMFLaunchProvider();
		registerPr0cmndFMFLaunchProvider(context);
		initExecutorLaunchProvider();
		registerExecutorLaunchProvider(context);
	    // Set last, so code that calls getDefault while start is still running sees null.
	    activator = this;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// unregister the OSGi services
        for (ServiceRegistration serviceRegistration : serviceRegistrations) {
            // Services are unregistered before anything is destroyed, so callers can no longer
            // obtain a provider from the service registry while it is being torn down.
            serviceRegistration.unregister();
        }
        serviceRegistrations.clear();
        
        if (pr0cmndLaunchProvider != null) {
        	// The reaper is read before destroy. The provider's doDestroy removes the provider as
        	// reap hook and listener from that reaper, and only then is the reaper itself
        	// destroyed.
        	DefaultReaper<AbstractProcessMonitor> reaper = (DefaultReaper)pr0cmndLaunchProvider.getReaper();
    		pr0cmndLaunchProvider.destroy();        	        	
    		reaper.destroy();
        }        

        if (executorLaunchProvider != null) {
        	DefaultReaper<AbstractProcessMonitor> reaper = (DefaultReaper)executorLaunchProvider.getReaper();
        	executorLaunchProvider.destroy();
        	reaper.destroy();
        }

        if (launcher != null) {
            // The launcher follows the same order: fetch its reaper, destroy the launcher, then
            // destroy the reaper.
            DefaultReaper<ProcessInstance> reaper = (DefaultReaper)launcher.getReaper();
            launcher.destroy();
            reaper.destroy();
        }
        if (pr0cmndFMFLaunchProvider != null) {
        	DefaultReaper<AbstractProcessMonitor> reaper = (DefaultReaper)pr0cmndFMFLaunchProvider.getReaper();
    		pr0cmndFMFLaunchProvider.destroy();        	        	
    		reaper.destroy();
        }        
	    // Cleared only after all services and providers are gone, so getDefault returns null
	    // again.
	    activator = null;
	}
	
	private void initLauncher() {
		DefaultReaper<ProcessInstance> reaper = new DefaultReaper<ProcessInstance>();
		// Each reaper is initialized before it is handed to its owner, and every reaper in this
		// class uses the same interval.
		reaper.setInterval(5000);
		reaper.init();
		
		launcher = new DefaultLauncher();
		launcher.setReaper(reaper);
		launcher.init();
	}
	
	private void initPr0cmndLaunchProvider() {
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();
		
	    pr0cmndLaunchProvider = new Pr0cmndLaunchProvider();
	    pr0cmndLaunchProvider.setName("pr0cmndLaunchProvider");
	    // The launcher and reaper must be set before init, because the provider's doInit throws
	    // IllegalStateException if either is missing. Each setter also refuses a second call.
	    pr0cmndLaunchProvider.setLauncher(launcher);
	    pr0cmndLaunchProvider.setReaper(reaper);
	    pr0cmndLaunchProvider.setApplicationName("pr0cmnd");
	    pr0cmndLaunchProvider.init();
	}
	
    private void registerPr0cmndLaunchProvider(BundleContext context) {
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        properties.put("type", "pr0cmnd");
        ServiceRegistration serviceRegistration = 
        		context.registerService(
        				LaunchProvider.class.getName(), pr0cmndLaunchProvider, properties);
 
        serviceRegistrations.add(serviceRegistration);
    }	
    
    private void registerPr0cmndFMFLaunchProvider(BundleContext context) {
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        // Both pr0cmnd providers carry type=pr0cmnd. This one is registered only under its own
        // class name, so a LaunchProvider lookup filtered on type=pr0cmnd finds the plain pr0cmnd
        // provider alone.
        properties.put("type", "pr0cmnd");
        ServiceRegistration serviceRegistration = 
        		context.registerService(
        				Pr0cmndFMFLaunchProvider.class.getName(), pr0cmndFMFLaunchProvider, properties);
 
        serviceRegistrations.add(serviceRegistration);
    }
    
	private void initPr0cmndFMFLaunchProvider() {
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();
		
	    pr0cmndFMFLaunchProvider = new Pr0cmndFMFLaunchProvider();
	    pr0cmndFMFLaunchProvider.setName("pr0cmndFMFLaunchProvider");
	    pr0cmndFMFLaunchProvider.setLauncher(launcher);	    
	    pr0cmndFMFLaunchProvider.setReaper(reaper);
	    pr0cmndFMFLaunchProvider.setApplicationName("pr0cmnd");
	    pr0cmndFMFLaunchProvider.init();
	}
	
	/**
	 * The provider that starts the executor application (the locator's native component
	 * <code>executor</code>) for the executor service requests.
	 */
	private void initExecutorLaunchProvider() {
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();

		// Like the other providers, this one gets its own reaper, so its monitors are reaped
		// independently of the pr0cmnd monitors.
		executorLaunchProvider = new ExecutorLaunchProvider();
		executorLaunchProvider.setName("executorLaunchProvider");
		executorLaunchProvider.setLauncher(launcher);
		executorLaunchProvider.setReaper(reaper);
		executorLaunchProvider.setApplicationName("executor");
		executorLaunchProvider.init();
	}

	private void registerExecutorLaunchProvider(BundleContext context) {
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		properties.put("type", "executor");
		// Registers under the LaunchProvider name with type=executor and records the registration
		// in one step.
		serviceRegistrations.add(context.registerService(LaunchProvider.class.getName(), executorLaunchProvider, properties));
	}

    /**
     * Returns the shared instance.
     *
     * @return  the shared instance
     */
    public static Activator getDefault() {
        return activator;
    }	
}
