package com.ibm.nex.datastore.registry;

import com.ibm.nex.datastore.DatastorePlugin;
import com.ibm.nex.datastore.repo.OptimRegistryQueryManager;
import com.ibm.nex.datastore.repo.RegistryConstants;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

/**
 * Looks up the connectivity driver instances and profiles the registered data stores use, and
 * makes connection profiles from the registry's description of a directory or DB alias.
 */
public class RegistryConnectionProfileHelper {

	/**
	 * These keys are used both to read driver template properties and to write the transient
	 * profile's properties.
	 */
	public static final String GENERIC_JDBC_PROFILE_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$
	public static final String VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	public static final String VERSION = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
	public static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	public static final String USERNAME = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	public static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$
	public static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$
	public static final String CONNECTION_STRING = "connection.string"; //$NON-NLS-1$
	public static final String CHARSET = "database.charset"; //$NON-NLS-1$

	/**
	 * Returns the value of the first entry with the key, or null when there is none.
	 */
	public static String getEntryValue(List<Map.Entry<String, String>> entries, String key) {
		// A null list and no match both give null. Entries with a null key are skipped, the match
		// is case-sensitive, and a null key never matches.
		if (entries != null) {
			for (Map.Entry<String, String> entry : entries) {
				if (entry.getKey() != null && entry.getKey().equals(key)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the policy binding made in this session for the DB alias of the directory, or null.
	 */
	public static PolicyBinding getRegistryConnectionProfile(String directoryName, String dbAliasName) {
		DatastorePlugin plugin = DatastorePlugin.getDefault();
		// Without the plugin instance there is no holder registry to ask, so null is returned.
		if (plugin == null) {
			return null;
		}
		// Key form is directory + "." + alias, the same as the profile name; directory "D1" and
		// alias "A1" give "D1.A1".
		return plugin.getConnectionProfileHolderRegistry().getPolicyBinding(directoryName + "." + dbAliasName); //$NON-NLS-1$
	}

	/**
	 * Makes the profile of a DB alias from its registry entries, with its driver and URL set;
	 * null when the registry has no entries for it.
	 */
	public static RegistryConnectionProfile createRegistryConnectionProfile(String directoryName, DBAliasInfo dbAliasInfo) {
		// dbAliasInfo must not be null, since its name is read first.
		Map<String, String> entries = OptimRegistryQueryManager.getInstance().getOptimDBAliasEntryMap(directoryName, dbAliasInfo.getName());
		if (entries == null || entries.isEmpty()) {
			return null;
		}
		// The registry entry wins; the alias info supplies the type only when the entry is absent.
		// The same rule applies to the connect string below.
		String dbmsType = entries.get(RegistryConstants.DBMS_TYPE);
		if (dbmsType == null) {
			dbmsType = dbAliasInfo.getDbmsType();
		}
		RegistryConnectionProfile profile = createMinimalRegistryConnectionProfile(directoryName, dbmsType, dbAliasInfo.getName());
		profile.setUserID(entries.get(RegistryConstants.USER_ID));
		String connectString = entries.get(RegistryConstants.CONNECTION_STRING);
		profile.setConnectionString(connectString != null ? connectString : dbAliasInfo.getConnectString());
		profile.setCharacterSetType(entries.get(RegistryConstants.CODEPAGE));
		String dbmsVersion = entries.get(RegistryConstants.DBMS_VERSION);
		// The version is set only for a known vendor with a non-empty DBMS version; otherwise it
		// stays null and initializeDriverInformation takes the template's.
		if (profile.getVendorProfile() != null && dbmsVersion != null && !dbmsVersion.isEmpty()) {
			profile.setVendorVersion(VendorProfile.getVendorVersion(dbmsType, dbmsVersion));
		}
		// The entry map itself is stored, not a copy.
		profile.setRegistryProperties(entries);
		// Must run before initializeJdbcURL, which reads the definition and template IDs set here.
		initializeDriverInformation(profile);
		initializeJdbcURL(profile);
		return profile;
	}

	/**
	 * Makes the profile of a DB alias known only by its name and DBMS type (a short literal).
	 */
	public static RegistryConnectionProfile createMinimalRegistryConnectionProfile(String directoryName, String dbmsType, String dbAliasName) {
		RegistryConnectionProfile profile = new RegistryConnectionProfile(directoryName + "." + dbAliasName); //$NON-NLS-1$
		profile.setDirectoryName(directoryName);
		profile.setDbAlias(dbAliasName);
		// An unknown DBMS type gives a null vendor profile, and every later driver step then does
		// nothing.
		profile.setVendorName(VendorProfile.getVendorProfile(dbmsType));
		return profile;
	}

	/**
	 * Finds the driver template of the profile's vendor (the one of its version if there is one,
	 * else the vendor's first) and a driver definition made from it.
	 */
	public static void initializeDriverInformation(RegistryConnectionProfile profile) {
		VendorProfile vendorProfile = profile.getVendorProfile();
		if (vendorProfile == null) {
			return;
		}
		TemplateDescriptor found = null;
		TemplateDescriptor[] templates = TemplateDescriptor.getDriverTemplateDescriptors();
		if (templates != null) {
			// Vendor names are compared ignoring case, versions exactly. An exact version match
			// ends the search; otherwise the first vendor template in descriptor order is kept.
			// For templates [V/9, V/10], version "10" picks the second, and a null version picks
			// the first.
			for (TemplateDescriptor template : templates) {
				// A template without a vendor property gives null, which equalsIgnoreCase treats
				// as no match.
				if (!vendorProfile.getVendorName().equalsIgnoreCase(template.getPropertyValueFromId(VENDOR))) {
					continue;
				}
				if (profile.getVendorVersion() != null && profile.getVendorVersion().equals(template.getPropertyValueFromId(VERSION))) {
					found = template;
					break;
				}
				if (found == null) {
					found = template;
				}
			}
		}
		if (found == null) {
			return;
		}
		profile.setDriverTemplateID(found.getId());
		// A version that matched no template is left as it was, even though the first template was
		// chosen.
		if (profile.getVendorVersion() == null) {
			profile.setVendorVersion(found.getPropertyValueFromId(VERSION));
		}
		DriverInstance[] instances = DriverManager.getInstance().getDriverInstancesByTemplate(found.getId());
		// The first instance of the template is taken. With none, the definition ID stays null and
		// the URL comes from the template.
		if (instances != null && instances.length > 0) {
			profile.setDriverDefinitionID(instances[0].getId());
		}
	}

	/**
	 * Sets the profile's JDBC URL: the one of its driver definition, else of its driver template.
	 */
	public static void initializeJdbcURL(RegistryConnectionProfile profile) {
		String url = null;
		if (profile.getDriverDefinitionID() != null) {
			DriverInstance instance = DriverManager.getInstance().getDriverInstanceByID(profile.getDriverDefinitionID());
			if (instance != null) {
				url = instance.getNamedPropertyByID(URL);
			}
		}
		if (url == null && profile.getDriverTemplateID() != null) {
			TemplateDescriptor template = TemplateDescriptor.getDriverTemplateDescriptor(profile.getDriverTemplateID());
			if (template != null) {
				url = template.getPropertyValueFromId(URL);
			}
		}
		// Null when neither source has a URL; an earlier URL is then cleared.
		profile.setJdbcURL(url);
	}

	/**
	 * Fills the profile's connection properties from the profile and its registry entries.
	 */
	public static void initializeBaseProperties(RegistryConnectionProfile profile) {
		Properties properties = profile.getConnProperties();
		// Registry entries go in first, so the connectivity keys below overwrite entries of the
		// same name. Properties is a Hashtable, so a null key or value in the entries throws here.
		properties.putAll(profile.getRegistryProperties());
		put(properties, VENDOR, profile.getVendorProfile() != null ? profile.getVendorProfile().getVendorName() : null);
		put(properties, VERSION, profile.getVendorVersion());
		put(properties, USERNAME, profile.getUserID());
		put(properties, URL, profile.getJdbcURL());
		put(properties, DATABASE_NAME, profile.getDbAlias());
		put(properties, DRIVER_DEFINITION_ID, profile.getDriverDefinitionID());
		put(properties, CONNECTION_STRING, profile.getConnectionString());
		put(properties, CHARSET, profile.getCharacterSetType());
	}

	/**
	 * Null values are skipped because Properties rejects them, so an earlier value under that key
	 * stays.
	 */
	private static void put(Properties properties, String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}

	/**
	 * Tells whether connection profile properties name a vendor, a version, a driver definition
	 * and a JDBC URL.
	 */
	public static boolean isConnectionProfileComplete(Properties properties) {
		if (properties == null) {
			return false;
		}
		// The user name is not required. An empty string counts as missing, the same as an absent
		// key.
		for (String key : new String[] { VENDOR, VERSION, DRIVER_DEFINITION_ID, URL }) {
			String value = properties.getProperty(key);
			if (value == null || value.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Makes a transient generic JDBC connection profile from the registry profile; null if the
	 * profile cannot be made.
	 */
	public static IConnectionProfile createConnectionProfileFromRegProfile(RegistryConnectionProfile profile) {
		// Adds to the profile's own accumulated properties, so repeated calls reuse what was set
		// before.
		initializeBaseProperties(profile);
		try {
			return ProfileManager.getInstance().createTransientProfile(GENERIC_JDBC_PROFILE_ID, profile.getConnProperties());
		} catch (ConnectionProfileException e) {
			DatastorePlugin plugin = DatastorePlugin.getDefault();
			if (plugin != null) {
				plugin.log(DatastorePlugin.PLUGIN_ID, e.getMessage(), e);
			}
			// Failure is only logged, so callers must expect null.
			return null;
		}
	}

	/**
	 * Adds the registry profile's properties to the connection profile's base properties.
	 */
	public static void mergeRegProfileIntoConnectionProfile(RegistryConnectionProfile profile, IConnectionProfile connectionProfile) {
		initializeBaseProperties(profile);
		// A fresh set is built so that base values go in first and registry values replace them
		// key by key; nothing in the base is removed.
		Properties properties = new Properties();
		Properties base = connectionProfile.getBaseProperties();
		if (base != null) {
			properties.putAll(base);
		}
		properties.putAll(profile.getConnProperties());
		connectionProfile.setBaseProperties(properties);
	}

	/**
	 * Returns the driver instance of the template with the given definition name, or null when
	 * none is registered.
	 */
	public static DriverInstance getDriverInstance(String driverTemplateId, String driverDefinitionName) {
		DriverInstance[] instances = DriverManager.getInstance().getDriverInstancesByTemplate(driverTemplateId);
		if (instances != null) {
			for (DriverInstance instance : instances) {
				// The first instance whose name equals the given one exactly is returned.
				if (instance.getName().equals(driverDefinitionName)) {
					return instance;
				}
			}
		}
		return null;
	}

	/**
	 * Static helpers only.
	 */
	private RegistryConnectionProfileHelper() {
	}

}
