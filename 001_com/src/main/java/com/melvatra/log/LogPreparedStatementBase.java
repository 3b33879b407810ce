/*
 * Wraps a JDBC PreparedStatement so every call made on it is recorded through a shared Log before
 * and after it is forwarded to the driver. Each method follows the same sequence: logCall opens a
 * StringBuffer for the call, logParam appends each argument, preCallFlush runs just before the
 * driver call, and then logReturn records the result or logReturnSQLExp records the failure. The
 * wrapper and its base class use the same Log instance. Result sets from executeQuery are wrapped
 * in LogResultSet with that same Log, so later calls on the rows share this record.
 */
package com.melvatra.log;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Adds the PreparedStatement-only operations (parameter binding, parameterless execution,
 * clearParameters) on top of LogStatement, which receives the same driver object and Log through
 * super.
 */
public class LogPreparedStatementBase extends LogStatement {

    /**
     * The statement is handed to LogStatement and also kept in a field typed as PreparedStatement,
     * so the methods below can call parameter-setting and execute methods without casting.
     */
    public LogPreparedStatementBase(PreparedStatement p_internal, Log a_log) {
        super(p_internal, a_log);
        m_internal = p_internal;
    }

    /**
     * Runs the prepared query and returns the driver's result set wrapped in LogResultSet, or null
     * if the driver returned null.
     */
    public ResultSet executeQuery()
            throws SQLException {
        ResultSet varReturn = null;
        StringBuffer buf;
        // logCall runs before the try block, so if it throws, nothing reaches the driver and no
        // return or exception record is written.
        buf = m_log.logCall(m_internal, "executeQuery");
        try {
            // The buffer goes to preCallFlush before the driver runs, so the log receives the call
            // before its outcome is known.
            m_log.preCallFlush(buf);
            varReturn = m_internal.executeQuery();
            // The return is logged with the driver's own result set, before it is replaced by the
            // wrapper.
            m_log.logReturn(buf, varReturn);
            // The wrapper is created only for a non-null result, so a null from the driver reaches
            // the caller as null.
            if (varReturn != null)
                varReturn = new LogResultSet(varReturn, m_log);
        } catch (SQLException exp) {
            // Only SQLException is caught: its record is completed and the value returned by
            // logReturnSQLExp is thrown in its place. A runtime exception from the driver passes
            // through with no return or exception record.
            throw m_log.logReturnSQLExp(buf, exp);
        }

        return varReturn;
    }

    /**
     * Returns the driver's update count unchanged; the starting 0 is never returned, because a
     * failure leaves by the throw instead.
     */
    public int executeUpdate()
            throws SQLException {
        int varReturn = 0;
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "executeUpdate");
        try {
            m_log.preCallFlush(buf);
            varReturn = m_internal.executeUpdate();
            // The count is logged as an int, so a statement that changes 3 rows records a return
            // of 3.
            m_log.logReturn(buf, varReturn);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }

