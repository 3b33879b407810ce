package com.ibm.nex.datastore.registry;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/**
 * Looks up the connectivity driver instances and profiles the registered data stores use.
 */
public class RegistryConnectionProfileHelper {

	/**
	 * Returns the driver instance of the template with the given definition name, or null when
	 * none is registered.
	 */
	public static DriverInstance getDriverInstance(String driverTemplateId, String driverDefinitionName) {
		DriverInstance[] instances = DriverManager.getInstance().getDriverInstancesByTemplate(driverTemplateId);
		if (instances != null) {
			for (DriverInstance instance : instances) {
				if (instance.getName().equals(driverDefinitionName)) {
					return instance;
				}
			}
		}
		return null;
	}

	private RegistryConnectionProfileHelper() {
	}

}
