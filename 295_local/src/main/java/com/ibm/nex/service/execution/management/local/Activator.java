/*
 * Tracks two OSGi services for this bundle: the service request dispatcher service and the
 * directory entity service manager. It also exposes itself as a static singleton that other
 * classes reach through getDefault. start opens both trackers, tries an eager lookup of the entity
 * service manager, and only then publishes the singleton. stop closes the trackers and clears the
 * singleton.
 */
package com.ibm.nex.service.execution.management.local;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This class is the activator for the bundle.
 */
public class Activator implements BundleActivator {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

    /**
     * Set at the end of start and cleared in stop, so getDefault returns null before the bundle
     * starts and after it stops.
     */
    private static Activator activator;

    private ServiceTracker requestDispatcherServiceTracker;

    private ServiceTracker entityServiceManagerTracker;

    private DefaultDirectoryEntityServiceManager entityServiceManager;

    public static Activator getDefault() {
        return activator;
    }

    /**
     * Returns whatever the tracker holds now, which is null if no dispatcher service is
     * registered; start must have run, because the tracker is created there.
     */
    public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
        return (ServiceRequestDispatcherService) requestDispatcherServiceTracker
                .getService();
    }

    /**
     * Caches the first non-null manager, so later calls return that instance even if the tracked
     * service changes.
     */
    public DirectoryEntityServiceManager getEntityServiceManager() {
        if (entityServiceManager == null) {
            entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker
                    .getService();
            if (entityServiceManager == null) {
                throw new IllegalStateException(
                        "Unable to get entity service manager");
            }
        }
        return entityServiceManager;
    }

    @Override
    public void start(BundleContext context) {

        System.out
                .println("-----> com.ibm.nex.service.execution.management.local.Activator.start(): Entry");

        // A null customizer means the tracker keeps the registered service objects as they are.
        requestDispatcherServiceTracker = new ServiceTracker(context,
                ServiceRequestDispatcherService.class.getName(), null);
        requestDispatcherServiceTracker.open();

        entityServiceManagerTracker = new ServiceTracker(context,
                DefaultDirectoryEntityServiceManager.class.getName(), null);
        entityServiceManagerTracker.open();
        // This may be null if the manager is not registered yet; getEntityServiceManager retries
        // the lookup on demand.
        entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker
                .getService();

        // Assigned last, so getDefault exposes an activator only once both trackers are open.
        activator = this;

        System.out
                .println("<----- com.ibm.nex.service.execution.management.local.Activator.start(): Exit");
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        entityServiceManagerTracker.close();
        requestDispatcherServiceTracker.close();
        activator = null;

    }
}
