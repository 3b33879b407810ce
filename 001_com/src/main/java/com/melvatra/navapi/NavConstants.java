/*
 * Collects the numeric codes shared by client and server: version numbers, message IDs for the
 * management server, the session server and the database provider, bit flags for compile and
 * transaction messages, recovery actions, special bookmarks and row-operation codes. QSpec writes
 * the provider IDs through Server.xMsgPrepareCall and xMsgPerformCall. Its default executeBatch
 * flag, COMPILE_BATCH, equals CURSORCREATION_COMPILE_BATCH_ (0x0020 = 32). The cursor-creation
 * flags are separate bits and combine with OR, so scrollable plus updatable is 0x0002 | 0x0008 =
 * 0x000A.
 */
package com.melvatra.navapi;

/**********************************************************/
public class NavConstants
{

  public static final int  NV_CLIENT_VER      =   300000 ;
  public static final int  NAVIGATOR_VERSION  =   300000 ;

  public static final int NV_SERVER_BASED_SECURITY = 1;


  /********************************************
          Management server message IDs
  *********************************************/

  public static final short IDMN_LOGIN           = 2067;
  /**
   * Management-server IDs lie between 2051 and 2075, well apart from the provider IDs that start
   * at 1025.
   */
  public static final short IDMN_GET_STATUS      = 2060;
  public static final short IDMN_GET_APP_INFO    = 2073;
  public static final short IDMN_GET_SERVER      = 2051;
  public static final short IDMN_LOGIN_SERVER    = 2075;
  public static final short IDMN_NOTIFY          = 2065;


  /********************************************
          Server Message IDs
  *********************************************/
  public static final short SSRV_CONNECT		 = 1;
  public static final short SSRV_CLIENT_CODEPAGE = 7;


  /******************************************************
          Database Provider IDs
  ******************************************************/

  public static final short NAV_INIT  			= 1025;
  /**
   * QSpec.destroy sends NAV_TERM followed by the query-spec handle to release it on the server.
   */
  public static final short NAV_TERM  			= 1026;
  public static final short NAV_BIND  				= 1027;
  public static final short NAV_OPEN_TABLE  		= 1028;
  public static final short NAV_SET_BOUND_COLS      = 1029;
  /**
   * Before each of its requests, QSpec waits on NAV_GETROWS through waitForGetRowsToTerminate when
   * the server's DynFile is still in use.
   */
  public static final short NAV_GETROWS  		= 1030;
  public static final short NAV_CREATE_QSPEC  		= 1031;
  /**
   * Used for query text up to 65536 characters; longer text goes as NAV_SET_LONG_QUERY_TEXT with a
   * long-long string.
   */
  public static final short NAV_SET_QUERY_TEXT  	= 1032;
  /**
   * Shared by QSpec.execute and executeBatch; the reply carries a row-cursor handle and then an
   * affected-row count.
   */
  public static final short NAV_EXECUTE  		= 1033;
  /**
   * QSpec.describe sends the handle and a zero word; the reply holds a serialized record
   * definition followed by its handle.
   */
  public static final short NAV_QSPEC_DESCRIBE  	= 1034;
  public static final short NAV_GET_PROPERTY  		= 1035;
  public static final short NAV_SET_INDEX  		= 1036;
  public static final short NAV_SET_KEY_RANGE  		= 1037;
  /**
   * QSpec.setParams sends the handle, all parameter buffers and a trailing zero word.
   */
  public static final short NAV_SET_PARAMS  		= 1038;
  public static final short NAV_MOVE  			= 1039;
  public static final short NAV_MODIFY_ROWS  		= 1040;
  public static final short NAV_BEGINT  		= 1041;
  public static final short NAV_COMMIT  		= 1042;
  public static final short NAV_ROLLBACK  		= 1043;
  public static final short NAV_LOAD_QSPEC  		= 1044;
  public static final short NAV_QSPEC_SAV  		= 1045;
  public static final short NAV_REQUERY  		= 1046;
  public static final short NAV_SEEK  			= 1047;
  public static final short NAV_DESCRIBE_CHAPTER  	= 1048;
  public static final short NAV_CREATE_TABLE  		= 1049;
  public static final short NAV_CREATE_INDEX  		= 1050;
  public static final short NAV_ADD_COLUMN  		= 1051;
  public static final short NAV_ERASE_OBJECT  		= 1052;
  public static final short NAV_SET_PROPERTY            = 1053;
  public static final short NAV_CLONE                   = 1054;
  public static final short NAV_DISCONNECT              = 1055;
  public static final short NAV_GET_CONTENTS            = 1056;
  public static final short NAV_INIT_NEW                = 1057;
  public static final short NAV_STREAM_READ             = 1058;
  public static final short NAV_STREAM_WRITE            = 1059;
  public static final short NAV_STREAM_SEEK             = 1060;
  public static final short NAV_SET_FILTER              = 1061;
  public static final short NAV_SET_FILTER_PARAMS       = 1062;
  public static final short NAV_PREPARECOMMIT           = 1063;
  public static final short NAV_GET_CHAPTER_ROWSET      = 1064;
  /**
   * QSpec.prepare reads the statement kind, UNKNOWN_QUERY to SELECT_QUERY, from the first word of
   * the reply.
   */
  public static final short NAV_QSPEC_PREPARE           = 1065;
  public static final short NAV_START_DISTT             = 1066;
  public static final short NAV_RECOVERT                = 1067;
  public static final short NAV_GET_PROPERTY_ARRAY      = 1068;
  public static final short NAV_GET_SCHEMA_ROWSET       = 1069;
  public static final short NAV_TRANS_GET_STATUS        = 1070;
  public static final short NAV_MORE_RESULTS            = 1071;
  public static final short NAV_DESCRIBE_TABLE          = 1072;
  public static final short NAV_DESCRIBE_QSPEC          = 1073;
  public static final short NAV_DESCRIBE_ROW_CURSOR     = 1074;
  public static final short NAV_RECDEF_CREATE_INDEX     = 1075;
  /**
   * No IDs are defined for 1076 to 1078; the XA group starts at 1079.
   */
  public static final short NAV_XA_COMMIT               = 1079;
  public static final short NAV_XA_PREPARE              = 1080;
  public static final short NAV_XA_END                  = 1081;
  public static final short NAV_XA_FORGET               = 1082;
  public static final short NAV_XA_ROLLBACK             = 1083;
  public static final short NAV_XA_RECOVER              = 1084;
  public static final short NAV_XA_START                = 1085;
  public static final short NAV_XA_OPEN                 = 1086;
  public static final short NAV_XA_CLOSE                = 1087;
  public static final short NAV_COMPILE_SQL             = 1088;
  /**
   * QSpec.executeWithParams sends the handle, the parameter buffers, then the parameter flags and
   * the compile flags, in that order.
   */
  public static final short NAV_EXECUTE_PARAMS_SQL      = 1089;
  /**
   * Chosen by QSpec.setQuery only when the text exceeds 65536 characters, for example at 65537.
   */
  public static final short NAV_SET_LONG_QUERY_TEXT     = 1090;
 
