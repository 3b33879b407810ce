/*
 * Checks that starting the configurator bundle's activator publishes a service under the
 * configurator's service id in an embedded OSGi framework. The framework gets a fresh temporary
 * storage area and is stopped at the end, with up to 10000 ms allowed for shutdown.
 */
package com.ibm.nex.work.order.management.config.api;

import static org.junit.Assert.assertNotNull;

import com.ibm.nex.work.order.management.config.Activator;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the configurator's bundle activator in an Equinox framework and looks the configurator
 * up as its clients do.
 */
public class WorkOrderManagementConfiguratorTest {

	@Test
	public void theConfiguratorIsFoundByItsServiceId() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("wo-config-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			Activator activator = new Activator();
			activator.start(context);
			try {
				// The service id constant is used as the class name in the service lookup, just as
				// a client would pass it.
				assertNotNull(context.getServiceReference(WorkOrderManagementConfigurator.WO_CONFIGURATOR_SERVICE_ID));
			} finally {
				// Sits in an inner finally so the activator is stopped before the framework even
				// when the assertion fails.
				activator.stop(context);
			}
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
