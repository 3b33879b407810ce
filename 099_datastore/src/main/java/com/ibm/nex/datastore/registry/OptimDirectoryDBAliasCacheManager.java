package com.ibm.nex.datastore.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry connection profiles of the DB aliases of each directory, by directory and alias name.
 */
public class OptimDirectoryDBAliasCacheManager {

	/**
	 * The outer map is read and changed only inside the synchronized method below, and the inner
	 * maps made here are never returned, so all access goes through that lock.
	 */
	private static Map<String, Map<String, RegistryConnectionProfile>> profiles = new HashMap<String, Map<String, RegistryConnectionProfile>>();

	private OptimDirectoryDBAliasCacheManager() {
	}

	/**
	 * Keeps a profile under its directory and DB alias; a later profile replaces an earlier one.
	 */
	public static synchronized void addRegistryConnectionProfile(String directoryName, RegistryConnectionProfile profile) {
		if (directoryName == null) {
			throw new IllegalArgumentException("The argument 'directoryName' is null");
		}
		if (profile == null) {
			throw new IllegalArgumentException("The argument 'profile' is null");
		}
		Map<String, RegistryConnectionProfile> directoryProfiles = profiles.get(directoryName);
		if (directoryProfiles == null) {
			directoryProfiles = new HashMap<String, RegistryConnectionProfile>();
			profiles.put(directoryName, directoryProfiles);
		}
		// The key is the alias the profile holds at this moment, so changing it later leaves the
		// profile under the old key. A null alias is a valid HashMap key.
		directoryProfiles.put(profile.getDbAlias(), profile);
	}
}
