/*
 * Wraps a CallableStatement so that each delegating method records the call in a Log around the
 * call to the wrapped driver statement. The delegating methods follow one sequence. logCall opens
 * a StringBuffer for the call, and logParam may append arguments to it. preCallFlush then hands
 * the record to the log, the wrapped statement m_internal is invoked, and logReturn or
 * logReturnSQLExp closes the record. The buffer is local to each call, while m_internal and m_log
 * are fields shared through the superclass chain. The earlier methods log arguments and result
 * values, while the methods from getRowId onward record only the method name and whether the call
 * returned or threw.
 */
package com.melvatra.log;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Index-based OUT-parameter getters such as getString(int) and the int-only registerOutParameter
 * overloads come from LogCallableStatementBase; this class adds the rest of the CallableStatement
 * methods on top of the same m_log and m_internal fields.
 */
public class LogCallableStatement extends LogCallableStatementBase implements CallableStatement
{
    /**
     * Both arguments go to LogCallableStatementBase, which keeps the statement as m_internal typed
     * as CallableStatement and passes both values on to LogPreparedStatement; nothing else is set
     * here.
     */
    public LogCallableStatement (CallableStatement internalCallableStatement, Log log)
    {
        super (internalCallableStatement, log);
    }




    /**
     * Returns the OUT parameter's BigDecimal through the wrapped statement; the caller receives
     * the same reference the driver returned. For example, getBigDecimal(2) appends
     * parameterIndex=2, flushes, calls m_internal.getBigDecimal(2), hands the value to logReturn
     * and then returns it.
     */
    public java.math.BigDecimal getBigDecimal (int parameterIndex) throws SQLException
    {
        // logCall starts the record from the wrapped statement and the method name and returns the
        // buffer that every later log step of this call appends to; the buffer is a local, so
        // concurrent calls never share one.
        StringBuffer logData = m_log.logCall (m_internal, "getBigDecimal");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            // The flush comes after the arguments are appended and before the driver is entered,
            // so whatever preCallFlush emits already includes the parameter index, even if the
            // driver call then blocks or throws.
            m_log.preCallFlush (logData);

            BigDecimal res = m_internal.getBigDecimal (parameterIndex);
            // The result is logged before it is returned; for an SQL NULL the driver returns null,
            // and that null reaches logReturn unchanged.
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            // Only SQLException is caught. logReturnSQLExp records the failure on the same buffer
            // and returns the exception that is thrown here, so the caller still gets an
            // SQLException. A RuntimeException from the driver escapes without any return entry in
            // the record.
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }





    /**
     * Reads a user-defined type through the caller's type map; both the index, labelled i, and the
     * map, labelled map, are appended before the flush, so the record shows which mapping was
     * requested.
     */
    public Object getObject (int i, Map map) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getObject");
        try
        {
            m_log.logParam (logData, "i", i);
            m_log.logParam (logData, "map", map);
            m_log.preCallFlush (logData);

            // The raw Map passes to the driver untouched, so the driver alone decides which Java
            // class each SQL type name becomes.
            Object res = m_internal.getObject (i, map);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }





