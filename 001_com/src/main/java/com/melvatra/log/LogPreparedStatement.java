/*
 * Records addBatch, the two metadata getters and the parameter setters for LOB, stream, calendar
 * date/time, typed null, URL, row id, SQLXML and national-character values. Every method runs the
 * same sequence on the m_log and m_internal fields that the base constructor fills. logCall builds
 * the entry from the statement and method name only, preCallFlush runs before the wrapped call,
 * and logReturn closes the entry. A SQLException goes to logReturnSQLExp, and its result is
 * thrown. Argument values are never passed to the log, so overloads of one setter produce
 * identical entries.
 */
package com.melvatra.log;

import java.sql.PreparedStatement;

/**
 * Logging wrapper around a PreparedStatement; the forwarding is done in LogPreparedStatementBase.
 */
public class LogPreparedStatement extends LogPreparedStatementBase implements PreparedStatement {

    /**
     * Both arguments go to the base class, which keeps them as the m_internal and m_log used by
     * every method below.
     */
    public LogPreparedStatement(PreparedStatement internal, Log log) {
        super(internal, log);
    }

    /**
     * Adds the current parameter set to the wrapped statement's batch; since no parameters reach
     * the log, batch contents cannot be read back from it.
     */
    public void addBatch() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "addBatch");
        // Only SQLException is caught, here and in every method below; a runtime exception from
        // the wrapped call bypasses both logReturn and logReturnSQLExp.
        try {
            m_log.preCallFlush(b);
            m_internal.addBatch();
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Int-length form; the long-length and no-length overloads further down log under the same
     * name, so an entry alone does not tell them apart.
     */
    public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException {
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
     * a0 is the parameter index, as in every setter here; it is forwarded but never written to the
     * log.
     */
    public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setRef");
        try {
            m_log.preCallFlush(b);
            m_internal.setRef(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Blob-object form; the InputStream forms of setBlob come later and log identically.
     */
    public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException {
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
     * Clob-object form; the Reader forms of setClob come later and log identically.
     */
    public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException {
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
     * The Array goes in unchanged; no value passed into a setter is wrapped.
     */
    public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setArray");
        try {
            m_log.preCallFlush(b);
            m_internal.setArray(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The metadata is returned as the wrapped statement produced it, with no logging wrapper, and
     * logReturn receives only the buffer, so the returned value does not appear in the entry.
     */
    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getMetaData");
        try {
            m_log.preCallFlush(b);
            java.sql.ResultSetMetaData r = m_internal.getMetaData();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Calendar form of setDate: a2 travels with the value to the wrapped statement, and the log
     * shows only the method name.
     */
    public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setDate");
        try {
            m_log.preCallFlush(b);
            m_internal.setDate(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Same as setDate, with a Time value and its Calendar.
     */
    public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setTime");
        try {
            m_log.preCallFlush(b);
            m_internal.setTime(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Same as setDate, with a Timestamp value and its Calendar.
     */
    public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setTimestamp");
        try {
            m_log.preCallFlush(b);
            m_internal.setTimestamp(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Three-argument setNull: a1 is the SQL type code and a2 the type name, both only forwarded.
     */
    public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNull");
        try {
            m_log.preCallFlush(b);
            m_internal.setNull(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The URL object is forwarded as given, without being logged.
     */
    public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setURL");
        try {
            m_log.preCallFlush(b);
            m_internal.setURL(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Like getMetaData, hands back the wrapped statement's ParameterMetaData unwrapped and logs
     * the return without its value.
     */
    public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getParameterMetaData");
        try {
            m_log.preCallFlush(b);
            java.sql.ParameterMetaData r = m_internal.getParameterMetaData();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The RowId is forwarded unchanged.
     */
    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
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
     * The national-character text itself never reaches the log.
     */
    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException {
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
     * Long-length form; the wrapped statement reads the Reader, and this wrapper neither reads nor
     * counts it.
     */
    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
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
     * NClob-object form; the Reader forms of setNClob follow and log under the same name.
     */
    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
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
     * Reader with a long length; it logs as setClob exactly like the Clob-object form above.
     */
    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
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
     * InputStream with a long length; the entry matches the Blob-object form.
     */
    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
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
     * Reader with a long length; the entry matches the NClob-object form.
     */
    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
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
     * The SQLXML object is forwarded as given.
     */
    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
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
     * Long-length form of setAsciiStream; the no-length form below logs the same way.
     */
    public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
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
     * Long-length form of setBinaryStream; the no-length form below logs the same way.
     */
    public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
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
     * Third setCharacterStream overload, after the int-length one; all three share one log name.
     */
    public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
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
     * No-length form: how much of the stream is read is left to the wrapped statement.
     */
    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setAsciiStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * No-length form; the stream is consumed by the wrapped statement, not here.
     */
    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setBinaryStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * No-length form of setCharacterStream.
     */
    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * No-length form of setNCharacterStream, matching the long-length one above in its log entry.
     */
    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.setNCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * No-length Reader form of setClob.
     */
    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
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
     * No-length InputStream form of setBlob.
     */
    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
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
     * No-length Reader form of setNClob, the last of its three overloads.
     */
    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.setNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
