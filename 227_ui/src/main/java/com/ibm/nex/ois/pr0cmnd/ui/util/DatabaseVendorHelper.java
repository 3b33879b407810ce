package com.ibm.nex.ois.pr0cmnd.ui.util;

import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides a central source for lists of database vendors
 * and versions.
 *
 */
public class DatabaseVendorHelper implements DatabaseVendorNameAliases, DatabaseVendorIds, DatabaseVersionNames {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Filled once by the static initializer and returned as is by getVendors, so a caller that
	 * changes the list changes it for every user.
	 */
	private static List<XDSTypeInCategory> vendors;
	private static List<DatabaseVersion> versions = new ArrayList<DatabaseVersion>();
	/**
	 * Per-vendor version lists, built on first request and kept; this map is not synchronized.
	 */
	private static Map<XDSTypeInCategory, List<DatabaseVersion>> versionMap = new HashMap<XDSTypeInCategory, List<DatabaseVersion>>();
	
	static {
		
		// Vendors are loaded before versions, but versions never read the vendor list, so the
		// order only matters to callers.
		initializeVendors();
		initializeVersions();
		
	}
	
	/**
	 * Returns the list of all available vendors, according to the XDS SOA.
	 * @return the list of all available vendors, according to the XDS SOA.
	 */
	public static List<XDSTypeInCategory> getVendors() {
		
		return vendors;
		
	}
	
	/**
	 * Returns the database vendor at the specified index.
	 * @param vendorIndex the index of the desired database vendor.
	 * @return the database vendor at the specified index.
	 */
	public static XDSTypeInCategory getVendor(int vendorIndex) {
		
		return vendors.get(vendorIndex);
		
	}
	
	/**
	 * Returns the database vendor for the specified version.
	 * @param version the version whose vendor will be returned.
	 * @return the database vendor for the specified version.
	 */
	public static XDSTypeInCategory getVendor(DatabaseVersion version) {
		
		if (version == null) {
			
			throw new IllegalArgumentException("Argument 'version' cannot be null."); //$NON-NLS-1$
			
		}
		
		// Matching is on the SOA alias name, which must equal a version's vendor ID such as "udb"
		// or "ora".
		for (XDSTypeInCategory vendor : vendors) {
			
			// SOA alias name
			if (vendor.getSoaAliasName().equals(version.getVendorId())) {
				
				return vendor;
				
			}
			
		}
		
		// Reached when no loaded vendor has the version's alias, for example if the XDS list lacks
		// that vendor.
		throw new IllegalArgumentException("Argument 'version' has an invalid vendor ID."); //$NON-NLS-1$
		
	}
	
	/**
	 * Returns the index of the specified database vendor.
	 * @param vendor the vendor whose index will be returned.
	 * @return the index of the specified database vendor.
	 */
	public static int getVendorIndex(XDSTypeInCategory vendor) {
		
		if (vendor == null) {
			
			throw new IllegalArgumentException("Argument 'vendor' cannot be null."); //$NON-NLS-1$
			
		}
		
		// Returns -1 when the vendor is not in the list; matching uses the vendor's equals method.
		return vendors.indexOf(vendor);
		
	}
	
	/**
	 * Returns a list of strings containing database vendor names.
	 * @return a list of strings containing database vendor names.
	 */
	public static List<String> getVendorDisplayStrings() {
		
		List<String> vendorDisplayStrings = new ArrayList<String>();
		
		for (XDSTypeInCategory vendor : vendors) {
			
			// SOA display name
			vendorDisplayStrings.add(vendor.getSoaDisplayName());
			
		}
		
		return vendorDisplayStrings;
		
	}
	
	/**
	 * Returns the list of all available versions for the specified vendor.
	 * @param vendor the vendor whose versions will be returned.
	 * @return the list of versions for the specified vendor.
	 */
	public static List<DatabaseVersion> getVersions(XDSTypeInCategory vendor) {
		
		if (vendor == null) {
			
			throw new IllegalArgumentException("Argument 'vendor' cannot be null."); //$NON-NLS-1$
			
		}
		
		// Cached lists are keyed by the vendor object, so an equal vendor reuses the same list.
		List<DatabaseVersion> vendorVersions = versionMap.get(vendor);
		
		if (vendorVersions == null) {
			
			String vendorId = vendor.getSoaAliasName();
			
			if (vendorId == null || vendorId.isEmpty()) {
				
				throw new IllegalArgumentException("Argument 'vendor' has an invalid SOA alias name."); //$NON-NLS-1$
				
			}
			else {
				
				vendorVersions = new ArrayList<DatabaseVersion>();
				
				// Keeps the order in which initializeVersions added them, oldest first for each
				// vendor.
				for (DatabaseVersion version : versions) {
					
					if (version.getVendorId().equals(vendorId)) {
						
						vendorVersions.add(version);
						
					}
					
				}
				
				// The cached list is the one returned, so callers that change it change later
				// results.
				versionMap.put(vendor, vendorVersions);
				
				return vendorVersions;
				
			}
			
		}
		else {
			
			return vendorVersions;
			
		}
		
	}
	