        return varReturn;
    }

    /**
     * Parameter binding follows a fixed order: the index is logged first, then the value or type,
     * then the buffer is flushed, then the driver is called with the same arguments unchanged.
     * JDBC parameter indexes start at 1.
     */
    public void setNull(int p_parameterIndex, int p_sqlType)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setNull");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "sqlType", p_sqlType);
            m_log.preCallFlush(buf);
            m_internal.setNull(p_parameterIndex,
                    p_sqlType);
            // The logReturn overload without a value marks a void call as finished; it runs only
            // when the driver call did not throw.
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Each typed setter below is one overload of the same log-then-delegate sequence; only the
     * driver method and the logged value type differ.
     */
    public void setBoolean(int p_parameterIndex, boolean p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setBoolean");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setBoolean(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The byte is passed to a logParam overload taking the byte type; nothing here widens or
     * converts it.
     */
    public void setByte(int p_parameterIndex, byte p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setByte");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setByte(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    public void setShort(int p_parameterIndex, short p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setShort");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setShort(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    public void setInt(int p_parameterIndex, int p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setInt");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setInt(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The long overload of logParam receives the full 64-bit value.
     */
    public void setLong(int p_parameterIndex, long p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setLong");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setLong(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Floating-point values are passed as float or double, so how they are written in the log
     * depends on the matching logParam overload.
     */
    public void setFloat(int p_parameterIndex, float p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setFloat");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setFloat(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    public void setDouble(int p_parameterIndex, double p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setDouble");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setDouble(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * A null BigDecimal is passed to logParam and to the driver without any check here; the driver
     * decides how to bind it.
     */
    public void setBigDecimal(int p_parameterIndex, BigDecimal p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setBigDecimal");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setBigDecimal(p_parameterIndex,
                    p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The string goes to logParam and then to the driver unchanged, so whatever logParam records
     * for it ends up in the log.
     */
    public void setString(int p_parameterIndex, String p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setString");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setString(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The array reference itself is passed to logParam and then to the driver; this wrapper
     * neither copies nor reads its bytes.
     */
    public void setBytes(int p_parameterIndex, byte[] p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setBytes");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setBytes(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Date, Time and Timestamp go to the driver unchanged; whatever form logParam gives them is
     * used only for the log.
     */
    public void setDate(int p_parameterIndex, Date p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setDate");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setDate(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    public void setTime(int p_parameterIndex, Time p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setTime");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setTime(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    public void setTimestamp(int p_parameterIndex, Timestamp p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setTimestamp");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setTimestamp(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The three stream setters also log the length, after the stream argument and in the same
     * position as the driver signature.
     */
    public void setAsciiStream(int p_parameterIndex, java.io.InputStream p_x,
                               int p_length)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setAsciiStream");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.logParam(buf, "length", p_length);
            m_log.preCallFlush(buf);
            // The driver receives the stream; this wrapper does not read it, so the caller still
            // controls how long the stream stays valid.
            m_internal.setAsciiStream(
                    p_parameterIndex,
                    p_x,
                    p_length);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Same sequence as setAsciiStream, forwarding to the driver's setUnicodeStream with the same
     * three arguments.
     */
    public void setUnicodeStream(int p_parameterIndex, java.io.InputStream p_x,
                                 int p_length)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setUnicodeStream");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.logParam(buf, "length", p_length);
            m_log.preCallFlush(buf);
            m_internal.setUnicodeStream(
                    p_parameterIndex,
                    p_x,
                    p_length);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Same sequence as setAsciiStream, forwarding to setBinaryStream.
     */
    public void setBinaryStream(int p_parameterIndex,
                                java.io.InputStream p_x, int p_length)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setBinaryStream");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.logParam(buf, "length", p_length);
            m_log.preCallFlush(buf);
            m_internal.setBinaryStream(
                    p_parameterIndex,
                    p_x,
                    p_length);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Takes no arguments, so the record holds only the call and its return.
     */
    public void clearParameters()
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "clearParameters");
        try {
            m_log.preCallFlush(buf);
            m_internal.clearParameters();
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Logs all four arguments in signature order before forwarding them to the driver.
     */
    public void setObject(int p_parameterIndex, Object p_x, int p_targetSqlType,
                          int p_scale)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setObject");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.logParam(buf, "targetSqlType", p_targetSqlType);
            m_log.logParam(buf, "scale", p_scale);
            m_log.preCallFlush(buf);
            m_internal.setObject(p_parameterIndex,
                    p_x, p_targetSqlType,
                    p_scale);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * The target SQL type is forwarded to the driver as the third argument.
     */
    public void setObject(int p_parameterIndex, Object p_x, int p_targetSqlType)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setObject");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setObject(p_parameterIndex,
                    p_x, p_targetSqlType);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Leaves the mapping from the Java type of the object to an SQL type to the driver.
     */
    public void setObject(int p_parameterIndex, Object p_x)
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "setObject");
        try {
            m_log.logParam(buf, "parameterIndex", p_parameterIndex);
            m_log.logParam(buf, "x", p_x);
            m_log.preCallFlush(buf);
            m_internal.setObject(p_parameterIndex, p_x);
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * JDBC's execute returns true when the first result is a ResultSet and false for an update
     * count or no result. That boolean is logged and returned unchanged, and no result set is
     * wrapped here.
     */
    public boolean execute()
            throws SQLException {
        boolean varReturn = false;
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "execute");
        try {
            m_log.preCallFlush(buf);
            varReturn = m_internal.execute();
            m_log.logReturn(buf, varReturn);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }

        return varReturn;
    }

    /**
     * Closing is recorded like any other call; a SQLException from the driver's close is logged
     * and rethrown through logReturnSQLExp.
     */
    public void close()
            throws SQLException {
        StringBuffer buf;

        buf = m_log.logCall(m_internal, "close");
        try {
            m_log.preCallFlush(buf);
            m_internal.close();
            m_log.logReturn(buf);
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(buf, exp);
        }
    }

    /**
     * Set once in the constructor and used as the target of every driver call in this class.
     */
    protected PreparedStatement m_internal;

}
