/*
 * Holds the inner Connection and the Log that LogConnection builds on. It implements the plain
 * Connection calls: statement factories without result-set options, SQL translation, auto-commit,
 * commit and rollback, close, read-only, catalog, isolation and warnings. The methods run a common
 * sequence: logCall opens a record on the inner connection, arguments are added with logParam,
 * preCallFlush runs, and the inner connection is called. logReturn then records the result, or an
 * SQLException goes through logReturnSQLExp and is rethrown. Statements and database metadata are
 * wrapped in logging classes with the same Log, while plain values and warnings are returned as
 * received.
 */
package com.melvatra.log;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * This class does not itself declare Connection. Its methods match Connection's signatures so that
 * LogConnection, which does declare the interface, inherits them as its implementations.
 */
public class LogConnectionBase {

    /**
     * Every call is forwarded to this driver connection. It is protected so LogConnection can
     * reach it, including for its NvConnection casts, and it is assigned only in the constructor.
     */
    protected Connection m_internal;
    /**
     * The same Log is passed to every statement and metadata wrapper created from this connection,
     * so their records go to one log.
     */
    protected Log m_log;

    public LogConnectionBase(Connection internal, Log log) {
        m_internal = internal;
        m_log = log;
    }

    /**
     * createStatement has no parameters, so the record holds only the call. A non-null statement
     * is wrapped in LogStatement after the raw one has been logged.
     */
    public Statement createStatement() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "createStatement");
        try {
            m_log.preCallFlush(sb);
            Statement oRes = m_internal.createStatement();
            m_log.logReturn(sb, oRes);
            if (oRes != null) {
                oRes = new LogStatement(oRes, m_log);
            }
            return oRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }

    /**
     * The SQL text is logged before the flush, so a failing prepare shows the statement. A
     * non-null result is wrapped in LogPreparedStatement.
     */
    public PreparedStatement prepareStatement(String sSql) throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "prepareStatement");
        try {
            m_log.logParam(sb, "sql", sSql);
            m_log.preCallFlush(sb);
            PreparedStatement oRes = m_internal.prepareStatement(sSql);
            m_log.logReturn(sb, oRes);
            if (oRes != null) {
                oRes = new LogPreparedStatement(oRes, m_log);
            }
            return oRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }

    public CallableStatement prepareCall(String sSql) throws SQLException //SQL to be executed
    {
        StringBuffer sb = m_log.logCall(m_internal, "prepareCall");
        try {
            m_log.logParam(sb, "sql", sSql);
            m_log.preCallFlush(sb);
            CallableStatement oRes = m_internal.prepareCall(sSql);
            m_log.logReturn(sb, oRes);
            if (oRes != null) {
                oRes = new LogCallableStatement(oRes, m_log);
            }
            return oRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//CallableStatement Connection::prepareCall(String sSql)

    /**
     * Only a String comes back here, so the translated SQL is logged and returned without
     * wrapping.
     */
    public String nativeSQL(String sStandardSql) throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal, "nativeSQL");
        try {
            m_log.logParam(sb, "sql", sStandardSql);
            m_log.preCallFlush(sb);
            String sRes = m_internal.nativeSQL(sStandardSql);
            m_log.logReturn(sb, sRes);
            return sRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//String Connection::nativeSQL(String sStandardSql)

    /**
     * The flag is recorded before the flush. logReturn takes no value because the call returns
     * nothing.
     */
    public void setAutoCommit(boolean bAutoCommit) throws SQLException //Auto commit flag
    {
        StringBuffer sb = m_log.logCall(m_internal, "setAutoCommit");
        try {
            m_log.logParam(sb, "autoCommit", bAutoCommit);
            m_log.preCallFlush(sb);
            m_internal.setAutoCommit(bAutoCommit);
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::setAutoCommit(boolean bAutoCommit)

    public boolean getAutoCommit() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "getAutoCommit");
        try {
            m_log.preCallFlush(sb);
            boolean bRes = m_internal.getAutoCommit();
            m_log.logReturn(sb, bRes);
            return bRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//boolean Connection::getAutoCommit()

    /**
     * commit and rollback go straight to the inner connection; this wrapper keeps no transaction
     * state of its own.
     */
    public void commit() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "commit");
        try {
            m_log.preCallFlush(sb);
            m_internal.commit();
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::commit()

    public void rollback() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "rollback");
        try {
            m_log.preCallFlush(sb);
            m_internal.rollback();
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::rollback()

    /**
     * A failure in close is recorded and rethrown like any other. The wrapper keeps no closed
     * state, so isClosed always asks the inner connection.
     */
    public void close() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "close");
        try {
            m_log.preCallFlush(sb);
            m_internal.close();
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::close()

    public boolean isClosed() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "isClosed");
        try {
            m_log.preCallFlush(sb);
            boolean bRes = m_internal.isClosed();
            m_log.logReturn(sb, bRes);
            return bRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//boolean Connection::isClosed()

    public DatabaseMetaData getMetaData() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "getMetaData");
        try {
            m_log.preCallFlush(sb);
            DatabaseMetaData oRes = m_internal.getMetaData();
            m_log.logReturn(sb, oRes);
            if (oRes != null) {
                // Metadata is wrapped in LogDatabaseMetaData so its calls use the same Log; a null
                // result is passed back unwrapped.
                oRes = new LogDatabaseMetaData(oRes, m_log);
            }
            return oRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//DatabaseMetaData Connection::getMetaData()

    public void setReadOnly(boolean bReadOnly) throws SQLException //Read only flag
    {
        StringBuffer sb = m_log.logCall(m_internal, "setReadOnly");
        try {
            m_log.preCallFlush(sb);
            m_log.logParam(sb, "readOnly", bReadOnly);
            m_internal.setReadOnly(bReadOnly);
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::setReadOnly(boolean bReadOnly)

    public boolean isReadOnly() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "isReadOnly");
        try {
            m_log.preCallFlush(sb);
            boolean bRes = m_internal.isReadOnly();
            m_log.logReturn(sb, bRes);
            return bRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//boolean Connection::isReadOnly()

    public void setCatalog(String sCatalog) throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal, "setCatalog");
        try {
            m_log.preCallFlush(sb);
            m_log.logParam(sb, "catalog", sCatalog);
            m_internal.setCatalog(sCatalog);
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::setCatalog(String sCatalog)

    public String getCatalog() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "getCatalog");
        try {
            m_log.preCallFlush(sb);
            String sRes = m_internal.getCatalog();
            m_log.logReturn(sb, sRes);
            return sRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//String Connection::getCatalog()

    public void setTransactionIsolation(  int iTransactionIsolation //Transaction isolation level
    ) throws SQLException
    {
        StringBuffer sb = m_log.logCall(m_internal, "setTransactionIsolation");
        try {
            m_log.preCallFlush(sb);
            m_log.logParam(sb, "level", iTransactionIsolation);
            m_internal.setTransactionIsolation(iTransactionIsolation);
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::setTransactionIsolation(int iTransactionIsolation)

    public int getTransactionIsolation() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "getTransactionIsolation");
        try {
            m_log.preCallFlush(sb);
            int iRes = m_internal.getTransactionIsolation();
            m_log.logReturn(sb, iRes);
            return iRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//int Connection::getTransactionIsolation()

    public SQLWarning getWarnings() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "getWarnings");
        try {
            m_log.preCallFlush(sb);
            // Warnings are logged and returned exactly as the driver produced them; the chain is
            // not wrapped.
            SQLWarning oRes = m_internal.getWarnings();
            m_log.logReturn(sb, oRes);
            return oRes;
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//SQLWarning Connection::getWarnings()

    /**
     * This runs on the inner connection, so it clears the same chain that getWarnings reads.
     */
    public void clearWarnings() throws SQLException {
        StringBuffer sb = m_log.logCall(m_internal, "clearWarnings");
        try {
            m_log.preCallFlush(sb);
            m_internal.clearWarnings();
            m_log.logReturn(sb);
        } catch (SQLException snex) {
            throw m_log.logReturnSQLExp(sb, snex);
        }
    }//void Connection::clearWarnings()
}
