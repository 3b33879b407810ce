package com.melvatra.jdbc;

import com.melvatra.navapi.RowCur;

import java.sql.SQLException;

public class NvScrollableResultSet extends NvResultSet implements java.sql.ResultSet {

	protected NvScrollableResultSet() {
	}

	public NvScrollableResultSet(NvStatementBase statementBase,
			RowCur rowCurs) throws SQLException {
		super(statementBase, rowCurs);
		if (m_MetaData == null) {
			// Metadata is built from the cursor only when the parent constructor left it unset, so
			// an existing instance is kept.
			m_MetaData = new NvResultSetMetaData(rowCurs);
		}
		// Caching is switched off on the cursor, so each positioning call below goes to the cursor
		// directly.
		rowCurs.disableCache();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#isBeforeFirst()
	 */
	public synchronized boolean isBeforeFirst() throws SQLException {
		verifyOpenState();
		clearWarnings();
		return (m_rowCurs.getCurrency() == 0);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#isAfterLast()
	 */
	public synchronized boolean isAfterLast() throws SQLException {
		verifyOpenState();
		clearWarnings();
		// After the last row there is no valid record but the currency is nonzero; a currency of
		// zero means before the first row.
		return ((!m_bValidRecord) && (m_rowCurs.getCurrency() != 0));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#isFirst()
	 */
	public synchronized boolean isFirst() throws SQLException {
		verifyOpenState();
		clearWarnings();
		if (!m_bValidRecord) {
			return false;
		}
		return (m_rowCurs.getCurrency() == 1);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#isLast()
	 */
	public synchronized boolean isLast() throws SQLException {
		verifyOpenState();
		clearWarnings();
		if (!m_bValidRecord) {
			return false;
		}
		// Probes by stepping forward and back again; previous() brings the cursor back onto this
		// row when next() succeeded.
		boolean next = next();
		previous();
		if (next) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#beforeFirst()
	 */
	public synchronized void beforeFirst() throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		m_bValidRecord = false;
		try {
			// Positioning errors are swallowed here, because leaving the cursor on no row is the
			// intended outcome.
			m_rowCurs.moveFirst(1);
		} catch (SQLException e) {
			// expected exception to prevent getting before the first
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#afterLast()
	 */
	public synchronized void afterLast() throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		m_bValidRecord = false;
		try {
			// As in beforeFirst(), a failure from the cursor is expected and ignored; only
			// m_bValidRecord marks the position.
			m_rowCurs.moveLast(0);
		} catch (SQLException e) {
			// expected exception to prevent getting after the last
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#first()
	 */
	public synchronized boolean first() throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		m_bValidRecord = m_rowCurs.moveFirst(1);
		if (m_bValidRecord) {
			// moveFirst alone is not enough: the row still has to be fetched, and that fetch can
			// itself report no row.
			m_bValidRecord = m_rowCurs.getRows();
			m_bufDef = m_rowCurs.getBufDef();
		}

		return m_bValidRecord;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#last()
	 */
	public synchronized boolean last() throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		m_bValidRecord = m_rowCurs.moveLast(-1);
		if (m_bValidRecord) {
			m_bValidRecord = m_rowCurs.getRows();
			m_bufDef = m_rowCurs.getBufDef();
		}

		return m_bValidRecord;

	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#getRow()
	 */
	public synchronized int getRow() throws SQLException {
		verifyOpenState();
		clearWarnings();

		if (!m_bValidRecord) {
			return 0;
		}
		// The currency is a one-based row number; for example currency 3 gives getRow() == 3.
		return m_rowCurs.getCurrency();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#absolute(int)
	 */
	public synchronized boolean absolute(int row) throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		if (row > 0) {
			m_bValidRecord = m_rowCurs.moveFirst(row);
		}

		else if (row < 0) {
			m_bValidRecord = m_rowCurs.moveLast(row);
		} else {
			// Row zero is rejected with an exception and not taken to mean before the first row.
			throw NvSQLWarning.createSQLException("NOT_SUPPORTED",
					new Object[]{"absolute()"}, "S1C00");
		}

		if (m_bValidRecord) {
			m_bValidRecord = m_rowCurs.getRows();
			m_bufDef = m_rowCurs.getBufDef();
		}

		return m_bValidRecord;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#relative(int)
	 */
	public synchronized boolean relative(int rows) throws SQLException {
		verifyOpenState();
		clearWarnings();
		// A zero offset leaves the position and the current buffer unchanged and reports success,
		// even when there is no current row.
		if (rows == 0) {
			return true;
		}
		m_curVariant = null;
		m_bufDef = null;
		// The cursor works one less than the requested offset, the same way previous() below uses
		// -2 to step back one row from a valid record.
		m_bValidRecord = m_rowCurs.moveRelative(rows - 1);
		if (m_bValidRecord) {
			m_bValidRecord = m_rowCurs.getRows();
			// A backward move that lands on no row leaves the result set before the first row, as
			// beforeFirst() does.
			if (rows < 0 && !m_bValidRecord) {
				beforeFirst();
			} else {
				m_bufDef = m_rowCurs.getBufDef();
			}
		}

		return m_bValidRecord;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * This result set is scrollable, so this method performs as specified in body of the
	 * interface method.
	 * 
	 * @throws SQLException
	 *             in case of database access error
	 * @see java.sql.ResultSet#previous()
	 */
	public synchronized boolean previous() throws SQLException {
		verifyOpenState();
		clearWarnings();

		m_curVariant = null;
		m_bufDef = null;
		// From an invalid position the cursor needs -1 to reach the previous row, and from a valid
		// record it needs -2.
		if (!m_bValidRecord) {
			m_bValidRecord = m_rowCurs.moveRelative(-1);
		} else {
			m_bValidRecord = m_rowCurs.moveRelative(-2);
		}
		if (m_bValidRecord) {
			m_bValidRecord = m_rowCurs.getRows();
			m_bufDef = m_rowCurs.getBufDef();
		}
		return m_bValidRecord;
	}
}
