package com.melvatra.jdbc;

import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/***********************************************************************
 * This class is the base class for all prepared statements.
 * It should not be directly instantiated by users.
 *
 ***********************************************************************/
public class NvPreparedStatementBase extends NvStatement
{
    protected String m_sSql;                    // the SQL statement
    protected BufDef m_SetParBufDef;            // the schema for the parameter buffer
    protected int m_queryKind;                  // the cached query kind

    //
    // SQL statement kinds
    //
    public static final int SQL_TYPE_UNKNOWN = 0;
    public static final int SQL_TYPE_CALL_SQS = 1;
    public static final int SQL_TYPE_CALL_SQS_STATUS = 2;
    public static final int SQL_TYPE_SELECT = 3;
    public static final int SQL_TYPE_BATCH_UPDATE = 4;
    public static final int SQL_TYPE_DDL = 5;

    //
    // Constructors are defined as protected to
    // prevent direct instantiation by users.
    //
    protected NvPreparedStatementBase() {};
    NvPreparedStatementBase(NvConnectionBase con,
                        String sql) throws SQLException {
        super(con);
    }

    protected void initStatement(NvConnectionBase con) throws SQLException
    {

        m_Connection = con;
        // Marking the statement open here lets verifyOpenState accept the calls that follow.
        m_bOpen = true;
    }

    protected void initPreparedStatement(String sql) throws SQLException
    {
        // m_sSql is set before compiling, so getSql returns the text even if compilation raised
        // only a warning.
        m_sSql = sql;
        try
        {
            try {
                // If the connection needs reconnecting, compileSql is tried once more after
                // reconnecting, without a query spec. A second reconnect failure propagates to the
                // caller.
                m_qs = m_Connection.getSysTdp().compileSql(sql, m_Connection.isPassThruMode(), true, m_execFlags);
            }
            catch (NvSQLReconnectException e) {
                reconnectIfNeededNoQS();
                m_qs = m_Connection.getSysTdp().compileSql(sql, m_Connection.isPassThruMode(), true, m_execFlags);
            }
            // m_queryKind is cached here so executeUpdate and execute can test the kind without
            // asking m_qs again.
            m_queryKind = m_qs.getSqlType();
            // Once a compile succeeds, this bit stays set in m_execFlags for the life of the
            // statement. Later compiles and executes pass it back in.
            m_execFlags |= 0x200000;
        }
        catch (NvSQLWarning ex)
        {
            addWarning(ex);
        }
        //
        // initialize set parameter buffer def.
        //
        m_SetParBufDef = new BufDef(1);
        // Before any setter runs, the buffer holds a single placeholder variant. It is null and
        // added at -1 with position 0.
        m_SetParBufDef.addVariantAt(null, -1, 0);
    }



    // recompiles the statement with a new SQL string, keeping the parameter buffer
    public void reInitPreparedStatement(String sql) throws SQLException
    {
        // The new text replaces the old one before compiling.
        m_sSql = sql;
        try
        {
            // Unlike initPreparedStatement, this compile has no reconnect retry. m_SetParBufDef is
            // left alone, so values already bound stay in the buffer.
            m_qs = m_Connection.getSysTdp().compileSql(sql, m_Connection.isPassThruMode(), true, m_execFlags);
            m_queryKind = m_qs.getSqlType();
            m_execFlags |= 0x200000;
        }
        catch (NvSQLWarning ex)
        {
            addWarning(ex);
        }
    }




    //----------------------------------------------------------------------
    // Execute SQL methods
    //
    /**
     * Not allowed for prepared statements; always throws.
     * @param sql the sql string
     * @return never returns normally
     * @exception SQLException always
     * */
    public synchronized ResultSet executeQuery(String sql) throws SQLException
    {
    // forbiden for prepared statements
    throw NvSQLWarning.createSQLException("INV_METHOD_FOR_PREPARED",new Object[]{"executeQuery"}, "S1000");
    }


