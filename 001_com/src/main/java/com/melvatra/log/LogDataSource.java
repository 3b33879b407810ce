/*
 * Wraps an NvDataSource so that each data source call and property access goes to it and, while
 * logging is on, is also recorded through a Log object. Every method follows one pattern: when
 * m_bLogAny is set, logCall starts a StringBuffer for the call, logParam adds the arguments,
 * preCallFlush runs before the delegate is called, and logReturn or logReturnSQLExp closes the
 * entry after the delegate returns or throws. Logging turns on only when a Log exists (from
 * setLogWriter or setLogFile) and a level is known (from setLogLevel, or forced to 1 by
 * setLogWriter), so the order of those setters decides when entries start. Connections handed out
 * while logging is on are wrapped in LogConnection and share the same Log. getReference packs the
 * configured properties into a JNDI Reference that names a factory class.
 */
package com.melvatra.log;

import com.melvatra.jdbc.NvDataSource;
import com.melvatra.jdbc.NvDataSourceInt;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

/**
 * <p>This is an Log data source class that implements NvDataSourceInt interface.</p>  
 * 
 */
public class LogDataSource implements NvDataSourceInt, java.io.Serializable, Referenceable
{
	 // The instance of the internal class
	private NvDataSource m_internal;
	/**
	 * Receives all entries. It stays null until setLogWriter or setLogFile assigns one, and every
	 * use of it is guarded by m_bLogAny.
	 */
	protected Log m_log = null;
	/**
	 * Gate checked by every logged method before it touches m_log. It is set true only right after
	 * m_log has been found non-null, and nothing in this class sets it back to false.
	 */
	protected boolean m_bLogAny = false;
	/**
	 * Log level. It is 0 until a level is set, setLogLevel stores only 1, 2 or 3, and setLogWriter
	 * raises 0 to 1.
	 */
	protected int m_iLog;
	

	public LogDataSource(){
		// Starts with a fresh delegate and logging off, so every call passes straight through
		// until a log and a level are configured.
		m_internal = new NvDataSource();
	}
	
	// for internal use only
	protected void setInternal(NvDataSource ds){
		// Later calls go to ds. m_log, m_iLog and m_bLogAny are kept, so a logging setup made
		// earlier keeps applying to the new delegate.
		m_internal = ds;
	}
	
	//Methods
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// javax.sql.DataSource methods.
	// (Most methods only delegate)
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public java.sql.Connection getConnection() throws SQLException
	{
		Connection c = null;
		StringBuffer sb = null;
	
		// The entry is built and preCallFlush runs before the delegate is called, so anything it
		// emits comes ahead of the connection attempt.
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getConnection");
			m_log.preCallFlush(sb);
		}
			
			try {
				c = m_internal.getConnection();
			}
			
			catch (SQLException e)
			{
				// With logging off the SQLException is rethrown unchanged. With logging on,
				// logReturnSQLExp records it against sb, and the exception it returns is the one
				// thrown.
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}

		
		// The delegate's connection is logged first and only then wrapped. With logging off the
		// caller gets the delegate's connection unwrapped, and a null result is returned as null
		// in both cases.
		if(m_bLogAny)
		{
			m_log.logReturn(sb, c);
			if(c != null){
				c = new LogConnection(c, m_log);
			}
		}	
	