	/**
	 * Returns the database version at the specified index.
	 * @param vendor the vendor whose database versions will be consulted.
	 * @param versionIndex the index of the desired database version.
	 * @return the database version at the specified index.
	 */
	public static DatabaseVersion getVersion(XDSTypeInCategory vendor, int versionIndex) {
		
		if (vendor == null) {
			
			throw new IllegalArgumentException("Argument 'vendor' cannot be null."); //$NON-NLS-1$
			
		}
		
		// Local list shadows the static field of the same name.
		List<DatabaseVersion> versions = getVersions(vendor);
		
		return versions.get(versionIndex);
		
	}
	
	/**
	 * Returns the index of the specified database version.
	 * @param version the database version whose index will be returned.
	 * @return the index of the specified database version.
	 */
	public static int getVersionIndex(DatabaseVersion version) {
		
		if (version == null) {
			
			throw new IllegalArgumentException("Argument 'version' cannot be null."); //$NON-NLS-1$
			
		}
		
		XDSTypeInCategory vendor = DatabaseVendorHelper.getVendor(version);
		List<DatabaseVersion> versions = getVersions(vendor);
		
		// Returns -1 if the version is not in its vendor's list; the vendor lookup throws first if
		// its vendor ID is unknown.
		return versions.indexOf(version);
		
	}
	
	/**
	 * Returns true if the specified database vendor has a concept of database names, otherwise false.
	 * @param vendor the vendor to be checked.
	 * @return true if the specified database vendor has a concept of database names, otherwise false.
	 */
	public static boolean hasDatabaseName(XDSTypeInCategory vendor) {
		
		// The short is widened to int, so it can be compared with the int IDs in
		// DatabaseVendorIds.
		short vendorId = getVendorId(vendor);
		
		switch (vendorId) {
		
			case ID_DB2UDB:
			case ID_DB2ZOS:
			case ID_ORACLE:
				return false;
		
			case ID_MSSQL:
			case ID_SYBASE:
			case ID_INFORMIX:
				return true;
		
			// Any vendor outside the six known IDs throws rather than defaulting, here and in the
			// switches below.
			default :
				throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID."); //$NON-NLS-1$
		
		}
		
	}

	/**
	 * Returns true if multibyte is supported by the specified database vendor, or false if multibyte
	 * is not supported.
	 * @param vendor the vendor to be examined.
	 * @return true if multibyte is supported by the specified database vendor, or false if multibyte
	 * is not supported.
	 */
	public static boolean isMultibyteSupported(XDSTypeInCategory vendor) {
		
		short vendorId = getVendorId(vendor);
		
		switch (vendorId) {
			
			case ID_DB2UDB:
			case ID_ORACLE:
			case ID_SYBASE:
			case ID_INFORMIX:
				return true;
			
			case ID_DB2ZOS:
			case ID_MSSQL:
				return false;
				
			default :
				throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID."); //$NON-NLS-1$
			
		}
		
	}
	
	/**
	 * Returns the vendor ID for the specified vendor.
	 * @param vendor the vendor whose ID will be returned.
	 * @return the vendor ID for the specified vendor.
	 */
	public static short getVendorId(XDSTypeInCategory vendor) {
		
		if (vendor == null) {
			
			throw new IllegalArgumentException("Argument 'vendor' cannot be null."); //$NON-NLS-1$
			
		}
		
		short vendorId = vendor.getSoaUniqueId();
		
		return vendorId;
		
	}
	
	/**
	 * Returns the VendorName enum instance corresponding to the specified database vendor.
	 * @param vendor the database vendor whose VendorName the method will find.
	 * @return the VendorName enum instance corresponding to the specified database vendor.
	 */
	public static VendorName getVendorEnum(XDSTypeInCategory vendor) {
		
		switch (getVendorId(vendor)) {
		
			case ID_DB2UDB :
				return VendorName.DB2LUW;
				
			case ID_DB2ZOS :
				return VendorName.DB2ZOS;
				
			case ID_ORACLE :
				return VendorName.ORACLE;
				
			case ID_SYBASE :
				return VendorName.SYBASE;
				
			case ID_MSSQL :
				return VendorName.SQLSERVER;
				
			case ID_INFORMIX :
				return VendorName.INFORMIX;
				
			default :
				throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID."); //$NON-NLS-1$
		
		}
		
	}
	
	/**
	 * Returns the maximum length of a package qualifier: 30 for both DB2 vendors and 64 for the
	 * rest.
	 */
	public static int getPackageQualifierMaxLength(XDSTypeInCategory vendor) {
		
		switch (getVendorId(vendor)) {
		
		case ID_DB2UDB:
		case ID_DB2ZOS:
			return 30;
		
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_INFORMIX:
			return 64;
		
		default :
			throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID."); //$NON-NLS-1$
		
		}
		
	}
	