    /*****************************************************************************
     * Execute a SQL select statement.
     * Note - if the statement currently holds a resultSet, it will be closed!!
     * @return the rowset.
     * @exception SQLException is thrown when there is a problem with
     *                         database access or the statement's type is not valid
     *****************************************************************************/
    public synchronized ResultSet executeQuery() throws SQLException
    {
        RowCur rs = null;
        // A closed statement is rejected before any result set is touched.
        verifyOpenState();
        //
        // close currently open result sets on that statement
        //
        resetResultSet();
        // The connection is checked before the first attempt. If executeQueryAux still signals a
        // reconnect, the connection is checked again and the query runs one more time. A failure
        // on the retry propagates.
        reconnectIfNeeded();
        NvResultSet result;
        try {
            result = executeQueryAux();
        } catch (NvSQLReconnectException e) {
            reconnectIfNeeded();
            result = executeQueryAux();
        }

        return result;
    }
    private NvResultSet executeQueryAux() throws SQLException {
        RowCur rs;
        // Only when the buffer holds input parameters is the parameterised execute used. A null
        // result means nothing was bound, and the plain execute runs instead.
        BufDef paramBufDef = BufDef.getInputParamBufDef(m_SetParBufDef);
        if (paramBufDef == null)
            rs = m_qs.execute(m_execFlags | 0x200000);
        else
            rs = m_qs.executeWithParams(m_execFlags | 0x200000, 0, paramBufDef);
        //
        // Create a NvResultSet using the rowset we obtained
        //
        if (m_resultSetTypeCode == 0 && this.m_Connection.m_connectProperties.getEnableStreamMode())
            rs.setStreamMode(true);
        if (this.m_Connection.m_connectProperties.getBlobCodepage()!= null)
            rs.setBlobCodepage(this.m_Connection.m_connectProperties.getBlobCodepage());
        // The new result set becomes m_CurrentResultSet, which is what resetResultSet closes on
        // the next execute. It also inherits the statement's auto-close setting.
        m_CurrentResultSet = NvResultSet.createResultSet(this, rs);
        // The statement's own auto-close flag is copied onto the result set.
        m_CurrentResultSet.setAutoCloseStatement(m_bAutoClose);
        return m_CurrentResultSet;
    }

