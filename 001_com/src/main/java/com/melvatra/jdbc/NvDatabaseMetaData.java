/*
 * Adds to NvDatabaseMetaDataBase the DatabaseMetaData methods listed here, on a connection given
 * at construction. Each of them except unwrap and isWrapperFor refuses the call. It throws the
 * exception that NvSQLWarning.createSQLException builds from the message key NOT_SUPPORTED, the
 * method's name with parentheses as its argument, and SQL state S1C00. A caller probing
 * capabilities through these methods therefore gets an SQLException, never a true or false.
 */
package com.melvatra.jdbc;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The driver's DatabaseMetaData; the work is done in NvDatabaseMetaDataBase.
 */
public class NvDatabaseMetaData extends NvDatabaseMetaDataBase implements DatabaseMetaData {

    /**
     * Package-private, so only code in com.melvatra.jdbc creates it; the connection goes to the
     * base class, and any SQLException from there passes up.
     */
    NvDatabaseMetaData(NvConnectionBase conn) throws SQLException {
        super(conn);
    }

    /**
     * The argument names a result set type but is never read; every type gets the same refusal.
     */
    public boolean supportsResultSetType(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsResultSetType()"}, "S1C00");
    }

    /**
     * Neither the type nor the concurrency argument is looked at before the throw.
     */
    public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsResultSetConcurrency()"}, "S1C00");
    }

    /**
     * The own and others visibility checks all ignore their result set type argument and throw the
     * same way.
     */
    public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"ownUpdatesAreVisible()"}, "S1C00");
    }

    public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"ownDeletesAreVisible()"}, "S1C00");
    }

    public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"ownInsertsAreVisible()"}, "S1C00");
    }

    public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"othersUpdatesAreVisible()"}, "S1C00");
    }

    public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"othersDeletesAreVisible()"}, "S1C00");
    }

    public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"othersInsertsAreVisible()"}, "S1C00");
    }

    /**
     * The detection checks for updates, deletes and inserts throw too, so a caller cannot learn
     * from here whether row changes are seen.
     */
    public boolean updatesAreDetected(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updatesAreDetected()"}, "S1C00");
    }

    public boolean deletesAreDetected(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"deletesAreDetected()"}, "S1C00");
    }

    public boolean insertsAreDetected(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"insertsAreDetected()"}, "S1C00");
    }

    /**
     * Batch support is reported not as false but as an exception, so code that branches on the
     * answer must catch SQLException.
     */
    public boolean supportsBatchUpdates() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsBatchUpdates()"}, "S1C00");
    }

    /**
     * The catalog, schema and name patterns and the type array are not used, and no empty result
     * set is returned in their place.
     */
    public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getUDTs()"}, "S1C00");
    }

    /**
     * Throws rather than handing back the connection passed to the constructor, so a caller
     * holding only this object cannot reach its connection this way.
     */
    public java.sql.Connection getConnection() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getConnection()"}, "S1C00");
    }

    /**
     * Savepoint, named parameter, multiple open result and generated key support all answer with
     * the same exception.
     */
    public boolean supportsSavepoints() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsSavepoints()"}, "S1C00");
    }

    public boolean supportsNamedParameters() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsNamedParameters()"}, "S1C00");
    }

    public boolean supportsMultipleOpenResults() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsMultipleOpenResults()"}, "S1C00");
    }

    public boolean supportsGetGeneratedKeys() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsGetGeneratedKeys()"}, "S1C00");
    }

    /**
     * Type and table hierarchy lookups and attribute lookups throw with their own method name as
     * the message argument, e.g. getSuperTables().
     */
    public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSuperTypes()"}, "S1C00");
    }

    public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSuperTables()"}, "S1C00");
    }

    public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getAttributes()"}, "S1C00");
    }

    /**
     * Holdability is neither checked nor reported; both the test for a given holdability and the
     * current holdability throw.
     */
    public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsResultSetHoldability()"}, "S1C00");
    }

    public int getResultSetHoldability() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getResultSetHoldability()"}, "S1C00");
    }

    /**
     * Database and JDBC version numbers are not given here; each of the four version methods
     * throws instead of returning a number.
     */
    public int getDatabaseMajorVersion() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getDatabaseMajorVersion()"}, "S1C00");
    }

    public int getDatabaseMinorVersion() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getDatabaseMinorVersion()"}, "S1C00");
    }

    public int getJDBCMajorVersion() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getJDBCMajorVersion()"}, "S1C00");
    }

    public int getJDBCMinorVersion() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getJDBCMinorVersion()"}, "S1C00");
    }

    /**
     * getSQLStateType, locatorsUpdateCopy and supportsStatementPooling each name themselves in the
     * message argument and throw.
     */
    public int getSQLStateType() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLStateType()"}, "S1C00");
    }

    public boolean locatorsUpdateCopy() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"locatorsUpdateCopy()"}, "S1C00");
    }

    public boolean supportsStatementPooling() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsStatementPooling()"}, "S1C00");
    }

    /**
     * No RowIdLifetime value is returned, not even one saying row ids are unsupported; the call
     * throws.
     */
    public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowIdLifetime()"}, "S1C00");
    }

    /**
     * The message argument is just getSchemas(), with no sign that the two-argument form was
     * called.
     */
    public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSchemas()"}, "S1C00");
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"supportsStoredFunctionsUsingCallSyntax()"}, "S1C00");
    }

    public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"autoCommitFailureClosesAllResultSets()"}, "S1C00");
    }

    /**
     * Client info properties, functions, function columns and pseudo columns are all refused, and
     * their pattern arguments are never read.
     */
    public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClientInfoProperties()"}, "S1C00");
    }

    public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getFunctions()"}, "S1C00");
    }

    public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getFunctionColumns()"}, "S1C00");
    }

    public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getPseudoColumns()"}, "S1C00");
    }

    /**
     * This is the last of the refusals; after it only the wrapper methods give a real answer.
     */
    public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"generatedKeyAlwaysReturned()"}, "S1C00");
    }

    /**
     * Returns this object cast to the asked type when it is an instance of that type, e.g.
     * unwrap(DatabaseMetaData.class) gives this. Otherwise it throws, e.g. for String with the
     * argument unwrap(java.lang.String). A null class fails with NullPointerException before any
     * SQLException.
     */
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    /**
     * True only for types this object itself is an instance of, since there is no wrapped object
     * to ask further; a null class throws NullPointerException.
     */
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
