package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

import com.ibm.nex.core.models.BuildContext;

/**
 * Wraps a result set of a catalog query. The rows can be walked on the result set itself with
 * next and getColumnValue, or read once into maps of column label to value; a wrapper whose
 * rows have been read needs its result set no more. Wrappers can be chained when one query
 * takes several result sets. SQL errors go to the diagnostic chain. Built with column names,
 * the rows hold those columns only.
 */
public class MapResultsetWrapper<W extends MapResultsetWrapper<W>> {

	private ResultSet resultset;

	private DiagnosticChain diagnosticChain;

	/**
	 * Its rows are read apart from this wrapper's; getResultsetRows never reaches it.
	 */
	private W additionalWrapper;

	/**
	 * When set, rows hold these columns only, under the names as given rather than upper-cased.
	 */
	private String[] columnNames;

	protected List<Map<String, String>> resultSetRows = new ArrayList<Map<String, String>>();

	private boolean resultsetClosed;

	public MapResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		this.resultset = resultset;
		this.diagnosticChain = diagnosticChain;
	}

	public MapResultsetWrapper(ResultSet resultset, String[] columnNames, final BuildContext context) {
		// All three chain methods pass the diagnostic to the context. Without a context, nothing
		// is reported.
		this(resultset, context == null ? null : new DiagnosticChain() {
			public void add(Diagnostic diagnostic) {
				context.add(diagnostic);
			}

			public void addAll(Diagnostic diagnostic) {
				context.add(diagnostic);
			}

			public void merge(Diagnostic diagnostic) {
				context.add(diagnostic);
			}
		});
		this.columnNames = columnNames;
	}

	public ResultSet getResultset() {
		return resultset;
	}

	public void setResultset(ResultSet resultset) {
		this.resultset = resultset;
		// Rows already held stay. A new result set is read only while the row list is empty.
		this.resultsetClosed = false;
	}

	public DiagnosticChain getDiagnosticChain() {
		return diagnosticChain;
	}

	public W getAdditionalWrapper() {
		return additionalWrapper;
	}

	public void setAdditionalWrapper(W additionalWrapper) {
		this.additionalWrapper = additionalWrapper;
	}

	/**
	 * Moves the shared cursor. After the rows have been read into maps nothing is left here, and
	 * rows walked here are missing from the maps.
	 */
	public boolean next() {
		if (resultset == null) {
			return false;
		}
		try {
			return resultset.next();
		} catch (SQLException e) {
			report(e);
			return false;
		}
	}

	/**
	 * The value of the column (counted from 1) in the current row, or null.
	 */
	public String getColumnValue(int column) {
		try {
			return resultset.getString(column);
		} catch (SQLException e) {
			report(e);
			return null;
		}
	}

	public String getColumnValue(String columnLabel) {
		try {
			return resultset.getString(columnLabel);
		} catch (SQLException e) {
			report(e);
			return null;
		}
	}

	/**
	 * An SQL NULL and a failed read both give 0.
	 */
	public int getColumnIntValue(int column) {
		try {
			return resultset.getInt(column);
		} catch (SQLException e) {
			report(e);
			return 0;
		}
	}

	public int getColumnIntValue(String columnLabel) {
		try {
			return resultset.getInt(columnLabel);
		} catch (SQLException e) {
			report(e);
			return 0;
		}
	}

	/**
	 * The rows, each a map of upper-case column label to value, read from the result set the
	 * first time they are asked for.
	 */
	public List<Map<String, String>> getResultsetRows() {
		return getResultsetRowsInternal();
	}

	protected List<Map<String, String>> getResultsetRowsInternal() {
		// An empty result set is looked at again on each call and yields no rows.
		if (resultSetRows.isEmpty() && resultset != null && !resultsetClosed) {
			try {
				ResultSetMetaData metaData = resultset.getMetaData();
				int count = metaData.getColumnCount();
				while (resultset.next()) {
					Map<String, String> row = new LinkedHashMap<String, String>();
					if (columnNames != null) {
						for (String columnName : columnNames) {
							row.put(columnName, resultset.getString(columnName));
						}
						resultSetRows.add(row);
						continue;
					}
					for (int i = 1; i <= count; i++) {
						// Keyed by upper-case label, so the key is "TABLE_NAME" even when the
						// driver's label is lower case.
						row.put(metaData.getColumnLabel(i).toUpperCase(), resultset.getString(i));
					}
					resultSetRows.add(row);
				}
			} catch (SQLException e) {
				// Rows read before the error are kept.
				report(e);
			}
		}
		return resultSetRows;
	}

	/**
	 * Reads the rows and closes the result set.
	 */
	public void readAndCloseResultSet() {
		// Reads first so the rows outlive the close. The flag then stops any later read of the
		// closed set.
		getResultsetRowsInternal();
		if (resultset != null) {
			try {
				resultset.close();
				resultsetClosed = true;
			} catch (SQLException e) {
				report(e);
			}
		}
	}

	protected void report(SQLException e) {
		if (diagnosticChain != null) {
			diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
		}
	}
}
