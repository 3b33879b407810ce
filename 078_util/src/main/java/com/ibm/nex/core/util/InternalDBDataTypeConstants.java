/*
 * Declares integer codes for column data types, grouped into numbered bands: byte-oriented types
 * from 1 to 10, wide-character codes 11 to 14, numerics 20 to 39, date and time codes across the
 * 40s, 50s and 60s plus 75 to 78, large objects at 70 to 74, multi-byte and national character
 * types at 80 to 93, then 199 and 200. An interface holding only constants lets an implementing
 * class use these names unqualified. Several names share one value, so a code alone cannot say
 * which of those names was meant, and a switch over these codes can carry only one case label per
 * shared value.
 */
package com.ibm.nex.core.util;

/**
 * 
 * InternalDBDataTypes
 *
 */
public interface InternalDBDataTypeConstants
{
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
    // datatype descriptions
    public static final int RDB_INFX_TU_YEAR            = 0;
    /**
     * Codes 1 through 10 form the byte-oriented band that RDB_HIGHEST_BYTE_DATATYPE closes; a test
     * such as code <= RDB_HIGHEST_BYTE_DATATYPE also admits the 0 above.
     */
    public static final int RDB_CHAR                    = 1;
    public static final int RDB_CHAR_SZ                 = 2;
    public static final int RDB_VARCHAR                 = 3;
    public static final int RDB_VARCHAR_SZ              = 4;
    public static final int RDB_XF_VARCHAR            	= 5;
    public static final int RDB_TEXTVEC               	= 6;
    public static final int RDB_BINARY                  = 7;
    public static final int RDB_VARBINARY               = 8;
    public static final int RDB_XF_VARBIN             	= 9;
    public static final int RDB_TEXTQRY               	= 10;
       
    /**
     * Defined from RDB_TEXTQRY, so the bound stays at 10; a new byte type numbered above 10 falls
     * outside it unless this bound is moved.
     */
    public static final int RDB_HIGHEST_BYTE_DATATYPE   = RDB_TEXTQRY;
    public static final int RDB_WIDECHAR                = 11;
    public static final int RDB_WIDECHAR_SZ             = 12;
    public static final int RDB_WIDECHAR_STR            = 13;
    public static final int RDB_VARIANT                 = 14;
        
    /**
     * 16 lies between the wide-character codes and the numeric band, so it passes neither the byte
     * nor the numeric bound; 15 and 17 to 19 are unused.
     */
    public static final int RDB_BIT                     = 16;
    /**
     * Together with RDB_HIGHEST_NUMERIC_DATATYPE this brackets 20 to 39 inclusive, so a range test
     * with both bounds accepts exactly those twenty codes.
     */
    public static final int RDB_LOWEST_NUMERIC_DATATYPE = 20;
    public static final int RDB_TINYINT                 = 20;
    public static final int RDB_SMALLINT                = 21;
    public static final int RDB_INTEGER                 = 22;
    public static final int RDB_BIGINT                  = 23;
    public static final int RDB_SFLOAT                  = 24;
    public static final int RDB_DFLOAT                  = 25;
    public static final int RDB_DECIMAL_370             = 26;
    public static final int RDB_DECIMAL_CHAR            = 27;
    public static final int RDB_DECIMAL_CHAR_SZ         = 28;
    public static final int RDB_INTEGER_CHAR_SZ         = 29;
    public static final int RDB_ORA_VARNUM              = 30;
        
    public static final int RDB_ORA_DEC                 = 31;
    public static final int RDB_SYB_DEC                 = 32;
    public static final int RDB_SYB_MONEY               = 33;
    public static final int RDB_SYB_SMALLMONEY          = 34;
    /**
     * These reuse 32, 33 and 34 from the names above, so 32 maps back equally to RDB_SYB_DEC,
     * RDB_MSQL_DEC or RDB_NTZZ_DEC.
     */
    public static final int RDB_MSQL_DEC                = 32;
    public static final int RDB_MSQL_MONEY              = 33;
    public static final int RDB_MSQL_SMALLMONEY         = 34;
    public static final int RDB_NTZZ_DEC                = 32;
    public static final int RDB_INFX_DEC                = 35;
    public static final int RDB_INFX_MONEY              = 36;
    public static final int RDB_INFX_DEC_FLOAT          = 37;
    public static final int RDB_ODBC_NUMERIC          	= 38;
    public static final int RDB_DECFLOAT                = 39;
     
