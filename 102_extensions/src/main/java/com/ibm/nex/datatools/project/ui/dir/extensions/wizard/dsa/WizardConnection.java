package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.directory.json.JDBCProperties;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.NativeConnectionInformation;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.datastore.ui.properties.AdditionalPropertiesProperty;
import com.ibm.nex.datastore.ui.properties.CharacterSetTypeProperty;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.datastore.ui.properties.JarFileListProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datastore.connectivity.DataStoreConnectionProfileHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.common.CharacterSetType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;

/**
 * Place where all vendor/version related information is centralized.
 * All method is static.
 */
public class WizardConnection {

	public static final String COPYRIGHT = "© Copyright Example Corp. 2012 © Copyright Sample® Software, Inc. 2017"; //$NON-NLS-1$

	// DBMSVERSION values for TERADATA and NETEZZA, which differ from the template version.
	// "V" is to differentiate it from the template version.
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V2R62 = "V2R6.2"; //$NON-NLS-1$
	/**
	 * These Teradata and Netezza command-line version names are the values that
	 * adjustDBMSVersionString substitutes.
	 */
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V12 = "V12"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V13 = "V13"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V14 = "V14"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V1410 = "V14.10"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_TERADATA_V1610 = "V16.10"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_NETEZA_603 = "V6.0.3"; //$NON-NLS-1$
	private static final String PR0CNFG_DBMSVERSION_NETEZA_700 = "V7.1.X"; //$NON-NLS-1$

	/**
	 * This is the password length limit for every vendor except Informix and SQL Server.
	 */
	private static final int maxPasswordLength = 64; // Default password max length
	
