package com.melvatra.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * This class defines connection properties that should be set to create a new
 * connection from a DataSource or to define connection parameters during
 * DriverManager. The connection can be obtained from this object, after all the
 * connection properties were set.
 * 
 */

public class NvConnectPropertiesBase {
	
	/**
	 * Single TDP mode is on by default. setTdpProperties can force it back on.
	 */
	protected boolean m_bOneTdp = true;
	protected boolean m_bPassThru = false;
	protected boolean m_bDescribeResultSet = true;
	protected String m_sBlobCodepage = null;
	protected String m_sDefTdp = null; // if null, Default Tdp does not exists
	protected String m_sDatabaseName = null; /*
										 * if not null, then do not set
										 * DefTdpName
										 */
	protected String m_sConnection = null;
	protected String m_sEncryptionKey = null;
	protected String m_sFirewallProtocol = null;
	protected String m_sUser = null;
	protected String m_sPassword = null;
	protected String m_sIp = null;
	protected String m_sWorkspace = null;

	protected int m_iLog = 0;
	protected String m_sLogFile = null;
	protected transient PrintWriter m_logWriter = null;
	protected Object m_log = null;
	
	protected boolean m_bQualifySchema = false;
	protected boolean m_bAddDefaultSchema = true;
	
	//connection pooling properties
	protected int m_iMaxConnections = 0;
	protected int m_iMaxStatements = 0;
	protected boolean m_bOptimizeEmptyTrans = false;
	protected boolean m_bEnableStreamMode = false;	

	// log levels mask
	protected static final int LOGJDBC = 0x01;
	protected static final int LOGNAVAPI = 0x02;
	/**
	 * All bits are set, so any non-zero log level counts as logging.
	 */
	protected static final int LOGANY = 0xffffffff;

	/**
	 * Sets the database name.
	 * 
	 * @param value
	 *            Database name
	 */
	final void setDatabaseName(String value) {
		m_sDatabaseName = value;
	}

	/**
	 * Gets the database name.
	 * 
	 * @return Database name
	 */
	public String getDatabaseName()

	{
		return m_sDatabaseName;
	}
	/**
	 * Sets user password for NAVAPI access.
	 * 
	 * @param value
	 *            User password
	 */
	final void setPassword(String value) {
		m_sPassword = value;
	}

	/**
	 * Gets user password for NAVAPI access.
	 * 
	 * @return User password
	 */
	public String getPassword() {
		return m_sPassword;
	}
	/**
	 * Sets user name for Navapi access.
	 * 
	 * @param value
	 *            User name
	 */
	final void setUser(String value) {
		m_sUser = value;
	}

	/**
	 * Gets user name for Navapi access.
	 * 
	 * @return User name
	 */
	public String getUser() {
		return m_sUser;
	}

	/**
	 * Sets a workspace id of a NAVAPI server.
	 * 
	 * @param value
	 *            Work space id
	 */
	final void setWorkspace(String value) {
		m_sWorkspace = value;
	}

	/**
	 * Gets the workspace id of a NAVAPI server.
	 * 
	 * @return Workspace ID
	 */
	public String getWorkspace() {
		return m_sWorkspace;
	}
	/**
	 * Sets IP address of NAVAPI server.
	 * 
	 * @param value
	 *            IP address
	 */
	final void setIp(String value) {
		m_sIp = value;
	}

	/**
	 * Gets IP address of NAVAPI server.
	 * 
	 * @return IP address
	 */
	public String getIp() {
		return m_sIp;
	}

	/**
	 * Sets driver mode
	 * 
	 * @param value
	 *            true - single tdp, otherwise - multi tdp
	 */
	final void setOneTdpMode(boolean value) {
		m_bOneTdp = value;
	}

	/**
	 * Gets driver mode
	 * 
	 * @return true - single tdp, otherwise - multi tdp
	 */
	public boolean isOneTdpMode() {
		return m_bOneTdp;
	}

	/**
	 * Sets Default TDP name
	 * 
	 * @param value
	 *            TDP name
	 */
	final void setDefTdpName(String value) {
		m_sDefTdp = value;
	}

	/**
	 * Gets Default TDP name
	 * 
	 * @return TDP name
	 */
	public String getDefTdpName() {
		return m_sDefTdp;
	}
	/**
	 * Sets PassThru Mode
	 * 
	 * @param value
	 * 
	 */
	final void setPassThruMode(boolean value) {
		m_bPassThru = value;
	}

	/**
	 * Gets PassThru Mode
	 * 
	 * @return boolean
	 */
	public boolean isPassThruMode() {
		return m_bPassThru;
	}

	/**
	 * Sets SysTdp's connection string
	 * 
	 * @param value
	 *            connection string
	 */
	final void setConnectionString(String value) {
		m_sConnection = value;
	}

