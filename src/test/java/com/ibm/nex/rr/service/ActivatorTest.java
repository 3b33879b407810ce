/*
 * Checks that the bundle's activator publishes its registry and repository services only once an
 * instance manager service exists, even when that service is registered after the activator has
 * started. An embedded OSGi framework is booted with a fresh temporary storage area, and an entity
 * manager factory is registered before the activator starts. Until the instance manager arrives,
 * no registry service may be found. The instance manager is a dynamic proxy that answers "rr" to
 * getUserName and getPassword and null to every other call. Registering it must be enough, with no
 * further call to the activator, for both services to appear.
 */
package com.ibm.nex.rr.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.informix.control.InstanceManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class ActivatorTest {

	/** The bundle may start before the instance manager's bundle has registered its service. */
	@Test
	public void servicesRegisteredWhenInstanceManagerComesAfterStart() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("rr-service-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Uses the first FrameworkFactory that ServiceLoader finds on the class path; with none,
		// iterator().next() throws NoSuchElementException.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			context.registerService(EntityManagerFactory.class.getName(), new DefaultEntityManagerFactory(), null);
			Activator activator = new Activator();
			activator.start(context);
			// The instance manager is not registered yet, so the activator must hold back the
			// registry service at this point.
			assertNull(context.getServiceReference(RegistryService.class.getName()));

			InstanceManager instanceManager = (InstanceManager) Proxy.newProxyInstance(ActivatorTest.class.getClassLoader(),
					new Class<?>[] { InstanceManager.class },
					(proxy, method, args) -> method.getName().equals("getUserName") || method.getName().equals("getPassword") ? "rr" : null);
			context.registerService(InstanceManager.class.getName(), instanceManager, null);

			// Only the registration above happened since the last check, so that registration is
			// what must have caused both services to be published.
			assertNotNull(context.getServiceReference(RegistryService.class.getName()));
			assertNotNull(context.getServiceReference(RepositoryService.class.getName()));
			activator.stop(context);
		} finally {
			framework.stop();
			// Waits at most 10000 ms for the framework to finish stopping, so later tests do not
			// start against a framework that is still shutting down.
			framework.waitForStop(10000);
		}
	}
}
