package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * Checks of table maps made before they are edited.
 */
public class TableMapUtilities {

	/**
	 * A table map whose source is an extract file is valid while that file is registered in the
	 * file catalog of the design directory; a table map without a source file is valid.
	 */
	public static boolean validateSourceFile(TableMapModelEntity modelEntity, DesignDirectoryEntityService entityService)
			throws SQLException {
		String sourceFile = modelEntity.getSourceFileName();
		if (sourceFile == null || sourceFile.isEmpty()) {
			return true;
		}
		// The server name is matched as a prefix, so a registered server whose name starts with it
		// also matches.
		String serverName = modelEntity.getServerName();
		if (serverName == null) {
			serverName = ""; //$NON-NLS-1$
		}
		String filePath = RequestUtils.getFileNameDirectoryPath(sourceFile);
		if (filePath == null || filePath.isEmpty()) {
			filePath = "%"; //$NON-NLS-1$
		}
		String fileName = RequestUtils.getFileNameWithOutPath(sourceFile);
		FileCatalogEntity catalogEntity = entityService.queryEntity(FileCatalogEntity.class,
				"getRegisteredFileByServerPatternFileNameAndPath", serverName + "%", fileName, filePath); //$NON-NLS-1$ //$NON-NLS-2$
		return catalogEntity != null;
	}

	/**
	 * A table map whose source is an access definition is valid while that access definition is
	 * in the design directory: a named one looked up by its name, a local one by its id.
	 */
	public static boolean validateSourceAccessDefinition(TableMapModelEntity modelEntity,
			DesignDirectoryEntityService entityService) throws SQLException {
		TableMap tableMap = modelEntity.getModelEntity();
		// Only a named access definition is looked up by name; every other source type is checked
		// by its id.
		if (tableMap != null && MapSourceType.NAMED_ACCESS_DEFINITION.equals(tableMap.getSourceType1())) {
			String name = tableMap.getSourceValue1();
			return modelEntity.getAccessDefinitionByName(name) != null;
		}
		String accessDefinitionId = modelEntity.getAccessDefinitionId();
		// A local access definition without an id is invalid.
		return accessDefinitionId != null && !accessDefinitionId.isEmpty()
				&& entityService.getDesignDirectoryEntityWithId(OptimAccessDefinition.class, accessDefinitionId) != null;
	}

	/**
	 * Rewrites each side of the table assignments that holds the id of a design directory entity
	 * as DBAlias.schemaName.tableName; names, NOT_SPECIFIED and ids of no entity stay as they are.
	 */
	public static void fixEntitySequence(TableMapModelEntity modelEntity, TableMap tableMap,
			DesignDirectoryEntityService entityService) throws SQLException {
		if (tableMap == null) {
			return;
		}
		for (TableAssignment tableAssignment : tableMap.getTableAssignments()) {
			String left = getThreePartName(tableAssignment.getLeft(), entityService);
			String right = getThreePartName(tableAssignment.getRight(), entityService);
			// an unchanged side comes back as the same string
			if (left != tableAssignment.getLeft() || right != tableAssignment.getRight()) {
				tableAssignment.setLeft(left);
				tableAssignment.setRight(right);
				// The name is rebuilt to match the new sides, e.g. "DS.S.T1=DS.S.T2".
				tableAssignment.setName(String.format("%s=%s", left, right)); //$NON-NLS-1$
			}
		}
	}

	private static String getThreePartName(String value, DesignDirectoryEntityService entityService)
			throws SQLException {
		// A three-part value is taken as a name already and is not looked up; anything else is
		// tried as an id.
		if (value == null || value.isEmpty() || value.equals("NOT_SPECIFIED") //$NON-NLS-1$
				|| DatabaseObjectNameUtility.split(value).length == 3) {
			return value;
		}
		OptimEntity entity = entityService.getDesignDirectoryEntityWithId(OptimEntity.class, value);
		if (entity == null) {
			return value;
		}
		return DatastoreModelEntity.getOptimEntityThreePartName(entity);
	}

	/**
	 * Whether a named column map of that name is in the design directory; a failed lookup is
	 * logged and counts as not there.
	 */
	public static boolean columnMapExist(DesignDirectoryEntityService entityService, String columnMapName) {
		try {
			return entityService.queryEntity(com.ibm.nex.design.dir.optim.entity.ColumnMap.class, "getByName", columnMapName) != null; //$NON-NLS-1$
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		}
	}

	/**
	 * Whether the data store cache finds the table DBAlias.schemaName.tableName.
	 */
	public static boolean TableExists(DataStoreCacheManager dataStoreCacheManager, String threePartName) {
		// The status is read back under the same string that was sent; a table the cache does not
		// find, even one still to be created, gives false.
		IStatus status = dataStoreCacheManager.validateTables(Collections.singletonList(threePartName)).get(
				threePartName);
		return status != null && status.isOK();
	}

