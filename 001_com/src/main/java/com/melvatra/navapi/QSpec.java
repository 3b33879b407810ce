/*
 * Wraps one server-side query specification, known only by its integer handle, and drives it
 * through Server request and reply messages. The usual sequence is: set the query text, optionally
 * prepare and describe, set parameters, execute for a RowCur or a row count, and finally destroy.
 * Most requests lock the Server object and wait for any running row fetch that holds the DynFile.
 * They then write the message ID and handle into the send DynFile, perform the call, check the
 * return and read the reply in a fixed order. The execute variants raise the socket timeout for
 * the call, restore it afterwards, and then call setExecuteUnderTrans on the SysTdp.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.comm.Server;
import com.melvatra.jdbc.NvSQLWarning;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**********************************************************/
public class QSpec 
{
  /**
   * Server-side handle, written right after the message ID in each request this class builds
   * itself, and passed to setProperty and getProperty for max rows.
   */
  private int		handleQspec ;	// memory - Query Spec handle
  private SysTdp 	handleSysTdp;   // Pointer to the current SysTdp
  private Server		server;		// Pointer to the current session

  /**
   * Filled from the NAV_QSPEC_PREPARE reply or by setSqlType; it stays 0 (UNKNOWN_QUERY) until
   * then unless copied from another QSpec.
   */
  private int 		sqlType;	// UNKNOWN_QUERY / CALL_QUERY /
					// CALL_RET_PARAM_QUERY / SELECT_QUERY

  // SQL types
  public static final int UNKNOWN_QUERY		    =0;
  public static final int CALL_QUERY		    = 1;
  public static final int CALL_RET_PARAM_QUERY      = 2;
  public static final int SELECT_QUERY		    = 3;

// Attribute name for properties

  public static final int NVPROP_QSPEC_MAXROWS_   	= 5;

    //compile options that can be OR'ed together
    public final static  int COMPILE_BATCH = 32;

    /* warning codes returned by execute when the rowset carries output parameters */
    public final static int OUTPUT_PARAM_ROWCURS    = 38;
    public final static int OUTPUT_PARAM_ROWCURS_REUSE   = 39;// 38 with re-use of rowcurs

    
    /**
     * Query length threshold in chars: 65536 still goes as normal text, while 65537 switches to
     * the long message.
     */
    private final static int _64K = 65536; //64K text param

    
    protected QSpec	(){}

    public QSpec(int queryHandle,SysTdp sysTdp,Server useServer)
    {
        handleQspec = queryHandle ;
        handleSysTdp = sysTdp ;
        server = useServer ;
    }
    
    /**
     * The copy shares the same handle, SysTdp and Server, so destroying either copy terminates the
     * one server-side query spec.
     */
    public QSpec(QSpec qspec)
    {
        handleQspec = qspec.handleQspec;
        handleSysTdp = qspec.handleSysTdp;
        server = qspec.server;
        sqlType = qspec.sqlType;
    }
    
    /**
     * When the connection is still usable, the handle is released with NAV_TERM. After a read
     * timeout or a disconnect during a transaction, nothing is sent and the flags are reset
     * instead. Any SQLException inside is caught and dropped, so callers never receive one from
     * here.
     */
    public void destroy() throws java.sql.SQLException
    {
        synchronized (server)
        {
            try
            {
                if (!server.isReadTimedOutDisconnected () && !server.isDisconnectedUnderTransaction())
                {
                    // A row fetch still using the server's DynFile must finish before a new
                    // message is built; the other request methods repeat this wait.
                    if (server.isDynfileInUse()) {
                        //wait until getrows terminate
                        server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
                    }

                    DynFile	sendDynFile = server.getSendDynFile();
                    server.xMsgPrepareCall(NavConstants.NAV_TERM);
                    sendDynFile.dynfPutInt4(handleQspec);
                    server.xMsgPerformCall(false,NavConstants.NAV_TERM);
                    server.checkCallRetOld();
                }
                else {
                    // Resets the disconnect and transaction flags that made this branch skip the
                    // NAV_TERM message.
                    server.setIsDisconnectedUnderTransaction (false);
                    handleSysTdp.setUnderTransaction (false);
                    server.setReadTimedOutDisconnected (false);
                }
            }
            catch (SQLException e) {}
	}   
    };

//------------------------------------------
    public int		prepare() throws java.sql.SQLException
    {
        return prepare(0);
    };
    

