/*
 * Enumerates database vendors, each with a display name and a one-character code, and maps those
 * codes to profiles and to tables that turn numeric DBMS version codes into vendor version
 * strings. The static block fills every table once at class load. getVendorProfile looks a vendor
 * up by code, convertVendorProfile by display name ignoring case, and getVendorVersion takes a
 * code plus a numeric string to pick a version. The setters change a constant's fields for every
 * user of the enum, but the code-keyed maps keep the codes read at class load.
 */
package com.ibm.nex.datastore.registry;

import com.ibm.nex.datastore.DatastorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Status;

public enum VendorProfile {
    ORACLE ("Oracle", 
                "O"), 
           
 
    DB2UDB("DB2 UDB", 
                "C"),
                
    DB2ZOS("DB2 UDB zSeries", 
                "2"),

    INFORMIX("Informix", 
                "I"),
            
 
    SQL_SERVER("SQL Server", 
                "G"),
    
    TERADATA("Teradata", 
                    "T"),
    
    SYBASE("Sybase", 
                "S"),
    

    NETEZZA("Netezza", 
            "Z");

    /**
     * Maps each short literal to its profile, filled from values() at class load; lookups are
     * case-sensitive.
     */
    private static Map<String, VendorProfile> vendors = new HashMap<String, VendorProfile>();

    /**
     * Maps each short literal to that vendor's table of numeric version codes; codes are unique
     * only within one vendor, e.g. 28 is '7.1' for DB2 UDB but '2008' for SQL Server.
     */
    private static Map<String, Map<Integer, String>> vendorVersions = new HashMap<String, Map<Integer, String>>();
 
    private static Map<Integer, String> oracleVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> udbVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> db2ZosVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> informixVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> sybaseVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> sqlServerVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> teradataVersions = new HashMap<Integer, String>();
    private static Map<Integer, String> netezzaVersions = new HashMap<Integer, String>();

    static {
        // Several codes may share one version string, as 52 to 55 all give '11.2'.
        oracleVersions.put(8, "7.3");
        oracleVersions.put(9, "8.0");
        oracleVersions.put(10, "8.1");
        oracleVersions.put(11, "9.0");
        oracleVersions.put(36, "9.2");
        oracleVersions.put(37, "10.1");
        oracleVersions.put(38, "10.2");
        oracleVersions.put(39, "11.1");
        oracleVersions.put(52, "11.2");
        oracleVersions.put(53, "11.2");
        oracleVersions.put(54, "11.2");
        oracleVersions.put(55, "11.2");

        udbVersions.put(1, "5.0");
        udbVersions.put(2, "5.2");
        udbVersions.put(3, "6.1");
        udbVersions.put(28, "7.1");
        udbVersions.put(29, "7.2");
        udbVersions.put(30, "8.1");
        udbVersions.put(31, "8.2");
        udbVersions.put(44, "9.1");
        udbVersions.put(45, "9.5");
        udbVersions.put(46, "9.7");

        db2ZosVersions.put(4, "4.1");
        db2ZosVersions.put(5, "5.1");
        db2ZosVersions.put(6, "7.1");
        db2ZosVersions.put(32, "8.1");
        db2ZosVersions.put(33, "9.1");
        db2ZosVersions.put(34, "10.1");

        informixVersions.put(20, "7.23");
        informixVersions.put(21, "9.2");
        informixVersions.put(22, "10");
        informixVersions.put(23, "11");

        sybaseVersions.put(12, "10.0");
        sybaseVersions.put(13, "11.0");
        sybaseVersions.put(14, "12.0");
        sybaseVersions.put(15, "12.5");
        sybaseVersions.put(40, "15");
        sybaseVersions.put(41, "15");
        sybaseVersions.put(42, "15");
        sybaseVersions.put(43, "15");

        sqlServerVersions.put(24, "6.5");
        sqlServerVersions.put(25, "7.0");
        sqlServerVersions.put(26, "2000");
        sqlServerVersions.put(27, "2005");
        sqlServerVersions.put(28, "2008");
        sqlServerVersions.put(48, "2008");

        teradataVersions.put(57, "12");
        netezzaVersions.put(4, "4.5");
        
        // Enum constants are constructed before this static block runs, so getShortLiteral already
        // returns each constant's code here.
        vendorVersions.put(ORACLE.getShortLiteral(), oracleVersions);
        vendorVersions.put(DB2UDB.getShortLiteral(), udbVersions);
        vendorVersions.put(DB2ZOS.getShortLiteral(), db2ZosVersions);
        vendorVersions.put(INFORMIX.getShortLiteral(), informixVersions);
        vendorVersions.put(SYBASE.getShortLiteral(), sybaseVersions);
        vendorVersions.put(SQL_SERVER.getShortLiteral(), sqlServerVersions);
        vendorVersions.put(TERADATA.getShortLiteral(), teradataVersions);
        vendorVersions.put(NETEZZA.getShortLiteral(), netezzaVersions);

        for (VendorProfile profile : values()) {
            vendors.put(profile.getShortLiteral(), profile);
        }
    }

