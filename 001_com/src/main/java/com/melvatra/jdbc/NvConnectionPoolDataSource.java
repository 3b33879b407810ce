package com.melvatra.jdbc;

import java.io.Serializable;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * NvConnectionPoolDataSource is Navigator JDBC 2.0 implementation
 * of a ConnectionPoolDataSource which is a factory for
 * <code>PooledConnection</code>
 */
public class NvConnectionPoolDataSource extends NvDataSource implements ConnectionPoolDataSource, Serializable {
	
	/**
	 * Default ctor.
	 */
	public NvConnectionPoolDataSource(){
	}

	/**
	 * ctor.
	 * @param connectProperties - Navigator connection properties.
	 */
	NvConnectionPoolDataSource(NvConnectProperties connectProperties){
		m_connectProperties = connectProperties;
	}
	
	/**
	 * Attempt to establish a new pooled database connection with the default user and password
	 * @return The new pooled database connection.
	 * @throws SQLException - When failing to established the connection.
	 */
	public synchronized PooledConnection getPooledConnection() throws SQLException{
		// A new physical connection is built on every call; no pooling happens at this level.
		PooledConnection pooledConn;
		
		pooledConn = new NvPooledConnection(m_connectProperties, m_serverName, m_portNumber);
		
		return pooledConn;
	}
	
	/**
	 * Attempt to establish a new pooled database connection
	 * @param user -        The connecting user.
	 * @param password -    The user's password.
	 * @return The new pooled database connection.
	 * @throws SQLException - When failing to established the connection.
	 */
	public synchronized PooledConnection getPooledConnection(String user, String password) throws SQLException{
		PooledConnection pooledConn;
		
		// The credentials are set on the data source only for this call; the default ones are
		// restored afterwards.
		String defaultUser = getUser();
		String defaultPassword = getPassword();
		setUser(user);
		setPassword(password);
		
		try {
			pooledConn = getPooledConnection();
		} finally {
			setUser(defaultUser);
			setPassword(defaultPassword);
		}
		
		return pooledConn;
	}
}