    /**
     * Sends the handle and flags. The first reply word is the statement kind, 0 to 3, which is
     * kept in sqlType and returned so callers can test it with returnRowset, returnStatus or
     * isSelectQuery.
     */
    public int	prepare(int flags) throws java.sql.SQLException
    {

        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }

            DynFile	sendDynFile = server.getSendDynFile();

            server.xMsgPrepareCall(NavConstants.NAV_QSPEC_PREPARE);
            sendDynFile.dynfPutInt4(handleQspec);
            sendDynFile.dynfPutInt4(flags);
            server.xMsgPerformCall(false,NavConstants.NAV_QSPEC_PREPARE);
            server.checkCallRetOld();
            DynFile	receiveDynFile = server.getReceiveDynFile();

            sqlType = receiveDynFile.dynfGetInt4() ;
           
            return sqlType;

        }
    };
    

   public RowCur execute()
                 throws java.sql.SQLException
   {
        return execute(0);
   };
   
    /**
     * The call must answer with a row cursor: a handle of -1 raises NO_ROWSET_QUERY with SQLSTATE
     * S1010, while warning code 38 or 39 marks the new RowCur as carrying output parameters.
     */
    public RowCur execute(int flags)
                 throws java.sql.SQLException
    {
        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }
            int saveTimeout = server.socketGetTimeout() ;
            int warning = 0;

            // A negative timeout is kept; otherwise it is raised to 15 minutes, 60*15 = 900
            // seconds (socketSetTimeout takes seconds), while the statement runs.
            Server.socketSetTimeout(server.getServerSocket(),saveTimeout<0 ? saveTimeout : 60*15); // 900 seconds

            DynFile	sendDynFile = server.getSendDynFile();
            server.xMsgPrepareCall(NavConstants.NAV_EXECUTE);
            sendDynFile.dynfPutInt4(handleQspec);
            sendDynFile.dynfPutInt4(flags) ;
            server.xMsgPerformCall(false,NavConstants.NAV_EXECUTE);

	    // Only an SQLWarning is absorbed here, keeping its error code for the output-parameter
	    // test below. Any other SQLException propagates, with the timeout restored by finally
	    // first.
	    try
	      {
		server.checkCallRetOld();
	      }
	    catch (SQLWarning w)
	      {
		warning = w.getErrorCode () ;
	      }
	    finally
	      {
		// Rrestore original timeout
		Server.socketSetTimeout(server.getServerSocket(),saveTimeout) ;
	      };


            RowCur rowcurs = null;

            DynFile	receiveDynFile = server.getReceiveDynFile();
            
            // The reply holds the row-cursor handle and then the affected-row count; both are read
            // in this order even though the count is dropped.
            int hRowCur = receiveDynFile.dynfGetInt4();

            receiveDynFile.dynfGetInt4(); // Ignore - num affected

            if (hRowCur == -1)
            {
                throw NvSQLWarning.createSQLException ("NO_ROWSET_QUERY" , "S1010") ;
            }
            else
                rowcurs = new RowCur(hRowCur, server);

             if ((warning == OUTPUT_PARAM_ROWCURS) ||
	        (warning == OUTPUT_PARAM_ROWCURS_REUSE))
            {
               rowcurs.setParamRowset() ;
            }
           handleSysTdp.setExecuteUnderTrans();

           return rowcurs;

       }
    };


    
    public int		executeBatch() throws java.sql.SQLException
    {
      return executeBatch (COMPILE_BATCH);
    };
    
    /**
     * Runs the query for its row count only. Warnings are swallowed, the row-cursor handle is read
     * and discarded, and a count of -1 is reported as 0, so 5 stays 5 but -1 returns 0.
     */
    public int		 executeBatch(int flags) throws java.sql.SQLException
    {

        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }

            int saveTimeout = server.socketGetTimeout() ;
            Server.socketSetTimeout(server.getServerSocket(),saveTimeout<0 ? saveTimeout : 60*15); // 900 seconds

            DynFile	sendDynFile = server.getSendDynFile();

            server.xMsgPrepareCall(NavConstants.NAV_EXECUTE);
            sendDynFile.dynfPutInt4(handleQspec);
            sendDynFile.dynfPutInt4(flags) ;
            server.xMsgPerformCall(false,NavConstants.NAV_EXECUTE);
	    try
	      {
		server.checkCallRetOld();
	      }
	    catch (SQLWarning w)
	      {
	      }
	    finally
	      {
		// Restore original timeout
		Server.socketSetTimeout(server.getServerSocket(),saveTimeout) ;
	      };


            DynFile	receiveDynFile = server.getReceiveDynFile();  
            receiveDynFile.dynfGetInt4(); // Ignore - row cursor handle
            int numAffected = receiveDynFile.dynfGetInt4();
            if (numAffected == -1) numAffected = 0;
            handleSysTdp.setExecuteUnderTrans();

            // Restore original timeout
            Server.socketSetTimeout(server.getServerSocket(),saveTimeout) ;
            return  numAffected;
       }
    };
    
