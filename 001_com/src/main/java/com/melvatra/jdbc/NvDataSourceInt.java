package com.melvatra.jdbc;

import javax.sql.DataSource;

/**
 * Interface for the NvDataSource for Non-Melvatra Pool Data Source
 * 
 *
 */
public interface NvDataSourceInt extends DataSource {
    
    	/**
	 * Sets the database name. If connecting to Melvatra Connect, this corresponds to
	 * the data source name when an melvatra server is connecting to third party
	 *  data (e.g. DB2Server/DB2Database)
     * @param databaseName the new name of the database
     * @see getDatabaseName()
     */
    public void setDatabaseName(String databaseName);
    
    /**
	 * Returns the name of the current database.
	 * @return the name of the database
	 * @see setDatabaseName
	 */
    public String getDatabaseName();
    
    /**
	 * Sets the name of the data-source name that the server uses to connect to another database
	 * @param dsName is the name of the data-source name
	 * @see getDataSourceName()
	 */
    public void setDataSourceName(String dsName);
    
    /**
	 * Gets the name of the data-source name that the server uses to connect to another database.
	 * @return the data source name.
	 * @see setDataSourceName()
	 */
    public String getDataSourceName();
    
    /**
	 * Sets the description string for this data-source
	 * @param description
	 * @see getDescription()
	 */
    public void setDescription(String description);
    
    /**
	 * Gets the description of this data-source
	 * @return the description.
	 * @see setDescription()
	 */
    public String getDescription();
    
    /**
	 * Sets the password used to log in to a database.
	 * @param password
	 * @see getPassword()
	 */
    public void setPassword(String password);
    
    /**
     * Returns the password used to log in to a database.
     * @return the password
	 * @see setPassword()
     */
    public String getPassword();
    
    /** 
     * Set the JDBC Url, used to open database connection
     * @param url the JDBC Url.
     */
    public void setURL(String url);
    
    /**
	 * Sets the IP port number of the specified server. This value must be an integer set as string.
	 * @param portNumber the new port number as string
	 * @see getPortNumber
	 */
    public void setPortNumber(String portNumber);
    
    /**
	 * Sets the IP port number of the specified server.
	 * @param portNumber the new port number.
	 * @see getPortNumber
	 */
    public void setPortNumber(int portNumber);
    
    /**
	 * Returns the port number of the current server.
	 * @return the port number.
	 * @see setPortNumber
	 */
    public String getPortNumber();
    
    /**
	 * Sets the name of the server
	 * @param serverName
	 * @see getServerName
	 */
    public void setServerName(String serverName);
    
    /**
	 * Returns the server name of the current server
	 * @return the server name
	 * @see setServerName
	 */
    public String getServerName();
    
    /**
	 * Sets the login to this database
	 * @param user
	 * @see getUser
	 */
    public void setUser(String user);
    
    /**
	 * Gets the login of the current user
	 * @return user name
	 * @see setUser
	 */
    public String getUser();
    
    /**
	 * Sets the name of the workspace
	 * @param workspace the new value of the workspace name
	 * @see getWorkspace()
	 */
    public void setWorkspace(String workspace);
    
    /**
	 * Returns the label of the current workspace
	 * @return the workspace label
	 * @see setWorkspace()
	 */
    public String getWorkspace();

    /**
	 * Sets whether the resolution of wide-area identifiers is restricted to the Melvatra Integration Suite
	 * server specified in the URL. If false, the server will
	 * search for the identifiers all the Melvatra Integration Suite servers it knows about.
	 * @param oneTdpMode as string
	 * @see isOneTdpMode
	 */
    public void setOneTdpMode(String oneTdpMode);
    
    /**
	 * Sets whether the resolution of wide-area identifiers is restricted to the Melvatra Integration Suite
	 * server specified in the URL. If false, the server will
	 * search for the identifiers all the Melvatra Integration Suite servers it knows about.
	 * @param oneTdpMode
	 * @see isOneTdpMode
	 */
    public void setOneTdpMode(boolean oneTdpMode);
    
