/*
 * Presents the rows of an MDS query through the ODA result-set interface. next() fetches one row
 * at a time from the query into currentRow and counts it. Each typed getter then reads a column of
 * that row by position or by name and records in wasNull whether the column was null. Column names
 * are resolved to positions through the metadata built from the query's result table, and large
 * objects are handed out wrapped as MdsOdaBlob and MdsOdaClob.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.eclipse.datatools.connectivity.oda.IBlob;
import org.eclipse.datatools.connectivity.oda.IClob;
import org.eclipse.datatools.connectivity.oda.IResultSet;
import org.eclipse.datatools.connectivity.oda.IResultSetMetaData;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class MdsOdaResultSet implements IResultSet {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	/**
	 * Row limit set by the caller; zero or a negative value means no limit.
	 */
	private int maxRows;
	/**
	 * Number of rows returned by next() so far, which getRow() reports; close() resets it to 0.
	 */
	private int currentRowId;
	private MDSQuery query;
	/**
	 * Row from the latest fetch; it is null until next() first returns true, so getters must not
	 * be called before that.
	 */
	private MDSRTbl currentRow;
	private MdsOdaResultSetMetaData resultMetadata;
	/**
	 * Null flag of the column read by the most recent getter, returned by wasNull().
	 */
	private boolean wasNull;

	public MdsOdaResultSet(MDSQuery query) {
		super();
		// A null query is rejected here because the metadata below is built from it at once.
		if (query == null) {
			throw new IllegalArgumentException("MDSQuery cannot be null");
		}
		this.query = query;
		this.resultMetadata = new MdsOdaResultSetMetaData(this.query.getQryRTbl());
		this.currentRowId = 0;
	}

	@Override
	public IResultSetMetaData getMetaData() throws OdaException {
		return resultMetadata;
	}

	@Override
	public void setMaxRows(int max) throws OdaException {
		this.maxRows = max;
	}

	/**
	 * @return Returns the maxRows.
	 */
	protected int getMaxRows() {
		return this.maxRows;
	}

	/**
	 * Example: after setMaxRows(2), the first two calls fetch, return true and leave currentRowId
	 * at 1 and then 2; the third finds 2 < 2 false and returns false without fetching. With no
	 * limit, reading ends when fetch() returns null, which leaves currentRowId unchanged.
	 */
	@Override
	public boolean next() throws OdaException {
		int maxRows = getMaxRows();
		if (maxRows <= 0) {
			maxRows = Integer.MAX_VALUE;
		}
		if (currentRowId < maxRows) {
			try {
				currentRow = query.fetch();
			} catch (Exception e) {
				throw new OdaException(e);
			}
			if (currentRow != null) {
				currentRowId++;
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public void close() throws OdaException {
		// Only the row counter is reset; the query and the current row are kept.
		this.currentRowId = 0;
	}

	@Override
	public int getRow() throws OdaException {
		return currentRowId;
	}

	@Override
	public String getString(int index) throws OdaException {
		// Column positions are narrowed to short for the MDS row API, so positions above 32767
		// wrap around.
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			return null;
		}
		return currentRow.getString((short) index);
	}

	@Override
	public String getString(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		if (wasNull) {
			return null;
		}
		return currentRow.getString(columnName);
	}

	@Override
	public int getInt(int index) throws OdaException {
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			// A null int column reads as 0; callers must check wasNull() to tell it apart from a
			// stored 0.
			return 0;
		}
		return currentRow.getInt((short) index);
	}

	@Override
	public int getInt(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		if (wasNull) {
			return 0;
		}
		return currentRow.getInt(columnName);
	}

	@Override
	public double getDouble(int index) throws OdaException {
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			return 0.0D;
		}
		return currentRow.getDouble((short) index);
	}

	@Override
	public double getDouble(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		if (wasNull) {
			return 0.0D;
		}
		return currentRow.getDouble(columnName);
	}

	@Override
	public BigDecimal getBigDecimal(int index) throws OdaException {
		try {
			wasNull = currentRow.isNull((short) index);
			if (wasNull) {
				return null;
			}
			return currentRow.getBigDecimal((short) index);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public BigDecimal getBigDecimal(String columnName) throws OdaException {
		try {
			wasNull = currentRow.isNull(columnName);
			if (wasNull) {
				return null;
			}
			return currentRow.getBigDecimal(columnName);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Date getDate(int index) throws OdaException {
		try {
			wasNull = currentRow.isNull((short) index);
			if (wasNull) {
				return null;
			}
			// Dates, times and timestamps are all read with MDSRTbl.DEFAULT_CALENDAR.
			return currentRow.getDate((short) index, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Date getDate(String columnName) throws OdaException {
		try {
			wasNull = currentRow.isNull(columnName);
			if (wasNull) {
				return null;
			}
			return currentRow.getDate(columnName, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Time getTime(int index) throws OdaException {
		try {
			wasNull = currentRow.isNull((short) index);
			if (wasNull) {
				return null;
			}
			return currentRow.getTime((short) index, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Time getTime(String columnName) throws OdaException {
		try {
			wasNull = currentRow.isNull(columnName);
			if (wasNull) {
				return null;
			}
			return currentRow.getTime(columnName, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Timestamp getTimestamp(int index) throws OdaException {
		try {
			wasNull = currentRow.isNull((short) index);
			if (wasNull) {
				return null;
			}
			return currentRow.getTimestamp((short) index, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Timestamp getTimestamp(String columnName) throws OdaException {
		try {
			wasNull = currentRow.isNull(columnName);
			if (wasNull) {
				return null;
			}
			return currentRow.getTimestamp(columnName, MDSRTbl.DEFAULT_CALENDAR);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public IBlob getBlob(int index) throws OdaException {
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			return null;
		}
		// The MDS blob is acquired from the row and wrapped; its stream is opened only when
		// getBinaryStream() is called.
		return new MdsOdaBlob(currentRow.acqBlob((short) index));
	}

	@Override
	public IBlob getBlob(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		if (wasNull) {
			return null;
		}
		return new MdsOdaBlob(currentRow.acqBlob(columnName));
	}

	@Override
	public IClob getClob(int index) throws OdaException {
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			return null;
		}
		return new MdsOdaClob(currentRow.acqClob((short) index));
	}

	@Override
	public IClob getClob(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		if (wasNull) {
			return null;
		}
		return new MdsOdaClob(currentRow.acqClob(columnName));
	}

	@Override
	public boolean getBoolean(int index) throws OdaException {
		// The null flag is recorded but the value is read in either case, so check wasNull() after
		// the call.
		wasNull = currentRow.isNull((short) index);
		return currentRow.getBoolean((short) index);
	}

	@Override
	public boolean getBoolean(String columnName) throws OdaException {
		wasNull = currentRow.isNull(columnName);
		return currentRow.getBoolean(columnName);
	}

	@Override
	public Object getObject(int index) throws OdaException {
		try {
			wasNull = currentRow.isNull((short) index);
			if (wasNull) {
				return null;
			}
			return currentRow.getPreferredJavaValue((short) index, Object.class);
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	@Override
	public Object getObject(String columnName) throws OdaException {
		// The name lookup goes through findColumn, so an unknown or null name raises
		// IllegalArgumentException rather than OdaException.
		return getObject(findColumn(columnName));
	}

	@Override
	public boolean wasNull() throws OdaException {
		return wasNull;
	}

	@Override
	public int findColumn(String columnName) throws OdaException {
		if (columnName == null)
			throw new IllegalArgumentException("column name cannot be null");
		// The metadata maps column names to positions and gives null for a name it does not know.
		Integer index = resultMetadata.getColumnIndex(columnName);
		if (index == null)
			throw new IllegalArgumentException(columnName + " is not a valid column");
		return index.intValue();
	}

	/**
	 * Not part of IResultSet: reads the column through getStringValue and lets MDSException
	 * through unwrapped, while still updating wasNull.
	 */
	public String getStringValue(int index) throws MDSException {
		wasNull = currentRow.isNull((short) index);
		if (wasNull) {
			return null;
		}
		return currentRow.getStringValue((short) index);
	}
}