//--------------------------------------------
    public void	setQuery(String query,boolean bWithCallSyntax,boolean bOldSyntax) throws SQLException
    {
        // Wraps the text by syntax. With bWithCallSyntax false it is sent unchanged; with
        // bOldSyntax it becomes text={{q}}; otherwise it becomes select * from text={{q}}(), so
        // p(1) is sent as select * from text={{p(1)}}().
        String rightQuery;
        if (!bWithCallSyntax)
            rightQuery = query;
        else if (bOldSyntax) {
            rightQuery = "text={{" + query + "}}";
        } else {
            rightQuery = "select * from text={{" + query + "}}()";
        }
        setQuery(rightQuery);
    };
    
    public void	setQuery(String query) throws java.sql.SQLException
    {
        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }

            DynFile	sendDynFile = server.getSendDynFile();
            short msgType = NavConstants.NAV_SET_QUERY_TEXT;
            // msgType and the string writer change together: long text goes with
            // NAV_SET_LONG_QUERY_TEXT and dynfPutLongLongString, the rest with NAV_SET_QUERY_TEXT
            // and dynfPutLongString. The same msgType is then given to xMsgPerformCall.
            if (query.length() > _64K) {
                msgType = NavConstants.NAV_SET_LONG_QUERY_TEXT;
                server.xMsgPrepareCall(msgType);
                sendDynFile.dynfPutInt4(handleQspec);
                sendDynFile.dynfPutLongLongString(query);
            } else {
                server.xMsgPrepareCall(msgType);
                sendDynFile.dynfPutInt4(handleQspec);
                sendDynFile.dynfPutLongString(query);
            }
            server.xMsgPerformCall(false,msgType);
            server.checkCallRetOld();
       }

    };


   /**
    * Sends parameters and runs the query in one round trip, with the same reply handling as
    * execute; unlike execute, it checks the return with checkCallRet.
    */
   public RowCur executeWithParams(int compile_flags, int params_flags, BufDef originalParams)
                                     throws java.sql.SQLException
    {
        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }
            int	warning=0;
            int saveTimeout = server.socketGetTimeout() ;
            Server.socketSetTimeout(server.getServerSocket(),saveTimeout<0 ? saveTimeout : 60*15); // 900 seconds

            DynFile	sendDynFile = server.getSendDynFile();
            server.xMsgPrepareCall(NavConstants.NAV_EXECUTE_PARAMS_SQL);
            sendDynFile.dynfPutInt4(handleQspec);
            //Write Params
            originalParams.writeAll(sendDynFile);
            // Order on the wire: handle, parameter buffers, params_flags, then compile_flags.
            sendDynFile.dynfPutInt4(params_flags) ;
            sendDynFile.dynfPutInt4(compile_flags) ;
            server.xMsgPerformCall(false,NavConstants.NAV_EXECUTE_PARAMS_SQL);
                
	    try
	      {
		server.checkCallRet();
	      }
	    catch (SQLWarning w)
	      {
		warning = w.getErrorCode() ;
	      }
	    finally
	      {
		// Rrestore original timeout
		Server.socketSetTimeout(server.getServerSocket(),saveTimeout) ;
	      };

           RowCur rowcurs = null;

           DynFile	receiveDynFile = server.getReceiveDynFile();  
           int hRowCur = receiveDynFile.dynfGetInt4();
           receiveDynFile.dynfGetInt4(); // Ignore - num affected

            if (hRowCur == -1)
            {
                throw NvSQLWarning.createSQLException ("NO_ROWSET_QUERY" , "S1010") ;
            }
            else
                rowcurs = new RowCur(hRowCur, server);
            
        if((warning == OUTPUT_PARAM_ROWCURS) ||
	   (warning == OUTPUT_PARAM_ROWCURS_REUSE))
            {
               rowcurs.setParamRowset() ;
            }
           handleSysTdp.setExecuteUnderTrans();

           return rowcurs;

       }
    };


    
    /**
     * Sends the parameter values only, ending with a zero flags word; nothing is read from the
     * reply.
     */
    public void		 setParams(BufDef originalParams) throws java.sql.SQLException
    {

        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }
            DynFile	sendDynFile = server.getSendDynFile();

            server.xMsgPrepareCall(NavConstants.NAV_SET_PARAMS);
            sendDynFile.dynfPutInt4(handleQspec);
            originalParams.writeAll(sendDynFile);
            sendDynFile.dynfPutInt4(0) ;
            server.xMsgPerformCall(false,NavConstants.NAV_SET_PARAMS);
            server.checkCallRet();


       }

    };


