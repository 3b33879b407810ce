/*
 * Implements the JDBC Connection on top of NvConnectionBase, with a SysTdp as the server session.
 * Constructors build four kinds of object: a driver-backed connection, a fake object with no
 * session, a socket-backed connection that connects at once through NvDriver.connect, and a pool
 * handle that copies its state from a physical connection and shares its SysTdp. Every statement
 * created here is added to m_vConnectionStatements, so close can close them. The static
 * cleanStatements and reconnectStatements reach the same list through the SysTdp's owning
 * connection, or through its logical handle when a pool set one. Many newer JDBC methods either
 * throw NOT_SUPPORTED or quietly return null or 0.
 */
package com.melvatra.jdbc;

import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.comm.Server;
import com.melvatra.navapi.SysTdp;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This class implements java.sql.Connection.
 * 
 */

public class NvConnection extends NvConnectionBase implements Connection, NvConnectionPoolUtils {

	/**
	 * Set only by the pooled constructor; close tells this pool the handle was closed, and
	 * close(NvPooledConnection) clears it first so the pool is not called back.
	 */
	private NvPooledConnection m_pooledConnection;
	/**
	 * True only for handles built from a pooled connection: their close leaves the shared session
	 * connected, and a rollback failure is rethrown at once.
	 */
	private boolean m_bConnectHandle;
	/**
	 * When true, close skips the rollback; changed only through setXAConnection.
	 */
	private boolean m_bXAConnection;
	public boolean m_isXaOpen;
	/**
	 * Handle registered by the pool; cleanStatements and reconnectStatements use its statement
	 * list instead of this object's.
	 */
	private Connection m_logicalConnection = null;

	protected NvConnection() {
	}

	/**
	 * Construct a new object
	 * 
	 * @param driver
	 *            Driver
	 * @param defaultSchemaName
	 *            Default schema name
	 */
	NvConnection(NvDriverCoreBase driver, String defaultSchemaName) {
		super(driver, defaultSchemaName);
		m_bConnectHandle = false;
		m_isXaOpen = false;
	}

	/**
	 * Construct fake object (no connection)
	 * 
	 * @param dataSource
	 */
	NvConnection(NvDataSource dataSource) {
		// Fake object: it shares the data source's properties and never opens a SysTdp, so m_bOpen
		// keeps its default.
		m_Driver = new NvDriver(true);
		this.m_connectProperties = dataSource.m_connectProperties;
		m_bConnectHandle = false;
		m_isXaOpen = false;
		init(true);
	}

	NvConnection(NvConnectProperties connectProperties, boolean NumericFormatKept) {
		m_Driver = new NvDriver(true);
		this.m_connectProperties = connectProperties;
		m_bConnectHandle = false;
		m_isXaOpen = false;
		init(NumericFormatKept);
	}
	
	/**
	 * Construct a new connection over the given socket
	 */
	public NvConnection(AcpSocket socket, String DefaultSchema)
	throws SQLException {
		// open passes m_socket to SysTdp.getRemoteSysTdp, so the socket is assigned before the
		// driver connects.
		m_socket=socket;
		init(true);
		m_Driver = new NvDriver(true);
		m_Driver.connect(this,DefaultSchema, null);
		// Properties are copied from the driver only after connect has returned.
		this.m_connectProperties = this.m_Driver.m_connectProperties;
	}
	
	NvConnection(NvPooledConnection pooledConnection, NvConnectionPoolUtils connectionUtils, Connection phys)
			throws SQLException {
		m_Driver = new NvDriver(true);
		m_pooledConnection = pooledConnection;
		m_connectProperties = pooledConnection.getConnectProperties();
		// The handle reuses the physical connection's SysTdp instead of opening a session, and
		// m_hSession stays 0.
		m_SysTdp = connectionUtils.getSysTdp();
		m_bConnectHandle = true;
		m_bOpen = true;
		m_hSession = 0;
		// Auto-commit, read-only, isolation and warnings are read from the physical connection
		// once, when the handle is built.
		m_AutoCommit = phys.getAutoCommit();
		m_ReadOnly = phys.isReadOnly();
		m_bCaseSensitive = true;
		// Physical status true lets close notify m_pooledConnection; close then sets it false.
		m_bPhysicalStatus = true;
		m_IsolationLevel = phys.getTransactionIsolation();
		m_isXaOpen = false;
		m_Warning = phys.getWarnings();
		m_sDefaultTdp = m_connectProperties.getDefTdpName();
		m_sCurrentTdp = m_connectProperties.getDefTdpName();
		m_log = m_connectProperties.getLog();
		m_bDescribeResultSet = m_connectProperties.getDescribeResultSet();
		m_sBlobCodepage = m_connectProperties.getBlobCodepage();
	}

