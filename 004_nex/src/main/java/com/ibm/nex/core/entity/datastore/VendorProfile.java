/*
 * Maps database vendors to display names and short tags, and keeps a registry that links numeric
 * DBMS DLL version codes to the vendor release labels each code covers. Class initialization first
 * links each vendor to its own code-to-labels map, then fills those maps through addVersion, then
 * indexes the vendors by short tag. The static block relies on every map field having been created
 * by its initializer before the block runs. Lookups go both ways: from a code to its vendor, its
 * first label or whether a label is valid, and from a vendor name and label back to the lowest
 * code. A separate rule gives the relationship name length limit for a vendor and release.
 */
package com.ibm.nex.core.entity.datastore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DBMS Vendor profile.
 */
public enum VendorProfile {

	/**
	 * HIVE and POSTGRES share the short tag "M". When the tag index is built, POSTGRES is declared
	 * later and replaces HIVE, so a lookup of "M" by tag gives POSTGRES.
	 */
	ORACLE("Oracle", "O"), DB2UDB("DB2 UDB", "C"), DB2ZOS("DB2 UDB zSeries", "2"), INFORMIX(
			"Informix", "I"), SQL_SERVER("SQL Server", "G"), TERADATA("Teradata", "T"), SYBASE(
					"Sybase", "S"), NETEZZA("Netezza", "Z"), HIVE("Hive", "M"), POSTGRES("PostgreSQL", "M");

	/**
	 * These codes are the keys of the per-vendor maps. Only codes passed to addVersion are
	 * registered, so a constant never passed there is unknown to every lookup below.
	 */
	public static final int DBMS_VERSION_ORACLE_8_1 = 10;
	public static final int DBMS_VERSION_ORACLE_9_2 = 36;
	public static final int DBMS_VERSION_ORACLE_10_1 = 37;
	public static final int DBMS_VERSION_ORACLE_10_2 = 38;
	public static final int DBMS_VERSION_ORACLE_11_1 = 39;
	public static final int DBMS_VERSION_ORACLE_11_2 = 52;
	public static final int DBMS_VERSION_ORACLE_12 = 53;
	public static final int DBMS_VERSION_ORACLE_18C = 54;
	public static final int DBMS_VERSION_ORACLE_19C = 55;
	public static final int DBMS_VERSION_ORACLE_21C = 56;

	public static final int DBMS_VERSION_DB2LUW_9_1 = 44;
	public static final int DBMS_VERSION_DB2LUW_9_5 = 45;
	public static final int DBMS_VERSION_DB2LUW_9_7 = 46;
	public static final int DBMS_VERSION_DB2LUW_11_1 = 47;
	public static final int DBMS_VERSION_DB2LUW_11_5 = 67; 

	public static final int DBMS_VERSION_DB2ZOS_8_1 = 32;
	public static final int DBMS_VERSION_DB2ZOS_9_1 = 33;
	public static final int DBMS_VERSION_DB2ZOS_10_1 = 34;

	public static final int DBMS_VERSION_INFORMIX_11 = 21;
	public static final int DBMS_VERSION_SYBASE_15 = 40;
	public static final int DBMS_VERSION_SQL_SERVER_2000 = 26;
	public static final int DBMS_VERSION_SQL_SERVER_2005 = 27;

	public static final int DBMS_VERSION_SQL_SERVER_2008 = 48;
	public static final int DBMS_VERSION_SQL_SERVER_2016 = 49;
	public static final int DBMS_VERSION_SQL_SERVER_2017 = 50;

	/**
	 * Shares the value 56 with DBMS_VERSION_ORACLE_21C but is never registered, so
	 * getVendorProfile(56) gives ORACLE and getVendorVersion(56) gives "21c".
	 */
	public static final int DBMS_VERSION_TERADATA_6_2 = 56;
	public static final int DBMS_VERSION_TERADATA_12 = 57;
	public static final int DBMS_VERSION_TERADATA_13 = 58;
	public static final int DBMS_VERSION_TERADATA_14 = 59;
	public static final int DBMS_VERSION_TERADATA_15 = 63;

