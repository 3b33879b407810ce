/*
 * Backs a JDBC statement around one query spec object, m_qs, created from the connection's system
 * handle. Each execute path sets the SQL on m_qs, then prepares and/or executes it, and wraps the
 * returned row cursor either as the current result set or as a parameter rowset. Server calls that
 * throw NvSQLReconnectException are repeated once after reconnectIfNeeded, and a second failure
 * propagates. Several paths catch NvSQLWarning and chain it on the statement instead of throwing
 * it. close destroys the result set, record description, parameter cursor and m_qs; clean only
 * drops the references.
 */
package com.melvatra.jdbc;

import com.melvatra.comm.Server;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
* Base of the driver's JDBC statements.
* This class is for internal use only.
*/
public class NvStatementBase {
    protected NvConnectionBase m_Connection;
    protected NvResultSet m_CurrentResultSet = null;
    protected RowCur m_ParamRowCurs = null;
    /**
     * -1 means no update count: it is set to -1 when a rowset is produced or getMoreResults runs,
     * and holds the executeBatch count otherwise.
     */
    protected int m_iCurrentUpdateCount = -1;
    protected QSpec m_qs = null;
    protected String m_sql = "";
    protected boolean m_bOpen;
    /**
     * m_Warning is the head of the warning chain that getWarnings returns, and m_LastWarning is
     * its tail, so addWarning appends without walking the chain.
     */
    private SQLWarning m_Warning;
    private SQLWarning m_LastWarning;
    /**
     * Passed to each result set that executeQuery and execute(int) create, through
     * setAutoCloseStatement.
     */
    protected boolean m_bAutoClose = false;
    /**
     * Cached by getRecDef until resetRecDef destroys it or cleanRecDef drops it.
     */
    protected RecDef m_recDef = null;
    protected int m_execFlags = 0; 
    protected int m_MaxFieldSize = 0;
    /**
     * Only when this is 0 and the connection enables stream mode are returned cursors switched to
     * stream mode.
     */
    protected int m_resultSetTypeCode = 0 ; 
    /**
     * State for setMaxRows: whether any value has been set yet, and the last value set.
     */
    private boolean m_isFirstSet = true;
    private int m_lastMaxRowsVal = 0;

    protected NvStatementBase() {
    }
	
    NvStatementBase(NvConnectionBase connection) throws SQLException 
    {
	initStatement(connection);
    }
 
    protected void initStatement(NvConnectionBase connection) throws SQLException {
	m_Connection = connection;
	m_bOpen = true;
	try {
            // reconnectIfNeeded cannot be used on this failure because m_qs is still null here,
            // and it throws whenever m_qs is null; the NoQS variant only reconnects.
            m_qs = m_Connection.getSysTdp().createQSpec();
        } catch(NvSQLReconnectException e) {
            reconnectIfNeededNoQS(); //does not hold QS
	    m_qs = m_Connection.getSysTdp().createQSpec();
        }
    }
 
    /**
     * Tells the statement that it will be closed automatically.
     */
    void setAutoClose(boolean autoClose) {
        m_bAutoClose = autoClose;
    }

    protected synchronized RecDef getRecDef() throws SQLException {
	// The description is cached, so repeated calls make no server round trip until an execute
	// resets it.
	if (m_recDef != null) {
		return m_recDef;
	}
	reconnectIfNeeded();
	try {
		m_recDef = m_qs.describe();
	} catch(NvSQLReconnectException e) {
		reconnectIfNeeded();
		m_recDef = m_qs.describe();
	} catch (NvSQLWarning e) {
		addWarning(e);
	}
	return m_recDef;
    } 
   
    //package visibility
    //the function returns m_Connection but the type as NvConnection. 
    final synchronized NvConnection getNvConnection() {
        // The cast throws ClassCastException if the connection is not an NvConnection.
        return (NvConnection)m_Connection;
    }

