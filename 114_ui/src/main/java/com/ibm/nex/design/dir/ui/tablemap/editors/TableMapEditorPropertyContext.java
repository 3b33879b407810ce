package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Property context of the table map editor; it holds the table map being edited and hands out the
 * data store cache the editor validates tables against.
 */
public class TableMapEditorPropertyContext extends PropertyContext {

	private TableMapModelEntity modelEntity;

	public TableMapModelEntity getModelEntity() {
		return modelEntity;
	}

	public void setModelEntity(TableMapModelEntity modelEntity) {
		this.modelEntity = modelEntity;
	}

	/**
	 * The table map of the model entity, or null while there is none.
	 */
	public TableMap getTableMap() {
		if (modelEntity != null) {
			return modelEntity.getModelEntity();
		}
		return null;
	}

	/**
	 * Not held by the context; fetched from DataStoreCacheManager on each call.
	 */
	public DataStoreCacheManager getDataStoreCacheManager() {
		return DataStoreCacheManager.getInstance();
	}

	/**
	 * Whether more than one assignment of the table map targets that table.
	 */
	public boolean isDuplicateTargetTable(String targetTable) {
		TableMap tableMap = getTableMap();
		if (tableMap == null || targetTable == null) {
			return false;
		}
		int count = 0;
		for (TableAssignment tableAssignment : tableMap.getTableAssignments()) {
			// The stored right side is compared as a whole string, so "T" and "DS.S.T" are not
			// counted together; a null target is never a duplicate.
			if (targetTable.equals(tableAssignment.getRight())) {
				count++;
			}
		}
		return count > 1;
	}

	/**
	 * One row per source alias and schema of the table map, in the order of the assignments, each
	 * with the assignments of its tables. The target alias and schema of a row are those of its
	 * first assignment with a three-part target; the first row whose target is the table map's
	 * target default qualifier is marked so.
	 */
	public List<DatastoreAndSchemaMapTableItem> getDataStoreAndSchemasTableItemsList() {
		List<DatastoreAndSchemaMapTableItem> items = new ArrayList<DatastoreAndSchemaMapTableItem>();
		TableMap tableMap = getTableMap();
		if (tableMap == null) {
			return items;
		}
		// The linked map keeps the rows in the order their alias and schema first appear.
		Map<String, DatastoreAndSchemaMap> maps = new LinkedHashMap<String, DatastoreAndSchemaMap>();
		for (TableAssignment tableAssignment : tableMap.getTableAssignments()) {
			String left = tableAssignment.getLeft();
			if (left == null) {
				continue;
			}
			String[] parts = DatabaseObjectNameUtility.split(left);
			// A source not in three parts gets no row.
			if (parts.length != 3) {
				continue;
			}
			// Key "alias.schema": sources that differ only in table share a row.
			String key = parts[0] + "." + parts[1]; //$NON-NLS-1$
			DatastoreAndSchemaMap map = maps.get(key);
			if (map == null) {
				map = new DatastoreAndSchemaMap(parts[0], parts[1]);
				maps.put(key, map);
			}
			map.getTableAssignments().add(tableAssignment);
			String right = tableAssignment.getRight();
			// Only the first three-part target of a row sets its target alias and schema; later
			// targets, even different ones, are ignored.
			if (map.getTargetDataStore() == null && right != null) {
				String[] targetParts = DatabaseObjectNameUtility.split(right);
				if (targetParts.length == 3) {
					map.setTargetDataStore(targetParts[0]);
					map.setTargetSchema(targetParts[1]);
				}
			}
		}
		// Held as "alias.schema", the form it is compared in below.
		String targetDefaultQualifier = tableMap.getSourceQualifier2();
		// only the first row with that target is marked
		for (DatastoreAndSchemaMap map : maps.values()) {
			if (targetDefaultQualifier != null && map.getTargetDataStore() != null
					&& targetDefaultQualifier.equals(map.getTargetDataStore() + "." + map.getTargetSchema())) { //$NON-NLS-1$
				map.setIsTargetDefaultQualifier(true);
				targetDefaultQualifier = null;
			}
			items.add(new DatastoreAndSchemaMapTableItem(map));
		}
		return items;
	}

	/**
	 * The schema names the data store cache has for that alias; none for no alias or when the
	 * query fails.
	 */
	public String[] getAvailableSchemaNames(String datastoreName) {
		if (datastoreName == null || datastoreName.isEmpty()) {
			return new String[0];
		}
		List<String> schemaNames = getDataStoreCacheManager().getAvailableSchemaNames(datastoreName);
		if (schemaNames == null) {
			return new String[0];
		}
		return schemaNames.toArray(new String[schemaNames.size()]);
	}
}
