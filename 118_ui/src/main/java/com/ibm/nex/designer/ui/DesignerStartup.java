/*
 * Runs once when the Eclipse workbench starts, as an IStartup contribution, and prepares the
 * designer in a fixed order. It sets up the proxy working directory and system properties, starts
 * a list of service bundles and then the design directory bundle, and registers command-line tool
 * locations from saved preferences. It then queues the directory logon check on the UI thread and
 * sets up the Lua runtime on Windows. Every step logs its own failures, so one failing step does
 * not stop the steps after it.
 */
package com.ibm.nex.designer.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.policy.ui.lua.utils.LUARuntimeConfigurationProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonDialog;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * This class is instantiated by the Eclipse framework to perform startup
 * operations.
 */
public class DesignerStartup implements IStartup {

	/** Represents the copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Instantiates a new designer startup.
	 */
	public DesignerStartup() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void earlyStartup() {
		// These two calls come before any bundle is activated below, so whatever they set is
		// already in place when those bundles start.
		DesignerUIPlugin.getDefault().initializeProxyWorkingDirectory();
		OptimUIPlugin.getDefault()
				.initializeSystemProperties();

		activateEmbeddedManagerBundles();
		activatePluginBundle("com.ibm.nex.design.dir");
		initializeCommandLinePreferences();
		// This only queues work on the UI thread and returns at once, so the Lua setup below can
		// run before the logon check has happened.
		initializeDirectoryConnection();
		initializeLuaConfiguration();
	}

