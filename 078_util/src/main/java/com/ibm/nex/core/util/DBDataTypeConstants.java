package com.ibm.nex.core.util;

/**
 * Vendor-specific database type names used as lookup strings. Many values repeat across vendors
 * (for example "CHAR", "DATE", "FLOAT"), so a bare string does not identify a vendor. A caller
 * must pair the name with a vendor, as DBDataTypeProperty does, before resolving it to an internal
 * type code.
 */
public interface DBDataTypeConstants {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	/** Databate type name */
	public static final String DB2_INTEGER   = "INTEGER" ;
	/** Databate type name */
	public static final String DB2_SMALLINT  = "SMALLINT" ;
	/** Databate type name */
	public static final String DB2_DOUBLE    = "DOUBLE"  ;
	/** Databate type name */
	public static final String DB2_REAL      = "REAL"  ;
	/** Databate type name */
	public static final String DB2_DECIMAL   = "DECIMAL" ;
	/** Databate type name */
	public static final String DB2_BIGINT    = "BIGINT"  ;
	/** Databate type name */
	public static final String DB2_BOOLEAN   = "BOOLEAN" ;
	/** Databate type name */
	public static final String DB2_CHAR      = "CHAR" ;
	/** Databate type name */
	public static final String DB2_CHARACTER = "CHARACTER" ;
	/** Databate type name */
	public static final String DB2_VARCHAR   = "VARCHAR" ;
	/** Databate type name */
	public static final String DB2_LONGVAR   = "LONGVAR" ;
	/** Databate type name */
	public static final String DB2_LONG_VARCHAR   = "LONG VARCHAR" ;
	/** Databate type name */
	public static final String DB2_DATALINK  = "DATALINK" ;
	/** Databate type name */
	public static final String DB2_BLOB      = "BLOB" ;
	/** Databate type name */
	public static final String DB2_CLOB      = "CLOB" ;
	/** Databate type name */
	public static final String DB2_DBCLOB    = "DBCLOB" ;
	/** Databate type name */
	public static final String DB2_GRAPHIC   = "GRAPHIC" ;
	/** Databate type name */
	public static final String DB2_VARGRAPH  = "VARGRAPH"  ;
	/** Databate type name */
	public static final String DB2_VARGRAPHIC  = "VARGRAPHIC"  ;
	/** Databate type name */
	public static final String DB2_LONGVARG  = "LONGVARG" ;	
	/** Databate type name */
	public static final String DB2_LONG_VARGRAPHIC  = "LONG VARGRAPHIC" ;
	
	/** Databate type name */
	public static final String DB2_DATE      = "DATE" ;
	/** Databate type name */
	public static final String DB2_TIME      = "TIME" ;
	/** Databate type name */
	public static final String DB2_TIMESTMP  = "TIMESTMP" ;
	/** Databate type name */
	public static final String DB2_TIMESTAMP  = "TIMESTAMP" ;
	
	/** REF type definition */
	public static final String DB2_REF = "REF" ; //$NON-NLS-1$
	/** REF type definition */
	public static final String DB2_REFERENCE = "REFERENCE" ; //$NON-NLS-1$
    /** XML type definition */
	public static final String DB2_XML = "XML" ; //$NON-NLS-1$
	
    /** Databate type name */
	public static final String DB2_DECFLOAT = "DECFLOAT" ; //$NON-NLS-1$
	
    /** Databate type name */
	public static final String DB2_FLOAT = "FLOAT" ; //$NON-NLS-1$

    /** Databate type name */
	public static final String DB2_VARG = "VARG" ; //$NON-NLS-1$

    /** Databate type name */
	public static final String DB2_ROWID = "ROWID" ; //$NON-NLS-1$
	
    /** Databate type name */
	public static final String DB2_BINARY = "BINARY" ; //$NON-NLS-1$
	
    /** Databate type name */
	public static final String DB2_VARBIN = "VARBIN" ; //$NON-NLS-1$
	
    /** Databate type name */
	public static final String DB2_TIMESTZ = "TIMESTZ" ; //$NON-NLS-1$
	
