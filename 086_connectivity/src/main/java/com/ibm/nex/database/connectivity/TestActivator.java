/*
 * Bundle activator that publishes itself through a static field and tracks the
 * DatabaseConnectionFactory OSGi service. start must run before getDefault and
 * getDatabaseConnectionFactory give anything; stop closes the tracker and clears the static field.
 */
package com.ibm.nex.database.connectivity;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class TestActivator implements BundleActivator {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    private static TestActivator activator;
    
    private ServiceTracker serviceTracker;
    
    public static TestActivator getDefault() {
        return activator;
    }
    
    public DatabaseConnectionFactory getDatabaseConnectionFactory() {
        // Returns null while no such service is registered; before start, serviceTracker is null
        // and this throws a NullPointerException.
        return (DatabaseConnectionFactory) serviceTracker.getService();
    }

    public void start(BundleContext context) throws Exception {
        activator = this;
        serviceTracker = new ServiceTracker(context, DatabaseConnectionFactory.class.getName(), null);
        serviceTracker.open();
    }

    public void stop(BundleContext context) throws Exception {
        serviceTracker.close();
        activator = null;
    }

}
