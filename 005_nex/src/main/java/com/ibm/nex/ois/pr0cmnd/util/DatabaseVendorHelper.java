package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>DatabaseVendorHelper</code> class gathers together
 * vendor-specific information and gives convenient access
 * to it. Vendor-specific information includes lists of possible
 * database vendors and their names and version numbers as well
 * as vendor-specific maximum lengths of various identifiers.
 * <p>
 * Note: All access to vendor and vendor version information
 * should be made using this helper class.
 * 
 */
public class DatabaseVendorHelper 
	implements DatabaseVendorNameAliases, DatabaseVendorIds, DatabaseVersionNames {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private static List<XDSTypeInCategory> vendors;
	private static List<DatabaseVersion> versions = new ArrayList<DatabaseVersion>();
	private static Map<XDSTypeInCategory, List<DatabaseVersion>> versionMap = new HashMap<XDSTypeInCategory, List<DatabaseVersion>>();
	
	/**
	 * Initializes the vendor and version information.
	 */
	static {
		// Vendors must be loaded before versions, since every later lookup walks the vendor list
		// and a failure here leaves the class unusable.
		initializeVendors();
		initializeVersions();
	}
	
	/**
	 * Gets the list of vendors.
	 * @return List<XDSTypeInCategory>
	 */
	public static List<XDSTypeInCategory> getVendors() {
		// Returns the internal list itself, so changes made by a caller alter every later lookup
		// and index.
		return vendors;
	}
	
	/**
	 * Gets the vendor at the specified index.
	 * @param vendorIndex
	 * @return XDSTypeInCategory
	 */
	public static XDSTypeInCategory getVendor(int vendorIndex) {
		return vendors.get(vendorIndex);
	}

	/**
	 * Gets the vendor that matches the given vendor name.
	 * @param vendorName
	 * @return XDSTypeInCategory
	 */
	public static XDSTypeInCategory getVendor(VendorName vendorName) {
		// A vendor name that maps to an ID absent from the loaded vendor list ends in
		// IllegalStateException rather than null.
		int targetVendorId = getVendorId(vendorName);
		for (XDSTypeInCategory vendor : vendors) {
			if (getVendorId(vendor) == targetVendorId) {
				return vendor;
			}
		}
		throw new IllegalStateException("Unable to find vendor matching the given vendorName.");
	}

	/**
	 * Gets the vendor that matches the given database version specification.
	 * @param version - an existing instance of DatabaseVersion
	 * @return XDSTypeInCategory
	 */
	public static XDSTypeInCategory getVendor(DatabaseVersion version) {
		if (version == null) {
			throw new IllegalArgumentException("Argument 'version' cannot be null.");	
		}
		for (XDSTypeInCategory vendor : vendors) {
			// Matching compares the vendor's SOA alias name with the version's alias string; a
			// version whose alias matches no loaded vendor ends in IllegalArgumentException.
			if (vendor.getSoaAliasName().equals(version.getVendorId())) {
				return vendor;
			}
		}
		throw new IllegalArgumentException("Argument 'version' has an invalid vendor ID.");
	}
	
	/**
	 * Gets the list index of the given database vendor.
	 * @param vendor - an existing instance of XDSTypeInCategory
	 * @return int
	 */
	public static int getVendorIndex(XDSTypeInCategory vendor) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		// Returns -1 when the vendor is not in the filtered list, for example a vendor type the
		// switch in initializeVendors skipped.
		return vendors.indexOf(vendor);
	}
	
	/**
	 * Gets a list of display strings representing the
	 * supported database vendors.
	 * @return List<String>
	 */
	public static List<String> getVendorDisplayStrings() {
		List<String> vendorDisplayStrings = new ArrayList<String>();
		for (XDSTypeInCategory vendor : vendors) {
			vendorDisplayStrings.add(vendor.getSoaDisplayName());
		}
		return vendorDisplayStrings;
	}

	/**
	 * Gets a list of all versions associated for the
	 * given vendor type.
	 * @param vendor - a database vendor
	 * @return List<DatabaseVersion>
	 */
	public static List<DatabaseVersion> getVersions(XDSTypeInCategory vendor){
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		// Results are cached per vendor on first request, so later calls return the same list
		// instance, and changes made to it by a caller are seen by every later caller.
		List<DatabaseVersion> vendorVersions = versionMap.get(vendor);
		if (vendorVersions == null) {
			String vendorId = vendor.getSoaAliasName();
			if ((vendorId == null) || (vendorId.isEmpty())) {
				throw new IllegalArgumentException("Argument 'vendor' has an invalid SOA alias name.");
			}
			vendorVersions = new ArrayList<DatabaseVersion>();
			for (DatabaseVersion version : versions) {
				// Versions are matched by alias string, not by numeric ID, so an alias constant
				// that differs from the vendor's SOA alias name leaves that vendor with an empty
				// version list.
				if (version.getVendorId().equals(vendorId)) {
					vendorVersions.add(version);
				}
			}
			versionMap.put(vendor, vendorVersions);
		}
		return vendorVersions;
	}
	
	/**
	 * Gets the version of the given vendor that matches the
	 * given version index.
	 * @param vendor - a database vendor
	 * @param versionIndex - the zero-based index of the version object
	 * @return DatabaseVersion
	 */
	public static DatabaseVersion getVersion(XDSTypeInCategory vendor, int versionIndex) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		List<DatabaseVersion> versions = getVersions(vendor);
		// Throws IndexOutOfBoundsException when versionIndex is outside the vendor's version list,
		// which is empty for a vendor with no registered versions.
		return versions.get(versionIndex);
	}
	
	/**
	 * Gets the list index of the given database version.
	 * @param version - the database version object
	 * @return int
	 */
	public static int getVersionIndex(DatabaseVersion version) {
		if (version == null) {
			throw new IllegalArgumentException("Argument 'version' cannot be null.");
		}
		XDSTypeInCategory vendor = getVendor(version);
		List<DatabaseVersion> versions = getVersions(vendor);
		// The index is relative to this vendor's versions only, in the order they were added in
		// initializeVersions; for the first Oracle entry it is 0.
		return versions.indexOf(version);
	}
	
	/**
	 * Determines by vendor whether the target database has 
	 * a database name separate from the connect string.
	 * @param vendor - a database vendor
	 * @return boolean
	 */
	public static boolean hasDatabaseName(XDSTypeInCategory vendor) {
		// The ID is a short while the cases are int constants; each constant lies well within
		// short range, so the switch compiles.
		short vendorId = getVendorId(vendor);
		switch (vendorId) {
			case ID_DB2UDB: return false;
			case ID_DB2ZOS: return false;
			case ID_ORACLE: return false;
			case ID_SYBASE: return true;
			case ID_MSSQL: return true;
			case ID_INFORMIX: return true;
			case ID_NETEZZA: return true;
			case ID_TERADATA: return false;
			case ID_HIVE: return true;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
 		}
	}
	
	/**
	 * Determines by vendor whether the target database supports
	 * multi-byte character sets.
	 * @param vendor - a database vendor
	 * @return boolean
	 */
	public static boolean isMultibyteSupported(XDSTypeInCategory vendor) {
		short vendorId = getVendorId(vendor);
		switch (vendorId) {
			case ID_DB2UDB: return true;
			case ID_DB2ZOS: return false;
			case ID_ORACLE: return true;
			case ID_SYBASE: return true;
			case ID_MSSQL: return false;
			case ID_INFORMIX: return true;
			case ID_NETEZZA: return true;
			case ID_TERADATA: return true;
			case ID_HIVE: return true;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}
	
	/**
	 * Gets the ID of the given vendor.
	 * @param vendor - a database vendor
	 * @return short
	 */
	public static short getVendorId(XDSTypeInCategory vendor) {
		if (vendor == null) {
			throw new IllegalArgumentException("Argument 'vendor' cannot be null.");
		}
		return vendor.getSoaUniqueId();
	}
	
	/**
	 * Gets the ID of the given vendor.
	 * @param vendorName
	 * @return int
	 */
	public static int getVendorId(VendorName vendorName) {
		switch (vendorName) {
			case DB2LUW: return ID_DB2UDB;
			case DB2ZOS: return ID_DB2ZOS;
			case ORACLE: return ID_ORACLE;
			case SYBASE: return ID_SYBASE;
			case SQLSERVER: return ID_MSSQL;
			case INFORMIX: return ID_INFORMIX;
			case NETEZZA: return ID_NETEZZA;
			case TERADATA: return ID_TERADATA;
			case HIVE: return ID_HIVE;
			default: throw new IllegalArgumentException("vendorName is invalid.");
		}
	}
	
	/**
	 * Gets the VendorName enum for the given vendor.
	 * @param vendor - a database vendor
	 * @return VendorName
	 */
	public static VendorName getVendorEnum(XDSTypeInCategory vendor) {
		switch (getVendorId(vendor)) {
			case ID_DB2UDB: return VendorName.DB2LUW;
			case ID_DB2ZOS: return VendorName.DB2ZOS;
			case ID_ORACLE: return VendorName.ORACLE;
			case ID_SYBASE: return VendorName.SYBASE;
			case ID_MSSQL: return VendorName.SQLSERVER;
			case ID_INFORMIX: return VendorName.INFORMIX;
			case ID_NETEZZA: return VendorName.NETEZZA;
			case ID_TERADATA: return VendorName.TERADATA;
			case ID_HIVE: return VendorName.HIVE;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}

	/**
	 * Gets the maximum allowable length for user IDs.
	 * @param vendor - a database vendor
	 * @return int
	 */
	public static int getUserIDMaxLength(XDSTypeInCategory vendor) {
		switch (getVendorId(vendor)) {
			case ID_DB2UDB: return 30;
			case ID_DB2ZOS: return 8;
			case ID_ORACLE: return 30;
			case ID_SYBASE: return 30;
			case ID_MSSQL: return 30;
			case ID_INFORMIX: return 8;
			case ID_NETEZZA: return 30;
			case ID_TERADATA: return 30;
			case ID_HIVE: return 30;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}

	/**
	 * Gets the maximum allowable length for passwords.
	 * @param vendor - a database vendor
	 * @return int
	 */
	public static int getPasswordMaxLength(XDSTypeInCategory vendor) {
		switch (getVendorId(vendor)) {
			case ID_DB2UDB: return 30;
			case ID_DB2ZOS: return 30;
			case ID_ORACLE: return 30;
			case ID_SYBASE: return 30;
			case ID_MSSQL: return 30;
			case ID_INFORMIX: return 18;
			case ID_NETEZZA: return 30;
			case ID_TERADATA: return 30;
			case ID_HIVE: return 30;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}

	/**
	 * Gets the maximum allowable length for package qualifiers.
	 * @param vendor - a database vendor
	 * @return int
	 */
	public static int getPackageQualifierMaxLength(XDSTypeInCategory vendor) {
		switch (getVendorId(vendor)) {
			case ID_DB2UDB: return 30;
			case ID_DB2ZOS: return 30;
			case ID_ORACLE: return 64;
			case ID_SYBASE: return 64;
			case ID_MSSQL: return 64;
			case ID_INFORMIX: return 64;
			// A value of 0 means the vendor has no package qualifier, so callers must treat 0 as
			// "not supported" and not as a length limit.
			case ID_NETEZZA: return 0;  // does not support package qualifier
			case ID_TERADATA: return 0;	 // does not support package qualifier
			case ID_HIVE: return 0;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}

	/**
	 * Gets the maximum allowable length for grant authorization IDs.
	 * @param vendor - a database vendor
	 * @return int
	 */
	public static int getGrantAuthorizationIdMaxLength(XDSTypeInCategory vendor) {
		switch (getVendorId(vendor)) {
			case ID_DB2UDB: return 30;
			case ID_DB2ZOS: return 30;
			case ID_ORACLE: return 64;
			case ID_SYBASE: return 64;
			case ID_MSSQL: return 64;
			case ID_INFORMIX: return 64;
			// As with package qualifiers, 0 marks a vendor without grant authorization IDs.
			case ID_NETEZZA: return 0;	// does not support grant authorization ID
			case ID_TERADATA: return 0;	// does not support grant authorization ID
			case ID_HIVE: return 0;
			default: throw new IllegalArgumentException("Argument 'vendor' does not have a recognized ID.");
		}
	}

	/**
	 * Adds a database version to this helper's collection of version information.
	 */
	private static void addVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		versions.add(new DatabaseVersion(versionId, vendorId, displayName, commandLineValue));
	}
	
	/**
	 * Initializes the list of vendors.
	 */
	@SuppressWarnings("unchecked")
	private static void initializeVendors() {
		List<XDSTypeInCategory> rawVendors  = XDSCategory.locateTypeListForMds();
		vendors = new ArrayList<XDSTypeInCategory>();
		for (XDSTypeInCategory vendor : rawVendors) {
			// Only the nine known vendor IDs are kept; other types from the XDS category are
			// dropped, and the list keeps the source order.
			switch (getVendorId(vendor)) {
				case ID_DB2UDB: 
				case ID_DB2ZOS: 
				case ID_ORACLE: 
				case ID_SYBASE: 
				case ID_MSSQL: 
				case ID_INFORMIX:
				case ID_TERADATA:
				case ID_NETEZZA:
				case ID_HIVE:
					vendors.add(vendor);
					break;
				default: break;
			}
		}
	}
		
	/**
	 * Initializes the list of vendor versions.  Access to
	 * this list after initialization is read-only.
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
		addVersion(DatabaseVersionId.DB2ZOS_9_1, NAME_ALIAS_DB2ZOS, Messages.Version_DB2ZOS_9_1, VERSION_NAME_DB2ZOS_9_1);
		addVersion(DatabaseVersionId.DB2ZOS_10_1, NAME_ALIAS_DB2ZOS, Messages.Version_DB2ZOS_10_1, VERSION_NAME_DB2ZOS_10_1);
		addVersion(DatabaseVersionId.INFORMIX_7_3_1, NAME_ALIAS_INFORMIX, Messages.Version_Informix_7_3_1, VERSION_NAME_INFORMIX_7_3_1);
		addVersion(DatabaseVersionId.INFORMIX_9_X, NAME_ALIAS_INFORMIX, Messages.Version_Informix_9_X, VERSION_NAME_INFORMIX_9_X);
		addVersion(DatabaseVersionId.MSSQL_8_0, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_8_0, VERSION_NAME_MSSQL_8_0);
		addVersion(DatabaseVersionId.MSSQL_2005, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_2005, VERSION_NAME_MSSQL_2005);
		addVersion(DatabaseVersionId.MSSQL_2008, NAME_ALIAS_MSSQL, Messages.Version_MSSQL_2008, VERSION_NAME_MSSQL_2008);
		addVersion(DatabaseVersionId.ORACLE_8I, NAME_ALIAS_ORACLE, Messages.Version_Oracle_8I, VERSION_NAME_ORACLE_8I);
		addVersion(DatabaseVersionId.ORACLE_9_0_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_9_0_1, VERSION_NAME_ORACLE_9_0_1);
		addVersion(DatabaseVersionId.ORACLE_9_2, NAME_ALIAS_ORACLE, Messages.Version_Oracle_9_2, VERSION_NAME_ORACLE_9_2);
		addVersion(DatabaseVersionId.ORACLE_10_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_10_1, VERSION_NAME_ORACLE_10_1);
		addVersion(DatabaseVersionId.ORACLE_10_2, NAME_ALIAS_ORACLE, Messages.Version_Oracle_10_2, VERSION_NAME_ORACLE_10_2);
		addVersion(DatabaseVersionId.ORACLE_11_1, NAME_ALIAS_ORACLE, Messages.Version_Oracle_11_1, VERSION_NAME_ORACLE_11_1);
		addVersion(DatabaseVersionId.ORACLE_11_2, NAME_ALIAS_ORACLE, Messages.Version_Oracle_11_2, VERSION_NAME_ORACLE_11_2);
		addVersion(DatabaseVersionId.SYBASE_11_9_2, NAME_ALIAS_SYBASE, Messages.Version_Sybase_11_9_2, VERSION_NAME_SYBASE_11_9_2);
		addVersion(DatabaseVersionId.SYBASE_12_5, NAME_ALIAS_SYBASE, Messages.Version_Sybase_12_5, VERSION_NAME_SYBASE_12_5);
		addVersion(DatabaseVersionId.SYBASE_15_0, NAME_ALIAS_SYBASE, Messages.Version_Sybase_15_0, VERSION_NAME_SYBASE_15_0);
		addVersion(DatabaseVersionId.TERADATA_V2R6_2, NAME_ALIAS_TERADATA, Messages.Version_Teradata_V2R6_2, VERSION_NAME_TERADATA_V2R6_2);
		addVersion(DatabaseVersionId.TERADATA_V12, NAME_ALIAS_TERADATA, Messages.Version_Teradata_V12, VERSION_NAME_TERADATA_V12);
		addVersion(DatabaseVersionId.TERADATA_V13, NAME_ALIAS_TERADATA, Messages.Version_Teradata_V13, VERSION_NAME_TERADATA_V13);
		// Only Netezza among the newer vendors gets a version; Hive has none, so its version list
		// is empty.
		addVersion(DatabaseVersionId.NETEZZA_V4_5, NAME_ALIAS_NETEZZA, Messages.Version_Netezza_V4_5, VERSION_NAME_NETEZZA_V4_5);
	}
	
	/**
	 * Constructor is private to prevent instantiation because
	 * all members of this class are static.
	 */
	private DatabaseVendorHelper() { 
		super();
	}

}