    public synchronized ResultSet executeQuery(String sql) throws SQLException {
	NvResultSet NVResSet = null;
	m_sql = sql;
	verifyOpenState();
	// The previous result set is closed and the old description destroyed first, because getRecDef
	// would otherwise return the description of the earlier query.
	resetResultSet();
	resetRecDef();
	reconnectIfNeeded();
	try {
        	NVResSet = executeQueryAux(sql);
	} catch(NvSQLReconnectException e) {
		reconnectIfNeeded();
                NVResSet = executeQueryAux(sql);
	}

	return NVResSet;
    }

    private NvResultSet executeQueryAux(String sql) throws SQLException {
	// The query is executed directly without prepare, unlike executeUpdate and execute(String).
	m_qs.setQuery(sql, m_Connection.isPassThruMode(), false);	
  	RowCur rc = m_qs.execute(m_execFlags);
	// Stream mode applies only when m_resultSetTypeCode is 0 and the connection property enables
	// it.
	if ((this.m_resultSetTypeCode == 0) && (m_Connection.m_connectProperties.getEnableStreamMode()))
		rc.setStreamMode(true);
	if (m_Connection.m_connectProperties.getBlobCodepage() != null)
		rc.setBlobCodepage(m_Connection.m_connectProperties.getBlobCodepage());
	m_CurrentResultSet = NvResultSet.createResultSet(this, rc);
	m_CurrentResultSet.setAutoCloseStatement(m_bAutoClose);
	return m_CurrentResultSet;
    }

    public synchronized int executeUpdate(String sql) throws SQLException {
        m_sql = sql;
        int updates = 0;
        verifyOpenState();
        resetResultSet();
        resetRecDef();

        reconnectIfNeeded();

        try {
            try {
                m_qs.setQuery(sql, m_Connection.isPassThruMode(), true);
            } catch (NvSQLReconnectException e) {
                reconnectIfNeeded();
                m_qs.setQuery(sql, m_Connection.isPassThruMode(), true);
            }
        
            int prepResult = -1;
            try {
                 prepResult = m_qs.prepare(m_execFlags);
            } catch(NvSQLReconnectException e) {
                reconnectIfNeeded();
        	// Disconnected during prepare. Try again
                prepResult = m_qs.prepare(m_execFlags);
            }

            // The prepare result shows whether the statement returns rows; if it does, S1010 is
            // thrown before anything is executed.
            if (QSpec.returnRowset(prepResult))
                throw NvSQLWarning.createSQLException("NO_UPDATE_COUNT_QUERY",
                                                  "S1010");

            updates = m_qs.executeBatch();
        } catch (NvSQLWarning warning) {
            addWarning(warning);
        }
        return updates;
    }

    public synchronized void close() throws SQLException {
        // The statement leaves the connection's list before the open check, so a repeated close
        // still unregisters it and then returns early.
        if (m_Connection != null) {
        	((NvConnection)m_Connection).removeStatement(this);
        }	
        if (!m_bOpen) {
        	return;
        }
        clearWarnings();    
        m_bOpen = false;
        // When the connection is already closed, server-side objects are not destroyed and only
        // the connection reference is dropped.
        if (!this.m_Connection.isClosed()) {
          resetResultSet();
          resetRecDef();
          if (m_ParamRowCurs != null) {
              m_ParamRowCurs.destroy();
              m_ParamRowCurs = null;
          }
        if (m_qs != null)
          m_qs.destroy();
        m_qs = null;
        }
        m_Connection = null;
    }

    /**
     * Cleans the internal structures but does not close/destroy the
     * Statement object.
     * 
     * @param keepOpen  If false, the statement is removed from the
     * connection's list of open statements, marked closed and detached
     * from its connection. If true, it stays open and attached.
     */
    public synchronized void clean(boolean keepOpen) throws SQLException {
        if ((m_Connection != null) && !keepOpen) {
                ((NvConnection)m_Connection).removeStatement(this);
        }       
        if (!m_bOpen) {
                return;
        }
        clearWarnings();    
        if (!keepOpen)
                m_bOpen = false;
        if (!this.m_Connection.isClosed()) {
            cleanResultSet();
            cleanRecDef();
            if (m_ParamRowCurs != null) {
                m_ParamRowCurs.clean();
                m_ParamRowCurs = null;
            }
            // m_qs is dropped without destroy. After clean(true) the statement stays open, but
            // reconnectIfNeeded throws while m_qs is null, so reInitStatement must run before the
            // next execution.
            m_qs = null;
        }
        if (!keepOpen)
                m_Connection = null;
    }

