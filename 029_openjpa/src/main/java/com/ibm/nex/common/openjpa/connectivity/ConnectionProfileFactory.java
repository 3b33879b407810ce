package com.ibm.nex.common.openjpa.connectivity;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/**
 * Creates JDBC connection profiles in the profile manager, each with a driver definition of its
 * own made from a driver template and the profile's jar list.
 */
public class ConnectionProfileFactory {

	private static final String PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$

	private static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$

	/**
	 * Creates the profile of the name.
	 *
	 * @param name the name of the profile and of its driver definition
	 * @param driverCategoryId the category of the driver template
	 * @param driverVersionCategoryId the version category of the driver template, within the category
	 * @param driverTemplateId the driver template the driver definition is made from
	 * @param properties the profile properties: URL, user, password, database name and the
	 *            <code>jarList</code> of the driver
	 */
	public IConnectionProfile createConnection(String name, String driverCategoryId, String driverVersionCategoryId,
			String driverTemplateId, Properties properties) throws ConnectionProfileException {
		DriverInstance driverInstance = DriverManager.getInstance().createNewDriverInstance(driverTemplateId, name,
				properties.getProperty("jarList")); //$NON-NLS-1$
		if (driverInstance == null) {
			throw new ConnectionProfileException("No driver template " + driverTemplateId + " in category "
					+ driverCategoryId + "/" + driverVersionCategoryId);
		}
		Properties profileProperties = new Properties();
		profileProperties.putAll(properties);
		profileProperties.setProperty(DRIVER_DEFINITION_ID, driverInstance.getId());
		ProfileManager.getInstance().createProfile(name, "", PROVIDER_ID, profileProperties); //$NON-NLS-1$
		return ProfileManager.getInstance().getProfileByName(name);
	}
}
