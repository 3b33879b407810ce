/*
 * Exposes a JDBC connection, one prepared statement and its result set through the
 * javax.sql.RowSet interface, forwarding cursor moves, column reads and row updates to the current
 * result set and sending RowSetListener callbacks for them. Setters mostly just record properties;
 * getConnection opens a connection on demand from a JNDI data source name or else a URL through
 * DriverManager, and execute or the first index-based parameter setter prepares the command on it.
 * The expected order is connection properties and command, then parameters, then execute, then
 * navigation and reads, and close last, which commits when auto-commit is off. Name-based
 * parameter setters and many of the newer JDBC methods throw an SQLException.
 */
package com.melvatra.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.sql.RowSet;
import javax.sql.RowSetListener;

/**
 * Keeps a single connected state per instance: one connection, one prepared statement and one
 * result set at a time, each replaced rather than pooled. No method here is synchronized; the
 * Vector of listeners synchronizes its own calls, but the fields holding the connection, statement
 * and result set are read and replaced without locking, so one instance is meant to be driven from
 * one thread at a time.
 */
public class NvRowSet implements javax.sql.RowSet {

    /**
     * Stored and returned by getDataSource only; connection lookup in getConnection reads
     * m_dataSourceName instead.
     */
    private String				m_dataSource;
    /**
     * JNDI name looked up in getConnection. While it is non-null it takes precedence over m_url;
     * the constructor leaves it null, so a new row set connects through the URL unless a name is
     * set.
     */
    private String				m_dataSourceName;
    /**
     * Passed to DriverManager.getConnection when no data source name is set. getConnection returns
     * null only when this is null, which needs an explicit setUrl(null) because the constructor
     * starts it non-null.
     */
    private String				m_url;
    /**
     * Username and password go to whichever connection source getConnection uses, the data source
     * or DriverManager, and are read only when a new connection is opened; changing them leaves an
     * open connection as it is.
     */
    private String   			m_username;
    private String   			m_password;
    /**
     * Reused by getConnection for as long as it reports open. It is assigned by execute and by
     * getPreparedStatement, so it stays null until one of them runs, and after close it keeps the
     * closed connection, which makes the next call open a fresh one.
     */
    private Connection			m_connection;
    /**
     * Static, so one flag is shared by every instance of this class. getConnection reads it before
     * registering an NvDriver with DriverManager and sets it once registration returns; the
     * constructor clears it.
     */
    private static boolean		m_driverManagerInitialized;
   
    
    /**
     * Prepared lazily for m_command with the stored type and concurrency. setCommand, setType and
     * setConcurrency set it to null, which also drops any parameter values already bound to it;
     * the next parameter setter or execute prepares a fresh one.
     */
    private PreparedStatement	m_preparedStatement;
    /**
     * Null until the first execute. Every cursor, getter and update method delegates to it, so
     * they need a successful execute first; close closes it but leaves the reference in place.
     */
    private ResultSet			m_resultSet;

    /**
     * Fetch size and direction are stored here and applied to the statement on each execute.
     * setFetchDirection also pushes its value to the current result set at once; setFetchSize does
     * not.
     */
    private int		m_fetchSize;
    private int		m_fetchDirection;
    /**
     * Result set type requested at prepare time; getType returns this stored value, not what the
     * driver actually granted.
     */
    private int 	m_rowsetType;

    /**
     * One event object, with this row set as source, reused for every listener notification
     * instead of building a new one per call.
     */
    private javax.sql.RowSetEvent	m_rowsetEvent;
    /**
     * Registered RowSetListener objects, kept free of duplicates under equals by
     * addRowSetListener. Notifications walk it in registration order.
     */
    private java.util.Vector		m_listener					= new java.util.Vector();

    /**
     * Escape processing, max field size, max rows and query timeout are stored and copied to the
     * statement on every execute, so changing them between executes takes effect without preparing
     * the statement again.
     */
    private boolean		m_escapeProcessing; 
    /**
     * SQL text prepared by getPreparedStatement and execute; setting it through setCommand
     * discards the prepared statement.
     */
    private String		m_command;
    /**
     * Read-only flag as last set; setReadOnly also forwards it to the open connection, while
     * execute and getPreparedStatement do not apply it to connections opened later.
     */
    private boolean		m_readOnly;
    /**
     * Used only as the concurrency argument of prepareStatement, so it is fixed for the life of
     * each prepared statement.
     */
    private int			m_concurrency;
    /**
     * Applied to the connection each time a statement is prepared and again on every execute,
     * never at the moment it is set.
     */
    private int			m_transactionIsolation;
    private int			m_maxFieldSize;
    private int			m_maxRows;
    private int			m_queryTimeout;
    /**
     * Held for getTypeMap and setTypeMap only; this class does not hand it to the connection or
     * the result set, and getTypeMap returns this same map object, so changes made through it are
     * seen here.
     */
    private Map			m_typeMap;