	public static final int DBMS_VERSION_NETEZZA_6_0_3 = 60;
	public static final int DBMS_VERSION_NETEZZA_7_0_0 = 64;
	
	public static final int DBMS_VERSION_POSTGRES_9_0_0 = 61;
	public static final int DBMS_VERSION_POSTGRES_10_X = 65;
	public static final int DBMS_VERSION_POSTGRES_11_X = 66;
	public static final int DBMS_VERSION_POSTGRES_12_X = 68; 
	public static final int DBMS_VERSION_POSTGRES_13_X = 69; 
	
	public static final int DBMS_VERSION_HIVE_2_1 = 62;
	public static final int MAX_DBMS_DLL_VERSION = 74;

	/**
	 * Keyed by short tag, filled once in the static block and read only by the deprecated
	 * getVendorProfile(String).
	 */
	private static Map<String, VendorProfile> vendors = new HashMap<String, VendorProfile>();

	// used to enforce uniqueness
	private static List<Integer> usedVersions = new ArrayList<>();

	/**
	 * One map per vendor from code to release labels, in the order they were added; the first
	 * label in each list is what getVendorVersion returns.
	 */
	private static Map<Integer, List<String>> oracleVersions = new HashMap();
	private static Map<Integer, List<String>> udbVersions = new HashMap();
	private static Map<Integer, List<String>> db2ZosVersions = new HashMap();
	private static Map<Integer, List<String>> informixVersions = new HashMap();
	private static Map<Integer, List<String>> sybaseVersions = new HashMap();
	private static Map<Integer, List<String>> sqlServerVersions = new HashMap();
	private static Map<Integer, List<String>> teradataVersions = new HashMap();
	private static Map<Integer, List<String>> netezzaVersions = new HashMap();
	private static Map<Integer, List<String>> hiveVersions = new HashMap();
	private static Map<Integer, List<String>> postgresVersions = new HashMap();

	/**
	 * Holds the same map objects as the per-vendor fields, so labels added after the link still
	 * show through name-based lookups in getDbmsDllVersionMap.
	 */
	private static Map<VendorProfile, Map<Integer, List<String>>> vendorToDbmsDllVersions = new HashMap<>();

	/**
	 * Display name, matched case-insensitively by convertVendorProfile and returned by toString;
	 * setLiteral can change it.
	 */
	private String vendorName;
	private String shortLiteral;

	static {
		// The vendor-to-map links are set before the maps are filled; both steps need the static
		// map fields, which their initializers create before this block runs.
		initializeVendorVersionMap();
		initializeVersionMaps();
		// values() is in declaration order, so a later constant with a repeated short tag
		// overwrites an earlier one.
		for (VendorProfile vendor : VendorProfile.values()) {
			vendors.put(vendor.getShortLiteral(), vendor);
		}
	}

	private static void initializeVendorVersionMap() {
		vendorToDbmsDllVersions.put(ORACLE, oracleVersions);
		vendorToDbmsDllVersions.put(DB2UDB, udbVersions);
		vendorToDbmsDllVersions.put(DB2ZOS, db2ZosVersions);
		vendorToDbmsDllVersions.put(INFORMIX, informixVersions);
		vendorToDbmsDllVersions.put(SQL_SERVER, sqlServerVersions);
		vendorToDbmsDllVersions.put(TERADATA, teradataVersions);
		vendorToDbmsDllVersions.put(SYBASE, sybaseVersions);
		vendorToDbmsDllVersions.put(NETEZZA, netezzaVersions);
		vendorToDbmsDllVersions.put(HIVE, hiveVersions);
		vendorToDbmsDllVersions.put(POSTGRES, postgresVersions);
		
	}

