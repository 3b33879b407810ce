/*
 * Passes each DatabaseMetaData call listed here on to a wrapped DatabaseMetaData and reports it to
 * a Log. Every forwarding method keeps one order. logCall gets the wrapped object and the method
 * name and yields a StringBuffer, and preCallFlush runs on that buffer before the wrapped call.
 * logReturn follows on success; on SQLException, logReturnSQLExp takes the buffer and the
 * exception and returns the exception that is then thrown. The wrapped object and the log are the
 * inherited fields m_internal and m_log, and results pass back as the wrapped object returned
 * them.
 */
package com.melvatra.log;

import java.sql.DatabaseMetaData;

/**
 * Logging wrapper around a DatabaseMetaData; the forwarding is done in LogDatabaseMetaDataBase.
 */
public class LogDatabaseMetaData extends LogDatabaseMetaDataBase implements DatabaseMetaData {

	/**
	 * Any DatabaseMetaData implementation can be wrapped; both arguments go unchanged to the base
	 * class constructor.
	 */
	public LogDatabaseMetaData(DatabaseMetaData meta, Log log) {
		super(meta, log);
	}

    /**
     * Only the method name goes to logCall; the result set type in a0 reaches the wrapped object
     * but is not passed to the log.
     */
    public boolean supportsResultSetType(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsResultSetType");
        try {
            // preCallFlush runs before the wrapped call on every path, so it happens even when
            // that call throws.
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsResultSetType(a0);
            // logReturn receives the buffer but not r, so the returned value itself is not passed
            // to the log.
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            // Only SQLException is caught, so a RuntimeException from the wrapped call skips both
            // logReturn and logReturnSQLExp. The exception thrown is the one logReturnSQLExp
            // returns, which need not be e.
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Both int arguments go to the wrapped object in the same order, type first, then concurrency.
     */
    public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsResultSetConcurrency");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsResultSetConcurrency(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * With an NvDatabaseMetaData inside, this call runs logCall and then preCallFlush. The wrapped
     * ownUpdatesAreVisible throws its NOT_SUPPORTED exception, so logReturn is skipped and
     * logReturnSQLExp's result is thrown to the caller.
     */
    public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "ownUpdatesAreVisible");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.ownUpdatesAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The own-change visibility checks for deletes and inserts repeat the same four steps; only
     * the delegated method and the logged name change.
     */
    public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "ownDeletesAreVisible");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.ownDeletesAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "ownInsertsAreVisible");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.ownInsertsAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The logged name is written as a literal, so renaming a method means changing both the
     * literal and the delegated call.
     */
    public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "othersUpdatesAreVisible");
        try {
            m_log.preCallFlush(b);
            // The wrapped result is held in r first so that logReturn can run before the value
            // leaves the method.
            boolean r = m_internal.othersUpdatesAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "othersDeletesAreVisible");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.othersDeletesAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "othersInsertsAreVisible");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.othersInsertsAreVisible(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The detection checks pass their result set type through unchanged, just as the visibility
     * checks do.
     */
    public boolean updatesAreDetected(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updatesAreDetected");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.updatesAreDetected(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * deletesAreDetected and insertsAreDetected differ from updatesAreDetected only in the
     * delegated call and the literal.
     */
    public boolean deletesAreDetected(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "deletesAreDetected");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.deletesAreDetected(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean insertsAreDetected(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "insertsAreDetected");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.insertsAreDetected(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * A method with no arguments still goes through the full log sequence, and nothing is cached,
     * so each call reaches the wrapped object.
     */
    public boolean supportsBatchUpdates() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsBatchUpdates");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsBatchUpdates();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The ResultSet from getUDTs, and from the other lookups below, is returned as received, with
     * no logging wrapper added here, so calls on it are not logged by this class.
     */
    public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getUDTs");
        try {
            m_log.preCallFlush(b);
            // The int array of type codes is passed as the same array reference, so any change the
            // wrapped object makes to it is seen by the caller.
            java.sql.ResultSet r = m_internal.getUDTs(a0, a1, a2, a3);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Returns the wrapped object's connection as is, not a logging connection built here.
     */
    public java.sql.Connection getConnection() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getConnection");
        try {
            m_log.preCallFlush(b);
            java.sql.Connection r = m_internal.getConnection();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Savepoint, named parameter, multiple open result and generated key queries are forwarded
     * without any check of their own; their answer is whatever the wrapped object gives.
     */
    public boolean supportsSavepoints() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsSavepoints");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsSavepoints();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean supportsNamedParameters() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsNamedParameters");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsNamedParameters();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The boolean result is returned whether true or false; a false answer is not treated as a
     * failure or handled differently here.
     */
    public boolean supportsMultipleOpenResults() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsMultipleOpenResults");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsMultipleOpenResults();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean supportsGetGeneratedKeys() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsGetGeneratedKeys");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsGetGeneratedKeys();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The three string patterns pass through as given, including nulls; this class does not read
     * them.
     */
    public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSuperTypes");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getSuperTypes(a0, a1, a2);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSuperTables");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getSuperTables(a0, a1, a2);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * getAttributes forwards all four patterns in order, a0 to a3.
     */
    public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getAttributes");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getAttributes(a0, a1, a2, a3);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The holdability argument is not validated here, so an unknown value goes to the wrapped
     * object as is.
     */
    public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsResultSetHoldability");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsResultSetHoldability(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * getResultSetHoldability returns an int code taken straight from the wrapped object, with no
     * range check.
     */
    public int getResultSetHoldability() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getResultSetHoldability");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getResultSetHoldability();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Version numbers come only from the wrapped object; a failure there reaches the caller
     * through logReturnSQLExp and never becomes a default value.
     */
    public int getDatabaseMajorVersion() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getDatabaseMajorVersion");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getDatabaseMajorVersion();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public int getDatabaseMinorVersion() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getDatabaseMinorVersion");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getDatabaseMinorVersion();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The JDBC major and minor versions are two separate forwarded calls, each with its own
     * buffer.
     */
    public int getJDBCMajorVersion() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getJDBCMajorVersion");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getJDBCMajorVersion();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public int getJDBCMinorVersion() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getJDBCMinorVersion");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getJDBCMinorVersion();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * getSQLStateType returns the int from the wrapped object, and no mapping of its value is done
     * here.
     */
    public int getSQLStateType() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSQLStateType");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getSQLStateType();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * locatorsUpdateCopy and supportsStatementPooling are plain boolean forwards with no
     * arguments.
     */
    public boolean locatorsUpdateCopy() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "locatorsUpdateCopy");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.locatorsUpdateCopy();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean supportsStatementPooling() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsStatementPooling");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsStatementPooling();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The RowIdLifetime enum value is passed back unchanged.
     */
    public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getRowIdLifetime");
        try {
            m_log.preCallFlush(b);
            java.sql.RowIdLifetime r = m_internal.getRowIdLifetime();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This is the two-argument getSchemas; only the name getSchemas goes to logCall, so the
     * argument count is not visible from that string.
     */
    public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSchemas");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getSchemas(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Stored function, auto-commit failure and client info queries follow the same forwarding
     * order.
     */
    public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "supportsStoredFunctionsUsingCallSyntax");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.supportsStoredFunctionsUsingCallSyntax();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "autoCommitFailureClosesAllResultSets");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.autoCommitFailureClosesAllResultSets();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * getClientInfoProperties takes no pattern, and its result set, like the others, is returned
     * without a wrapper from this class.
     */
    public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getClientInfoProperties");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getClientInfoProperties();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Function and function column lookups hand their pattern arguments over in their given order
     * and return the wrapped result set.
     */
    public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getFunctions");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getFunctions(a0, a1, a2);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getFunctionColumns");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getFunctionColumns(a0, a1, a2, a3);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * getPseudoColumns is forwarded like the other four-pattern lookups.
     */
    public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getPseudoColumns");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSet r = m_internal.getPseudoColumns(a0, a1, a2, a3);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This is the last of the plain forwards; the wrapper methods below follow the same log steps.
     */
    public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "generatedKeyAlwaysReturned");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.generatedKeyAlwaysReturned();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * unwrap is delegated, not answered by this class, so the wrapped object's own unwrap decides
     * the result. With an NvDatabaseMetaData inside, unwrap(DatabaseMetaData.class) returns that
     * inner object, so the caller's later calls on it bypass the log.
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
     * isWrapperFor asks the wrapped object, so it reports the wrapped object's types, not this
     * wrapper's. With an NvDatabaseMetaData inside, isWrapperFor(LogDatabaseMetaData.class) is
     * false.
     */
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isWrapperFor");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isWrapperFor(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            // Any SQLException from the wrapped isWrapperFor is rethrown through logReturnSQLExp,
            // as in every other method.
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
