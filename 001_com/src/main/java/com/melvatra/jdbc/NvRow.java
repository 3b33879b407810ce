package com.melvatra.jdbc;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * One row of an NvCachedRowSet. It keeps the values read from the data source (the originals)
 * and, per column, a pending new value set through updateObject. Columns are numbered from 1.
 * A row is marked inserted, updated or deleted until the row set makes its changes original.
 */
public class NvRow implements Serializable, Cloneable {

	private Object[] m_original;
	private Object[] m_modified;
	private boolean[] m_changed;
	private boolean m_inserted = false;
	private boolean m_updated = false;
	private boolean m_deleted = false;

	public NvRow(int colCount) {
		m_original = new Object[colCount];
		m_modified = new Object[colCount];
		m_changed = new boolean[colCount];
	}

	/**
	 * The insert row of a row set; its values all come through updateObject.
	 */
	public NvRow(int colCount, boolean insertRow) {
		this(colCount);
		m_inserted = insertRow;
	}

	/**
	 * A row holding a copy of the given original values.
	 */
	public NvRow(int colCount, Object[] originalValues) {
		this(colCount);
		// Copies the shorter of colCount and the array's length. Extra values are dropped and
		// missing columns stay null; with colCount 3 and 5 values, only the first 3 are kept.
		System.arraycopy(originalValues, 0, m_original, 0, Math.min(colCount, originalValues.length));
	}

	public Object getColumn(int colIndex) {
		// Column indices start at 1; 0 or a value past the column count throws
		// ArrayIndexOutOfBoundsException.
		return m_original[colIndex - 1];
	}

	/**
	 * Null comes back both for a column never updated and for one updated to null; isColumnChanged
	 * tells them apart.
	 */
	public Object getModifiedColumn(int colIndex) {
		return m_modified[colIndex - 1];
	}

	public boolean isColumnChanged(int colIndex) {
		return m_changed[colIndex - 1];
	}

	public void setColumnValue(int colIndex, Object value) {
		// Writes the original value directly and does not mark the column changed.
		m_original[colIndex - 1] = value;
	}

	public void updateObject(int colIndex, Object value) {
		m_modified[colIndex - 1] = value;
		m_changed[colIndex - 1] = true;
	}

	public Object[] getOriginalRow() {
		// Returns a copy of the originals only; pending values from updateObject are not included.
		Object[] values = new Object[m_original.length];
		System.arraycopy(m_original, 0, values, 0, m_original.length);
		return values;
	}

	/**
	 * True when every column has been given a value.
	 */
	public boolean isRowFullyPopulated() {
		// A row with zero columns counts as fully populated.
		for (int i = 0; i < m_changed.length; i++) {
			if (!m_changed[i])
				return false;
		}
		return true;
	}

	public void insertRow() {
		m_inserted = true;
	}

	public boolean isRowInserted() {
		return m_inserted;
	}

	public void setInsertedFlag(boolean inserted) {
		m_inserted = inserted;
	}

	public boolean isRowUpdated() {
		return m_updated;
	}

	/**
	 * Marks the row updated; clearing the mark drops the pending new values.
	 */
	public void setRowUpdated(boolean updated) {
		m_updated = updated;
		if (!updated)
			cancelRowUpdates();
	}

	/**
	 * Clears the updated mark too, but leaves the inserted and deleted marks as they are.
	 */
	public void cancelRowUpdates() {
		for (int i = 0; i < m_changed.length; i++) {
			m_modified[i] = null;
			m_changed[i] = false;
		}
		m_updated = false;
	}

	public boolean isRowDeleted() {
		return m_deleted;
	}

	public void setRowDeleted(boolean deleted) {
		m_deleted = deleted;
	}

	/**
	 * Makes the pending new values the originals.
	 */
	public void moveCurrentToOrig() {
		for (int i = 0; i < m_changed.length; i++) {
			// Only changed columns are copied, so a column updated to null does overwrite its
			// original with null.
			if (m_changed[i])
				m_original[i] = m_modified[i];
		}
		// The updated mark is cleared here, but the inserted and deleted marks stay set.
		cancelRowUpdates();
	}

	public NvRow createCopy() {
		// The arrays are new, but the value objects in them are shared with this row.
		NvRow row = new NvRow(m_original.length, m_original);
		System.arraycopy(m_modified, 0, row.m_modified, 0, m_modified.length);
		System.arraycopy(m_changed, 0, row.m_changed, 0, m_changed.length);
		row.m_inserted = m_inserted;
		row.m_updated = m_updated;
		row.m_deleted = m_deleted;
		return row;
	}

	/**
	 * The current values of the row, the pending new value where a column has one.
	 */
	public Collection toCollection() {
		Vector v = new Vector(m_original.length);
		for (int i = 0; i < m_original.length; i++)
			v.add(m_changed[i] ? m_modified[i] : m_original[i]);
		return v;
	}
}
