/*
 * Wraps a JDBC Connection so that calls forwarded to it are written to a Log. logCall opens a
 * record in a StringBuffer and logParam appends the arguments. preCallFlush runs before the inner
 * connection is invoked, and logReturn or logReturnSQLExp closes the record with the result or the
 * failure. The inner connection and the Log are held by LogConnectionBase, which also covers the
 * plain, auto-commit and transaction calls; this subclass adds the result-set-typed factories, the
 * type map, the later JDBC methods and the NvConnectionPoolUtils pool calls. Statements returned
 * by the two-option createStatement, prepareStatement and prepareCall are wrapped in LogStatement,
 * LogPreparedStatement or LogCallableStatement sharing the same Log, so their calls are logged
 * too. The pool calls cast the inner connection to NvConnection and need it to be one.
 */
package com.melvatra.log;

import com.melvatra.jdbc.NvConnection;
import com.melvatra.jdbc.NvConnectionPoolUtils;
import com.melvatra.jdbc.NvPooledConnection;
import com.melvatra.navapi.SysTdp;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Map;

/**
 * Declaring both Connection and NvConnectionPoolUtils lets code written against either interface
 * use this wrapper where it would use the inner connection. The methods inherited from
 * LogConnectionBase count as this class's Connection implementations.
 */
public class LogConnection extends LogConnectionBase
                               implements   Connection,   //public interface
                                            NvConnectionPoolUtils //ADVANTITY specific interfaces
{
    /**
     * LogConnectionBase stores both references and checks neither for null. A null Log therefore
     * fails with a NullPointerException on the first logged call, not here.
     */
    public LogConnection(   Connection oConnection,  //Internally used connection
                            Log        oLog          //Initialized Log
    )
    {
        super(oConnection,oLog);
    }

//Statement Connection::createStatement(int iType,int iStatementConcurrency)
public Statement createStatement(  int iType,               //Result set type
                                            int iStatementConcurrency //Result set concurrency
    ) throws SQLException
    {
        // logCall takes the inner connection, not this wrapper, together with the method name. The
        // buffer it returns is the one the parameter, flush and return steps below all append to.
        StringBuffer sb = m_log.logCall(m_internal,"createStatement");
        try  {
            m_log.logParam(sb,"resultSetType",iType);
            m_log.logParam(sb,"resultSetConcurrency",iStatementConcurrency);
            // Both result-set settings are appended before preCallFlush, so they are part of what
            // it receives; logReturn later gets the same buffer.
            m_log.preCallFlush(sb);
            Statement oRes = m_internal.createStatement(iType,iStatementConcurrency);
            m_log.logReturn(sb,oRes);
            // The raw driver statement is logged first and then replaced by a LogStatement around
            // it, so calls the caller makes on the statement go through the same Log. A null
            // result is handed back unwrapped.
            if (oRes != null)
                oRes = new LogStatement(oRes,m_log);
            return oRes;
        }
        catch (SQLException snex)
        {
            // The failure is recorded against this call's buffer, and the exception
            // logReturnSQLExp returns is what reaches the caller.
            throw m_log.logReturnSQLExp(sb,snex);
        }
    }//Statement Connection::createStatement(int iType,int iStatementConcurrency)


    //PreparedStatement Connection::prepareStatement(String sSql,int iType,int iStatementConcurrency)
    public PreparedStatement prepareStatement( String sSql,                       //SQL to be execute
                                                        int iType,                 //Result set type
                                                        int iStatementConcurrency  //Result set concurrency
                                                        ) throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal,"prepareStatement");
        try
        {
            // This follows the same sequence as createStatement. The SQL text and both result-set
            // settings are in the record before the flush, so a failing prepare is logged with the
            // statement that caused it.
            m_log.logParam(sb,"sql",sSql);
            m_log.logParam(sb,"resultSetType",iType);
            m_log.logParam(sb,"resultSetConcurrency",iStatementConcurrency);
            m_log.preCallFlush(sb);
            PreparedStatement oRes
            = m_internal.prepareStatement(sSql,iType,iStatementConcurrency);
            m_log.logReturn(sb,oRes);
            // Wrapping a non-null result in LogPreparedStatement routes calls on the returned
            // statement through the same Log.
            if (oRes != null)
                oRes = new LogPreparedStatement(oRes,m_log);
            return oRes;
        }
        catch (SQLException snex)
        {
            throw m_log.logReturnSQLExp(sb,snex);
        }
    }//PreparedStatement Connection::prepareStatement(String sSql,int iType,int iStatementConcurrency)

    //CallableStatement Connection::prepareCall(String sSql,int iType,int iStatementConcurrency)
    public CallableStatement prepareCall(  String sSql,                 //SQL to be executed
                                               int    iType,                 //Result set type
                                               int    iStatementConcurrency  //Result set concurrency
    ) throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal,"prepareCall");
        try
        {
            m_log.logParam(sb,"sql",sSql);
            m_log.logParam(sb,"resultSetType",iType);
            m_log.logParam(sb,"resultSetConcurrency",iStatementConcurrency);
            m_log.preCallFlush(sb);
            CallableStatement oRes
            = m_internal.prepareCall(sSql,iType,iStatementConcurrency);
            m_log.logReturn(sb,oRes);
            // A non-null callable statement is wrapped in LogCallableStatement with the same Log;
            // null passes through.
            if (oRes != null)
                oRes = new LogCallableStatement(oRes,m_log);
            return oRes;
        }
        catch (SQLException snex)
        {
            throw m_log.logReturnSQLExp(sb,snex);
        }
    }//CallableStatement Connection::prepareCall(String sSql,int iType,int iStatementConcurrency)

