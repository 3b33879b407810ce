package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.IndexInfoResultsetWrapper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The indexes of a table as the catalog of its data store alias holds them (the JDBC metadata's
 * index information, read through the alias's catalog reader): their names, and the columns of
 * each in key order. A table whose alias is not in the directory, or whose data store cannot be
 * reached, has none.
 */
public class IndexRepository {

	private DesignDirectoryEntityService entityService;

	public IndexRepository(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	/**
	 * The names of the table's indexes, in the order the catalog gives them.
	 */
	public Set<String> getIndexNames(FullyQualifiedTableName table) throws SQLException {
		return getIndexes(table).keySet();
	}

	/**
	 * The columns of the named index of the table, in key order; empty when there is no such index.
	 */
	public List<String> getColumnNames(FullyQualifiedTableName table, String indexName) throws SQLException {
		List<String> columns = getIndexes(table).get(indexName);
		return columns == null ? new ArrayList<String>() : columns;
	}

	private Map<String, List<String>> getIndexes(FullyQualifiedTableName table) throws SQLException {
		// Index names keep the order of their first row in the catalog, and each index's columns
		// are kept sorted by key position.
		Map<String, Map<Integer, String>> positions = new LinkedHashMap<String, Map<Integer, String>>();
		// A table with no data store name is never looked up, and so has no indexes.
		DatastoreModelEntity datastore = table.getDataStoreName() == null ? null
				: DatastoreModelEntity.getDBAliasModelEntity(entityService, table.getDataStoreName());
		DatabaseMetaDataQuery query = datastore == null ? null : datastore.getMetaDataQuery();
		IndexInfoResultsetWrapper indexInfo = query == null ? null : query.getIndexInfo(table.getSchema(), table.getTableName());
		if (indexInfo != null) {
			// All rows are read and the result set is closed before the loop, so nothing stays
			// open if a row fails below.
			indexInfo.readAndCloseResultSet();
			for (Map<String, String> row : indexInfo.getResultsetRows()) {
				// the statistics row of a table names no index
				String indexName = row.get("INDEX_NAME"); //$NON-NLS-1$
				String columnName = row.get("COLUMN_NAME"); //$NON-NLS-1$
				// A row without a column name is skipped too, so an index whose rows all lack one
				// is not listed.
				if (indexName == null || columnName == null) {
					continue;
				}
				Map<Integer, String> columns = positions.get(indexName);
				if (columns == null) {
					columns = new TreeMap<Integer, String>();
					positions.put(indexName, columns);
				}
				// Without ORDINAL_POSITION a column goes after those already held; with two held
				// it takes position 3. A row repeating a position replaces the column held there.
				String position = row.get("ORDINAL_POSITION"); //$NON-NLS-1$
				// A position that is not a whole number throws NumberFormatException, which leaves
				// this method.
				columns.put(position == null ? columns.size() + 1 : Integer.valueOf(position.trim()), columnName);
			}
		}
		Map<String, List<String>> indexes = new LinkedHashMap<String, List<String>>();
		for (Map.Entry<String, Map<Integer, String>> entry : positions.entrySet()) {
			// A fresh list per index, built anew on each call, so callers may change the lists
			// without touching another call's result.
			indexes.put(entry.getKey(), new ArrayList<String>(entry.getValue().values()));
		}
		return indexes;
	}
}