	/**
	 * All possible version selection for DB2LUW
	 */
	private static VersionEntry Version_DB2UDB[] = {
			new VersionEntry("9.1",
					Messages.Version_DB2UDB_9_1, "9.1"),     //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
			new VersionEntry("9.5",
					Messages.Version_DB2UDB_9_5, "9.5"),     //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
			new VersionEntry("9.7",
					Messages.Version_DB2UDB_9_7_Only, "9.7"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			new VersionEntry("10.1",
			    	Messages.Version_DB2UDB_10_1_Toleration, "9.7"), //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$
			new VersionEntry("10.5",
			    	Messages.Version_DB2UDB_10_5_Toleration, "9.7"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
           	new VersionEntry("11.1",
					Messages.Version_DB2UDB_11_1, "11.1"), //$NON-NLS-1$  //$NON-NLS-2$   //$NON-NLS-3$
			new VersionEntry("11.5",
					Messages.Version_DB2UDB_11_5, "11.5")  //$NON-NLS-1$  //$NON-NLS-2$   //$NON-NLS-3$
			};

	/**
	 * All possible version selection for DB2ZOS
	 */
	private static VersionEntry Version_DB2ZOS[] = {
			new VersionEntry("8.1",
					Messages.Version_DB2ZOS_8_1_Conv, "8.1"),
			new VersionEntry("9.1",
					Messages.Version_DB2ZOS_9_1_Conv, "9.1"),
			new VersionEntry("10.1",
					Messages.Version_DB2ZOS_11_1_Toleration, "10.1")
			};

	/**
	 * All possible version selection for INFORMIX
	 */
	private static VersionEntry Version_Informix[] = {
		   	new VersionEntry("11.1",
		   			Messages.Version_Informix_11_1_Toleration, "9.2"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		   	new VersionEntry("11.5",
		   			Messages.Version_Informix_11_5_Toleration, "9.2"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		   	new VersionEntry("11.7",
		   			Messages.Version_Informix_11_7_Toleration, "9.2"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			new VersionEntry("12.1",
					Messages.Version_Informix_12_1_Toleration, "9.2") //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			};
	
	/**
	 * All possible version selection for MSSQL
	 */
	private static VersionEntry Version_MSSQL[] = {
			new VersionEntry("2000",
					Messages.Version_MSSQL_8_0, "2000"),                           //$NON-NLS-1$  //$NON-NLS-2$
			new VersionEntry("2005",
					Messages.Version_MSSQL_2005, "2005"),                          //$NON-NLS-1$  //$NON-NLS-2$
			new VersionEntry("2008",
					Messages.Version_MSSQL_2008, "2008"),                          //$NON-NLS-1$  //$NON-NLS-2$
			new VersionEntry("2012",
					Messages.Version_MSSQL_2008_Toleration, "2008"),               //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			new VersionEntry("2014",
					Messages.Version_MSSQL_2008_2014Toleration, "2008"),           //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		   	new VersionEntry("2016",
			    	Messages.Version_MSSQL_2016, "2016"),           //$NON-NLS-1$  //$NON-NLS-2$
		   	new VersionEntry("2017",
				    Messages.Version_MSSQL_2017, "2017"),           //$NON-NLS-1$  //$NON-NLS-2$
		   	new VersionEntry("2019",
					Messages.Version_MSSQL_2019, "2017"),           //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("2022",
					Messages.Version_MSSQL_2022, "2017"),           //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("Azure",
					Messages.Version_MSSQL_Azure, "2017") //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			};

	/**
	 * All possible version selection for ORACLE
	 */
	private static VersionEntry Version_Oracle[] = {
		    new VersionEntry("8.1",
		    		Messages.Version_Oracle_8i, "8.1"),                              //$NON-NLS-1$    //$NON-NLS-2$
		    new VersionEntry("9.2",
		    		Messages.Version_Oracle_9_2, "9.2"),                              //$NON-NLS-1$    //$NON-NLS-2$
		    new VersionEntry("10.1",
		    		Messages.Version_Oracle_10g_Release1, "10.1"),                    //$NON-NLS-1$    //$NON-NLS-2$
		    new VersionEntry("10.2",
		    		Messages.Version_Oracle_10g_Release2, "10.2"),                    //$NON-NLS-1$    //$NON-NLS-2$
		    new VersionEntry("11.1.0.7",
		    		MessageFormat.format(Messages.Version_Oracle_11g_Release1,  new String [] { "11.1.0.7" }), "11.1"),    //$NON-NLS-1$    //$NON-NLS-2$    //$NON-NLS-3$
		    new VersionEntry("11.2.0.2",
		    		MessageFormat.format(Messages.Version_Oracle_11g_Release2,  new String [] {"11.2.0.2" }), "11.2"),    	 //$NON-NLS-1$    //$NON-NLS-2$   //$NON-NLS-3$
		    new VersionEntry("12.1.0.1",
		    		MessageFormat.format(Messages.Version_Oracle_12c_Release1,  new String [] {"12.1.0.1"}), "12c"),    //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("12.2.0.1",
		    		MessageFormat.format(Messages.Version_Oracle_12c_Release2,  new String [] {"12.2.0.1"}), "12c"),    //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("18c",
		    		Messages.Version_Oracle_18c, "18c"),    //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("19c",
		    		Messages.Version_Oracle_19c, "19c"),    //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("21c",
		    		Messages.Version_Oracle_21c, "21c") //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
                   };

	/**
	 * All possible version selection for SYBASE
	 */
	private static VersionEntry Version_Sybase[] = {
		    new VersionEntry("15",
		    		Messages.Version_Sybase_15_0, "15"),                          //$NON-NLS-1$    //$NON-NLS-2$
		    new VersionEntry("15.5",
		    		Messages.Version_Sybase_15_5_Toleration, "15") //$NON-NLS-1$    //$NON-NLS-2$    //$NON-NLS-3$
                   };

	/**
	 * All possible version selection for TERADATA.
	 */
	private static VersionEntry Version_Teradata[] = {
		    new VersionEntry("12",
		    		Messages.Version_Teradata_V12, "12", PR0CNFG_DBMSVERSION_TERADATA_V12), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		    new VersionEntry("13",
		    		Messages.Version_Teradata_V13_Toleration, "13", PR0CNFG_DBMSVERSION_TERADATA_V13), //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		    new VersionEntry("14",
		    		Messages.Version_Teradata_V14_Toleration, "14", PR0CNFG_DBMSVERSION_TERADATA_V14), //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		    new VersionEntry("15",
		    		Messages.Version_Teradata_V15_Toleration, "14.10", PR0CNFG_DBMSVERSION_TERADATA_V1410), //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		    new VersionEntry("16",
		    		Messages.Version_Teradata_V16_Toleration, "16.10", PR0CNFG_DBMSVERSION_TERADATA_V1610) //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
                   };

	/**
	 * All possible version selection for NETEZZA.
	 */
	private static VersionEntry Version_Netezza[] = {
		    new VersionEntry("6.0.3",
		    		Messages.Version_Netezza_V6_0_3, "6.0.3", PR0CNFG_DBMSVERSION_NETEZA_603), //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("7.0.0", //$NON-NLS-1$
		    		Messages.Version_Netezza_V7_Toleration, "7.0.0", PR0CNFG_DBMSVERSION_NETEZA_700) //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$
                   };

	/**
	 * All possible version selection for HIVE.
	 */
	private static VersionEntry Version_Hive[] = {
		    new VersionEntry("2.1", Messages.Version_Hive, "2.1"), //$NON-NLS-1$  //$NON-NLS-2$
                   };

	/**
	 * All possible version selection for POSTGRES.
	 */
	private static VersionEntry Version_Postgres[] = {
		    new VersionEntry("9.0.0", Messages.Version_Postgres_V9, "9.x"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("10.x", Messages.Version_Postgres_V10, "10.x"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("11.x", Messages.Version_Postgres_V11, "11.x"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("12.x", Messages.Version_Postgres_V12, "12.x"), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    new VersionEntry("13.x", Messages.Version_Postgres_V13, "13.x") //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                   };
	
	/**
	 * All possible vendors
	 */
	private static VendorEntry supportedVendorProfileList[] = {
			/*  VendorEntry(VendorProfile *vp*, int *id*, String *vendorDisplayName*, VersionEntry versions[]) */
			new VendorEntry(VendorProfile.DB2UDB, 
    				17,
    				Messages.WizardConnection_VendorDB2LUW, Version_DB2UDB
			),
			new VendorEntry(VendorProfile.DB2ZOS, 
    				18,
    				Messages.WizardConnection_VendorDB2z, Version_DB2ZOS
			),
			new VendorEntry(VendorProfile.ORACLE,
    				19,
    				Messages.WizardConnection_VendorOracle, Version_Oracle
			),
			new VendorEntry(VendorProfile.SYBASE,
    				20,
    				Messages.WizardConnection_VendorSybase, Version_Sybase
			),
			new VendorEntry(VendorProfile.SQL_SERVER,
    				21,
    				Messages.WizardConnection_VendorSQLServer, Version_MSSQL
			),
			new VendorEntry(VendorProfile.INFORMIX,
    				22,
    				Messages.WizardConnection_VendorInformix, Version_Informix
			),
			new VendorEntry(VendorProfile.TERADATA,
    				23,
    				Messages.WizardConnection_VendorTeradata, Version_Teradata
			),
			new VendorEntry(VendorProfile.NETEZZA,
    				24,
    				Messages.WizardConnection_VendorNetezza, Version_Netezza
			),
			new VendorEntry(VendorProfile.HIVE,
    				25,
    				Messages.WizardConnection_VendorHive, Version_Hive
			),
			new VendorEntry(VendorProfile.POSTGRES,
    				26,
    				Messages.WizardConnection_VendorPostgres, Version_Postgres
			)
	};

	/**
	 * Method for test case to get VendorEntry list of all supported vendor/version.
	 * It SHOULD return exactly same ones as actual vendor/version list in order to test the case.
	 */
	public static VendorEntry[] getSupportedVendorProfileListForTestCases(){
		// This returns the live internal array, not a copy. Any change a caller makes to it alters
		// the table for every later lookup.
		return supportedVendorProfileList;
	}
	
	/**
	 * Get vendor strings to be displayed at combo boxes.
	 * Returned List will contain the string to display; not actual value.
	 *   [0] "--- Select Vendor ---" placeholder entry
	 *   [1..] vendor display names
	 * Use WizardConnection.getVendorId(String *vendorProfileName*) to translate actual value to id value
	 */
	public static List<String> getVendorDisplayStrings(){
		// Index 0 holds the placeholder, so a combo index maps to supportedVendorProfileList[index
		// - 1].
		List<String> vendorDisplayStrings = new ArrayList<String>();

		vendorDisplayStrings.add(Messages.WizardConnection_PleaseSelectVendor);

		for(VendorEntry ventry : supportedVendorProfileList){
			vendorDisplayStrings.add(ventry.vendorDisplayName);
		}

		return vendorDisplayStrings;
	}

	/**
	 * Get version strings to be displayed at combo boxes.
	 * Returned List will contain the string to display; not actual value.
	 *   [0] "--- Select Version ---" placeholder entry
	 *   [1..] version display names of the given vendor
	 */
	public static List<String> getVersionDisplayStrings(String vendorProfileName){
		// Only the placeholder is returned for a vendor name that is not in the list.
		List<String> versionNames = new ArrayList<String>();

		versionNames.add(Messages.WizardConnection_PleaseSelectVersion);

		for(VendorEntry ventry : supportedVendorProfileList){
			// The profile name is compared exactly, including case. A null vendorProfileName
			// matches nothing.
			if(ventry.profile.getVendorName().equals(vendorProfileName)){
				for(VersionEntry versionEntry : ventry.versions){
					versionNames.add(versionEntry.versionName);
				}
			}
		}

		return versionNames;
	}

	/*
	 * DBMSVERSION - the DBMS version of the template "version" (a toleration version gives the
	 * version it tolerates), or the command-line name for Teradata and Netezza.
	 */
	public static String adjustDBMSVersionString(String vendorProfileName, String versionText){
		// The lookup matches on the template version name. The substitute is the command-line name
		// when the entry defines one, otherwise the DBMS version name. Text that matches no entry,
		// or a vendor that is not listed, is returned unchanged.
		for(VendorEntry ventry : supportedVendorProfileList){
			if (ventry.profile.getVendorName().equals(vendorProfileName)){
				for(VersionEntry versionEntry : ventry.versions){
					if (versionEntry.templateVersionName.equals(versionText)){
						versionText = (versionEntry.dbmsVersionNameForCommandLine != null)
								? versionEntry.dbmsVersionNameForCommandLine : versionEntry.dbmsVersionName;
						break;
					}
				}
				// Only the first vendor entry with this name is examined, whether or not a version
				// matched.
				break;
			}
		}

		return versionText;
	}

	/**
	  * Check the provided vendor name; any DSA w/ unknown vendor will be treated as LUW. 
	  */
	private static String getValidVendorProfileName(String vendorProfileName){
		boolean found = false;
		
		if (vendorProfileName == null) {
		    OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                "Provided vendor profile name is invalid. Default to DB2UDB. [" + vendorProfileName + "]")); //$NON-NLS-1$ //$NON-NLS-2$
			return VendorProfile.DB2UDB.getVendorName();
		}

		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.profile.getVendorName().equals(vendorProfileName)) {
				found = true;
				break;
			}
		}
		
		if (!found) {
		    if ("Sybase_ASE".equals(vendorProfileName)) { //$NON-NLS-1$
	            OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                    "Provided vendor profile name is invalid. " + VendorProfile.SYBASE.getVendorName() + " is used instead. [" + vendorProfileName + "]")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                return VendorProfile.SYBASE.getVendorName();
		    } else {
	            OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
	                    "Provided vendor profile name is invalid. Default to DB2UDB. [" + vendorProfileName + "]")); //$NON-NLS-1$ //$NON-NLS-2$
		        return VendorProfile.DB2UDB.getVendorName();
		    }
		}
		
		return vendorProfileName;
	}

	/*
	 * Vendor profile name -> vendor id (for example DB2 for LUW -> 17).
	 * If requested vendor Id is not found, -1 will be returned.
	 */
	public static short getVendorId(String vendorProfileName){
		for(VendorEntry ventry : supportedVendorProfileList){
			// The id is narrowed to short, which is safe for the 17 to 26 range used in the table.
			if(ventry.profile.getVendorName().equals(vendorProfileName))
				return (short) ventry.id;
		}

		return -1;
	}

	public static String getVendorDisplayString(String vendorProfileName){
		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.profile.getVendorName().equals(vendorProfileName))
				return ventry.vendorDisplayName;
		}
		
		// This returns null for an unknown vendor, and callers must check for it.
		return null;		
	}

	/*
	 * Vendor display name -> vendor profile name (for example the DB2 for LUW display text -> "DB2 UDB").
	 * If the display name is not found, null will be returned.
	 */
	public static String getVendorProfileName(String vendorDisplayName){
		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.vendorDisplayName.equals(vendorDisplayName))
				return ventry.profile.getVendorName();
		}
		return null;
	}

	/*
	 * Vendor profile name and template version name -> index of the version in the
	 * version display strings of the vendor, whose entry 0 is the placeholder.
	 * If the version is not found, -1 will be returned.
	 */
	public static int getVersionIndex(String vendorProfileName, String versionName){
		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.profile.getVendorName().equals(vendorProfileName)) {
				for(int i = 0; i < ventry.versions.length; i++){
					if(ventry.versions[i].templateVersionName.equals(versionName)){
						return i + 1;
					}
				}
			}
		}
		return -1;
	}

	/*
	 * Version display name and vendor profile name -> the version kept for the DSA,
	 * its template version name. If the display name is not found, null will be returned.
	 */
	public static String getDbmsVersion(String versionDisplayName, String vendorProfileName){
		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.profile.getVendorName().equals(vendorProfileName)) {
				for(VersionEntry versionEntry : ventry.versions){
					if(versionEntry.versionName.equals(versionDisplayName)){
						return versionEntry.templateVersionName;
					}
				}
			}
		}
		return null;
	}

	/*
	 * Vendor profile name and template version name -> version display name
	 */
	public static String getVersionDisplayString(String vendorProfileName, String versionName){
		for(VendorEntry ventry : supportedVendorProfileList){
			if(ventry.profile.getVendorName().equals(vendorProfileName)) {
				for(VersionEntry versionEntry : ventry.versions){
					// The match is on the template version name, not the display name. For
					// example, Oracle "19c" resolves to the Oracle 19c display text.
					if(versionEntry.templateVersionName.equals(versionName)){
						return versionEntry.versionName;
					}
				}
			}			
		}
		
		return null;		
	}
	
	// --- User Id max length: START ---
	
    public static int getUserIDMaxLength(String vendor) {
    	// An unknown vendor (-1) and Hive (25) both take the default of 30.
    	switch (getVendorId(vendor)) {
    	/*
    	 *             User Id
    	 * 
    	 *  DB2 z        8
    	 *  DB2 LUW     30
    	 *  Informix  128
    	 *  Netezza   128
    	 *  Oracle     30
    	 *  PostgreSQL 63 
    	 *  SQLServer 128
    	 *  Sybase     30
    	 *  Teradata  128
    	 */
        case 18: // DB2 z
        	return 8;
        case 22: // Informix
        case 24: // Netezza
    	case 21: // SQLServer
    	case 23: // Teradata
    		return 128;
    	case 26: // PostgreSQL
    		return 63;
    	case 17: // DB2 LUW
        case 19: // Oracle
        case 20: // Sybase
        default:
        	return 30;
        }
    }

	// --- User Id max length: END ---
    
	// ---  Password max length: START ---

    public static int getPasswordMaxLength(String vendor) {
    	// Only Informix and SQL Server differ from the shared default of maxPasswordLength (64).
    	// An unknown vendor also gets 64.
    	switch (getVendorId(vendor)) {
        case 22: // Informix
        	return 18;
    	case 21: // SQLServer
    		return 128;
    	case 17: // DB2 LUW
        case 18: // DB2 z
        case 19: // Oracle
        case 20: // Sybase
        case 23: // Teradata
        case 24: // Netezza
        case 25: // Hive
        case 26: // PostgreSQL
        default:
        	return WizardConnection.maxPasswordLength;
        }
    }

	// ---  Password max length: END ---
    
	// --- Package Qualifier max length: START ---
	
    public static int getPackageQualifierMaxLength(String vendor) {
    	// Teradata and unknown vendors both give 30; Hive (25) also takes the default.
    	switch (getVendorId(vendor)) {
    	/*
    	 *             Package Qualifier 
    	 * 
    	 *  DB2 z        30
    	 *  DB2 LUW      30
    	 *  Informix     64
    	 *  Netezza      64
    	 *  Oracle       64
    	 *  PostgreSQL   64
    	 *  SQLServer    64
         *  Sybase       64
    	 *  Teradata     30
    	 */
		case 17: // DB2 LUW
        case 18: // DB2 z
			return 30;
        case 22: // Informix
        case 24: // Netezza
        case 19: // Oracle
		case 21: // SQLServer
    	case 20: // Sybase
    	case 26: // PostgreSQL
    		return 64;
    	case 23: // Teradata
    		return 30;
        default:
        	return 30;
        }
    }

	// --- Package Qualifier max length: END ---
    
	// --- Grant Authorization ID max length: START ---

    public static int getGrantAuthorizationIdMaxLength(String vendor) {
    	// Netezza, PostgreSQL, Hive and unknown vendors all take the default of 30, as the table
    	// above lists for Netezza and PostgreSQL.
    	switch (getVendorId(vendor)) {
    	/*
    	 *             Grant Authorization ID 
    	 *  
    	 *  DB2 z           30
    	 *  DB2 LUW         30
    	 *  Informix        64
    	 *  Netezza         30
    	 *  Oracle          64
    	 *  PostgreSQL      30
         *  SQLServer       64
    	 *  Sybase          64
    	 *  Teradata        30
    	 */
        case 17: // DB2 LUW
        case 18: // DB2 z
        	return 30;
        case 19: // Oracle
        case 20: // Sybase
		case 21: // SQLServer
        case 22: // Informix
        	return 64;
        case 23: // Teradata
        	return 30;
        default:
        	return 30;
        }
    }

	// --- Grant Authorization ID max length: END ---

	/**
	 *  Get String property from PropertyContext.
	 *  Return empty string if null
	 */
	private static String getSafeStringProperty(PropertyContext project, String propertyName) {
		// A null context yields "", and so does a missing property, because "" is passed as the
		// default.
		if (project != null)
			return project.getStringProperty(propertyName, "");
		
		return "";
	}

	
	/**
	 * JDBC Additional Properties separator
	 * (Currently only INFORMIX use Additional Properties)
	 */
	public static boolean allowJDBCAdditionalProperties(String vendor){
		// Only a vendor with a separator, which means Informix (id 22) alone, allows JDBC
		// additional properties.
		String separator = getJDBCAdditionalPropertiesSeparator(vendor);
		if(separator != null)
			return true;
		else
    		return false;			
	}

	private static String getJDBCAdditionalPropertiesSeparator(String vendor){
		if (getVendorId(vendor) == 22) // Informix
    		return ";"; //$NON-NLS-1$
    	else
    		return null;			
	}

	/**
	 * Get jar(s) string which separates multiple jars with jarDelimiter.
	 * This is basically what will be used for DriverJarNames/JarFileNames.
	 * Falls back to the template jar files when no jar file entries exist.
	 */
	private static String getJarList(PropertyContext project){
		StringBuffer sb = new StringBuffer();
		List<JarFileEntry> jarFiles = project.getListProperty("jarFiles"); //$NON-NLS-1$
		
		if (jarFiles == null || jarFiles.isEmpty()) { // check for null or empty
			// This returns the template jar list when the user has chosen no jar files. The result
			// may be null if that property is unset.
			return project.getStringProperty("templateJarFiles"); //$NON-NLS-1$
		}
		
		if (jarFiles != null) {
			for (JarFileEntry jarFileEntry : jarFiles) {
				if (jarFileEntry != null) {
					String jarFile = jarFileEntry.getLabel();
					if (jarFile != null && !jarFile.isEmpty()) {
						if (sb.length() > 0) {
							sb.append(IDriverMgmtConstants.PATH_DELIMITER);
						}
						sb.append(jarFile);
					}
				}
			}
		}
		
		return sb.toString();
	}

	/**
	 * Find correct one from list for Version field.
	 * This logic is required because some vendor like Oracle
	 * has quite strange list of Version combo box   
	 *
	 * @param vendorProfileName
	 * @param versionText
	 * @return  if  1. versionText is found in version list, or
	 *               2. one known exception reccommendation is found, or
	 *               3. versionText matches a version display name, or
	 *               4. 1st entry of the version list
	 *          else 5. versionText as-is
	 */
	public static String getValidVendorVersion(String vendorProfileName, String versionText) {
        String originalVersionText = versionText;
		if (versionText != null) {
		    if (versionText.startsWith("V")) { //$NON-NLS-1$
                /*
                 * For example "V9.5" -> "9.5"
                 */
			    versionText = versionText.substring(1);
            }
		}

		for(VendorEntry ventry : supportedVendorProfileList){
			if (ventry.profile.getVendorName().equals(vendorProfileName)){
				VersionEntry[] versions = ventry.versions;

				/*
				 * 1. Matching versionText is found in version list 
				 */
				for(VersionEntry versionEntry : versions){
					if(versionEntry.templateVersionName.equals(versionText))
						return versionEntry.templateVersionName;
				}
				
				/**
				 * 2. One known exception recommendation.
				 *    This is correct behavior. 
				 */
				if(VendorProfile.INFORMIX.getVendorName().equals(vendorProfileName)
						&& "9.21".startsWith(versionText)){ //$NON-NLS-1$
				    OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
				          "Provided vendor version is invalid. 9.2 is used instead. [" + vendorProfileName + ", " + versionText + "]")); //$NON-NLS-1$ //$NON-NLS-2$
					return "9.2"; // Recommended //$NON-NLS-1$
				}
				// For example: ORACLE version "10" - select 10.2 recommended
				if((VendorProfile.ORACLE.getVendorName().equals(vendorProfileName)
						&& "10".equals(versionText))){ //$NON-NLS-1$
				    OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                            "Provided vendor version is invalid. 10.2 is used instead. [" + vendorProfileName + ", " + versionText + "]")); //$NON-NLS-1$ //$NON-NLS-2$
					return "10.2"; // Recommended //$NON-NLS-1$
				}
				if((VendorProfile.SYBASE.getVendorName().equals(vendorProfileName)
						&& "15.x".equals(versionText))){ //$NON-NLS-1$
                    OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                            "Provided vendor version is invalid. 15 is used instead. [" + vendorProfileName + ", " + versionText + "]")); //$NON-NLS-1$ //$NON-NLS-2$
					return "15"; // Recommended //$NON-NLS-1$
				}
                
				/*
				 * 3. Original versionText matches a version display name
				 */
                for (VersionEntry versionEntry : versions) {
                    if (versionEntry.versionName.equals(originalVersionText)) {
                        OptimDirectoryUIPlugin.getDefault().getLog()
                                .log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                                        "Provided vendor version is invalid. " + versionEntry.dbmsVersionName + " is used instead. [" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                + vendorProfileName + ", " + originalVersionText + "]")); //$NON-NLS-1$ //$NON-NLS-2$
                        return versionEntry.dbmsVersionName;
                    }
                }
                
				/*
				 * 4. 1st version in the version list 
				 */
				if(versions.length > 0){
                    OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
                            "Provided vendor version is invalid. " + versions[0].dbmsVersionName + " is used instead. [" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    + vendorProfileName + ", " + originalVersionText + "]")); //$NON-NLS-1$ //$NON-NLS-2$
					return versions[0].dbmsVersionName;
				}
				
				// The vendor was found, so there is no need to scan the rest of the list. Falling
				// through to the return gives back the stripped text unchanged.
				break;
			}
		}

		// This is reached only when the vendor profile name is not in the supported list, or that
		// vendor has no versions. The returned text has had any "V" prefix removed.
		return versionText;
	}
	
	/**
	 *  Read properties from ConnectionInformation and fill to PropertyContext.
	 */	
	public static void fillPropertyContextFromConnectionInformation(PropertyContext project, ConnectionInformation con){
		// The method does nothing unless both the context and both sub-informations exist. In that
		// case no property is changed at all.
		if (project == null || con == null)
			return;
		
		NativeConnectionInformation nativeConInfo = con.getNativeConnectionInformation();
		JDBCConnectionInformation jdbcConInfo = con.getJdbcConnectionInformation();
		
		if (nativeConInfo == null || jdbcConInfo == null)
			return;

		//DSA Properties
		
		String textString = con.getDatastoreName();
		if (textString != null) 
			project.addStringProperty("optimDataSourceName", textString); //$NON-NLS-1$

		//Server Name
		textString = jdbcConInfo.getConnectionProfileHost();
		if (textString != null) 
			project.addStringProperty("hostName", textString); //$NON-NLS-1$

		//Description
		textString = con.getDescription();
        // Unlike the other fields, an empty description removes any previous value instead of
        // keeping it. This stops a stale description from surviving a reload.
        if (textString != null && !textString.isEmpty()) {
            project.addStringProperty("description", textString); //$NON-NLS-1$
        } else {
        	project.removeProperty("description"); //$NON-NLS-1$
        }
		
		//DSA Optim Native Properties
		boolean passwordRequired = nativeConInfo.isPasswordRequired();
		// The savePassword property is set straight from isPasswordRequired, and the reverse
		// mapping below reads it back the same way.
		project.addBooleanProperty("savePassword", passwordRequired); //$NON-NLS-1$
		
		textString = nativeConInfo.getConnectString();
		if (textString != null) 
			project.addStringProperty("connectionString", textString); //$NON-NLS-1$
		
		// Unicode is checked before multibyte, so a connection that reports both is stored as
		// UNICODE. Neither flag set means SINGLE_BYTE.
		if (nativeConInfo.isUnicodeDB())
 			project.addProperty(new CharacterSetTypeProperty(
 					"dbAliasCharacterSetType", CharacterSetType.UNICODE)); //$NON-NLS-1$
 		else if (nativeConInfo.isMultiByteDB())
 			project.addProperty(new CharacterSetTypeProperty(
 					"dbAliasCharacterSetType", CharacterSetType.MULTIBYTE)); //$NON-NLS-1$
 		else
 			project.addProperty(new CharacterSetTypeProperty(
 					"dbAliasCharacterSetType", CharacterSetType.SINGLE_BYTE)); //$NON-NLS-1$
 		
 		textString = nativeConInfo.getStoredProcQualifier();
 		if (textString != null) 
 			project.addStringProperty("storedProcedureQualifierProperty", textString); //$NON-NLS-1$
		
		//DSA Optim JDBC Properties
 		textString = jdbcConInfo.getDatabaseServer();
		if (textString != null) 
			project.addStringProperty("server", textString); //$NON-NLS-1$
		
 		textString = jdbcConInfo.getPortNumber();
		if (textString != null) 
			project.addStringProperty("portNumber", textString); //$NON-NLS-1$

		//DSA Optim Connection Properties
		textString = con.getUserName();
		if (textString != null) 
			project.addStringProperty("userName", textString); //$NON-NLS-1$
		
		textString = jdbcConInfo.getDatabaseName();
		if (textString != null) 
			project.addStringProperty("database", textString); //$NON-NLS-1$
		
		//DSA Optim Properties
		textString = con.getPassword();
		if (textString != null) 
			project.addStringProperty("password", textString); //$NON-NLS-1$
		
		textString = jdbcConInfo.getDefaultSchema(); // For package qualifier and table qualifier
		if (textString != null) 
			project.addStringProperty("SCHEMA", textString); //$NON-NLS-1$

		/*
		 *  Need to pre-check the getVendor return value which possibly contains vendor
		 *  that is not supported.
		 *  - For example; old vendor value such as "Ingres" (case sensitive)
		 *  - When vendor is not matched a list in getVersionDisplayStrings(), having
		 *    vendor name as-is at PropertyContext is not appropriate.
		 */
		textString = con.getVendor();
		if (textString != null){
			// The vendor is normalized before the version is validated, because
			// getValidVendorVersion looks versions up by vendor name. An unknown name would
			// otherwise fall through and return the version unvalidated. getValidVendorProfileName
			// never returns null.
			String vendor = getValidVendorProfileName(textString);
			if (vendor != null){
				project.addStringProperty("vendor", vendor); //$NON-NLS-1$

				textString = con.getVersion();
				if (textString != null){
					String version = getValidVendorVersion(vendor, textString);
					if(version != null)
						project.addStringProperty("version", version); //$NON-NLS-1$
				}
				
				// The comparison is against the localized vendor display text, ignoring case, not
				// against a VendorProfile name.
				if (vendor != null && vendor.equalsIgnoreCase(Messages.WizardConnection_VendorHive)) {
				    String kerberosServicePrincipal = con.getKerberosServicePrincipal(); 
	                String kerberosConfigFile = con.getKerberosConfigFile();
	                // Kerberos counts as enabled only when both the service principal and the
	                // config file are non-empty. Both strings are still stored as they are, which
	                // may be null.
	                boolean enableKerberosAuthentication = (kerberosServicePrincipal != null && !kerberosServicePrincipal.isEmpty()) 
	                    && (kerberosConfigFile != null && !kerberosConfigFile.isEmpty());
	                project.addBooleanProperty("dbAliasKerberosAuthEnabled", enableKerberosAuthentication); //$NON-NLS-1$
	                project.addStringProperty("dbAliasServicePrincipal", kerberosServicePrincipal); //$NON-NLS-1$
	                project.addStringProperty("dbAliasKerberosConfigFile", kerberosConfigFile); //$NON-NLS-1$
				}

				//DSA JDBC Properties
				textString = jdbcConInfo.getJarList();
				if (textString != null){
					// The jar string is parsed by the vendor's own provider, so the vendor must
					// already be normalized at this point.
					ConnectionPropertyProvider cpp = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendor);
					List<JarFileEntry> entries = cpp.createJarFileEntryList(textString);
					project.addProperty(new JarFileListProperty("jarFiles", entries)); //$NON-NLS-1$
				}
				
				//Optim JDBC Additional Properties
				Map<String,String> mapProperties = jdbcConInfo.getAdditionalProperties();
				if (mapProperties != null) {
					Properties userProps = new Properties();
					for (Map.Entry<String,String> entry : mapProperties.entrySet()) {
						// Entries with a null key or a null value are dropped. Predefined keys are
						// filtered out because the connection layer manages them; only user-added
						// pairs reach the additional-properties editor.
						if (entry.getKey() != null && entry.getValue() != null) {
							// Only non-predefined properties are loaded as user properties
							if (!isPropertiesPredefined(entry.getKey())) {
								userProps.setProperty(entry.getKey(), entry.getValue());
							}
						}
					}
					project.addProperty(new AdditionalPropertiesProperty("jdbcAdditionalPropertiesList", userProps)); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * These keys belong to the connection layer. They are hidden from the user list on load and
	 * are the only entries kept when the map is pruned.
	 */
	public static boolean isPropertiesPredefined(String key) {
		// Skip predefined properties
		if ("org.eclipse.datatools.connectivity.db.defaultSchema".equals(key) || //$NON-NLS-1$
				"port.number".equals(key) || //$NON-NLS-1$
				"jarManifestEntries".equals(key) || //$NON-NLS-1$
				"jarList".equals(key) || //$NON-NLS-1$
				"driverTemplateId".equals(key) || //$NON-NLS-1$
				"driverDefinitionName".equals(key) || //$NON-NLS-1$
				"org.eclipse.datatools.connectivity.db.driverClass".equals(key) || //$NON-NLS-1$
                "server.name".equals(key) || //$NON-NLS-1$
                "org.eclipse.datatools.connectivity.db.databaseName".equals(key) || //$NON-NLS-1$
				"connectionProfileId".equals(key) || //$NON-NLS-1$
				"additionalDirectoryVersions".equals(key) || //$NON-NLS-1$
				"additionalTemplateVersions".equals(key) || //$NON-NLS-1$
				"host".equals(key)) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	
	/**
	 *  Read properties from PropertyContext and store to ConnectionInformation.
	 */	
	public static void fillConnectionInformationFromPropertyContext(PropertyContext project, ConnectionInformation con) {

		// Nothing is written unless the context and both native and JDBC information exist.
		if (project == null || con == null)
			return;
		
		NativeConnectionInformation nativeConInfo = con.getNativeConnectionInformation();
		JDBCConnectionInformation jdbcConInfo = con.getJdbcConnectionInformation();

		if (nativeConInfo == null || jdbcConInfo == null)
			return;
		
		//DSA Properties
		String textString = getSafeStringProperty(project, "optimDataSourceName"); //$NON-NLS-1$
		con.setDatastoreName(textString);

		textString = project.getStringProperty("description"); //$NON-NLS-1$
        con.setDescription(textString);
		
		//DSA Optim Native Properties
		boolean passwordRequired = project.getBooleanProperty("savePassword"); //$NON-NLS-1$
		nativeConInfo.setPasswordRequired(passwordRequired);

		textString = project.getStringProperty("connectionString"); //$NON-NLS-1$
		nativeConInfo.setConnectString(textString);
		
		CharacterSetTypeProperty charSetProp = (CharacterSetTypeProperty) project.getProperty("dbAliasCharacterSetType"); //$NON-NLS-1$
 		// When the property is absent, or holds an unrecognized type, the existing Unicode and
 		// multibyte flags on nativeConInfo are left unchanged. Each recognized type sets both
 		// flags, so they never end up both true.
 		if (charSetProp != null) {
 			CharacterSetType charSet = charSetProp.getValue();
 			if (CharacterSetType.UNICODE.equals(charSet)) {
 				nativeConInfo.setUnicodeDB(true);
 				nativeConInfo.setMultiByteDB(false);
 			} else if (CharacterSetType.SINGLE_BYTE.equals(charSet)) {
 				nativeConInfo.setUnicodeDB(false);
 				nativeConInfo.setMultiByteDB(false);
 			} else if (CharacterSetType.MULTIBYTE.equals(charSet)) {
 				nativeConInfo.setUnicodeDB(false);
 				nativeConInfo.setMultiByteDB(true);
 			}
 		}
		
		textString = project.getStringProperty("storedProcedureQualifierProperty"); //$NON-NLS-1$
		nativeConInfo.setStoredProcQualifier(textString);
		
		// DSA Optim JDBC Properties
		String serverName = project.getStringProperty("server"); //$NON-NLS-1$
		jdbcConInfo.addDatabaseServer(serverName);

		textString = project.getStringProperty("portNumber"); //$NON-NLS-1$
		jdbcConInfo.addPortNumber(textString);
		
		//DSA JDBC Properties
		jdbcConInfo.addJarList(getJarList(project));
		
		//DSA Optim Connection Properties
		textString = project.getStringProperty("userName"); //$NON-NLS-1$
		con.setUserName(textString);
		
		textString = project.getStringProperty("database"); //$NON-NLS-1$
		jdbcConInfo.addDatabaseName(textString);
		
		//DSA Optim Properties
		textString = project.getStringProperty("password"); //$NON-NLS-1$
		con.setPassword(textString);

		// For package qualifier and table qualifier; falls back to the user name
		textString = project.getStringProperty("SCHEMA"); //$NON-NLS-1$
		// The schema falls back to the user name when no SCHEMA property is set. If both are null,
		// the default schema is not touched.
		if (textString == null) {

			textString = project.getStringProperty("userName"); //$NON-NLS-1$
		}
		if (textString != null) {

			jdbcConInfo.addDefaultSchema(textString);
		}
		
		String vendor = project.getStringProperty("vendor"); //$NON-NLS-1$
		if (vendor != null) {
			con.setVendor(vendor);

			String version = project.getStringProperty("version"); //$NON-NLS-1$
			if (version != null) {
				con.setVersion(version);
			}
			
			if (vendor != null && vendor.equalsIgnoreCase(Messages.WizardConnection_VendorHive)) {
			    String kerberosServicePrincipal = getSafeStringProperty(project, "dbAliasServicePrincipal"); //$NON-NLS-1$
                String kerberosConfigFile = getSafeStringProperty(project, "dbAliasKerberosConfigFile"); //$NON-NLS-1$
                con.setKerberosServicePrincipal(kerberosServicePrincipal);
                con.setKerberosConfigFile(kerberosConfigFile);
			}
		}

		// Optim JDBC Additional Properties
		boolean overrideURL = project.getBooleanProperty("OVERRIDE_URL"); //$NON-NLS-1$
		boolean addAdditionalPropertiesPageSelected = project.getBooleanProperty("additionalPropertiesPage"); //$NON-NLS-1$
	    // On this path the user's pairs are merged over the existing map, so predefined entries
	    // survive and user keys overwrite duplicates. Note that a freshly created HashMap is not
	    // attached back to jdbcConInfo here.
	    if (addAdditionalPropertiesPageSelected || overrideURL) {
            AdditionalPropertiesProperty addProps = (AdditionalPropertiesProperty) 
                    project.getProperty("jdbcAdditionalPropertiesList"); //$NON-NLS-1$

    		if (addProps != null) {
		        Map<String, String> mapProperties = jdbcConInfo.getAdditionalProperties();
		        if (mapProperties == null) {
		            mapProperties = new HashMap<String,String>();
		        }
		        for (Map.Entry<Object, Object> entry : addProps.getValue().entrySet()) {
		            if (entry.getKey() != null && entry.getValue() != null) {
		                mapProperties.put((String) entry.getKey(), (String) entry.getValue());
		            }
		        }
		            // The host is written only when the properties object exists. If
		            // jdbcAdditionalPropertiesList is absent, hostName is not transferred on this
		            // path.
		            textString = project.getStringProperty("hostName"); //$NON-NLS-1$
		    		if (textString != null) {
		    			jdbcConInfo.addConnectionProfileHost(textString);
		    		}
	        }
    		
		} else {
            // When neither the page nor the URL override is selected, every user-added pair is
            // removed and only predefined keys remain. This assumes getAdditionalProperties
            // returns a non-null, modifiable map.
            Map<String, String> mapProperties = jdbcConInfo.getAdditionalProperties();
            updateAdditioalPropertiesMap(mapProperties);
            textString = project.getStringProperty("hostName"); //$NON-NLS-1$
    		if (textString != null) {
    			jdbcConInfo.addConnectionProfileHost(textString);
    		}
		}
	}

	/*
	 * Removes all entries that are not predefined properties.
	 */
	private static void updateAdditioalPropertiesMap(Map<String, String> map) {
		Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			if (!isPropertiesPredefined(entry.getKey())) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * Create ConnectionInformation based on PropertyContext.
	 * It will set correct values for vendor/version to ConnectionInformation, then execute update against template ID.
	 * Returned ConnectionInformation is NOT EXACTLY SAME values supplied through PropertyContext.
	 * Because Template based values will overwrite original settings.
	 * Errors are logged and null is returned.
	 */
	public static ConnectionInformation createConnectionInformationFromContext(PropertyContext project, DataStoreService dataStoreService){
		try {
			if(project == null || dataStoreService == null)
				return null;
			
			String vendor  = getSafeStringProperty(project, "vendor"); //$NON-NLS-1$
			String version = getSafeStringProperty(project, "version"); //$NON-NLS-1$
			
			JDBCProperties jdbcProperties = new JDBCProperties();
			jdbcProperties.setDbmsVendor(vendor);      // dbms vendor
			jdbcProperties.setDbmsVersion(version); // dbms version
			DataStoreAlias dsa = new DataStoreAlias();
			dsa.setJdbcProperties(jdbcProperties);
			
			ConnectionInformation con = new ConnectionInformation(dsa);
			String jarFileList = dataStoreService.getDriverJarNamesProperty(vendor, version);
			// See getJarList in fillConnectionInformationFromPropertyContext() method
			// for the reason of this code.
			JDBCConnectionInformation jdbcCon = con.getJdbcConnectionInformation();
			// The template driver jar names are seeded under the predefined "jarList" key before
			// the template update runs. The comment above names getJarList as holding the reason
			// for this.
			jdbcCon.getAdditionalProperties().put("jarList", jarFileList); //$NON-NLS-1$

			// Template based values overwrite ConnectionInformation values
			dataStoreService.updateBasedOnTemplate(con);

			return con;
		} catch (UnsupportedVendorVersionException e) {
  		    OptimDirectoryUIPlugin.getDefault().logException(e);
		    return null;
		} catch (MissingDriverJarException e) {
            OptimDirectoryUIPlugin.getDefault().logException(e);
            return null;
        } catch (SQLException e) {
            OptimDirectoryUIPlugin.getDefault().logException(e);
            return null;
        } catch (IOException e) {
            OptimDirectoryUIPlugin.getDefault().logException(e);
            return null;
		}
	}

	// --- Connection profile of a data store model entity ---

	private static final String PROFILE_VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	private static final String PROFILE_VERSION = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
	private static final String PROFILE_URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String PROFILE_USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	private static final String PROFILE_PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$
	private static final String PROFILE_DATABASE = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$
	private static final String PROFILE_DRIVER_CLASS = "org.eclipse.datatools.connectivity.db.driverClass"; //$NON-NLS-1$
	private static final String PROFILE_DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$
	private static final String PROFILE_SCHEMA = "org.eclipse.datatools.connectivity.db.defaultSchema"; //$NON-NLS-1$
	private static final String PROFILE_SAVE_PASSWORD = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-1$
	private static final String PROFILE_STORED_PROCEDURE_QUALIFIER = "storedProcedureQualifier"; //$NON-NLS-1$
	private static final String PROFILE_URL_TEMPLATE = "jdbcURLTemplate"; //$NON-NLS-1$
	private static final String GENERIC_JDBC_PROFILE_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$

	/**
	 * The connection profile of the entity, made from its policy binding when it has none yet;
	 * null (logged) when none can be made.
	 */
	private static IConnectionProfile getConnectionProfile(DatastoreModelEntity entity) {
		try {
			return entity.getOrCreateConnectionProfile();
		} catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
			return null;
		}
	}

	/**
	 *  Read properties from the connection profile of the data store model entity and fill to
	 *  PropertyContext (the keys of fillPropertyContextFromConnectionInformation).
	 */
	public static void fillPropertyContextFromConnectionProfile(PropertyContext project, DatastoreModelEntity entity) {
		if (project == null || entity == null)
			return;
		IConnectionProfile profile = getConnectionProfile(entity);
		if (profile == null)
			return;
		Properties base = profile.getBaseProperties();

		String textString = entity.getModelEntity() != null ? entity.getDbAliasNameFromPolicyBinding() : null;
		if (textString == null || textString.isEmpty())
			textString = profile.getName();
		if (textString != null)
			project.addStringProperty("optimDataSourceName", textString); //$NON-NLS-1$

		textString = entity.getDescription();
		if (textString != null && !textString.isEmpty()) {
			project.addStringProperty("description", textString); //$NON-NLS-1$
		} else {
			project.removeProperty("description"); //$NON-NLS-1$
		}
		putContextString(project, "hostName", base.getProperty("host")); //$NON-NLS-1$ //$NON-NLS-2$
		project.addBooleanProperty("savePassword", Boolean.parseBoolean(base.getProperty(PROFILE_SAVE_PASSWORD))); //$NON-NLS-1$
		putContextString(project, "connectionString", base.getProperty(DatastorePolicyBindingFactory.CONNECTION_STRING)); //$NON-NLS-1$
		String charSet = base.getProperty(DatastorePolicyBindingFactory.DATABASE_CHARSET);
		if (charSet != null && !charSet.isEmpty()) {
			for (CharacterSetType type : CharacterSetType.values()) {
				if (type.name().equalsIgnoreCase(charSet))
					project.addProperty(new CharacterSetTypeProperty("dbAliasCharacterSetType", type)); //$NON-NLS-1$
			}
		}
		putContextString(project, "storedProcedureQualifierProperty", base.getProperty(PROFILE_STORED_PROCEDURE_QUALIFIER)); //$NON-NLS-1$
		putContextString(project, "server", base.getProperty("server.name")); //$NON-NLS-1$ //$NON-NLS-2$
		putContextString(project, "portNumber", base.getProperty("port.number")); //$NON-NLS-1$ //$NON-NLS-2$
		putContextString(project, "userName", base.getProperty(PROFILE_USER)); //$NON-NLS-1$
		putContextString(project, "database", base.getProperty(PROFILE_DATABASE)); //$NON-NLS-1$
		putContextString(project, "password", base.getProperty(PROFILE_PASSWORD)); //$NON-NLS-1$
		putContextString(project, "SCHEMA", base.getProperty(PROFILE_SCHEMA)); //$NON-NLS-1$

		textString = base.getProperty(PROFILE_VENDOR);
		if (textString != null) {
			String vendor = getValidVendorProfileName(textString);
			project.addStringProperty("vendor", vendor); //$NON-NLS-1$
			textString = base.getProperty(PROFILE_VERSION);
			if (textString != null) {
				String version = getValidVendorVersion(vendor, textString);
				if (version != null)
					project.addStringProperty("version", version); //$NON-NLS-1$
			}
			textString = base.getProperty("jarList"); //$NON-NLS-1$
			ConnectionPropertyProvider cpp = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendor);
			if (textString != null && cpp != null) {
				project.addProperty(new JarFileListProperty("jarFiles", cpp.createJarFileEntryList(textString))); //$NON-NLS-1$
			}
			Properties userProps = new Properties();
			for (String key : base.stringPropertyNames()) {
				if (isUserProperty(key)) {
					userProps.setProperty(key, base.getProperty(key));
				}
			}
			project.addProperty(new AdditionalPropertiesProperty("jdbcAdditionalPropertiesList", userProps)); //$NON-NLS-1$
		}
	}

	/**
	 * Tells whether a profile base property is one of the user's additional JDBC properties.
	 */
	private static boolean isUserProperty(String key) {
		return !key.startsWith("org.eclipse.datatools.") && !isPropertiesPredefined(key) && !isProfileProperty(key); //$NON-NLS-1$
	}

	/**
	 * Keys that the profile gets from this class or from the data store policy, not from the user.
	 */
	private static boolean isProfileProperty(String key) {
		return PROFILE_STORED_PROCEDURE_QUALIFIER.equals(key) || PROFILE_URL_TEMPLATE.equals(key) || DatastorePolicyBindingFactory.CONNECTION_STRING.equals(key)
				|| DatastorePolicyBindingFactory.DATABASE_CHARSET.equals(key) || DatastorePolicyBindingFactory.DATABASE_TYPE.equals(key)
				|| DatastorePolicyBindingFactory.USE_NATIVE.equals(key) || DatastorePolicyBindingFactory.DB_ALIAS.equals(key)
				|| DatastorePolicyBindingFactory.OPTIM_DIRECTORY.equals(key) || key.startsWith("native.") //$NON-NLS-1$
				|| "driverDefinitionName".equals(key) || "description".equals(key); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void putContextString(PropertyContext project, String name, String value) {
		if (value != null)
			project.addStringProperty(name, value);
	}

	/**
	 * Tells whether the vendor of the context differs from the one of the data store model
	 * entity's policy binding (case ignored).
	 */
	public static boolean vendorIsChanged(PropertyContext project, DatastoreModelEntity entity) {
		String contextVendor = getSafeStringProperty(project, "vendor"); //$NON-NLS-1$
		String entityVendor = null;
		try {
			if (entity.getModelEntity() instanceof PolicyBinding)
				entityVendor = DatastorePolicyBindingFactory.getVendor(entity.getModelEntity().getPolicy());
		} catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
		}
		if (entityVendor == null)
			return !contextVendor.isEmpty();
		return !entityVendor.equalsIgnoreCase(contextVendor);
	}

	/**
	 *  Read properties from PropertyContext and store to the connection profile of the data store
	 *  model entity.
	 */
	public static void fillConnectionProfileFromPropertyContext(PropertyContext project, DatastoreModelEntity entity) {
		if (project == null || entity == null)
			return;
		IConnectionProfile profile = getConnectionProfile(entity);
		if (profile == null)
			return;
		Properties properties = new Properties();
		properties.putAll(profile.getBaseProperties());
		// the additional properties of the context replace the user's ones of the profile
		for (String key : profile.getBaseProperties().stringPropertyNames()) {
			if (isUserProperty(key))
				properties.remove(key);
		}
		fillProfileProperties(project, properties, getJarList(project));
		profile.setBaseProperties(properties);
	}

	/**
	 * Create a transient JDBC connection profile, named after the alias, based on PropertyContext
	 * and on the driver template of its vendor and version; null without a context.
	 */
	public static IConnectionProfile createConnectionProfileFromContext(PropertyContext project) {
		return createConnectionProfileFromContext(project, null);
	}

	/**
	 * As {@link #createConnectionProfileFromContext(PropertyContext)}, with the given driver jar
	 * path list in place of the context's jar files when it is not null.
	 */
	public static IConnectionProfile createConnectionProfileFromContext(PropertyContext project, String jarList) {
		if (project == null)
			return null;
		String vendor = getSafeStringProperty(project, "vendor"); //$NON-NLS-1$
		String version = getSafeStringProperty(project, "version"); //$NON-NLS-1$
		Properties properties = new Properties();
		ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendor);
		String templateId = provider != null ? provider.getDriverTemplateID(version) : ""; //$NON-NLS-1$
		TemplateDescriptor template = templateId.isEmpty() ? null : TemplateDescriptor.getDriverTemplateDescriptor(templateId);
		if (template != null) {
			putProfileProperty(properties, PROFILE_URL, template.getPropertyValueFromId(PROFILE_URL));
			putProfileProperty(properties, PROFILE_DRIVER_CLASS, template.getPropertyValueFromId(PROFILE_DRIVER_CLASS));
			putProfileProperty(properties, "jarList", template.getJarList()); //$NON-NLS-1$
			DriverInstance[] instances = DriverManager.getInstance().getDriverInstancesByTemplate(templateId);
			if (instances != null && instances.length > 0) {
				properties.setProperty(PROFILE_DRIVER_DEFINITION_ID, instances[0].getId());
				putProfileProperty(properties, PROFILE_URL, instances[0].getNamedPropertyByID(PROFILE_URL));
			}
		}
		properties.setProperty(PROFILE_VENDOR, vendor);
		properties.setProperty(PROFILE_VERSION, version);
		fillProfileProperties(project, properties, jarList != null ? jarList : getJarList(project));
		String name = getSafeStringProperty(project, "optimDataSourceName"); //$NON-NLS-1$
		return DataStoreConnectionProfileHelper.createTransintProfileInstance(true, name, GENERIC_JDBC_PROFILE_ID, properties);
	}

	/**
	 * Writes the context's connection values to profile base properties. The URL's ${name} place
	 * holders ("host", "port.number", "server.name" and the database name key) are filled from
	 * them; with OVERRIDE_URL the additional property OPTIM_OVERRIDE_URL_KEY is the URL.
	 */
	private static void fillProfileProperties(PropertyContext project, Properties properties, String jarList) {
		String vendor = project.getStringProperty("vendor"); //$NON-NLS-1$
		if (vendor != null) {
			properties.setProperty(PROFILE_VENDOR, vendor);
			putProfileProperty(properties, PROFILE_VERSION, project.getStringProperty("version")); //$NON-NLS-1$
		}
		putProfileProperty(properties, "host", project.getStringProperty("hostName")); //$NON-NLS-1$ //$NON-NLS-2$
		putProfileProperty(properties, "port.number", project.getStringProperty("portNumber")); //$NON-NLS-1$ //$NON-NLS-2$
		putProfileProperty(properties, "server.name", project.getStringProperty("server")); //$NON-NLS-1$ //$NON-NLS-2$
		putProfileProperty(properties, PROFILE_USER, project.getStringProperty("userName")); //$NON-NLS-1$
		putProfileProperty(properties, PROFILE_PASSWORD, project.getStringProperty("password")); //$NON-NLS-1$
		putProfileProperty(properties, PROFILE_DATABASE, project.getStringProperty("database")); //$NON-NLS-1$
		String schema = project.getStringProperty("SCHEMA"); //$NON-NLS-1$
		putProfileProperty(properties, PROFILE_SCHEMA, schema != null ? schema : project.getStringProperty("userName")); //$NON-NLS-1$
		properties.setProperty(PROFILE_SAVE_PASSWORD, String.valueOf(project.getBooleanProperty("savePassword"))); //$NON-NLS-1$
		putProfileProperty(properties, DatastorePolicyBindingFactory.CONNECTION_STRING, project.getStringProperty("connectionString")); //$NON-NLS-1$
		CharacterSetTypeProperty charSetProp = (CharacterSetTypeProperty) project.getProperty("dbAliasCharacterSetType"); //$NON-NLS-1$
		if (charSetProp != null && charSetProp.getValue() != null)
			properties.setProperty(DatastorePolicyBindingFactory.DATABASE_CHARSET, charSetProp.getValue().name());
		putProfileProperty(properties, PROFILE_STORED_PROCEDURE_QUALIFIER, project.getStringProperty("storedProcedureQualifierProperty")); //$NON-NLS-1$
		if (jarList != null && !jarList.isEmpty())
			properties.setProperty("jarList", jarList); //$NON-NLS-1$
		AdditionalPropertiesProperty addProps = (AdditionalPropertiesProperty) project.getProperty("jdbcAdditionalPropertiesList"); //$NON-NLS-1$
		Properties userProps = addProps != null && addProps.getValue() != null ? addProps.getValue() : new Properties();
		for (String key : userProps.stringPropertyNames())
			properties.setProperty(key, userProps.getProperty(key));
		// the URL with its place holders is kept, so that a later change of host, port or
		// database reaches the URL too
		String url = properties.getProperty(PROFILE_URL_TEMPLATE, properties.getProperty(PROFILE_URL));
		if (url != null && url.contains("${")) //$NON-NLS-1$
			properties.setProperty(PROFILE_URL_TEMPLATE, url);
		if (project.getBooleanProperty("OVERRIDE_URL") && userProps.getProperty("OPTIM_OVERRIDE_URL_KEY") != null) { //$NON-NLS-1$ //$NON-NLS-2$
			url = userProps.getProperty("OPTIM_OVERRIDE_URL_KEY"); //$NON-NLS-1$
		} else if (url != null) {
			java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\$\\{([^}]+)\\}").matcher(url); //$NON-NLS-1$
			StringBuffer buffer = new StringBuffer();
			while (matcher.find()) {
				String value = properties.getProperty(matcher.group(1));
				matcher.appendReplacement(buffer, java.util.regex.Matcher.quoteReplacement(value != null ? value : matcher.group()));
			}
			matcher.appendTail(buffer);
			url = buffer.toString();
		}
		putProfileProperty(properties, PROFILE_URL, url);
	}

	private static void putProfileProperty(Properties properties, String key, String value) {
		if (value != null)
			properties.setProperty(key, value);
	}
}
