package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps a key result set of the catalog (imported or exported keys), one row per key column.
 * Subclasses say which columns name the key and its columns.
 */
public abstract class KeyResultsetWrapper extends MapResultsetWrapper<KeyResultsetWrapper> {

	public KeyResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}

	/**
	 * The column naming the key each row belongs to. Rows without it are skipped in
	 * getKeyColumnMap.
	 */
	protected abstract String getKeyNameColumn();

	protected abstract String getKeyColumnColumn();

	/**
	 * The columns of each key, by key name, in key sequence order.
	 */
	public Map<String, List<String>> getKeyColumnMap() {
		Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
		// Linked maps keep keys in the order of their first row. A TreeMap per key sorts its
		// columns by KEY_SEQ.
		Map<String, Map<Integer, String>> sequences = new LinkedHashMap<String, Map<Integer, String>>();
		for (Map<String, String> row : getResultsetRowsInternal()) {
			String key = row.get(getKeyNameColumn());
			if (key == null) {
				continue;
			}
			Map<Integer, String> columns = sequences.get(key);
			if (columns == null) {
				columns = new java.util.TreeMap<Integer, String>();
				sequences.put(key, columns);
			}
			// Without a parsable KEY_SEQ, the row goes after the columns gathered so far. A row
			// with the same sequence as an earlier one replaces it.
			int sequence = columns.size() + 1;
			String keySeq = row.get("KEY_SEQ"); //-NLS-1$
			if (keySeq != null) {
				try {
					sequence = Integer.parseInt(keySeq.trim());
				} catch (NumberFormatException e) {
					// keep the row order
				}
			}
			// Rows with KEY_SEQ 2 for B, then 1 for A, give [A, B].
			columns.put(sequence, row.get(getKeyColumnColumn()));
		}
		for (Map.Entry<String, Map<Integer, String>> entry : sequences.entrySet()) {
			result.put(entry.getKey(), new ArrayList<String>(entry.getValue().values()));
		}
		return result;
	}

	/**
	 * The schema-qualified name of the parent (primary key) table of the key, or null.
	 */
	public String getParentTableId(String keyName) {
		return getTableId(keyName, "PKTABLE_SCHEM", "PKTABLE_NAME"); //-NLS-1$ //-NLS-2$
	}

	/**
	 * The schema-qualified name of the child (foreign key) table of the key, or null.
	 */
	public String getChildTableId(String keyName) {
		return getTableId(keyName, "FKTABLE_SCHEM", "FKTABLE_NAME"); //-NLS-1$ //-NLS-2$
	}

	/**
	 * The foreign key name (FK_NAME) of the key, or null.
	 */
	public String getForeignKeyName(String keyName) {
		for (Map<String, String> row : getResultsetRowsInternal()) {
			if (keyName != null && keyName.equals(row.get(getKeyNameColumn()))) {
				// Gives FK_NAME from the first matching row, whichever column groups the rows.
				return row.get("FK_NAME"); //-NLS-1$
			}
		}
		return null;
	}

	private String getTableId(String keyName, String schemaColumn, String tableColumn) {
		for (Map<String, String> row : getResultsetRowsInternal()) {
			if (keyName != null && keyName.equals(row.get(getKeyNameColumn()))) {
				String table = row.get(tableColumn);
				if (table == null) {
					return null;
				}
				String schema = row.get(schemaColumn);
				// Schema S and table T give "S.T"; without a schema, the table name alone.
				return schema == null ? table : schema + "." + table; //-NLS-1$
			}
		}
		return null;
	}
}
