package com.ibm.nex.informix.rr;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator implements BundleActivator {
    
    /** The copyright notice. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
    
    /** The shared instance. */
    private static Activator activator;
    
    /**
     * Instantiates a new activator.
     */
    public Activator() {
    }

    /**
     * Returns the shared instance.
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        return activator;
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) throws Exception {
        // The shared instance is set only while the bundle is started; getDefault returns null
        // before start and after stop.
        activator = this;
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
        // Clearing the reference on stop lets the stopped activator be collected and keeps callers
        // from reaching a stale instance.
        activator = null;
    }
}
