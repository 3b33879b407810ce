package com.melvatra.jdbc;

import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.comm.Server;
import com.melvatra.navapi.SysTdp;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Vector;

/**
 * Base JDBC connection state over one SysTdp session; every statement it creates is tracked in
 * m_vConnectionStatements until removeStatement is called.
 */
public class NvConnectionBase {
	
	protected boolean m_bOpen;
	protected NvDriverCoreBase m_Driver;
	protected String m_sConnection;
	protected String m_sUrl;
	protected NvDatabaseMetaData m_DatabaseMetaData;
	protected SQLWarning m_Warning;
	protected SQLWarning m_LastWarning;
	protected String m_sDefaultTdp;
	protected String m_sCurrentTdp;
	protected SysTdp m_SysTdp;

	protected boolean m_bVdbMode = false;
	
	protected int m_hSession;
	protected boolean m_AutoCommit;
	protected boolean m_ReadOnly;
	protected boolean m_bCaseSensitive;
	protected int m_IsolationLevel;
	private int m_IsolationOption;
	protected Object m_log;
	protected boolean m_bPhysicalStatus;
	protected boolean m_isJcaReconnected = false;
	protected boolean m_bDescribeResultSet = true;
	protected String m_sBlobCodepage = null;
	protected AcpSocket m_socket = null;
	private boolean m_bQualifySchema = false;
	protected NvConnectProperties m_connectProperties = null;
	protected Vector /*NvStatement*/ m_vConnectionStatements = new Vector();

	/**
	 * Default ctor.
	 */
	protected NvConnectionBase(){
	}
	
	/**
	 * ctor.
	 * @param driver
	 * @param sUrl
	 */
	NvConnectionBase(NvDriverCoreBase driver, String sUrl) {
		m_Driver = driver;
		m_sUrl = sUrl;
		
		// Properties are shared with the driver, not copied.
		m_connectProperties = driver.m_connectProperties;
		
		init(true);
	}

	/**
	 * initialize the connection state
	 * @param bAutoCommit commit mode.
	 */
	synchronized void init(boolean bAutoCommit) {
		m_hSession = 0;
		m_AutoCommit = bAutoCommit;
		m_ReadOnly = false;
		m_bCaseSensitive = true;
		
		m_bPhysicalStatus = true;

		// Read committed is the starting level until setTransactionIsolation changes it.
		m_IsolationLevel = getDefaultTransactionIsolation();
	}
	
	/**
	 * opens the connection using the connection properties
	 * @param tdpname
	 * @throws SQLException
	 */
	synchronized void open(String tdpname) throws SQLException{

		String strServer = m_connectProperties.getIp();
		String strUser = m_connectProperties.getUser();
		String sPassword = m_connectProperties.getPassword();
		String babelServer = m_connectProperties.getWorkspace();
		String strEncryptKey = m_connectProperties.getEncryptionKey();
		String strFwProt = m_connectProperties.getFirewallProtocol();
		m_bDescribeResultSet = m_connectProperties.getDescribeResultSet();
		m_sBlobCodepage = m_connectProperties.getBlobCodepage();

		// Connection properties are read fresh on each open; m_log and m_socket must be set before
		// this call to take effect.
		m_SysTdp = SysTdp.getRemoteSysTdp(strServer, babelServer, tdpname, strEncryptKey, strFwProt, strUser, sPassword, m_log, this.m_socket);
		// Marked open before setConnection and the default TDP bind so those calls see an open
		// connection.
		m_bOpen = true;
		m_SysTdp.setConnection(this);

		// SYS is the system TDP already reached here, so it is never bound again as a default.
		if (m_connectProperties.getDefTdpName()!=null && !(m_connectProperties.getDefTdpName().equalsIgnoreCase("SYS")) ){
			m_SysTdp.bindTdpAndDestroy(m_connectProperties.getDefTdpName(), null);
		}
	}