	/**
	 * Gets SysTdp's connection string
	 * 
	 * @return connection string
	 */
	public String getConnectionString() {
		return m_sConnection;
	}

	/**
	 * Sets the encryption key
	 * 
	 * @param value
	 *            Encryption key
	 */
	final void setEncryptionKey(String value) {
		m_sEncryptionKey = value;
	}

	/**
	 * Gets the encryption key
	 * 
	 * @return Encryption key
	 */
	final String getEncryptionKey() {
		return m_sEncryptionKey;
	}

	final void setFirewallProtocol(String value) {
		m_sFirewallProtocol = value;
	}

	final String getFirewallProtocol() {
		return m_sFirewallProtocol;
	}

	/**
	 * Sets DescribeResultSet
	 * 
	 */
	final void setDescribeResultSet(boolean value) {
		m_bDescribeResultSet = value;
	}

	/**
	 * Gets DescribeResultSet
	 * 
	 * @return boolean
	 */
	final boolean getDescribeResultSet() {
		return m_bDescribeResultSet;
	}

	/**
	 * Sets BlobCodepage
	 * 
	 */
	final void setBlobCodepage(String value) {
		m_sBlobCodepage = value;
	}

	/**
	 * Gets BlobCodepage
	 * 
	 * @return String
	 */
	final String getBlobCodepage() {
		return m_sBlobCodepage;
	}

	
	/**
	 * Sets debug level: 0 - no level, otherwise - navapi level
	 * 
	 * @param value
	 *            Log level
	 */
	final void setLogLevel(String value) {
		// A null or non-numeric value leaves the current level unchanged.
		if (value != null) {
			try {
				m_iLog = Integer.parseInt(value);
			} catch (NumberFormatException nfe) {
				
			}
		}
	}
	
	/**
	 * Sets debug level: 0 - no level, otherwise - navapi level
	 * 
	 * @param value
	 *            Log level
	 */
	final void setLogLevel(int value) {
		m_iLog = value;
	}

	/**
	 * Gets debug level: 0 - no level, otherwise - navapi level
	 * 
	 * @return Log level
	 */
	public int getLogLevel() {
		return m_iLog;
	}

	/**
	 * Sets Log file
	 * 
	 * @param value
	 *            Log file
	 */
	final void setLogFile(String value) {
		m_sLogFile = value;
	}

	/**
	 * Gets Log file
	 * 
	 * @return Log file
	 */
	public String getLogFile() {
		return m_sLogFile;
	}

	/**
	 * Sets Log Writer
	 * 
	 * @param value
	 *            Log Writer
	 */
	final void setLogWriter(PrintWriter value) {
		m_logWriter = value;
	}

	/**
	 * Gets Log Writer
	 * 
	 * @return Log Writer
	 */
	public PrintWriter getLogWriter() {
		return m_logWriter;
	}

	/**
	 * Sets Qualify Schema
	 * 
	 * @param value
	 *            Qualify Schema
	 */
	final void setQualifySchema(boolean value) {
		m_bQualifySchema = value;
	}

	/**
	 * Get Qualify Schema
	 * 
	 * @return Qualify Schema
	 */
	public boolean isQualifySchema() {
		return m_bQualifySchema;
	}

	/**
	 * Sets whether the Default Schema Name should be added or no to the queries
	 * 
	 * @param value
	 *            Add Default Schema
	 */
	final void setAddDefaultSchema(boolean value) {
		m_bAddDefaultSchema = value;
	}

	/**
	 * Get Add Default Schema
	 * 
	 * @return Add Default Schema
	 */
	public boolean isAddDefaultSchema() {
		return m_bAddDefaultSchema;
	}	
	
	/**
	 * Sets the maximum possible connections to be pooled by the Connection Pooling Manager
	 * 
	 * @param num
	 */
	final void setMaxConnections(int num) {
		m_iMaxConnections = num;
	}	

	/**
	 * Gets the maximum possible connections to be pooled by the Connection Pooling Manager
	 * 
	 * @return Maximum connections
	 */
	public int getMaxConnections() {
		return m_iMaxConnections;
	}	

	/**
	 * Sets maximum possible prepared statements to be pooled per connection in the Connection Pooling Manager
	 * 
	 * @param num
	 */
	final void setMaxStatements(int num) {
		m_iMaxStatements = num;
	}	
	
	/**
	 * Gets the maximum possible prepared statements to be pooled per connection in the Connection Pooling Manager
	 * 
	 * @return  Maximum prepared statements
	 */
	public int getMaxStatements() {
		return m_iMaxStatements;
	}	

	/**
	 * Optimze empty transactions
	 * 	
	 * @param value
	 */
	final void setOptimizeEmptyTrans(boolean value) {
		m_bOptimizeEmptyTrans = value;
	}	