    /**
     * Fills in defaults so a bare instance needs at least a connection source and a command before
     * execute: scroll-insensitive, fetch direction left to the driver, read-only flag set, and no
     * limits on field size, rows or time. Registers no listeners and opens nothing.
     */
    public NvRowSet() {
        // The event is built once here because its source, this row set, never changes.
        m_rowsetEvent = new javax.sql.RowSetEvent(this);
        m_driverManagerInitialized = false;
        m_escapeProcessing = false;
        // Scroll-insensitive by default so absolute, previous and the other scrolling methods can
        // work; a forward-only type makes JDBC drivers reject them.
        m_rowsetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
        // FETCH_UNKNOWN lets the driver pick the direction when execute passes it to
        // setFetchDirection.
        m_fetchDirection = ResultSet.FETCH_UNKNOWN;
        // Only the flag is set; no connection exists yet to apply it to.
        m_readOnly = true;
        // In JDBC a limit of 0 means no limit, for both max field size and max rows.
        m_maxFieldSize = 0;
        m_maxRows = 0;
        m_fetchSize = 0;			// ResultSet determines the fetch size
        m_queryTimeout = 0;			// No time limit
        m_url = "";					// Set to empty string
        m_username = "";
        m_password = "";
        m_command = "";
        // A fresh mutable map per instance, so instances start with separate type maps.
        m_typeMap = new HashMap();
        // Type and concurrency defaults are only read when the statement is prepared. Changing them
        // afterwards has no effect until the next parameter setter or execute.
        m_concurrency = ResultSet.CONCUR_UPDATABLE;
        // Isolation starts at READ_COMMITTED and is pushed to the connection by execute and
        // getPreparedStatement, not by setTransactionIsolation itself.
        m_transactionIsolation = Connection.TRANSACTION_READ_COMMITTED; 
    }

// ------------------------------------------------------------------------------------------------
// INTERFACE javax.sql.RowSet
// ------------------------------------------------------------------------------------------------

    public String getUrl() throws SQLException {
        return m_url;
    }

    /**
     * Read only when getConnection opens a new connection and no data source name is set; an
     * already open connection is kept even if the URL changes.
     */
    public void setUrl(String url) throws SQLException{
        m_url = url;
    }

    public String getDataSourceName() {
        return m_dataSourceName;
    }

    /**
     * Takes precedence over the URL for new connections. Setting it back to null switches
     * getConnection to the DriverManager path.
     */
    public void setDataSourceName(String name) throws SQLException{
        m_dataSourceName = name;
    }

    public void setDataSource(String name) {
        m_dataSource = name;
    }

    public String getUsername() {
        return m_username;
    }

    /**
     * Like the password, read only when the next connection is opened.
     */
    public void setUsername(String name) throws SQLException{
        m_username = name;
    }

    public String getPassword() {
        return m_password;
    }

    public void setPassword(String password) throws SQLException{
        m_password = password;
    }

    public int getTransactionIsolation() {
        return m_transactionIsolation;
    }

    /**
     * Only stored. The level reaches the connection on the next execute or the next statement
     * preparation, and is then set again at every execute. Example: setting
     * TRANSACTION_SERIALIZABLE after execute leaves the open connection at its old level until
     * execute runs again.
     */
    public void setTransactionIsolation(int level) throws SQLException{
        m_transactionIsolation = level;
    }

    public java.util.Map getTypeMap() throws SQLException{
        return m_typeMap;
    }
    
    /**
     * Replaces the reference without copying; null is accepted and then returned by getTypeMap.
     */
    public void setTypeMap(Map value)throws SQLException {
        m_typeMap = value;
    }
    
    public String getCommand() {
        return m_command;
    }

    public void setCommand(String sql) throws SQLException{
        m_command = sql;
        // Without this reset the next execute would keep running the previous command's statement.
        // Parameters bound before this call go with the dropped statement, so bind them
        // afterwards. Example: setInt(1, 5), then setCommand, then execute runs the new statement
        // with nothing bound at index 1.
        m_preparedStatement = null;
    }

    public boolean isReadOnly() {
        return m_readOnly;
    }

    /**
     * m_connection is only assigned in execute or a parameter setter, so this needs one of them
     * first. The flag is stored and also pushed straight to the current connection; a later
     * connection does not get it from here.
     */
    public void setReadOnly(boolean value)throws SQLException  {
        m_readOnly = value;
        m_connection.setReadOnly(value);
    }
    
    public int getMaxFieldSize() throws SQLException {
        return m_maxFieldSize;
    }

    /**
     * Stored only; copied to the statement at the next execute.
     */
    public void setMaxFieldSize(int value) throws SQLException{
        m_maxFieldSize = value;
    }

    public int getMaxRows() throws SQLException {
        return m_maxRows;
    }
    
    /**
     * Stored only; setMaxRows on the statement receives it at the next execute, and 0 keeps rows
     * unlimited.
     */
    public void setMaxRows(int value)throws SQLException {
        m_maxRows = value;
    }
    
     public boolean getEscapeProcessing() throws SQLException{
        return m_escapeProcessing;
    }

    /**
     * Stored only; execute calls setEscapeProcessing with it every time.
     */
    public void setEscapeProcessing(boolean enable) throws SQLException {
        m_escapeProcessing = enable;
    }

    public int getQueryTimeout() throws SQLException {
        return m_queryTimeout;
    }

    /**
     * Seconds, copied to the statement on the next execute; 0, the default, means no limit in
     * JDBC.
     */
    public void setQueryTimeout(int seconds) throws SQLException {
        m_queryTimeout = seconds;
    }

    /**
     * Takes effect only when the statement is next prepared, by the next parameter setter or
     * execute, where it is passed to prepareStatement.
     */
    public void setType(int type) throws SQLException {
        m_rowsetType = type;
        // Bound parameters go with the dropped statement, so they have to be bound again after
        // changing the type.
        m_preparedStatement = null;
    }

    /**
     * Like setType, this discards the prepared statement and any bound parameters; the value is
     * used at the next preparation and getConcurrency reports it as stored.
     */
    public void setConcurrency(int concurrency) throws SQLException{
        m_concurrency = concurrency;
        m_preparedStatement = null;
    }


