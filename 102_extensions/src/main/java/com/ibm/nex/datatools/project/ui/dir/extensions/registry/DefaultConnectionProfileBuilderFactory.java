/*
 * Builds a single directory connection profile from a registry entry as soon as the factory is
 * constructed, then hands the list holding it to a builder chosen by vendor. The profile takes the
 * user, directory name, vendor, version, connection string and profile name from the entry. It
 * also gets a fixed UNICODE character set and a registry property map holding the connect string
 * and schema name. The list is shared with each builder, which empties it after creating the
 * profiles.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import com.ibm.nex.datastore.registry.RegistryConnectionProfile;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.registry.RegistryEntryInfo;
import com.ibm.nex.datastore.registry.VendorProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This is the default factory for {@link com.ibm.nex.datatools.project.ui.dir.extensions.registry.ConnectionProfileBuilder}s.
 * </p>
 *
 */
public class DefaultConnectionProfileBuilderFactory {

    /**
     * Copyright information.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    private RegistryEntryInfo registryEntryInfo;
    /**
     * Holds the single profile added by the constructor. The same list object is passed to every
     * builder returned by getConnectionProfileBuilder.
     */
    private List<RegistryConnectionProfile> registryConnectionProfiles=new ArrayList<RegistryConnectionProfile>();

    /**
     * Constructor.
     *
     * @param registryEntryInfo
     *            The RegistryEntryInfo to be handled.
     */
    public DefaultConnectionProfileBuilderFactory(RegistryEntryInfo registryEntryInfo) {
        this.registryEntryInfo = registryEntryInfo;
        initializeDirectoryConnection(registryEntryInfo);
    }

    private void initializeDirectoryConnection(RegistryEntryInfo registryEntryInfo) {
        RegistryConnectionProfile regProfile=createDirectoryConnectionProfile(registryEntryInfo);
        registryConnectionProfiles.add(regProfile);
    }

    /**
     * Create a directory connection profile from a registry entry info.
     *
     * @param registry
     *            registry entry info
     * @return A RegistryConnectionProfile.
     */
    private RegistryConnectionProfile createDirectoryConnectionProfile(RegistryEntryInfo registry) {
        // A null entry throws from here, so the constructor itself throws.
        if(registry == null) {
            throw new IllegalArgumentException("'registryEntryInfo' can not be null."); //$NON-NLS-1$
        }
        RegistryConnectionProfile regProfile = new RegistryConnectionProfile();

        regProfile.setDirectory(true);
        regProfile.setUserID(registry.getUserId());
        regProfile.setDirectoryName(registry.getOptimDirectoryName());
        regProfile.setCharacterSetType("UNICODE");//$NON-NLS-1$
        // Vendor and version are derived from the entry's database type, and the version also
        // depends on the entry's vendor version.
        regProfile.setVendorName(VendorProfile.getVendorProfile(registry.getDatabaseType()));
        regProfile.setVendorVersion(VendorProfile.getVendorVersion(registry.getDatabaseType(), registry.getVendorVersion()));
        regProfile.setConnectionString(registry.getConnectionString());
        regProfile.setProfileName(registry.getProfileName());

        Map<String, String> registryProperties = new HashMap<String, String>();
        registryProperties.put("ConnectString", registry.getConnectionString());//$NON-NLS-1$
        registryProperties.put("SP qualifier", registry.getSchemaName());//$NON-NLS-1$
        regProfile.setRegistryProperties(registryProperties);

        // These helpers run last, once vendor, version, connection string and registry properties
        // are already set on the profile.
        RegistryConnectionProfileHelper.initializeDriverInformation(regProfile);
        RegistryConnectionProfileHelper.initializeJdbcURL(regProfile);
        return regProfile;
    }

    public ConnectionProfileBuilder getConnectionProfileBuilder() {
        if(registryEntryInfo!=null) {
            // The vendor is matched to the Oracle vendor name ignoring case, and any other vendor
            // gets the generic builder. Each call creates a new builder over the same list, so
            // once one builder has run createConnectionProfile, later builders find the list
            // empty.
            if(registryEntryInfo.getVendor().equalsIgnoreCase(VendorProfile.ORACLE.getVendorName())) {
                return new OracleConnectionProfileBuilder(registryConnectionProfiles);
            }
            return new GenericConnectionProfileBuilder(registryConnectionProfiles);
        }

        return null;
    }

}
