package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import com.ibm.nex.datastore.registry.RegistryConnectionProfile;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * This is the Oracle implementation of
 * {@link com.ibm.nex.datatools.project.ui.dir.extensions.registry.AbstractConnectionProfileBuilder}.
 * </p>
 * 
 */
public class OracleConnectionProfileBuilder extends
		GenericConnectionProfileBuilder {

	/**
	 * Copyright information.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param regProfiles
	 *            RegistryConnectionProfile list.
	 */
	public OracleConnectionProfileBuilder(
			List<RegistryConnectionProfile> regProfiles) {

		super(regProfiles);
	}

	@Override
	protected void initializeProperties(Map<String, String> propertyMap,
			RegistryConnectionProfile registryConnectionProfile) {

		// Oracle catalog type: read the ALL_* views
		propertyMap.put("org.eclipse.datatools.enablement.oracle.catalogType", "ALL"); //$NON-NLS-1$ //$NON-NLS-2$
		
		super.initializeProperties(propertyMap,registryConnectionProfile);
	}

}
