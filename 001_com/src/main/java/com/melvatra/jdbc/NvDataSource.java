/*
 * Holds the settings of a JDBC data source and opens connections from them. It also turns those
 * settings into a JNDI Reference, which NvDataSourceFactory uses to rebuild the object.
 * Data-source name, description, server name and port live in fields here; every other setting is
 * forwarded to one NvConnectProperties instance, which also performs the connect. Typed settings
 * have string-form setters, so values read back from a Reference can be applied directly. The
 * getters and setters synchronize on this instance, so the temporary credential swap in
 * getConnection(user, password) cannot be seen by other threads calling them.
 */
package com.melvatra.jdbc;

import com.melvatra.Messages;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

/**
 * Implements a JDBC data source. This class is returned by the lookup() method of a InitialContext.
 * The data source returned can be used to obtain Connection object.
 * 
 *
 */
public class NvDataSource implements NvDataSourceInt, Serializable, Referenceable {
	
    protected String m_dataSourceName = null;
    protected String m_description = null;
    /**
     * Passed to the connect call; it stays 0 until a port or URL is set, and
     * addReferenceProperties leaves it out while it is 0.
     */
    protected int m_portNumber = 0;
    /**
     * Passed with m_portNumber to m_connectProperties.getConnection; setURL overwrites it without
     * the empty-string check that setServerName applies.
     */
    protected String m_serverName = null; 
    /**
     * Holds every setting not kept in the fields above and performs the actual connect.
     */
    protected NvConnectProperties m_connectProperties = null;    
	protected boolean m_enableStreamMode = false;

    public NvDataSource() {
        super();
        // Created here so that every delegating getter and setter has a target from construction
        // on.
        m_connectProperties = new NvConnectProperties();
    }

    public synchronized Connection getConnection() throws SQLException  {
        // A new NvConnection is built for each call and handed to m_connectProperties together
        // with this object's host and port; the opened connection comes back from that call, and
        // the first argument passed is null.
        NvConnection connection = new NvConnection(this);
        return m_connectProperties.getConnection(null, this, connection, m_serverName, m_portNumber);
    }
    
    /**
     * The credentials are set on this data source only for this call; the default ones are
     * restored afterwards. An empty user or password leaves the default value in place.
     */
    public synchronized Connection getConnection(String user, String password) throws SQLException {
        // The current credentials are captured before being overwritten, so the finally block can
        // put them back even when the connect throws. A null user or password is not treated as
        // empty, so it is forwarded to m_connectProperties for this call.
        String defaultUser = getUser();
        String defaultPassword = getPassword();
        setUser(user);
        setPassword(password);
        try {
            // This runs under this object's lock, which the nested synchronized call re-enters, so
            // no other thread can call the synchronized methods while the temporary credentials
            // are in place.
            return getConnection();
        } finally {
            setUser(defaultUser);
            setPassword(defaultPassword);
        }
    }

    public synchronized java.io.PrintWriter getLogWriter()
        throws SQLException {
        return m_connectProperties.getLogWriter();
    }

    public synchronized int getLoginTimeout() throws SQLException {
        // Always 0, because setLoginTimeout below stores nothing, so a value passed there never
        // changes what this returns.
        return  0;
    }

    public synchronized void setLogWriter(java.io.PrintWriter out)
        throws SQLException {
        m_connectProperties.setLogWriter(out);
    }

