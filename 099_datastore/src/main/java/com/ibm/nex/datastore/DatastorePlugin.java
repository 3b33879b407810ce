/*
 * Bundle activator. On start it builds the JDBC provider and a data store component that has it as
 * its only provider, publishes the component as an OSGi service, and only then sets the shared
 * instance. Stop undoes these steps in reverse. The plugin also keeps a policy binding registry
 * for the life of the object and writes warnings and errors to the platform log.
 */
package com.ibm.nex.datastore;

import com.ibm.nex.datastore.component.DatastoreComponent;
import com.ibm.nex.datastore.component.DatastoreProvider;
import com.ibm.nex.datastore.component.DefaultDatastoreComponent;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.registry.CachePolicyBindingRegistry;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The data store bundle; it logs for the data store registry code and publishes the data store
 * component, with the JDBC provider, that the executor's sessions open their data stores through.
 */
public class DatastorePlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.datastore"; //$NON-NLS-1$

	private static DatastorePlugin plugin;

	/**
	 * Made with the plugin object, so bindings survive a stop and restart of the same instance.
	 */
	private CachePolicyBindingRegistry connectionProfileHolderRegistry = new CachePolicyBindingRegistry();

	private DefaultDatastoreComponent datastoreComponent;

	private ServiceRegistration datastoreComponentRegistration;

	public static DatastorePlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		JdbcDatastoreProvider jdbcProvider = new JdbcDatastoreProvider();
		// Provider and component are each initialised before they are handed on, so the service is
		// registered only once both are ready.
		jdbcProvider.init();
		datastoreComponent = new DefaultDatastoreComponent();
		datastoreComponent.setProviders(Collections.<DatastoreProvider> singletonList(jdbcProvider));
		datastoreComponent.init();
		datastoreComponentRegistration = context.registerService(DatastoreComponent.class.getName(), datastoreComponent, null);
		// Set last, so getDefault returns null until the service has been registered.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault stops returning the plugin before the service and component
		// are torn down.
		plugin = null;
		datastoreComponentRegistration.unregister();
		datastoreComponent.destroy();
		super.stop(context);
	}

	/**
	 * Returns the policy bindings made in this session, by connection profile name.
	 */
	public CachePolicyBindingRegistry getConnectionProfileHolderRegistry() {
		return connectionProfileHolderRegistry;
	}

	public void log(String pluginId, String message) {
		// Messages without an exception are logged at warning level.
		getLog().log(new Status(IStatus.WARNING, pluginId, message));
	}

	public void log(String pluginId, String message, Throwable exception) {
		// Logged at error level, with a null message written as an empty string.
		getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message == null ? "" : message, exception));
	}

}