 /* Bitwise flags for NAV_COMPILE_SQL, NAV_EXECUTE_PARAMS_SQL and 
   prepare,execute  */
        /* set cursor type to scrollable, dynamic  - default is forward only, static */
  public final static int  CURSORCREATION_CURSORSCROLL_ = 0x0002;
        /* set cursor to updatable, default is read only cursor */
  public final static int CURSORCREATION_UPDATABLE_ = 0x0008;

        /* compile in batch mode */
 public final static int CURSORCREATION_COMPILE_BATCH_ = 0x0020;

 /* If rowcurs has Parameterised rowset and query compiled again - Re-use rowcurs handle
 If no prev rowcurs is available, or if its not rowcurse with param - will return err */
 public final static int	CURSORCREATION_DONT_COMPILE_AGAIN_ = 0x200000;


 /* indication that transaction is distributed  - for prepare message */
  public final static int NV_TRANSACT_DIST_FROM_NAVAPI 		 = 4;
 /* indication of distributed transaction origin */
  public final static int NV_TRANSACT_DIST_ORIGIN_HERE	 = 0x800000;

  public final static int  NV_TRANSACT_RECOVER_COMMIT =1;
  public final static int  NV_TRANSACT_RECOVER_ROLLBACK =2;
  public final static int  NV_TRANSACT_RECOVER_HEURISTIC =3;
  public final static int  NV_TRANSACT_RECOVER_FORGET =4;
  public final static int  NV_TRANSACT_RECOVER_FORGET_C_CONFIRM =5;


  /***********************************************
          Special bookmark IDs
  ***********************************************/

  public final static byte[] NAV_BMK_CURRENT_ 	    = {1};
  /**
   * Special bookmarks are the single bytes 1, 2 and 3, of length SPECIAL_BMK_SIZE, shorter than
   * the 4-byte BMK_SIZE of an ordinary bookmark.
   */
  public final static byte[] NAV_BMK_BEGINNING_	    = {2};
  public final static byte[] NAV_BMK_END_	   	    = {3};
  public final static int    SPECIAL_BMK_SIZE	    = 1;

  public final static int    BMK_SIZE		    = 4;

  public final static int    ROW_IGNORE_        	    = 0;
  public final static int    ROW_UPDATE_ 		    = 1;
  public final static int    ROW_DELETE_		    = 2;
  public final static int    ROW_ADD_      		    = 3;
  public final static int    ROW_LOCK_        	    = 4;
  public final static int    ROW_UNLOCK_    	    = 5;

  /* Mask to select which of the two tags is returned for LOB fields */
  public final static int   CHAPTERROWSET_TEXT_BLOB = 0x100000 ;
}
