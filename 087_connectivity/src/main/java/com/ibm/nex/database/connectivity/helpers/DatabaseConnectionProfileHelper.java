/*
 * Builds Eclipse DTP connection profiles from a driver instance found by template ID and
 * definition name. The driver's base properties are merged with the caller's properties, and any
 * "Plugin_State_Location" token is replaced by a real directory. The profile is either built in
 * memory with a fresh UUID, or created in or reused from ProfileManager by name. Helpers also
 * decode and decrypt Base64 values with the default Cryptor, and tell a filled-in URL, database
 * and vendor from one still holding the "host" and "db" placeholders.
 */
package com.ibm.nex.database.connectivity.helpers;

import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.database.connectivity.Activator;

import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectivityPlugin;
import org.eclipse.datatools.connectivity.internal.UUID;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;

/**
 * This is helper class to create the connection profile.
 * 
 * 
 */
public class DatabaseConnectionProfileHelper {
	
	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";
	
	// variable for substituting the plugin state location directory
	private static final String PLUGIN_STATE_LOCATION = "Plugin_State_Location";
	
	/**
	 * Placeholder host name; isConnectionProfileComplete treats a URL containing it as not yet
	 * filled in.
	 */
	public static final String CONNECTION_PROFILE_HOST = "host";

	/**
	 * Create a transient <code>IConnectionProfile</code> with the specified name.
	 * 
	 * @return the created <code>IConnectionProfile</code> object
	 * @throws CoreException
	 */
	public static IConnectionProfile createConnectionProfile(
			String connectionProfileName, String connectionProfileID,
			String driverDefinitionName, String driverTemplateID,
			Map<String, String> propertyMap) throws CoreException {
		// A null state location is resolved to this bundle's state location, and the profile is
		// always transient.
		return createConnectionProfile(connectionProfileName,
				connectionProfileID, driverDefinitionName, driverTemplateID,
				propertyMap, null, true);
	}

	/**
	 * Create or get the <code>IConnectionProfile</code> with the specified name.
	 * 
	 * @return the created or existing <code>IConnectionProfile</code> object
	 * @throws CoreException
	 */
	public static IConnectionProfile createConnectionProfile(
			String connectionProfileName, String connectionProfileID,
			String driverDefinitionName, String driverTemplateID,
			Map<String, String> propertyMap, String pluginStateLocation,
			boolean isTransient) throws CoreException {
		// A null or empty location falls back to this bundle's state directory, so tokens are
		// always replaced with a real path.
		if (pluginStateLocation == null || pluginStateLocation.isEmpty()) {
			pluginStateLocation = Platform.getStateLocation(
					Platform.getBundle(Activator.PLUGIN_ID)).toOSString();
		}
		DriverInstance driverInstance = RegistryConnectionProfileHelper
				.getDriverInstance(driverTemplateID, driverDefinitionName);
		// A missing driver fails fast with an ERROR status naming both lookup keys, instead of
		// producing a profile without a driver.
		if (driverInstance == null) {
			String message = MessageFormat.format(
					"No driver instance found for template: {0} name: {1}",
					driverTemplateID, driverDefinitionName);
			throw new CoreException(new Status(IStatus.ERROR,
					Activator.PLUGIN_ID, message));
		}
		IConnectionProfile connectionProfile = null;
		Properties connectionProfileProperties = new Properties();
		if (driverInstance != null) {
			Properties driverInstanceProperties = driverInstance
					.getPropertySet().getBaseProperties();

			if (driverInstanceProperties != null) {
				connectionProfileProperties.putAll(driverInstanceProperties);
				// propertyMap must not be null. A missing "jarList" key gives null, which
				// substituteLocationDirectory returns unchanged and the check below skips.
				String propertyValue = propertyMap.get("jarList");
				propertyValue = substituteLocationDirectory(propertyValue,
						pluginStateLocation);
				if (propertyValue != null) {
					driverInstanceProperties
							.setProperty("jarList", propertyValue);
				}
			}

			// Links the profile to its driver definition by the driver instance's ID.
			connectionProfileProperties.setProperty(
					"org.eclipse.datatools.connectivity.driverDefinitionID",
					driverInstance.getId());

			// Caller entries are set after putAll, so they override driver properties with the
			// same key. Null values are skipped because Properties rejects null values.
			for (Map.Entry<String, String> property : propertyMap.entrySet()) {
				String propertyID = property.getKey();
				String propertyValue = property.getValue();
				propertyValue = substituteLocationDirectory(propertyValue,
						pluginStateLocation);
				if (propertyValue != null) {
					connectionProfileProperties.setProperty(propertyID,
							propertyValue);
				}
			}
		}
		// Persistent path: getProfileInstance creates the named profile if absent, or throws if it
		// exists under another provider. The profile is then fetched by name.
		if (!isTransient) {
			getProfileInstance(connectionProfileName, connectionProfileID,
					connectionProfileProperties);
			connectionProfile = ProfileManager.getInstance().getProfileByName(
					connectionProfileName);
		} else {
			connectionProfile = createTransintProfileInstance(true,
					connectionProfileName, connectionProfileID,
					connectionProfileProperties);
		}

		return connectionProfile;
	}

