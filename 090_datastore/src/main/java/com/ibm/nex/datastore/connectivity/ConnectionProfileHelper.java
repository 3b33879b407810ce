/*
 * Creates Data Tools Platform connection profiles from a named driver definition and a property
 * map, and removes driver definitions whose template is not in SUPPORTED_DRIVERS.
 * createConnectionProfile finds the driver instance with getDriverInstance and fills that
 * instance's base properties. It expands the Plugin_State_Location placeholder in each value
 * through substituteLocationDirectory, then passes the result to getProfileInstance, which creates
 * the profile under the first free name. updateDriverList runs separately against the shared
 * DriverManager. All methods are static and keep no state apart from the constants.
 */
package com.ibm.nex.datastore.connectivity;

import com.ibm.nex.datastore.ui.DatastoreUIActivator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.DriverValidator;
import org.eclipse.datatools.connectivity.internal.ConnectivityPlugin;
import org.osgi.framework.Bundle;

public class ConnectionProfileHelper {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Placeholder that substituteLocationDirectory replaces with a state directory path; the match
	 * is case-sensitive and only the first occurrence in a value is replaced.
	 */
	private static final String PLUGIN_STATE_LOCATION = "Plugin_State_Location";
	
	/**
	 * Driver template IDs that updateDriverList keeps; it removes any driver instance whose
	 * defnType property is not in this list. Order here does not matter because the method sorts a
	 * copy before searching it.
	 */
	public static final String [] SUPPORTED_DRIVERS = {
		"org.eclipse.datatools.enablement.oracle.9.driverTemplate",
		"org.eclipse.datatools.enablement.oracle.8.driverTemplate",
		"org.eclipse.datatools.enablement.oracle.10.driverTemplate"	,
		"org.eclipse.datatools.enablement.oracle.11.driverTemplate" ,
		
		"com.ibm.datatools.sqlserver.7.other.driverTemplate",
		"org.eclipse.datatools.enablement.msft.sqlserver.2000.driverTemplate",
		"com.ibm.datatools.sqlserver.2000.integratedAuthentication.driverTemplate",
		"org.eclipse.datatools.enablement.msft.sqlserver.2000.other.driverTemplate",
		"com.ibm.datatools.sqlserver.2000.driverTemplate",
		"org.eclipse.datatools.enablement.msft.sqlserver.2005.other.driverTemplate",
		"com.ibm.datatools.sqlserver.2005.driverTemplate",
		"org.eclipse.datatools.enablement.msft.sqlserver.2005.driverTemplate",
		
		"com.ibm.datatools.sybase.12_0.other.driverTemplate",
		"com.ibm.datatools.sybase.12_0.driverTemplate",
		"com.ibm.datatools.sybase.12_x.driverTemplate",
		"com.ibm.datatools.sybase.12_x.other.driverTemplate",
		"com.ibm.datatools.sybase.12_5.driverTemplate",
		"com.ibm.datatools.sybase.12_5.other.driverTemplate",		
		"com.ibm.datatools.sybase.15_0.driverTemplate",
		"com.ibm.datatools.sybase.15_0.other.driverTemplate",

		"org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate",
		"com.ibm.datatools.informix.11_0.driverTemplate",
		"com.ibm.datatools.informix.11_5.driverTemplate",

		"com.ibm.datatools.teradata.other.driverTemplate",
		"com.ibm.datatools.teradata.driverTemplate",

		"com.ibm.datatools.db2.zseries.jdbc4.driverTemplate",
		"com.ibm.datatools.db2.luw.jdbc4.driverTemplate",
		"com.ibm.datatools.db2.iseries.jdbc4.driverTemplate",

		"com.ibm.datatools.cloudscape.derby.jdbc4.db2UniversalDriver",
		"org.eclipse.datatools.connectivity.db.derby.genericDriverTemplate",
		
		"com.ibm.datatools.cloudscape.derby101.jdbc4.db2UniversalDriver",
		"org.eclipse.datatools.connectivity.db.derby101.clientDriver",
		"org.eclipse.datatools.connectivity.db.derby102.genericDriverTemplate",
		"org.eclipse.datatools.connectivity.db.derby102.clientDriver",

		"org.eclipse.datatools.connectivity.db.derby101.genericDriverTemplate"
	};
	
	public static void createConnectionProfile(String connectionProfileName, String connectionProfileID, String driverDefinitionName, String driverTemplateID, Map<String, String> propertyMap, 
			String pluginStateLocation) throws CoreException {
		
		DriverInstance driverInstance = getDriverInstance(driverDefinitionName, driverTemplateID);
		
		// A missing definition is reported as a CoreException with an ERROR status rather than as
		// a null, so profile creation is never reached without a driver.
		if (driverInstance == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datastore.ui", "Unable to locate driver instance for: " + driverDefinitionName));
		}
		
		Properties connectionProfileProperties = driverInstance.getPropertySet().getBaseProperties();
		
        // Links the profile to its driver definition by ID; map entries are set afterwards, so a
        // map key with this same name would replace it.
        connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverInstance.getId());

