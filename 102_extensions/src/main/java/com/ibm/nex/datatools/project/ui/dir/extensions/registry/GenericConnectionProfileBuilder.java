package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import com.ibm.nex.datastore.registry.RegistryConnectionProfile;

import java.util.List;

/**
 * <p>
 * This is the default implementation of
 * {@link com.ibm.nex.datatools.project.ui.dir.extensions.registry.AbstractConnectionProfileBuilder}.
 * </p>
 *
 */
public class GenericConnectionProfileBuilder extends
        AbstractConnectionProfileBuilder {

    /**
     * Copyright information.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Constructor
     * @param regProfiles RegistryConnectionProfile list.
     */
    public GenericConnectionProfileBuilder(List<RegistryConnectionProfile> regProfiles) {
        // Adds no vendor properties; getProperties stays null, so only the registry's connection
        // properties are used.
        super(regProfiles);
    }

}