    /**
     * All parameter setters forward to the statement of the current command, preparing it if
     * needed. The values stay bound on it for the following executes.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException{
        // Prepares whatever command is current, the empty default one if setCommand has not run
        // yet, and a later setCommand discards the value bound here.
        this.getPreparedStatement().setNull(parameterIndex, sqlType);
    }

    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException{
        this.getPreparedStatement().setNull(parameterIndex, sqlType, typeName);
    }

    public void setBoolean(int parameterIndex, boolean x)throws SQLException {
        this.getPreparedStatement().setBoolean(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x)throws SQLException {
        this.getPreparedStatement().setByte(parameterIndex, x);
    }

    public void setShort(int parameterIndex, short x)throws SQLException {
        this.getPreparedStatement().setShort(parameterIndex, x);
    }

    public void setInt(int parameterIndex, int x)throws SQLException {
        this.getPreparedStatement().setInt(parameterIndex, x);
    }

    public void setLong(int parameterIndex, long x)throws SQLException {
        this.getPreparedStatement().setLong(parameterIndex, x);
    }

    public void setFloat(int parameterIndex, float x)throws SQLException {
        this.getPreparedStatement().setFloat(parameterIndex, x);
    }

    public void setDouble(int parameterIndex, double x)throws SQLException {
        this.getPreparedStatement().setDouble(parameterIndex, x);
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException{
        this.getPreparedStatement().setBigDecimal(parameterIndex, x);
    }

    public void setString(int parameterIndex, String x)throws SQLException {
        this.getPreparedStatement().setString(parameterIndex, x);
    }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException{
        this.getPreparedStatement().setBytes(parameterIndex, x);
    }

    public void setDate(int parameterIndex, java.sql.Date x)throws SQLException {
        this.getPreparedStatement().setDate(parameterIndex, x);
    }

    public void setTime(int parameterIndex, java.sql.Time x) throws SQLException{
        this.getPreparedStatement().setTime(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x)throws SQLException {
        this.getPreparedStatement().setTimestamp(parameterIndex, x);
    }

    /**
     * The stream setters with an int length delegate; the overloads without a length, further
     * down, throw instead.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length)throws SQLException {
        this.getPreparedStatement().setAsciiStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException{
        this.getPreparedStatement().setBinaryStream(parameterIndex, x, length);
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException{
        this.getPreparedStatement().setCharacterStream(parameterIndex, reader, length);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException{
        this.getPreparedStatement().setObject(parameterIndex, x, targetSqlType, scale);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException{
        this.getPreparedStatement().setObject(parameterIndex, x, targetSqlType);
    }

    public void setObject(int parameterIndex, Object x)throws SQLException {
        this.getPreparedStatement().setObject(parameterIndex, x);
    }

    public void setRef(int i, Ref x) throws SQLException{
        this.getPreparedStatement().setRef(i, x);
    }

    /**
     * Only the Blob form is forwarded; the InputStream forms of setBlob throw.
     */
    public void setBlob(int i, Blob blob) throws SQLException{
        this.getPreparedStatement().setBlob(i, blob);
    }

    /**
     * Only the Clob form is forwarded; the Reader forms of setClob throw.
     */
    public void setClob(int i, Clob clob) throws SQLException{
        this.getPreparedStatement().setClob(i, clob);
    }