	// Oracle Data type names 	
	/** Databate type name */
	public static final String ORACLE_VARCHAR2 = "VARCHAR2" ;    
	/** Databate type name */
	public static final String ORACLE_NVARCHAR2 = "NVARCHAR2" ;
	/** Databate type name */
	public static final String ORACLE_NUMBER = "NUMBER" ;
	/** Databate type name */
	public static final String ORACLE_FLOAT = "FLOAT" ;
	/** Databate type name */
	public static final String ORACLE_LONG  = "LONG" ;
	/** Databate type name */
	public static final String ORACLE_VARCHAR = "VARCHAR" ;
	/** Databate type name */
	public static final String ORACLE_NVARCHAR = "NVARCHAR" ;
	/** Databate type name */
	public static final String ORACLE_DATE = "DATE" ;
	/** Databate type name */
	public static final String ORACLE_RAW = "RAW" ;
	/** Databate type name */
	public static final String ORACLE_LONG_RAW = "LONG RAW " ;
	/** Databate type name */
	public static final String ORACLE_CHAR = "CHAR" ;
	/** Databate type name */
	public static final String ORACLE_ROWID = "ROWID" ;
	/** Databate type name */
	public static final String ORACLE_NCHAR = "NCHAR" ;
	/** Databate type name */
	public static final String ORACLE_MLSLABEL = "MLSLABEL" ;
		
	/** REF type definition */
	public static final String ORACLE_REF = "REF" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_CLOB = "CLOB" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_NCLOB = "NCLOB" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_BLOB = "BLOB" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_BFILE = "BFILE" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_CFILE = "CFILE" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_OBJECT = "OBJECT" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_TABLE = "TABLE" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_VARRAY = "VARRAY" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_UROWID = "UROWID" ; //$NON-NLS-1$

	// Datatime type definition	
	/** Datatime type definition */
	public static final String ORACLE_TIME = "TIME" ; //$NON-NLS-1$
	/** Datatime type definition */
	public static final String ORACLE_TIME_TZ = "TIME_TZ" ; //$NON-NLS-1$
	/** Datatime type definition */
	public static final String ORACLE_TSTMP ="TSTMP"; //$NON-NLS-1$  
	/** Datatime type definition */
	public static final String ORACLE_TSTMP_TZ ="TSTMP_TZ"; //$NON-NLS-1$
	/** Datatime type definition */
	public static final String ORACLE_TSTMP_LZ ="TSTMP_LZ"; //$NON-NLS-1$ 
	/** Datatime interval type definition */
	public static final String ORACLE_INTVL_YY = "INTVL_YY" ; //$NON-NLS-1$
	/** Datatime interval type definition */
	public static final String ORACLE_INTVL_DD = "INTVL_DD" ; //$NON-NLS-1$
		
	/** XML type definition */
	public static final String ORACLE_XML ="XML"; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_BFLOAT = "BFLOAT" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String ORACLE_BDOUBLE = "BDOUBLE" ; //$NON-NLS-1$
	
	// Informix data type
	
	public static final String INFORMIX_CHAR = "CHAR" ; //$NON-NLS-1$
	/**
	 * Informix names reuse strings such as "VARCHAR", "CLOB" and "BLOB" that also appear under DB2
	 * and Oracle. Only the vendor passed alongside the name tells these apart.
	 */
	public static final String INFORMIX_VARCHAR = "VARCHAR" ; //$NON-NLS-1$
	public static final String INFORMIX_NCHAR = "NCHAR" ; //$NON-NLS-1$
	public static final String INFORMIX_NVARCHAR = "NVARCHAR" ; //$NON-NLS-1$
	public static final String INFORMIX_LVARCHAR = "LVARCHAR" ; //$NON-NLS-1$
	public static final String INFORMIX_TEXT = "TEXT" ; //$NON-NLS-1$
	public static final String INFORMIX_CLOB = "CLOB" ; //$NON-NLS-1$
	public static final String INFORMIX_INTEGER = "INTEGER" ; //$NON-NLS-1$
	public static final String INFORMIX_SERIAL = "SERIAL" ; //$NON-NLS-1$
	public static final String INFORMIX_SMALLINT = "SMALLINT" ; //$NON-NLS-1$
	public static final String INFORMIX_INT8 = "INT8" ; //$NON-NLS-1$
	public static final String INFORMIX_SERIAL8 = "SERIAL8" ; //$NON-NLS-1$
	public static final String INFORMIX_FLOAT = "FLOAT" ; //$NON-NLS-1$
	public static final String INFORMIX_SMALLFLOAT = "SMALLFLOAT" ; //$NON-NLS-1$
	public static final String INFORMIX_DECIMAL = "DECIMAL" ; //$NON-NLS-1$
	public static final String INFORMIX_MONEY = "MONEY" ; //$NON-NLS-1$
	public static final String INFORMIX_BYTE = "BYTE" ; //$NON-NLS-1$
	public static final String INFORMIX_DATE = "DATE" ; //$NON-NLS-1$
	public static final String INFORMIX_DATETIME = "DATETIME" ; //$NON-NLS-1$
	public static final String INFORMIX_INTERVAL = "INTERVAL" ; //$NON-NLS-1$
	public static final String INFORMIX_BOOLEAN = "BOOLEAN" ; //$NON-NLS-1$
	public static final String INFORMIX_BIGINT = "BIGINT" ; //$NON-NLS-1$
	public static final String INFORMIX_BIGSERIAL = "BIGSERIAL" ; //$NON-NLS-1$
	public static final String INFORMIX_BLOB = "BLOB" ; //$NON-NLS-1$

