/*
 * Caches the column metadata of a JDBC result set so it can be read and changed without the
 * source, and can be serialized. The package-private constructor copies twenty properties for each
 * column into parallel arrays, one array per property, all indexed from zero. Every getter and
 * setter except the count accessors first checks a one-based index against m_columnCount through
 * validateColumnIndex, then reads or writes slot index minus one. setColumnCount is the only way
 * to change how many columns are visible, and it keeps every array at least as long as the count.
 */
package com.melvatra.jdbc;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Arrays;

import javax.sql.RowSetMetaData;

public class NvRowSetMetaData implements RowSetMetaData, Serializable {

	/**
	 * Reads every property through the given ResultSetMetaData while building the object, so that
	 * metadata must still be usable during the call. Any SQLException it throws stops
	 * construction. A result with zero columns gives empty arrays, and every indexed call then
	 * fails validation.
	 */
	NvRowSetMetaData(ResultSetMetaData resultSetMetaData) throws SQLException {
		m_columnCount = resultSetMetaData.getColumnCount();

		// Every array gets the same length here, so one index addresses the same column in all of
		// them. setColumnCount keeps this in step when it grows the arrays.
		m_searchable = new boolean[m_columnCount];
		m_caseSensitive = new boolean[m_columnCount];
		m_readOnly = new boolean[m_columnCount];
		m_nullable = new int[m_columnCount];
		m_signed = new boolean[m_columnCount];
		m_columnDisplaySize = new int[m_columnCount];
		m_columnType = new int[m_columnCount];
		m_columnLabel = new String[m_columnCount];
		m_columnName = new String[m_columnCount];
		m_schemaName = new String[m_columnCount];
		m_precision = new int[m_columnCount];
		m_scale = new int[m_columnCount];
		m_tableName = new String[m_columnCount];
		m_columnTypeName = new String[m_columnCount];
		m_writable = new boolean[m_columnCount];
		m_definatelyWritable = new boolean[m_columnCount];
		m_currency = new boolean[m_columnCount];
		m_autoIncrement = new boolean[m_columnCount];
		m_catalogName = new String[m_columnCount];
		m_columnClassName = new String[m_columnCount];

		// JDBC columns are numbered from 1, so array slot i holds column i+1. With three columns,
		// slots 0, 1 and 2 hold columns 1, 2 and 3.
		for (int i = 0; i < m_columnCount; i++) {
			m_searchable[i] = resultSetMetaData.isSearchable(i+1);
			m_caseSensitive[i] = resultSetMetaData.isCaseSensitive(i+1);
			m_readOnly[i] = resultSetMetaData.isReadOnly(i+1);
			m_nullable[i] = resultSetMetaData.isNullable(i+1);
			m_signed[i] = resultSetMetaData.isSigned(i+1);
			m_columnDisplaySize[i] = resultSetMetaData.getColumnDisplaySize(i+1);
			m_columnType[i] = resultSetMetaData.getColumnType(i+1);
			m_columnLabel[i] = resultSetMetaData.getColumnLabel(i+1);
			m_columnName[i] = resultSetMetaData.getColumnName(i+1);
			m_schemaName[i] = resultSetMetaData.getSchemaName(i+1);
			// Precision and scale are only kept for numeric types
			switch (m_columnType[i]) {
			// Only these six type codes take their values from the source. For any other type,
			// such as VARCHAR, getPrecision and getScale return 0 unless a setter changes them
			// later.
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.INTEGER:
			case Types.FLOAT:
			case Types.BIGINT:
			case Types.DOUBLE:
				m_precision[i] = resultSetMetaData.getPrecision(i+1);
				m_scale[i] = resultSetMetaData.getScale(i+1);
				break;
			default:
				m_precision[i] = 0;
				m_scale[i] = 0;
				break;
			}
			m_tableName[i] = resultSetMetaData.getTableName(i+1);
			m_columnTypeName[i] = resultSetMetaData.getColumnTypeName(i+1);
			m_writable[i] = resultSetMetaData.isWritable(i+1);
			m_definatelyWritable[i] = resultSetMetaData.isDefinitelyWritable(i+1);
			m_currency[i] = resultSetMetaData.isCurrency(i+1);
			m_autoIncrement[i] = resultSetMetaData.isAutoIncrement(i+1);
			m_catalogName[i] = resultSetMetaData.getCatalogName(i+1);
			m_columnClassName[i] = resultSetMetaData.getColumnClassName(i+1);
		}
	}


	// Implementing the javax.sql.RowSetMetaData interface.	

	public String getCatalogName(int column) throws SQLException {
		// Column 1 maps to slot 0. An index outside 1 to the current count throws before the array
		// is read, so a hidden trailing column can't be read this way.
		validateColumnIndex(column);
		return m_catalogName[column - 1];
	}

