/*
 * Builds the driver's SQLException, SQLWarning and XAException objects. NvSQLWarning is a
 * SQLWarning that also carries a return object. Its static factories get message text and vendor
 * codes from ErrorMessage and turn server error codes into SQLSTATE strings through two parallel
 * tables. printSQLException writes an exception chain to the DriverManager log stream, or to
 * standard output when none is set.
 */
package com.melvatra.jdbc;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;

import javax.transaction.xa.XAException;

public class NvSQLWarning extends SQLWarning {

	/**
	 * Holds the value passed at construction and handed back by getReturnObj. It stays null when
	 * the no-argument constructor is used.
	 */
	private Object m_Object;
	/*
	 * Server system error codes
	 */
        private static final int[] defaultErrors = {
		0,32,-21,			// specialStates 0-2
		-202,-203,-207,			// statementStates 3-5
		-208,-212,-213,-220,-221,	// statementStates 6-10
		-222,-223,-215,-238,-245,	// statementStates 11-15
		-246,-248,-260,-263,-264,-265,	// statementStates 16-21
		-274,-401,-504,			// statementStates 22-24
		-1003,-1004,-1005,-1043,-1082,	// statementStates 25-29
		-1213,-1214,-1220,-1233,	// statementStates 30-33
		-1239,-1240,-1605,-1651,	// statementStates 34-37
		-1661,-1801,			// statementStates 38-39
		-2000,-2202,-2206		// statementStates 40-42
        };
	/*
	 * Open Database Connectivity (ODBC) 3/SQL-92 SQLSTATE code
	 */
        private static final String[] defaultStates = {
		"00000","01001","IM001",			// specialStates 0-2
		"42S22","23000","42000",			// statementStates 3-5
		"HY090","42S22","42S22","42000","42000",	// statementStates 6-10
		"42000","42000","42000","42000","21S01",	// statementStates 11-15
		"21S01","07002","HYC00","42000","42000","42000",	// statementStates 16-21
		"42000","22003","42S02",			// statementStates 22-24
		"22012","07002","24000","42S01","IM002",	// statementStates 25-29
		"07002","HY000","42S01","23000",		// statementStates 30-33
		"HYC00","23000","HY008","28000",		// statementStates 34-37
		"HY000","25S03",				// statementStates 38-39
		"HY001","42S02","07002"				// statementStates 40-42
        };
    
	protected NvSQLWarning()
	{
		super();
	}

	/**
	 * Each constructor forwards its text arguments to SQLWarning and keeps retObj. Forms without a
	 * vendor code leave it at the SQLException default of 0.
	 */
	public NvSQLWarning( String message, String sqlstate, int vendorCode, Object retObj )
	{
		super( message, sqlstate, vendorCode );
		m_Object = retObj;
	}

	public NvSQLWarning( String reason, String SQLState, Object retObj )
	{
		super(reason, SQLState);
		m_Object = retObj;
	}
    
	public NvSQLWarning( String reason, Object retObj )
	{
		super(reason);
		m_Object = retObj;
	}
    
	public NvSQLWarning( Object retObj )
	{
		super();
		m_Object = retObj;
	}
    
	/**
	 * Copies the message, SQL state and error code of e into a new warning carrying retObj, so an
	 * existing exception can be returned along with a value.
	 */
	NvSQLWarning buildNvSQLWarning( SQLException e, Object retObj )
	{
		return new NvSQLWarning( e.getMessage(), e.getSQLState(), e.getErrorCode(), retObj );
	}

	public final Object getReturnObj()
	{
		return m_Object;
	}
    
	public static final void printSQLException(java.sql.SQLException e)
	{
    
		// DriverManager.getLogStream returns null when no log stream is set, hence the fallback.
		PrintStream outputStream = DriverManager.getLogStream();
		if (outputStream == null)
			outputStream = System.out;

		// Walks the chain through getNextException until null, printing state, message and vendor
		// code for each exception, followed by a blank line. A null argument prints nothing.
		while (e != null) {
			outputStream.println("SQLState: " + e.getSQLState());
			outputStream.println("Message:  " + e.getMessage());
			outputStream.println("Vendor:   " + e.getErrorCode());
			e = e.getNextException();
			outputStream.println("");
		}
	}

