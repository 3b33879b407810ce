package com.ibm.nex.scheduler.service;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator, OptimSystemPropertyConstants, SchedulerServiceConstants {

    /**
     * Kept as a public constant so the notice is present in the compiled class; nothing in this
     * class reads it.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

    // The shared instance
    private static Activator activator;

    // service trackers and the cached entity service manager
    private ServiceTracker entityServiceManagerTracker;
    private ServiceTracker httpClientFactoryTracker;
    private DefaultDirectoryEntityServiceManager entityServiceManager;

    /**
     * Returns the shared instance
     * 
     * @return activator
     */
    public static Activator getDefault() {
        // Null before start() has run and again after stop(), so callers on other threads can see
        // null here.
        return activator;
    }

    public HttpClientFactory getHttpClientFactory() {
        // Returns null when no HttpClientFactory service is currently registered; callers must
        // check before use.
        return (HttpClientFactory) httpClientFactoryTracker.getService();
    }

    /**
     * Activator's implementation of the get entity service manager.
     * 
     * @return DirectoryEntityServiceManager the entity service manager
     */
    public DirectoryEntityServiceManager getEntityServiceManager() {

        // The manager is cached after the first successful lookup, so a later change in the
        // tracked service is not picked up.
        if (entityServiceManager == null) {
            entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
            if (entityServiceManager == null) {
                // Fails fast rather than returning null, so callers never receive a null manager
                // from this method.
                throw new IllegalStateException("Unable to get entity service manager");
            }
        }
        return entityServiceManager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) {
    	System.out.println("-----> com.ibm.nex.scheduler.service.Activator.start(): Entry"); //$NON-NLS-1$

        // set up the tracker for the DefaultDirectoryEntityServiceManager
        entityServiceManagerTracker = new ServiceTracker(context,
                DefaultDirectoryEntityServiceManager.class.getName(), null);
        // The tracker must be opened before getService() is called, otherwise it always returns
        // null.
        entityServiceManagerTracker.open();

        // May still be null here if the service is not registered yet; getEntityServiceManager()
        // retries the lookup lazily.
        this.entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
        
        // set up the tracker for the HttpClientFactory
        httpClientFactoryTracker = new ServiceTracker(context,
                HttpClientFactory.class.getName(), null);
        httpClientFactoryTracker.open();


        // Published last so that getDefault() never hands out an instance whose trackers are not
        // yet opened.
        activator = this;
        System.out.println("<----- com.ibm.nex.scheduler.service.Activator.start(): Exit"); //$NON-NLS-1$

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        // Only the entity service manager tracker is closed here; the HTTP client factory tracker
        // stays open after stop().
        activator = null;

        // close the entity service manager tracker
        entityServiceManagerTracker.close();
    }

}
