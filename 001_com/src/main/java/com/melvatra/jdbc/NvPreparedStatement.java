/*
 * Runs a prepared statement over an NvConnection, keeping bound parameters in the inherited buffer
 * m_SetParBufDef. addBatch queues that buffer and starts a new one. executeBatch later swaps each
 * queued buffer back into m_SetParBufDef and calls executeUpdate, so every batch row goes through
 * the same single-update path. Result metadata is built on request from m_qs and kept so close can
 * release it while the connection is still open. Setters for references, LOBs, national strings,
 * row ids, XML, calendar-based times and several stream forms throw an SQLException with state
 * S1C00.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.Variant;

import java.io.Reader;
import java.sql.BatchUpdateException;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

public class NvPreparedStatement extends NvPreparedStatementBase implements
		java.sql.PreparedStatement {

	// Meta data for current result set
	private NvResultSetMetaData m_MetaData;
	/**
	 * Queue of parameter buffers, one per addBatch call in call order. It is null until the first
	 * addBatch and set back to null by clearBatch; executeBatch treats null as an empty batch.
	 */
	protected ArrayList m_BatchParBufDef;

	protected NvPreparedStatement() {
	}

	/**
	 * Creates a <code>NvPreparedStatement</code> object for the given
	 * statement.
	 */
	NvPreparedStatement(NvConnectionBase con, String sFile) throws SQLException {
		super(con, sFile);
		initPreparedStatement(sFile);
	}

	NvPreparedStatement(NvConnection con, String sFile,
			int resultSetType, int resultSetConcurrency) throws SQLException {

		super(con, sFile);
		// The requested cursor type and concurrency are recorded before decideExecutionFlags and
		// initPreparedStatement run.
		setResultSetTypeCode(resultSetType, resultSetConcurrency);
		decideExecutionFlags();
		initPreparedStatement(sFile);
	}

	/**
	 * Adds a set of parameters to this PreparedStatement object's batch of
	 * commands.
	 * 
	 * @exception SQLException
	 *                if a database access error occurs, this method is called
	 *                on a closed PreparedStatement or the driver does not
	 *                support batch statements
	 */
	@Override
	public synchronized void addBatch() throws java.sql.SQLException {
		verifyOpenState();
		// m_SetParBufDef holds the parameters set since the last addBatch;
		// it is queued and replaced by an empty parameter buffer.
		if (m_BatchParBufDef == null) {
			m_BatchParBufDef = new ArrayList();
		}
		m_BatchParBufDef.add(this.m_SetParBufDef);
		// The list holds the same object reference, so without a fresh buffer later parameter
		// writes would reach the set just queued.
		m_SetParBufDef = new BufDef(this.getRecDef().getParamCount(), true);
	}

	@Override
	public synchronized void setCharacterStream(int parameterIndex,
			Reader reader, int length) throws SQLException {

		verifyOpenState();
		verifyParamIndex(parameterIndex);
		// The reader goes in as a VARCHAR variant of length characters. The open and index checks
		// run first, so a closed statement or a bad index fails before the variant is built.
		Variant oVariant = Variant.createVariant(Types.VARCHAR);
		oVariant.setCharacterStream(reader, length);
		setParameter(parameterIndex, oVariant);
	}

	@Override
	public synchronized void setRef(int parameterIndex, java.sql.Ref x)
			throws java.sql.SQLException {
		// Unsupported setters throw before any open-state check, so even a closed statement
		// reports S1C00, with the method name as the message argument.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setRef()" }, "S1C00");
	}

	@Override
	public synchronized void setBlob(int parameterIndex, java.sql.Blob x)
			throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setBlob()" }, "S1C00");
	}

	@Override
	public synchronized void setClob(int parameterIndex, java.sql.Clob x)
			throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setClob()" }, "S1C00");

	}

	@Override
	public synchronized void setArray(int parameterIndex, java.sql.Array x)
			throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setArray()" }, "S1C00");

	}

	@Override
	public synchronized java.sql.ResultSetMetaData getMetaData()
			throws java.sql.SQLException {
		verifyOpenState();
		this.clearWarnings();
		this.reconnectIfNeeded();
		// Each call builds a new metadata object from the current m_qs and replaces the stored
		// one, which close later releases.
		m_MetaData = new NvResultSetMetaData(m_qs);
		return m_MetaData;
	}

	@Override
	public synchronized void setDate(int parameterIndex, java.sql.Date x,
			java.util.Calendar cal) throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setDate()" }, "S1C00");
	}

	@Override
	public synchronized void setTime(int parameterIndex, java.sql.Time x,
			java.util.Calendar cal) throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setTime()" }, "S1C00");

	}

	@Override
	public synchronized void setTimestamp(int parameterIndex,
			java.sql.Timestamp x, java.util.Calendar cal)
			throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setTimestamp()" }, "S1C00");

	}

	@Override
	public synchronized void setNull(int paramIndex, int sqlType, String typeName)
			throws java.sql.SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
				new Object[] { "setNull()" }, "S1C00");

	}

	@Override
	public synchronized void clearBatch() throws SQLException {
		verifyOpenState();
		m_BatchParBufDef = null;
		// Also resets the parameters bound since the last addBatch, not only the queued sets.
		m_SetParBufDef.resetParamBufDef();
	}

	@Override
	public synchronized int[] executeBatch() throws SQLException,
			java.sql.BatchUpdateException {
		verifyOpenState();
		int[] result = null;
		int count = 0;
		int i = 0;
		// With no prior addBatch, count is 0, so the loop is skipped and an empty array is
		// returned after clearBatch.
		count = (m_BatchParBufDef == null) ? 0 : m_BatchParBufDef.size();
		result = new int[count];
		// Saved so the parameters the caller is binding survive the swap; the finally block puts
		// them back on both success and failure.
		BufDef oCurrentParBufDef = m_SetParBufDef;
		try {
		for (i = 0; i < count; i++) {
			// do update for each parameter set
			m_SetParBufDef = (BufDef) m_BatchParBufDef.get(i);
			// executeUpdate reads m_SetParBufDef, so the swap above makes it run with queued set
			// i.
			result[i] = executeUpdate();
		}
		} catch (SQLException e){
			// i is the index of the failing set, so the update counts of sets 0 to i-1 are kept.
			// With five queued sets and a failure on the third, i is 2 and okResult holds two
			// counts. The batch stays queued, because clearBatch is reached only on success.
			int okResult[] = new int[i]; 
			for (int j=0; j<i; j++)
				okResult[j] = result[j];
			throw new BatchUpdateException(e.getMessage(), e.getSQLState(), e
					.getErrorCode(), okResult);
		} finally {
			m_SetParBufDef = oCurrentParBufDef;
		}
		// Runs after the finally block has restored the caller's buffer, so that buffer is reset
		// too.
		clearBatch();
		return result;
	}

	/**
	 * Also reports closed when there is no connection at all.
	 */
	protected synchronized boolean isConnectionClosed() throws SQLException {
		boolean bOK = false;
		if (m_Connection != null) {
			bOK = !m_Connection.isClosed();
		}
		return !bOK;
	}

	@Override
	public synchronized void close() throws SQLException {
		this.clearWarnings();
		if (m_bOpen) {
			// Deregistering and closing metadata are skipped when the connection is gone, but
			// super.close still runs, so the statement ends closed either way. The m_bOpen guard
			// makes a second close do nothing.
			if (!isConnectionClosed()) {
				((NvConnection)m_Connection).removeStatement(this);
	
				if (m_MetaData != null) {
					m_MetaData.close();
				}
			}
			super.close();
		}
	}

	@Override
	public void setURL(int parameterIndex, java.net.URL x) throws SQLException {

	}

	@Override
	public ParameterMetaData getParameterMetaData() throws SQLException {

		return null;
	}

	@Override
	public boolean getMoreResults(int current) throws SQLException {

		return false;
	}

	@Override
	public ResultSet getGeneratedKeys() throws SQLException {
		return null;
	}

	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys)
			throws SQLException {
		return 0;
	}

	@Override
	public int executeUpdate(String sql, int[] columnIndexes)
			throws SQLException {
		return 0;
	}

	@Override
	public int executeUpdate(String sql, String[] columnNames)
			throws SQLException {
		return 0;
	}

	@Override
	public boolean execute(String sql, int autoGeneratedKeys)
			throws SQLException {
		return false;
	}

	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		return false;
	}

	@Override
	public boolean execute(String sql, String[] columnNames)
			throws SQLException {
		return false;
	}

	@Override
	public int getResultSetHoldability() throws SQLException {
		return 0;
	}

    /**
     * From here on the setters are not synchronized. They touch no state and throw at once with
     * state S1C00, whatever the arguments.
     */
    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    /**
     * The overloads without a length are rejected like the length-taking ones above. In this
     * class, only setCharacterStream with an int length accepts a stream.
     */
    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }
}
