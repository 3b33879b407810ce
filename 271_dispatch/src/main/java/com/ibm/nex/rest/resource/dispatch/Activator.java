package com.ibm.nex.rest.resource.dispatch;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Publishes the dispatch resource as a service and tracks the dispatcher and message manager
 * services that the resource reaches through getDefault().
 */
public class Activator implements BundleActivator {

    // CHECKSTYLE:OFF
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
    // CHECKSTYLE:ON

    public static final String PLUGIN_ID = "com.ibm.nex.rest.resource.dispatch"; //$NON-NLS-1$

    /**
     * Set only between the end of start and the beginning of stop; callers see null outside that
     * window.
     */
    private static Activator activator;

    private ServiceRegistration serviceRegistration;
    private ServiceTracker requestDispatcherServiceTracker;
    private ServiceTracker messageManagerServiceTracker;

    /**
     * Returns the default reference to this Activator
     * 
     * @return the default activator, or <code>null</code> if the bundle is
     *         not started
     */
    public static Activator getDefault() {
        return activator;
    }

    /**
     * Retrieves the {@link ServiceRequestDispatcherService} service from the
     * OSGi service registry.
     * 
     * @return the {@link ServiceRequestDispatcherService} instance.
     */
    public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
        // Returns null while no ServiceRequestDispatcherService is tracked, because the tracker
        // only reports what it currently tracks.
        return (ServiceRequestDispatcherService) requestDispatcherServiceTracker
                .getService();
    }

    /**
     * Retrieves the {@link MessageManager} service from the OSGi service
     * registry.
     * 
     * @return the {@link MessageManager} instance.
     */
    public MessageManager getMessageManager() {
        // Returns null while no MessageManager is tracked.
        return (MessageManager) messageManagerServiceTracker.getService();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
     * )
     */
    @Override
    public void start(BundleContext context) throws Exception {

        serviceRegistration = context.registerService(HttpDispatchResource.class
                .getName(), new HttpDispatchResource(), null);

        requestDispatcherServiceTracker = new ServiceTracker(context,
                ServiceRequestDispatcherService.class.getName(), null);
        requestDispatcherServiceTracker.open();

        messageManagerServiceTracker = new ServiceTracker(context, MessageManager.class.getName(), null);
        messageManagerServiceTracker.open();
        
        // Assigned last, so getDefault never exposes an instance whose trackers are not yet open.
        activator = this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared first, so no caller reaches the trackers while they are being closed.
        activator = null;
        
        messageManagerServiceTracker.close();
        requestDispatcherServiceTracker.close();
        serviceRegistration.unregister();
    }

}