	final NvDriverCoreBase getDriverCore() {
			return m_Driver;
	}

	final String getURL() {
			return m_sUrl;
	}

	protected SysTdp getSysTdp() {
			return m_SysTdp;
	}
	
	public void setLogNavapi(Object logNavapi){
		this.m_log = logNavapi;
	}
	/**
	 * set the default data TDP
	 * @param sDefaultTdp
	 */
	synchronized void setDefaultTdp(String sDefaultTdp) {
		if (sDefaultTdp != null)
			m_sDefaultTdp = new String(sDefaultTdp);
		else
			m_sDefaultTdp = sDefaultTdp;
	}
	
	final String getDefaultTdp() {
		return m_sDefaultTdp;
	}

	/**
	 * set the current data Tdp
	 * @param sCurrentTdp
	 */
	synchronized void setCurrentTdp(String sCurrentTdp) {
			if (sCurrentTdp != null)
				m_sCurrentTdp = new String(sCurrentTdp);
			else
				m_sCurrentTdp = sCurrentTdp;
	}

	final String getCurrentTdp() {
			return m_sCurrentTdp;
	}

	/**
	 * set default Tdp properties
	 * @param sTdpName - the tdp
	 * @throws SQLException
	 */
	synchronized void setDefaultTdpProperties(String sTdpName) throws SQLException {
		
		setIsolationOption();
	}
	
	/**
	 * Check if 1 tdp mode
	 */
	final boolean isOneTdpMode() {
		return m_connectProperties.isOneTdpMode();
	}
	
	final boolean isCaseSensitive() {
		return m_bCaseSensitive;
	}

	final int getDefaultTransactionIsolation() {
		return Connection.TRANSACTION_READ_COMMITTED;
	}

	/**
	 * The JDBC isolation constants are distinct bits (1, 2, 4, 8), so OR-ing them yields a mask of
	 * 15 that the isSupp* checks test bit by bit.
	 */
	synchronized void setIsolationOption() {
		// all isolation levels are supported
		m_IsolationOption = (Connection.TRANSACTION_READ_UNCOMMITTED | Connection.TRANSACTION_READ_COMMITTED | Connection.TRANSACTION_REPEATABLE_READ | Connection.TRANSACTION_SERIALIZABLE);
	}

	final boolean isSuppReadUncommitted() {
		return (m_IsolationOption & Connection.TRANSACTION_READ_UNCOMMITTED) != 0;
	}

	final boolean isSuppReadCommitted() {
		return (m_IsolationOption & Connection.TRANSACTION_READ_COMMITTED) != 0;
	}

	final boolean isSuppRepeatableRead() {
		return (m_IsolationOption & Connection.TRANSACTION_REPEATABLE_READ) != 0;
	}

	final boolean isSuppSerializable() {
		return (m_IsolationOption & Connection.TRANSACTION_SERIALIZABLE) != 0;
	}
	
	void setQualifySchema(boolean bQualifySchema) {
		m_bQualifySchema = bQualifySchema;
	}
	
	final boolean qualifySchema() {
		return m_bQualifySchema;
	}

	/**
	 * Check for default schema
	 */
	final boolean isAddDefaultSchema() {
		return m_connectProperties.isAddDefaultSchema();
	}

	public boolean isPassThruMode() {
		return m_connectProperties.isPassThruMode();
	}
	
	public void setVdbMode() {
		m_bVdbMode = true;
	}
	
	public boolean getbVdbMode() {
		return m_bVdbMode;
	}
	
	public boolean getDescribeResultSet(){
		return m_bDescribeResultSet;
	}
	public String getBlobCodepage(){
		return m_sBlobCodepage;
	}
	final int getMaxConnections() {
		return m_connectProperties.getMaxConnections();
	}

	final int getMaxStatements() {
		return m_connectProperties.getMaxStatements();
	}

