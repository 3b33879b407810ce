package com.ibm.nex.core.ui;

import com.ibm.nex.common.repository.SchemaProfile;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;

/**
 * Eclipse UI plug-in activator that also hosts dialog-history, server-preference, event-handler
 * and Jetty system-property helpers used by other plug-ins.
 */
public class OptimUIPlugin extends AbstractUIPlugin {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.core.ui"; // $NON-NLS-1$

	// The shared instance
	private static OptimUIPlugin plugin;
	private boolean areSystemPropertiesInitialized = false;
	/**
	 * Returns the shared instance
	 *
	 * @return Returns the shared instance
	 */
	public static OptimUIPlugin getDefault() {
		// Null before start() and after stop(), so static helpers that call this fail outside the
		// bundle's active period.
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path.
	 * <p>
	 * This method throws IllegalArgumentException if the specified argument is null.
	 * </p>
	 *
	 * @param imageFilePath the path
	 * @return ImageDescriptor
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}
		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	}

	/**
	 * 
	 * This is a convenience method to get an image from the plug-in relative path.
	 * 
	 * @param imageFilePath
	 * @return Image
	 */
	public static Image getImage(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}

		// The registry belongs to the running plug-in, so this needs the bundle to be started.
		OptimUIPlugin showExternalName = OptimUIPlugin.getDefault();
		ImageRegistry imageRegistry = showExternalName.getImageRegistry();
		Image image = imageRegistry.get(imageFilePath);
		
		// Images put in the registry are owned and disposed by it; callers must not dispose a
		// returned image.
		if (image != null) {
			return image;
		}

		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
		if (imageDescriptor != null) {
			image = imageDescriptor.createImage();
			imageRegistry.put(imageFilePath, image);
			return image;
		} else {		
			// This fallback image is not registered, so each call creates a new image that the
			// caller owns and must dispose.
			return ImageDescriptor.getMissingImageDescriptor().createImage();
		}
	}
	
	/**
	 * The constructor
	 */
	public OptimUIPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault() never hands out a half-started
		// plug-in.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so no caller reaches the plug-in while it shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Get the list of history entries. The list contains the latest 10 entries(if any).
	 * 
	 * @return List<String>
	 */
	public List<String> getHistoryEntries(String pluginId, String name) {
		checkForPluginIdAndNameIllegalArguments(pluginId, name);
		
		List<String> historyEntryNames = new ArrayList<String>();
		
		// Settings are keyed "pluginId.name", e.g. "com.ibm.nex.core.ui.servers"; a missing key
		// yields an empty, modifiable list.
		String[] values = getDialogSettings().getArray(pluginId+"."+ name);
		
		if(values != null){
			for (String value: values) {
				historyEntryNames.add(value);	
			}
			return historyEntryNames;
		}		
		return historyEntryNames;
	}
	/**
	 * Mutable and public, so changing it at runtime changes the cap for all later saves.
	 */
	public static int HISTORY_ENTRY_LIST_SIZE = 10;
	/**
	 * Saves a history entry in the dialog settings.
	 *
	 * @param historyEntries
	 *            The history entry names.
	 * @param newEntry
	 *            The new history entry to add.
	 */
	public void setHistoryEntries(String pluginId, String name, List<String> historyEntries, String newEntry) {
        checkForPluginIdAndNameIllegalArguments(pluginId, name);
        if(historyEntries == null){
            throw new IllegalArgumentException("The argument 'historyEntries' is null");
        }

        // A null or empty entry leaves both the list and the stored settings untouched.
        if(newEntry!=null && ! newEntry.isEmpty()){
            int index= historyEntries.indexOf(newEntry);
            // Index 0 means the entry is already the newest, so the order is kept but the list is
            // still written back.
            if (index != 0) {
                if (index > 0) {
                    historyEntries.remove(index);
                }
                historyEntries.add(0, newEntry);
                // Only one element is trimmed, so a list passed in already longer than the cap
                // keeps its extra entries; e.g. 10 stored plus a new one gives 11, and index 10 is
                // dropped.
                if (historyEntries.size() > HISTORY_ENTRY_LIST_SIZE) {
                    historyEntries.remove(HISTORY_ENTRY_LIST_SIZE);
                }
            }
            getDialogSettings().put(pluginId+"."+ name, historyEntries.toArray(new String[historyEntries.size()]));
		}
	}

	public void setHistoryEntries(String pluginId, String name, String newEntry) {
	    List<String> historyEntries = getHistoryEntries(pluginId, name);
	    setHistoryEntries(pluginId, name, historyEntries, newEntry);
	}
	/**
	 * The maximum argument is ignored; the cap is always HISTORY_ENTRY_LIST_SIZE.
	 */
	public void setHistoryEntries(String pluginId, String name, String newEntry, int maimumNumber) {
//      TODO: Enhanced method with given history entry size        
        List<String> historyEntries = getHistoryEntries(pluginId, name);
        setHistoryEntries(pluginId, name, historyEntries, newEntry);
	}

    /**
     * Clear the history entries for the given name.
     * 
     * @param pluginId
     *            the specified plug-in id
     * @param name
     *            the name of the history entry
     */
    public void clearHistoryEntries(String pluginId, String name) {
        checkForPluginIdAndNameIllegalArguments(pluginId, name);
        // Storing a null array removes the stored value, so getHistoryEntries then returns an
        // empty list.
        getDialogSettings().put(pluginId+"."+ name, (String[]) null);
    }
    
	/**
	 * Logs an information message with the associated plug-in ID
	 * 
	 * @param message
	 *            The message.
	 */
	public void log(String pluginId, String message) {
		// Informational entry logged under the caller's plug-in id rather than this one.
		getLog().log(new Status(IStatus.INFO, pluginId, IStatus.OK, message, null));
	}

	/**
	 * Logs an error message with the associated error and plug-in ID
	 * 
	 * @param message
	 *            The message.
	 */
	public void log(String pluginId, String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message, exception));
	}
	
	/**
	 * Logs an error message with the associated error and plug-in ID
	 * 
	 * @param message
	 *            The message.
	 */
	public void log(String message, Throwable exception) {
		log(PLUGIN_ID, message, exception);

	}
	/**
	 * Log exception.
	 * 
	 * @param message the message
	 * @param t the t
	 */
	public void logException(String message, Throwable t){
		log(message, t);
	}
	
	/**
	 * Log exception.
	 * 
	 * @param t the t
	 */
	public void logException(Throwable t){
		log("An exception occurred", t);
	}
	
	/**
	 * Method to check for the illegal argument exceptions for the pluginId, name 
	 * @param pluginId
	 * @param name 
	 */
    private void checkForPluginIdAndNameIllegalArguments(String pluginId, String name) {
        if(pluginId == null || pluginId.isEmpty()){
            throw new IllegalArgumentException("The argument 'pluginId' is either null or empty");
        }
        if(name == null || name.isEmpty()){
            throw new IllegalArgumentException("The argument 'name' is  either null or empty");
        }
    }

    /**
     * Servers are stored 1-based as ServerName1..N and ServerDescription1..N, with the count under
     * NumberOfServers; the list passed in is cleared first.
     */
    public void loadDistributedServerPreferences(IPreferenceStore store, List<ServerPreference> preferences) {
    	checkForDistributedServerPreferencesIllegalArguments(store, preferences);
    	preferences.clear();
		
		int numberOfServers = getNumberOfServers(store);	
				
		for (int index = 1; index <= numberOfServers; index++) {
			String serverName = store.getString("ServerName"+index);
			String description = store.getString("ServerDescription"+index);
			ServerPreference profile = new ServerPreference(serverName, description);
			preferences.add(profile);
		}
	}

	/**
	 * Schema profiles are stored 1-based as SchemaProfileName1..N (with their description, host and
	 * schema), an empty name ending the list; the list passed in is cleared first.
	 */
	public void loadSchemaProfilePreferences(IPreferenceStore store, List<SchemaProfile> profiles) {
		profiles.clear();
		for (int index = 1; !store.getString("SchemaProfileName" + index).isEmpty(); index++) {
			profiles.add(new SchemaProfile(store.getString("SchemaProfileName" + index),
					store.getString("SchemaProfileDescription" + index),
					store.getString("SchemaProfileHostName" + index),
					store.getString("SchemaProfileSchema" + index)));
		}
	}

	/**
	 * Loads the schema profiles from the instance preferences of the given plug-in.
	 */
	public void loadSchemaProfilePreferences(String pluginId, List<SchemaProfile> profiles) {
		loadSchemaProfilePreferences(new ScopedPreferenceStore(InstanceScope.INSTANCE, pluginId), profiles);
	}

	public void saveDistributedServerPreferences(IPreferenceStore store, List<ServerPreference> preferences) {		
		int serverPreferenceIndex = 1;
		checkForDistributedServerPreferencesIllegalArguments(store, preferences);
		// Old keys are reset to defaults before writing, so a shorter list leaves no stale
		// ServerNameN entries behind.
		clearDistributedServerPreferences(store);
		
		store.setValue("NumberOfServers", preferences.size());
		for (ServerPreference preference : preferences) {
			store.setValue("ServerName"+serverPreferenceIndex, preference.getServerName());
			store.setValue("ServerDescription"+serverPreferenceIndex, preference.getDescription());
			serverPreferenceIndex++;
		}
	}

	public void saveDistributedServerDefaultPreferences(IPreferenceStore store, ServerPreference preference){

		// Overwrites only slot 1 and sets the count to 1; higher slots stay in the store but are
		// no longer read.
		store.setValue("NumberOfServers", 1);
		store.setValue("ServerName1", preference.getServerName());
		store.setValue("ServerDescription1", preference.getDescription());
	}
	
	private void clearDistributedServerPreferences(IPreferenceStore store) {
		int numberOfServers = getNumberOfServers(store);
		for (int index = 1; index <= numberOfServers; index++) {
			store.setToDefault("ServerName" + index);
			store.setToDefault("ServerDescription" + index);
		}
		store.setToDefault("NumberOfServers");
	}

	private int getNumberOfServers(IPreferenceStore store) {
		int numberOfServers = 0;
		String numberOfServersString = store.getString("NumberOfServers");
		if (numberOfServersString != null && !numberOfServersString.isEmpty()) {
			// A non-numeric stored count throws NumberFormatException; an empty one counts as zero
			// servers.
			numberOfServers = new Integer(numberOfServersString).intValue();
		}
		return numberOfServers;
	}

	private void checkForDistributedServerPreferencesIllegalArguments(IPreferenceStore store, List<ServerPreference> preferences) {
		if (store == null) {
			throw new IllegalArgumentException("store cannot be null.");
		}
		if (preferences == null) {
			throw new IllegalArgumentException("preferences cannot be null.");
		}
	}
	
	/**
	 * 
	 * Register the given eventHandler with the event admin service
	 * @param eventHandler
	 * @param topics the list of topics
	 * @param filter 
	 * @return Service Registration 
	 */
	public ServiceRegistration registerEventHandler(EventHandler eventHandler, List<String>topics, String filter) {
		// A null topics list fails here with NullPointerException; an empty one is rejected.
		if(topics.isEmpty()){
			throw new IllegalArgumentException("Empty 'topics' specified!!");
		}
		
		Dictionary properties = new Hashtable();  
		// EventAdmin reads event.topics as a String or String array, so the topics are passed as a
		// String array.
		properties.put("event.topics", topics.toArray(new String[topics.size()]));
		if(filter != null && !filter.isEmpty()){
			properties.put("event.filter", filter);			
		}
		
		// The caller owns the registration and must unregister it; it lives in this plug-in's
		// bundle context.
		return getBundle().getBundleContext().registerService(EventHandler.class.getName(), eventHandler, properties);
		
	}

	/**
	 * Updates the system properties once and, if the jetty server is running,
	 * restarts the jetty server with the new system properties
	 */
	public void initializeSystemProperties() {
		// Runs once per plug-in instance; later calls do nothing even if preferences have changed.
		if(!areSystemPropertiesInitialized){
			updateSystemProperties();
			if (isJettyBundleActive()) {
				// Jetty reads these properties only on start, so an already running Jetty must be
				// restarted to pick them up.
				restartJettyBundles();
			}
			areSystemPropertiesInitialized = true;
		}
		
	}

    /**
     * Method to determine if jetty bundle is active.
     * The jetty bundle must be active for the system property
     * changes to take effect.
     * @return boolean
     */
    private boolean isJettyBundleActive() {
        Bundle jettyBundle = Platform.getBundle("org.eclipse.equinox.http.jetty");
        if(jettyBundle != null && jettyBundle.getState() == Bundle.ACTIVE){
            return true;
        }
        return false;
    }

	public void updateSystemProperties() {
		updateSystemProperty("EM_HTTPS_PROTOCOL", "org.eclipse.equinox.http.jetty.https.enabled");
		updateSystemProperty("EM_HTTPS_PORT", "org.eclipse.equinox.http.jetty.https.port");
		// Must follow the two HTTPS updates, since it reads the https.enabled and https.port
		// values they set.
		updateJettySystemProperties();
		
		updateSystemProperty("EM_KEYSTORE_TYPE", "org.eclipse.equinox.http.jetty.ssl.keystoretype");
		updateSystemProperty("EM_KEYSTORE_FILENAME", "org.eclipse.equinox.http.jetty.ssl.keystore");
		updateSystemProperty("EM_KEYSTORE_FILENAME", "javax.net.ssl.keyStore");
		updateSystemProperty("EM_KEYSTORE_PASSWORD", "org.eclipse.equinox.http.jetty.ssl.password");
		updateSystemProperty("EM_KEYSTORE_PASSWORD", "org.eclipse.equinox.http.jetty.ssl.keypassword");
		updateSystemProperty("EM_KEYSTORE_PASSWORD", "javax.net.ssl.keyStorePassword");		
		updateSystemProperty("EM_USE_KEYSTORE_AS_TRUSTSTORE", "com.ibm.nex.core.ui.preferences.usekeystoreastruststore");

		// Throws NullPointerException if the property is unset; the update just above always sets
		// it to "true" or "false".
		if(System.getProperty("com.ibm.nex.core.ui.preferences.usekeystoreastruststore").equals("true")){
			updateSystemProperty("EM_KEYSTORE_FILENAME", "javax.net.ssl.trustStore");		
			updateSystemProperty("EM_KEYSTORE_PASSWORD", "javax.net.ssl.trustStorePassword");
		}else {
			updateSystemProperty("EM_TRUSTSTORE_FILENAME", "javax.net.ssl.trustStore");		
			updateSystemProperty("EM_TRUSTSTORE_PASSWORD", "javax.net.ssl.trustStorePassword");			
		}

	}

    /**
     * Method to update the jetty named system properties.
     * This method will back up the existing jetty http port. The backup property is used 
     * to ensure that the originally configured jetty port is used when this method is called multiple times.
     */
    private void updateJettySystemProperties() {
        
        // The first call saves the original HTTP port, so repeat calls restore it rather than a
        // port already replaced by the HTTPS one.
        String backupHttpPort = System.getProperty("optim.jetty.http.port.backup", "");
        if(backupHttpPort.isEmpty()){
        	System.setProperty("optim.jetty.http.port.backup", System.getProperty("org.eclipse.equinox.http.jetty.http.port", "")); //$NON-NLS-1$
        }
        //If https is enabled, then we will use the https port as the http port
        //and disable the regular http port
        String portProperty ="";
        // Reference comparison with ==, not equals; the result depends on string identity, not
        // content.
        boolean isHttpsEnabled = (System.getProperty("org.eclipse.equinox.http.jetty.https.enabled") == "true");
        if(isHttpsEnabled){
            portProperty = "org.eclipse.equinox.http.jetty.https.port";
        }else{
            portProperty = "optim.jetty.http.port.backup";
        }
        // With HTTPS on, the HTTPS port is copied into the HTTP port property and plain HTTP is
        // turned off below.
        System.setProperty("org.eclipse.equinox.http.jetty.http.port", System.getProperty(portProperty));
        
        System.setProperty("org.eclipse.equinox.http.jetty.http.enabled", (isHttpsEnabled?"false":"true"));
        
    }

	/**
	 * Method to get the value of the preference and update 
	 * the system property with the name propertyName
	 * @param preferenceID
	 * @param propertyName
	 */
    private void updateSystemProperty(String preferenceID,
			String propertyName) {
		String value ="";
		IPreferenceStore preferenceStore = getDefault().getPreferenceStore();

		//We can have boolean preferences and string preferences.
		if(isPreferenceBoolean(preferenceID)) {
			// Boolean preferences are written as "true" or "false"; all others are written as
			// their stored string, which can be empty.
			value =  (preferenceStore.getBoolean(preferenceID)? "true":"false");
		}else {
			value = preferenceStore.getString(preferenceID);
		}
		
		System.setProperty(propertyName, value);
		
	}

	/**
	 * Check to see if the preference is a boolean preference
	 * @param preferenceID
	 * @return
	 */
	private boolean isPreferenceBoolean(String preferenceID) {
		// Reference comparison, matching only when the caller passes these same literal constants.
		if(preferenceID == "EM_HTTPS_PROTOCOL" ||
			preferenceID == "EM_USE_KEYSTORE_AS_TRUSTSTORE"){
			return true;
		}
		return false;
	}
    /**
     * Method to restart the Jetty bundles. 
     * @return boolean whether all the bundles are successfully 
     * started.false otherwise.
     */
    public boolean restartJettyBundles() {
        String bundleNames[] = {
                "org.eclipse.equinox.http.jetty"
        };
        //First stop the bundles
        for (String bundleName : bundleNames) {
            // Everything is stopped before anything is restarted, so no bundle starts against a
            // half-stopped set.
            deactivatePluginBundle(bundleName);
        }
        
        //Then start the bundles
        boolean areAllBundlesRestarted = true;
        for (String bundleName : bundleNames) {
            if(!activatePluginBundle(bundleName)){
                areAllBundlesRestarted = false;
            }
        }        
        return areAllBundlesRestarted;
    }

    /**
     * Utility method to start the bundle with the specified name
     * @param bundleName
     * @return boolean true, if the specified bundle is active. false otherwise.
     */
    private boolean activatePluginBundle(String bundleName) {
        Bundle bundle = Platform.getBundle(bundleName);
        if(bundle != null){
            if(bundle.getState() != Bundle.ACTIVE){
                try {
                    bundle.start();
                } catch (BundleException e) {
                    // Failures are logged, not thrown; the state check below reports the outcome.
                    getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, 
                            "Unable to start bundle '" + bundleName + "'", e));
                }
            }            
        }else{
            getDefault().getLog().log(new Status(IStatus.WARNING, PLUGIN_ID, 
                                                  "Bundle '" + bundleName + "' not found"));
        }
        // True only if the bundle is active when this returns, whether it was already active or
        // was just started.
        if(bundle!= null && bundle.getState() == Bundle.ACTIVE){
            return true;
        }
        return false;
    }
    
    /**
     * Utility method to stop the specified bundle
     * @param bundleName
     */
    private void deactivatePluginBundle(String bundleName) {
        Bundle bundle = Platform.getBundle(bundleName);
        if (bundle != null) {
            try {
                // Stop failures are only logged; the restart still attempts a start afterwards.
                bundle.stop();
            } catch (BundleException e) {
                getDefault().getLog().log(
                        new Status(IStatus.ERROR, PLUGIN_ID,
                                "Unable to stop bundle '" + bundleName + "'", e));
            }
        } else {
            getDefault().getLog().log(
                    new Status(IStatus.WARNING, PLUGIN_ID, "Bundle '"
                            + bundleName + "' not found"));
        }
    }

}
