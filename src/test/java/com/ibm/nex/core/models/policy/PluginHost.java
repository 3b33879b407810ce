package com.ibm.nex.core.models.policy;

import static org.junit.Assert.assertTrue;

import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Hosts plug-ins for tests, without a workbench: an OSGi framework whose bundle context the plug-ins
 * are started with, and the default extension registry made from the plugin.xml files of the parts.
 */
public class PluginHost {

	/** The plug-ins (id, part) whose plugin.xml declare the policies, the runtime's and the policy plug-in's. */
	public static final String[][] POLICY_PARTS = { { "com.ibm.nex.model.policy", "211_policy" },
			{ "com.ibm.nex.ois.runtime", "230_runtime" }, { "com.ibm.nex.core.models.policy", "041_core" } };

	private final Framework framework;

	private final BundleContext context;

	private final IExtensionRegistry registry;

	private final Object userToken = new Object();

	private final Deque<BundleActivator> started = new ArrayDeque<BundleActivator>();

	/** Starts a framework keeping its storage in the folder and makes an empty default extension registry. */
	public PluginHost(File storage) throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		// Each host keeps its bundle storage in its own folder, so separate runs share no
		// framework state.
		configuration.put("org.osgi.framework.storage", storage.getPath());
		// The first FrameworkFactory on the class path is used; with none, next() throws
		// NoSuchElementException.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		context = framework.getBundleContext();
		// The user token kept here is what addContribution has to be given. The master token is
		// dropped, so nothing can stop this registry through it.
		registry = RegistryFactory.createRegistry(null, new Object(), userToken);
		// Code that asks RegistryFactory for the default registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** A host with the policies contributed and the runtime and policy plug-ins started. */
	public static PluginHost policies(File storage) throws Exception {
		PluginHost host = new PluginHost(storage);
		host.contributePolicyParts();
		host.startPolicyPlugins();
		return host;
	}

	public BundleContext getContext() {
		return context;
	}

	/** Adds the plugin.xml of the part to the registry, as the plug-in's contribution. */
	public void contributePart(String pluginId, String part) throws Exception {
		// The part is a folder resolved against the working directory.
		contribute(pluginId, new FileInputStream(new File(part, "src/main/resources/plugin.xml")));
	}

	/** Adds the plug-in XML to the registry, as the plug-in's contribution. */
	public void contribute(String pluginId, String xml) throws Exception {
		contribute(pluginId, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private void contribute(String pluginId, InputStream in) throws Exception {
		try {
			// The contribution is not persisted and has no translation bundle; the test fails if
			// the registry refuses it.
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(pluginId), false, pluginId, null, userToken));
		} finally {
			in.close();
		}
	}

	/** Contributes the plugin.xml of the {@link #POLICY_PARTS}. */
	public void contributePolicyParts() throws Exception {
		for (String[] part : POLICY_PARTS) {
			contributePart(part[0], part[1]);
		}
	}

	/** Starts the runtime plug-in and the policy plug-in. */
	public void startPolicyPlugins() throws Exception {
		start(new RuntimePlugin());
		start(new CorePolicyPlugin());
	}

	/** Starts the plug-in with the framework's context; {@link #stop()} stops it. */
	public <T extends BundleActivator> T start(T plugin) throws Exception {
		plugin.start(context);
		// Pushing onto the deque lets stop() pop the plug-ins in reverse start order.
		started.push(plugin);
		return plugin;
	}

	/** Stops the plug-ins started, the last first, then the framework. */
	public void stop() throws Exception {
		while (!started.isEmpty()) {
			started.pop().stop(context);
		}
		framework.stop();
		// Waits up to 10 seconds for the framework to stop.
		framework.waitForStop(10000);
	}

	/** A class rule: the host of the policies ({@link PluginHost#policies}) for the tests of a class. */
	public static class Policies extends ExternalResource {

		private final TemporaryFolder folder = new TemporaryFolder();

		private PluginHost host;

		@Override
		protected void before() throws Throwable {
			folder.create();
			host = policies(folder.newFolder("osgi"));
		}

		@Override
		protected void after() {
			try {
				host.stop();
			} catch (Exception e) {
				// after() cannot throw checked exceptions, so a failed stop is wrapped.
				throw new IllegalStateException(e);
			} finally {
				// The storage folder is removed even when stopping fails.
				folder.delete();
			}
		}
	}
}
