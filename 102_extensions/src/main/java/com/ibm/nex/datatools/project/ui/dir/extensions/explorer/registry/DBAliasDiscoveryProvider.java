/*
 * Declares how DB Aliases of a named directory are discovered and configured: doDiscover receives
 * a list of DBAliasInfo for the directory, while the two configure methods pair registry
 * connection profiles with an IConnectionProfile.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry;

import com.ibm.nex.datastore.registry.DBAliasInfo;
import com.ibm.nex.datastore.registry.RegistryConnectionProfile;

import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface DBAliasDiscoveryProvider {

	public void doDiscover(String directoryName, List<DBAliasInfo> dbAliases);
	
	void doConfigure(String directoryName,
                     Map<String, RegistryConnectionProfile> registryConnectionProfiles,
                     IConnectionProfile dbAliasConnectionProfile);
	
	void configureDBAliasConnectionProfile(RegistryConnectionProfile registryConnectionProfile,
                                           IConnectionProfile connectionProfile);
}
