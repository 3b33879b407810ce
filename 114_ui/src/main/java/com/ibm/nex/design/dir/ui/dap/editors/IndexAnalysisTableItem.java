package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * A row of the index analysis of the access definition editor: an index of a table of the access
 * definition as its data store's catalog holds it, with its columns in key order and the
 * relationships of the access definition the table is in. A table without an index has one row
 * without index name. Columns: 0 table, 1 index, 2 index columns, 3 relationships.
 */
public class IndexAnalysisTableItem extends AbstractTableNode<String> {

	private String tableName;

	private String indexName;

	private String columns;

	private String relationships;

	/**
	 * Columns and relationships come comma-joined. A table without an index gets the no-index
	 * message as index name and "" as columns.
	 */
	public IndexAnalysisTableItem(String tableName, String indexName, String columns, String relationships) {
		this.tableName = tableName;
		this.indexName = indexName;
		this.columns = columns;
		this.relationships = relationships;
	}

	@Override
	public String getName() {
		// The index name, or the no-index message.
		return indexName;
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return tableName;
		case 1:
			return indexName;
		case 2:
			return columns;
		case 3:
			return relationships;
		default:
			// Indexes outside 0 to 3 give empty text.
			return ""; //$NON-NLS-1$
		}
	}
}