    public synchronized boolean isClosed() throws SQLException {
        return !m_bOpen;
    }

    protected synchronized void resetResultSet() throws SQLException {
        if (m_CurrentResultSet != null) {
        	// Passing this lets the result set know which statement closes it.
        	m_CurrentResultSet.close(this);
        	m_CurrentResultSet = null;
        }
    }
	
    protected synchronized void cleanResultSet() throws SQLException {
        if (m_CurrentResultSet != null) {
                m_CurrentResultSet.clean(this);
                m_CurrentResultSet = null;
         }
     }

    protected synchronized void resetRecDef() throws SQLException {
	if (m_recDef != null) {
		// destroy releases the description, whereas cleanRecDef only forgets the reference.
		m_recDef.destroy();
		m_recDef = null;
	}
    }
    
    protected synchronized void cleanRecDef() throws SQLException {
        if (m_recDef != null) {
                m_recDef = null;
        }
    }

    synchronized void close(NvConnection connection)  throws SQLException
    {
        close();
    }

    @Override
    protected void finalize() throws Throwable {
	try {
		// Exceptions during close at garbage collection are printed, not propagated.
		close();
	} catch (SQLException e) {
		NvSQLWarning.printSQLException(e);
	}
        super.finalize();
    }

    /**
     * Checks whether both the statement and its parent connection are
     * in an open state. If the connection is closed, a SQLException
     * with SQLState "08003" is thrown; if the statement is closed,
     * the SQLState is "S1010".
     * 
     * @exception SQLException Thrown if the Statement or the Connection closed.
     */
	protected final void verifyOpenState() throws SQLException {
		// The connection is checked first, so an open statement on a closed connection reports
		// 08003. After close, m_Connection is null, so a closed statement reports S1010.
		if ((m_Connection != null) && ((!m_Connection.getPhysicalStatus()) ||	(!m_Connection.m_bOpen))) {
			throw NvSQLWarning.createSQLException("OBJ_CLOSED",
					new Object[] { "CONNECTION" }, "08003");
		}
		if (!m_bOpen) {

			throw NvSQLWarning.createSQLException("OBJ_CLOSED",
					new Object[] { "Statement" }, "S1010");
		}
	}

    public synchronized int getMaxFieldSize() throws SQLException {
    	verifyOpenState();
    	return this.m_MaxFieldSize;
    }
    
    public synchronized void setMaxFieldSize(int max) throws SQLException {
    	verifyOpenState();
	// S1009 Invalid argument value.
	if (max < 0)
		throw NvSQLWarning.createSQLException("INVALID_ARG", new Object[] {"max faild size"}, "S1009");
    	// Zero is accepted; only negative values are rejected.
    	m_MaxFieldSize = max;
    }
   
    public synchronized int getMaxRows() throws SQLException {
    	verifyOpenState();
	int max = 0;
	reconnectIfNeeded();
	try {
		// The value is read from the query spec on each call rather than from a field; a warning
		// yields 0.
		max = m_qs.getMaxRows();
	} catch(NvSQLReconnectException e) {
		reconnectIfNeeded();
		max = m_qs.getMaxRows();
	} catch (NvSQLWarning e) {
		addWarning(e);
	}
	return max;
    }
    