	/**
	 * Initialize Lua configuration
	 */
	private void initializeLuaConfiguration() {
		// For "win32", indexOf("win") is 0, so setup continues; for "linux" it is -1, so the
		// method logs and returns. A null OS name skips the check and goes on to setup.
		String osName = Platform.getOS();
		if (osName != null) {
			if (osName.indexOf("win") < 0) {
				// skip the Lua runtime setup outside Windows
				DesignerUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(IStatus.INFO, "com.ibm.nex.designer.ui", "Lua validator is only for windows."));
				return;
			}
		}
		LUARuntimeConfigurationProvider provider = new LUARuntimeConfigurationProvider();
		try {
			// An IOException is only logged, so startup goes on without the Lua runtime
			// configuration.
			provider.initialize();
		} catch (IOException e) {
			DesignerUIPlugin.getDefault().logException(e);
		}
	}

	/**
	 * Initializes the command line preferences.
	 */
	private void initializeCommandLinePreferences() {

		IPreferenceStore preferenceStore = Pr0cmndUIPlugin.getDefault()
				.getPreferenceStore();
		// A JFace preference store returns an empty string for an unset key, so a location is
		// registered only when the user has saved a path.
		String executable = preferenceStore
				.getString("executable");
		if (!executable.isEmpty()) {
			LocatorPlugin
					.getDefault()
					.getLocationManager()
					.specifyLocation("pr0cmnd",
							new File(executable));
		}

		String configuration = preferenceStore
				.getString("configuration");
		if (!configuration.isEmpty()) {
			LocatorPlugin
					.getDefault()
					.getLocationManager()
					.specifyLocation("pr0cnfg",
							new File(configuration));
		}

	}

	/**
	 * Initializes the directory connection.
	 */
	private void initializeDirectoryConnection() {
		try {
			// initialize the connections
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					String defaultOCMHost = DesignDirectoryUI.getDefault()
							.getDefaultOCMHost();
					String defaultOCMPort = DesignDirectoryUI.getDefault()
							.getDefaultOCMPort();

					// This is computed from the stored host and port before the development-mode
					// override below, so system properties never change it. For example, a stored
					// host of "" with port "1234" gives true, and nothing after the override runs.
					boolean firstTimeLogOn = (defaultOCMHost.isEmpty()
							|| defaultOCMPort.isEmpty());

					// Logon via system properties if in development mode
					if (DesignDirectoryUI.isLaunchedDevelopment()) {
						// In development mode, both properties must be set for the session to be
						// marked authorized with fixed credentials.
						defaultOCMHost = System.getProperty("ocmHost");
						defaultOCMPort = System.getProperty("ocmPort");

						if (defaultOCMHost != null && defaultOCMPort != null) {
							DesignDirectoryUI.getDefault().setOcmAuthorized(
									true, defaultOCMHost,
									defaultOCMPort, "designer",
									"designer");
						}
					}

					if (!firstTimeLogOn) {

						// The PST file check runs only when osgi.os is exactly "win32". If it
						// fails, the workbench closes and no logon is attempted.
						if (System.getProperty("osgi.os").equals("win32")) {
							if (WizardCreationHelper
									.checkOptimPSTFileIsValid() == false) {
								PlatformUI.getWorkbench().close();
								return;
							}
						}

						// If either the runtime service check or the executable check returns
						// false, the branch does nothing further.
						if (WizardCreationHelper.checkRuntimeService() == false) {
						} else if (WizardCreationHelper
								.validPr0configExecutable() == false) {
						} else {
							if (!DesignDirectoryUI.isLaunchedDevelopment()) {
								// Prompt if not launched with explicit
								// connection using system properties
								//
								OCMLogonDialog logonDialog = new OCMLogonDialog(
										Display.getDefault().getActiveShell(),
										com.ibm.nex.design.dir.ui.util.Messages.OCMLogonDialog_Title,
										com.ibm.nex.design.dir.ui.util.Messages.OCMLogonDialog_Message);
								// A return of 0 is Window.OK in JFace. Only then is the explorer's
								// OCM node rebound to the connection manager and refreshed so it
								// shows the new connection.
								if (logonDialog.open() == 0) {
									DefaultOCMNode ocmNode = DesignDirectoryUI
											.getDefault().getDefaultOCMNode();

									if (ocmNode
											.getTreeViewer() instanceof CommonViewer) {
										DatabaseConnectionManager connectionManager = DesignDirectoryUI
												.getDefault()
												.getDatabaseConnectionManager();
										((CommonViewer) ocmNode.getTreeViewer())
												.setInput(connectionManager);
										ocmNode.refresh();
									}
								}
							} else {
								// In a development launch the dialog is skipped, and the node is
								// rebound and refreshed directly.
								DefaultOCMNode ocmNode = DesignDirectoryUI
										.getDefault().getDefaultOCMNode();

								if (ocmNode.getTreeViewer() instanceof CommonViewer) {
									DatabaseConnectionManager connectionManager = DesignDirectoryUI
											.getDefault()
											.getDatabaseConnectionManager();
									((CommonViewer) ocmNode.getTreeViewer())
											.setInput(connectionManager);
									ocmNode.refresh();
								}
							}
						}
					}

				}
			});
		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().logException(e);
		}
	}

	/**
	 * Activate any plug-in bundle required to be activated prior to performing
	 * any work in the UI. Some non-UI plugins offer services which the UI
	 * plugins need. We can enforce the order by activating the non-UI bundles
	 * first.
	 */
	private void activateEmbeddedManagerBundles() {
		// Bundles are started in array order, one after another.
		String[] bundleNames = {
				"org.eclipse.equinox.http.jetty",
				"org.eclipse.equinox.http.registry",
				"com.ibm.nex.3rdparty.servletbridge",
				"com.ibm.nex.rest.client.utils",
				"com.ibm.nex.service.request.management",
				"com.ibm.nex.service.execution.management",
				"com.ibm.nex.service.instance.management.local",
				"com.ibm.nex.service.instance.management.remote",
				"com.ibm.nex.service.execution.management.remote",
				"com.ibm.nex.service.execution.management.local",
				"com.ibm.nex.console.web.server" };

		for (String bundleName : bundleNames) {
			activatePluginBundle(bundleName);
		}
	}

	/**
	 * Activates the plug-in bundle with the supplied name.
	 * 
	 * @param bundleName
	 *            the name of the bundle to activate
	 */
	private void activatePluginBundle(String bundleName) {
		Bundle bundle = Platform.getBundle(bundleName);
		if (bundle != null) {
			// A bundle that is already active is left alone. A failed start is logged as an error,
			// and the caller's loop goes on to the next name.
			if (bundle.getState() != Bundle.ACTIVE) {
				try {
					bundle.start();
				} catch (BundleException e) {
					DesignerUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(
									IStatus.ERROR,
									"com.ibm.nex.designer.ui",
									"Unable to start bundle '" + bundleName
											+ "'", e));
				}
			}
		} else {
			// A bundle that is not installed produces only a warning, so the rest of startup
			// continues.
			DesignerUIPlugin
					.getDefault()
					.getLog()
					.log(new Status(IStatus.WARNING,
							"com.ibm.nex.designer.ui", "Bundle '"
									+ bundleName + "' not found"));
		}

	}
}
