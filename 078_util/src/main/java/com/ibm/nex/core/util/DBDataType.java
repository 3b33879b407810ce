/*
 * Turns a vendor key plus a column data-type keyword into an int code through a two-level lookup.
 * The static initializer fills one HashMap per database family with keyword-to-code entries, then
 * registers each map under one or more vendor key strings in vendorToKeywordValueMap.
 * getInternalDataType picks the inner map by vendor, then the code by keyword, and returns 199
 * when either step misses. All maps are filled once during class initialization and only read
 * afterwards, so callers need no setup beyond loading the class. Keys match exactly, so both
 * arguments must use the case and spacing written in the entries here.
 */
package com.ibm.nex.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no instance state; all behavior goes through the static method and the static
 * maps.
 */
public class DBDataType implements DBDataTypeConstants, InternalDBDataTypeConstants {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
    
    /**
     * Each per-family map is written only in the static block below, and getInternalDataType
     * reaches it only through vendorToKeywordValueMap, never through these fields directly.
     */
    private static Map<String, Integer> db2KeywordAndValueMap;
    private static Map<String, Integer> oracleKeywordAndValueMap;
    private static Map<String, Integer> mssqlKeywordAndValueMap;
    private static Map<String, Integer> informixKeywordAndValueMap;
    private static Map<String, Integer> netezzaKeywordAndValueMap;
    private static Map<String, Integer> sybaseKeywordAndValueMap;
    private static Map<String, Integer> teradataKeywordAndValueMap;
    private static Map<String, Integer> hiveKeywordAndValueMap;
    /**
     * Outer index from vendor key string to one of the per-family maps. Two vendor keys point to
     * the same db2KeywordAndValueMap instance, so any entry added to that map would show up under
     * both keys.
     */
    private static Map<String, Map<String, Integer>> vendorToKeywordValueMap;
    