	/**
	 * Gets the optimize empty transactions pooled connection property
	 * 
	 * @return  Optimize empty transactions
	 */
	public boolean isOptimizeEmptyTrans() {
		return m_bOptimizeEmptyTrans;
	}	

	/**
	 * Sets the enable stream mode pooled connection property
	 * 
	 * @param value 
	 */
	final void setEnableStreamMode(boolean value) {
		m_bEnableStreamMode = value;
	}	
	
	/**
	 * Sets the enable stream mode pooled connection property
	 * 
	 * @param value parsed as a boolean ("true" enables stream mode)
	 */
	final void setEnableStreamMode(String value) {
		// Any value other than "true" (case ignored), including null, disables stream mode.
		m_bEnableStreamMode = new Boolean(value);
	}	

	/**
	 * Gets the enable stream mode pooled connection property
	 * 
	 * @return Stream mode enabled
	 */
	public boolean getEnableStreamMode() {
		return m_bEnableStreamMode;
	}	
	
	/**
	 * Builds the SysTdp connection string from the raw connection string, the database or default
	 * TDP, and the TDP mode, in that order. Any null part is skipped.
	 */
	final String buildConnectionString() {
		String arr[] = new String[3];
		arr[0] = m_sConnection;

		// A database name takes the place of DefTdpName, so at most one of the two keys is
		// emitted.
		if (m_sDatabaseName == null) {
			arr[1] = NvDriverCoreBase.buildKeyValue("DefTdpName", m_sDefTdp);
		} else {
			arr[1] = NvDriverCoreBase.buildKeyValue("DATABASE", m_sDatabaseName);
		}
		// OneTdpMode is written only when it is off. Single TDP mode is the default and adds
		// nothing to the string.
		if (!m_bOneTdp) {
			arr[2] = NvDriverCoreBase.buildKeyValue("OneTdpMode", "0");
		} else {
			arr[2] = null;
		}
		return buildConnectionString(arr);
	}

	/**
	 * Normalizes TDP settings before connecting. A database name always forces single TDP mode
	 * with that database as the default TDP, and it turns pass-through off.
	 */
	final void setTdpProperties() {
		if (m_sDatabaseName != null) {
			m_sDefTdp = m_sDatabaseName;
			m_bOneTdp = true;
			m_bPassThru = false;
		} else if (m_bOneTdp == false && (m_sDefTdp != null || m_bPassThru == true)) {
			if (m_sDefTdp == null) {
				m_sDefTdp = "SYS";
			}
			m_bOneTdp = true;
		}
	}

	/**
	 * Stores "address:port", or only the address when the port is 0. A null address clears the IP
	 * even if a port is given.
	 */
	final void setIpProperty(String address, int port) {
		StringBuffer ip = new StringBuffer("");
		if (address != null) {
			ip.append(address);
			if (port != 0) {
				ip.append(":");
				ip.append(Integer.toString(port));
			}
		}

		// An empty address string also leaves the IP null, so checkIpPart will reject it.
		if (ip.length() == 0) {
			m_sIp = null;
		} else {
			m_sIp = ip.toString();
		}
	}

	/**
	 * The IP is the only required value. A null user or password becomes an empty string so later
	 * code never sees null for them.
	 */
	final void checkIpPart() throws SQLException {
		if (m_sIp == null) {
			throw NvSQLWarning.createSQLException("NO_IP", "S1010");
		}
		if (m_sUser == null) {
			m_sUser = "";
		}
		if (m_sPassword == null) {
			m_sPassword = "";
		}
	}

	/**
	 * Joins the non-null parts with ";" and ends the result with ";". For example, {"A=1", null,
	 * "B=2"} gives "A=1;B=2;". If every part is null, the result is null, not an empty string.
	 */
	private static String buildConnectionString(String string_arr[]) {
		StringBuffer sb = new StringBuffer("");
		String tok;
		for (int i = 0; i < string_arr.length; i++) {
			tok = string_arr[i];
			if (tok != null) {
				if (sb.length() > 0) {
					sb.append(";");
				}
				sb.append(tok);
			}
		}
		if (sb.length() == 0) {
			return null;
		} else {
			sb.append(";");
			return sb.toString();
		}
	}

	/**
	 * Must run before connecting. It fails early with NO_IP, or when a requested log package
	 * cannot be loaded.
	 */
	final void prepareConnection() throws SQLException {
		checkIpPart();
		checkForLogPackages(m_iLog);

	}

