/*
 * OSGi bundle activator that keeps a static handle to the running instance and its bundle context,
 * and tracks datastore mapping component services. Each such component gets a new relational
 * mapping provider named "relationalMapping" when the tracker picks it up. getInstance and
 * getBundleContext return null until start has run.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;
import com.ibm.nex.datastore.rdbms.mapping.RelationalMappingProvider;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

public class RelationalDatastorePlugin implements BundleActivator {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * The plug-in identifier constant.
	 * 
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.datastore.relational"; //$NON-NLS-1$
	
	private static RelationalDatastorePlugin plugin;
	
	private ServiceTracker datastoreMappingComponentTracker;
	
	private BundleContext context;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		plugin = this;
		this.context = context;
		
		// The tracker filters on the service class alone. Once opened, it also calls addingService
		// for components that were already registered.
		datastoreMappingComponentTracker = new ServiceTracker(context, DatastoreMappingComponent.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				DatastoreMappingComponent datastoreMappingComponent = (DatastoreMappingComponent) super.addingService(reference);
				// The service lookup can return null if the service has gone away. Returning null
				// then tells the tracker not to track that reference.
				if (datastoreMappingComponent != null) {
					RelationalMappingProvider relationalMappingProvider = new RelationalMappingProvider();
					relationalMappingProvider.setName("relationalMapping");
					datastoreMappingComponent.addDatastoreMappingProvider(relationalMappingProvider);
				}
				return datastoreMappingComponent;
			}
		};
		datastoreMappingComponentTracker.open();
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Closing the tracker does not remove the mapping provider it gave the mapping component.
		datastoreMappingComponentTracker.close();
		plugin = null;
		this.context = null;
	}


	/**
	 * Returns null before start and after stop.
	 */
	public static RelationalDatastorePlugin getInstance() {
		return plugin;
	}
	
	public BundleContext getBundleContext() {
		return context;
	}

}
