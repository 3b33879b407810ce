/*
 * Registers itself with DriverManager when the class loads and accepts URLs that begin with
 * "jdbc:isglog:", whose remainder holds key=value pairs separated by ';'. On connect it reads the
 * Log, LogFile, Driver and DriverUrl values, loads the named driver class and opens the real
 * connection through DriverManager with the inner URL and the caller's properties. When Log is
 * "1", a Log from LogBase.createLog records the class load, the getConnection parameters and the
 * result or exception, and the connection is wrapped in a LogConnection sharing that Log;
 * otherwise the connection is returned as is.
 */
package com.melvatra.log;

import com.melvatra.jdbc.ErrorMessage;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Properties;

public class JdbcLogBase implements Driver {

	/**
	 * An int holding the ';' char, so indexOf(int) searches for that character.
	 */
	private static final int    KEYVALUE_SEPARATOR  = ';';
	private static final String LOG                 = "Log";
	private static final String LOGFILE             = "LogFile";
	private static final String DRIVER              = "Driver";
	private static final String DRIVERURL           = "DriverUrl";
	private static final String m_urlPrefix         = "jdbc:isglog:";


	static {
	   // Runs once at class load; a failed registration is only printed, and the class still
	   // loads.
	   try {
		  DriverManager.registerDriver(new JdbcLogBase());
	   } catch (SQLException e) {
		  e.printStackTrace();
	   }
	}


	public synchronized Connection connect(String url, java.util.Properties info)
	    throws SQLException
	{
		Connection con;

		if (url == null) {
			throw new SQLException(ErrorMessage.getErrorMessage("URL_IS_NULL"));
		}

		// Returning null for a foreign URL lets DriverManager try its other drivers.
		if (!url.startsWith(m_urlPrefix)) {
			return null;
		}
		// Example: after the prefix is removed, "Log=1;Driver=a.B;DriverUrl=jdbc:b:x" gives log
		// true, driverName "a.B", driverUrl "jdbc:b:x" and logFile null; any Log value other than
		// "1", or no Log key, turns logging off.
		url         = url.substring(m_urlPrefix.length());
		boolean log =
			"1".equalsIgnoreCase(parseUrlValue(url, LOG));
		String logFile    = parseUrlValue(url, LOGFILE);
		String driverName = parseUrlValue(url, DRIVER);
		String driverUrl  = parseUrlValue(url, DRIVERURL);

		Log lgg            = null;
		StringBuffer logBuf = null;
		if (log) {
		  
		   // A null logFile gives a Log with no writer, whose output goes to
		   // DriverManager.println.
		   lgg = LogBase.createLog(logFile);
		  
		}

		try {
		   if (log) {
			  lgg.logMessage(new StringBuffer()
				  .append("Calling Class.forName(")
				  .append(driverName)
				  .append(").")
				  .toString());
		   }
		   // Loading the class first lets a driver that registers itself in its static initializer
		   // be known to DriverManager before getConnection.
		   Class.forName(driverName);
		}
		catch (ClassNotFoundException ce) {
		   if (log) {
			  lgg.logMessage(ErrorMessage.getErrorMessage("CLASS_NOT_FOUND"));
		   }
		   // The driver name fills {0} of the formatted message.
		   Format formatter = new MessageFormat(
			  ErrorMessage.getErrorMessage("DRIVER_CLASS_NOT_FOUND")
		   );

		   Object[] params =
		   {
			  driverName
		   };
		   throw new SQLException(formatter.format(params));
		}

		con = null;
		if (log) {
		   // One buffer gathers the call, its parameters and its outcome; logReturn or
		   // logReturnSQLExp writes it out.
		   logBuf = lgg.logMessageBuf("Calling DriverManager.getConnection");
		}
		try {
		   if (log) {
			  lgg.logParam(logBuf, "url", driverUrl);
			  lgg.logParam(logBuf, "info", info);
		   }
		   con = DriverManager.getConnection(driverUrl, info);
		}
		catch(SQLException se) {
		   // logReturnSQLExp hands back the same exception it logged, so the caller sees the
		   // original.
		   if (log) throw lgg.logReturnSQLExp(logBuf, se);
            throw se;
		}

		if (log) {
		   lgg.logReturn(logBuf, con);
		   // Wrapping happens only when logging, so unlogged connections carry no overhead.
		   if (con != null) con = new com.melvatra.log.LogConnection(con, lgg);
		}

		return con;
	}

	public synchronized boolean acceptsURL(String url) throws SQLException {
		return url.startsWith(m_urlPrefix);
	}

	/**
	 * DriverPropertyInfo not used.
	 * @return <code>null</code>
	 *
	 * @see java.sql.DriverPropertyInfo
	 */
	public synchronized DriverPropertyInfo[] getPropertyInfo(
	   String url,
	   Properties info
	) throws SQLException
	{
	   return null;
	}

	public synchronized int getMajorVersion() {
	   return 1;
	}

	public synchronized int getMinorVersion() {
	   return 0;
	}

	public synchronized boolean jdbcCompliant() {
	   return false;
	}

	/**
	 * Returns the text between the first '=' after the first occurrence of name and the next ';'
	 * or the end; null when url or name is null or either search fails.
	 */
	private static String parseUrlValue(String url, String name) {
		if ((url == null) || (name == null)) {
			return null;
		}
		int ix = url.indexOf(name);
		if (ix == -1) {
			return null;
		}
		int ixx = url.indexOf("=", ix);
		if (ixx == -1) {
			return null;
		}
		int ixxx = url.indexOf(KEYVALUE_SEPARATOR, ixx);
		if (ixxx == -1) {
			ixxx = url.length();
		}

		return url.substring(ixx + 1, ixxx);
	}

    /**
     * Always throws with SQLState "S1C00".
     */
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "getParentLogger()"), "S1C00");
    }
}
