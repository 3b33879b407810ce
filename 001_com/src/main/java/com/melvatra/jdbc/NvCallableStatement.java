/*
 * Completes the JDBC CallableStatement contract on top of NvCallableStatementBase, which holds the
 * out-parameter state and the execute paths. Construction sets up the statement and SQL and then
 * calls initCallableStatement, which builds the map from parameter index to out-parameter slot.
 * Index-based reads of plain types are inherited; the overrides here for LOB, reference, array,
 * calendar-adjusted, national-character, RowId, SQLXML and character-stream access throw a
 * SQLException with state S1C00, built by NvSQLWarning.createSQLException from the "NOT_SUPPORTED"
 * key and the method name. The name-based setters and getters through getURL(String) have empty
 * bodies or return null, zero or false; the later name-based stream, LOB and national-character
 * methods throw instead.
 */
package com.melvatra.jdbc;

import java.math.BigDecimal;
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
 * Both package-private constructors end in initCallableStatement, so a statement built through
 * them has its out-parameter map before any getter runs.
 */
public class NvCallableStatement extends NvCallableStatementBase implements CallableStatement {
	
	/**
	 * Calls no init step of its own; the base class's out-parameter array stays null until
	 * initCallableStatement or reInitCallableStatement runs.
	 */
	protected NvCallableStatement() {}
	
	NvCallableStatement(NvConnectionBase connection, String sql) throws SQLException {
        super(connection, sql);
        // Must follow the superclass setup because it reads the query kind (for the slot offset)
        // and the record definition (for the out-parameter positions) of this SQL.
        initCallableStatement();
    }

	NvCallableStatement(NvConnection conn, String sql, int type, int concurrency) throws SQLException {
		initStatement(conn);
	    // setResultSetTypeCode runs before decideExecutionFlags and initPreparedStatement; the
	    // base class later compares m_resultSetTypeCode with 0 to decide whether to enable stream
	    // mode on the returned cursor.
	    setResultSetTypeCode(type, concurrency);
	    decideExecutionFlags();
	    initPreparedStatement(sql);
	    // Last, as in the other constructor, because the out-parameter map is built from the
	    // record definition of the prepared SQL.
	    initCallableStatement();
	}
    
