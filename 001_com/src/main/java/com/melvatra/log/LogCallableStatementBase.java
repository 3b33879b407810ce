/*
 * Logs the core CallableStatement operations: registering OUT parameters by index and reading them
 * back by index. Each driver call gets the same record sequence: logCall, then logParam for each
 * argument, then preCallFlush, the call on m_internal, and finally logReturn with the result or
 * logReturnSQLExp on failure. The class sits between LogPreparedStatement, which receives the same
 * statement and log, and LogCallableStatement, which adds the remaining methods. m_internal is the
 * only field declared here; m_log is inherited. Each getter returns the driver's value unchanged.
 */
package com.melvatra.log;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Does not itself declare CallableStatement; LogCallableStatement does, and these public methods
 * fill part of that interface for it.
 */
public class LogCallableStatementBase extends LogPreparedStatement
{
    /**
     * The same object passed up to LogPreparedStatement, kept here with the CallableStatement type
     * so that the OUT-parameter methods can be called on it without a cast.
     */
    protected CallableStatement m_internal;

    /**
     * Java requires the super call first, so m_internal is still null while the
     * LogPreparedStatement constructor runs; anything reached from there that reads this field
     * would see null.
     */
    public LogCallableStatementBase (CallableStatement internalCallableStatement, Log log)
    {
        super (internalCallableStatement, log);
        m_internal = internalCallableStatement;
    }



    /**
     * Two-int form: logs parameterIndex and sqlType, a java.sql.Types code, then registers the
     * parameter. For example, registerOutParameter(1, Types.INTEGER) records parameterIndex=1 and
     * the INTEGER code before the driver call, and a void logReturn marks success.
     */
    public void registerOutParameter (int parameterIndex, int sqlType) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "registerOutParameter");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.logParam (logData, "sqlType", sqlType);
            m_log.preCallFlush(logData);

            m_internal.registerOutParameter (parameterIndex, sqlType);
            m_log.logReturn (logData);
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }

    /**
     * scale gives the digits after the decimal point for NUMERIC or DECIMAL outputs; it is logged
     * as a third argument so the record shows the precision requested.
     */
    public void registerOutParameter (int parameterIndex, int sqlType, int scale) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "registerOutParameter");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.logParam (logData, "sqlType", sqlType);
            m_log.logParam (logData, "scale", scale);
            m_log.preCallFlush(logData);

            m_internal.registerOutParameter (parameterIndex, sqlType, scale);
            m_log.logReturn (logData);
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }

    /**
     * Takes no arguments, so only the call itself is flushed and the boolean is logged as the
     * return. Under JDBC it reports whether the last OUT parameter read was SQL NULL, so it is
     * meaningful only after a getter.
     */
    public boolean wasNull () throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "wasNull");
        try
        {
            m_log.preCallFlush(logData);
            boolean res = m_internal.wasNull ();
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * Index getter for a String; null from the driver stands for SQL NULL and is logged and
     * returned as null.
     */
    public String getString (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getString");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush(logData);

            String res = m_internal.getString (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }



    /**
     * Primitive getters get false or zero from the driver for SQL NULL, so the logged return
     * cannot tell NULL from a real false; a following wasNull entry can.
     */
    public boolean getBoolean (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getBoolean");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush(logData);

            boolean res = m_internal.getBoolean (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }



    /**
     * Same primitive rule as getBoolean: a NULL byte parameter logs and returns 0.
     */
    public byte getByte (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getByte");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush(logData);

            byte res = m_internal.getByte (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    public short getShort (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getShort");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush(logData);

            short res = m_internal.getShort (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    /**
     * For example, getInt(3) on an OUT parameter holding SQL NULL logs parameterIndex=3, then logs
     * and returns 0; only wasNull afterwards shows it was NULL.
     */
    public int getInt (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getInt");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush(logData);

            int res = m_internal.getInt (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }



    public long getLong (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getLong");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            long res = m_internal.getLong (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }

    /**
     * The float from the driver is logged and returned as is, with no conversion or rounding here.
     */
    public float getFloat (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getFloat");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            float res = m_internal.getFloat (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    public double getDouble (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getDouble");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);
            double res = m_internal.getDouble (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }




    /**
     * The scaled BigDecimal getter; the scale is logged next to the index so the record shows the
     * rounding that was asked of the driver.
     */
    public java.math.BigDecimal getBigDecimal (int parameterIndex, int scale) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getBigDecimal");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.logParam (logData, "scale", scale);
            m_log.preCallFlush (logData);

            BigDecimal res = m_internal.getBigDecimal (parameterIndex, scale);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }

    /**
     * The array passed to logReturn is the same reference that is returned to the caller, not a
     * copy.
     */
    public byte[] getBytes (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getBytes");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);

            m_log.preCallFlush (logData);
            byte[] res = m_internal.getBytes (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }




    /**
     * Without a Calendar, JDBC has the driver use the JVM's default time zone; the calendar
     * overloads are in LogCallableStatement.
     */
    public java.sql.Date getDate (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getDate");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            java.sql.Date res = m_internal.getDate (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    public java.sql.Time getTime (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getTime");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            java.sql.Time res = m_internal.getTime (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }


    public java.sql.Timestamp getTimestamp (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getTimestamp");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            java.sql.Timestamp res = m_internal.getTimestamp (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }



    /**
     * The driver chooses the Java type from the SQL type registered for this index; the Object is
     * logged and returned unchanged.
     */
    public Object getObject (int parameterIndex) throws SQLException
    {
        StringBuffer logData = m_log.logCall (m_internal, "getObject");
        try
        {
            m_log.logParam (logData, "parameterIndex", parameterIndex);
            m_log.preCallFlush (logData);

            Object res = m_internal.getObject (parameterIndex);
            m_log.logReturn (logData, res);
            return res;
        }
        catch (SQLException ex)
        {
            throw m_log.logReturnSQLExp (logData, ex);
        }
    }
}