    private String vendorName;

    private String shortLiteral;

    private VendorProfile(String literal, String shortLiteral) {
        this.vendorName = literal;
        this.shortLiteral = shortLiteral;
    }

    public static VendorProfile getVendorProfile(String dbmsType) {
        // Exact code match: 'O' gives ORACLE, while 'o' or an unknown code gives null.
        if (dbmsType == null || dbmsType.isEmpty()) {
            return null;
        }
        return vendors.get(dbmsType);
    }
    
    public static VendorProfile convertVendorProfile(String vendor) {
        if (vendor == null || vendor.isEmpty()) {
            return null;
        }
        // Compares against the current display names, so a name set through setLiteral is what
        // matches; 'db2 udb' gives DB2UDB, but the code 'C' gives null.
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
        } else {
            return null;
        }
    }
    
    /**
     * Unlike getVendorName, this returns null rather than an empty string when the name has been
     * set to null.
     */
    public String toString() {
        return vendorName;
    }
    
    public static String getVendorVersion(String vendorType, String dbmsVersion) {

        if (vendorType == null) {
            throw new IllegalArgumentException("'vendorVersions' is null.");
        }
        if (dbmsVersion == null || dbmsVersion.isEmpty()) {
            throw new IllegalArgumentException("'dbmsVersion' is null.");
        }
        
        // vendorType is a short literal, not a display name: ('O', '38') gives '10.2', while
        // ('Oracle', '38') finds no table and throws.
        Map<Integer, String> versions = vendorVersions.get(vendorType);
        if (versions == null || versions.isEmpty()) {
            throw new IllegalArgumentException("This vendor type " + vendorType + " is not recognized.");
        }
        int version = 0;
        try {
            version = Integer.parseInt(dbmsVersion);
        } catch (NumberFormatException e) {
            // logged only; the lookup below goes on with version 0
            DatastorePlugin.getDefault().getLog().log(new Status(Status.WARNING,
                    "com.ibm.nex.datastore", "This vendor version for '" + dbmsVersion + "' can not be converted to integer."));
        }
        // No table has a key 0, so a non-numeric dbmsVersion such as '10g' logs two warnings and
        // returns null; an unmapped number logs one warning and returns null.
        String vendorVersion = versions.get(version);
        if (vendorVersion == null || vendorVersion.isEmpty()) {
            DatastorePlugin.getDefault().getLog().log(new Status(Status.WARNING,
                    "com.ibm.nex.datastore", "This vendor version for '" + dbmsVersion + "' is not recognized."));
        }
        return vendorVersion;
    }
    
    public String getVendorName() {
        // A name cleared through setLiteral comes back as an empty string, which
        // convertVendorProfile can never match because it rejects empty input first.
        if (vendorName == null) {
            return "";
        }
        return vendorName;
    }
    
    public void setLiteral(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getShortLiteral() {
        return shortLiteral;
    }

    /**
     * Changing the code does not re-key vendors or vendorVersions, so lookups still use the code
     * held at class load.
     */
    public void setShortLiteral(String shortLiteral) {
        this.shortLiteral = shortLiteral;
    }
}