    /**
	 * Return the value of the oneTdpMode attribute.
	 * @return true if this is in one TDP mode; false otherwise.
	 * @see setOneTdpMode
	 */
    public String isOneTdpMode();
    
    /**
	 * Sets the name of the Melvatra Integration Suite server used for join operation when the the connecting client
	 * connects to more that one server. You can override a specific server by using
	 * the wide-area notation in the query.
	 * @param defTdpName
	 * @see getDefTdpName
	 */
    public void setDefTdpName(String defTdpName);
    
    /**
	 * Return the value of the current Melvatra Integration Suite server that is used as a default server.
	 * @return string representation of server name of the default server
	 * @see setDefTdpName
	 */
    public String getDefTdpName();
    
    /**
     * Sets whether the bridge should be used to pass through.
     * @param passThruMode true -> bridge is used; false -> bridge is not used
     * @see isPassThruMode()
     */
    public void setPassThruMode(String passThruMode);
    
    /**
     * Sets whether the bridge should be used to pass through.
     * @param passThruMode true -> bridge is used; false -> bridge is not used
     * @see isPassThruMode()
     */
    public void setPassThruMode(boolean passThruMode);
    
    /**
     * Return the value of the passThruMode attribute.
     * @return true if bridge is in use; false otherwise
     * @see setPassThruMode
     */
    public String isPassThruMode();

    /**
	 * Set the ODBC Connection String
     * @param connStr the connection string
     * @see getConnectionString
     */
    public void setConnectionString(String connStr);
    
    /**
	 * Gets the ODBC connection string associated with this data-source
     * @return connection string 
     * @see setConnectionString
     */
    public String getConnectionString();

    /**
	 * Sets the encryption key. 
     * @param encKey the encryption key
     * @see getEncryptionKey
     */
    public void setEncryptionKey(String encKey);
    
    /**
	 *  Returns the encryption key
     * @return the key
     * @see setEncryptionKey
     */
    public String getEncryptionKey();

    /** 
     * Set the firewall protocol
     * @param fwProtocol the protocol used to cross the firewall
     * @see getFirewallProtocol
     */
    public void setFirewallProtocol(String fwProtocol);
    
    /**
	 * Returns the firewall protocol.
	 * @return the firewall  protocol.
	 * @see setFirewallProtocol
	 */
    public String getFirewallProtocol();

   /**
	* If this parameter is true, NvSQL always returns a result set when it describes a
	* query. If this is false, NvSQL does not describe result sets for the given query.		
	 * @param describeResultSet the new description mode
	 * @see getDescribeResultSet
	 */
	public void setDescribeResultSet(String describeResultSet);
    
	/**
	 * If this parameter is true, NvSQL always returns a result set when it describes a
	 * query. If this is false, NvSQL does not describe result sets for the given query.		
	 * @return the current mode of describing a result set 
	 * @see setDescribeResultSet
	 */
	public String getDescribeResultSet();
    
    /**
	 * Specifies the codepage to be used when a binary large object (BLOB) is converted to a
	 * character value.
	 * @param blobCodepage the code page in which the BLOB is encoded
	 * @see getBlobCodepage()
	 */
    public void setBlobCodepage(String blobCodepage);
    
    /**
	 * Specifies the codepage to be used when binary large object (BLOB) is converted to a
	 * character value.
	 * @return blobCodepage	the code page in which the BLOB is encoded
	 * @see setBlobCodepage
	 */
    public String getBlobCodepage();

    /**
	 * Set the log level used to determine amount and type of entries written to the log.
     * @param logLevel value
     * @see getLogLevel
     */
    public void setLogLevel(String logLevel);
    
    /**
	 * Set the log level used to determine amount and type of entries written to the log.
	 * @param logLevel value
	 * @see getLogLevel
	 */
	public void setLogLevel(int logLevel);
    
    /**
     * Gets the current log level.
     */
    public String getLogLevel();
    