    public synchronized void setMaxRows(int max) throws SQLException {
    	verifyOpenState();
	if (max < 0)
		throw NvSQLWarning.createSQLException("INVALID_ARG", new Object[] {"max rows"}, "S1009");
	reconnectIfNeeded();
	try {
		try {
			m_qs.setMaxRows(max);
		} catch(NvSQLReconnectException e) {
			reconnectIfNeeded();
			m_qs.setMaxRows(max);
		}
		// m_isFirstSet and m_lastMaxRowsVal belong to this statement. The first call only records
		// the value. A later call with a different value than the last one closes the current
		// result set and re-prepares this statement's query.
		if (!m_isFirstSet) {
			// Example: setMaxRows(10) on a fresh statement only records 10; a second
			// setMaxRows(10) does nothing more; a following setMaxRows(50) closes the result set
			// and prepares again.
			if (m_lastMaxRowsVal != max) {
				resetResultSet();
				try {	
					m_qs.prepare(m_execFlags);
				} catch(NvSQLReconnectException e) {
					reconnectIfNeeded();
					m_qs.prepare(m_execFlags);
				}
			}
		} else
			m_isFirstSet = false;
		// The value is recorded even when it equals the previous one.
		m_lastMaxRowsVal =max;
	} catch (NvSQLWarning e) {
		addWarning(e);
	}
    }

    public synchronized void setEscapeProcessing(boolean enable) throws SQLException {
    	verifyOpenState();
    	//nop
    }
    
    public synchronized int getQueryTimeout() throws SQLException {
    	verifyOpenState();
    	//nop
    	return 0;
    }

