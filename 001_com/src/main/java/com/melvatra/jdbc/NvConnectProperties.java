/*
 * Opens a driver connection from prepared properties. Each getConnection overload runs the setup
 * steps in a fixed order; openConnection then optionally enables navapi logging, opens the
 * connection, applies properties and default TDP settings, and wraps the result in a logging
 * connection when a log exists.
 */
package com.melvatra.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public class NvConnectProperties extends NvConnectPropertiesBase
{
	public Connection openConnection(NvXADataSource source, NvConnection con, String connectionString) throws SQLException
	{
		if (isLogNavapi(m_iLog))			
			con.setLogNavapi(m_log);
		
		try
		{
			con.open(source, connectionString);
		}
		catch (SQLException exc)
		{
			// Rethrown unchanged, so setConnectProperties runs only after a successful open.
			throw exc;
		}
		
		setConnectProperties(con);
		
		try
		{
			con.setDefaultTdpProperties(m_sDefTdp);
		}
		catch (NvSQLWarning warning)
		{
			// warnings while setting the default TDP properties are ignored
		}
		catch (SQLException exc)
		{
			throw exc;
		}		
		Connection conAuto= con;
		// With a log, the caller receives the wrapper rather than con itself.
		if (m_log != null)
			conAuto = createLogConnection(con);			
		
		return conAuto;		
	}
	
	final Connection getConnection(NvXADataSource nvXADs, Object key, NvConnection nvCon, String uri, int naviFlags) throws SQLException  {
		setIpProperty(uri, naviFlags);
		setTdpProperties();
		prepareConnection(); //prepare for connection
		createLog();
		logConnection(key, nvCon); // log the connection creation
		return openConnection(nvXADs, nvCon, buildConnectionString()); // open the connection
	}
	
	final Connection getConnection(Object key, NvConnection nvCon, String uri, int naviFlags) throws SQLException {
		setIpProperty(uri, naviFlags);
		setTdpProperties();
		prepareConnection(); //prepare for connection
		createLog();
		logConnection(key, nvCon); // log the connection creation
		// Same sequence without a data source, ending in the two-argument openConnection.
		return openConnection(nvCon, buildConnectionString()); // open the connection
	}
	
	final void logConnection(Object key, Connection con) throws SQLException {
		if (m_log == null)
			return;
		
		try {
			// the log factory implementation is loaded by name
			( (LogFactoryBase)Class.forName("com.melvatra.log.LogFactoryBaseImpl").newInstance() ).logConnection(key, m_log, con, "getConnection", this);				
		} catch (Exception e) {
			Object[] args = new Object[] { e.getMessage() };
			throw NvSQLWarning.createSQLException("CANT_INST_CLASS", args, null);
		}
	}
	
}