    /**
     * Sets the file to which driver messages will be written.
     * logFile is the path to the filename.
     * @param logFile the file name
     * @see getLogFile
     */
    public void setLogFile(String logFile);
    
    /**
     * Gets the log file to which driver messages will be written.
     * @return the log file name
     * @see setLogFile
     */
    public String getLogFile();

    /**
     * Set the qualifySchema attribute
     * @param qualifySchema  <boolean>
     * 
     * This parameter specifies that the server name should be returned as
     * part of a catalog name.
     * @see isQualifySchema
     */
    public void setQualifySchema(String qualifySchema);
    
    /**
     * Set the qualifySchema attribute
     * @param qualifySchema  <boolean>
     * 
     * This parameter specifies that the server name should be returned as
     * part of a catalog name.
     * @see isQualifySchema
     */
    public void setQualifySchema(boolean qualifySchema);
    
    /** 
     * Return my qualifySchema attribute.
     * @return <boolean>
     * Answer returned as string - "true" if attribute set to true, "false" otherwise. 
     * @see setQualifySchema
     */
    public String isQualifySchema();

    
    /**
     * Set the addDefaultSchema attribute
     * @param addDefaultSchema  <boolean>
     * This parameter specifies that if the name of the schema is not given, the
     * default schema name should be added.
     * @see isAddDefaultSchema
     */
    public void setAddDefaultSchema(String addDefaultSchema);

    /**
     * Set the addDefaultSchema attribute
     * @param addDefaultSchema  <boolean>
     * This parameter specifies that if the name of the schema is not given, the
     * default schema name should be added.
     * @see isAddDefaultSchema
     */
    public void setAddDefaultSchema(boolean addDefaultSchema);

    /**
     * Return my addDefaultSchema attribute.
     * @return <boolean>
     * Answer returned as string - "true" if attribute set to true, "false" otherwise. 
     * @see setAddDefaultSchema
     */
    public String isAddDefaultSchema();


    /**
	 * Set the maximum number of connections attribute
	 * @param maxConnections
     * @see getMaxConnections
     */
    public void setMaxConnections(String maxConnections);
    
    /**
	 * Set the maximum number of connections attribute
	 * @param maxConnections
	 * @see getMaxConnections
	 */
	public void setMaxConnections(int maxConnections);
    
    /**
     * Return the maximum number of connections attribute.
     */
    public String getMaxConnections();

    /** 
     * Set the maximum number of statements attribute
     * @param maxStatements
     * @see getMaxStatements
     */
    public void setMaxStatements(String maxStatements);
    
    /**
	 * Set the maximum number of statements
	 * @param maxStatements
	 * @see getMaxStatements
	 */
	public void setMaxStatements(int maxStatements);

    /**
	 * Get the maximum number of statements
	 * @return maxStatements
	 * @see setMaxStatements
	 */
	public String getMaxStatements();

    /**
     * Set the optimized empty transaction attribute
     * @param optimizeEmptyTrans  <boolean>
     * @see isOptimizeEmptyTrans
     */
    public void setOptimizeEmptyTrans(String optimizeEmptyTrans);
    
    
    /**
	 * Set the optimized empty transaction attribute
	 * @param optimizeEmptyTrans  <boolean>
	 * @see isOptimizeEmptyTrans
	 */
	public void setOptimizeEmptyTrans(boolean optimizeEmptyTrans);

    /** 
     * Return the optimize empty transaction attribute
     * @return true - optimize empty transaction; false otherwise
     * @see setOptimizeEmptyTrans
     */
    public String isOptimizeEmptyTrans();
    
    /**
	 * Return the enable stream mode attribute
     * Answer returned as string - "true" if attribute set to true, "false" otherwise. 
     * @see setEnableStreamMode
     */ 
    public String getEnableStreamMode();

    
    /**
     * Set the enable stream mode attribute   
     * @see getEnableStreamMode
     */
    public void setEnableStreamMode(boolean enableStreamMode);

    
}