    public synchronized void setQueryTimeout(int seconds) throws SQLException {
    	verifyOpenState();
		// Only 0, meaning no timeout, is accepted; any other value throws S1C00.
		if ( seconds != 0 ) {
			throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
												  new Object[] {"setQueryTimeout()"}, "S1C00" );
    	}
    }

    public void cancel() throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
											  new Object[] {"cancel()"}, "S1C00" );
    }

    public final synchronized SQLWarning getWarnings() throws SQLException {
    	return m_Warning;
    }

    public final synchronized void clearWarnings() throws SQLException {
    	m_Warning = null;
		m_LastWarning = null;
    }

    final synchronized void addWarning(SQLWarning warning) {
    	// Appending at the tail keeps the chain in the order the warnings were added, with the
    	// first one returned by getWarnings.
    	if (m_Warning == null)
    		m_Warning = m_LastWarning = warning;
    	else {
    		m_LastWarning.setNextWarning(warning);
       		m_LastWarning = warning;
    	}
    }

    public synchronized void setCursorName(String name) throws SQLException {
    	verifyOpenState();
    }

    synchronized String getCursorName() throws SQLException {
    	verifyOpenState();
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
											  new Object[] {"getCursorName()"}, "S1C00" );
    }
    
    public synchronized boolean execute(String sql) throws SQLException {
        // Unlike executeQuery and executeUpdate, this path leaves m_sql unchanged.
        verifyOpenState();

        resetResultSet();
    	resetRecDef();
		reconnectIfNeeded();
		try {
			m_qs.setQuery(sql, m_Connection.isPassThruMode(), true);
		} catch(NvSQLReconnectException e) {
			reconnectIfNeeded();
			m_qs.setQuery(sql, m_Connection.isPassThruMode(), true);
		}

		int prResult;
		try {
			prResult = m_qs.prepare(m_execFlags);
		} catch(NvSQLReconnectException e) {
			reconnectIfNeeded();	
			// Disconnected during prepare. Try again
			prResult = m_qs.prepare(m_execFlags);
		}
		try {
			return execute(prResult);
		} catch(NvSQLReconnectException e) {
			// only select queries are retried after a reconnect
			if (QSpec.isSelectQuery(prResult)) 
			{
				reconnectIfNeeded();
				return execute(prResult);
			}
			// For a statement that is not a select, the reconnect exception reaches the caller.
			throw e;
		}
    }

    protected boolean execute(int prResult) throws SQLException {
	
	boolean isResultSet = false;
	
        // With a rowset the update count becomes -1; otherwise executeBatch supplies the count and
        // the method returns false.
        if (QSpec.returnRowset(prResult)) {
            m_iCurrentUpdateCount = -1;

	    	RowCur rc = null;
		rc = m_qs.execute(m_execFlags);
		if ((m_resultSetTypeCode == 0) && (m_Connection.m_connectProperties.getEnableStreamMode()))
			rc.setStreamMode(true);
		if (m_Connection.m_connectProperties.getBlobCodepage() != null)
			rc.setBlobCodepage(m_Connection.m_connectProperties.getBlobCodepage());

            // A cursor flagged as a parameter rowset replaces m_ParamRowCurs, destroying a
            // different previous one, and creates no result set, so the method returns false.
            if (rc.isParamRowset()) {
                if (m_ParamRowCurs != null && m_ParamRowCurs != rc)
                    m_ParamRowCurs.destroy();
                m_ParamRowCurs = rc;
                m_ParamRowCurs.getParamRowset(); 
            } else {
                m_CurrentResultSet = NvResultSet.createResultSet(this, rc);
                m_CurrentResultSet.setAutoCloseStatement(m_bAutoClose);
			isResultSet = true;
            }
        } else {
            m_iCurrentUpdateCount = m_qs.executeBatch();
        }
        return isResultSet;        
    }

    public synchronized ResultSet getResultSet() throws SQLException {
    	verifyOpenState();
    	return m_CurrentResultSet;
    }

    public synchronized int getUpdateCount() throws SQLException {
    	verifyOpenState();
    	return m_iCurrentUpdateCount;
    }

    //throws SQLException from the definition
    public synchronized boolean getMoreResults() throws SQLException {
		verifyOpenState();
		// The update count is cleared first, so getUpdateCount returns -1 after this call whatever
		// the outcome.
		m_iCurrentUpdateCount = -1;
		if (m_CurrentResultSet == null)
			return false;

		// The next cursor is taken from the current result set before resetResultSet closes that
		// result set.
		RowCur rc = m_CurrentResultSet.moreResults();
		if ((rc != null) && (m_resultSetTypeCode == 0) && (m_Connection.m_connectProperties.getEnableStreamMode()))
			rc.setStreamMode(true);
		if ((rc != null) && (m_Connection.m_connectProperties.getBlobCodepage() != null))
			rc.setBlobCodepage(m_Connection.m_connectProperties.getBlobCodepage());
		resetResultSet();
		boolean rc_result = false; 
		// A null cursor means no further results; the method returns false and m_CurrentResultSet
		// stays null after the reset.
		if (rc == null) {
			// no more results
		} else if (rc.isParamRowset()) {
			if (m_ParamRowCurs != null && m_ParamRowCurs != rc)
				m_ParamRowCurs.destroy();
			m_ParamRowCurs = rc;
			m_ParamRowCurs.getParamRowset(); 
		} else {
			m_CurrentResultSet = NvResultSet.createResultSet(this, rc);
			rc_result = true;
		}
		return rc_result;
    }

    public void reInitStatement() throws SQLException {
    	// m_Connection must still be set here, and close and clean(false) both set it to null.
    	m_qs = m_Connection.getSysTdp().createQSpec();
    	m_bOpen = true;
    }

    public String getSql() {
        return m_sql;
    }

    protected void reconnectIfNeeded() throws SQLException {
	Server server = m_Connection.getSysTdp().getServer();
    	// With a live m_qs this does nothing. With a null m_qs it reconnects if the server reports
    	// the connection lost, then throws CONNECTION_BEEN_LOST in either case.
    	if ((m_qs == null) && (server.getConnHasLost()))
        	server.xMsgReconnect();
   	if (m_qs == null)
        	throw new SQLException(ErrorMessage.getErrorMessage("CONNECTION_BEEN_LOST"));
    }
    protected void reconnectIfNeededNoQS() throws SQLException {
	Server server = m_Connection.getSysTdp().getServer();
    	// Reconnects whenever the server reports the connection lost, regardless of m_qs.
    	if (server.getConnHasLost())
        	server.xMsgReconnect();
    }

}