        for(Entry<String, String> property : propertyMap.entrySet()) {
        	String propertyID = property.getKey();
        	String propertyValue = property.getValue();
        	
        	// Each value has its placeholder expanded before it is stored, e.g.
        	// "Plugin_State_Location/db" with location "/ws/state" becomes "/ws/state/db"; values
        	// must not be null because indexOf is called on them.
        	propertyValue = substituteLocationDirectory(propertyValue, pluginStateLocation); 
        	
        	connectionProfileProperties.setProperty(propertyID, propertyValue);
        }
        
        // The profile name may change to avoid a clash, and creation errors are only logged, so
        // this method can return normally even when no profile was created.
        getProfileInstance(connectionProfileName, connectionProfileID, connectionProfileProperties);
	}

	public static String substituteLocationDirectory(String propertyValue, String pluginStateLocation) {

		String stateLocation = pluginStateLocation;
		
		// A null location falls back to the state directory of the com.ibm.nex.datastore.ui
		// bundle; this lookup runs before the value is checked for the placeholder.
		if (stateLocation == null) {
			Bundle bundle = Platform.getBundle("com.ibm.nex.datastore.ui");
			stateLocation = Platform.getStateLocation(bundle).toOSString();
		}
				
		int index = propertyValue.indexOf(PLUGIN_STATE_LOCATION);
		
		if (index == -1) {
			return propertyValue;
		}
    	
		// Splices the location in place of the placeholder and keeps the text on both sides.
		return propertyValue.substring(0, index) + stateLocation + propertyValue.substring(index + PLUGIN_STATE_LOCATION.length());
	}

	public static DriverInstance getDriverInstance(String instanceName, String driverTemplateID)
	{
		// Only instances built from the given template are searched, so a name match under another
		// template is not found.
		DriverInstance[] dilist = DriverManager.getInstance().getDriverInstancesByTemplate(driverTemplateID);

		if ((dilist != null) && (dilist.length > 0))
		{
			for (int i = 0; i < dilist.length; i++)
			{
				DriverInstance driverInstance = dilist[i];
				if (driverInstance != null)
				{					
					DriverValidator validator = new DriverValidator(driverInstance);
					// Validity only decides whether an INFO message is logged; a matching instance
					// is returned whether it is valid or not, and the first match in array order
					// wins.
					boolean isValid = validator.isValid(false);
					if (isValid == false && driverInstance.getName().equals(instanceName))
					{
						DatastoreUIActivator.getDefault().getLog().log(new Status(Status.INFO, "com.ibm.nex.datastore.ui", "Driver definition jas invalid jars. An attempt will be made to fix this."));
						return driverInstance;
					}
					
					
					if (driverInstance.getName().equals(instanceName))
					{
						return driverInstance;
					}
				}
			}
		}
		
		// Reached when the template has no instances or none of them has the requested name.
		return null;
	}
	
	public static void getProfileInstance(String profileName, String profileID, Properties connProperties) {
		
		String profName = profileName;
		
		IConnectionProfile connProfile = null;
		
		// Loops until the name is usable. A free name gets a new profile, and a name already held
		// by a profile of the same provider is left alone. A name held by another provider gets an
		// underscore appended, so "Sales" becomes "Sales_", then "Sales__".
		do {
			connProfile = ProfileManager.getInstance().getProfileByName(profName);

		  if (connProfile == null)
		  {
		    
		    try
		    {
		      
		      ProfileManager.getInstance().createProfile(profName, 
		                                                 "", 
		                                                 profileID, 
		                                                 connProperties, 
		                                                 "", false);
		      
		    }
		    catch (ConnectionProfileException cpEx)
		    {
		      // Failures are logged to the connectivity plugin and not rethrown.
		      ConnectivityPlugin.getDefault().log(cpEx);
		    }
		    return;
		  }
		  else if (connProfile.getProviderId().equals(profileID))
		    {
		      // An existing profile of the same provider is kept unchanged, and connProperties are
		      // not applied to it.
		      break;
		    }
		  
		    // The name is taken by a profile of another provider, so try another name.
		    profName = profName + "_";
		                                              
		} while (true);
	}
	
	/**
     * Removes every driver instance whose definition type is not in the list of supported drivers.
     */
    public static void updateDriverList()
    {
        //  Build a list of valid driver names.
        ArrayList<String> driverList = new ArrayList<String>();
        for (String driverName: SUPPORTED_DRIVERS)
        {
            driverList.add(driverName);
        }
        
        //  Sort the list for binary searches.
        Collections.sort(driverList);
        
        DriverInstance[] drivers = DriverManager.getInstance().getAllDriverInstances();
        if (drivers != null)
        {
            for (DriverInstance driver : drivers)
            { 
                String defnTypeProperty = driver.getProperty("org.eclipse.datatools.connectivity.drivers.defnType");
                // Instances that have no defnType property are never removed.
                if (defnTypeProperty != null)
                {
                    //  Check to see if the driver definition type is in a list of supported drivers
                    //  If it is not, remove the instance.
                    int index = Collections.binarySearch(driverList, defnTypeProperty);
                    if (index < 0)
                    {
                        // Removal is by instance ID. The loop walks the array fetched before any
                        // removal, so removing entries does not disturb the iteration.
                        DriverManager.getInstance().removeDriverInstance(driver.getId());
                    }
                }                
            }
        }
    }

}
