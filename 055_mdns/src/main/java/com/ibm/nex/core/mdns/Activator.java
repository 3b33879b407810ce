/*
 * Starts the bundle's mDNS service by finding a datagram service through a tracker, passing it to
 * a new DefaultMDNSService, initialising that, and registering it as the MDNSService. Stopping
 * reverses these steps. The shared instance is set only after registration and is cleared first on
 * stop.
 */
package com.ibm.nex.core.mdns;

import com.ibm.nex.core.datagram.DatagramService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator implements BundleActivator {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.nex.core.mdns"; //$NON-NLS-1$
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$

    // The shared instance
    private static Activator activator;

    private ServiceTracker serviceTracker;
    private DefaultMDNSService mDNSService;
    private ServiceRegistration serviceRegistration;

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static Activator getDefault() {
        return activator;
    }

    /**
     * @see BundleActivator#start(BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        serviceTracker = new ServiceTracker(context, DatagramService.class.getName(), null);
        serviceTracker.open();

        // The tracker returns null if no DatagramService is registered at this moment, and the
        // value is not handed over again later.
        DatagramService datagramService = (DatagramService) serviceTracker.getService();

        mDNSService = new DefaultMDNSService();
        mDNSService.setDatagramService(datagramService);
        // The service is initialised before it is registered, so other bundles never get an
        // uninitialised one.
        mDNSService.init();

        serviceRegistration = context.registerService(MDNSService.class.getName(), mDNSService, null);

        activator = this;
    }

    /**
     * @see BundleActivator#stop(BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        activator = null;

        // Unregistering before destroy stops consumers from obtaining a service that is being torn
        // down.
        serviceRegistration.unregister();
        mDNSService.destroy();
        mDNSService = null;

        serviceTracker.close();
    }
}
