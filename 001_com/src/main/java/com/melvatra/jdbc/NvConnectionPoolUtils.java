package com.melvatra.jdbc;

import com.melvatra.navapi.SysTdp;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Operations a pool needs on a physical connection that are not part of java.sql.Connection.
 */
public interface NvConnectionPoolUtils {
	
	public void close(NvPooledConnection pooledConnection) throws SQLException;
	/**
	 * Set the physical status of the underlying Navcable connection.
	 * @param physicalStatus - The physical status.
	 */
	public void setPhysicalStatus(boolean physicalStatus);
	public void setXAConnection(boolean xaConnection);
	
	/**
	 * @return The SysTdp of this connection.
	 */
	public SysTdp getSysTdp();
	
	/**
	 * Creates an auto closing Statement of the underlying connection.
	 * @return The statement Object just created
	 * @throws SQLException - When failing to create a Statement.
	 * @see Statement
	 */
	public Statement createAutoCloseStatement() throws SQLException;
	
	/**
	 * Links the logical Connection handed to the pool user with this physical connection.
	 */
	public void setLogicalConnectionInPool(Connection jdbcConnection);
}