    /**
     * Delegates with null format arguments, so the message is the bare text for msgKey.
     */
    public static SQLException createSQLException(String msgKey, String sqlState){
        return createSQLException(msgKey, null, sqlState);
    }

    /**
     * The vendor code is derived from both the formatted message and the key, and the caller's
     * sqlState is used unchanged.
     */
    public static SQLException createSQLException(String msgKey, Object[] arguments, String sqlState) {
        String errorMsg = ErrorMessage.getErrorMessage(msgKey, arguments);
        int vendorCode = ErrorMessage.getVendorCode(errorMsg, msgKey);
        return new SQLException(errorMsg, sqlState, vendorCode);
    }

    /*Like createSQLException, but takes the message from the XA error messages.*/
    public static SQLException createXAException(String errorCode, Object[] arguments, String sqlState) {
    	String errorMsg = ErrorMessage.getXAErrorMessage(errorCode);
    	int vendorCode = ErrorMessage.getVendorCode(errorMsg,errorCode);
    	return new SQLException(errorMsg, sqlState, vendorCode);
    }
    
    /**
     * Wraps an encoding failure under the key UNSUPPORT_ENC, with the exception's message as the
     * only argument and no SQL state.
     */
    public static SQLException createSQLException(UnsupportedEncodingException e) {
        String msgKey = "UNSUPPORT_ENC";
        Object[] arguments = new Object[1];
        arguments[0] = e.getMessage();
        
        return NvSQLWarning.createSQLException(msgKey, arguments, null);
    }

    /**
     * Unlike the other overloads, this one takes the SQL state from the server code through
     * getSQLState. A code missing from the table therefore produces an empty state.
     */
    public static SQLException createSQLException(String msgKey, Object[] arguments, int serverErrorCode){
        String errorMsg = ErrorMessage.getErrorMessage(msgKey, arguments);
        int vendorCode = ErrorMessage.getVendorCode(errorMsg, msgKey);
        String sqlState = getSQLState(serverErrorCode);
        return new SQLException(errorMsg, sqlState, vendorCode);
    }

    /**
     * Builds a SQLException from the message only, so its SQL state is null and its vendor code is
     * 0.
     */
    public static SQLException createSQLException(String msgKey, Object[] arguments){
        String errorMsg = ErrorMessage.getErrorMessage(msgKey, arguments);
        return new SQLException(errorMsg);
    }

    /**
     * The message is looked up by xaErrorCode, and the same code is passed to the NvXAException.
     */
    public static XAException createXAException(String msgKey, Object[] arguments, int xaErrorCode){
        String errorMsg = ErrorMessage.getXAErrorMessage(xaErrorCode);
        
        return new NvXAException(errorMsg, xaErrorCode);
    }
    
    /**
     * defaultErrors and defaultStates are parallel arrays: the code at index i maps to the state
     * at index i. Both must change together and stay the same length. For example, 0 sits at index
     * 0, so it yields "00000".
     */
    public static String getSQLState( int serverErrorCode )
    {
        // A linear scan returns the state at the first matching index. A code with no entry yields
        // an empty string rather than null.
        for (int i = 0; i < defaultErrors.length; i++)
        {
     	if ( serverErrorCode == defaultErrors[i] )
     	    return defaultStates[i];
        }
    	
        return "";
    }

    /**
     * Delegates with null arguments. The declared return type is SQLException, so a caller must
     * cast the result to reach getReturnObj.
     */
    public static SQLException createNvSQLWarning(String msgKey, String sqlState, Object retObj) {
        return createNvSQLWarning(msgKey, null, sqlState, retObj);
    }

    /**
     * Same lookup as createSQLException, but the result is a warning that also carries retObj.
     */
    public static NvSQLWarning createNvSQLWarning(String msgKey, Object[] arguments, String sqlState, Object retObj) {
        String errorMsg = ErrorMessage.getErrorMessage(msgKey, arguments);
        int vendorCode = ErrorMessage.getVendorCode(errorMsg, msgKey);
        return new NvSQLWarning(errorMsg, sqlState, vendorCode, retObj);
    }
}