	public String getColumnClassName(int column) throws SQLException {
		validateColumnIndex(column);
		return m_columnClassName[column - 1];
	}

	/**
	 * Returns the logical count, which can be smaller than the array length after setColumnCount
	 * lowers it.
	 */
	public int getColumnCount() throws SQLException {
		return m_columnCount;
	}

	public int getColumnDisplaySize(int column) throws SQLException {	
		validateColumnIndex(column);
		return m_columnDisplaySize[column - 1];
	}

	public String getColumnLabel(int column) throws SQLException {
		validateColumnIndex(column);
		return m_columnLabel[column - 1];
	}

	public String getColumnName(int column) throws SQLException {
		validateColumnIndex(column);
		return m_columnName[column - 1];
	}

	public int getColumnType(int column) throws SQLException {
		validateColumnIndex(column);
		return m_columnType[column - 1];
	}

	public String getColumnTypeName(int column) throws SQLException {
		validateColumnIndex(column);
		return m_columnTypeName[column - 1];
	}

	public int getPrecision(int column) throws SQLException {
		validateColumnIndex(column);
		return m_precision[column - 1];
	}

	public int getScale(int column) throws SQLException {
		validateColumnIndex(column);
		return m_scale[column - 1];
	}

	public String getSchemaName(int column) throws SQLException {
		validateColumnIndex(column);
		return m_schemaName[column - 1];
	}

	public String getTableName(int column) throws SQLException {
		validateColumnIndex(column);
		return m_tableName[column - 1];
	}

	public boolean isAutoIncrement(int column) throws SQLException {
		validateColumnIndex(column);
		return m_autoIncrement[column - 1];
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		validateColumnIndex(column);
		return m_caseSensitive[column - 1];
	}

	public boolean isCurrency(int column) throws SQLException {
		validateColumnIndex(column);
		return m_currency[column - 1];
	}

	public boolean isDefinitelyWritable(int column) throws SQLException {
		validateColumnIndex(column);
		return m_definatelyWritable[column - 1];
	}

	public int isNullable(int column) throws SQLException {
		validateColumnIndex(column);
		return m_nullable[column - 1];
	}

	public boolean isReadOnly(int column) throws SQLException {
		validateColumnIndex(column);
		return m_readOnly[column - 1];
	}

	public boolean isSearchable(int column) throws SQLException {
		validateColumnIndex(column);
		return m_searchable[column - 1];
	}

	public boolean isSigned(int column) throws SQLException {
		validateColumnIndex(column);
		return m_signed[column - 1];
	}

	public boolean isWritable(int column) throws SQLException {
		validateColumnIndex(column);
		return m_writable[column - 1];
	}

	/**
	 * Setters only change the cached copy, never the source metadata. Like the getters, they
	 * accept indexes from 1 to the current count only.
	 */
	public void setAutoIncrement(int columnIndex, boolean property)	throws SQLException {
		validateColumnIndex(columnIndex);
		m_autoIncrement[columnIndex - 1] = property;
	}

	public void setCaseSensitive(int columnIndex, boolean property) throws SQLException {
		validateColumnIndex(columnIndex);
		m_caseSensitive[columnIndex - 1] = property;
	}

	public void setCatalogName(int columnIndex, String catalogName)	throws SQLException {
		validateColumnIndex(columnIndex);
		m_catalogName[columnIndex - 1] = catalogName;
	}

	/**
	 * Raising the count above the current array size grows every array, so the new columns start
	 * with default values. Lowering it hides the trailing columns without clearing them.
	 */
	public void setColumnCount(int columnCount) throws SQLException {
		// All twenty arrays grow together, so their lengths stay equal. New slots hold null for
		// strings, 0 for ints and false for booleans. The arrays never shrink.
		if (columnCount > m_searchable.length) {
			m_searchable = Arrays.copyOf(m_searchable, columnCount);
			m_caseSensitive = Arrays.copyOf(m_caseSensitive, columnCount);
			m_readOnly = Arrays.copyOf(m_readOnly, columnCount);
			m_nullable = Arrays.copyOf(m_nullable, columnCount);
			m_signed = Arrays.copyOf(m_signed, columnCount);
			m_columnDisplaySize = Arrays.copyOf(m_columnDisplaySize, columnCount);
			m_columnType = Arrays.copyOf(m_columnType, columnCount);
			m_columnLabel = Arrays.copyOf(m_columnLabel, columnCount);
			m_columnName = Arrays.copyOf(m_columnName, columnCount);
			m_schemaName = Arrays.copyOf(m_schemaName, columnCount);
			m_precision = Arrays.copyOf(m_precision, columnCount);
			m_scale = Arrays.copyOf(m_scale, columnCount);
			m_tableName = Arrays.copyOf(m_tableName, columnCount);
			m_columnTypeName = Arrays.copyOf(m_columnTypeName, columnCount);
			m_writable = Arrays.copyOf(m_writable, columnCount);
			m_definatelyWritable = Arrays.copyOf(m_definatelyWritable, columnCount);
			m_currency = Arrays.copyOf(m_currency, columnCount);
			m_autoIncrement = Arrays.copyOf(m_autoIncrement, columnCount);
			m_catalogName = Arrays.copyOf(m_catalogName, columnCount);
			m_columnClassName = Arrays.copyOf(m_columnClassName, columnCount);
		}
		// A negative count grows nothing and makes every later index check fail. Lowering the
		// count from 5 to 3 and then raising it to 5 again brings back the old values of columns 4
		// and 5, because their slots were never cleared.
		m_columnCount = columnCount;
	}