	/**
	 * Uses the same limits as getPackageQualifierMaxLength: 30 for DB2 and 64 for the others.
	 */
	public static int getGrantAuthorizationIdMaxLength(XDSTypeInCategory vendor) {
		
		switch (getVendorId(vendor)) {
		
		case ID_DB2UDB:
		case ID_DB2ZOS:
			return 30;
		
		case ID_ORACLE:
		case ID_SYBASE:
		case ID_MSSQL:
		case ID_INFORMIX:
			return 64;
		
		default :
			throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID."); //$NON-NLS-1$
		
		}
		
	}
	
	/*
	 * Adds a DatabaseVersion instance to the versions list.
	 */
	private static void addVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		
		// The vendorId argument must be one of the name aliases, since getVersions and getVendor
		// match on it.
		versions.add(new DatabaseVersion(versionId, vendorId, displayName, commandLineValue));
		
	}
	
	/*
	 * Populates the vendors list from the XDS SOA.
	 */
	private static void initializeVendors() {
		
		vendors = XDSCategory.locateTypeListForMds();
		
	}
	
	/**
	 * Fills the static version table; the display names come from Messages, and the values passed
	 * on the command line come from DatabaseVersionNames.
	 */
	private static void initializeVersions() {
		
		addVersion(DatabaseVersionId.DB2UDB_7_2, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_7_2, VERSION_NAME_DB2UDB_7_2);
		addVersion(DatabaseVersionId.DB2UDB_8_1, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_8_1, VERSION_NAME_DB2UDB_8_1);
		addVersion(DatabaseVersionId.DB2UDB_8_2, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_8_2, VERSION_NAME_DB2UDB_8_2);
		addVersion(DatabaseVersionId.DB2UDB_9_1, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_9_1, VERSION_NAME_DB2UDB_9_1);
		addVersion(DatabaseVersionId.DB2UDB_9_5, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_9_5, VERSION_NAME_DB2UDB_9_5);
		addVersion(DatabaseVersionId.DB2UDB_9_7, NAME_ALIAS_DB2UDB, Messages.Version_DB2UDB_9_7, VERSION_NAME_DB2UDB_9_7);
		addVersion(DatabaseVersionId.DB2ZOS_7_1, NAME_ALIAS_DB2ZOS, Messages.Version_DB2ZOS_7_1, VERSION_NAME_DB2ZOS_7_1);
		addVersion(DatabaseVersionId.DB2ZOS_8_1, NAME_ALIAS_DB2ZOS, Messages.Version_DB2ZOS_8_1, VERSION_NAME_DB2ZOS_8_1);
		addVersion(DatabaseVersionId.INFORMIX_7_3_1, NAME_ALIAS_INFORMIX, Messages.Version_Informix_7_3_1, VERSION_NAME_INFORMIX_7_3_1);
		addVersion(DatabaseVersionId.INFORMIX_9_X, NAME_ALIAS_INFORMIX, Messages.Version_Informix_9_X, VERSION_NAME_INFORMIX_9_X);
		addVersion(DatabaseVersionId.MSSQL_7_0, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_7_0, VERSION_NAME_MSSQL_7_0);
		addVersion(DatabaseVersionId.MSSQL_8_0, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_8_0, VERSION_NAME_MSSQL_8_0);
		addVersion(DatabaseVersionId.MSSQL_2005, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_2005, VERSION_NAME_MSSQL_2005);
		addVersion(DatabaseVersionId.MSSQL_2008, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_2008, VERSION_NAME_MSSQL_2008);
		addVersion(DatabaseVersionId.ORACLE_8I, NAME_ALIAS_ORACLE, Messages.Version_Oracle_8I, VERSION_NAME_ORACLE_8I);
		addVersion(DatabaseVersionId.ORACLE_9_0_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_9_0_1, VERSION_NAME_ORACLE_9_0_1);
		addVersion(DatabaseVersionId.ORACLE_9_2, NAME_ALIAS_ORACLE, Messages.Version_Oracle_9_2, VERSION_NAME_ORACLE_9_2);
		addVersion(DatabaseVersionId.ORACLE_10_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_10_1, VERSION_NAME_ORACLE_10_1);
		addVersion(DatabaseVersionId.ORACLE_10_2, NAME_ALIAS_ORACLE, Messages.Version_Oracle_10_2, VERSION_NAME_ORACLE_10_2);
		addVersion(DatabaseVersionId.ORACLE_11_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_11_1, VERSION_NAME_ORACLE_11_1);
		addVersion(DatabaseVersionId.SYBASE_11_9_2, NAME_ALIAS_SYBASE, Messages.Version_Sybase_11_9_2, VERSION_NAME_SYBASE_11_9_2);
		addVersion(DatabaseVersionId.SYBASE_12_5, NAME_ALIAS_SYBASE, Messages.Version_Sybase_12_5, VERSION_NAME_SYBASE_12_5);
		addVersion(DatabaseVersionId.SYBASE_15_0, NAME_ALIAS_SYBASE, Messages.Version_Sybase_15_0, VERSION_NAME_SYBASE_15_0);
		
	}
	
	/**
	 * Not instantiable; every member is static.
	 */
	private DatabaseVendorHelper() {}
	
}