	public void setLogicalConnectionInPool(Connection logicalConnection){
		m_logicalConnection = logicalConnection;
	}
	
	public synchronized Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		verifyOpenState();
		NvStatement statement = new NvStatement(this, resultSetType, resultSetConcurrency);

		// Registration lets close and removeConnectionStatements close the statement, and lets
		// reconnectStatements rebuild it.
		m_vConnectionStatements.add(statement);
		return statement;
	}

	public synchronized PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		verifyOpenState();
		NvPreparedStatement preparedStatement = new NvPreparedStatement(this, sql, resultSetType, resultSetConcurrency);

		m_vConnectionStatements.add(preparedStatement);
		return preparedStatement;
	}

	public synchronized CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		verifyOpenState();
		NvCallableStatement callableStatement = new NvCallableStatement(this, sql, resultSetType, resultSetConcurrency);

		m_vConnectionStatements.add(callableStatement);
		return callableStatement;
	}

	public synchronized Map getTypeMap() throws SQLException {
		// Each call returns a new empty map; setTypeMap always throws instead.
		return new HashMap();
	}

	public synchronized void setTypeMap(Map parm1) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[] { "setTypeMap()" }, "S1C00");
	}
	
	/**
	 * Release a Connection's database and JDBC resources immediately instead of
	 * waiting for them to be automatically released.
	 * 
	 * @exception SQLException
	 *                SQLException
	 */
	public synchronized void close() throws SQLException {
		// A second close returns at once, so the rollback and disconnect run at most once per
		// open.
		if (!m_bOpen) {
			return;
		}
		clearWarnings();
		Server server=m_SysTdp.getServer();
		// Both server flags are read before any rollback; if either is set the rollback is
		// skipped, and for a handle they are cleared further down.
		boolean isDisconnectedUnderTransaction =server.isDisconnectedUnderTransaction();
		boolean bReadTimedOutDisconnected = server.isReadTimedOutDisconnected();
		SQLException rollbackError = null;
		//Roll back before close, only if non XA and non AutoCommit mode
		if (!m_bXAConnection && !getAutoCommit() && !isDisconnectedUnderTransaction && !bReadTimedOutDisconnected)
			try {
				rollback();
			} catch (SQLException e) {
				// a session of its own is still ended below; the error is reported after that
				if (m_bConnectHandle)
					throw e;
				// For a handle the throw above leaves statements registered and m_bOpen true, so a
				// later close can retry; an own session keeps the error and finishes closing
				// first.
				rollbackError = e;
			}
		// Statements are closed before the session is disconnected.
		removeConnectionStatements();
		if (!m_bConnectHandle) {
			disconnect();
		} else {
			// A handle does not disconnect the shared session; it only resets the disconnect and
			// timeout flags on the Server and the under-transaction flag on the SysTdp.
			if( isDisconnectedUnderTransaction || bReadTimedOutDisconnected){ 
					server.setIsDisconnectedUnderTransaction(false);
					m_SysTdp.setUnderTransaction(false);
					server.setReadTimedOutDisconnected(false);
			}

		}
		// Checked together with physical status, so the pool is told once; a close through
		// close(NvPooledConnection) has already nulled the field.
		if (m_pooledConnection != null && m_bPhysicalStatus) {
			m_pooledConnection.connectionClosed();
		}
		m_bOpen = false;
		this.setPhysicalStatus(false);
		// The stored rollback error reaches the caller only after the connection is fully marked
		// closed.
		if (rollbackError != null)
			throw rollbackError;
	}

	public synchronized void close( NvPooledConnection pooledConnection) throws SQLException {
		// Clearing both links before close means close skips connectionClosed, and the static
		// statement helpers stop using the old handle.
		m_pooledConnection = null;
		m_logicalConnection = null;
		close();
	}
	
	public synchronized void setPhysicalStatus(boolean isPhysical) {
		m_bPhysicalStatus = isPhysical;
	}

	public synchronized void setXAConnection(boolean XAConnection) {
		m_bXAConnection = XAConnection;
	}

	/**
	 * Returns connection's SysTDP
	 * 
	 * @return SysTDP
	 */
	public synchronized SysTdp getSysTdp() {
		return m_SysTdp;
	}

	/**
	 * Returns AutoClose Statement
	 * @return Statement Instance
	 */
	public synchronized Statement createAutoCloseStatement() throws SQLException{
		verifyOpenState();
		NvStatement statement = new NvStatement(this);
		statement.setAutoClose(true);
		m_vConnectionStatements.add(statement);
		return statement;				
	}
	public void setIsXaOpen(boolean isXaOpen) {
		this.m_isXaOpen = isXaOpen;
	}

	/**
	 * xads chooses the path. If null, a remote SysTdp is built over m_socket and the default TDP
	 * is bound afterwards; otherwise the XA data source builds the SysTdp and receives the default
	 * TDP name itself. m_bOpen is set only after the SysTdp exists, so a failed creation leaves
	 * the connection closed.
	 */
	synchronized void open(NvXADataSource xads, String defaultSchemaName) throws SQLException {
		String ip = m_connectProperties.getIp();
		String user = m_connectProperties.getUser();
		String password = m_connectProperties.getPassword();
		String workspace = m_connectProperties.getWorkspace();
		String encryptionKey = m_connectProperties.getEncryptionKey();
		String firewallProtocol = m_connectProperties.getFirewallProtocol();
		String defaultTdpName = m_connectProperties.getDefTdpName();
		m_bDescribeResultSet = m_connectProperties.getDescribeResultSet();
		m_sBlobCodepage = m_connectProperties.getBlobCodepage();
		if (xads == null) {//Regular Mode.
			m_SysTdp = SysTdp.getRemoteSysTdp(ip, workspace, defaultSchemaName, encryptionKey, firewallProtocol,
					user, password, m_log, m_socket);
			m_SysTdp.setConnection(this);
			m_bOpen = true;
			if (defaultTdpName != null) {
				// Regular mode only; the XA path passes defaultTdpName to createRemoteSysTdp
				// instead.
				m_SysTdp.bindTdpAndDestroy(defaultTdpName, null);
			}
		} else { //XA data source case.
			m_SysTdp = xads.createRemoteSysTdp(ip, workspace, defaultSchemaName, encryptionKey, firewallProtocol, user, password,
					defaultTdpName, m_log);
			m_SysTdp.setConnection(this);
			m_bOpen = true;
			
		}
	}

	/**
	 * Returns the m_bXAConnection.
	 * 
	 * @return boolean
	 */
	public boolean getm_bXAConnection() {
		return m_bXAConnection;
	}

	/**
	 * Remove and close all the statements.
	 */
	public void removeConnectionStatements() throws SQLException {
		Statement stmt;
		// The size is reread after each pass because removeStatement shrinks the vector; the loop
		// always takes the first element and stops when the vector is empty.
		int noOfStatements = m_vConnectionStatements.size();
		while (noOfStatements > 0) {
			stmt = (Statement) m_vConnectionStatements.firstElement();
			removeStatement(stmt);
			stmt.close();
			noOfStatements = m_vConnectionStatements.size();
		}
	}

	/**
	 * Clean all the statements.
	 */
	public static void cleanStatements(SysTdp sysTdp) throws SQLException {
		// The SysTdp leads back to its owning connection; for a pooled physical connection the
		// registered logical handle holds the client's statements.
		NvConnection connection = (NvConnection) sysTdp.getConnection();
		if(connection.m_logicalConnection != null){
			connection = (NvConnection)connection.m_logicalConnection;
		}
		Vector connectionStatements = connection.getConnectionStatememts();
		 
		Object stmt;
		int noOfStatements = connectionStatements.size();
		for (int i = 0; i < noOfStatements; i++) {
			stmt = connectionStatements.get(i);
			// Each NvStatement is cleaned with true.
			if (stmt instanceof NvStatement) {
				((NvStatement) stmt).clean(true);
			}else{
				((NvStatement) stmt).clean(false);
			}
		}
	}
	
	/**
	 * Re-create all the statements for reconnect.
	 */
	public static void reconnectStatements(SysTdp sysTdp) throws SQLException {
		NvConnection connection = (NvConnection) sysTdp.getConnection();
		if(connection.m_logicalConnection != null){
			connection = (NvConnection)connection.m_logicalConnection;
		}
		Vector connectionStatements = connection.getConnectionStatememts();
		int noOfStatements = connectionStatements.size();
		for (int i = 0; i < noOfStatements; i++) {
			// The list is walked by index, so it must not change while statements are
			// re-initialised.
			reInitStmt((NvStatement) connectionStatements.get(i));
		}
	}

	private static void reInitStmt(Object stmt) throws SQLException {

		// NvCallableStatement is tested first, then NvPreparedStatement, then NvStatement. The
		// first match wins, and both prepared kinds get setParams after re-init so their parameter
		// values are applied again.
		if (stmt instanceof NvCallableStatement) {

			((NvCallableStatement) stmt).reInitCallableStatement();
			((NvCallableStatement) stmt).setParams();

		} else if (stmt instanceof NvPreparedStatement) {
			((NvPreparedStatement) stmt).reInitPreparedStatement( ((NvPreparedStatement) stmt).getSql());
			((NvPreparedStatement) stmt).setParams();
		} else if (stmt instanceof NvStatement) {
			((NvStatement) stmt).reInitStatement();
		}
	}

	public void setConnectionProperties() {
		// Re-copies the driver's properties object, replacing whatever this connection held.
		m_connectProperties = this.m_Driver.m_connectProperties;
	}
	
	public void setJcaReconnected(boolean isJcaReconnected){
		m_isJcaReconnected = isJcaReconnected;
	}
	
	public boolean getJcaReconnected(){
		return m_isJcaReconnected;
	}
	
	public Server getServer(){
		return m_SysTdp.getServer();
	}
	
	//Unsupported operations
	public void setHoldability(int parm1) throws SQLException{}
	/**
	 * The methods from here to the end of this group do nothing, or return 0 or null, instead of
	 * throwing like the methods below.
	 */
	public int getHoldability() throws SQLException{return 0;}
	public Savepoint setSavepoint() throws SQLException{return null;}
	public Savepoint setSavepoint(String parm1) throws SQLException{return null;}
	public void rollback(Savepoint parm1) throws SQLException{}
	public void releaseSavepoint(Savepoint parm1) throws SQLException{}
	public Statement createStatement(int parm1, int parm2, int parm3) throws SQLException{return null;}
	public PreparedStatement prepareStatement(String parm1, int parm2, int parm3, int parm4)throws SQLException{return null;}
	public CallableStatement prepareCall(String parm1, int parm2, int parm3, int parm4)throws SQLException{return null;}
	public PreparedStatement prepareStatement(String parm1, int parm2)throws SQLException{return null;}
	public PreparedStatement prepareStatement(String parm1, int[] parm2)throws SQLException{return null;}
	public PreparedStatement prepareStatement(String parm1, String[] parm2)throws SQLException{return null;}

    public java.sql.Clob createClob() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createClob()"}, "S1C00");
    }

    public java.sql.Blob createBlob() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createBlob()"}, "S1C00");
    }

    public java.sql.NClob createNClob() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createNClob()"}, "S1C00");
    }

    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createSQLXML()"}, "S1C00");
    }

    public boolean isValid(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isValid()"}, "S1C00");
    }

    public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException {
        // Both client-info setters throw an unchecked UnsupportedOperationException, not an
        // SQLException.
        throw new UnsupportedOperationException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "setClientInfo()"));
    }

    public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException {
        throw new UnsupportedOperationException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "setClientInfo()"));
    }

    public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClientInfo()"}, "S1C00");
    }

    public java.util.Properties getClientInfo() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClientInfo()"}, "S1C00");
    }

    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createArrayOf()"}, "S1C00");
    }

    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"createStruct()"}, "S1C00");
    }

    public void setSchema(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSchema()"}, "S1C00");
    }

    public java.lang.String getSchema() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSchema()"}, "S1C00");
    }

    public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"abort()"}, "S1C00");
    }

    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNetworkTimeout()"}, "S1C00");
    }

    public int getNetworkTimeout() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNetworkTimeout()"}, "S1C00");
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Returns this object when it is an instance of the requested class, for example
        // NvConnection.class or Connection.class; any other class throws NOT_SUPPORTED, and
        // isWrapperFor uses the same test.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