    static {
        // Keys here are uppercase, and several spellings of one type share a code so abbreviated
        // and full names both resolve: "TIMESTMP" and "TIMESTAMP" both give 43, and "VARGRAPH",
        // "VARGRAPHIC", "LONGVARG" and later "VARG" all give 92. Multiword keys such as "LONG
        // VARCHAR" need exactly one space to match.
        db2KeywordAndValueMap = new HashMap<String, Integer>();
        db2KeywordAndValueMap.put("INTEGER", 22);
        db2KeywordAndValueMap.put("SMALLINT", 21);
        db2KeywordAndValueMap.put("DOUBLE", 25);
        db2KeywordAndValueMap.put("REAL", 24);
        db2KeywordAndValueMap.put("DECIMAL", 27);
        db2KeywordAndValueMap.put("BIGINT", 23);
        db2KeywordAndValueMap.put("BOOLEAN", 16);
        db2KeywordAndValueMap.put("CHAR", 1);
        db2KeywordAndValueMap.put("CHARACTER", 1);
        db2KeywordAndValueMap.put("VARCHAR", 3);
        db2KeywordAndValueMap.put("LONGVAR", 3);
        db2KeywordAndValueMap.put("LONG VARCHAR", 3);
        db2KeywordAndValueMap.put("DATALINK", 199);
        db2KeywordAndValueMap.put("BLOB", 71);
        db2KeywordAndValueMap.put("CLOB", 70);
        db2KeywordAndValueMap.put("DBCLOB", 74);
        db2KeywordAndValueMap.put("GRAPHIC", 82);
        db2KeywordAndValueMap.put("VARGRAPH", 92);
        db2KeywordAndValueMap.put("VARGRAPHIC", 92);
        db2KeywordAndValueMap.put("LONGVARG", 92);
        db2KeywordAndValueMap.put("LONG VARGRAPHIC", 92);
        db2KeywordAndValueMap.put("DATE", 40);
        db2KeywordAndValueMap.put("TIME", 42);
        db2KeywordAndValueMap.put("TIMESTMP", 43);
        db2KeywordAndValueMap.put("TIMESTAMP", 43);
        db2KeywordAndValueMap.put("REF", 199);
        db2KeywordAndValueMap.put("REFERENCE", 199);
        // "XML" shares 71 with "BLOB", while "DATALINK", "REF" and "REFERENCE" are stored as 199,
        // the same value the method returns on a miss.
        db2KeywordAndValueMap.put("XML", 71);

        db2KeywordAndValueMap.put("DECFLOAT", 39);
        db2KeywordAndValueMap.put("FLOAT", 25);
        db2KeywordAndValueMap.put("VARG", 92);

        // "ROWID" and "BINARY" share 7 in this family, while "VARBIN" gets 8.
        db2KeywordAndValueMap.put("ROWID", 7);
        db2KeywordAndValueMap.put("BINARY", 7);
        db2KeywordAndValueMap.put("VARBIN", 8);
        db2KeywordAndValueMap.put("TIMESTZ", 58);
        
        // Uppercase keys again. The same keyword can map to a different code in another family:
        // "DATE" gives 44 here but 40 in db2KeywordAndValueMap, so passing the right vendor key
        // matters as much as the keyword.
        oracleKeywordAndValueMap = new HashMap<String, Integer>();
        oracleKeywordAndValueMap.put("VARCHAR2", 3);
        oracleKeywordAndValueMap.put("NVARCHAR2", 92);
        oracleKeywordAndValueMap.put("NUMBER", 31);         
        oracleKeywordAndValueMap.put("FLOAT", 30);
        oracleKeywordAndValueMap.put("LONG", 70);
        oracleKeywordAndValueMap.put("VARCHAR", 3);
        oracleKeywordAndValueMap.put("NVARCHAR", 92);
        oracleKeywordAndValueMap.put("DATE", 44);        
        oracleKeywordAndValueMap.put("RAW", 8);
        oracleKeywordAndValueMap.put("LONG RAW", 71);
        oracleKeywordAndValueMap.put("CHAR", 1);
        // Many entries in this map are stored as 199 explicitly. Because that is also the
        // fallback, a result of 199 cannot tell a listed keyword from an unlisted one.
        oracleKeywordAndValueMap.put("ROWID", 199);
        oracleKeywordAndValueMap.put("NCHAR", 82);
        oracleKeywordAndValueMap.put("MLSLABEL", 199);
        oracleKeywordAndValueMap.put("REF", 199);
        oracleKeywordAndValueMap.put("CLOB", 70);
        oracleKeywordAndValueMap.put("NCLOB", 74);
        oracleKeywordAndValueMap.put("BLOB", 71);
        oracleKeywordAndValueMap.put("BFILE", 199);
        oracleKeywordAndValueMap.put("CFILE", 199);
        oracleKeywordAndValueMap.put("OBJECT", 199);
        oracleKeywordAndValueMap.put("TABLE", 199);
        oracleKeywordAndValueMap.put("VARRAY", 199);
        oracleKeywordAndValueMap.put("UROWID", 199);        
        oracleKeywordAndValueMap.put("TIME", 199);
        oracleKeywordAndValueMap.put("TIME_TZ", 199);
        oracleKeywordAndValueMap.put("TSTMP", 52);
        oracleKeywordAndValueMap.put("TSTMP_TZ", 53);
        oracleKeywordAndValueMap.put("TSTMP_LZ", 54);
        oracleKeywordAndValueMap.put("INTVL_YY", 64);
        oracleKeywordAndValueMap.put("INTVL_DD", 65);
        oracleKeywordAndValueMap.put("XML", 70);
        oracleKeywordAndValueMap.put("BFLOAT", 24);
        oracleKeywordAndValueMap.put("BDOUBLE", 25);
        
      
        // Keys in this map are lowercase. For a vendor key registered to this map, "int" returns
        // 22, but "INT" finds no entry and returns 199, because HashMap lookups are
        // case-sensitive.
        mssqlKeywordAndValueMap = new HashMap<String, Integer>();
        mssqlKeywordAndValueMap.put("char", 2);
        mssqlKeywordAndValueMap.put("varchar", 4);
        mssqlKeywordAndValueMap.put("binary", 7);
        mssqlKeywordAndValueMap.put("varbinary", 7);
        mssqlKeywordAndValueMap.put("tinyint", 20);
        mssqlKeywordAndValueMap.put("smallint", 21);
        mssqlKeywordAndValueMap.put("int", 22);
        mssqlKeywordAndValueMap.put("float", 25);
        mssqlKeywordAndValueMap.put("numeric", 32);
        mssqlKeywordAndValueMap.put("money", 33);
        mssqlKeywordAndValueMap.put("datetime", 45);
        mssqlKeywordAndValueMap.put("intn", 22);
        mssqlKeywordAndValueMap.put("floatn", 25);
        mssqlKeywordAndValueMap.put("datetimn", 45);
        mssqlKeywordAndValueMap.put("bit", 16);
        mssqlKeywordAndValueMap.put("moneyn", 33);
        mssqlKeywordAndValueMap.put("sysname", 4);
        mssqlKeywordAndValueMap.put("text", 70);
        mssqlKeywordAndValueMap.put("image", 71);
        mssqlKeywordAndValueMap.put("smallmoney", 34);
        mssqlKeywordAndValueMap.put("smalldatetime", 45);
        mssqlKeywordAndValueMap.put("real", 24);
        mssqlKeywordAndValueMap.put("decimal", 32);
        mssqlKeywordAndValueMap.put("numericn", 32);
        mssqlKeywordAndValueMap.put("decimaln", 32);
        mssqlKeywordAndValueMap.put("timestamp", 7);
        mssqlKeywordAndValueMap.put("uniqueidentifier", 7);
        mssqlKeywordAndValueMap.put("sql_variant", 14);
        mssqlKeywordAndValueMap.put("ntext", 74);
        mssqlKeywordAndValueMap.put("bigint", 23);
        mssqlKeywordAndValueMap.put("nvarchar", 93);
        mssqlKeywordAndValueMap.put("nchar", 83);
        mssqlKeywordAndValueMap.put("xml", 74);
        mssqlKeywordAndValueMap.put("date", 40);
        mssqlKeywordAndValueMap.put("time", 75);
        mssqlKeywordAndValueMap.put("datetime2", 43);
        mssqlKeywordAndValueMap.put("datetimeoffset", 69);
        mssqlKeywordAndValueMap.put("hierarchyid", 93);
        mssqlKeywordAndValueMap.put("geometry", 71);
        mssqlKeywordAndValueMap.put("geography", 71);
        // The compound identity keys must be passed verbatim, including the literal "()" and the
        // single space, for example "decimal() identity" to get 32. Any precision written inside
        // the parentheses would miss and yield 199.
        mssqlKeywordAndValueMap.put("decimal() identity", 32);
        mssqlKeywordAndValueMap.put("int identity", 22);
        mssqlKeywordAndValueMap.put("numeric() identity", 32);
        mssqlKeywordAndValueMap.put("smallint identity", 21);
        mssqlKeywordAndValueMap.put("bigint identity", 23);
        mssqlKeywordAndValueMap.put("tinyint identity", 20);
        
        // Uppercase keys. Serial forms share the code of their base integer type: "SERIAL" gives
        // 22 like "INTEGER", and "SERIAL8" and "BIGSERIAL" give 23 like "INT8" and "BIGINT".
        informixKeywordAndValueMap = new HashMap<String, Integer>();
        informixKeywordAndValueMap.put("CHAR", 81);
        informixKeywordAndValueMap.put("VARCHAR", 91);
        informixKeywordAndValueMap.put("NCHAR", 81);
        informixKeywordAndValueMap.put("NVARCHAR", 91);
        informixKeywordAndValueMap.put("LVARCHAR", 91);
        informixKeywordAndValueMap.put("TEXT", 73);
        informixKeywordAndValueMap.put("CLOB", 73);
        informixKeywordAndValueMap.put("INTEGER", 22);
        informixKeywordAndValueMap.put("SERIAL", 22);
        informixKeywordAndValueMap.put("SMALLINT", 21);
        informixKeywordAndValueMap.put("INT8", 23);
        informixKeywordAndValueMap.put("SERIAL8", 23);
        informixKeywordAndValueMap.put("FLOAT", 25);
        informixKeywordAndValueMap.put("SMALLFLOAT", 24);
        informixKeywordAndValueMap.put("DECIMAL", 35);
        informixKeywordAndValueMap.put("MONEY", 36);
        informixKeywordAndValueMap.put("BYTE", 71);
        informixKeywordAndValueMap.put("DATE", 50);
        informixKeywordAndValueMap.put("DATETIME", 51);
        informixKeywordAndValueMap.put("INTERVAL", 60);
        informixKeywordAndValueMap.put("BOOLEAN", 16);
        informixKeywordAndValueMap.put("BIGINT", 23);
        informixKeywordAndValueMap.put("BIGSERIAL", 23);
        informixKeywordAndValueMap.put("BLOB", 71);
        
        //Netezza
        netezzaKeywordAndValueMap = new HashMap<String, Integer>();
        netezzaKeywordAndValueMap.put("NCHAR", 83);
        netezzaKeywordAndValueMap.put("NVARCHAR", 93);
        netezzaKeywordAndValueMap.put("CHAR", 2);
        netezzaKeywordAndValueMap.put("CHARACTER", 2);
        netezzaKeywordAndValueMap.put("VARCHAR", 4);
        netezzaKeywordAndValueMap.put("CHAR VARYING", 4);
        netezzaKeywordAndValueMap.put("CHARACTER VARYING", 4);
        netezzaKeywordAndValueMap.put("BOOLEAN", 16);
        netezzaKeywordAndValueMap.put("BYTEINT", 20);
        netezzaKeywordAndValueMap.put("SMALLINT", 21);
        netezzaKeywordAndValueMap.put("INT", 22);
        netezzaKeywordAndValueMap.put("INTEGER", 22);
        netezzaKeywordAndValueMap.put("BIGINT", 23);
        netezzaKeywordAndValueMap.put("DECIMAL", 32);
        netezzaKeywordAndValueMap.put("DEC", 32);
        netezzaKeywordAndValueMap.put("NUMERIC", 32);
        netezzaKeywordAndValueMap.put("FLOAT", 25);
        netezzaKeywordAndValueMap.put("REAL", 25);
        netezzaKeywordAndValueMap.put("DOUBLE PRECISION", 25);
        netezzaKeywordAndValueMap.put("DATE", 40);
        netezzaKeywordAndValueMap.put("TIME", 42);
        netezzaKeywordAndValueMap.put("TIMETZ", 78);
        netezzaKeywordAndValueMap.put("TIMESTAMP", 43);
        
        //Sybase
        sybaseKeywordAndValueMap = new HashMap<String, Integer>();
        sybaseKeywordAndValueMap.put("char", 1);
        sybaseKeywordAndValueMap.put("varchar", 3);
        sybaseKeywordAndValueMap.put("text", 70);
        
        sybaseKeywordAndValueMap.put("binary", 7);
        sybaseKeywordAndValueMap.put("varbinary", 8);
        sybaseKeywordAndValueMap.put("tinyint", 20);
        sybaseKeywordAndValueMap.put("smallint", 21);
        sybaseKeywordAndValueMap.put("int", 22);
        sybaseKeywordAndValueMap.put("float", 25);
        sybaseKeywordAndValueMap.put("numeric", 32);
        sybaseKeywordAndValueMap.put("money", 33);
        sybaseKeywordAndValueMap.put("datetime", 45);
        sybaseKeywordAndValueMap.put("intn", 22);
        sybaseKeywordAndValueMap.put("floatn", 25);
        sybaseKeywordAndValueMap.put("datetimn", 45);
        sybaseKeywordAndValueMap.put("bit", 16);
        sybaseKeywordAndValueMap.put("moneyn", 33);
        sybaseKeywordAndValueMap.put("sysname", 3);
        sybaseKeywordAndValueMap.put("image", 71);
        sybaseKeywordAndValueMap.put("smallmoney", 34);
        sybaseKeywordAndValueMap.put("smalldatetime", 46);
        sybaseKeywordAndValueMap.put("real", 24);
        // "nchar" and "nvarchar" reuse the codes of "char" (1) and "varchar" (3), while "unichar"
        // and "univarchar" get their own codes, 82 and 92.
        sybaseKeywordAndValueMap.put("nchar", 1);
        sybaseKeywordAndValueMap.put("nvarchar", 3);
        sybaseKeywordAndValueMap.put("decimal", 32);
        sybaseKeywordAndValueMap.put("decimaln", 32);
        sybaseKeywordAndValueMap.put("numericn", 32);
        sybaseKeywordAndValueMap.put("unichar", 82);
        sybaseKeywordAndValueMap.put("univarchar", 92);
        sybaseKeywordAndValueMap.put("date", 66);
        sybaseKeywordAndValueMap.put("time", 67);
        sybaseKeywordAndValueMap.put("timestamp", 8);
        sybaseKeywordAndValueMap.put("longsysname", 3);
        sybaseKeywordAndValueMap.put("unitext", 74);    
        sybaseKeywordAndValueMap.put("bigint", 23);
        sybaseKeywordAndValueMap.put("unsigned smallint", 21);
        sybaseKeywordAndValueMap.put("unsigned int", 22);
        sybaseKeywordAndValueMap.put("unsigned bigint", 23);
        
        //Teradata
        teradataKeywordAndValueMap = new HashMap<String, Integer>();
        teradataKeywordAndValueMap.put("CHAR", 80);
        teradataKeywordAndValueMap.put("CHARACTER", 80);
        teradataKeywordAndValueMap.put("VARCHAR", 90);
        teradataKeywordAndValueMap.put("LONGVAR", 90);
        teradataKeywordAndValueMap.put("LONG VARCHAR", 90);
        teradataKeywordAndValueMap.put("CHAR VARYING", 3);
        teradataKeywordAndValueMap.put("CHARACTER VARYING", 3);
        teradataKeywordAndValueMap.put("GRAPHIC", 82);
        teradataKeywordAndValueMap.put("VARGRAPHIC", 92);
        teradataKeywordAndValueMap.put("LONG VARGRAPHIC", 33);
        teradataKeywordAndValueMap.put("BYTE", 7);
        teradataKeywordAndValueMap.put("VARBYTE", 8);
        teradataKeywordAndValueMap.put("CLOB", 73);
        teradataKeywordAndValueMap.put("BLOB", 71);

        teradataKeywordAndValueMap.put("BYTEINT", 20);
        teradataKeywordAndValueMap.put("SMALLINT", 21);
        teradataKeywordAndValueMap.put("INT", 22);
        teradataKeywordAndValueMap.put("INTEGER", 22);
        teradataKeywordAndValueMap.put("BIGINT", 23);
        // "DECIMAL", "DEC" and "NUMERIC" share 94, whereas "NUMBER" further down is stored as 199.
        teradataKeywordAndValueMap.put("DECIMAL", 94);
        teradataKeywordAndValueMap.put("DEC", 94);
        teradataKeywordAndValueMap.put("NUMERIC", 94);
        teradataKeywordAndValueMap.put("FLOAT", 25);
        teradataKeywordAndValueMap.put("REAL", 25);
        teradataKeywordAndValueMap.put("DOUBLE PRECISION", 25);

        teradataKeywordAndValueMap.put("DATE", 41);
        teradataKeywordAndValueMap.put("TIME", 55);
        teradataKeywordAndValueMap.put("TIME_ZONE", 56);
        teradataKeywordAndValueMap.put("TIMESTMP", 57);
        teradataKeywordAndValueMap.put("TIMESTMP_ZONE", 68);
        // Interval keys mix two spellings, a space-separated form such as "INTVL YEAR" and an
        // underscore form such as "INTVL_YY_MM". Both forms must be passed exactly as listed. Year
        // and month intervals give 76, and day through second intervals give 77.
        teradataKeywordAndValueMap.put("INTVL YEAR", 76);
        teradataKeywordAndValueMap.put("INTVL_YY_MM", 76);
        teradataKeywordAndValueMap.put("INTVL MONTH", 76);
        teradataKeywordAndValueMap.put("INTVL DAY", 77);
        teradataKeywordAndValueMap.put("INTVL_DAY_HOUR", 77);
        teradataKeywordAndValueMap.put("INTVL_DAY_MIN", 77);
        teradataKeywordAndValueMap.put("INTVL_DAY_SEC", 77);
        teradataKeywordAndValueMap.put("INTVL HOUR", 77);
        teradataKeywordAndValueMap.put("INTVL_HOUR_MIN", 77);
        teradataKeywordAndValueMap.put("INTVL_HOUR_SEC", 77);
        teradataKeywordAndValueMap.put("INTVL MINUTE", 77);
        teradataKeywordAndValueMap.put("INTVL_MIN_SEC", 77);
        teradataKeywordAndValueMap.put("INTVL SECOND", 77);
        
        // "UDT" gives 200, the only entry in any map with that value. The period and array keys
        // below all give 199.
        teradataKeywordAndValueMap.put("UDT", 200);
        teradataKeywordAndValueMap.put("PERID_DATE", 199);
        teradataKeywordAndValueMap.put("PERID_TIME", 199);
        teradataKeywordAndValueMap.put("PERID_TIME_TZ", 199);
        teradataKeywordAndValueMap.put("PERID_TSTMP", 199);
        teradataKeywordAndValueMap.put("PERID_TSTMP_TZ", 199);     
        teradataKeywordAndValueMap.put("NUMBER", 199);
        teradataKeywordAndValueMap.put("SARRAY", 199);
        teradataKeywordAndValueMap.put("MARRAY", 199);
        
        //Hive
        hiveKeywordAndValueMap = new HashMap<String, Integer>();
        hiveKeywordAndValueMap.put("boolean", 16);
        hiveKeywordAndValueMap.put("string", 74); 
        hiveKeywordAndValueMap.put("tinyint", 20);
        hiveKeywordAndValueMap.put("bigint", 23);
        hiveKeywordAndValueMap.put("smallint", 21);
        hiveKeywordAndValueMap.put("int", 22);
        hiveKeywordAndValueMap.put("float", 24);
        hiveKeywordAndValueMap.put("double", 25);
        hiveKeywordAndValueMap.put("binary", 71);
        hiveKeywordAndValueMap.put("timestamp", 43);
        
        
        // Built last so that every inner map already exists when it is registered. A vendor string
        // not listed here makes every lookup for that vendor return 199, whatever keyword is
        // passed.
        vendorToKeywordValueMap = new HashMap<String, Map<String, Integer>>();
        vendorToKeywordValueMap.put("DB2 UDB", db2KeywordAndValueMap);
        vendorToKeywordValueMap.put("DB2 UDB zSeries", db2KeywordAndValueMap);
        vendorToKeywordValueMap.put("Oracle", oracleKeywordAndValueMap);
        vendorToKeywordValueMap.put("SQL Server", mssqlKeywordAndValueMap);
        vendorToKeywordValueMap.put("Informix", informixKeywordAndValueMap);
        vendorToKeywordValueMap.put("Netezza", netezzaKeywordAndValueMap);
        vendorToKeywordValueMap.put("Teradata", teradataKeywordAndValueMap);
        vendorToKeywordValueMap.put("Sybase", sybaseKeywordAndValueMap);
        vendorToKeywordValueMap.put("Hive", hiveKeywordAndValueMap);
    }
        
    // Unknown vendors or data type names map to 199
    public static int getInternalDataType(String vendor, String dataTypeName)  {
        Map<String, Integer> database = vendorToKeywordValueMap.get(vendor);
        if (database != null) {
            // The keyword is looked up as given, with no trimming or case folding, so "INTEGER "
            // with a trailing space misses.
            Integer dataType = database.get(dataTypeName);
            // The stored Integer is unboxed only after the null check. Unboxing a missing entry
            // directly would throw a NullPointerException.
            return (dataType != null) ? dataType : 199;  
        } else {
            // Reached when the vendor key is not registered, so the keyword is never examined.
            return 199;
        }
    }
}
