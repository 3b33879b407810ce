package com.ibm.nex.datastore.connectivity;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.connectivity.helpers.DatabaseConnectionProfileHelper;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EMap;

/**
 * Connection profiles of data store policy bindings. The completeness rule of a profile's URL,
 * database name and vendor is the one of {@link DatabaseConnectionProfileHelper}.
 */
public class DataStoreConnectionProfileHelper extends DatabaseConnectionProfileHelper {

	/**
	 * These are Eclipse data tools connectivity property keys; the profile reads the driver jars
	 * and password under them.
	 */
	private static final String DRIVER_JARS = "org.eclipse.datatools.connectivity.db.driverJars";
	private static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password";

	/**
	 * Makes a transient JDBC connection profile, named after the binding, from the properties of
	 * the data store policy of the binding: its property map, its URL, user and (decrypted)
	 * password. A "Plugin_State_Location" token in the driver jar list is replaced by the given
	 * location (the connectivity plug-in's state location when null).
	 */
	public static IConnectionProfile getConnectionProfile(PolicyBinding policyBinding, String pluginStateLocation) throws CoreException {
		// A binding without a policy has no settings to build a profile from, so it is rejected
		// rather than given an empty profile.
		if (policyBinding == null || policyBinding.getPolicy() == null) {
			throw new IllegalArgumentException("The argument 'policyBinding' has no policy");
		}
		Policy policy = policyBinding.getPolicy();
		Properties properties = new Properties();
		EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy,
				"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if (propertyMap != null) {
			// Properties refuses a null key or value, so such map entries are skipped.
			for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					properties.setProperty(entry.getKey(), entry.getValue());
				}
			}
		}
		// These are set after the policy map, so the policy's URL, user and password override the
		// same keys in the map. A null one leaves the map's value in place.
		setProperty(properties, RegistryConnectionProfileHelper.URL, DatastorePolicyBindingFactory.getURL(policy));
		setProperty(properties, RegistryConnectionProfileHelper.USERNAME, DatastorePolicyBindingFactory.getUser(policy));
		setProperty(properties, PASSWORD, DatastorePolicyBindingFactory.getDecryptedPassword(policy));
		// "jarList" wins over the driver jar key when both are set. Both keys are written back
		// below with the same list.
		String jarList = properties.getProperty("jarList", properties.getProperty(DRIVER_JARS));
		if (jarList != null && jarList.contains("Plugin_State_Location")) {
			jarList = substituteLocationDirectory(jarList, pluginStateLocation);
		}
		setProperty(properties, "jarList", jarList);
		setProperty(properties, DRIVER_JARS, jarList);
		return createTransintProfileInstance(true, policyBinding.getName(), RegistryConnectionProfileHelper.GENERIC_JDBC_PROFILE_ID,
				properties);
	}

	/**
	 * Properties throws on a null value, so a null leaves the key as it was.
	 */
	private static void setProperty(Properties properties, String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}
}