	/**
	 * Only the unscaled overload throws; the base class's getBigDecimal(int, int) reads the out
	 * parameter with an explicit scale.
	 */
	public synchronized BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getBigDecimal()"}, "S1C00");
	}
	
	/**
	 * Fails for any type map, even an empty one; getObject(int) in the base class returns the
	 * value without a map.
	 */
	public synchronized Object getObject(int paramIndex, Map typeMap) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getObject()"}, "S1C00");
	}
	
	public synchronized Ref getRef(int paramIndex) throws SQLException {						
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRef()"}, "S1C00");
	}
	 
	public synchronized Blob getBlob(int paramIndex) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getBlob()"}, "S1C00");
	}
	
	public synchronized Clob getClob(int paramIndex) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClob()"}, "S1C00");
	}
	
	public synchronized Array getArray(int paramIndex) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getArray()"}, "S1C00");
		
	}
	
	/**
	 * The Calendar forms throw; the single-argument getDate, getTime and getTimestamp in the base
	 * class read the value without a calendar.
	 */
	public synchronized Date getDate(int paramIndex, Calendar calendar) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getDate()"}, "S1C00");
	}
	
	public synchronized Time getTime(int paramIndex, Calendar calendar) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTime()"}, "S1C00");
	}
	
	public synchronized Timestamp getTimestamp(int paramIndex, Calendar calendar) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTimestamp()"}, "S1C00");
	}
	
	/**
	 * The typed-name overload throws, while the two index-based overloads in the base class accept
	 * and discard their arguments; out-parameter positions come from the record definition, not
	 * from registration.
	 */
	public synchronized void registerOutParameter(int paramIndex, int targetSqlType, String typeName) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"registerOutParameter()"}, "S1C00");
	}

	/**
	 * Name-based registration, like the index-based form in the base class, records nothing:
	 * out-parameter lookups in the base class go by index only.
	 */
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException {}
    
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {}
    
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {}
        
    /**
     * Returns null for every index, without checking that the statement is open or that the index
     * is valid.
     */
    public java.net.URL getURL(int parameterIndex) throws SQLException { return null; }    
    public void setURL(String parameterName, java.net.URL val) throws SQLException {}            
    /**
     * The name-based setters from here to setNull(String, int, String) have empty bodies: the
     * value is not stored and nothing is sent, so a call neither binds a parameter nor raises an
     * error.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {}    
    public void setBoolean(String parameterName, boolean x) throws SQLException {}    
    public void setByte(String parameterName, byte x) throws SQLException {}    
    public void setShort(String parameterName, short x) throws SQLException {}    
    public void setInt(String parameterName, int x) throws SQLException {}	    
    public void setLong(String parameterName, long x) throws SQLException {}	
    public void setFloat(String parameterName, float x) throws SQLException {}	    
    public void setDouble(String parameterName, double x) throws SQLException {}	    
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {}	    
    public void setString(String parameterName, String x) throws SQLException {}	    
    public void setBytes(String parameterName, byte x[]) throws SQLException {}	    
    public void setDate(String parameterName, java.sql.Date x) throws SQLException {}	    
    public void setTime(String parameterName, java.sql.Time x) throws SQLException {}	   
    public void setTimestamp(String parameterName, java.sql.Timestamp x) throws SQLException {}	    
    public void setAsciiStream(String parameterName, java.io.InputStream x, int length) throws SQLException {}	    
    public void setBinaryStream(String parameterName, java.io.InputStream x, int length) throws SQLException {}	    
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {}	    
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {}	    
    public void setObject(String parameterName, Object x) throws SQLException {}	    
    public void setCharacterStream(String parameterName, java.io.Reader x, int length) throws SQLException {}	    
    public void setDate(String parameterName, java.sql.Date x, java.util.Calendar cal) throws SQLException {}	    
    public void setTime(String parameterName,  java.sql.Time x, java.util.Calendar cal) throws SQLException {}	    
    public void setTimestamp(String parameterName, java.sql.Timestamp x, java.util.Calendar cal) throws SQLException {}	    
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {}
        
    /**
     * The name-based getters down to getURL(String) return a fixed default, null for objects and
     * false or zero for primitives, and never set the value wasNull reads, so wasNull afterwards
     * still reports on the last index-based read, or throws if none happened.
     */
    public String getString(String parameterName) throws SQLException { return null;}    
    public boolean getBoolean(String parameterName) throws SQLException { return false;} 
    public byte getByte(String parameterName) throws SQLException { return 0; }    
    public short getShort(String parameterName) throws SQLException { return 0; }    
    public int getInt(String parameterName) throws SQLException { return 0; }    
    public long getLong(String parameterName) throws SQLException { return 0L; }    
    public float getFloat(String parameterName) throws SQLException { return 0.0f; }    
    public double getDouble(String parameterName) throws SQLException { return 0.0;}    
    public byte[] getBytes(String parameterName) throws SQLException { return null; }    
    public java.sql.Date getDate(String parameterName) throws SQLException { return null; }    
    public java.sql.Time getTime(String parameterName) throws SQLException { return null; }    
    public java.sql.Timestamp getTimestamp(String parameterName) throws SQLException { return null; }    
    public Object getObject(String parameterName) throws SQLException { return null; }    
    public BigDecimal getBigDecimal(String parameterName) throws SQLException { return null; }
    public Object getObject(String parameterName, java.util.Map map) throws SQLException { return null; }    
    public Ref getRef(String parameterName) throws SQLException { return null; }    
    public Blob getBlob(String parameterName) throws SQLException { return null; }    
    public Clob getClob(String parameterName) throws SQLException { return null; }    
    public Array getArray(String parameterName) throws SQLException { return null; }    
    public java.sql.Date getDate(String parameterName, java.util.Calendar cal) throws SQLException { return null; }    
    public java.sql.Time getTime(String parameterName,  java.util.Calendar cal) throws SQLException { return null; }    
    public java.sql.Timestamp getTimestamp(String parameterName, java.util.Calendar cal) throws SQLException { return null; }
    public java.net.URL getURL(String parameterName) throws SQLException { return null; }
        
    /**
     * Index-based URL binding has an empty body too, so the value is dropped.
     */
    public void setURL(int parameterIndex, java.net.URL x) throws SQLException {}
    /**
     * Returns null, so no parameter metadata is available through this statement.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException { return null; }
	
	/**
	 * These overrides of batch, generated-key, multiple-result and holdability methods run
	 * nothing; each returns a fixed null, false or 0.
	 */
	public int[] executeBatch() throws SQLException { return null; }
	public boolean getMoreResults(int current) throws SQLException { return false; }
	public ResultSet getGeneratedKeys() throws SQLException { return null; }
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { return 0; }		
	public int executeUpdate(String sql, int columnIndexes[]) throws SQLException { return 0; }	
	public int executeUpdate(String sql, String columnNames[]) throws SQLException { return 0; }
	
	/**
	 * Like the executeUpdate forms above, these ignore sql and the key options and report false,
	 * as if no result set was produced.
	 */
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { return false; }
	public boolean execute(String sql, int columnIndexes[]) throws SQLException { return false; }
	public boolean execute(String sql, String columnNames[]) throws SQLException { return false; }	
    public int  getResultSetHoldability() throws SQLException { return 0; }    		

    /**
     * From here down to setNClob(String, Reader), each method throws the same S1C00 exception as
     * the index-based LOB getters above, with its own method name as the message argument; none
     * checks the statement state first.
     */
    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    /**
     * Both character-stream getters throw, so getString is the index-based way to read a text out
     * parameter here.
     */
    public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getCharacterStream()"}, "S1C00");
    }

    public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getCharacterStream()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    /**
     * Reads through the base class's getObject(int), which locates the out parameter and records
     * it for wasNull, then narrows the value with Class.cast.
     */
    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        Object o = getObject(a0);
        // A null value returns null without casting; a non-null value of an incompatible type
        // makes Class.cast throw ClassCastException, not SQLException.
        return (o == null) ? null : a1.cast(o);
    }

    /**
     * Delegates to this class's getObject(String), which returns null, so this returns null unless
     * a subclass overrides the name-based getter.
     */
    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }
}