public Map getTypeMap() throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal,"getTypeMap");
        try  {
            m_log.preCallFlush(sb);
            // The map is logged and returned exactly as the driver gave it, with no wrapping.
            Map oRes = m_internal.getTypeMap();
            m_log.logReturn(sb,oRes);
            return oRes;
        }  catch (SQLException snex)  {
            throw m_log.logReturnSQLExp(sb,snex);
        }
    }//Map Connection::getTypeMap()


    public void setTypeMap(Map oMap) throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal,"setTypeMap");
        try  {
            m_log.logParam(sb,"map",oMap);
            m_log.preCallFlush(sb);
            // The map is logged before it is handed to the driver. A driver failure is recorded
            // and rethrown like the other calls.
            m_internal.setTypeMap(oMap);
        }  catch (SQLException snex)  {
           throw m_log.logReturnSQLExp(sb,snex);
        }
    }//void Connection::setTypeMap(Map oMap)

//Advantity specific functions
    public void close (NvPooledConnection  oPooledConnection) throws SQLException //Pooled connection
    {
        // From here, the pool calls forward to NvConnection-specific methods, so the inner
        // connection must be an NvConnection. Otherwise the cast throws ClassCastException after
        // the call has been logged but before anything reaches the driver.
        StringBuffer sb = m_log.logCall(m_internal,"close");
        try {
            m_log.logParam(sb,"pooledConnection",oPooledConnection);
            m_log.preCallFlush(sb);
            ((NvConnection)m_internal).close(oPooledConnection);
        }
        catch (SQLException snex)
        {
            throw m_log.logReturnSQLExp(sb,snex);
        }
    }//void NvConnectionPoolUtils::close(NvPooledConnection oPooledConnection)

    /**
     * The physical-status flag is logged and forwarded unchanged. The NvConnection cast
     * requirement above applies.
     */
    public void setPhysicalStatus(boolean bPhysicalStatus //Set true if the physical connection is open
    )
    {
        StringBuffer sb = m_log.logCall(m_internal,"setPhysicalStatus");
        m_log.logParam(sb,"physicalStatus",bPhysicalStatus);
        m_log.preCallFlush(sb);
        ((NvConnection)m_internal).setPhysicalStatus(bPhysicalStatus);
    }//void NvConnection::setPhysicalStatus(boolean bPhysicalStatus)

    /**
     * The flag is logged under the name bXAConnection and forwarded unchanged to the NvConnection.
     */
    public void setXAConnection(boolean bXAConnection) //XA flag
    {
        StringBuffer sb = m_log.logCall(m_internal,"setXAConnection");
        m_log.logParam(sb,"bXAConnection",bXAConnection);
        m_log.preCallFlush(sb);
        ((NvConnection)m_internal).setXAConnection(bXAConnection);
    }//void NvConnection::setXAConnection(boolean bXAConnection)

    /**
     * The SysTdp from the NvConnection is logged and returned as received, without wrapping.
     */
    public SysTdp getSysTdp()
    {
        StringBuffer sb = m_log.logCall(m_internal,"getSysTdp");
        m_log.preCallFlush(sb);
        SysTdp oRes = ((NvConnection)m_internal).getSysTdp();
        m_log.logReturn(sb,oRes);
        return oRes;
    }//SysTdp NvConnection::getSysTdp()

    /**
     * The statement from createAutoCloseStatement is logged and returned as received, not wrapped
     * in LogStatement. Calls made on it therefore do not pass through this Log.
     */
    public Statement createAutoCloseStatement() throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal,"createAutoCloseStatement");
        m_log.preCallFlush(sb);
        Statement oRes = ((NvConnection)m_internal).createAutoCloseStatement();
        m_log.logReturn(sb,oRes);
        return oRes;
    }

    /**
     * The logical connection is logged and forwarded as given; this method neither wraps nor
     * inspects it.
     */
    public void setLogicalConnectionInPool(Connection oLogicalConnectionInPool //Logical connection
    )
    {
        StringBuffer sb = m_log.logCall(m_internal,"setLogicalConnectionInPool");
        m_log.logParam(sb,"logicalConnectionInPool",oLogicalConnectionInPool);
        m_log.preCallFlush(sb);
        ((NvConnection)m_internal).setLogicalConnectionInPool(oLogicalConnectionInPool);
    }//void NvConnection::setLogicalConnectionInPool(Connection oLogicalConnectionInPool)
    
    public void setHoldability(int holdability) throws SQLException {
    }

    public int getHoldability() throws SQLException {
        return 0;
    }

    public Savepoint setSavepoint() throws SQLException {
        return null;
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        return null;
    }

    public void rollback(Savepoint savepoint) throws SQLException {
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return null;
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return null;
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return null;
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return null;
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        return null;
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return null;
    }

    /**
     * The methods from here to the end share one shape: flush the record, delegate, then call
     * logReturn with only the buffer. Neither the arguments nor the returned object are written to
     * the log, and results come back unwrapped.
     */
    public java.sql.Clob createClob() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createClob");
        try {
            m_log.preCallFlush(b);
            java.sql.Clob r = m_internal.createClob();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.Blob createBlob() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createBlob");
        try {
            m_log.preCallFlush(b);
            java.sql.Blob r = m_internal.createBlob();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.NClob createNClob() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createNClob");
        try {
            m_log.preCallFlush(b);
            java.sql.NClob r = m_internal.createNClob();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createSQLXML");
        try {
            m_log.preCallFlush(b);
            java.sql.SQLXML r = m_internal.createSQLXML();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The timeout argument goes to the driver but is not logged; only the call and its completion
     * are recorded.
     */
    public boolean isValid(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isValid");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isValid(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This method is declared to throw SQLClientInfoException and has no catch. A driver failure
     * propagates directly, and logReturn runs only when the call succeeds.
     */
    public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException {
        StringBuffer b = m_log.logCall(m_internal, "setClientInfo");
        m_log.preCallFlush(b);
        m_internal.setClientInfo(a0, a1);
        m_log.logReturn(b);
    }

    public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException {
        StringBuffer b = m_log.logCall(m_internal, "setClientInfo");
        m_log.preCallFlush(b);
        m_internal.setClientInfo(a0);
        m_log.logReturn(b);
    }

    public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getClientInfo");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getClientInfo(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.util.Properties getClientInfo() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getClientInfo");
        try {
            m_log.preCallFlush(b);
            java.util.Properties r = m_internal.getClientInfo();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createArrayOf");
        try {
            m_log.preCallFlush(b);
            java.sql.Array r = m_internal.createArrayOf(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "createStruct");
        try {
            m_log.preCallFlush(b);
            java.sql.Struct r = m_internal.createStruct(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setSchema(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setSchema");
        try {
            m_log.preCallFlush(b);
            m_internal.setSchema(a0);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.lang.String getSchema() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSchema");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getSchema();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * abort is logged like the other calls, and the executor is passed through untouched.
     */
    public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "abort");
        try {
            m_log.preCallFlush(b);
            m_internal.abort(a0);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNetworkTimeout");
        try {
            m_log.preCallFlush(b);
            m_internal.setNetworkTimeout(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public int getNetworkTimeout() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNetworkTimeout");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getNetworkTimeout();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The answer comes from the inner connection, so the object returned is whatever the driver
     * yields rather than this wrapper, and calls on it bypass logging.
     */
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "unwrap");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.unwrap(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Only the inner connection is asked, so the result describes what it wraps, not LogConnection
     * itself.
     */
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isWrapperFor");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isWrapperFor(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