    public void setArray(int i, Array array) throws SQLException{
        this.getPreparedStatement().setArray(i, array);
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException{
        this.getPreparedStatement().setDate(parameterIndex, x, cal);
    }

    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal)throws SQLException {
        this.getPreparedStatement().setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException{
        this.getPreparedStatement().setTimestamp(parameterIndex, x, cal);
    }

    public void clearParameters() throws SQLException{
        // Prepares the statement if none is open, so calling this on a fresh row set opens a
        // connection as a side effect.
        this.getPreparedStatement().clearParameters();
    }

    public void execute() throws SQLException {
        // Reuses the open connection if there is one; otherwise opens a new one from the data
        // source name or the URL.
        m_connection = getConnection(this);
        // Isolation is set before preparing, on every execute, so a level changed since the last
        // execute applies now.
        m_connection.setTransactionIsolation(this.getTransactionIsolation());      
      
        // The statement of the current command is reused with its bound parameters; a new command,
        // type or concurrency prepares a new one. A new result set replaces the previous one each
        // time. The old ones are not closed here.
        if (m_preparedStatement == null || m_preparedStatement.isClosed())
            m_preparedStatement = m_connection.prepareStatement(getCommand(),getType(),getConcurrency());
        // These six values are copied on every execute, so changes made between executes reach the
        // reused statement; type and concurrency cannot change this way because they are fixed
        // when the statement is prepared.
        m_preparedStatement.setFetchSize(getFetchSize());
        m_preparedStatement.setFetchDirection(getFetchDirection());
        m_preparedStatement.setMaxFieldSize(getMaxFieldSize());
        m_preparedStatement.setMaxRows(getMaxRows());
        m_preparedStatement.setQueryTimeout(getQueryTimeout()); 
        m_preparedStatement.setEscapeProcessing(getEscapeProcessing());         
        // Needs a command that produces a result set; JDBC's executeQuery throws for one that does
        // not, and then no listener is told.
        m_resultSet = m_preparedStatement.executeQuery();
        
        // Listeners hear rowSetChanged only after m_resultSet holds the new rows, so they can read
        // them from inside the callback.
        notifyRowSetChanged();
    }

    /**
     * Adds the listener unless an equal one is already registered, so registering the same
     * listener twice still yields one callback per event. A null argument is added like any
     * listener, and the next notification then throws NullPointerException on it.
     */
    public void addRowSetListener(javax.sql.RowSetListener oRSL) {
        int i;

        for (i = 0; i < m_listener.size(); i++) {
            if (m_listener.elementAt(i).equals(oRSL)) {
                return;
            }
        }
        m_listener.add(oRSL);
    }

    /**
     * Removes the entry equal to the argument. Because addRowSetListener never stores an entry
     * equal to one already held, there is at most one match, so removing while the index keeps
     * advancing skips no other match.
     */
    public void removeRowSetListener(javax.sql.RowSetListener oRSL) {
        int i;

        for (i = 0; i < m_listener.size(); i++) {
            if (m_listener.elementAt(i).equals(oRSL)) {
                m_listener.remove(i);
            }
        }
    }

// ------------------------------------------------------------------------------------------------
// INTERFACE java.sql.ResultSet
// ------------------------------------------------------------------------------------------------
 
    public boolean absolute(int i) throws SQLException {
        // The cursor is on a valid row only when absolute returns true, and listeners are told
        // only then. Example: absolute(0) returns false and fires nothing, even though JDBC moves
        // the cursor before the first row.
        boolean retVal = m_resultSet.absolute(i);
        if (retVal)
            notifyCursorMovement();
        
         return retVal;
    }

    public void afterLast() throws SQLException{
        // Returns early without an event when already after the last row, so repeated calls notify
        // once. On an empty result set JDBC's isAfterLast reports false, so afterLast still runs
        // and fires cursorMoved.
        if (isAfterLast()) 
            return;
        
        m_resultSet.afterLast();
        notifyCursorMovement();
    }

    public void beforeFirst() throws SQLException {
        // Returns early without an event when already before the first row. On an empty result set
        // isBeforeFirst reports false, so the move and its event still happen.
        if (isBeforeFirst())
            return;
        
        m_resultSet.beforeFirst();
        notifyCursorMovement();
    }

    public void cancelRowUpdates() throws SQLException {
        // Discarding pending updates counts as a row change for listeners, fired after the driver
        // has reverted the row.
        m_resultSet.cancelRowUpdates(); 
        notifyRowChanged();       
    }
    
    /**
     * Each notify helper reads the size once before its loop, so a listener added during a
     * callback is not called for the event in progress. A listener that throws a RuntimeException
     * stops delivery to the ones after it, and the exception reaches the caller of the cursor
     * method.
     */
    private final void notifyCursorMovement() {
        int size;
                
        size = m_listener.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ((RowSetListener)m_listener.elementAt(i)).cursorMoved(m_rowsetEvent);
            }
        }
    }
    
    /**
     * Sends rowChanged to each listener in registration order; used by cancelRowUpdates and
     * updateRow.
     */
    private final void notifyRowChanged() {
        int size;
        
        size = m_listener.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ((RowSetListener)m_listener.elementAt(i)).rowChanged(m_rowsetEvent);
            }
        }
    }
    /**
     * Sends rowSetChanged; called after execute, close, insertRow, deleteRow and updateRow.
     */
    private final void notifyRowSetChanged(){
        int size;
                
        size = m_listener.size();
        if(size > 0){
            for(int i=0; i<size; i++){
                ((RowSetListener)m_listener.elementAt(i)).rowSetChanged(m_rowsetEvent);
            }
        }
    }
    
    /**
     * Sends rowChanged, the same callback as notifyRowChanged; updateRow calls both.
     */
    private final void notifyUpdateListeners(){
        int size;
                
        size = m_listener.size();
        if(size > 0){
            for(int i=0; i<size; i++){
                ((RowSetListener)(m_listener.elementAt(i))).rowChanged(m_rowsetEvent);
            } 
        }
    }
    
    public void clearWarnings() throws java.sql.SQLException {
        // Clears warnings on the result set only; statement and connection warnings are left
        // alone.
        m_resultSet.clearWarnings();
    }
    
    public void close() throws java.sql.SQLException {
        
        // Resources close in reverse order of creation: result set, then statement, then
        // connection. The fields keep their references, and a later execute opens a new connection
        // and prepares a new statement because these report closed.
        if( m_resultSet != null)
            m_resultSet.close();
        if( m_preparedStatement != null)
            m_preparedStatement.close();
        
        // Skipped when no connection was opened or it is already closed, so a second close calls
        // close again on the result set and statement but commits and closes the connection only
        // once.
        if (m_connection!=null && !m_connection.isClosed()) { 
            // Work done through the row set is committed just before the connection is closed,
            // unless the connection commits on its own (auto-commit). It is not rolled back.
            if (!m_connection.getAutoCommit())
                m_connection.commit();
            m_connection.close();
        }
        
        // Listeners are told after everything is closed, so a listener reading the row set from
        // its callback sees a closed result set.
        notifyRowSetChanged();
    }
    
    public void deleteRow() throws SQLException {
         // Deleting a row changes the set of rows, so listeners get rowSetChanged rather than
         // rowChanged.
         m_resultSet.deleteRow(); 
         notifyRowSetChanged();
    }
    
    
    /**
     * Prepares the statement of the current command on the connection unless it is already
     * prepared and open.
     */
    private PreparedStatement getPreparedStatement() throws SQLException {
        // Same check as in execute: a statement closed by close is replaced, while an open one
        // keeps its bound parameters.
        if (m_preparedStatement == null || m_preparedStatement.isClosed()) {
            m_connection = getConnection(this);
            // Isolation is set here too, so a statement prepared by a parameter setter runs on a
            // connection already at the stored level.
            m_connection.setTransactionIsolation(this.getTransactionIsolation());
            m_preparedStatement = m_connection.prepareStatement(getCommand(),getType(),getConcurrency());
        }
        return m_preparedStatement;
    }

    /**
     * Picks the connection source in a fixed order: the open m_connection, then a JNDI data source
     * when a name is set, then DriverManager with the URL. The rowSet argument supplies the name,
     * URL and credentials, while the reuse check reads this instance's own m_connection.
     */
    private Connection getConnection(RowSet rowSet) throws java.sql.SQLException{
        Connection connection;

        connection = m_connection;
        // isClosed is checked so a connection closed by close, or by the driver, is replaced
        // rather than reused.
        if(connection != null && !connection.isClosed()) {
            return connection;
        }
        
        if(rowSet.getDataSourceName() != null) {
            javax.naming.InitialContext   oIC;
            NvDataSource    oDS;

            try{
                oIC = new javax.naming.InitialContext();
                // The looked-up object is cast to NvDataSource; an object of another type raises
                // ClassCastException, which the catch below does not wrap.
                oDS = (NvDataSource)oIC.lookup(rowSet.getDataSourceName());
                return  oDS.getConnection(rowSet.getUsername(),rowSet.getPassword());

            }catch (javax.naming.NamingException e) {
                // A NamingException is rethrown as an SQLException whose text comes from the
                // CONNECT_DATASOURCE_ERROR template with the naming message as argument 0; the
                // naming exception itself is not attached as the cause.
                MessageFormat   oMF  = new MessageFormat(ErrorMessage.getErrorMessage("CONNECT_DATASOURCE_ERROR"));
                Object[]		aObjs = {e.getMessage()};

                throw new SQLException (oMF.format(aObjs));
            }
        }

        // With neither a data source name nor a URL there is nothing to connect to, and null is
        // returned.
        if(rowSet.getUrl() == null)
            return null;

        // DriverManager can route the URL to NvDriver only after it is registered; registration
        // runs while the flag is false and sets it afterwards.
        if (!m_driverManagerInitialized){
            DriverManager.registerDriver(new NvDriver());
            m_driverManagerInitialized = true;
        }

        // Use jdbc's DriverManager to obtain connection
        return(DriverManager.getConnection(rowSet.getUrl(), rowSet.getUsername(), rowSet.getPassword()));
    }
    
    public int findColumn(String columnName) throws SQLException {
        return m_resultSet.findColumn(columnName);
    }
    
    public boolean first() throws SQLException {
       // Listeners are told only when the move lands on a row; first on an empty result set
       // returns false and fires nothing.
       boolean retVal = m_resultSet.first();
       if (retVal)
           notifyCursorMovement();
            
        return retVal;
    }
    
    public Array getArray(int i) throws SQLException {
        return m_resultSet.getArray(i);
    }
    
    public Array getArray(String colName) throws SQLException {
        return m_resultSet.getArray(colName);
    }
    
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return m_resultSet.getAsciiStream(columnIndex);
    }
    
    public InputStream getAsciiStream(String columnName) throws SQLException {
        return m_resultSet.getAsciiStream(columnName);
    }
    
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return m_resultSet.getBigDecimal(columnIndex);
    }
    
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return m_resultSet.getBigDecimal(columnIndex, scale);
    }
    
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return m_resultSet.getBigDecimal(columnName);
    }
    
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return m_resultSet.getBigDecimal(columnName, scale);
    }
    
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return m_resultSet.getBinaryStream(columnIndex);
    }
    
    public InputStream getBinaryStream(String columnName) throws SQLException {
        return m_resultSet.getBinaryStream(columnName);
    }
    
    public Blob getBlob(int columnIndex) throws SQLException {
        return m_resultSet.getBlob(columnIndex);
    }
    
    public Blob getBlob(String columnName) throws SQLException {
        return m_resultSet.getBlob(columnName);
    }
    
    public boolean getBoolean(int columnIndex) throws SQLException {
        return m_resultSet.getBoolean(columnIndex);
    }
    
    public boolean getBoolean(String columnName) throws SQLException {
        return m_resultSet.getBoolean(columnName);
    }
    
    public byte getByte(int columnIndex) throws SQLException {
        return m_resultSet.getByte(columnIndex);
    }
    
    public byte getByte(String columnName) throws SQLException {
        return m_resultSet.getByte(columnName);
    }
    
    public byte [] getBytes(int columnIndex) throws SQLException {
        return m_resultSet.getBytes(columnIndex);
    }
    
    public byte[] getBytes(String columnName) throws SQLException {
        return m_resultSet.getBytes(columnName);
    }
    
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return m_resultSet.getCharacterStream(columnIndex);
    }
    
    public Reader getCharacterStream(String columnName) throws SQLException {
        return m_resultSet.getCharacterStream(columnName);
    }
    
    public Clob getClob(int columnIndex) throws SQLException {
        return m_resultSet.getClob(columnIndex);
    }
    
    public Clob getClob(String columnName) throws SQLException {
        return m_resultSet.getClob(columnName);
    }
    
    public int getConcurrency() throws SQLException {
        // Returns the requested concurrency; it is not read from the result set, so it can differ
        // from what the driver actually granted.
        return m_concurrency;
    }
    
    public String getCursorName() throws SQLException {
        return m_resultSet.getCursorName();
    }
    
    public String getDataSource() {
        return m_dataSource;
    }
    
    public Date getDate(int columnIndex) throws SQLException {
        return m_resultSet.getDate(columnIndex);
    }
    
    public java.sql.Date getDate(int columnIndex, Calendar cal) throws SQLException {
        throw NvSQLWarning.createSQLException(" ",new Object[] {"getDate()"},"S1C00");
    }
    
    public Date getDate(String columnName) throws SQLException {
        return m_resultSet.getDate(columnName);
    }
    
    public Date getDate(String columnName, Calendar cal) throws SQLException {
        return m_resultSet.getDate(columnName, cal);
    }
    
    public double getDouble(int columnIndex) throws SQLException {
        return m_resultSet.getDouble(columnIndex);
    }
    
    public double getDouble(String columnName) throws SQLException {
        return m_resultSet.getDouble(columnName);
    }
    
    public int getFetchDirection() throws SQLException {
        // Returns the stored direction, which is what execute last applied or setFetchDirection
        // last pushed.
        return m_fetchDirection;
    }
    
    public int getFetchSize() throws SQLException {
        // Returns the stored size, not a value read back from the statement or the result set.
        return m_fetchSize;
    }
    
    public float getFloat(int i) throws SQLException {
        return m_resultSet.getFloat(i);
    }
    
    public float getFloat(String colName) throws SQLException {
        return m_resultSet.getFloat(colName);
    }
    
    public int getInt(int columnIndex) throws SQLException {
        return m_resultSet.getInt(columnIndex);
    }
    
    public int getInt(String columnName) throws SQLException {
        return m_resultSet.getInt(columnName);
    }
    
    public long getLong(int columnIndex) throws SQLException {
        return m_resultSet.getLong(columnIndex);
    }
    
    public long getLong(String columnName) throws SQLException {
        return m_resultSet.getLong(columnName);
    }
    
    public ResultSetMetaData getMetaData() throws SQLException {
        // Describes the columns of the last executed query; needs execute first.
        return m_resultSet.getMetaData();
    }
    
    public Object getObject(int i) throws SQLException {
        return m_resultSet.getObject(i);
    }
    
    public Object getObject(int i, Map map) throws SQLException {
        // The map is passed straight to the result set; m_typeMap is not consulted.
        return m_resultSet.getObject(i, map);
    }
    
    public Object getObject(String colName) throws SQLException {
        return m_resultSet.getObject(colName);
    }
    
    public Object getObject(String colName, Map map) throws SQLException {
        return m_resultSet.getObject(colName, map);
    }
    
    public Ref getRef(int i) throws SQLException {
        return m_resultSet.getRef(i);
    }
    
    public Ref getRef(String colName) throws SQLException {
        return m_resultSet.getRef(colName);
    }
    
    public int getRow() throws SQLException {
        return m_resultSet.getRow();
    }
    
    public short getShort(int columnIndex) throws SQLException {
        return m_resultSet.getShort(columnIndex);
    }
    
    public short getShort(String columnName) throws SQLException {
        return m_resultSet.getShort(columnName);
    }
    

    public Statement getStatement() {
        return null;
    }
    
    public String getString(int columnIndex) throws SQLException {
        return m_resultSet.getString(columnIndex);
    }
    
    public String getString(String columnName) throws SQLException {
        return m_resultSet.getString(columnName);
    }
    
    public Time getTime(int columnIndex) throws SQLException {
        return m_resultSet.getTime(columnIndex);
    }
    
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return m_resultSet.getTime(columnIndex, cal);
    }
    
    public Time getTime(String columnName) throws SQLException {
        return m_resultSet.getTime(columnName);
    }
    
    public Time getTime(String columnName, Calendar cal) throws SQLException {
        return m_resultSet.getTime(columnName, cal);
    }
    
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return m_resultSet.getTimestamp(columnIndex);
    }
    
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return m_resultSet.getTimestamp(columnIndex, cal);
    }
    
    public Timestamp getTimestamp(String columnName) throws SQLException {
        return m_resultSet.getTimestamp(columnName);
    }
    
    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        return m_resultSet.getTimestamp(columnName, cal);
    }
    
    public int getType() throws SQLException {
        // Returns the stored type that the next preparation will request.
        return m_rowsetType;
    }
    
    public InputStream getUnicodeStream(int columnIndex) throws java.sql.SQLException {
        return m_resultSet.getUnicodeStream(columnIndex);
    }
    public InputStream getUnicodeStream(String columnName) throws SQLException {
        return m_resultSet.getUnicodeStream(columnName);
    }
    
    public void insertRow() throws SQLException {
        // Needs moveToInsertRow first; a new row changes the row set, so rowSetChanged fires after
        // the insert succeeds.
        m_resultSet.insertRow(); 
        notifyRowSetChanged();
    }
    
    public boolean isAfterLast() throws SQLException {
        return m_resultSet.isAfterLast();
    }
    
    public boolean isBeforeFirst() throws SQLException {
        return m_resultSet.isBeforeFirst();
    }
    
    public boolean isFirst() throws SQLException {
        return m_resultSet.isFirst();
    }
    
    public boolean isLast() throws java.sql.SQLException {
        return m_resultSet.isLast();
    }
    
    public boolean last() throws SQLException {
        boolean retVal = m_resultSet.last();
        if (retVal)
           notifyCursorMovement();
            
        return retVal;
    }
    
    public void moveToCurrentRow() throws SQLException {
        // Moving to or from the insert row fires no event.
        m_resultSet.moveToCurrentRow();
    }
    
    public void moveToInsertRow() throws SQLException {
        m_resultSet.moveToInsertRow();
    } 

    public boolean next() throws SQLException {
       // Listeners are told only when next lands on a row. Example: with three rows, the fourth
       // call returns false and listeners have seen three cursorMoved events in total.
       boolean retVal = m_resultSet.next();
       if (retVal)
           notifyCursorMovement();
            
        return retVal;
    }
    
    public boolean previous() throws SQLException {
        // Stepping back past the first row returns false and fires nothing.
        boolean retVal = m_resultSet.previous();
       if (retVal)
           notifyCursorMovement();
            
        return retVal;
    }
    
    public void refreshRow() throws SQLException {
        // Reloading the row from the database fires no event, even when its values changed.
        m_resultSet.refreshRow();
    }
    
    public boolean relative(int i) throws SQLException {
        // relative(0) leaves the cursor in place; if it is on a row the call returns true and
        // listeners still get cursorMoved.
        boolean retVal = m_resultSet.relative(i);
        if (retVal)
           notifyCursorMovement();
        
        return retVal;
    }
    
    public boolean rowDeleted() throws SQLException {
        return m_resultSet.rowDeleted();
    }
    
    public boolean rowInserted() throws SQLException {
        return m_resultSet.rowInserted();
    }
    
    public boolean rowUpdated() throws SQLException {
        return m_resultSet.rowUpdated();
    }
    
    public void setFetchDirection(int direction) throws SQLException{
        // Stored for the next execute and pushed to the current result set immediately, so this
        // needs a prior execute.
        m_fetchDirection = direction;
        m_resultSet.setFetchDirection(m_fetchDirection);
    }
    
    public void setFetchSize(int rows) throws SQLException {
        // Only stored; the size reaches the statement on the next execute.
        m_fetchSize = rows;
    }
    
     public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
         // Column updates change only the current row buffer in the result set and fire nothing;
         // updateRow writes them and notifies.
         m_resultSet.updateAsciiStream(columnIndex, x, length);
     }
    
    public void updateAsciiStream(String columnName, java.io.InputStream  x, int length) throws SQLException {
        m_resultSet.updateAsciiStream(columnName, x, length);
    }
    
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        m_resultSet.updateBigDecimal(columnIndex, x);
    }
    
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        m_resultSet.updateBigDecimal(columnName, x);
    }
    
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
        m_resultSet.updateBinaryStream(columnIndex, x, length);
    }
    
    public void updateBinaryStream(String columnName, java.io.InputStream x,int length) throws SQLException {
        m_resultSet.updateBinaryStream(columnName, x, length);
    }
    
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        m_resultSet.updateBoolean(columnIndex, x);
    }
    
    public void updateBoolean(String columnName, boolean x) throws SQLException {
        m_resultSet.updateBoolean(columnName, x);
    }
    
    public void updateByte(int columnIndex, byte x) throws SQLException {
        m_resultSet.updateByte(columnIndex, x);
    }
    
    public void updateByte(String columnName, byte x) throws SQLException {
        m_resultSet.updateByte(columnName, x);
    }
    
    public void updateBytes(int columnIndex, byte [] x) throws SQLException {
        m_resultSet.updateBytes(columnIndex, x);
    }
    
    public void updateBytes(String columnName, byte [] x) throws SQLException {
        m_resultSet.updateBytes(columnName, x);
    }
    
    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
          m_resultSet.updateCharacterStream(columnIndex, x, length);
    }
    
    public void updateCharacterStream(String columnName, java.io.Reader reader, int length) throws SQLException {
        m_resultSet.updateCharacterStream(columnName, reader, length);
    }
    
    public void updateDate(int columnIndex, Date x) throws SQLException {
        m_resultSet.updateDate(columnIndex, x);
    }
    
    public void updateDate(String columnName, Date x) throws SQLException {
        m_resultSet.updateDate(columnName, x);
    }
    
    public void updateDouble(int columnIndex, double x)throws SQLException {
        m_resultSet.updateDouble(columnIndex, x);
    }
    
    public void updateDouble(String columnName, double x)throws SQLException {
        m_resultSet.updateDouble(columnName, x);
    }
    
    public void updateFloat(int columnIndex, float x)throws SQLException {
        m_resultSet.updateFloat(columnIndex, x);
    }
    
    public void updateFloat(String columnName, float x) throws SQLException {
        m_resultSet.updateFloat(columnName, x);
    }
    
    public void updateInt(int columnIndex, int x) throws SQLException {
        m_resultSet.updateInt(columnIndex, x);
    }
    
    public void updateInt(String columnName, int x) throws SQLException {
        m_resultSet.updateInt(columnName, x);
    }
    
    public void updateLong(int columnIndex, long x) throws SQLException {
        m_resultSet.updateLong(columnIndex, x);
    }
    
    public void updateLong(String columnName, long x) throws SQLException {
        m_resultSet.updateLong(columnName, x);
    }
    
    public void updateNull(int columnIndex) throws SQLException {
        m_resultSet.updateNull(columnIndex);
    }
    
    public void updateNull(String columnName)throws SQLException {
        m_resultSet.updateNull(columnName);
    }
    
    public void updateObject(int columnIndex, Object x)  throws SQLException {
        m_resultSet.updateObject(columnIndex, x);
    }
    
    public void updateObject(int columnIndex, Object x, int scale)throws SQLException {
        m_resultSet.updateObject(columnIndex, x, scale);
    }
    
    public void updateObject(String columnName, Object x)throws SQLException {
        m_resultSet.updateObject(columnName, x);
    }
    
    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        m_resultSet.updateObject(columnName, x, scale);
    }
    
    public void updateRow() throws SQLException {
        // After the driver writes the row, listeners receive rowChanged, then rowSetChanged, then
        // rowChanged again, in that order; nothing fires if updateRow throws.
        m_resultSet.updateRow();
        notifyUpdateListeners();
        notifyRowSetChanged();
        notifyRowChanged();
    }
    
     public void updateShort(int columnIndex, short x) throws SQLException {
         m_resultSet.updateShort(columnIndex, x);
     }
    
    public void updateShort(String columnName, short x) throws SQLException {
        m_resultSet.updateShort(columnName, x);
    }
    
    public void updateString(int columnIndex, String x) throws SQLException {
        m_resultSet.updateString(columnIndex, x);
    }
    
    public void updateString(String columnName, String x) throws SQLException {
        m_resultSet.updateString(columnName, x);
    }
    
    public void updateTime(int columnIndex, Time x) throws SQLException {
        m_resultSet.updateTime(columnIndex, x);
    }
    
    public void updateTime(String columnName, Time x) throws SQLException {
        m_resultSet.updateTime(columnName, x);
    }
    
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        m_resultSet.updateTimestamp(columnIndex, x);
    }
    
    public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
        m_resultSet.updateTimestamp(columnName, x);
    }
    
      public boolean wasNull()throws SQLException {
        // Refers to the last getter called through this row set, since every getter goes to the
        // same result set.
        return m_resultSet.wasNull();
    }
    
    
    public SQLWarning getWarnings() throws java.sql.SQLException {
        // Returns the result set's warnings only; statement and connection warnings are not
        // included.
        return m_resultSet.getWarnings(); 
    } 
    
    public URL getURL(int columnIndex)  throws java.sql.SQLException {
        return null;
    }
    
    public URL getURL(String columnIndex)  throws java.sql.SQLException {
        return null;
    }
    
    public void updateRef(int columnIndex, Ref x)  throws java.sql.SQLException {
    }
    public void updateRef(String columnIndex, Ref x)  throws java.sql.SQLException {
    }
    
    public void updateBlob(int columnIndex, Blob x) throws java.sql.SQLException {
    }
    
    public void updateBlob(String columnIndex, Blob x) throws java.sql.SQLException {
    }
    
    public void updateClob(int columnIndex, Clob x) throws java.sql.SQLException {
    }
    
    public void updateClob(String columnIndex, Clob x) throws java.sql.SQLException {
    }
    
    public void updateArray(int columnIndex, Array x) throws java.sql.SQLException {
    }
    
    public void updateArray(String columnIndex, Array x) throws java.sql.SQLException {
    }

    /**
     * Named parameters are not supported: every setter in this class that takes a parameter name
     * throws this way, naming the method in the message arguments.
     */
    public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNull()"}, "S1C00");
    }

    public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNull()"}, "S1C00");
    }

    public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBoolean()"}, "S1C00");
    }

    public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setByte()"}, "S1C00");
    }

    public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setShort()"}, "S1C00");
    }

    public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setInt()"}, "S1C00");
    }

    public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setLong()"}, "S1C00");
    }

    public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setFloat()"}, "S1C00");
    }

    public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDouble()"}, "S1C00");
    }

    public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBigDecimal()"}, "S1C00");
    }

    public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setString()"}, "S1C00");
    }

    public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBytes()"}, "S1C00");
    }

    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTimestamp()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    /**
     * Stream setters without a length throw, while the int-length forms above delegate to the
     * statement.
     */
    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDate()"}, "S1C00");
    }

    public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDate()"}, "S1C00");
    }

    public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTime()"}, "S1C00");
    }

    public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTime()"}, "S1C00");
    }

    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTimestamp()"}, "S1C00");
    }

    /**
     * SQLXML, RowId, national-character and URL parameters are refused with the same exception
     * form as the named setters.
     */
    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setURL()"}, "S1C00");
    }

    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        // Row ids are not read; both getRowId forms and both updateRowId forms throw.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public int getHoldability() throws java.sql.SQLException {
        // Holdability is not reported; callers get an SQLException instead of a value.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getHoldability()"}, "S1C00");
    }

    public boolean isClosed() throws java.sql.SQLException {
        // Throws instead of answering, so callers cannot ask this row set whether it is closed;
        // close itself may be called again.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isClosed()"}, "S1C00");
    }

    public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        // The national-character getters and updaters, NString, NClob and NCharacterStream, all
        // throw in this class.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        // SQLXML values are neither read nor updated; each SQLXML method throws.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        // The long-length update stream forms throw, while the int-length forms earlier forward to
        // the result set. Example: updateBinaryStream(1, in, 10) works, while
        // updateBinaryStream(1, in, 10L) throws.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        // Update stream forms without a length throw as well.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        // Blob and Clob updates from a stream or reader throw here.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        // Converts through the untyped getObject, so the result is whatever the driver returns,
        // cast to the requested class. null passes through unchanged; a mismatch, such as a Long
        // asked for as Integer.class, throws ClassCastException rather than converting.
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        // Same as the index form, looking the column up by name.
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Succeeds only for types this class itself implements, such as RowSet or ResultSet, and
        // then returns this row set; it never unwraps to the underlying result set.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        // Agrees with unwrap: true exactly when unwrap would return instead of throwing.
        return a0.isInstance(this);
    }
}