	/**
	 * Method used to decrypt the encrypted value.
	 * 
	 * @param input
	 * @return the decrypted value
	 */
	public static String decrypt(String input) {
		// get the instance of CryptorFactory
		CryptorFactory factory = CryptorFactory.getInstance();
		// get the default instance of Cryptor to decrypt
		Cryptor cryptor = factory.getDefaultCryptor();
		// Decoding, decrypting and UTF-8 conversion all go through one handler, so any failure
		// surfaces as an IllegalStateException without its cause.
		try {
			byte[] decryptedPassword = cryptor.decrypt(DataValue.Base64
					.decode(input));
			return new String(decryptedPassword, "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException("Failed to decrypt");
		}

	}

	/**
	 * Replaces only the first token occurrence. Example: "Plugin_State_Location/jars/a.jar" with
	 * state "/ws/p" gives "/ws/p/jars/a.jar". Unlike the caller, only null (not an empty string)
	 * falls back to the bundle state location.
	 */
	public static String substituteLocationDirectory(String propertyValue,
			String pluginStateLocation) {
		String stateLocation = pluginStateLocation;
		if (stateLocation == null) {
			stateLocation = Platform.getStateLocation(
					Platform.getBundle(Activator.PLUGIN_ID)).toOSString();
		}
		if (propertyValue != null) {
			int index = propertyValue.indexOf(PLUGIN_STATE_LOCATION);
			if (index == -1) {
				return propertyValue;
			}
			return new StringBuilder(propertyValue.substring(0, index)).append(
					stateLocation).append(
					propertyValue.substring(index
							+ PLUGIN_STATE_LOCATION.length())).toString();
		}
		return propertyValue;
	}

	public static IConnectionProfile createTransintProfileInstance(
			boolean isProfileUnique, String profileName, String profileID,
			Properties connProperties) {
		ConnectionProfile connProfile = null;
		// A new UUID on each call keeps two transient profiles distinct even when they share a
		// name. The profile is built directly here, not through ProfileManager.
		UUID uuidInstance = UUID.createUUID();
		connProfile = new ConnectionProfile(profileName, "", profileID, "",
				false, uuidInstance.toString());
		connProfile.setBaseProperties(connProperties);
		return connProfile;
	}

	public static void getProfileInstance(String profileName,
			String profileID, Properties connProperties) throws CoreException {
		String profName = profileName;
		IConnectionProfile connProfile = ProfileManager.getInstance()
				.getProfileByName(profName);
		if ((connProfile == null)) {
			try {
				// A ConnectionProfileException is logged to the DTP plugin log and swallowed, so
				// this method returns normally even when creation failed.
				ProfileManager.getInstance().createProfile(profName, "",
						profileID, connProperties, "", false);
			} catch (ConnectionProfileException e) {
				ConnectivityPlugin.getDefault().log(e);
			}
		} else {
			// A same-named profile with the same provider is reused as it stands; the new
			// properties are not applied to it.
			if (connProfile.getProviderId().equals(profileID))
				return;
			String errorMessage = new StringBuilder(
					"Connection profile ")
					.append(profileName)
					.append(" exists in workspace with a difference provider Id ")
					.append(connProfile.getProviderId())
					.append(" expected provider id is ").append(profileID)
					.toString();
			throw new CoreException(new Status(IStatus.CANCEL,
					Activator.PLUGIN_ID, errorMessage));
		}
	}
	
	/**
	 * Returns true only when the values for a known vendor no longer show the "host" or "db"
	 * placeholders; vendors not listed always give false.
	 */
	public static boolean isConnectionProfileComplete(String jdbcUrl, String databaseName, String vendorName) {
		
		if(jdbcUrl == null || jdbcUrl.isEmpty() || databaseName == null || databaseName.isEmpty() || vendorName == null || vendorName.isEmpty()) {
			return false;
		}
		
		if(vendorName != null) {
			
			// Oracle example: "jdbc:oracle:thin:@host:1521:db" contains "@host:" and gives false,
			// while a URL naming a real server with database "ORCL" gives true.
			if(vendorName.equalsIgnoreCase(VendorProfile.ORACLE.getVendorName()) && (!jdbcUrl.contains("@" + CONNECTION_PROFILE_HOST + ":")) && !databaseName.equalsIgnoreCase("db")) {
				return true;
			}
			else if(vendorName.equalsIgnoreCase(VendorProfile.DB2UDB.getVendorName()) || vendorName.equalsIgnoreCase(VendorProfile.INFORMIX.getVendorName()) || vendorName.equalsIgnoreCase(VendorProfile.DB2ZOS.getVendorName()) ||
							vendorName.equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) || vendorName.equalsIgnoreCase(VendorProfile.TERADATA.getVendorName()) || 
								vendorName.equalsIgnoreCase(VendorProfile.NETEZZA.getVendorName()) || vendorName.equalsIgnoreCase(VendorProfile.HIVE.getVendorName())) {
				
				if(jdbcUrl.contains("//" + CONNECTION_PROFILE_HOST)) {
				
					return false;
				}
				else if(vendorName.equalsIgnoreCase(VendorProfile.TERADATA.getVendorName())) {
					// For Teradata, once the host is filled in, the database name is not checked.
					return true;
				}
			
				else if(!databaseName.equalsIgnoreCase("db")) {
					
					return true;
				}
			}
			else if(vendorName.equalsIgnoreCase(VendorProfile.SYBASE.getVendorName())) {
				
				// Sybase URLs are checked for ":host" rather than "//host".
				if(!jdbcUrl.contains(":" + CONNECTION_PROFILE_HOST) && !databaseName.equalsIgnoreCase("db")) {
					
					return true;
				}
			}
		}
		
		return false;
	}

}