	/**
	 * A log writer set without a log level or log file turns on JDBC logging by itself. A log file
	 * takes precedence over the writer.
	 */
	final void createLog() throws SQLException {
		if (!isLogAny(m_iLog) && m_sLogFile == null && m_logWriter != null) {
			m_iLog = LOGJDBC;
		}

		if (isLogAny(m_iLog)) {
			try {
				// The log factory is loaded by name, so logging needs that class only when a log
				// level is set. Any failure to load or create the log is reported as
				// CANT_INST_CLASS.
				LogFactoryBase factory = (LogFactoryBase) Class.forName("com.melvatra.log.LogFactoryBaseImpl")
						.newInstance();
				if (m_sLogFile != null) {
					m_log = factory.createLog(m_sLogFile);
				} else {
					m_log = factory.createLog(m_logWriter);
				}

			} catch (Exception e) {
				Object args[] = new Object[1];
				args[0] = e.getMessage();
				throw NvSQLWarning.createSQLException("CANT_INST_CLASS", args, null);
			}
		}
	}

	public Object getLog() throws SQLException {
		return m_log;
	}

	/**
	 * Order matters here. The NAVAPI log is attached before open, open runs before TDP properties
	 * are applied, and the logging wrapper is added last. The caller gets the wrapper whenever a
	 * log exists.
	 */
	public Connection openConnection(NvConnection conn, String DefaultSchemaName) throws SQLException {

		// enable navapi log
		if (NvConnectPropertiesBase.isLogNavapi(m_iLog)) {
			conn.setLogNavapi(m_log);
		}

		try {
			conn.open(DefaultSchemaName);
		} catch (SQLException sqlex) {
			throw sqlex;
		}
		setConnectProperties(conn);
		try {
			conn.setDefaultTdpProperties(m_sDefTdp);
		}
		// warnings are ignored
		catch (NvSQLWarning sqlwarn) {
		}
		catch (SQLException sqlex) {
			throw sqlex;
		}

		Connection jdbcConn = conn;
		if (m_log != null) {
			jdbcConn = createLogConnection(conn);
		}

		return jdbcConn;
	}

	public Connection createLogConnection(Connection conn) throws SQLException {
		try {
			LogFactoryBase factory = (LogFactoryBase) Class.forName("com.melvatra.log.LogFactoryBaseImpl").newInstance();
			return factory.createConnection(conn, m_log);
		} catch (Exception e) {
			Object args[] = new Object[1];
			args[0] = e.getMessage();
			throw NvSQLWarning.createSQLException("CANT_INST_CLASS", args, null);
		}
	}

	final void logConnection(Object logger, Connection conn, String url, Properties info) throws SQLException {
		if (m_log != null) {
			try {
				LogFactoryBase factory = (LogFactoryBase) Class.forName("com.melvatra.log.LogFactoryBaseImpl")
						.newInstance();
				factory.logConnection(logger, m_log, conn, "connect", url, info);
			} catch (Exception e) {
				Object args[] = new Object[1];
				args[0] = e.getMessage();
				throw NvSQLWarning.createSQLException("CANT_INST_CLASS", args, null);
			}
		}
	}

	/**
	 * With no default TDP, the current TDP falls back to SYS while the default TDP stays null.
	 */
	final void setConnectProperties(NvConnection conn) {
		// set vdb mode
		if (m_sDatabaseName != null) {
			conn.setVdbMode();
		}

		conn.setDefaultTdp(m_sDefTdp);
		// set current Tdp
		if (m_sDefTdp != null) {
			conn.setCurrentTdp(m_sDefTdp);
		} else {
			conn.setCurrentTdp("SYS");
		}

		conn.setQualifySchema(m_bQualifySchema);
	}

	/**
	 * The class is only looked up, not created, so a missing package fails at prepare time rather
	 * than on first use.
	 */
	private void checkForLogPackages(int iLog) throws SQLException {
		// check the availability of the log package
		if (NvConnectPropertiesBase.isLogAny(iLog)) {
			try {
				Class.forName("com.melvatra.log.LogFactoryBaseImpl");
			} catch (ClassNotFoundException e) {
				throw NvSQLWarning.createSQLException("LOG_CLASS_NOTF", null, null);
			}
		}
		// check the availability of the NavApi spy packages
		if (isLogNavapi(iLog)) {
			try {
				Class.forName("com.melvatra.navapi.spy.SpyFactory");
			} catch (ClassNotFoundException e) {
				throw NvSQLWarning.createSQLException("NAVAPISPY_CLASS_NOTF", null, null);
			}
		}
	}

	/**
	 * LOGANY has every bit set, so this is true for any non-zero level, including levels above the
	 * JDBC and NAVAPI bits.
	 */
	private static boolean isLogAny(int iLog) {
		return ((iLog & LOGANY) != 0);
	}

	static boolean isLogJdbc(int iLog) {
		return ((iLog & LOGJDBC) != 0);
	}

	public static boolean isLogNavapi(int iLog) {
		return ((iLog & LOGNAVAPI) != 0);
	}

}