//------------------- Access	----------------------
    
    public void setSqlType(int  type)
    {
        sqlType = type; 
    };
    
    public int getSqlType(){return sqlType;};

    /**
     * Returns the result layout. The reply holds a blob, decoded in its own DynFile with the
     * server's codepage into a RecDef. It is followed by an Int4 handle, which is given to that
     * RecDef along with this Server.
     */
    public RecDef	describe() throws java.sql.SQLException
    {
        synchronized (server)
        {
            if (server.isDynfileInUse()) {
                //wait until getrows terminate
                server.waitForGetRowsToTerminate (false, NavConstants.NAV_GETROWS);
            }

            DynFile	sendDynFile = server.getSendDynFile();
            server.xMsgPrepareCall(NavConstants.NAV_QSPEC_DESCRIBE);
            sendDynFile.dynfPutInt4(handleQspec);
            sendDynFile.dynfPutInt4(0);

            server.xMsgPerformCall(false,NavConstants.NAV_QSPEC_DESCRIBE);
            server.checkCallRetOld();

            DynFile	receiveDynFile = server.getReceiveDynFile();  
            // The blob is read before the handle word below, matching the reply order.
            byte [] recDefBytes = receiveDynFile.dynfGetBlob() ;
            DynFile recDynFile = new DynFile() ;
            recDynFile.dynfSetRead(recDefBytes, 0, recDefBytes.length, 0) ;
            recDynFile.dynfSetCodepage(receiveDynFile.dynfGetServerCp()) ;
            RecDef recDef = RecDef.createAndRead(recDynFile) ;
            recDef.setHandle(receiveDynFile.dynfGetInt4()) ;
            recDef.setServer(server) ;

            return (recDef);
       }
    };

      
    /**
     * Max rows is server property 5, set on this handle and passed as an INTEGER Variant.
     */
    public void		setMaxRows(int  maxRecords) throws java.sql.SQLException
    {
    
        synchronized(server)
        {
            Variant inVal = Variant.createVariant(java.sql.Types.INTEGER) ;
            inVal.setInt(maxRecords) ;
            server.setProperty(NVPROP_QSPEC_MAXROWS_, inVal, handleQspec) ;
        }
    };
    
    /**
     * Reads property 5 for this handle; the INTEGER Variant passed in is separate from the Variant
     * returned, whose int value is the result.
     */
    public int	getMaxRows() throws java.sql.SQLException
    {
    
        synchronized (server)
        {
            Variant outVal = null ;
            Variant inVal = Variant.createVariant(java.sql.Types.INTEGER) ;
            outVal =  server.getProperty(NVPROP_QSPEC_MAXROWS_, inVal, handleQspec) ;
            return  outVal.getInt();
        }
    };

//--------------------------------------------------


    /**
    * Returns true if the query type returns a rowset.
    */
    public static boolean	returnRowset(int  sqlType)
    {
      // Of the four kinds, only UNKNOWN_QUERY (0) gives false.
      return ((sqlType == SELECT_QUERY) || (sqlType == CALL_QUERY) || (sqlType == CALL_RET_PARAM_QUERY)) ;
    };


    /**
    * Returns true if the query defined can return status code.
    */
    public static boolean	returnStatus(int  sqlType)
    {
      return (sqlType == CALL_RET_PARAM_QUERY) ;
    };        


    /**
    * Returns true if the query defined is a "Select" type for returning a rowset.
    */
    public static boolean isSelectQuery(int sqlType)
    {
      return sqlType == SELECT_QUERY ;
    };

}