    public Ref getRef (int i) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getRef");
        try
        {
            m_log.logParam (logData, "i", i);

            Ref res = m_internal.getRef (i);
            m_log.preCallFlush (logData);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Same sequence as getBigDecimal, with the argument labelled i; the Blob returned is the
     * driver's own object reference, handed to both logReturn and the caller.
     */
    public Blob getBlob (int i) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getBlob");
        try
        {
            m_log.logParam (logData, "i", i);
            m_log.preCallFlush (logData);

            Blob res = m_internal.getBlob (i);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Mirrors getBlob for a character LOB: log i, flush, call the driver, log the Clob and return
     * it.
     */
    public Clob getClob (int i) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getClob");
        try
        {
            m_log.logParam (logData, "i", i);
            m_log.preCallFlush (logData);

            Clob res = m_internal.getClob (i);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Mirrors getBlob for an SQL ARRAY value; the Array object is the driver's, returned as is.
     */
    public Array getArray (int i) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getArray");
        try
        {
            m_log.logParam (logData, "i", i);
            m_log.preCallFlush (logData);

            Array res = m_internal.getArray (i);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * The Java parameters are named i and calendar, but the log labels them parameterIndex and
     * cal, the same labels getTime and getTimestamp below use, so all three calendar getters read
     * alike in the log.
     */
    public Date getDate (int i, Calendar calendar) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getDate");
        try
        {
            m_log.logParam (logData, "parameterIndex", i);
            m_log.logParam (logData, "cal", calendar);
            m_log.preCallFlush (logData);

            // The Calendar goes to the driver unchanged; under JDBC it supplies the time zone used
            // to build the Date when the database value carries none.
            Date res = m_internal.getDate (i, calendar);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Same flow as the calendar getDate, returning a Time; the labels are again parameterIndex and
     * cal.
     */
    public Time getTime (int i, Calendar cal) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getTime");
        try
        {
            m_log.logParam (logData, "parameterIndex", i);
            m_log.logParam (logData, "cal", cal);
            m_log.preCallFlush (logData);

            Time res = m_internal.getTime (i, cal);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Third calendar getter with the same flow and labels, returning a Timestamp.
     */
    public Timestamp getTimestamp (int i, Calendar calendar) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getTimestamp");
        try
        {
            m_log.logParam (logData, "parameterIndex", i);
            m_log.logParam (logData, "cal", calendar);
            m_log.preCallFlush (logData);

            Timestamp res = m_internal.getTimestamp (i, calendar);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }



    /**
     * This is the index-based overload that takes a typeName, used for user-defined and REF OUT
     * types; all three arguments are logged, including typeName, before the driver registers the
     * parameter. JDBC requires registration before the statement executes, so this entry belongs
     * ahead of any getter for the same index.
     */
    public void registerOutParameter (int paramIndex, int sqlType, String typeName) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "registerOutParameter");
        try
        {
            m_log.logParam (logData, "paramIndex", paramIndex);
            m_log.logParam (logData, "sqlType", sqlType);
            m_log.logParam (logData, "typeName", typeName);
            m_log.preCallFlush (logData);

            m_internal.registerOutParameter (paramIndex, sqlType, typeName);
            // The driver call returns nothing, so logReturn gets no value and only marks that the
            // call completed.
            m_log.logReturn (logData);
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }

    public void registerOutParameter (String parameterName, int sqlType) throws SQLException
    {
    }

    public void registerOutParameter (String parameterName, int sqlType, int scale) throws SQLException
    {
    }

    public void registerOutParameter (String parameterName, int sqlType, String typeName) throws SQLException
    {
    }

    public java.net.URL getURL (int parameterIndex) throws SQLException
    {
        return null;
    }


    public void setURL (String parameterName, java.net.URL val) throws SQLException
    {
    }


    public void setNull (String parameterName, int sqlType) throws SQLException
    {
    }


    public void setBoolean (String parameterName, boolean x) throws SQLException
    {
    }


    public void setByte (String parameterName, byte x) throws SQLException
    {
    }


    public void setShort (String parameterName, short x) throws SQLException
    {
    }


    public void setInt (String parameterName, int x) throws SQLException
    {
    }


    public void setLong (String parameterName, long x) throws SQLException
    {
    }


    public void setFloat (String parameterName, float x) throws SQLException
    {
    }


    public void setDouble (String parameterName, double x) throws SQLException
    {
    }


    public void setBigDecimal (String parameterName, java.math.BigDecimal x) throws SQLException
    {
    }


    public void setString (String parameterName, String x) throws SQLException
    {
    }


    public void setBytes (String parameterName, byte[] x) throws SQLException
    {
    }




    public void setDate (String parameterName, java.sql.Date x) throws SQLException
    {
    }


    public void setTime (String parameterName, java.sql.Time x) throws SQLException
    {
    }


    public void setTimestamp (String parameterName, java.sql.Timestamp x) throws SQLException
    {
    }


    public void setAsciiStream (String parameterName, java.io.InputStream x, int length) throws SQLException
    {
    }


    public void setBinaryStream (String parameterName, java.io.InputStream x, int length) throws SQLException
    {
    }


    public void setObject (String parameterName, Object x, int targetSqlType, int scale) throws SQLException
    {
    }


    public void setObject (String parameterName, Object x, int targetSqlType) throws SQLException
    {
    }


    public void setObject (String parameterName, Object x) throws SQLException
    {
    }


    public void setCharacterStream (String parameterName, java.io.Reader reader, int length) throws SQLException
    {
    }


    public void setDate (String parameterName, java.sql.Date x, Calendar cal) throws SQLException
    {
    }


    public void setTime (String parameterName, java.sql.Time x, Calendar cal) throws SQLException
    {
    }


    public void setTimestamp (String parameterName, java.sql.Timestamp x, Calendar cal) throws SQLException
    {
    }


    public void setNull (String parameterName, int sqlType, String typeName) throws SQLException
    {
    }




    public String getString (String parameterName) throws SQLException
    {
        return null;
    }


    public boolean getBoolean (String parameterName) throws SQLException
    {
        return false;
    }


    public byte getByte (String parameterName) throws SQLException
    {
        return 0;
    }


    public short getShort (String parameterName) throws SQLException
    {
        return 0;
    }


    public int getInt (String parameterName) throws SQLException
    {
        return 0;
    }


    public long getLong (String parameterName) throws SQLException
    {
        return 0;
    }


    public float getFloat (String parameterName) throws SQLException
    {
        return 0;
    }


    public double getDouble (String parameterName) throws SQLException
    {
        return 0;
    }


    public byte[] getBytes (String parameterName) throws SQLException
    {
        return null;
    }


    public java.sql.Date getDate (String parameterName) throws SQLException
    {
        return null;
    }


    public java.sql.Time getTime (String parameterName) throws SQLException
    {
        return null;
    }


    public java.sql.Timestamp getTimestamp (String parameterName) throws SQLException
    {
        return null;
    }


    public Object getObject (String parameterName) throws SQLException
    {
        return null;
    }




    public java.math.BigDecimal getBigDecimal (String parameterName) throws SQLException
    {
        return null;
    }


    public Object getObject (String parameterName, Map map) throws SQLException
    {
        return null;
    }


    public Ref getRef (String parameterName) throws SQLException
    {
        return null;
    }


    public Blob getBlob (String parameterName) throws SQLException
    {
        return null;
    }


    public Clob getClob (String parameterName) throws SQLException
    {
        return null;
    }


    public Array getArray (String parameterName) throws SQLException
    {
        return null;
    }


    public Date getDate (String parameterName, Calendar cal) throws SQLException
    {
        return null;
    }


    public Time getTime (String parameterName, Calendar cal) throws SQLException
    {
        return null;
    }


    public Timestamp getTimestamp (String parameterName, Calendar cal) throws SQLException
    {
        return null;
    }

    public URL getURL (String parameterName) throws SQLException
    {
        return null;
    }


    public void setURL(int parameterIndex, URL x) throws SQLException
    {
    }

    public ParameterMetaData getParameterMetaData() throws SQLException
    {
        return null;
    }


    public boolean getMoreResults(int current) throws SQLException
    {
        return false;
    }

    public ResultSet getGeneratedKeys() throws SQLException
    {
        return null;
    }

    public int executeUpdate(java.lang.String x, int y) throws SQLException
    {
        return 0;
    }

    public int executeUpdate(java.lang.String x, int[] y) throws SQLException
    {
        return 0;
    }

    public int executeUpdate(java.lang.String x, java.lang.String[] y) throws SQLException
    {
        return 0;
    }

    public boolean execute(java.lang.String x, int y) throws SQLException
    {
        return false;
    }

    public boolean execute(java.lang.String x, int[] y) throws SQLException
    {
        return false;
    }

    public boolean execute(java.lang.String x, java.lang.String[] y) throws SQLException
    {
        return false;
    }

    public int getResultSetHoldability() throws SQLException
    {
        return 0;
    }

    /**
     * From here on the wrappers use a shorter pattern with no logParam calls and logReturn(b)
     * without a value. The record therefore holds the method name and whether it returned or
     * threw, but not the index a0 or the RowId.
     */
    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getRowId");
        try {
            // With no arguments appended, the flush covers only what logCall started.
            m_log.preCallFlush(b);
            java.sql.RowId r = m_internal.getRowId(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            // Same failure path as the earlier methods: logReturnSQLExp records the error and
            // returns the exception that is rethrown.
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Name-based variant of getRowId: a0 is the parameter name, passed to the driver unchanged and
     * absent from the log, so calls for different names produce identical records.
     */
    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getRowId");
        try {
            m_log.preCallFlush(b);
            java.sql.RowId r = m_internal.getRowId(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Sets a named parameter to a RowId; the name and value go straight to the driver and only the
     * call and its outcome are logged.
     */
    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setRowId");
        try {
            m_log.preCallFlush(b);
            m_internal.setRowId(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a1 is sent to the driver as a national-character string; neither the parameter name nor the
     * value appears in the record.
     */
    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNString");
        try {
            m_log.preCallFlush(b);
            m_internal.setNString(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a2 is the length in characters the driver is told to expect; the Reader is passed on unread,
     * so the driver, not this wrapper, consumes it.
     */
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setNCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The NClob object form of setNClob; the object is handed over as is.
     */
    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Reader-plus-length form: the driver reads up to a2 characters from a1 whenever it needs the
     * data, which under JDBC may be at execution rather than during this call.
     */
    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Here a2 counts bytes, because the source is an InputStream rather than a Reader.
     */
    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.setBlob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * All three setNClob overloads log under the same name "setNClob", so the record does not show
     * which one was called.
     */
    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setNClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Index form of getNClob; the NClob comes back from the driver and is returned without being
     * logged as a value.
     */
    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNClob");
        try {
            m_log.preCallFlush(b);
            java.sql.NClob r = m_internal.getNClob(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Name form of getNClob; a0 is the parameter name and is not logged.
     */
    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNClob");
        try {
            m_log.preCallFlush(b);
            java.sql.NClob r = m_internal.getNClob(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Passes the SQLXML object to the driver for a named parameter; only the call and its outcome
     * are recorded.
     */
    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setSQLXML");
        try {
            m_log.preCallFlush(b);
            m_internal.setSQLXML(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Returns the driver's SQLXML for an index; the record closes before the caller reads any XML
     * from it.
     */
    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSQLXML");
        try {
            m_log.preCallFlush(b);
            java.sql.SQLXML r = m_internal.getSQLXML(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Name form of getSQLXML, with the same logging.
     */
    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSQLXML");
        try {
            m_log.preCallFlush(b);
            java.sql.SQLXML r = m_internal.getSQLXML(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Reads an NCHAR-family OUT parameter as a String; the string value itself is not logged.
     */
    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNString");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getNString(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNString");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getNString(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The Reader is handed back untouched, and reading it happens after this record is closed, so
     * stream reads do not show up in the log.
     */
    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getNCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getNCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Same as getNCharacterStream for ordinary character data.
     */
    public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Blob object form for a named parameter; the Blob is passed to the driver unchanged.
     */
    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.setBlob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Clob object form for a named parameter, with the same logging.
     */
    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a2 is the byte length the driver is told to read from the ASCII stream; the stream is passed
     * on unread.
     */
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setAsciiStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Binary stream with an explicit byte length a2, passed on unread.
     */
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setBinaryStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Character stream with a length a2 in characters.
     */
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * From here the forms take no length; under JDBC the driver reads the stream until its end,
     * since no count is given.
     */
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setAsciiStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setBinaryStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setNCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.setBlob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a1 names the Java class the driver should convert to, and the compiler types the result as
     * T, so no cast happens here. A conversion the driver cannot perform shows up as the
     * SQLException handled below.
     */
    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getObject");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.getObject(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Name form of the typed getObject, with the same logging and the same conversion handling.
     */
    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getObject");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.getObject(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