    /*****************************************************************************
     * Not allowed for prepared statements; always throws.
     *
     * @param sql the sql string
     * @return never returns normally
     * @exception SQLException always
     *****************************************************************************/
    public synchronized  int executeUpdate(String sql) throws SQLException
    {
    // forbiden for prepared statements
        throw NvSQLWarning.createSQLException("INV_METHOD_FOR_PREPARED",new Object[]{"executeUpdate"}, "S1000");
    }
    /**
     * Execute a SQL update statement (insert/update/delete)
     * @return update count
     * @exception SQLException is thrown when there is a problem with
     *                         database access or the statement's type is not valid
     */
    public synchronized  int executeUpdate() throws SQLException
    {
        int updCount = 0;
        verifyOpenState();
        reconnectIfNeeded();
        // A query whose kind returns a rowset has no update count, so this call is refused before
        // any parameters are sent.
        if (QSpec.returnRowset(m_queryKind))
        {
            // SQLState S1010 is used for this refusal.
            throw NvSQLWarning.createSQLException("NO_UPDATE_COUNT_QUERY", "S1010");

        }
        else
        {
            try
            {
                // The bound parameters must be pushed to m_qs before executeBatch, which takes
                // only the flag and no buffer.
                setParams();
                updCount = m_qs.executeBatch(0x200000);
            }
            catch (NvSQLWarning ex)
            {
                addWarning(ex);
            }
        }
        // This is 0 when executeBatch raised a warning.
        return updCount;
    }
    //----------------------------------------------------------------------
    // Parameter methods
    //
    // These set methods save the parameters in
    // the buffer, any setParams call will use them
    /**
     * Set a parameter to SQL NULL.
     *
     * Note: You must specify the parameter's SQL type.
     *
     * @param parameterIndex
     * @parm sqlType   the parameter's jdbc type code
     * @exception SQLException when param index doesnt fit schema
     */
    public synchronized void setNull(int parameterIndex, int sqlType)
                                 throws SQLException
    {
    verifyOpenState();
    // Only indexes of 1 or more are accepted here. An index past the number of parameters is not
    // checked at this point.
    verifyParamIndex(parameterIndex);
        // The variant takes the caller's SQL type, so the null is sent with that declared type.
        Variant v = Variant.createVariant(sqlType);
        v.setNull();
        setParameter(parameterIndex,v);

    }
    /**
     * Set a parameter to a Java boolean value. The driver converts this
     * to a SQL BIT value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setBoolean(int parameterIndex, boolean value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.BIT);
        v.setBoolean(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java byte value. The driver converts this
     * to a SQL TINYINT value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setByte(int parameterIndex, byte value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.TINYINT);
        v.setByte(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java short value. The driver converts this
     * to a SQL SMALLINT value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setShort(int parameterIndex, short value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.SMALLINT);
        v.setShort(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java int value. The driver converts this
     * to a SQL INTEGER value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setInt(int parameterIndex, int value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.INTEGER);
        v.setInt(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java long value. The driver converts this
     * to a SQL BIGINT value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setLong(int parameterIndex, long value)
                                     throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.BIGINT);
        v.setLong(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java float value. The driver converts this
     * to a SQL REAL value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setFloat(int parameterIndex, float value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.REAL);
        v.setFloat(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java double value. The driver converts this
     * to a SQL DOUBLE value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setDouble(int parameterIndex, double value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.DOUBLE);
        v.setDouble(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a java.math.BigDecimal value. The driver converts this
     * to a SQL DECIMAL value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setBigDecimal(int parameterIndex, java.math.BigDecimal value)
                                 throws SQLException
    {
       verifyOpenState();
       verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.DECIMAL);
        v.setBigDecimal(value);
        setParameter(parameterIndex,v);

    }
    /**
     * Set a parameter to a Java String value. The driver converts this
     * to a SQL VARCHAR value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setString(int parameterIndex, String value)
                                 throws SQLException
    {
    verifyOpenState();
    verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.VARCHAR);
        v.setString(value);
        setParameter(parameterIndex,v);

    }

    /**
     * Set a parameter to a Java array of bytes. The driver converts this
     * to a SQL VARBINARY value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setBytes(int parameterIndex, byte[] value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.VARBINARY);
        v.setBytes(value);
        setParameter(parameterIndex,v);
    }

    /**
     * Set a parameter to a java.sql.Date value. The driver converts this
     * to a SQL DATE value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setDate(int parameterIndex, Date value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.DATE);
        v.setDate(value);
        setParameter(parameterIndex,v);

    }
    /**
     * Set a parameter to a Java java.sql.Time value. The driver converts this
     * to a SQL TIME value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setTime(int parameterIndex, Time value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.TIME);
        v.setTime(value);
        setParameter(parameterIndex,v);
    }
    /**
     * Set a parameter to a Java java.sql.Timestamp value. The driver converts this
     * to a SQL TIMESTAMP value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setTimestamp(int parameterIndex, Timestamp value)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.TIMESTAMP);
        v.setTimestamp(value);
        setParameter(parameterIndex,v);

    }

    /**
     * Set a parameter to an ASCII InputStream value. The driver converts this
     * to a SQL CHAR value when it sends it to the database.
     * @param parameterIndex
     * @parm value
     * @parm length the length of the stream
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     *
     */
    public synchronized void setAsciiStream(int parameterIndex,
                                    java.io.InputStream x,
                                    int length)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.CHAR);
        v.setAsciiStream(x,length);
        setParameter(parameterIndex,v);

    }
    /**
     * Set a parameter to a Unicode stream. The driver converts this
     * to a SQL VARCHAR value when it sends it to the database.
     * @param parameterIndex
     * @parm value
     * @parm length the length of the stream
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setUnicodeStream(int parameterIndex,
                                   java.io.InputStream x,
                                   int length)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.VARCHAR);
        v.setUnicodeStream(x,length);
        setParameter(parameterIndex,v);

    }
    /**
     * Set a parameter to a binary InputStream value. The driver converts this
     * to a SQL VARBINARY value when it sends it to the database.
     *
     * @param parameterIndex
     * @parm value
     * @parm length the length of the stream
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     */
    public synchronized void setBinaryStream(int parameterIndex,
                                      java.io.InputStream x,
                                      int length)
                                 throws SQLException
    {
        verifyOpenState();
        verifyParamIndex(parameterIndex);
        Variant v = Variant.createVariant(java.sql.Types.VARBINARY);
        v.setBinaryStream(x,length);
        setParameter(parameterIndex,v);
    }
    /**
     * Clear all parameter values in this PreparedStatement's parameter list.
     * Does nothing if the statement is closed.
     *
     * @exception SQLException on failure to reset the parameter buffer
     */
    public synchronized void clearParameters() throws SQLException
    {
        // On a closed statement this returns quietly, because close() sets m_SetParBufDef to null.
        if (!m_bOpen) return;
        m_SetParBufDef.resetParamBufDef();
    }

    //-----------------------------------------------------------------------
    // Advanced features:

    /**
     * <P>Set a parameter value using java.lang.Object, converted to the
     * given SQL type.
     *
     * @parm parameterIndex
     * @parm value
     * @parm sqlType the integer type code (use java.sql.Types)
     * @parm scale for numeric types: the scale of the parameter.
     * @exception SQLException when param index doesnt fit schema or illegal conversion
     *
     */
    public synchronized void setObject(int parameterIndex, Object x,
                               int targetSqlType, int scale)
                               throws SQLException
    {
        verifyOpenState();
        // The target type comes from the caller rather than the Java type of x. The scale is
        // applied after the value is set.
        Variant v = Variant.createVariant(targetSqlType);
        v.setObject(x);
        v.setScale(scale);
        setParameter(parameterIndex,v);
    }

    /**
     * Set a parameter value using java.lang.Object. Delegates to parameter
     * based setObject using scale=0
     *
     * @parm parameterIndex
     * @parm value
     * @parm sqlType the type as defined in Types
     * @exception SQLException - invalid conversion
     */
    public synchronized void setObject(int parameterIndex, Object x,
                               int targetSqlType) throws SQLException
    {
    // This overload uses scale 0.
    setObject(parameterIndex, x, targetSqlType, 0);
    }

    /**
     * Set a parameter value using java.lang.Object.
     * The SQL type is derived from the object and scale=0 is used.
     *
     * @parm parameterIndex
     * @parm value
     * @exception SQLException - invalid conversion was specified
     */
    public synchronized void setObject(int parameterIndex, Object x) throws SQLException
    {
      // The SQL type is derived from the runtime class of x, and scale is always 0 on this path.
      setObject(parameterIndex, x, Variant.determineObjectType(x), 0);
    }


    // ------------------------------------------------------------------------
    // DDL, Multiple Record Sets
    //
    /**
     * Not allowed for prepared statements; always throws.
     *
     * @param sql the sql string
     * @return never returns normally
     * @exception SQLException always
     **/
    public synchronized boolean execute(String sql) throws SQLException
    {
    // forbiden for prepared statements
    throw NvSQLWarning.createSQLException("INV_METHOD_FOR_PREPARED",new Object[]{"execute"}, "S1000");
    }

    /**
     * execute a Statement that may return multiple results
     * @return true if the next result is a ResultSet, false if it is an
     *              update count or there are no more results
     * @see Statement#execute
     */
    public synchronized boolean execute() throws SQLException
    {
    // The steps run in order: the open state is checked, any current result set is closed, and
    // parameters are sent. Only then does execution run, using the cached query kind.
    verifyOpenState();
        resetResultSet();
    setParams();
    return execute(m_queryKind);
    }

    public synchronized void close() throws SQLException
    {
        // The statement is removed from its connection even when it is already closed. This keeps
        // repeated close() calls harmless apart from the removal.
        clearWarnings();
        ((NvConnection)m_Connection).removeStatement(this);
        if (m_bOpen)
        {
            // Parameters are cleared while m_bOpen is still true, since clearParameters returns
            // early once the statement is closed.
            clearParameters();
            // The buffer is dropped before super.close(). Any setter called after close must
            // therefore be stopped by verifyOpenState.
            m_SetParBufDef = null;
            super.close();
        }
    }

        protected void finalize() throws Throwable {
            try {
                // Failures during close are printed rather than rethrown, so super.finalize()
                // always runs.
                close();
            }
            catch (SQLException sqex) {
                NvSQLWarning.printSQLException(sqex);
            }
            super.finalize();
        }

    protected void setParams() throws SQLException
    {
        BufDef paramBufDef = BufDef.getInputParamBufDef(m_SetParBufDef);
        // With no input parameters bound, nothing is sent and no reconnect check is made.
        if (paramBufDef != null)
        {
            reconnectIfNeeded();
            try {
                // A reconnect signal causes one reconnect and a single retry with the same buffer.
                m_qs.setParams(paramBufDef);
            } catch (NvSQLReconnectException e) {
                reconnectIfNeeded();
                m_qs.setParams(paramBufDef);
            }

        }
    }

    protected void setParameter(int i, Variant newV) throws SQLException
    {
        // JDBC parameter indexes are 1-based while the buffer slots are 0-based, so index 1 lands
        // in slot 0. The index is passed twice, and the final true argument is passed on every
        // call.
        m_SetParBufDef.addVariantAt(newV, i-1, i-1, true);
    }

        protected void verifyParamIndex(int index) throws SQLException
    {
    // Only zero and negative indexes are rejected here, reported with SQLState S1000.
    if (index <= 0) throw NvSQLWarning.createSQLException("WRONG_PARAM_INDEX_NO_RANGE",new Object[]{new Integer(index)},"S1000");
    }

    public String getSql()
    {
        return m_sSql;
    }
}
