/*
 * Sets up the core plug-in when its bundle starts. start keeps the bundle context and log,
 * registers a DefaultDatagramService as the DatagramService, opens a tracker for EventAdmin
 * services, registers an OSGIEventAdmin as the EventAdmin, and only then publishes the instance
 * through getDefault. stop unregisters both services and closes the tracker. registerEventHandler
 * and the log helpers use the context and log stored by start, so they work only after start has
 * run.
 */
package com.ibm.nex.core;

import com.ibm.nex.core.datagram.DatagramService;
import com.ibm.nex.core.datagram.DefaultDatagramService;
import com.ibm.nex.core.osgi.event.OSGIEventAdmin;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	public static final String PLUGIN_ID = "com.ibm.nex.core"; //$NON-NLS-1$
	
	private static Activator activator;

	private ILog log;

    private ServiceRegistration serviceRegistration;
    
    private ServiceTracker eventServiceTracker;
    
    private OSGIEventAdmin eventAdmin;

    private ServiceRegistration eventAdminRegistration;
    
    private BundleContext bundleContext = null;
    
    public static Activator getDefault() {
    	return activator;
    }
    
    public ILog getLog() {
    	return log;
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
      
        bundleContext = context;
        log = Platform.getLog(bundleContext.getBundle());
        
        DefaultDatagramService defaultDatagramService = new DefaultDatagramService();
        serviceRegistration = context.registerService(
                DatagramService.class.getName(), defaultDatagramService, null); //$NON-NLS-1$
 
        eventServiceTracker = new ServiceTracker(context,
                EventAdmin.class.getName(), null);
        eventServiceTracker.open();
        // The event admin receives the same bundle context that start stores for
        // registerEventHandler.
        eventAdmin = new OSGIEventAdmin(context);
        eventAdminRegistration = context.registerService(
                EventAdmin.class.getName(), eventAdmin, null);

        // Set last, so getDefault stays null if any registration above throws.
        activator = this;
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared first, so getDefault returns null while the services are being torn down.
        activator = null;
        serviceRegistration.unregister();
        eventServiceTracker.close();
        eventAdminRegistration.unregister();
        eventAdmin = null;
    }

    public ServiceRegistration getEventAdminRegistration() {
        return eventAdminRegistration;
    }

    public ServiceTracker getEventServiceTracker() {
        return eventServiceTracker;
    }
    
	public ServiceRegistration registerEventHandler(EventHandler eventHandler, List<String> topics, String filter) {
		
		// A null list fails here with a NullPointerException before the empty check can report it.
		if (topics.isEmpty()) {
			throw new IllegalArgumentException("Empty 'topics' specified!!");
		}
		
		Object[] eventTopics = topics.toArray();
		Dictionary<String, Object> properties = new Hashtable<String, Object>(); 
		properties.put("event.topics", eventTopics);
		// Both null and "" mean no "event.filter" entry, so the handler receives every event on
		// its topics.
		if (filter != null && !filter.isEmpty()) {
			properties.put("event.filter", filter);			
		}
		
		// The returned registration is the caller's only handle for unregistering the handler.
		return bundleContext.registerService(EventHandler.class.getName(), eventHandler, properties);
	}

    public void log(String pluginId, String message) {
    	// Logged at INFO with status code 0 and no exception, under the given plug-in id.
    	getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
    }

	public void log(String pluginId, String message, Throwable t) {
		// Logged at ERROR with the throwable attached; the overloads below use this bundle's
		// PLUGIN_ID.
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, t));
	}
	
	public void log(String message, Throwable t) {
		log(PLUGIN_ID, message, t);
	}

	public void logException(String reason, Throwable t) {
		log(PLUGIN_ID, reason, t);
	}

	public void logException(Throwable t) {
		log(PLUGIN_ID, "An exception occurred", t);
	}
	
}
