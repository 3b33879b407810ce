/*
 * Checks that the relational data store plug-in, started on a bundle context where no service is
 * registered yet, gives the mapping component no provider at first and exactly one once a
 * REGISTERED event arrives. The context, the component and the service reference are all dynamic
 * proxies. The context records each service listener the plug-in adds and answers getService with
 * the component proxy. The component proxy records each provider passed to
 * addDatastoreMappingProvider, so the test can count additions before and after it fires the event
 * into every recorded listener.
 */
package com.ibm.nex.datastore.rdbms;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;
import com.ibm.nex.datastore.mapping.DatastoreMappingProvider;
import com.ibm.nex.datastore.rdbms.mapping.RelationalMappingProvider;

/**
 * The relational data store bundle starts before the mapping component's service is registered,
 * as the framework may start them, and gives the component its relational mapping provider once
 * the service comes.
 */
public class RelationalDatastorePluginTest {

	@Test
	public void theMappingProviderIsAddedWhenTheComponentComesAfterTheStart() throws Exception {
		// Filled by the context proxy on each addServiceListener call during start; the test later
		// fires the REGISTERED event into each entry.
		final List<ServiceListener> listeners = new ArrayList<ServiceListener>();
		final List<DatastoreMappingProvider> providers = new ArrayList<DatastoreMappingProvider>();
		final DatastoreMappingComponent component = (DatastoreMappingComponent) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { DatastoreMappingComponent.class },
				(proxy, method, args) -> {
					// Every other component method returns null, so only the providers handed over
					// are seen.
					if (method.getName().equals("addDatastoreMappingProvider")) {
						providers.add((DatastoreMappingProvider) args[0]);
					}
					return null;
				});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> {
					// Any method not listed, such as service reference lookups made during start,
					// returns null, which models a framework where the component is not registered
					// yet.
					switch (method.getName()) {
					case "createFilter":
						// A real OSGi filter, so a filter string the plug-in builds is parsed as
						// the framework would parse it.
						return FrameworkUtil.createFilter((String) args[0]);
					case "addServiceListener":
						listeners.add((ServiceListener) args[0]);
						return null;
					case "getService":
						return component;
					case "ungetService":
						return true;
					default:
						// no service is registered yet
						return null;
					}
				});
		RelationalDatastorePlugin plugin = new RelationalDatastorePlugin();
		plugin.start(context);
		// No provider may be added while the component's service is absent.
		assertEquals(0, providers.size());

		ServiceReference reference = (ServiceReference) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ServiceReference.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					// hashCode and equals go by identity, so the reference stays consistent if a
					// listener keeps it in a hash-based collection.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "compareTo":
						// With compareTo at 0, the reference ranks equal to any other.
						return 0;
					default:
						return null;
					}
				});
		for (ServiceListener listener : listeners) {
			listener.serviceChanged(new ServiceEvent(ServiceEvent.REGISTERED, reference));
		}
		// One event must give exactly one provider, of the relational class and named
		// relationalMapping.
		assertEquals(1, providers.size());
		assertEquals(RelationalMappingProvider.class, providers.get(0).getClass());
		assertEquals("relationalMapping", ((RelationalMappingProvider) providers.get(0)).getName());
		// Stop runs on the same context, where ungetService answers true.
		plugin.stop(context);
	}
}