	/**
	 * Validates the targets of the mapped rows against the data store cache in one pass; unmapped
	 * rows keep no status.
	 */
	public static void validateTables(DataStoreCacheManager dataStoreCacheManager, List<TableMapAssignmentItem> items) {
		List<String> targets = new ArrayList<String>();
		for (TableMapAssignmentItem item : items) {
			// Every status is cleared first, so a row that is now unmapped loses its old status.
			item.setStatus(null);
			String target = item.getFullyQualifiedTargetTableName();
			// Each target is sent once even when several rows share it; all of those rows then get
			// the same status.
			if (target != null && !targets.contains(target)) {
				targets.add(target);
			}
		}
		if (targets.isEmpty()) {
			return;
		}
		Map<String, IStatus> statuses = dataStoreCacheManager.validateTables(targets);
		for (TableMapAssignmentItem item : items) {
			String target = item.getFullyQualifiedTargetTableName();
			if (target != null) {
				// A target the cache leaves out of its answer gets a null status and reads as
				// pending.
				item.setStatus(statuses.get(target));
			}
		}
	}

	/**
	 * Validates again the rows whose target alias is that data store.
	 */
	public static void validateTables(DataStoreCacheManager dataStoreCacheManager, List<TableMapAssignmentItem> items,
			String datastoreName) {
		List<TableMapAssignmentItem> itemsOfDatastore = new ArrayList<TableMapAssignmentItem>();
		for (TableMapAssignmentItem item : items) {
			// datastoreName must not be null; unmapped rows are left alone and keep their status.
			if (item.getFullyQualifiedTargetTableName() != null && datastoreName.equals(item.getTargetDatastore())) {
				itemsOfDatastore.add(item);
			}
		}
		if (!itemsOfDatastore.isEmpty()) {
			validateTables(dataStoreCacheManager, itemsOfDatastore);
		}
	}

	/**
	 * Validates the target of one row against the data store cache.
	 */
	public static void validateTable(DataStoreCacheManager dataStoreCacheManager, TableMapAssignmentItem item) {
		// Also clears the status of an unmapped row.
		validateTables(dataStoreCacheManager, Collections.singletonList(item));
	}

	public static void validateDatastoreAndSchemaItems(DataStoreCacheManager dataStoreCacheManager,
			List<DatastoreAndSchemaMapTableItem> items) {
		for (DatastoreAndSchemaMapTableItem item : items) {
			validateDatastoreAndSchemaItem(dataStoreCacheManager, item);
		}
	}

	/**
	 * Validates again the rows whose target alias is that data store.
	 */
	public static void validateDatastoreAndSchemaItems(DataStoreCacheManager dataStoreCacheManager,
			List<DatastoreAndSchemaMapTableItem> items, String datastoreName) {
		for (DatastoreAndSchemaMapTableItem item : items) {
			// Rows with another target alias, or none, keep their status; datastoreName must not
			// be null.
			if (datastoreName.equals(item.getDatastoreAndSchemaMap().getTargetDataStore())) {
				validateDatastoreAndSchemaItem(dataStoreCacheManager, item);
			}
		}
	}

	/**
	 * Validates the target alias of the row and, when it is valid, its target schema; a row
	 * without a target alias keeps no status.
	 */
	public static void validateDatastoreAndSchemaItem(DataStoreCacheManager dataStoreCacheManager,
			DatastoreAndSchemaMapTableItem item) {
		String targetDataStore = item.getDatastoreAndSchemaMap().getTargetDataStore();
		String targetSchema = item.getDatastoreAndSchemaMap().getTargetSchema();
		if (targetDataStore == null || targetDataStore.isEmpty()) {
			item.setStatus(null);
			return;
		}
		IStatus status = dataStoreCacheManager.validateDatastore(targetDataStore);
		// The schema is checked only when the alias is valid, so an invalid alias reports the
		// alias status; an empty schema keeps the alias status.
		if (status.isOK() && targetSchema != null && !targetSchema.isEmpty()) {
			status = dataStoreCacheManager.validateSchema(targetDataStore, targetSchema);
		}
		item.setStatus(status);
	}

	/**
	 * The name shown for an object type: table, view, alias or synonym.
	 */
	public static String getExtendedObjectTypeString(DatabaseTableTypesEnum objectType) {
		if (objectType == null) {
			return Messages.CommonMessage_ObjectType_Unknown;
		}
		switch (objectType) {
		case TABLE:
			return Messages.CommonMessage_ObjectType_Table;
		case VIEW:
			return Messages.CommonMessage_ObjectType_View;
		case ALIAS:
			return Messages.CommonMessage_ObjectType_Alias;
		case SYNONYM:
			return Messages.CommonMessage_ObjectType_Synonym;
		default:
			return Messages.CommonMessage_ObjectType_Unknown;
		}
	}
}