	//DateType define for MS SQL server
	/** Databate type name */
	public static final String MSSQL_CHAR = "char" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_VARCHAR = "varchar" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_BINARY = "binary" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_VARBINARY = "varbinary" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_TINYINT = "tinyint" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_SMALLINT = "smallint" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_INT = "int" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_FLOAT = "float" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_NUMERIC = "numeric" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_MONEY = "money" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DATETIME = "datetime" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_INTN = "intn" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_FLOATN = "floatn" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DATETIMN = "datetimn" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_BIT = "bit" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_MONEYN = "moneyn" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_SYSNAME = "sysname" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_TEXT = "text" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_IMAGE = "image" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_SMALLMONEY = "smallmoney" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_SMALLDATETIME = "smalldatetime" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_REAL = "real" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DECIMAL = "decimal" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_NUMERICN = "numericn" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DECIMALN = "decimaln" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_TIMESTAMP = "timestamp" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_UNIQUEIDENTIFIER = "uniqueidentifier" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_SQL_VARIANT = "sql_variant" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_NTEXT = "ntext" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_BIGINT = "bigint" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_NVARCHAR = "nvarchar" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_NCHAR = "nchar" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_XML = "xml" ; //$NON-NLS-1$

	/** Databate type name */
	public static final String MSSQL_DATE = "date" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_TIME = "time" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DATETIME2 = "datetime2" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_DATETIMEOFFSET = "datetimeoffset" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_HIERARCHYID = "hierarchyid" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_GEOMETRY = "geometry" ; //$NON-NLS-1$
	/** Databate type name */
	public static final String MSSQL_GEOGRAPHY = "geography" ; //$NON-NLS-1$
	
	/** Databate type name */
	public static final String MSSQL_DEC_IDENT = "decimal() identity" ;
	/** Databate type name */
	public static final String MSSQL_INT_IDENT = "int identity" ;
	/** Databate type name */
	public static final String MSSQL_NUM_IDENT = "numeric() identity" ;
	/** Databate type name */
	public static final String MSSQL_SMALLINT_IDENT = "smallint identity" ;
	/** Databate type name */
	public static final String MSSQL_BIGINT_IDENT = "bigint identity" ;
	/** Databate type name */
	public static final String MSSQL_TINYINT_IDENT = "tinyint identity" ;
	
	/**
	 * Netezza type names, in upper case like the DB2 and Oracle names. Several spellings of one
	 * type are listed separately, such as CHAR and CHARACTER, INT and INTEGER, or DEC and DECIMAL.
	 * Each spelling is its own string, so matching one alias does not match the others.
	 */
	public static final String NETEZZA_NCHAR           = "NCHAR" ; 
	public static final String NETEZZA_NVARCHAR        = "NVARCHAR" ; 
	public static final String NETEZZA_CHAR            = "CHAR" ; 
	public static final String NETEZZA_CHARACTER       = "CHARACTER" ; 
	public static final String NETEZZA_VARCHAR         = "VARCHAR" ; 
	public static final String NETEZZA_CHAR_VARYING    = "CHAR VARYING" ; 
	public static final String NETEZZA_CHARACTER_VARYING = "CHARACTER VARYING" ; 
	public static final String NETEZZA_BOOLEAN         = "BOOLEAN" ; 
	public static final String NETEZZA_BYTEINT         = "BYTEINT" ; 
	public static final String NETEZZA_SMALLINT        = "SMALLINT" ; 
	public static final String NETEZZA_INT             = "INT" ; 
	public static final String NETEZZA_INTEGER         = "INTEGER" ;
	public static final String NETEZZA_BIGINT          = "BIGINT" ;
	public static final String NETEZZA_DECIMAL         = "DECIMAL" ;
	public static final String NETEZZA_DEC             = "DEC" ;
	public static final String NETEZZA_NUMERIC         = "NUMERIC" ;
	public static final String NETEZZA_FLOAT           = "FLOAT" ;
	public static final String NETEZZA_REAL            = "REAL" ;
	public static final String NETEZZA_DOUBLE_PRECISION = "DOUBLE PRECISION" ;
	public static final String NETEZZA_DATE            = "DATE" ;
	public static final String NETEZZA_TIME            = "TIME" ;
	public static final String NETEZZA_TIMETZ          = "TIMETZ" ;
	public static final String NETEZZA_TIMESTAMP       = "TIMESTAMP" ;