	public void setColumnDisplaySize(int columnIndex, int size) throws SQLException {
		validateColumnIndex(columnIndex);
		m_columnDisplaySize[columnIndex - 1] = size;
	}

	public void setColumnLabel(int columnIndex, String columnLabel)	throws SQLException {
		validateColumnIndex(columnIndex);
		m_columnLabel[columnIndex - 1] = columnLabel;
	}

	public void setColumnName(int columnIndex, String columnName) throws SQLException {
		validateColumnIndex(columnIndex);
		m_columnName[columnIndex - 1] = columnName;
	}

	public void setColumnType(int columnIndex, int SQLType) throws SQLException {
		validateColumnIndex(columnIndex);
		m_columnType[columnIndex - 1] = SQLType;
	}

	public void setColumnTypeName(int columnIndex, String typeName)	throws SQLException {
		validateColumnIndex(columnIndex);
		m_columnTypeName[columnIndex - 1] = typeName;
	}

	public void setCurrency(int columnIndex, boolean property) throws SQLException {
		validateColumnIndex(columnIndex);
		m_currency[columnIndex - 1] = property;
	}

	public void setNullable(int columnIndex, int property) throws SQLException {
		validateColumnIndex(columnIndex);
		m_nullable[columnIndex - 1] = property;
	}

	public void setPrecision(int columnIndex, int precision) throws SQLException {
		validateColumnIndex(columnIndex);
		m_precision[columnIndex - 1] = precision;
	}

	public void setScale(int columnIndex, int scale) throws SQLException {
		validateColumnIndex(columnIndex);
		m_scale[columnIndex - 1] = scale;
	}

	public void setSchemaName(int columnIndex, String schemaName) throws SQLException {
		validateColumnIndex(columnIndex);
		m_schemaName[columnIndex - 1] = schemaName;
	}
	
	public void setSearchable(int columnIndex, boolean property) throws SQLException {
		validateColumnIndex(columnIndex);
		m_searchable[columnIndex - 1] = property;
	}

	public void setSigned(int columnIndex, boolean property) throws SQLException {
		validateColumnIndex(columnIndex);
		m_signed[columnIndex - 1] = property;
	}

	public void setTableName(int columnIndex, String tableName) throws SQLException {
		validateColumnIndex(columnIndex);
		m_tableName[columnIndex - 1] = tableName;
	}

	private void validateColumnIndex(int columnIndex) throws SQLException {
		// Checks against m_columnCount rather than the array length, so slots beyond a lowered
		// count stay hidden. For example, with a count of 2, both 0 and 3 throw.
		if (columnIndex < 1 || columnIndex > m_columnCount) {
			// The message text comes from ErrorMessage under the key INVALID_COL_INDEX, with the
			// bad index as its single format argument.
			Format format = new MessageFormat(ErrorMessage.getErrorMessage("INVALID_COL_INDEX"));
			Object [] arguments = {new Integer(columnIndex)};
			throw new SQLException(format.format(arguments));
		}
	}

	// Member variables
	private int m_columnCount;
	/**
	 * Each array below holds one property for all columns and must stay aligned with the others.
	 * The boolean and int arrays start from the source values, or from defaults for columns added
	 * by setColumnCount.
	 */
	private int[] m_nullable;
	private int[] m_columnDisplaySize;
	private int[] m_precision;
	private int[] m_scale;
	private int[] m_columnType;
	private boolean[] m_searchable;
	private boolean[] m_caseSensitive;
	private boolean[] m_readOnly;
	private boolean[] m_writable;
	private boolean[] m_definatelyWritable;
	private boolean[] m_currency;
	private boolean[] m_autoIncrement;
	private boolean[] m_signed;
	private String[] m_columnLabel;
	private String[] m_schemaName;
	private String[] m_columnName;
	private String[] m_tableName;
	private String[] m_columnTypeName;
	private String[] m_catalogName;
	private String[] m_columnClassName;

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Only this object itself can be unwrapped. Any class it is not an instance of leads to a
        // SQLException built from the NOT_SUPPORTED message, with the class name in the text.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        // Uses the same instance test as unwrap, so a true result means unwrap with that class
        // succeeds.
        return a0.isInstance(this);
    }
}
