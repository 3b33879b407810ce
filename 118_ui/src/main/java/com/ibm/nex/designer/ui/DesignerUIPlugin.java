package com.ibm.nex.designer.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.preferences.EmbeddedManagerPreferencePage;
import com.ibm.nex.core.ui.preferences.EmbeddedManagerPreferencePageListener;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Random;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleException;
import org.osgi.framework.BundleListener;
import org.osgi.framework.Constants;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The main plugin class to be used in the desktop.
 */
public class DesignerUIPlugin extends AbstractUIPlugin implements BundleListener, FilenameFilter,
		EmbeddedManagerPreferencePageListener {
	/**
	 * The copyright string.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2014";

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.designer.ui"; //$NON-NLS-1$
	///Preference that is used to initialize the ODA preferences values.
	public static final String ODA_PREFERENCE_INITIALIZED = "ODA_PREFERENCE_INITIALIZED"; //$NON-NLS-1$
	/// Preference to control the initialization of the optim sample components.
	public static final String OPTIM_SAMPLE_INITIALIZATION_PREFERENCE = "initializeOptimSample"; //$NON-NLS-1$
	/// Preference used to initialize the driver preference
	public static final String DRIVER_PREFERENCE_INITIALIZED = "DRIVER_PREFERENCE_INITIALIZED"; //$NON-NLS-1$
	/// The location of the optim RSI work directory
	public static final String OPTIM_RSI_DESIGNER_WORKDIR = "rsi-work"; //$NON-NLS-1$
	/// The current jetty port.
	public static final String JETTY_PORT = "org.eclipse.equinox.http.jetty.http.port";
	/// The maximum number of times to try and restart jetty.
	private static final int MAX_JETTY_RESTART = 5;
	/// The maximum number by which to increment the jetty port.
	private static final int MAX_JETTY_PORT_INCREMENT = 10;

	/// The current number of times the jetty server has been restarted.
	private int currentJettyRestartCount = 0;

	/**
	 * Group 1 keeps the leading digits and dots plus a "v" and its digits, and drops a trailing
	 * "_" and number. For example, "3.1.0.v5_17" becomes "3.1.0.v5". A version that does not match
	 * the whole pattern is left as it is. Inside the brackets the "|" is a literal character, not
	 * an alternative.
	 */
	private static final Pattern BUNDLE_VERSION_PATTERN = Pattern.compile("([\\d|\\.]+v\\d+)_\\d+");

	/// The shared instance
	private static DesignerUIPlugin plugin;

	/// Filename filters used for some utility methods.
	private String[] nameFilters;

	/// Flag cleared while the jetty bundles are being restarted so we don't
	/// reset the jetty port for those restarts.
	private boolean handleJettyBundleChanges = true;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static DesignerUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Create the Optim Designer UI Plugin
	 */
	public DesignerUIPlugin() {
		// The listener is registered when the object is constructed, before start() runs.
		EmbeddedManagerPreferencePage.addListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set before the steps that follow, because uninstall220Bundles
		// logs through getDefault().
		plugin = this;

		// Let's remove the bundles from the 2.2.0 version
		uninstall220Bundles();

		// Set the location of the embedded manager DB to the console server's state location.
		setEmbeddedManagerDBLocation();

		installEmbeddedManagerBundles(context);
	}

	/**
	 * Set the the ODA view and the javascript content types.
	 * 
	 * NOTE: This only needs to be done once for preference page initialization.
	 */
	@Deprecated
	public void initializeOptimPreferedPreference() {
		Preferences prefs = new InstanceScope().getNode(DesignerUIPlugin.PLUGIN_ID);
		try {
			if (prefs != null) {
				// This runs once per workspace. The flag is written only when the datatools node
				// exists, so otherwise the ODA preference is tried again on the next call.
				String value = prefs.get(DesignerUIPlugin.ODA_PREFERENCE_INITIALIZED, ""); //$NON-NLS-1$
				if (!value.equals("true")) { //$NON-NLS-1$
					// Set the ODA preference for showing the data sources.
					Preferences dtPrefs = new InstanceScope().getNode("com.ibm.datatools.core.extensions.ui"); //$NON-NLS-1$
					if (dtPrefs != null) {
						dtPrefs.put("SHOW_ODA_DATA_SOURCES_NODE", "true"); //$NON-NLS-1$ //$NON-NLS-2$
						dtPrefs.flush();
						prefs.put(DesignerUIPlugin.ODA_PREFERENCE_INITIALIZED, "true"); //$NON-NLS-1$
						prefs.flush();
					}
					// Set the default editor content type file encoding to UTF-8.
					
					final String CHARSET = "charset"; //$NON-NLS-1$
					Preferences rootprefs = new InstanceScope().getNode(Platform.PI_RUNTIME);
					if (rootprefs != null) {
						Preferences jsprefs = rootprefs.node("content-types/org.eclipse.wst.jsdt.core.jsSource"); //$NON-NLS-1$
						if (jsprefs != null) {
							String jsValue = jsprefs.get(CHARSET, ""); //$NON-NLS-1$
							// A charset the user has already set is never overwritten.
							if (jsValue.equals("")) { //$NON-NLS-1$
								jsprefs.put(CHARSET, "UTF-8"); //$NON-NLS-1$
								jsprefs.flush();
							}
						}
					}
				}
			}
		} catch (BackingStoreException e) {
			// not a big deal
		}
	}

	/**
	 * Initialize the jetty web server.
	 */
	private void initializeJetty() {
		// After five failed attempts this method only logs and stops trying. In this class the
		// counter is only ever incremented.
		if (currentJettyRestartCount >= MAX_JETTY_RESTART) {
			getLog().log(
					new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, String.format("Unable to start jetty after %d tries.", currentJettyRestartCount)));
		} else {
			// Need to retrieve the Jetty bundle to determine whether or not it's running and start it if necessary
			Bundle jettyBundle = Platform.getBundle("org.eclipse.equinox.http.jetty"); //$NON-NLS-1$ 
			if (jettyBundle != null) {
				String jettyPortStr = System.getProperty(JETTY_PORT); //$NON-NLS-1$
				// A bundle that is already ACTIVE or STARTING is left alone and only its port is
				// logged.
				if (jettyBundle.getState() != Bundle.ACTIVE && jettyBundle.getState() != Bundle.STARTING) {
					// Increment the counter
					currentJettyRestartCount = currentJettyRestartCount + 1;
					// Increment the jetty port
					Random random = new Random();
					try {
						// If the port property is unset, parseInt throws NumberFormatException and
						// no start is attempted.
						int jettyPort = Integer.parseInt(jettyPortStr);
						// Increment by a min of 1 and a max of 10.
						jettyPort = jettyPort + random.nextInt(MAX_JETTY_PORT_INCREMENT) + 1;
						System.setProperty(JETTY_PORT, Integer.toString(jettyPort)); //$NON-NLS-1$
						// Start the bundle
						jettyBundle.start();
						getLog().log(
								new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID, "Jetty server started on port " + jettyPort));
					} catch (NumberFormatException e) {
						getLog().log(
								new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, "Unable to retrieve jetty port " + jettyPortStr));
					} catch (BundleException e) {
						getLog().log(
								new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, "Unable to start jetty: "
										+ e.getMessage()));
					}
				} else {
					getLog().log(
							new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID, "Jetty server started on port "
									+ jettyPortStr));
				}
			} else {
				getLog()
						.log(
								new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID,
										"Unable to retrieve bundle for org.eclipse.equinox.http.jetty."));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {

		super.stop(context);
	}

	/**
	 * Set the embedded manager DB system property to the local state location
	 */
	private void setEmbeddedManagerDBLocation() {
		final String CONSOLE_SERVER_BUNDLE_ID = "com.ibm.nex.console.server";
		final String CONSOLE_SYSTEM_PROPERTY = "com.ibm.nex.console.embedded.db.location";
		Bundle bundle = Platform.getBundle(CONSOLE_SERVER_BUNDLE_ID);
		if (bundle != null) {
			IPath path = Platform.getStateLocation(bundle);
			System.setProperty(CONSOLE_SYSTEM_PROPERTY, path.toOSString());
		} else {
			// Log this critical failure
			getLog().log(
					new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, "Unable to set the Manager's database location."));
		}
	}

	private Bundle installBundle(BundleContext context, String bundleLocation) {
		// Try to install the web server bundles. Need fully-qualified path.

		Bundle bundle = null;
		try {
			if ((bundleLocation != null) && (bundleLocation.length() > 0)) {
				bundle = context.installBundle(bundleLocation);
			} else {

				getLog()
						.log(
								new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, "Invalid bundle location:" + bundleLocation));

			}
		} catch (BundleException e) {

			getLog().log(new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, e.getMessage(), e));

		}


		return bundle;
	}

	private void uninstallBundle(BundleContext context, String symbolicName) {
		for (Bundle bundle : context.getBundles()) {
			// Every bundle with this exact symbolic name is uninstalled, not just one.
			if (bundle.getSymbolicName().equals(symbolicName)) {
				try {
					bundle.uninstall();
				} catch (BundleException e) {
					getLog().log(
							new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, "Failed to uninstall bundle " + symbolicName, e));
				}
			}
		}
	}
	
	/**
	 * Retrieve the specified bundle symbolic name from the specified bundle 
	 * context with the newest modification timestamp.
	 * @param context The bundle context
	 * @param symbolicName The symbolic name.
	 * @return The newest bundle with the specified symbolic name.
	 */
	private Bundle getBundle(BundleContext context, String symbolicName) {
		Bundle bundleToReturn = null;
		for (Bundle bundle : context.getBundles()) {
			// When several bundles share a name, the one with the latest last-modified time wins.
			// On ties, the first one found is kept.
			if (bundle.getSymbolicName().equals(symbolicName)) {
				if (bundleToReturn == null) {
					bundleToReturn = bundle;
				} else if (bundle.getLastModified() > bundleToReturn.getLastModified()) {
					bundleToReturn = bundle;
				}
			}
		}
		return bundleToReturn;
	}

	/**
	 * Retrieve the bundle directory path
	 * 
	 * @return The file path.
	 */
	private String getBundleDirectory() {
		String directory = null;

		try {
			File bundleFile = FileLocator.getBundleFile(getBundle());
			// The parent of this plugin's jar or folder is the directory that is searched for
			// sibling console bundles.
			directory = bundleFile.getParentFile().getAbsolutePath();
		} catch (IOException e) {
			getLog().log(
					new Status(IStatus.ERROR, PLUGIN_ID, "Failed to retrieve bundle location.",
							e));
		}
		return directory;
	}

	/**
	 * Retrieve the bundle locations for the console server web and local ear and 
	 * war files. 
	 * @param directory The directory where the bundles are located.
	 * @param jarNames The list of jar names to search for.
	 * @return The list of jars matching the names found in the specified directory.
	 */
	private String[] getBundleLocations(final String directory, String... jarNames) {
		String[] locations = null;
		File bundleDirectory = new File(directory);
		if (bundleDirectory.isDirectory()) {
			// accept() reads this field, so it has to be set before list(this) runs. Since it is
			// shared instance state, calls that overlap in time would see each other's filters.
			nameFilters = jarNames;
			locations = bundleDirectory.list(this);
			String bundlePath = bundleDirectory.getAbsolutePath();
			// The directory was just checked to be a directory, and each name is turned into an
			// absolute path.
			for (int i = 0; i < locations.length; i++) {
				locations[i] = bundlePath + File.separator + locations[i];
			}
		} else {
			locations = new String[0];
		}
		return locations;
	}

	/**
	 * Retrieve the full path to the specified bundle.
	 * @param jarName The jar name.
	 * @param version The jar version.
	 * @param locations The string array of bundle locations.
	 * @return The full path to the desired jar or null if not found.
	 */
	private String getBundleLocation(final String jarName, String version, final String[] locations) {
		String location = null;
		for (String bundle : locations) {
			int index = bundle.indexOf(jarName);
			if (index != -1) {
				// Ensure the version is found after this jarname.
				int index2 = bundle.indexOf(version, index);
				if (index2 != -1) {
					// installBundle needs a full location, so the local path is turned into a file
					// URL here.
					location = "file:///" + bundle;
					break;
				}
			}
		}
		return location;
	}

	/**
	 * Enforce using the latest bundles for the embedded console. If there are more than 
	 * one of the same bundle, the latest is used, all others are uninstalled.  Note, the 
	 * com.ibm.nex.3rdparty.logging bundle is uninstalled since it is internal only to the 
	 * embedded manager.
	 * @param context The bundle context.
	 */
	private void installEmbeddedManagerBundles(BundleContext context) {

		final String CONSOLE_SERVER_BUNDLE_NAME = "com.ibm.nex.console.server";
		final String CONSOLE_WEB_SERVER_BUNDLE_NAME = "com.ibm.nex.console.web.server";

		boolean restartWebServer = true;
		boolean restartServer = true;

		// Get the logger.
		ILog logger = getLog();

		// Uninstall the 3rd party logging bundle so it isn't started.
		uninstallBundle(context, "com.ibm.nex.3rdparty.logging");

		// Let's see if we can get the latest resources.
		String directory = getBundleDirectory();

		// Need to set the bundle listener for initializing the server port.
		context.addBundleListener(this);

		// Make sure we have a destination directory
		if (directory == null) {
			logger.log(new Status(IStatus.ERROR, PLUGIN_ID,
					"Unable to determine bundle directory."));
		} else {
			String[] webServerBundlesAvailable = getBundleLocations(directory,
					CONSOLE_WEB_SERVER_BUNDLE_NAME + "_");

			if (webServerBundlesAvailable != null) {
				// With exactly one jar on disk, the installed bundle is taken as current and no
				// reinstall is done. An empty array leaves the restart flag true, and the later
				// branch then logs an error.
				if (webServerBundlesAvailable.length == 1) // No need to restart the web server since
						// only one instance was found in the plug-in directory.
				{
					restartWebServer = false;
				} else if (webServerBundlesAvailable.length > 1)
				{
					// More than one instance exists in the plug-in directory; the latest
					// version of the web server is chosen to reinstall in memory.
					logger.log(new Status(IStatus.INFO, PLUGIN_ID,
							"Number of bundles found for " + CONSOLE_WEB_SERVER_BUNDLE_NAME + " = " + 
								webServerBundlesAvailable.length));

				}
			}

			String[] bundlesAvailable = getBundleLocations(directory,
					CONSOLE_SERVER_BUNDLE_NAME + "_");

			if (bundlesAvailable != null) {

				// No need to restart the server if only one bundle is available.
				if (bundlesAvailable.length == 1) {
					restartServer = false;
				} else if (bundlesAvailable.length > 1) {
					logger.log(new Status(IStatus.INFO, PLUGIN_ID,
							"Number of bundles found for " + CONSOLE_SERVER_BUNDLE_NAME + " = " + 
								bundlesAvailable.length));
				}

			}

			// Reinstall the latest instance of the console server, and of the web server
			// if it needs a restart.
			if (restartServer || restartWebServer) {
				if (bundlesAvailable == null || bundlesAvailable.length == 0) {
					logger.log(
							new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID,
									"Unable to locate any " + CONSOLE_SERVER_BUNDLE_NAME + " bundles."));
				} else {
					// Retrieve the highest version string.
					String baseLineBundleVersion = determineHighestBundleVersion(bundlesAvailable, CONSOLE_SERVER_BUNDLE_NAME);
					reInstallSpecifiedBundleIfNecessary(context, 
								baseLineBundleVersion, 
								bundlesAvailable, 
								CONSOLE_SERVER_BUNDLE_NAME);
					
				}
				if (restartWebServer) {
					if (webServerBundlesAvailable == null || webServerBundlesAvailable.length == 0) {
						logger.log(
								new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID,
										"Unable to locate any " + CONSOLE_WEB_SERVER_BUNDLE_NAME + " bundles."));
					} else {
						// Retrieve the highest version string.
						String baseLineWebServerBundleVersion = determineHighestBundleVersion(webServerBundlesAvailable, CONSOLE_WEB_SERVER_BUNDLE_NAME);
						reInstallSpecifiedBundleIfNecessary(context, 
									baseLineWebServerBundleVersion, 
									webServerBundlesAvailable, 
									CONSOLE_WEB_SERVER_BUNDLE_NAME);
					}

				}
			}
		}
	}

	
	/**
	 * Get the version for the main bundle.
	 * @param bundlesAvailable The list of all possible bundles to choose from.
	 * @return The main bundle version or null if for some reason it cannot be determined.
	 */
	private String determineHighestBundleVersion(String[] bundlesAvailable, final String bundleName)
	{
		String baseLineBundleVersion = null;
		
		ILog logger = getLog();
		// The array must not be empty. Both callers check the length first.
		String baseLineBundlePath = bundlesAvailable[0];
		baseLineBundleVersion = getBaseLineVersionFromJar(baseLineBundlePath, bundleName);
		for (String bundleInstance : bundlesAvailable) {
			// The comparison uses the padded form from getBundleVersionComparisonString, while the
			// returned value comes from the file name with its build number stripped.
			if (compareBundleVersionStrings(bundleInstance, baseLineBundlePath) > 0)
			{
				baseLineBundlePath = bundleInstance;
				baseLineBundleVersion = getBaseLineVersionFromJar(bundleInstance, bundleName);
			}
		}
		
		logger.log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,	
				"Found " + bundleName +  " with a version of " 
				+ baseLineBundleVersion));

		
		return baseLineBundleVersion;
	}
	/**
	 * Retrieve the version from a particular jar name.
	 * @param baseLineBundlePath the full jar name including path.
	 * @return The version of that jar.
	 */
	private String getBaseLineVersionFromJar(String baseLineBundlePath, final String SPECIFIED_BUNDLE_NAME)
	{
		// This skips the bundle name and the "_" after it, then drops the last four characters,
		// which are assumed to be ".jar". For example, "com.ibm.nex.console.server_3.2.0.v7_9.jar"
		// gives "3.2.0.v7_9", and then "3.2.0.v7" after the build number is stripped.
		String baseLineBundleVersion = baseLineBundlePath.substring(baseLineBundlePath.indexOf(SPECIFIED_BUNDLE_NAME) 
				+ (SPECIFIED_BUNDLE_NAME.length() + 1));
		baseLineBundleVersion = baseLineBundleVersion.substring(0, baseLineBundleVersion.length() - 4);
		baseLineBundleVersion = getBundleVersionDate(baseLineBundleVersion);
		return baseLineBundleVersion;
	}
	
	/**
	 * Strip the trailing build number from a bundle version if it has the standard form.
	 */
	private String getBundleVersionDate(Object bundleVersionObj) {
		String bundleVersion = bundleVersionObj.toString();
		Matcher matcher = BUNDLE_VERSION_PATTERN.matcher(bundleVersion);
		if(matcher.matches()){
			bundleVersion = matcher.group(1);
		}
		return bundleVersion;
	}

	
	/**
	 * Install a bundle and log the result.
	 * @param context The bundle context.
	 * @param baseLineBundleVersion The baseline 
	 * @param specifiedBundlesAvailable
	 * @param SPECIFIED_BUNDLE_NAME
	 */
	private void installBundleAndLog(BundleContext context,
			String baseLineBundleVersion, String[] specifiedBundlesAvailable,
			final String SPECIFIED_BUNDLE_NAME) {
		Bundle loadedSpecifiedBundle = installBundle(context,
				getBundleLocation(
						SPECIFIED_BUNDLE_NAME,
						baseLineBundleVersion,
						specifiedBundlesAvailable));
		if (loadedSpecifiedBundle != null) {
			getLog().log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,	
											"The newest version of " + SPECIFIED_BUNDLE_NAME 
											+ " loaded with version " + baseLineBundleVersion));

		} else {
			getLog().log(
					new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID,
							"Unable to load the newer version of " + SPECIFIED_BUNDLE_NAME + " with a version " + baseLineBundleVersion));

		}
	}
	
	
	/**
	 * Ensure the latest version of the web server is bootstrapped. If there is already a version
	 * loaded by default, this will prevent the Jetty message (Request comes for servlet which doesn't exist)
	 * @param context The bundle context.
	 * @param baseLineBundleVersion The version of the bundle that should be used.
	 * @param specifiedBundlesAvailable The list of jars used to determine the highest bundle version.
	 * @param SPECIFIED_BUNDLE_NAME The specified bundle designer requires.
	 */
	private void reInstallSpecifiedBundleIfNecessary(
			BundleContext context, String baseLineBundleVersion, String[] specifiedBundlesAvailable, final String SPECIFIED_BUNDLE_NAME) {
		ILog logger = getLog();
		String jettyLoadedBundleVersion = null;
		Object bundleVersion = null;
		// Get the current list of bundles.
		Bundle loadedSpecifiedBundle = getBundle(context, SPECIFIED_BUNDLE_NAME);
		// Working with the embedded Jetty web server
		if (loadedSpecifiedBundle == null) {
			logger.log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,
					"The bundle " + SPECIFIED_BUNDLE_NAME + " by default was not loaded when Designer was started."));
			// With no version known there is no jar to pick, so nothing is installed.
			if (baseLineBundleVersion != null)
			{
				installBundleAndLog(context, baseLineBundleVersion, specifiedBundlesAvailable, SPECIFIED_BUNDLE_NAME);
			}
		} else if (baseLineBundleVersion == null)
		{
			logger.log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,
					"Unable to determine the version of the " + SPECIFIED_BUNDLE_NAME + 
					" bundle or the qualifier has not been resolved."));
		} else {
			if (loadedSpecifiedBundle != null) {
				bundleVersion = loadedSpecifiedBundle.getHeaders().get(Constants.BUNDLE_VERSION);
				jettyLoadedBundleVersion = getBundleVersionDate(bundleVersion);
				if (jettyLoadedBundleVersion == null)
				{
					logger.log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,
							"The bundle " + SPECIFIED_BUNDLE_NAME + 
							" bundle does not have a standard version identifier."));
				} else {
					// Versions are compared ignoring case, after both have had any trailing build
					// number stripped. On a mismatch, every installed bundle with this symbolic
					// name is uninstalled before the newest jar is installed.
					if (jettyLoadedBundleVersion.compareToIgnoreCase(baseLineBundleVersion) != 0) {
						logger.log(new Status(IStatus.INFO, DesignerUIPlugin.PLUGIN_ID,
								"Unloading an older version of " + SPECIFIED_BUNDLE_NAME));
						uninstallBundle(context, SPECIFIED_BUNDLE_NAME);
						installBundleAndLog(context, baseLineBundleVersion, specifiedBundlesAvailable, SPECIFIED_BUNDLE_NAME);
	
					}
				}
			}
		}
	}

	/**
	 * Compare two bundles returning a positive, zero or negative value depending on 
	 * whether the first is greater than, equal to or less than the other.
	 * @param bundleVersionString1 The first bundle version string.
	 * @param bundleVersionString2 The second bundle version string.
	 * @return A positive value for the first greater than the second, 0 for equal and a 
	 * negative value for the first less than the second.
	 */
	private int compareBundleVersionStrings(String bundleVersionString1,
			String bundleVersionString2) {
		// Parse the version strings and normalize the data.
		String bundleVersion1Comparison = getBundleVersionComparisonString(bundleVersionString1);
		String bundleVersion2Comparison = getBundleVersionComparisonString(bundleVersionString2);
		return bundleVersion1Comparison.compareTo(bundleVersion2Comparison);
	}

	private String getBundleVersionComparisonString(final String bundleName) {
		String[] rawBundleVersionParts = bundleName.split("\\.");
		// Always four version parts, padded so the string comparison works.
		String[] actualBundleVersionParts = new String[4];
		// This takes the last four dot-separated parts of the file path, stepping back one more
		// when the last part is "jar". For example, ".../com.ibm.nex.console.server_3.2.0.v7.jar"
		// yields "server_3", "2", "0" and "v7". The path needs at least four such parts (five with
		// "jar"), or the index goes out of range.
		int rawStartIndex = rawBundleVersionParts.length - 4;
		if (rawBundleVersionParts[rawBundleVersionParts.length - 1].compareTo("jar") == 0)
			rawStartIndex--;
		for (int i = 0; i < 4; i++) {
			actualBundleVersionParts[i] = rawBundleVersionParts[i
					+ rawStartIndex];
		}
		// Strip the bundle name prefix from the first element.
		String[] rawFirstVersionParts = actualBundleVersionParts[0]
				.split("\\_");
		// Only the text after the last underscore is kept, so "server_3" becomes "3".
		if (rawFirstVersionParts.length > 0)
			actualBundleVersionParts[0] = rawFirstVersionParts[rawFirstVersionParts.length - 1];
		// The first three parts are right-aligned to width 4, so "   3" sorts below "  12" as
		// plain strings. For example, "3.2.0.v7" becomes "   3.   2.   0.v7". Parts longer than
		// four characters are not padded and can compare out of numeric order.
		String bundleVersionComparison = String.format("%4s.%4s.%4s.%s",
				(Object[]) actualBundleVersionParts);
		return bundleVersionComparison;
	}

	/**
	 * Uninstall the version 2.2.0 bundles and all their fixes if they exist.
	 */
	private void uninstall220Bundles() {
		// Bundles delivered with version 2.2.0
		String[] bundleNames = { "com.ibm.nex.3rdparty.apache",
				"com.ibm.nex.3rdparty.aspectj",
				"com.ibm.nex.3rdparty.berkeleydb",
				"com.ibm.nex.3rdparty.informix",
				"com.ibm.nex.3rdparty.openjpa",
				"com.ibm.nex.3rdparty.servletbridge" };

		String currentVersion = "2.2.0";
		for (String bundleName : bundleNames) {
			// Passing "2.2.0" as the version range also returns newer versions. The startsWith
			// check below keeps only 2.2.0 and its fix levels.
			Bundle[] bundles = Platform.getBundles(bundleName, currentVersion);
			if (bundles != null) {
				for (Bundle bundle : bundles) {
					if (bundle != null) {
						String version = bundle.getHeaders()
								.get(org.osgi.framework.Constants.BUNDLE_VERSION)
								.toString();
						if (version.startsWith(currentVersion)) {
							// Make sure the bundle is stopped
							if (bundle.getState() == Bundle.ACTIVE) {
								// Shutdown the bundle
								try {
									bundle.stop();
								} catch (BundleException e) {
									getDefault()
											.getLog()
											.log(
													new Status(
															IStatus.ERROR,
															DesignerUIPlugin.PLUGIN_ID,
															"Unable to stop bundle '"
																	+ bundleName
																	+ "'", e));
								}
							}

							// Remove the bundle

							try {
								bundle.uninstall();
							} catch (BundleException e) {
								getDefault()
										.getLog()
										.log(
												new Status(
														IStatus.ERROR,
														DesignerUIPlugin.PLUGIN_ID,
														"Unable to uninstall bundle '"
																+ bundleName
																+ "'", e));
							}
						}
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleListener#bundleChanged(org.osgi.framework.BundleEvent)
	 */
	public void bundleChanged(BundleEvent event) {
		/*
		 *  The webserver or console server is not executing through the OSGi 
		 *  bundle manager so we will start them here. 
		 */
     	  try {
		    Bundle bundle = event.getBundle();
		    if (bundle.getSymbolicName().equalsIgnoreCase("com.ibm.nex.console.web.server") || 
		    	bundle.getSymbolicName().equalsIgnoreCase("com.ibm.nex.console.server")
		    	) {
						try {
							// Only bundles in the INSTALLED state are started. Every event for
							// these two bundles reaches this point, so a resolved or active bundle
							// is not started again.
							if (bundle.getState() == Bundle.INSTALLED) {
								// Start the bundle
								bundle.start();
							}
						} catch (BundleException e) {
							getLog()
									.log(
											new Status(
													IStatus.ERROR,
													DesignerUIPlugin.PLUGIN_ID,
													"Failed to start bundle " + bundle.getSymbolicName(), e));
						}
					
				
			} else if (handleJettyBundleChanges
					&& bundle.getSymbolicName().equalsIgnoreCase("org.eclipse.equinox.http.jetty")) { //$NON-NLS-1$
				if (bundle.getState() != Bundle.ACTIVE && bundle.getState() != Bundle.STARTING) {
					initializeJetty();
				}
			}
   	  } catch (IllegalStateException e) // Ignore case where the bundle is uninstalled.
		{}
	}

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	public boolean accept(File dir, String name) {
		if (nameFilters != null) {
			for (String nameFilter : nameFilters) {
				if (name.startsWith(nameFilter)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Initialize the proxy working directory.
	 */
	public void initializeProxyWorkingDirectory() {
		String workDirectory = System
				.getProperty("com.ibm.optim.rsi.workdir.root");
		// Make sure the work directory is not set
		if (workDirectory == null) {
			// Set the work directory to the plug-in configuration directory.
			IPath base = Platform.getStateLocation(Platform
					.getBundle(DesignerUIPlugin.PLUGIN_ID));
			URI baseURI = URI.createFileURI(base.toFile().getAbsolutePath());
			URI workDirURI = baseURI.appendSegment(OPTIM_RSI_DESIGNER_WORKDIR);
			// The proxy work directory
			workDirectory = workDirURI.toFileString();
			System.setProperty("com.ibm.optim.rsi.workdir.root", workDirectory);
		}
		Logger
				.getAnonymousLogger()
				.info(
						"The Proxy work directory system property is set to "
								+ workDirectory);
		// Make sure the directory exists.
		File workDirectoryFile = new File(workDirectory);
		// mkdirs also creates any missing parent folders.
		if (!workDirectoryFile.exists()) {
			// Make sure the directory exists
			Logger.getAnonymousLogger().info(
					String.format("Work directory %s does not exist, creating...", workDirectory));
			workDirectoryFile.mkdirs();
		}

	}

	public void log(String pluginId, String message) {
		// This logs at INFO level even though the code passed is IStatus.OK.
		getLog().log(new Status(IStatus.INFO, pluginId, IStatus.OK, message, null));
	}

	public void log(String pluginId, String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message, exception));
	}

	public void log(String message, Throwable exception) {
		this.log(DesignerUIPlugin.PLUGIN_ID, message, exception);
	}

	public void logException(String message, Throwable t) {
		this.log(DesignerUIPlugin.PLUGIN_ID, message, t);
	}

	public void logException(Throwable t) {
		this.log(DesignerUIPlugin.PLUGIN_ID, "An exception occurred", t);
	}

	public void logMessage(String message) {
		this.log(DesignerUIPlugin.PLUGIN_ID, message);
	}

	public void logErrorMessage(String message) {
		// The status code is ERROR here, unlike the other log helpers, which pass OK.
		getLog().log(new Status(IStatus.ERROR, DesignerUIPlugin.PLUGIN_ID, IStatus.ERROR, message, null));
	}

	@Override
	public boolean notifyPreferenceChanged() {
		// Rebuild the web server bundles
		return restartJettyBundles();
	}

	/**
	 * Reload the web server bundles.
	 */
	private boolean restartJettyBundles() {
		// Set the flag so if that bundle is stopped and restarted, we don't reset the
		// port number because it is already being set.
		handleJettyBundleChanges = false;
		// The flag is restored after the call returns. If that call throws, it stays false and
		// later Jetty events are ignored.
		boolean areAllBundlesRestarted = OptimUIPlugin.getDefault().restartJettyBundles();
		// Turn this on for next preference page change.
		handleJettyBundleChanges = true;
		return areAllBundlesRestarted;
	}

}