	// ***    Sybase ASE Data Types Start Here
	public static final String SYBASE_CHAR = "char" ;
	/**
	 * Sybase ASE names are lower case and overlap almost entirely with the MSSQL constants, for
	 * example "varchar" and "datetime". A case-sensitive comparison against the upper-case DB2
	 * names will not match them.
	 */
	public static final String SYBASE_VARCHAR = "varchar" ;
	public static final String SYBASE_TEXT = "text" ;
	public static final String SYBASE_BINARY = "binary" ;
	public static final String SYBASE_VARBINARY = "varbinary" ;
	public static final String SYBASE_TINYINT = "tinyint" ;
	public static final String SYBASE_SMALLINT = "smallint" ;
	public static final String SYBASE_INT = "int" ;
	public static final String SYBASE_FLOAT = "float" ;
	public static final String SYBASE_NUMERIC = "numeric" ;
	public static final String SYBASE_MONEY = "money" ;
	public static final String SYBASE_DATETIME = "datetime" ;
	
	public static final String SYBASE_INTN = "intn" ;
	public static final String SYBASE_FLOATN = "floatn" ;
	public static final String SYBASE_DATETIMN = "datetimn" ;
	public static final String SYBASE_BIT = "bit" ;
	public static final String SYBASE_MONEYN = "moneyn" ;
	public static final String SYBASE_SYSNAME = "sysname" ;
	public static final String SYBASE_IMAGE = "image" ;
	public static final String SYBASE_SMALLMONEY = "smallmoney" ;
	public static final String SYBASE_SMALLDATETIME = "smalldatetime" ;
	public static final String SYBASE_REAL = "real" ;
	public static final String SYBASE_NCHAR = "nchar" ; 	
	public static final String SYBASE_NVARCHAR = "nvarchar" ;
	public static final String SYBASE_DECIMAL = "decimal" ;
	public static final String SYBASE_DECIMALN = "decimaln" ; 
	public static final String SYBASE_NUMERICN = "numericn" ; 
	public static final String SYBASE_UNICHAR = "unichar" ; 
	public static final String SYBASE_UNIVARCHAR = "univarchar" ; 
	public static final String SYBASE_DATE = "date" ; 
	public static final String SYBASE_TIME = "time" ;
	public static final String SYBASE_TIMESTAMP = "timestamp" ;
	public static final String SYBASE_LONGSYSNAME = "longsysname" ;
	public static final String SYBASE_UNITEXT = "unitext" ;
	public static final String SYBASE_BIGINT = "bigint" ;
	/**
	 * Multi-word names keep their embedded space, so "unsigned int" must be matched with the space
	 * intact.
	 */
	public static final String SYBASE_UNSIGNED_SMALLINT = "unsigned smallint" ;
	public static final String SYBASE_UNSIGNED_INT = "unsigned int" ;
	public static final String SYBASE_UNSIGNED_BIGINT = "unsigned bigint" ;

	// *****  Teradata Date Typer Start Heere   ****

	public static final String TERADATE_CHAR = "CHAR" ; 	
	/**
	 * These Teradata constants carry the prefix TERADATE_ as written. Several values match DB2
	 * strings exactly, such as "LONG VARCHAR" and "VARGRAPHIC".
	 */
	public static final String TERADATE_CHARACTER = "CHARACTER" ; 
	public static final String TERADATE_VARCHAR = "VARCHAR" ; 
	public static final String TERADATE_LONGVAR = "LONGVAR" ; 
	public static final String TERADATE_LONG_VARCHAR = "LONG VARCHAR" ; 
	public static final String TERADATE_CLOB = "CLOB" ; 
	public static final String TERADATE_CHAR_VARYING = "CHAR VARYING" ; 
	public static final String TERADATE_CHARACTER_VARYING = "CHARACTER VARYING" ; 
	public static final String TERADATE_GRAPHIC = "GRAPHIC" ;
	public static final String TERADATE_VARGRAPHIC = "VARGRAPHIC" ;
	public static final String TERADATE_LONG_VARGRAPHIC = "LONG VARGRAPHIC" ;
	public static final String TERADATE_BYTE = "BYTE" ; 
	public static final String TERADATE_VARBYTE = "VARBYTE" ; 
	public static final String TERADATE_BLOB = "BLOB" ; 
	