	/**
	 * A code may carry several labels, e.g. DB2 LUW code 46 gets "9.7", "10.1" and "10.5", and SQL
	 * Server code 50 gets "2017", "Azure", "2019" and "2022".
	 */
	private static void initializeVersionMaps() {
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_8_1, "8.1");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_9_2, "9.2");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_10_1, "10.1");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_10_2, "10.2");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_11_1, "11.1.0.7");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_11_2, "11.2.0.2");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_12, "12.1.0.1");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_12, "12.2.0.1");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_18C, "18c");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_19C, "19c");
		addVersion(oracleVersions, DBMS_VERSION_ORACLE_21C, "21c");

		addVersion(udbVersions, DBMS_VERSION_DB2LUW_9_1, "9.1");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_9_5, "9.5");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_9_7, "9.7");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_9_7, "10.1");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_9_7, "10.5");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_11_1, "11.1");
		addVersion(udbVersions, DBMS_VERSION_DB2LUW_11_5, "11.5");

		addVersion(db2ZosVersions, DBMS_VERSION_DB2ZOS_8_1, "8.1");
		addVersion(db2ZosVersions, DBMS_VERSION_DB2ZOS_9_1, "9.1");
		addVersion(db2ZosVersions, DBMS_VERSION_DB2ZOS_10_1, "10.1");

		addVersion(informixVersions, DBMS_VERSION_INFORMIX_11, "11.1");
		addVersion(informixVersions, DBMS_VERSION_INFORMIX_11, "11.5");
		addVersion(informixVersions, DBMS_VERSION_INFORMIX_11, "11.7");
		addVersion(informixVersions, DBMS_VERSION_INFORMIX_11, "12.1");

		addVersion(sybaseVersions, DBMS_VERSION_SYBASE_15, "15");
		addVersion(sybaseVersions, DBMS_VERSION_SYBASE_15, "15.5");

		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2000, "2000");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2005, "2005");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2008, "2008");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2008, "2012");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2008, "2014");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2016, "2016");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2017, "2017");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2017, "Azure");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2017, "2019");
		addVersion(sqlServerVersions, DBMS_VERSION_SQL_SERVER_2017, "2022");

		addVersion(teradataVersions, DBMS_VERSION_TERADATA_12, "12");
		addVersion(teradataVersions, DBMS_VERSION_TERADATA_13, "13");
		addVersion(teradataVersions, DBMS_VERSION_TERADATA_14, "14");
		addVersion(teradataVersions, DBMS_VERSION_TERADATA_15, "15");
		addVersion(teradataVersions, DBMS_VERSION_TERADATA_15, "16");

		addVersion(netezzaVersions, DBMS_VERSION_NETEZZA_6_0_3, "6.0.3");
		addVersion(netezzaVersions, DBMS_VERSION_NETEZZA_7_0_0, "7.0.0");
		
		addVersion(postgresVersions, DBMS_VERSION_POSTGRES_9_0_0, "9.0.0");
		addVersion(postgresVersions, DBMS_VERSION_POSTGRES_10_X, "10.x");
		addVersion(postgresVersions, DBMS_VERSION_POSTGRES_11_X, "11.x");
		addVersion(postgresVersions, DBMS_VERSION_POSTGRES_12_X, "12.x");
		addVersion(postgresVersions, DBMS_VERSION_POSTGRES_13_X, "13.x");

		addVersion(hiveVersions, DBMS_VERSION_HIVE_2_1, "2.1");
	}

	/**
	 * Creates the label list the first time a code is seen and appends to it afterwards.
	 * usedVersions is shared by all vendors, so a code must belong to one vendor map only, and
	 * repeat calls for it must pass that same map.
	 */
	private static void addVersion(Map<Integer, List<String>> versionMap, Integer dbmsVersion,
			String displayVersion) {
		List<String> versions;

		// A list scan is linear in the number of registered codes, which is small and only checked
		// at load time and in isUsedDbmsDllVersion.
		if (usedVersions.contains(dbmsVersion)) {
			// don't overwrite list; retrieve and add displayVersion.
			versions = versionMap.get(dbmsVersion);
		} else {
			versions = new ArrayList<String>();

			usedVersions.add(dbmsVersion);
			versionMap.put(dbmsVersion, versions);
		}

		versions.add(displayVersion);
	}

	/**
	 * @param vendorName
	 * @param shortLiteral
	 */
	VendorProfile(String vendorName, String shortLiteral) {
		this.vendorName = vendorName;
		this.shortLiteral = shortLiteral;
	}

	/**
	 * True for a registered code of any vendor, e.g. 46 or 57; a declared but unregistered
	 * constant such as 56 for Teradata 6.2 is only true because Oracle 21c also uses 56.
	 */
	public static boolean isUsedDbmsDllVersion(int dbmsDllVersion) {
		return usedVersions.contains(dbmsDllVersion);
	}

	/**
	 * @param vendorDllVersion
	 * @param version          must match one of the registered version labels
	 *                         exactly, e.g. "9.5"
	 * @return whether the label is registered for the given DBMS DLL version
	 */
	public static boolean isDBMSVersionValid(Integer vendorDllVersion, String version) {
		// The chain finds the one map holding the code; since no code is registered for two
		// vendors, the order of the checks does not change the result. The label must match
		// exactly and case-sensitively, so (48, "2012") is true but (48, "2019") is false, because
		// "2019" sits under code 50.
		List<String> versions = null;
		if (VendorProfile.db2ZosVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.db2ZosVersions.get(vendorDllVersion);
		} else if (VendorProfile.informixVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.informixVersions.get(vendorDllVersion);
		}else if (VendorProfile.netezzaVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.netezzaVersions.get(vendorDllVersion);
		}else if (VendorProfile.postgresVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.postgresVersions.get(vendorDllVersion);
		}else if (VendorProfile.hiveVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.hiveVersions.get(vendorDllVersion);
		}else if (VendorProfile.oracleVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.oracleVersions.get(vendorDllVersion);
		} else if (VendorProfile.sybaseVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.sybaseVersions.get(vendorDllVersion);
		} else if (VendorProfile.sqlServerVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.sqlServerVersions.get(vendorDllVersion);
		} else if (VendorProfile.teradataVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.teradataVersions.get(vendorDllVersion);
		} else if (VendorProfile.udbVersions.containsKey(vendorDllVersion)) {
			versions = VendorProfile.udbVersions.get(vendorDllVersion);
		}

		if (versions != null) {
			return versions.contains(version);
		}

		return false;
	}

	/**
	 * Vendor specific limit on relationship name lengths. DB2 UDB and DB2 zSeries
	 * up to version 9.7 allow 18 characters; everything else allows 64.
	 * 
	 * @param vendor
	 * @param version
	 * @return the maximum name length
	 */
	public static int getRelationshipMaxNameLength(String vendor, String version) {
		// Default for every vendor other than the two DB2 names and for DB2 releases above 9.7.
		// vendor must not be null, since equals is called on it.
		int length = 64;
		// length partially based on DBMS engine
		if (vendor.equals(VendorProfile.DB2UDB.getVendorName()) || vendor.equals(VendorProfile.DB2ZOS.getVendorName())) {

			String searchVersion = version;

			// only major.minor matters; further dot-separated parts are dropped
			String[] parts = searchVersion.split("\\.");
			if (parts.length > 2) {
				searchVersion = parts[0] + "." + parts[1];
			}

			// A label that is not numeric, such as "18c", throws NumberFormatException. "10.1"
			// parses to 10.1 and keeps 64.
			Double versionValue = Double.parseDouble(searchVersion);

			// The bound is inclusive: "9.7" and "9.5" both give 18.
			if (versionValue <= 9.7) {
				length = 18;
			}
		}

		return length;
	}

	/**
	 * @deprecated looks up by short tag
	 * @param dbmsType
	 * @return the vendor profile or null
	 */
	@Deprecated
	public static VendorProfile getVendorProfile(String dbmsType) {
		VendorProfile vendor = null;

		// Null or empty gives null; an unknown tag also gives null from the map.
		if (dbmsType == null || dbmsType.isEmpty()) {
			return vendor;
		}

		vendor = vendors.get(dbmsType);
		return vendor;
	}

	public static VendorProfile convertVendorProfile(String vendor) {
		VendorProfile vendorProfile = null;

		if (vendor == null || vendor.isEmpty()) {
			return vendorProfile;
		}
		// Compares against display names ignoring case, so "sql server" gives SQL_SERVER, but an
		// enum constant name such as "DB2ZOS" matches no display name and gives null.
		if (vendor.equalsIgnoreCase(ORACLE.getVendorName())) {
			return ORACLE;
		} else if (vendor.equalsIgnoreCase(DB2UDB.getVendorName())) {
			return DB2UDB;
		} else if (vendor.equalsIgnoreCase(INFORMIX.getVendorName())) {
			return INFORMIX;
		} else if (vendor.equalsIgnoreCase(SYBASE.getVendorName())) {
			return SYBASE;
		} else if (vendor.equalsIgnoreCase(DB2ZOS.getVendorName())) {
			return DB2ZOS;
		} else if (vendor.equalsIgnoreCase(SQL_SERVER.getVendorName())) {
			return SQL_SERVER;
		} else if (vendor.equalsIgnoreCase(TERADATA.getVendorName())) {
			return TERADATA;
		} else if (vendor.equalsIgnoreCase(NETEZZA.getVendorName())) {
			return NETEZZA;
		} else if (vendor.equalsIgnoreCase(POSTGRES.getVendorName())) {
			return POSTGRES;
		} else if (vendor.equalsIgnoreCase(HIVE.getVendorName())) {
			return HIVE;
		}
		return null;
	}

	@Override
	public String toString() {
		// Returns the display name, so it follows any change made through setLiteral.
		return this.vendorName;
	}

	/**
	 * Gets the vendor version associated with a given DBMS DLL version.
	 * 
	 * @param dbmsVersion
	 *            The DBMS DLL version associated with a vendor release (string).
	 * @return The vendor version or null if there is no mapping.
	 */
	public static String getVendorVersion(String dbmsVersion) {

		int version = 0;

		try {
			// A null or non-numeric string surfaces as IllegalArgumentException naming the input.
			// A number that parses but is not registered, e.g. "99", gives null instead, because
			// the inner exception is caught below; "48" gives "2008".
			version = Integer.parseInt(dbmsVersion);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(String.format("dbmsVersion %s is invalid.", dbmsVersion));
		}

		try {
			return getVendorVersion(version);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Finds the lowest DBMS DLL version whose labels contain the given vendor
	 * version label.
	 * 
	 * @param searchVendorName
	 * @param searchVendorVersionString
	 * @return the DBMS DLL version or null if there is no match
	 */
	public static Integer getDbmsDllVersion(String searchVendorName, String searchVendorVersionString) {
		if (searchVendorName == null || searchVendorVersionString == null) {
			return null;
		}
		Map<Integer, List<String>> dbmsDllVersions = getDbmsDllVersionMap(searchVendorName);
		if (dbmsDllVersions == null) {
			return null;
		}
		int lowestDbmsDllVersion = Integer.MAX_VALUE;
		int dbmsDllVersion = 0;
		for (Map.Entry<Integer, List<String>> entry : dbmsDllVersions.entrySet()) {
			if (entry.getValue().contains(searchVendorVersionString)) {
				dbmsDllVersion = entry.getKey().intValue();
				if (dbmsDllVersion < lowestDbmsDllVersion) {
					lowestDbmsDllVersion = dbmsDllVersion;
				}
			}
		}
		// Registered codes are never 0, so a non-zero last match means at least one code matched.
		return dbmsDllVersion != 0 ? Integer.valueOf(lowestDbmsDllVersion) : null;
	}

	/**
	 * The set of DBMS DLL versions for a particular vendor is not necessarily
	 * contiguous.
	 * 
	 * @see #getDbmsDllVersion(String, String)
	 * @param searchVendorName
	 * @return the DBMS DLL versions or null for an unknown vendor
	 */
	public static Set<Integer> getDbmsDllVersions(String searchVendorName) {
		Map<Integer, List<String>> dbmsDllVersions = getDbmsDllVersionMap(searchVendorName);
		if (dbmsDllVersions == null) {
			return null;
		}
		// keySet is a view of the registry map, not a copy, so changes through it reach the shared
		// registry.
		return dbmsDllVersions.keySet();
	}

	/**
	 * Returns the internal map itself, the same object the lookups use.
	 */
	public static Map<Integer, List<String>> getDbmsDllVersionMapForTestCases(String searchVendorName) {
		return getDbmsDllVersionMap(searchVendorName);
	}

	private static Map<Integer, List<String>> getDbmsDllVersionMap(String searchVendorName) {
		if (searchVendorName == null) {
			throw new IllegalArgumentException("searchVendorName cannot be null.");
		}
		// An unrecognized name becomes a null profile, and HashMap.get(null) finds no entry, so
		// callers receive null rather than an exception.
		VendorProfile vendorProfile = VendorProfile.convertVendorProfile(searchVendorName);
		return vendorToDbmsDllVersions.get(vendorProfile);
	}

	public static String getVendorVersion(Integer vendorVersionNumber) {
		Map<Integer, List<String>> versionMap = null;

		// A null code is found in no map and ends in the IllegalArgumentException below, as does
		// any unregistered code.
		if (VendorProfile.db2ZosVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.db2ZosVersions;
		} else if (VendorProfile.informixVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.informixVersions;
		} else if (VendorProfile.netezzaVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.netezzaVersions;
		} else if (VendorProfile.postgresVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.postgresVersions;
		}else if (VendorProfile.hiveVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.hiveVersions;
		} else if (VendorProfile.oracleVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.oracleVersions;
		} else if (VendorProfile.sybaseVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.sybaseVersions;
		} else if (VendorProfile.sqlServerVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.sqlServerVersions;
		} else if (VendorProfile.teradataVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.teradataVersions;
		} else if (VendorProfile.udbVersions.containsKey(vendorVersionNumber)) {
			versionMap = VendorProfile.udbVersions;
		} else {
			throw new IllegalArgumentException(
					"Argument vendorVersionNumber has an invalid value of " + vendorVersionNumber);
		}

		return getFirstVendorVersion(versionMap, vendorVersionNumber);
	}

	/**
	 * Each DLL version can carry a set of labels as synonyms.
	 * 
	 * @see #getDbmsDllVersion(String, String)
	 * @param versionMap
	 * @param vendorVersionNumber
	 * @return the first version (or only version) found; it may not be the latest
	 *         release.
	 */
	private static String getFirstVendorVersion(Map<Integer, List<String>> versionMap, Integer vendorVersionNumber) {
		// A list returned here is never empty, because addVersion adds a label whenever it creates
		// one; e.g. code 50 gives "2017", not "2022".
		List<String> versions = versionMap.get(vendorVersionNumber);
		if (versions == null) {
			return null;
		}
		return versions.get(0);
	}

	/**
	 * Same map order as getVendorVersion; gives null rather than throwing for an unregistered or
	 * null code.
	 */
	public static VendorProfile getVendorProfile(Integer vendorVersionNumber) {
		if (VendorProfile.db2ZosVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.DB2ZOS;
		} else if (VendorProfile.informixVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.INFORMIX;
		} else if (VendorProfile.netezzaVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.NETEZZA;
		} else if (VendorProfile.postgresVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.POSTGRES;
		}else if (VendorProfile.hiveVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.HIVE;
		}  else if (VendorProfile.oracleVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.ORACLE;
		} else if (VendorProfile.sybaseVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.SYBASE;
		} else if (VendorProfile.sqlServerVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.SQL_SERVER;
		} else if (VendorProfile.teradataVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.TERADATA;
		} else if (VendorProfile.udbVersions.containsKey(vendorVersionNumber)) {
			return VendorProfile.DB2UDB;
		}
		return null;
	}

	/**
	 * @return the vendor name
	 */
	public String getVendorName() {
		// Never returns null, so the equals and equalsIgnoreCase calls made against it elsewhere
		// cannot fail on a missing name.
		return (this.vendorName == null) ? "" : this.vendorName;
	}

	/**
	 * @param vendorName
	 *            the vendor name to set
	 */
	public void setLiteral(String vendorName) {
		// Enum constants are shared across the whole JVM, so this changes the name every caller
		// sees in convertVendorProfile, getRelationshipMaxNameLength and toString.
		this.vendorName = vendorName;
	}

	/**
	 * @return the shortLiteral
	 */
	public String getShortLiteral() {
		return shortLiteral;
	}

	/**
	 * @param shortLiteral
	 *            the shortLiteral to set
	 */
	public void setShortLiteral(String shortLiteral) {
		// The tag index is built once in the static block, so a new tag set here is not found by
		// getVendorProfile(String), which still finds this vendor under the old tag.
		this.shortLiteral = shortLiteral;
	}

}
