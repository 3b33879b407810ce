/*
 * Starts the launch component as an OSGi bundle. On start it builds one shared launcher and two
 * pr0cmnd launch providers, each with its own reaper, registers the two providers as services and
 * then publishes itself through getDefault. The launcher must exist before either provider is
 * initialized, because both providers are given that same launcher. The service registrations are
 * kept in a list so that stop can unregister them before it tears down the providers, the launcher
 * and their reapers and clears the static instance.
 */
package com.ibm.nex.launch.component;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndFMFLaunchProvider;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndLaunchProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The launch component activator.
 */
public class Activator extends Plugin implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public static final String PLUGIN_ID = "com.ibm.nex.launch.component"; //$NON-NLS-1$

	/**
	 * Shared by both providers; created first in start and destroyed in stop.
	 */
	private DefaultLauncher launcher;

	private Pr0cmndLaunchProvider pr0cmndLaunchProvider;

	private Pr0cmndFMFLaunchProvider pr0cmndFMFLaunchProvider;

	/**
	 * Static instance returned by getDefault; it is null until start has finished and is set back
	 * to null at the end of stop.
	 */
	private static Activator activator;

	/**
	 * Collects every service registered in start so stop can unregister them all, and is cleared
	 * afterwards so a later start begins with an empty list.
	 */
	private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();

	/**
	 * Creates a new instance of Activator.
	 */
	public Activator() {
		super();
	}

	/**
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The launcher is created first because both provider init methods pass it to setLauncher;
		// calling them earlier would hand the providers a null launcher.
		initLauncher();

		initPr0cmndLaunchProvider();

		registerPr0cmndLaunchProvider(context);

		initPr0cmndFMFLaunchProvider();

		registerPr0cmndFMFLaunchProvider(context);

		// Assigned last, so getDefault still returns null while the providers are being
		// initialized and registered.
		activator = this;
	}

	/**
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {

		// unregister the services
		for (ServiceRegistration serviceRegistration : serviceRegistrations) {
			serviceRegistration.unregister();
		}

		serviceRegistrations.clear();

		// The null checks skip any component that start never created, and each component is
		// destroyed before the reaper it was given.
		if (pr0cmndLaunchProvider != null) {
			@SuppressWarnings("unchecked")
			DefaultReaper<AbstractProcessMonitor> reaper = (DefaultReaper<AbstractProcessMonitor>) pr0cmndLaunchProvider
					.getReaper();

			pr0cmndLaunchProvider.destroy();

			reaper.destroy();
		}

		if (launcher != null) {
			@SuppressWarnings("unchecked")
			DefaultReaper<ProcessInstance> reaper = (DefaultReaper<ProcessInstance>) launcher
					.getReaper();

			launcher.destroy();

			reaper.destroy();
		}

		if (pr0cmndFMFLaunchProvider != null) {
			@SuppressWarnings("unchecked")
			DefaultReaper<AbstractProcessMonitor> reaper = (DefaultReaper<AbstractProcessMonitor>) pr0cmndFMFLaunchProvider
					.getReaper();

			pr0cmndFMFLaunchProvider.destroy();

			reaper.destroy();
		}

		activator = null;
	}

	private void initLauncher() {
		// Each reaper is set to an interval of 5000 and initialized before it is handed to its
		// owner, and the launcher and the two providers each get a separate reaper.
		DefaultReaper<ProcessInstance> reaper = new DefaultReaper<ProcessInstance>();
		reaper.setInterval(5000);
		reaper.init();

		launcher = new DefaultLauncher();
		launcher.setReaper(reaper);
		launcher.init();
	}

	private void initPr0cmndLaunchProvider() {
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();

		pr0cmndLaunchProvider = new Pr0cmndLaunchProvider();
		pr0cmndLaunchProvider.setName("pr0cmndLaunchProvider");
		pr0cmndLaunchProvider.setLauncher(launcher);
		pr0cmndLaunchProvider.setReaper(reaper);
		pr0cmndLaunchProvider.setApplicationName("pr0cmnd");
		pr0cmndLaunchProvider.init();
	}

	private void registerPr0cmndLaunchProvider(BundleContext context) {
		Properties properties = new Properties();
		// Registered under the LaunchProvider interface name, so a lookup of LaunchProvider with
		// type pr0cmnd finds this provider.
		properties.setProperty("type", "pr0cmnd");

		ServiceRegistration serviceRegistration = context.registerService(
				LaunchProvider.class.getName(), pr0cmndLaunchProvider,
				properties);

		serviceRegistrations.add(serviceRegistration);
	}

	private void registerPr0cmndFMFLaunchProvider(BundleContext context) {
		Properties properties = new Properties();
		properties.setProperty("type", "pr0cmnd");

		// Registered under the concrete Pr0cmndFMFLaunchProvider class name rather than
		// LaunchProvider, so it is found only by that class name even though its type property is
		// also pr0cmnd.
		ServiceRegistration serviceRegistration = context
				.registerService(Pr0cmndFMFLaunchProvider.class.getName(),
						pr0cmndFMFLaunchProvider, properties);

		serviceRegistrations.add(serviceRegistration);
	}

	private void initPr0cmndFMFLaunchProvider() {
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();

		pr0cmndFMFLaunchProvider = new Pr0cmndFMFLaunchProvider();
		pr0cmndFMFLaunchProvider.setName("pr0cmndFMFLaunchProvider");
		pr0cmndFMFLaunchProvider.setLauncher(launcher);
		pr0cmndFMFLaunchProvider.setReaper(reaper);
		pr0cmndFMFLaunchProvider.setApplicationName("pr0cmnd");

		pr0cmndFMFLaunchProvider.init();
	}

	/**
	 * Returns null before start completes and after stop; Pr0cmndFMFLaunchProvider.start uses it
	 * to reach the bundle log.
	 */
	public static Activator getDefault() {
		return activator;
	}

}