	public static final String TERADATE_BYTEINT = "BYTEINT" ; 
	public static final String TERADATE_SMALLINT = "SMALLINT" ; 
	public static final String TERADATE_INT = "INT" ; 
	public static final String TERADATE_INTEGER = "INTEGER" ; 
	public static final String TERADATE_BIGINT = "BIGINT" ; 
	public static final String TERADATE_DECIMAL = "DECIMAL" ; 
	public static final String TERADATE_DEC = "DEC" ; 
	public static final String TERADATE_NUMERIC = "NUMERIC" ; 
	public static final String TERADATE_FLOAT = "FLOAT" ; 
	public static final String TERADATE_REAL = "REAL" ; 
	public static final String TERADATE_DOUBLE_PRECISION = "DOUBLE PRECISION" ;
	
	public static final String TERADATE_DATE = "DATE" ; 
	public static final String TERADATE_TIME = "TIME" ; 
	public static final String TERADATE_TIME_ZONE = "TIME_ZONE" ; 
	public static final String TERADATE_TIMESTMP = "TIMESTMP" ; 
	public static final String TERADATE_TIMESTMP_ZONE = "TIMESTMP_ZONE" ; 
	/**
	 * Interval names mix two forms: single-field intervals use a space ("INTVL YEAR"), while
	 * compound ones use underscores ("INTVL_YY_MM"). A lookup must use the exact form.
	 */
	public static final String TERADATE_INTVL_YEAR = "INTVL YEAR" ;
	public static final String TERADATE_INTVL_YY_MM = "INTVL_YY_MM" ;
	public static final String TERADATE_INTVL_MONTH = "INTVL MONTH" ;
	public static final String TERADATE_INTVL_DAY = "INTVL DAY" ;
	public static final String TERADATE_INTVL_DAY_HOUR = "INTVL_DAY_HOUR" ;
	public static final String TERADATE_INTVL_DAY_MIN = "INTVL_DAY_MIN" ;
	public static final String TERADATE_INTVL_DAY_SEC = "INTVL_DAY_SEC" ;
	public static final String TERADATE_INTVL_HOUR = "INTVL HOUR" ;
	public static final String TERADATE_INTVL_HOUR_MIN = "INTVL_HOUR_MIN" ;
	public static final String TERADATE_INTVL_HOUR_SEC = "INTVL_HOUR_SEC" ;
	public static final String TERADATE_INTVL_MINUTE = "INTVL MINUTE" ;
	public static final String TERADATE_INTVL_MIN_SEC = "INTVL_MIN_SEC" ;
	public static final String TERADATE_INTVL_SECOND = "INTVL SECOND" ;
	
	public static final String TERADATE_UDT = "UDT" ; 
	
	/**
	 * The strings use the spelling "PERID" as written, and any lookup must match that spelling.
	 */
	public static final String TERADATE_PERID_DATE = "PERID_DATE" ;
	public static final String TERADATE_PERID_TIME = "PERID_TIME" ;
	public static final String TERADATE_PERID_TIME_TZ = "PERID_TIME_TZ" ;
	public static final String TERADATE_PERID_TSTMP = "PERID_TSTMP" ;
	public static final String TERADATE_PERID_TSTMP_TZ = "PERID_TSTMP_TZ" ;
	
	public static final String TERADATE_NUMBER = "NUMBER" ; 
	public static final String TERADATE_SARRAY = "SARRAY" ; 
	public static final String TERADATE_MARRAY = "MARRAY" ; 
	
	/**
	 * Hive names are keyed by storage width: INT1 is "tinyint" and INT8 is "bigint". These strings
	 * equal the MSSQL and Sybase names of the same spelling.
	 */
	public static final String HIVE_INT1 = "tinyint" ; 
	public static final String HIVE_INT2 = "smallint" ; 
	public static final String HIVE_INT4 = "int" ; 
	public static final String HIVE_INT8 = "bigint" ; 
	public static final String HIVE_FLOAT = "float" ; 
	public static final String HIVE_DOUBLE = "double" ; 
	public static final String HIVE_TIMESTAMP = "timestamp" ; 
	public static final String HIVE_STRING = "string" ; 
	public static final String HIVE_BOOLEAN = "boolean" ; 
	public static final String HIVE_BINARY = "binary" ; 
	public static final String HIVE_DECIMAL = "decimal" ; 

}
