/*
 * OSGi bundle lifecycle for the scheduler REST resource. start opens a tracker for the scheduler
 * service, registers a new HttpSchedulerResource under its class name, and only then publishes
 * itself as the static instance. stop undoes this in reverse: it clears the instance, unregisters,
 * then closes the tracker. stop relies on start having set the registration and tracker fields.
 */
package com.ibm.nex.rest.resource.scheduler;

import com.ibm.nex.scheduler.service.api.SchedulerService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
  
    private static Activator activator;
    
    private static ServiceTracker schedulerServiceTracker;
    
    private ServiceRegistration serviceRegistration;
    
    /**
     * Answers the single instance of the activator.
     */
    public static Activator getDefault() {
        return activator;
    }
    
	public void start(BundleContext context) throws Exception {
		
		System.out.println("-----> com.ibm.nex.rest.resource.scheduler.Activator.start(): Entry");
		
		// Start tracking the scheduler service.
		schedulerServiceTracker = new ServiceTracker(context, SchedulerService.class.getName(), null);
		schedulerServiceTracker.open();
	
		HttpSchedulerResource resource = new HttpSchedulerResource();
		
		// Register the Scheduler Http resource as a service.
		serviceRegistration = context.registerService(HttpSchedulerResource.class.getName(), 
				resource, null);
		
		// Set last, so getDefault yields null until registration and tracking are in place.
		activator = this;
		
		System.out.println("<----- com.ibm.nex.rest.resource.scheduler.Activator.start(): Exit");
		
	}

	public void stop(BundleContext context) throws Exception {
	
		activator = null;
		
		// unregister
		serviceRegistration.unregister();
		
		// stop tracking the scheduler service
		schedulerServiceTracker.close();
		
	}

}