	final boolean isOptimizeEmptyTrans() {
		return m_connectProperties.isOptimizeEmptyTrans();
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Connectivity functions
	//

	/**
	 * create statement on given connection
	 * @return Statement
	 * @throws SQLException
	 */
	public synchronized Statement createStatement() throws SQLException {
		verifyOpenState();
		Statement statement = new NvStatement(this);
		//add statement to list
		m_vConnectionStatements.addElement(statement);
		
		return statement;
	}

	synchronized Statement createAutoCloseStatement() throws SQLException {
		verifyOpenState();
		NvStatement statement = new NvStatement(this);
		//add statement to list
		m_vConnectionStatements.addElement(statement);
		statement.setAutoClose(true);
		
		return statement;
	}

	/**
	* sets the statement
	* @param sql
	* @return PreparedStatement
	* @throws SQLException
	*/
	public synchronized PreparedStatement prepareStatement(String sql) throws SQLException {
		verifyOpenState();
		PreparedStatement preparedStatement = new NvPreparedStatement(this, sql);
		//add preparedstatement to list
		m_vConnectionStatements.addElement(preparedStatement);
		
		return preparedStatement;
	}
	
	synchronized PreparedStatement prepareAutoCloseStatement(String sql) throws SQLException {
		verifyOpenState();
		NvPreparedStatement preparedStatement = new NvPreparedStatement(this, sql);
		//add preparedstatement to list
		m_vConnectionStatements.addElement(preparedStatement);
		preparedStatement.setAutoClose(true);
		
		return preparedStatement;
	}
	
	/**
	* Prepare a call.
	* @param sql
	* @return CallableStatement
	* @throws SQLException
	*/
	public synchronized CallableStatement prepareCall(String sql) throws SQLException {

		verifyOpenState();
		CallableStatement callableStatement = new NvCallableStatement(this, sql);
		//add callable statement to list
		m_vConnectionStatements.addElement(callableStatement);

		return callableStatement;
	}

	/**
	* return the sql as is
	* @param sql
	* @return string of the sql (as is)
	* @throws SQLException
	*/
	public synchronized String nativeSQL(String sql) throws SQLException {

		verifyOpenState();
		return sql;
	}
	
	/**
	* Set autocommit state
	* @param autoCommit
	* @throws SQLException
	*/
	public synchronized void setAutoCommit(boolean autoCommit) throws SQLException {

		verifyOpenState();
		// Autocommit cannot be enabled while a distributed transaction is active, but it may still
		// be disabled.
		if (m_SysTdp.isUnderDistTransaction() && autoCommit)
		{
			throw new SQLException(ErrorMessage.getErrorMessage("AUTOCOMMIT_CANNOT_BE_CALLED"));
		}
		// Turning autocommit on commits the open transaction; turning it off begins one and keeps
		// its handle. Setting the same value does nothing.
		if(autoCommit!=m_AutoCommit) {
			m_AutoCommit=autoCommit;
			if(m_AutoCommit)
				m_SysTdp.commit(m_hSession);
			else
				m_hSession=m_SysTdp.beginT();
		}
	}

	/**
	* Get autocommit state
	* @return boolean- true if autocommit is on
	* @throws SQLException
	*/
	public synchronized boolean getAutoCommit() throws SQLException {

		verifyOpenState();
		return m_AutoCommit;
	}

	/**
	* Commit current connection
	* @throws SQLException
	*/
	public synchronized void commit() throws SQLException {

		verifyOpenState();
		Server dataServer = m_SysTdp.getServer();
		boolean bDisconnectedUnderTrans = dataServer.isDisconnectedUnderTransaction();
		boolean bReadTimedOutDisconnected = dataServer.isReadTimedOutDisconnected();
		
		// A dropped or timed-out link loses the server transaction; the flags are reset so the
		// next call starts clean, and the commit is reported as failed.
		if (bDisconnectedUnderTrans || bReadTimedOutDisconnected){
			dataServer.setIsDisconnectedUnderTransaction(false);
			m_SysTdp.setUnderTransaction(false);
			dataServer.setReadTimedOutDisconnected(false);
			throw new SQLException(ErrorMessage.getErrorMessage("COMMIT_EXECUTE_ERROR"));
		}
		
		if (m_SysTdp.isUnderDistTransaction())
		{
			throw new SQLException(ErrorMessage.getErrorMessage("COMMIT_CANT_BE_CALLED"));
		}
		// With empty-transaction optimization, nothing executed means nothing to commit, and no
		// new transaction is begun.
		if (isOptimizeEmptyTrans() && !m_SysTdp.wasExecuteUnderTrans()){
			return;
		}
		m_SysTdp.commit(m_hSession);
		
		// In manual-commit mode a new transaction is opened immediately, so m_hSession always
		// holds a live transaction handle.
		if(!m_AutoCommit)
			m_hSession=m_SysTdp.beginT();
	}

	/**
	* Rollback current connection
	* @throws SQLException
	*/
	public synchronized void rollback() throws SQLException {

		verifyOpenState();
		Server dataServer = m_SysTdp.getServer();
		boolean bDisconnectedUnderTrans = dataServer.isDisconnectedUnderTransaction();
		boolean bReadTimedOutDisconnected = dataServer.isReadTimedOutDisconnected();
		
		// Unlike commit, a lost transaction is treated as already rolled back, so this returns
		// quietly after resetting the flags.
		if (bDisconnectedUnderTrans || bReadTimedOutDisconnected){
			dataServer.setIsDisconnectedUnderTransaction(false);
			m_SysTdp.setUnderTransaction(false);
			dataServer.setReadTimedOutDisconnected(false);
			return;
		}
		if (m_SysTdp.isUnderDistTransaction())
		{
			throw new SQLException(ErrorMessage.getErrorMessage("ROLLBACK_CANT_BE_CALLED"));
		}
		if (isOptimizeEmptyTrans() && !m_SysTdp.wasExecuteUnderTrans()){
			return;
		}
		m_SysTdp.rollback(m_hSession);
		if(!m_AutoCommit)
			m_hSession=m_SysTdp.beginT();
	}

	/**
	* Closes the connection when it is no longer needed.
	* An open transaction is rolled back before disconnecting.
	* @throws SQLException
	*/
	public synchronized void close() throws SQLException {
		// Warnings are dropped even when the connection is already closed.
		clearWarnings();
		
		if (m_bOpen) {
			// Uncommitted work is rolled back before disconnecting; this must happen while m_bOpen
			// is still true because rollback checks it.
			try {
				if (!getAutoCommit()) {
					rollback();
				}
			} finally {
				// Cleared before disconnect so a failing disconnect still leaves the connection
				// reported closed and repeat calls skip this block.
				m_bOpen = false;	

				disconnect();
			}
		}
	}

	/**
	* Unassigns the driver from the connection and closes it.
	* @param driver
	* @throws SQLException
	*/
	synchronized void close(NvDriverCoreBase driver) throws SQLException {
		// The driver link is dropped first; disconnect also clears it.
		m_Driver = null;
		close();
	}
	
	/**
	* Returns this connection state
	* @return boolean- connection open status
	* @throws SQLException
	*/
	public final synchronized boolean isClosed() throws SQLException {
		return !m_bOpen;
	}

	/**
	* Return databasemetadata object.
	* In case of no open connection exception is thrown
	* @return DatabaseMetaData
	* @throws SQLException
	*/
	public synchronized DatabaseMetaData getMetaData() throws SQLException {

		verifyOpenState();
		// Created lazily once and reused until disconnect clears it.
		if (m_DatabaseMetaData == null)
			m_DatabaseMetaData = new NvDatabaseMetaData(this);

		return m_DatabaseMetaData;
	}

	/**
	* Set connection read-only state
	* @param readOnly
	* @throws SQLException
	*/
	public synchronized void setReadOnly(boolean readOnly) throws SQLException {

		verifyOpenState();
		m_ReadOnly=readOnly;
	}

	/**
	* Get connection read-only state
	* @return boolean- true if connection is read-only
	* @throws SQLException
	*/
	public synchronized boolean isReadOnly() throws SQLException {

		verifyOpenState();
		return m_ReadOnly;
	}

	/**
	* Set current catalog (the current data Tdp)
	* @param catalog
	* @throws SQLException
	*/
	public synchronized void setCatalog(String catalog) throws SQLException {

		verifyOpenState();
		
		// In one-TDP mode the catalog cannot be changed, and getCatalog always returns null.
		if (!isOneTdpMode()) {
			setCurrentTdp(catalog);
		}
	}

	/**
	* Get current catalog (the current data Tdp)
	* @return String- catalog name
	* @throws SQLException
	*/
	public synchronized String getCatalog() throws SQLException {

		verifyOpenState();
		
		String catalog=null;

		if (!isOneTdpMode()) {
			catalog=getCurrentTdp();
		}
		
		return catalog;
	}

	/**
	* Set connection isolation level
	* @param level
	* @throws SQLException
	*/
	public synchronized void setTransactionIsolation(int level) throws SQLException {

		verifyOpenState();
		String sStringIsoLevel = null;
		CallableStatement callStats = null;
		ResultSet rs = null;
		setIsolationOption();
		
		int isolationLevel = getIsolationLevel(level);
		// Zero means no supported level at or above the request, so nothing is changed.
		if (isolationLevel==0)
			throw NvSQLWarning.createSQLException("CANNT_SET_TRANS", new Object[]{new Integer(level)}, "S1C00");
		
		m_IsolationLevel = isolationLevel;
		String defaultTdp = getDefaultTdp();
		// Without a default data TDP the level is only recorded locally and nothing is sent to the
		// server.
		if (defaultTdp != null && !defaultTdp.equals("")) {
			sStringIsoLevel = getStringIsolationLevel(m_IsolationLevel);
			//set the isolation level on the default data Tdp
			String sp_setprop = "call nav_proc:sp_setprop('" + defaultTdp + "','isolationLevel=" + sStringIsoLevel + "')";
			callStats = prepareCall(sp_setprop);
			rs = callStats.executeQuery();
			// The result set is drained fully before closing so the procedure call completes on
			// the server.
			while(rs.next()){
				//consume the result
			}
			rs.close();
			rs = null;
			callStats.close();
			callStats = null;
		}
		
		// A pending local transaction is committed so the new isolation level applies to the next
		// one; distributed transactions are left alone because commit() would throw there.
		if (m_SysTdp.isUnderTransaction() && !m_SysTdp.isUnderDistTransaction())
			this.commit();
		
	}
	
	String getStringIsolationLevel(int iIsolationLevel){

		switch (iIsolationLevel){
			case Connection.TRANSACTION_READ_UNCOMMITTED:		 
				return "readUncommitted";
			case Connection.TRANSACTION_READ_COMMITTED:		 
				return "readCommitted";
			case Connection.TRANSACTION_REPEATABLE_READ:		 
				return "repeatableRead";
			case Connection.TRANSACTION_SERIALIZABLE:		 
				return "serializable";
			// Not supported
			default:
				return null;
		}

	}
	/**
	* Get connection isolation level
	* @return int - isolation level
	* @throws SQLException
	*/
	public synchronized int getTransactionIsolation() throws SQLException {

		verifyOpenState();
		return m_IsolationLevel;
	}

	/**
	 * Maps a requested level to the nearest supported one at or above it by shifting the bit
	 * upward, e.g. 1 (read uncommitted) unsupported becomes 2 (read committed); returns 0 when
	 * none fits.
	 */
	synchronized int getIsolationLevel(int iIsolationLevel) {
		if ((iIsolationLevel & Connection.TRANSACTION_READ_UNCOMMITTED) != 0) {
			if (isSuppReadUncommitted())
				return Connection.TRANSACTION_READ_UNCOMMITTED;

			iIsolationLevel <<= 1;
		}

		if ((iIsolationLevel & Connection.TRANSACTION_READ_COMMITTED) != 0) {
			if (isSuppReadCommitted())
				return Connection.TRANSACTION_READ_COMMITTED;

			iIsolationLevel <<= 1;
		}

		if ((iIsolationLevel & Connection.TRANSACTION_REPEATABLE_READ) != 0) {
			if (isSuppRepeatableRead())
				return Connection.TRANSACTION_REPEATABLE_READ;

			iIsolationLevel <<= 1;
		}

		if ((iIsolationLevel & Connection.TRANSACTION_SERIALIZABLE) != 0) {
			if (isSuppSerializable())
				return Connection.TRANSACTION_SERIALIZABLE;
		}

		return 0;
	}

	/**
	* Get the connection warnings
	* @return SQLWarning- warnings
	* @throws SQLException
	*/
	public synchronized SQLWarning getWarnings() throws SQLException {

		return m_Warning;
	}

	/**
	* Clear all warnings
	* @throws SQLException
	*/
	public synchronized void clearWarnings() throws SQLException {

		m_Warning=null;
		m_LastWarning=null;
	}
	
	/**
	* Add a new warning
	* @param Warning
	*/
	synchronized void addWarning(SQLWarning Warning) {
		if (m_Warning == null) {
			m_Warning = Warning;
			m_LastWarning = Warning;	
		} else {
			// Warnings are appended at the tail, keeping m_LastWarning pointing to the end of the
			// chain for constant-time adds.
			m_LastWarning.setNextWarning(Warning);			
			m_LastWarning = Warning;
		}
	}
	
	/**
	 * Called when garbage collector is active
	 */
	public void finalize() throws Throwable {
		try {
			if (m_bOpen) {
				close();
			}
		}
		catch(SQLException ex) {
			NvSQLWarning.printSQLException(ex);
		}

		super.finalize();
	}
	
	/**
	 * Helper method to verify that the connection is open
	 */
	protected void verifyOpenState() throws SQLException {
		// A pooled connection may be physically gone while the logical handle is still open, so
		// both states are checked, physical first.
		if (!m_bPhysicalStatus){
			throw NvSQLWarning.createSQLException("OBJ_CLOSED", new Object[]{"CONNECTION HANDLE"}, "08003");
		}
		if (!m_bOpen) {
			throw NvSQLWarning.createSQLException("OBJ_CLOSED", new Object[]{"CONNECTION"}, "08003");
		}
	}
	
	protected synchronized void disconnect() throws SQLException {
		
		// Metadata is closed before the SysTdp it may rely on is destroyed.
		if (m_DatabaseMetaData != null) {
			m_DatabaseMetaData.close(this);
		}

		if (m_SysTdp != null) {
			m_SysTdp.destroy();
			m_SysTdp = null;
		}
		
		m_Driver = null;
		m_DatabaseMetaData = null;
	}

	public void removeStatement(Object stmt) {
		m_vConnectionStatements.removeElement(stmt);
	}

	public void setbOpen() {
		m_bOpen = true;
	}

	public void setSysTdp(SysTdp sysTdp) {
		m_SysTdp = sysTdp;
	}
	
	public Vector /*NvStatement*/ getConnectionStatememts() {
		return m_vConnectionStatements;
	}
	
	public void setJcaReconnected(boolean bJcaReconnected) {
		m_isJcaReconnected = bJcaReconnected;
	}
	
	public boolean getJcaReconnected() {
		return m_isJcaReconnected;
	}

	public synchronized boolean getPhysicalStatus() {
		return m_bPhysicalStatus;
	}
}