		return c;
	}

	/**
	 * Same flow as the no-argument form, but the credentials are also recorded as parameters.
	 */
	public java.sql.Connection getConnection(java.lang.String user, java.lang.String password) throws SQLException
	{
		Connection c = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getConnection");
			m_log.logParam(sb, "user", user);
			// Only the log sees asterisks. The real password is still handed to the delegate on
			// the next call.
			m_log.logParam(sb, "password", "******");
			m_log.preCallFlush(sb);
		}
		
		
			try {
				c = m_internal.getConnection(user, password);
			}
			
			catch (SQLException e)
			{
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}
			
		
		
		if(m_bLogAny)
		{
			m_log.logReturn(sb, c);
			if(c != null){
				c = new LogConnection(c, m_log);
			}
		}	
			
		return c;
	}

	public java.io.PrintWriter getLogWriter() throws SQLException
	{
		PrintWriter pr = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getLogWriter");
			m_log.preCallFlush(sb);
		}
		
			try {
				// Returns the delegate's writer. m_log is not consulted, even when setLogWriter
				// built it from the same writer.
				pr = m_internal.getLogWriter();
			}

			catch (SQLException e)
			{
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}
			
		
				
		if(m_bLogAny) 
			m_log.logReturn(sb, pr);
		
		
		return pr;	
	}

	public int getLoginTimeout() throws SQLException
	{
		// The 0 is never returned as a fallback. A failing delegate call throws, so i is returned
		// only after the delegate has set it.
		int i=0;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getLoginTimeout");
			m_log.preCallFlush(sb);
		}
		
			try {
				i = m_internal.getLoginTimeout();
			}

			catch (SQLException e)
			{
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}
			
						
		if(m_bLogAny) 
			m_log.logReturn(sb, i);
		
		return i;
	}

	public void setLogWriter(java.io.PrintWriter out) throws SQLException
	{
		
		StringBuffer sb = null;
		
		// If logging was already on, the call is recorded and closed on the current log before
		// that log is replaced below.
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal,"setLogWriter");
			m_log.logParam(sb,"PrintWriter",out);
			m_log.preCallFlush(sb);
			m_log.logReturn(sb);	
		}
		
		// Replaces any log set earlier, whether it came from setLogFile or from a previous
		// setLogWriter.
		m_log = LogBase.createLog(out);
		
		// A writer that yields a log turns logging on even when no level was set, raising the
		// level from 0 to 1. createLog never returns null: a null writer gives a log that writes
		// to the DriverManager log.
		if (m_log != null){
			m_bLogAny = true;
			// A level stored earlier is kept. For example, after setLogLevel(3) the level stays 3
			// here, and it becomes 1 only when it was still 0.
			if (m_iLog == 0)
				m_iLog = 1;
		}
		
		// Logging is now on in every case, so the call is recorded again on the new log, this time
		// around the delegate's own setLogWriter.
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "setLogWriter");
			m_log.logParam(sb, "PrintWriter", out);
			m_log.preCallFlush(sb);
		}
		
		
			try {
				m_internal.setLogWriter(out); 
			}
			
			catch (SQLException e)
			{
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}
			
			
		
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public void setLoginTimeout(int i) throws SQLException
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "setLoginTimeout");
			// Logged under the name seconds. The value goes to the delegate without any range
			// check in this class.
			m_log.logParam(sb, "seconds", i);
			m_log.preCallFlush(sb);
		}
		
			try {
				m_internal.setLoginTimeout(i);
			}
			
			catch (SQLException e)
			{
				if(m_bLogAny)
					throw m_log.logReturnSQLExp(sb, e); 
				else
					throw e;
			}
			
								
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
			
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Data source property methods.
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void setDatabaseName(java.lang.String arg)
	{
		// Property setters declare no SQLException, so they have no catch. If the delegate throws
		// a runtime exception, logReturn is never reached for this entry.
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setDatabaseName");
			m_log.logParam(sb, "databaseName", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setDatabaseName(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getDatabaseName()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getDatabaseName");
			m_log.preCallFlush(sb);
		}
		
		// Property getters log the value the delegate returns and pass it back unchanged. A null
		// result is logged and returned as null.
		str = m_internal.getDatabaseName();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
			
		return str;
	}

	public void setDataSourceName(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setDataSourceName");
			m_log.logParam(sb,"dataSourceName",arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setDataSourceName(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getDataSourceName()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "getDataSourceName");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getDataSourceName();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setDescription(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setDescription");
			m_log.logParam(sb, "description", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setDescription(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getDescription()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getDescription");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getDescription();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setPassword(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setPassword");
			// The argument is replaced by asterisks in the entry, while arg itself still goes to
			// the delegate.
			m_log.logParam(sb, "password", "******");
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setPassword(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getPassword()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getPassword");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getPassword();
		
		// Only the log entry is masked. The caller receives the real password from the delegate.
		if(m_bLogAny) 
			m_log.logReturn(sb, "******");
		
		
		return str;
		
	}

	public void setPortNumber(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setPortNumber");
			m_log.logParam(sb, "portNumber", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setPortNumber(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}
		/**
		 * The int overload logs the number itself and passes it as an int. getPortNumber still
		 * reports the port as text, whichever overload set it.
		 */
		public void setPortNumber(int arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setPortNumber");
			m_log.logParam(sb, "portNumber", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setPortNumber(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	/**
	 * Returned as text. addReferenceProperties treats "0" as the unset value and leaves the port
	 * out of the reference.
	 */
	public java.lang.String getPortNumber()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getPortNumber");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getPortNumber();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setServerName(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setServerName");
			m_log.logParam(sb, "serverName", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setServerName(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getServerName()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getServerName");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getServerName();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		return str;
		
	}

	public void setUser(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setUser");
			m_log.logParam(sb,"user",arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setUser(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getUser()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getUser");
			m_log.preCallFlush(sb);
		}
		
		
		str = m_internal.getUser();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setWorkspace(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setWorkspace");
			m_log.logParam(sb, "workspace", arg);
			m_log.preCallFlush(sb);
		}
	
		m_internal.setWorkspace(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);	
	}

	public java.lang.String getWorkspace()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getWorkspace");
			m_log.preCallFlush(sb);
		}
		
		
		str = m_internal.getWorkspace();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	/**
	 * Flags such as this one have a String and a boolean setter. The matching is-getter reports
	 * the state as a String, which addReferenceProperties compares with fixed text.
	 */
	public void setOneTdpMode(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setOneTdpMode");
			m_log.logParam(sb, "oneTdpMode", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setOneTdpMode(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);	
		
		
	}
		public void setOneTdpMode(boolean b)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setOneTdpMode");
			m_log.logParam(sb, "oneTdpMode", b);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setOneTdpMode(b);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	
	}

	/**
	 * Returns a String rather than a boolean, exactly as the delegate reports it.
	 */
	public java.lang.String isOneTdpMode()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "isOneTdpMode");
			m_log.preCallFlush(sb);
		}
		
		
		str = m_internal.isOneTdpMode();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setDefTdpName(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setDefTdpName");
			m_log.logParam(sb, "defTdpName", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setDefTdpName(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getDefTdpName()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getDefTdpName");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getDefTdpName();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}

	public void setPassThruMode(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setPassThruMode");
			m_log.logParam(sb, "passThruMode", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setPassThruMode(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}
		public void setPassThruMode(boolean b)
	{	
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setPassThruMode");
			m_log.logParam(sb, "passThruMode", b);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setPassThruMode(b);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	
	}

	public java.lang.String isPassThruMode()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "isPassThruMode");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.isPassThruMode();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setConnectionString(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setConnectionString");
			m_log.logParam(sb, "connectionString", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setConnectionString(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getConnectionString()
	{
	 	String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "getConnectionString");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getConnectionString();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setEncryptionKey(java.lang.String arg)
	{
	 	StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setEncryptionKey");
			// Like the password, the key appears in the entry as asterisks but reaches the
			// delegate unchanged.
			m_log.logParam(sb, "encryptionKey", "******");
			m_log.preCallFlush(sb);
		}
		
		m_internal.setEncryptionKey(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getEncryptionKey()
	{
	 	String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getEncryptionKey");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getEncryptionKey();
		
		// The returned string is the delegate's real key. Only the logged value is masked.
		if(m_bLogAny) 
			m_log.logReturn(sb, "******");
		
		
		
		return str;
		
	}

	public void setFirewallProtocol(java.lang.String arg)
	{
	 StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "setFirewallProtocol");
			// The parameter is recorded as FirewallProtocol, the same spelling used for the
			// reference property.
			m_log.logParam(sb, "FirewallProtocol", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setFirewallProtocol(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getFirewallProtocol()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getFirewallProtocol");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getFirewallProtocol();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setDescribeResultSet(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setDescribeResultSet");
			m_log.logParam(sb, "DescribeResultSet", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setDescribeResultSet(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getDescribeResultSet()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getDescribeResultSet");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getDescribeResultSet();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setBlobCodepage(java.lang.String arg)
	{
	  StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setBlobCodepage");
			m_log.logParam(sb, "BlobCodepage", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setBlobCodepage(arg);
				
		if(m_bLogAny) 
			m_log.logReturn(sb);
	
	}

	public java.lang.String getBlobCodepage()
	{
	  	String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "getBlobCodepage");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getBlobCodepage();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setLogLevel(java.lang.String arg)
	{
		// arg must be non-null because equals is called on it. Only "1", "2" or "3" change m_iLog,
		// and any other text, such as "0" or "5", leaves the level and the flag as they were but
		// still reaches the delegate below.
		if (arg.equals("1") || arg.equals("2") || arg.equals("3"))
	 	{
	 		m_iLog = java.lang.Integer.parseInt(arg);
			// The level alone cannot enable logging. Example: setLogFile followed by
			// setLogLevel("2") turns logging on here, while setLogLevel("2") on its own stores 2
			// and waits for setLogFile.
			if (m_log!=null)
				m_bLogAny = true;
	 	}
		
		StringBuffer sb = null;
		
		// The flag is updated before this check, so the call that switches logging on is itself
		// the first one logged.
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setLogLevel");
			m_log.logParam(sb,"level",arg);
			m_log.preCallFlush(sb);		
		}
		
		
		// The delegate receives the argument whether or not it was accepted as a level here.
		m_internal.setLogLevel(arg);
		
		if(m_bLogAny)
			m_log.logReturn(sb);
		
		
		
	}

	public void setURL(java.lang.String arg)
	{
		
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setURL");
			// The URL is logged exactly as given and passed on. This class does not parse it or
			// derive other properties from it.
			m_log.logParam(sb, "url", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setURL(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}
	public void setLogLevel(int i)
	{
		
		// Integer form of the same rule. 1, 2 and 3 are stored, while 0 or 4 leave m_iLog
		// unchanged, and a stored level enables logging only when m_log is already non-null.
		if (i==1 || i==2 || i==3)
	 	{
	 		m_iLog = i;
			if (m_log!=null)
				m_bLogAny = true;
	 	}
		
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setLogLevel");
			m_log.logParam(sb,"level", i);
			m_log.preCallFlush(sb);
		}
	
		
		// Passed on even when out of range, so the delegate applies its own handling of the value.
		m_internal.setLogLevel(i);
		
		if(m_bLogAny)
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getLogLevel()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "getLogLevel");
			m_log.preCallFlush(sb);
		}
		
		// Reads the level from the delegate, not from m_iLog, so the two can differ. For example,
		// setLogWriter raises m_iLog to 1 without calling the delegate's setLogLevel.
		str = m_internal.getLogLevel();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}
	
	public void setLogFile(java.lang.String arg)
	{
		// Replaces any earlier log, including one built by setLogWriter.
		m_log = LogBase.createLog(arg);
	    // Logging starts here only if a level came first. Example: setLogLevel(1) then setLogFile
	    // turns it on, while setLogFile alone leaves m_iLog at 0 and logging off.
	    if (m_iLog!=0 && m_log != null)  
			m_bLogAny = true;
		
		StringBuffer sb = null;
		
		if(m_bLogAny) 
		{
			sb = m_log.logCall(m_internal, "setLogFile");
			m_log.logParam(sb, "logFile", arg);
			m_log.preCallFlush(sb);
		}
		
		
		// The file name also goes to the delegate, which is where getLogFile reads it back from.
		m_internal.setLogFile(arg);
			
		if(m_bLogAny)
			m_log.logReturn(sb);
		
		
	}

	public java.lang.String getLogFile()
	{
	 	String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny) 
		{
			sb = m_log.logCall(m_internal, "getLogFile");
			m_log.preCallFlush(sb);
		}
		
		// Comes from the delegate, not from m_log.
		str = m_internal.getLogFile();
		
		
		if(m_bLogAny)
			m_log.logReturn(sb, str);
		
		
		return str;
		
	}
	

	public void setQualifySchema(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setQualifySchema");
			m_log.logParam(sb, "qualifySchema", arg);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setQualifySchema(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public void setQualifySchema(boolean b)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setQualifySchema");	
			// The boolean is logged as a boolean. The String overload above logs its text as
			// given.
			m_log.logParam(sb, "qualifySchema", b);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setQualifySchema(b);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String isQualifySchema()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "isQualifySchema");
			m_log.preCallFlush(sb);
		}
	
		str = m_internal.isQualifySchema();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
			
		return str;
		
	}

	public void setAddDefaultSchema(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "setAddDefaultSchema");
			m_log.logParam(sb, "addDefaultSchema", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setAddDefaultSchema(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public void setAddDefaultSchema(boolean b)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setAddDefaultSchema");
			m_log.logParam(sb, "addDefaultSchema", b);
			m_log.preCallFlush(sb);
		}
		
		
		
		m_internal.setAddDefaultSchema(b);
	
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String isAddDefaultSchema()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "isAddDefaultSchema");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.isAddDefaultSchema();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

  	public void setMaxConnections(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			// The String and int forms are both logged as given. getMaxConnections returns text,
			// and "0" is treated as unset when the reference is built.
			sb=m_log.logCall(m_internal, "setMaxConnections");
			m_log.logParam(sb, "maxConnections", arg);
			m_log.preCallFlush(sb);
		}
		
		
		
		m_internal.setMaxConnections(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

  	public void setMaxConnections(int i)
	{
	   StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setMaxConnections");
			m_log.logParam(sb, "maxConnections", i);
			m_log.preCallFlush(sb);
		}	
	   
		
	   m_internal.setMaxConnections(i);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
			
		
	}

	public java.lang.String getMaxConnections()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getMaxConnections");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getMaxConnections();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setMaxStatements(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setMaxStatements");
			m_log.logParam(sb, "maxStatements", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setMaxStatements(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}
	
	public void setMaxStatements(int i)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setMaxStatements");
			m_log.logParam(sb, "maxStatements", i);
			m_log.preCallFlush(sb);
		}	
		
		m_internal.setMaxStatements(i);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String getMaxStatements()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "getMaxStatements");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.getMaxStatements();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	public void setOptimizeEmptyTrans(java.lang.String arg)
	{	
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setOptimizeEmptyTrans");
			// Recorded under the parameter name addOptimizeEmptyTrans, while the reference
			// property is named optimizeEmptyTrans.
			m_log.logParam(sb, "addOptimizeEmptyTrans", arg);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setOptimizeEmptyTrans(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
			
		
	}

	public void setOptimizeEmptyTrans(boolean b)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal, "setOptimizeEmptyTrans");
			m_log.logParam(sb, "addOptimizeEmptyTrans", b);
			m_log.preCallFlush(sb);
		}
		
		m_internal.setOptimizeEmptyTrans(b);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public java.lang.String isOptimizeEmptyTrans()
	{
		String str = null;
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "isOptimizeEmptyTrans");
			m_log.preCallFlush(sb);
		}
		
		str = m_internal.isOptimizeEmptyTrans();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}

	// The method from javax.naming.Referenceable interface
	public Reference getReference() throws javax.naming.NamingException
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb=m_log.logCall(m_internal,"getReference");
			m_log.logParam(sb,"Class Name", (this.getClass().getName()));
			m_log.preCallFlush(sb);
		}
	  // The reference names this object's runtime class, so a subclass is recorded under its own
	  // name. The factory is named by class only, with a null location.
	  Reference reference = 
			new Reference(getClass().getName(), "com.melvatra.log.LogDataSourceFactory", null);

	  	// Filling in properties calls the public getters. With logging on, each of them writes its
	  	// own entries between this call's entry and its return.
	  	addReferenceProperties(reference);
		
		// The finished reference, properties included, is what gets logged as the result.
		if(m_bLogAny)
			m_log.logReturn(sb,reference);
		
		
		
		return reference;
	}


	// The method from NvDataSourceInt interface
	public void setEnableStreamMode(java.lang.String arg)
	{
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb = m_log.logCall(m_internal, "setEnableStreamMode");
			m_log.logParam(sb, "enableStreamMode", arg);
			m_log.preCallFlush(sb);
		}
		
		
		// Like the other flags, the String form reaches the delegate as given, and
		// getEnableStreamMode later reports the state as text.
		m_internal.setEnableStreamMode(arg);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
		
	}

	public void setEnableStreamMode(boolean b)
	{	
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{
			sb=m_log.logCall(m_internal, "setEnableStreamMode");
			m_log.logParam(sb, "enableStreamMode", b);
			m_log.preCallFlush(sb);
		}
		
		
		m_internal.setEnableStreamMode(b);
		
		if(m_bLogAny) 
			m_log.logReturn(sb);
		
		
	
	}

	public java.lang.String getEnableStreamMode()
	{
		String str = null;
		
		StringBuffer sb = null;
		
		if(m_bLogAny)
		{	
			sb = m_log.logCall(m_internal, "getEnableStreamMode");
			m_log.preCallFlush(sb);
		}
		
		
		str = m_internal.getEnableStreamMode();
		
		if(m_bLogAny) 
			m_log.logReturn(sb, str);
		
		
		
		return str;
		
	}
	
	
	//protected methods.
	//These methods can be overrided in the derived classes
	protected void addReferenceProperties(Reference ref)
	{
		// A StringRefAddr is added only when a property differs from its unset form: null for
		// plain strings, "0" for numbers, and fixed text for flags. Each getter runs once for the
		// test and again for the value.
		if (getDatabaseName() != null)
	  		  ref.add(new StringRefAddr("databaseName", getDatabaseName()));
		if (getDataSourceName() != null)	
			  ref.add(new StringRefAddr("dataSourceName", getDataSourceName()));
		if (getDescription() != null)
			  ref.add(new StringRefAddr("description", getDescription()));
		if (getPassword() != null)	
			  ref.add(new StringRefAddr("password", getPassword()));
		// getPortNumber must return non-null text here, since equals is called on it. Example:
		// "5000" is added and "0" is skipped.
		if (!getPortNumber().equals("0"))	
			  ref.add(new StringRefAddr("portNumber", getPortNumber()));
		if (getServerName() != null)	
			  ref.add(new StringRefAddr("serverName", getServerName()));
		if (getUser() != null)	
			  ref.add(new StringRefAddr("user", getUser()));
		if (getWorkspace() != null)	
			  ref.add(new StringRefAddr("workspace", getWorkspace()));
		// Unlike the other flags, oneTdpMode is added only when it reads "false". Any other text
		// leaves it out.
		if (isOneTdpMode().equals("false"))
			  ref.add(new StringRefAddr("oneTdpMode", isOneTdpMode()));
		if (getDefTdpName() != null)
			  ref.add(new StringRefAddr("defTdpName", getDefTdpName()));
		if (isPassThruMode().equals("true"))
			  ref.add(new StringRefAddr("passThruMode", isPassThruMode()));
		if (getConnectionString() != null)
			  ref.add(new StringRefAddr("connectionString", getConnectionString()));
		if (getEncryptionKey() != null)
			  ref.add(new StringRefAddr("encryptionKey", getEncryptionKey()));
		if (getFirewallProtocol() != null)
			  ref.add(new StringRefAddr("FirewallProtocol", getFirewallProtocol()));
		if (getDescribeResultSet() != null)
			  ref.add(new StringRefAddr("DescribeResultSet", getDescribeResultSet()));
		if (getBlobCodepage() != null)
			  ref.add(new StringRefAddr("BlobCodepage", getBlobCodepage()));
		// "0" counts as unset. Any other level text the delegate reports, such as "2", is stored.
		if (!getLogLevel().equals("0"))
			  ref.add(new StringRefAddr("logLevel", getLogLevel()));
		if (getLogFile() != null)
			  ref.add(new StringRefAddr("logFile", getLogFile()));
		if (isQualifySchema().equals("true"))
			  ref.add(new StringRefAddr("qualifySchema", isQualifySchema()));
		if (isAddDefaultSchema().equals("true"))
			  ref.add(new StringRefAddr("addDefaultSchema", isAddDefaultSchema()));
		// Both limits use "0" as unset, so only a positive or other non-"0" text is carried into
		// the reference.
		if (!getMaxConnections().equals("0"))
			  ref.add(new StringRefAddr("maxConnections", getMaxConnections()));
		if (!getMaxStatements().equals("0"))
			  ref.add(new StringRefAddr("maxStatements", getMaxStatements()));
		if (isOptimizeEmptyTrans().equals("true"))
			  ref.add(new StringRefAddr("optimizeEmptyTrans", isOptimizeEmptyTrans()));
		if (getEnableStreamMode().equals("true"))
		  	  ref.add(new StringRefAddr("enableStreamMode", getEnableStreamMode()));
	 }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        // Always throws and never logs. The message is looked up under the key NOT_SUPPORTED, and
        // the SQL state is S1C00.
        throw new java.sql.SQLFeatureNotSupportedException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "getParentLogger()"), "S1C00");
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        StringBuffer b = null;
        // Only the entry is started here. preCallFlush runs inside the try, so it shares the catch
        // with the delegate call.
        if (m_bLogAny)
            b = m_log.logCall(m_internal, "unwrap");
        try {
            if (m_bLogAny)
                m_log.preCallFlush(b);
            // Unwrapping is answered entirely by the delegate, cast to javax.sql.DataSource.
            T r = ((javax.sql.DataSource) m_internal).unwrap(a0);
            if (m_bLogAny)
                m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            if (m_bLogAny)
                throw m_log.logReturnSQLExp(b, e);
            throw e;
        }
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        StringBuffer b = null;
        if (m_bLogAny)
            b = m_log.logCall(m_internal, "isWrapperFor");
        try {
            if (m_bLogAny)
                m_log.preCallFlush(b);
            // Answers for the delegate, not for this wrapper, so the result depends only on what
            // NvDataSource reports for a0.
            boolean r = ((javax.sql.DataSource) m_internal).isWrapperFor(a0);
            // As in unwrap, the boolean result is left out of the entry.
            if (m_bLogAny)
                m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            if (m_bLogAny)
                throw m_log.logReturnSQLExp(b, e);
            throw e;
        }
    }
}