    /**
     * Tied to RDB_DECFLOAT at 39; the date and time codes start at 40, directly above this bound.
     */
    public static final int RDB_HIGHEST_NUMERIC_DATATYPE = RDB_DECFLOAT;
    
    public static final int RDB_ODBC_DATE	            = 40;
    public static final int RDB_ODBC_TIME	            = 42;
    public static final int RDB_ODBC_TIMESTAMP	        = 43;
    
     /**
      * 41 fills the slot left between RDB_ODBC_DATE at 40 and RDB_ODBC_TIME at 42.
      */
     public static final int RDB_TERA_DATE           	= 41;
    
     public static final int RDB_ORA_DATE            	= 44;
     public static final int RDB_SYB_DATETIME        	= 45;
     public static final int RDB_SYB_SMALLDATETIME 		= 46;
     public static final int RDB_MSQL_DATETIME        	= (RDB_SYB_DATETIME);
     public static final int RDB_MSQL_SMALLDATETIME     = RDB_SYB_DATETIME;
     public static final int RDB_XF_DATE             	= 47;
     public static final int RDB_XF_TIME             	= 48;
     public static final int RDB_XF_TIMESTAMP        	= 49;
     public static final int RDB_INFX_DATE           	= 50;
     public static final int RDB_INFX_DATETIME       	= 51;
     public static final int RDB_ORA_TSTMP           	= 52;
     public static final int RDB_ORA_TSTMP_TZ        	= 53;
     public static final int RDB_ORA_TSTMP_LZ        	= 54;
     public static final int RDB_TERA_TIME           	= 55;
     public static final int RDB_TERA_TIME_TZ        	= 56;
     public static final int RDB_TERA_TSTMP          	= 57;
     public static final int RDB_DB2_TSTMP_TZ        	= 58;

     /**
      * Although listed among the date and time codes, its value 94 places it after RDB_NVARCHAR_SZ
      * at 93, outside the 20 to 39 numeric bounds.
      */
     public static final int RDB_TERA_DEC            	= 94;
    
     public static final int RDB_INFX_INVL_YYMM      	= 60;
     public static final int RDB_INFX_INVL_DDTIM     	= 61;

    // Oracle interval datatypes
     public static final int RDB_ORA_INVL_YYMM       	= 64;
     public static final int RDB_ORA_INVL_DDTIM      	= 65;

    // Sybase datatypes
     public static final int RDB_SYB_DATE            	= 66;
     public static final int RDB_SYB_TIME            	= 67;

     /**
      * 68 and 69 continue the date and time group after the codes at 66 and 67.
      */
     public static final int RDB_TERA_TSTMP_TZ       	= 68;
     public static final int RDB_ODBC_TSTMP_TZ       	= 69;

     /**
      * The large-object codes leave 72 unused; 73 and 74 follow.
      */
     public static final int RDB_CLOB                	= 70;
     public static final int RDB_BLOB                	= 71;
     
     public static final int RDB_MBCLOB               	= 73;
     public static final int RDB_NCLOB               	= 74;  
          
     /**
      * 75 to 78 add further time and interval codes after the large objects.
      */
     public static final int RDB_ODBC_TIME_FR          	= 75;

     public static final int RDB_TERA_INVL_YYMM      	= 76;
     public static final int RDB_TERA_INVL_DDTIM     	= 77;
     
     public static final int RDB_NTZZ_TIME_TZ        	= 78;
    
    // multi-byte and national character types
     public static final int RDB_MBCHAR               	= 80;
     public static final int RDB_MBCHAR_SZ         		= 81;
     public static final int RDB_NCHAR               	= 82;
     public static final int RDB_NCHAR_SZ            	= 83;
    
     /**
      * Each varying-length code here is its fixed-length counterpart at 80 to 83 plus 10, for
      * example RDB_MBCHAR 80 becomes RDB_MBVARCHAR 90.
      */
     public static final int RDB_MBVARCHAR             	= 90;
     public static final int RDB_MBVARCHAR_SZ          	= 91;
     public static final int RDB_NVARCHAR              	= 92;
     public static final int RDB_NVARCHAR_SZ           	= 93;

     // unsupported datatype
     public static final int RDB_UNSUPPORTED            = 199;

     // user-defined datatype
     public static final int RDB_UDT                 	= 200;
}