    public synchronized void setLoginTimeout(int seconds)
        throws SQLException {
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setDatabaseName(java.lang.String)
	 */
    public synchronized void setDatabaseName(String databaseName) {

        if (!isEmptyString(databaseName)) {
            m_connectProperties.setDatabaseName(databaseName);
        }
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getDatabaseName()
	 */
    public synchronized String getDatabaseName() {
        return m_connectProperties.getDatabaseName();
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setDataSourceName(java.lang.String)
	 */
    public synchronized void setDataSourceName(String dsName) {

        if (!isEmptyString(dsName)) {
            m_dataSourceName = dsName;
        }

    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getDataSourceName()
	 */
    public synchronized String getDataSourceName() {
        return m_dataSourceName;
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setDescription(java.lang.String)
	 */
    public synchronized void setDescription(String description) {

        if (!isEmptyString(description)) {
            m_description = description;
        }

    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getDescription()
	 */
    public synchronized String getDescription() {
        return m_description;
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setPassword(java.lang.String)
	 */
    public synchronized void setPassword(String password) {

        if (!isEmptyString(password)) {
            m_connectProperties.setPassword(password);
        }

    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getPassword()
	 */
    public synchronized String getPassword() {
        return m_connectProperties.getPassword();
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setURL(java.lang.String)
	 */
    public synchronized void setURL(String url)
    {
        int startIndex = url.indexOf("//");
        if (startIndex == -1) {
            startIndex = 0;
        } else {
            startIndex = startIndex + 2;
        }

        String dbInfo = url.substring(startIndex);
        int endIndex = dbInfo.indexOf(":");
        int semiIndex = dbInfo.indexOf(";");
        // A colon found only after the first semicolon belongs to the extra parameters, so the URL
        // is treated as having no port. For "db1;x:1" the colon at index 5 follows the semicolon
        // at 3, so the server becomes "db1" and the default port is used.
        if (semiIndex != -1 && endIndex > semiIndex) {
            endIndex = -1;
        }

        // no port given: use the default port
        if (endIndex == -1) {
            // check for extra params potentially appended to connect string
            endIndex = dbInfo.indexOf(";");
            if (endIndex == -1) {
                m_serverName = dbInfo;
            } else {
                m_serverName = dbInfo.substring(0, endIndex);
            }

            // The default port is parsed from the message bundle text, so a non-numeric entry
            // there throws NumberFormatException.
            m_portNumber = Integer.valueOf(Messages.getString("BRAND_DEFAULT_PORT_NUMBER")).intValue();
        } else {
            // Everything before the colon becomes the server name, even an empty one when the text
            // starts with ":".
            m_serverName = dbInfo.substring(0, endIndex);

            int temp = dbInfo.indexOf(";");
            String portStr = "";
            if (temp == -1) {
                portStr = dbInfo.substring(endIndex + 1);
            } else {
                portStr = dbInfo.substring(endIndex + 1, temp);
            }
            // The port text runs from after the colon to the first semicolon or the end of the
            // string. Empty or non-numeric text throws NumberFormatException after m_serverName
            // has already been updated.
            m_portNumber = Integer.parseInt(portStr);
        }

    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setPortNumber(java.lang.String)
	 */
    public synchronized void setPortNumber(String portNumber) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. This
        // is also what NvDataSourceFactory hits when a stored portNumber entry is malformed.
        m_portNumber = Integer.parseInt(portNumber);
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setPortNumber(int)
	 */
    public synchronized void setPortNumber(int portNumber) {
        m_portNumber = portNumber;
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getPortNumber()
	 */
    public synchronized String getPortNumber() {
        // Returned as text, so an unset port reads "0", which is the value addReferenceProperties
        // compares against.
        return Integer.toString(m_portNumber);
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setServerName(java.lang.String)
	 */
    public synchronized void setServerName(String serverName) {

        if (!isEmptyString(serverName)) {
            m_serverName = serverName;
        }

    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#getServerName()
	 */
    public synchronized String getServerName() {
        return m_serverName;
    }

	/*
	 * (non-Javadoc)
	 * @see com.melvatra.jdbc.NvDataSourceInt#setUser(java.lang.String)
	 */
    public synchronized void setUser(String user) {

        if (!isEmptyString(user)) {
            m_connectProperties.setUser(user);
        }

    }

    public synchronized String getUser() {
        return m_connectProperties.getUser();
    }

    public synchronized void setWorkspace(String workspace) {

        if (!isEmptyString(workspace)) {
            m_connectProperties.setWorkspace(workspace);
        }

    }
    
    public synchronized String getWorkspace() {
        return m_connectProperties.getWorkspace();
    }

    public synchronized void setOneTdpMode(String oneTdpMode) {
        // new Boolean(String) yields true only for "true" in any letter case; null or any other
        // text sets false. The other string-form boolean setters below parse the same way.
        m_connectProperties.setOneTdpMode( new Boolean( oneTdpMode) );
    }
    
    public synchronized void setOneTdpMode(boolean oneTdpMode) {
        m_connectProperties.setOneTdpMode(oneTdpMode);
    }
    
    public synchronized String isOneTdpMode() {

        // Boolean settings are reported as the strings "true" or "false", the same form the string
        // setters accept back from a Reference.
        return new Boolean(m_connectProperties.isOneTdpMode()).toString();

    }

    public synchronized void setDefTdpName(String defTdpName) {

        if (!isEmptyString(defTdpName)) {
            m_connectProperties.setDefTdpName(defTdpName);
        }

    }
    
    public synchronized String getDefTdpName() {
        return m_connectProperties.getDefTdpName();
    }
    
    public synchronized void setPassThruMode(String defTdpName) {
        m_connectProperties.setPassThruMode( new Boolean( defTdpName) );
    }
    
    public synchronized void setPassThruMode(boolean defTdpName) {
        m_connectProperties.setPassThruMode(defTdpName);
    }
    
    public synchronized String isPassThruMode() {
        return new Boolean(m_connectProperties.isPassThruMode()).toString();
    }

    public synchronized void setConnectionString(String connStr) {

        if (!isEmptyString(connStr)) {
            m_connectProperties.setConnectionString(connStr);
        }

    }
    
    public synchronized String getConnectionString() {
        return m_connectProperties.getConnectionString();
    }

    public synchronized void setEncryptionKey(String encKey) {

        if (!isEmptyString(encKey)) {
            m_connectProperties.setEncryptionKey(encKey);
        }

    }
    
    public synchronized String getEncryptionKey() {
        return m_connectProperties.getEncryptionKey();
    }

    public synchronized void setFirewallProtocol(String fwProtocol) {

        if (!isEmptyString(fwProtocol)) {
            m_connectProperties.setFirewallProtocol(fwProtocol);
        }

    }
    
    public synchronized String getFirewallProtocol() {
        return m_connectProperties.getFirewallProtocol();
    }

    public synchronized void setDescribeResultSet(String describeResultSet) {
        m_connectProperties.setDescribeResultSet( new Boolean( describeResultSet) );
    }
    
    public synchronized String getDescribeResultSet() {
        return (new Boolean(m_connectProperties.getDescribeResultSet()).toString());
    }

    public synchronized void setBlobCodepage(String blobCodepage) {
        // Unlike the other text setters, this one has no empty-string check, so "" is forwarded as
        // it is.
        m_connectProperties.setBlobCodepage(blobCodepage);
    }
    
    public synchronized String getBlobCodepage() {
        return m_connectProperties.getBlobCodepage();
    }
    
  
    public synchronized void setLogLevel(String logLevel) {
        // parseInt throws NumberFormatException on null or non-numeric text, and the same holds
        // for the string forms of setMaxConnections and setMaxStatements.
        m_connectProperties.setLogLevel(Integer.parseInt(logLevel));
    }
    
    public synchronized void setLogLevel(int logLevel) {
        m_connectProperties.setLogLevel(logLevel);
    }

    public synchronized String getLogLevel() {

        return Integer.toString(m_connectProperties.getLogLevel());
    }

    public synchronized void setLogFile(String logFile) {

        if (!isEmptyString(logFile)) {
            m_connectProperties.setLogFile(logFile);
        }

    }
    
    public synchronized String getLogFile() {
        return m_connectProperties.getLogFile();
    }

    
    public synchronized void setQualifySchema(String qualifySchema) {
        m_connectProperties.setQualifySchema( new Boolean( qualifySchema) );
    }
    
    public synchronized void setQualifySchema(boolean qualifySchema) {
        m_connectProperties.setQualifySchema(qualifySchema);
    }
    
    public synchronized String isQualifySchema() {

        return new Boolean(m_connectProperties.isQualifySchema()).toString();
    }

    public synchronized void setAddDefaultSchema(String addDefaultSchema) {
        m_connectProperties.setAddDefaultSchema( new Boolean( addDefaultSchema) );
    }
    
    public synchronized void setAddDefaultSchema(boolean addDefaultSchema) {
        m_connectProperties.setAddDefaultSchema(addDefaultSchema);
    }
    
    public synchronized String isAddDefaultSchema() {

        return new Boolean(m_connectProperties.isAddDefaultSchema()).toString();

    }
    
    public synchronized void setMaxConnections(String maxConn) {
        m_connectProperties.setMaxConnections(Integer.parseInt(maxConn));
    }
    
    public synchronized void setMaxConnections(int maxConn) {
        m_connectProperties.setMaxConnections(maxConn);
    }

    public synchronized String getMaxConnections() {
        return Integer.toString(m_connectProperties.getMaxConnections());
    }

    
    public synchronized void setMaxStatements(String maxStmt) {
        m_connectProperties.setMaxStatements(Integer.parseInt(maxStmt));
    }

    public synchronized void setMaxStatements(int maxStmt) {
        m_connectProperties.setMaxStatements(maxStmt);
    }

    public synchronized String getMaxStatements() {
        return Integer.toString(m_connectProperties.getMaxStatements());
    }


    public synchronized void setOptimizeEmptyTrans(String optimizeEmptyTrans) {
        m_connectProperties.setOptimizeEmptyTrans( new Boolean( optimizeEmptyTrans) );
    }
    
    public synchronized void setOptimizeEmptyTrans(boolean optimizeEmptyTrans) {
        m_connectProperties.setOptimizeEmptyTrans(optimizeEmptyTrans);
    }
    
    public synchronized String isOptimizeEmptyTrans() {
        return new Boolean(m_connectProperties.isOptimizeEmptyTrans()).toString();
    }

    public synchronized String getEnableStreamMode() {
        return new Boolean(m_connectProperties.getEnableStreamMode()).toString();
    }
    
    public synchronized void setEnableStreamMode(boolean enableStreamMode) {
        m_connectProperties.setEnableStreamMode(enableStreamMode);
    }
    
    public synchronized void setEnableStreamMode(String enableStreamMode) {
        m_connectProperties.setEnableStreamMode( new Boolean( enableStreamMode).booleanValue());
    }
    

    /**
     * Return a Reference to this DataSource.
     */
    public Reference getReference() throws NamingException
    {
        // getClass() records the runtime class, so NvDataSourceFactory rebuilds a subclass
        // instance as that subclass. The factory is named without a location, so it must be
        // loadable by the class loader that resolves the reference.
        Reference ref = new Reference(getClass().getName(), "com.melvatra.jdbc.NvDataSourceFactory", null);
        addReferenceProperties(ref);
        return ref;
    }
    
    
    /**
     * Add properties to this DataSource's Reference.
     */
    protected void addReferenceProperties(Reference ref)
    {
        // Only settings that differ from an unset value are written. Each key must match the
        // string NvDataSourceFactory reads, including the capitalized FirewallProtocol,
        // DescribeResultSet and BlobCodepage. A key left out is not applied by the factory, so the
        // rebuilt object keeps what a fresh NvConnectProperties holds.
        if (getDatabaseName() != null)
            ref.add(new StringRefAddr("databaseName", getDatabaseName()) );
        
        if (getDataSourceName() != null)
            ref.add(new StringRefAddr("dataSourceName", getDataSourceName()) );
        
        if (getDescription() != null) 
            ref.add(new StringRefAddr("description", getDescription()) );
        if (getPassword() != null)
            ref.add(new StringRefAddr("password", getPassword()) );
        // Compared as text because getPortNumber returns a string; a port of 0 is left out.
        if (getPortNumber().equals("0") == false)
            ref.add(new StringRefAddr("portNumber", getPortNumber()) );
        if (getServerName() != null)
            ref.add(new StringRefAddr("serverName", getServerName()) );
        if (getUser() != null)
            ref.add(new StringRefAddr("user", getUser()) );
        if (getWorkspace() != null)
            ref.add(new StringRefAddr("workspace", getWorkspace()) );
       
        // Each boolean is written in one state only. oneTdpMode here and DescribeResultSet below
        // are written only when "false"; the others are written only when "true".
        if (isOneTdpMode().equals("false"))
            ref.add(new StringRefAddr("oneTdpMode", isOneTdpMode()) );
        if (getDefTdpName() != null)
            ref.add(new StringRefAddr("defTdpName", getDefTdpName()) );
        if (isPassThruMode().equals("true"))
            ref.add(new StringRefAddr("passThruMode", isPassThruMode()) );
        if (getConnectionString() != null)
            ref.add(new StringRefAddr("connectionString", getConnectionString()) );
        if (getEncryptionKey() != null)
            ref.add(new StringRefAddr("encryptionKey", getEncryptionKey()) );
        if (getFirewallProtocol() != null)
            ref.add(new StringRefAddr("FirewallProtocol", getFirewallProtocol()) );
        if (getDescribeResultSet().equals("false"))
            ref.add(new StringRefAddr("DescribeResultSet", getDescribeResultSet()) );
        if (getBlobCodepage() != null)
            ref.add(new StringRefAddr("BlobCodepage", getBlobCodepage()) );
       
        if (getLogLevel().equals("0") == false)
            ref.add(new StringRefAddr("logLevel", getLogLevel()) );
        if (getLogFile() != null)
            ref.add(new StringRefAddr("logFile", getLogFile()) );
        
        if (isQualifySchema().equals("true"))
            ref.add(new StringRefAddr("qualifySchema", isQualifySchema()) );
        if (isAddDefaultSchema().equals("true"))
            ref.add(new StringRefAddr("addDefaultSchema", isAddDefaultSchema()) );
       
        // Numeric settings are left out when they are 0, so after a round trip a value explicitly
        // set to 0 looks the same as one never set.
        if (getMaxConnections().equals("0") == false)
            ref.add(new StringRefAddr("maxConnections", getMaxConnections()) );
        if (getMaxStatements().equals("0") == false)
            ref.add(new StringRefAddr("maxStatements", getMaxStatements()) );
        if (isOptimizeEmptyTrans().equals("true"))
            ref.add(new StringRefAddr("optimizeEmptyTrans", isOptimizeEmptyTrans()) );
        if (getEnableStreamMode().equals("true"))
            ref.add(new StringRefAddr("enableStreamMode", getEnableStreamMode()) );
    }

    /**
     * True only for a non-null string of length zero, so the guarded setters skip "" but pass null
     * on.
     */
    private boolean isEmptyString(String str) {
        return (str != null && str.length() == 0);
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        // Always throws, using SQLState S1C00, the same state that unwrap uses for an unsupported
        // type.
        throw new java.sql.SQLFeatureNotSupportedException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "getParentLogger()"), "S1C00");
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Unwrapping succeeds only to a type this object itself is, such as DataSource or
        // NvDataSourceInt, and the result is this same object.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
