package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.core.models.svc.DataStoreDescriptorCache;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawRelationship;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.RelationshipTableItem;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRelationshipRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.xml.schema.common.EntityType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Static helpers that resolve three-part names (data store alias, schema, table) to directory
 * entities and relationships, validate start and related table items, and load policy properties
 * into them.
 */
public class AccessDefinitionUtilities {

    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013 \ufffd Copyright Sample Vendor\ufffd Ltd 2017";
    public static String WHERE_STRING = " WHERE ";
    public static String ALTERNATE_WHERE_STRING = " WHERE\n";

    /**
     * This method gets or creates the Optim entity for the specified three-part
     * table name. To correctly get the Optim entity for the table, this method
     * takes several steps in case there is anything out of sync: 1) If there is
     * an optim entity in the directory with the correct three-part name, then
     * the method checks if the associated raw table needs to be updated. If the
     * entity doesn't need updating, then it is returned. 2) If the raw table in
     * the optim entity needs updating, then the optim entity and raw table are
     * deleted from the directory. The method then creates a new raw table that
     * is associated with a new optim entity and then returns the newly created
     * optim entity. 3) Otherwise, the table is loaded from the data store alias
     * and saved, and its optim entity is returned.
     * 
     * @param threePartTableName
     *            The three-part table name to search for.
     * @return the found optim entity, refreshed optim entity, or newly created
     *         optim entity.
     */
    public static OptimEntity getOrCreateOptimEntity(
            DataStoreCacheManager dataStoreCacheManager, String threePartTableName) {

        OptimEntity optimEntity = null;
        
        // This is checked before splitting, since getObjectNameParts calls endsWith on the name.
        if (threePartTableName == null || threePartTableName.isEmpty()) {
        	throw new IllegalArgumentException(
        			"Argument tableName cannot be null or empty..");
        }

        // Three parts are required.
        String[] tableNameParts = getObjectNameParts(threePartTableName);
        if (tableNameParts.length != 3) {
        	throw new IllegalArgumentException(
        			"Argument tableName must have three parts.");
        }

        String datastoreName = tableNameParts[0];
        String schemaName = tableNameParts[1];
        String tableName = tableNameParts[2];

        DatastoreModelEntity datastoreModelEntity = dataStoreCacheManager.getDataStoreModelEntity(datastoreName);
        DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault()
                .getModelEntityServiceManager().getEntityService();

        if (datastoreModelEntity != null) {

            // If the Optim entity exists in the directory, then return it.
            // If it needs updating, the optim entity will be deleted and recreated.
            try {
                optimEntity = OptimModelEntity.getOptimEntityByThreePartName(
                        threePartTableName, persistenceManager);
            } catch (Exception ex) {
                // When the directory lookup throws, the entity is read from the data store model
                // instead. A null result here also leads to the load-and-save path below.
                optimEntity = getOptimEntity(datastoreModelEntity, schemaName, tableName);
            }

            // If the table needs to be refreshed from the data store alias,
            // then that is done here.
            if (optimEntity != null) {
                // Any exception from the update check or the recreate is printed and swallowed.
                // Control then falls through to loading the table from the data store alias below,
                // as if no entity had been found.
                try {
                    if (OptimModelEntity
                            .doesOptimEntityNeedsUpdate(persistenceManager,
                                    datastoreName, schemaName, tableName,
                                    optimEntity)) {
                        optimEntity = OptimModelEntity
                                .deleteAndRecreateOptimEntity(
                                        persistenceManager, optimEntity,
                                        threePartTableName);
                        // A null result from the recreate is logged. The entity is then read
                        // straight from the data store model, without the load-and-save step.
                        if (optimEntity != null) {
                            return optimEntity;
                        }

                        DesignDirectoryUI.getDefault().log(
                                "com.ibm.nex.design.dir.ui",
                                "Error deleting and creating Optim entity.");
                        return getOptimEntity(datastoreModelEntity, schemaName,
                                tableName);
                    }
                    return optimEntity;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            
            Map<String, DatastoreModelEntity> odsModelEntityMap = new HashMap<String, DatastoreModelEntity>();
            Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
            Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();

            odsModelEntityMap.put(datastoreName, datastoreModelEntity);

            List<String> schemaNames = new ArrayList<String>();
            schemaNames.add(schemaName);
            dbAliasToSchemaMap.put(datastoreName, schemaNames);

            List<String> tableNames = new ArrayList<String>();
            tableNames.add(tableName);
            // The table map is keyed by "datastore.schema", the same key
            // createAndSaveOptimEntities builds. It must agree with the data store and schema
            // names in the other two maps.
            schemaToTableMap.put(datastoreName + "." + schemaName, tableNames);

            ModelCreationAndSaveOperation operation = new ModelCreationAndSaveOperation();
            operation.setOdsModelEntityMap(odsModelEntityMap);
            operation.setDbAliasToSchemaMap(dbAliasToSchemaMap);
            operation.setSchemaToTableMap(schemaToTableMap);
            try {
                operation.run(new NullProgressMonitor());
                // Only ERROR severity aborts. Warnings still go on to the lookup below.
                if (operation.getOperationStatus().getSeverity() == IStatus.ERROR) {
                	DesignDirectoryUI.getDefault().logStatus(operation.getOperationStatus());
                	return null;
                }
            } catch (InvocationTargetException e) {
            	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            	return null;
            } catch (InterruptedException e) {
            	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            	return null;
			}

            // The operation reports only a status, so the new entity is fetched from the data
            // store model after the save.
            return getOptimEntity(datastoreModelEntity, schemaName, tableName);

        } else {
            // An unknown data store alias gives null, not an exception.
            optimEntity = null;
        }
        return optimEntity;
    }
    
    /**
     * Groups the names by data store and schema and loads and saves them all in one operation.
     * Apart from the argument checks, failures are logged rather than thrown.
     */
    public static void createAndSaveOptimEntities(DataStoreCacheManager dataStoreCacheManager, List<String> threePartTableNames) {

		Map<String, DatastoreModelEntity> odsModelEntityMap = new HashMap<String, DatastoreModelEntity>();
		Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
		Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
        
		
        // All elements are checked while the maps are built, before anything is saved. One null,
        // empty or non-three-part name throws, and nothing in the list is saved.
        for (String threePartTableName : threePartTableNames) {
        	
            if (threePartTableName == null || threePartTableName.isEmpty()) {
            	throw new IllegalArgumentException(
            			"Argument 'threePartTableNames' cannot contain a null or empty element.");
            }

            // Three parts are required.
            String[] tableNameParts = getObjectNameParts(threePartTableName);
            if (tableNameParts.length != 3) {
            	throw new IllegalArgumentException(
            			"Argument 'threePartTableNames' must have elements that have three parts.");
            }

            String datastoreName = tableNameParts[0];
            String schemaName = tableNameParts[1];
            String tableName = tableNameParts[2];

            DatastoreModelEntity datastoreModelEntity = dataStoreCacheManager.getDataStoreModelEntity(datastoreName);
            
            // The first entity seen for a data store is kept. It is stored even when the cache
            // returned null for that alias.
            if (!odsModelEntityMap.containsKey(datastoreName)) {
            	odsModelEntityMap.put(datastoreName, datastoreModelEntity);
            }

            List<String> schemaNames = dbAliasToSchemaMap.get(datastoreName);
            if (schemaNames == null) {
            	schemaNames = new ArrayList<String>();
            	dbAliasToSchemaMap.put(datastoreName, schemaNames);
            }
            // Schemas are de-duplicated per data store, but table names are not, so a repeated
            // three-part name is passed to the operation twice.
            if (!schemaNames.contains(schemaName)) {
            	schemaNames.add(schemaName);
            }

            String schemaKey = datastoreName + "." + schemaName;
            List<String> tableNames = schemaToTableMap.get(schemaKey);
            if (tableNames == null) {
            	tableNames = new ArrayList<String>();            	
            	schemaToTableMap.put(schemaKey, tableNames);
            }
            tableNames.add(tableName);
        }
        
        ModelCreationAndSaveOperation operation = new ModelCreationAndSaveOperation();
        operation.setOdsModelEntityMap(odsModelEntityMap);
        operation.setDbAliasToSchemaMap(dbAliasToSchemaMap);
        operation.setSchemaToTableMap(schemaToTableMap);
        try {
            operation.run(new NullProgressMonitor());
            // Nothing is returned either way. Callers learn what was saved by querying the
            // directory afterwards, as getResolvedRelationshipModelEntity does.
            if (operation.getOperationStatus().getSeverity() != IStatus.ERROR) {
            	return;
            } else {
            	DesignDirectoryUI.getDefault().logStatus(operation.getOperationStatus());
            	return;
            }
        } catch (InvocationTargetException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        	return;
        } catch (InterruptedException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        	return;
		} 
    }

    /**
     * This method splits the object name into its parts. If the object name
     * ends with the delimiter, the last part is set to an empty string.
     * 
     * @param objectName
     * @return an array with the parts of the object name.
     */
    public static String[] getObjectNameParts(String objectName) {
        String[] objectNameParts = DatabaseObjectNameUtility.split(objectName);

        if (objectName.endsWith(".")) {
            // The array is copied first so the one returned by split is not written to. Its length
            // stays the same and only the last slot becomes empty.
            String[] newObjectNameParts = Arrays
                    .copyOf(objectNameParts, objectNameParts.length);
            newObjectNameParts[objectNameParts.length - 1] = "";
            objectNameParts = newObjectNameParts;
        }
        return objectNameParts;
    }

    public static String getDBAliasNameForThreePartName(String threePartsName) {
        String[] nameParts = getObjectNameParts(threePartsName);
        // Any name that does not split into exactly three parts gives null, so "SCHEMA.TABLE"
        // yields null rather than a shorter answer.
        if (nameParts != null && nameParts.length == 3) {
            return nameParts[0];
        }
        return null;
    }

    public static String getSchemaNameForThreePartName(String threePartsName) {
        String[] nameParts = getObjectNameParts(threePartsName);
        if (nameParts != null && nameParts.length == 3) {
            return nameParts[1];
        }
        return null;
    }

    public static String getTableNameForThreePartName(String threePartsName) {
        String[] nameParts = getObjectNameParts(threePartsName);
        if (nameParts != null && nameParts.length == 3) {
            return nameParts[2];
        }
        return null;
    }

    public static boolean upgradeRelationship(RelationshipTableItem item) {
        return upgradeRelationship(item.getName(), item.getRelationship()
                .getChildTableName());
    }

    public static boolean upgradeRelationship(Relationship relationship,
            String childTableName) {
        return upgradeRelationship(relationship.getName(), childTableName);
    }

    /**
     * Failures are logged or shown and reported as false. Callers in this class ignore the result
     * and query the directory again.
     */
    private static boolean upgradeRelationship(String relationshipName,
            String childName) {
        final ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
                Display.getDefault().getActiveShell());
        DatabaseConnection directoryConnection = DesignDirectoryUI.getDefault()
                .getDefaultConnection();
        final UpgradeRunnable runnable = new UpgradeRelationshipRunnable(
                directoryConnection, childName, relationshipName);

        try {
            if (runnable == null) {
                return false;
            }
            // Runs the upgrade in a forked thread with cancel enabled. The modal dialog returns
            // only once the runnable has finished.
            progressMonitorDialog.run(true, true, runnable);
            if (runnable.getStatus().getSeverity() == IStatus.ERROR) {
                Runnable errorDisplay = new Runnable() {
                    @Override
                    public void run() {
                    	MessageDialog.openError(
                                Display.getDefault().getActiveShell(),
                                Messages.DirectoryConnection_ErrorTitle,
                                runnable.getStatus().getMessage());
                    }
                };

                // The error dialog is opened through syncExec so it runs on the UI thread, and
                // this method waits until the dialog is closed.
                Display.getDefault().syncExec(errorDisplay);
                return false;
            }
        } catch (InvocationTargetException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            return false;
        } catch (InterruptedException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            return false;
        }
        return true;
    }
    
    /**
     * SQL and IO failures are logged and turned into null, so null covers both a failed read and a
     * table that is not there.
     */
    private static OptimEntity getOptimEntity(DatastoreModelEntity datastoreModelEntity, String schemaName, String tableName) {
        try {
            return datastoreModelEntity.getOptimEntity(schemaName, tableName);
        } catch (SQLException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        } catch (IOException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Applies each entry of a policy map property to the table item whose three-part name matches
     * the entry's path. Paths with no matching item are skipped. A path without three or four
     * parts, or an unsupported policy/property pair, throws CoreException and stops the remaining
     * entries.
     */
    public static void loadMapPropertyIntoTables(PolicyBinding policy, String propertyId,
            Map<String, StartRelatedTableItem> tableItemMap) throws CoreException {

        // Get the map property values.
        EMap<String, String> map = PolicyModelHelper.getMapPropertyValues(policy.getPolicy(), propertyId);

        // Get the set of property paths.
        Set<String> paths = map.keySet();
        if (paths.size() > 0) {
            Iterator<String> pathIterator = paths.iterator();
            while (pathIterator.hasNext()) {
                String path = pathIterator.next();
                String value = map.get(path);
                String tableName = null;

                // A four-part path is cut to its first three parts, so several entries for one
                // table all land on the same item.
                tableName = getTableNameFromPath(path);

                StartRelatedTableItem item = tableItemMap.get(tableName);
                if (item != null) {
                    setItemValue(policy, propertyId, item, value);
                }
            }
        }
    }

    public static void validateTable(DataStoreCacheManager dataStoreCacheManager,
    		StartRelatedTableItem tableItem) {
    	List<StartRelatedTableItem> items = new ArrayList<StartRelatedTableItem>();
    	items.add(tableItem);
    	validateTables(dataStoreCacheManager, items);
    }

    /**
     * Only items whose data store name matches exactly (case-sensitive) are validated, and the
     * rest keep their current status. If none match, the cache is not called.
     */
    public static void validateTables(DataStoreCacheManager dataStoreCacheManager,
            List<StartRelatedTableItem> tableItems, String datastoreName) {
        List<StartRelatedTableItem> tableItemsContainingDatastore = new ArrayList<StartRelatedTableItem>();

        for (StartRelatedTableItem item : tableItems) {
            if (item.getDatastoreName().equals(datastoreName)) {
                tableItemsContainingDatastore.add(item);
            }
        }

        if (tableItemsContainingDatastore.size() > 0) {
            validateTables(dataStoreCacheManager, tableItemsContainingDatastore);
        }
    }

    /**
     * Validates all items in one cache call, then sets each item's status and, for OK items, its
     * object type.
     */
    public static void validateTables(DataStoreCacheManager dataStoreCacheManager,
    		List<StartRelatedTableItem> tableItems) {
        List<String> tableNames = new ArrayList<String>();
        Map<String, StartRelatedTableItem> tableItemMap = new HashMap<String, StartRelatedTableItem>();
        for (StartRelatedTableItem item : tableItems) {
            String tableName = item.getThreePartName();
            tableNames.add(tableName);
            // Items that share a three-part name collapse to the last one in the map. The loop
            // below then sets that item once per duplicate and never sets the earlier ones.
            tableItemMap.put(tableName, item);
        }

        Map<String, IStatus> statuses = dataStoreCacheManager.validateTables(tableNames);

        for (String tableName : tableNames) {
            StartRelatedTableItem item = tableItemMap.get(tableName);
            IStatus status = statuses.get(tableName);
            item.setStatus(status);
            // The check is by identity, so only the shared Status.OK_STATUS instance leads to the
            // type and base-table lookup. Any other status object, even one with OK severity,
            // leaves the item's type untouched.
            if (status == Status.OK_STATUS) {
                // Get the table type.
                item.setObjectType(dataStoreCacheManager.getTableType(tableName));
                // Views, aliases and synonyms also get the raw tables they resolve to. Plain
                // tables do not.
                if (item.getObjectType() != DatabaseTableTypesEnum.TABLE) {
                    DatastoreModelEntity datastoreModel = dataStoreCacheManager
                            .getDataStoreModelEntity(item.getDatastoreName());
                    if (datastoreModel != null) {
                        // Set the base tables for the view, alias, or synonym.
                        item.setBaseTables(datastoreModel.getActualRawTables(
                                item.getSchemaName(), item.getName()));
                    }
                }
            }
                    
        }
    }

    /**
     * Set the entity types from the file metadata.
     * 
     * @param fileMetaParser
     * @param tableItems
     */
    public static void setEntityTypes(FileMetaParser fileMetaParser,
            List<StartRelatedTableItem> tableItems) {
        // Types come from the file metadata instead of the database, so every item is marked OK
        // without being checked against a data store. A null parser leaves the items untouched.
        if (fileMetaParser != null) {
            try {
                // The map is read before the loop, so if reading it throws, the exception is
                // logged and no item is changed.
                Map<String, EntityType> entityTypeMap = fileMetaParser.getEntityNameAndTypeMap();
                for (StartRelatedTableItem item : tableItems) {
                    EntityType typeFromFile = entityTypeMap.get(item.getThreePartName());
                    // A name missing from the file, or any type other than alias, synonym or view,
                    // is treated as a table.
                    DatabaseTableTypesEnum type = DatabaseTableTypesEnum.TABLE;
                    if (typeFromFile != null) {
                        switch (typeFromFile) {
                        case ALIAS:
                            type = DatabaseTableTypesEnum.ALIAS;
                            break;
                        case SYNONYM:
                            type = DatabaseTableTypesEnum.SYNONYM;
                            break;
                        case VIEW:
                            type = DatabaseTableTypesEnum.VIEW;
                            break;
                        default:
                            break;
                        }
                    }
                    item.setObjectType(type);
                    item.setStatus(Status.OK_STATUS);
                }
            } catch (XMLStreamException e) {
                DesignDirectoryUI.getDefault().log(
                        "AccessDefinitionUtilities. Cannot set entity types from file", e);
            }
        }

    }

    /**
     * Returns the index just past the first " WHERE " or " WHERE\n", or -1 when neither is present
     * or the string is null. Matching is case-sensitive and needs the leading space. Example: in
     * "SELECT * FROM T WHERE A=1", " WHERE " starts at 15, so the result is 22, the index of "A".
     */
    public static int findEndOfWhereString(String inputString) {
        int whereIndex = -1;
        int alternateWhereIndex = -1;
        boolean useWhereIndex = false;
        if (inputString != null) {
            whereIndex = inputString.indexOf(AccessDefinitionUtilities.WHERE_STRING);
            alternateWhereIndex = inputString.indexOf(AccessDefinitionUtilities.ALTERNATE_WHERE_STRING);
            if (whereIndex != -1 && alternateWhereIndex != -1) {
                // When both forms occur, the earlier one wins, and the length of the form that
                // matched is added.
                useWhereIndex = whereIndex < alternateWhereIndex;
            } else if (whereIndex != -1) {
                useWhereIndex = true;
            } else if (alternateWhereIndex != -1) {
                useWhereIndex = false;
            } else {
                return -1;
            }
            return useWhereIndex ? whereIndex + AccessDefinitionUtilities.WHERE_STRING.length()
                    : alternateWhereIndex + AccessDefinitionUtilities.ALTERNATE_WHERE_STRING.length();
        } else {
            return -1;
        }
    }

    /**
     * 
     * Gets a RelationshipModelEntity for the specified RelationshipTableItem.
     * The directory is searched first, by the relationship's own parent and
     * child names and then by the base tables of the parent and child. A found
     * relationship whose metadata needs transforming is upgraded. If none is
     * found, the relationship is looked up in the child data store and its
     * tables are saved to the directory. Otherwise the relationship is upgraded
     * and searched for in the directory again.
     * 
     * 
     * @param item
     *            The RelationshipTableItem of the relationship to search
     *            for.
     * @return a RelationshipModelEntity or null.
     */
    public static RelationshipModelEntity getResolvedRelationshipModelEntity(
            RelationshipTableItem item) {
        RelationshipModelEntity relationshipModelEntity = getRelationshipModelEntity(item);
        if (relationshipModelEntity != null) {
            // Non-physical relationships flagged TRANSFORM_NEEDED are upgraded and read again by
            // the item's own names. Physical ones are returned whatever their state.
            if (item.getType() != OptimRelationshipType.PHYSICAL
                    && relationshipModelEntity
                            .getDesignDirectoryEntity()
                            .getObjectState()
                            .equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
                upgradeRelationship(item);
                relationshipModelEntity = getRelationshipModelEntity(item);
            }
            return relationshipModelEntity;
        }

        // Get the parent and child names.
        String parentTableName = item.getRelationship().getParentTableName();
        String childTableName = item.getRelationship().getChildTableName();
        String[] parentTableNameParts = AccessDefinitionUtilities
                .getObjectNameParts(parentTableName);
        String[] childTableNameParts = AccessDefinitionUtilities
                .getObjectNameParts(childTableName);

        // Get the parent and child DatastoreModelEntity.
        DatastoreModelEntity parentDatastoreModelEntity = getDatastoreModelEntity(parentTableNameParts[0]);
        // getDatastoreModelEntity throws IllegalStateException for an unknown alias, so that
        // propagates instead of returning null. Without a metadata query the data store cannot be
        // searched, so null is returned.
        DatabaseMetaDataQuery databaseMetaDataQuery = parentDatastoreModelEntity
                .getMetaDataQuery();
        if (databaseMetaDataQuery == null) {
            return null;
        }
        DatastoreModelEntity childDatastoreModelEntity = getDatastoreModelEntity(childTableNameParts[0]);
        databaseMetaDataQuery = childDatastoreModelEntity.getMetaDataQuery();
        if (databaseMetaDataQuery == null) {
            return null;
        }

        // Get the list of RawTables for the parent and child.
        if (parentTableNameParts.length == 3 && childTableNameParts.length == 3) {
            List<RawTable> parentRawTables = parentDatastoreModelEntity
                    .getActualRawTables(parentTableNameParts[1], parentTableNameParts[2]);
            List<RawTable> childRawTables = childDatastoreModelEntity
                    .getActualRawTables(childTableNameParts[1], childTableNameParts[2]);

            for (RawTable parentRawTable : parentRawTables) {
                for (RawTable childRawTable : childRawTables) {
                    // Every parent/child base-table pair is tried with the item's relationship
                    // name and type, and the first match wins.
                    relationshipModelEntity = getRelationshipModelEntity(item
                            .getName(), parentRawTable.getThreePartName(),
                            childRawTable.getThreePartName(), item.getType());
                    if (relationshipModelEntity != null) {
                        if (item.getType() != OptimRelationshipType.PHYSICAL
                                && relationshipModelEntity
                                        .getDesignDirectoryEntity()
                                        .getObjectState()
                                        .equals(ObjectState.TRANSFORM_NEEDED
                                                .getLiteral())) {
                            upgradeRelationship(item);
                            // The re-read uses the item's own parent and child names, not the
                            // base-table pair that matched.
                            relationshipModelEntity = getRelationshipModelEntity(item);
                        }
                        return relationshipModelEntity;
                    }
                }
            }
        }

        // Get the RawRelationship in the child data store.
        RawRelationship rawRelationship = childDatastoreModelEntity
                .getRawRelationship(parentTableNameParts[1],
                        parentTableNameParts[2], childTableNameParts[1],
                        childTableNameParts[2], item.getName());

        // A relationship found in the data store is saved by creating Optim entities for both its
        // tables. It is then looked up as PHYSICAL under the formatted names the data store
        // reports.
        if (rawRelationship != null) {
            List<String> tableNames = new ArrayList<String>();
            tableNames.add(rawRelationship.getFormattedParentTableName());
            tableNames.add(rawRelationship.getFormattedChildTableName());
            createAndSaveOptimEntities(DataStoreCacheManager.getInstance(), tableNames);
            relationshipModelEntity = getRelationshipModelEntity(
                    rawRelationship.getRelationshipName(),
                    rawRelationship.getFormattedParentTableName(),
                    rawRelationship.getFormattedChildTableName(),
                    OptimRelationshipType.PHYSICAL);
            return relationshipModelEntity;
        } else {
            // If we can't find a relationship in the child data store, then upgrade it and get it from the directory.
            upgradeRelationship(item);
            relationshipModelEntity = getRelationshipModelEntity(item);
            if (relationshipModelEntity != null) {
                return relationshipModelEntity;
            }
        }
        return null;
    }

    /**
     * Gets the RelationshipModelEntity for this table. The parent and child
     * metadata entities are not resolved to the table level.
     * 
     * @param item
     *            The RelationshipTableItem
     * @return a RelationshipModelEntity or null if a matching
     *         RelationshipModelEntity was not found.
     */
    public static RelationshipModelEntity getRelationshipModelEntity(
            RelationshipTableItem item) {
        RelationshipModelEntity relationshipModelEntity = getRelationshipModelEntity(
                item.getName(), item.getRelationship().getParentTableName(),
                item.getRelationship().getChildTableName(), item.getType());
        if (relationshipModelEntity != null) {
            return relationshipModelEntity;
        }

        return null;
    }

    /**
     * Gets the RelationshipModelEntity for this table. The parent and child
     * metadata entities are not resolved to the table level.
     * 
     * @param relationshipName
     *            The name of the relationship
     * @param parentName
     *            The parent three-part table name.
     * @param childName
     *            The child three-part table name.
     * @param relationshipType
     *            The relationship type.
     * @return a RelationshipModelEntity or null if none is found.
     */
    public static RelationshipModelEntity getRelationshipModelEntity(
            String relationshipName, String parentName, String childName,
            OptimRelationshipType relationshipType) {
        DesignDirectoryEntityService persistenceManager = DesignDirectoryUI
                .getDefault().getModelEntityServiceManager()
                .getEntityService();
        Relationship relationshipPersistenceEntity = null;
        try {
            // The parameter array is positional, so its order (name, parent, child, type value)
            // has to match the named query.
            relationshipPersistenceEntity = persistenceManager
                    .queryEntity(
                            Relationship.class,
                            "getRelationshipByNameAndParentChildIdAndType",
                            new Object[] { relationshipName, parentName,
                                    childName, relationshipType.getValue() });
            if (relationshipPersistenceEntity == null) {
                return null;
            }

            RelationshipModelEntity relationshipModelEntity = RelationshipModelEntity
                    .getRelationshipModelEntity(persistenceManager,
                            relationshipPersistenceEntity);
            return relationshipModelEntity;
        } catch (SQLException e) {
        	// A SQL failure is logged and reported as null, the same as no match.
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        }
        return null;
    }

    /**
     * This method gets the Attribute of the entity that matches a string version of the attribute.
     * 
     * @param entity
     *            The Entity that contains the Attribute.
     * @param expression
     *            The string version of the attribute.
     * @return the Attribute from the entity.
     */
    public static Attribute getExpressionAttribute(Entity entity, String expression) {
        if (entity != null) {
            Attribute attribute = DatastoreModelEntity.findAttribute(entity, expression);
            if (attribute != null) {
                return attribute;
            }
        }

        return null;
    }

    /**
     * Gets the DatastoreModelEntity for the RawTable.
     * 
     * @param rawTable
     *            The RawTable to get the DatastoreModelEntity for.
     * @return a DatastoreModelEntity; an IllegalStateException is thrown if
     *         there is no entity for the RawTable.
     */
    public static DatastoreModelEntity getDatastoreModelEntity(RawTable rawTable) {
        String dbAliasName = rawTable.getDbaliasName();
        return getDatastoreModelEntity(dbAliasName);
    }

    /**
     * Never returns null: a missing alias or a SQL failure becomes IllegalStateException, and the
     * callers in this class do not catch it.
     */
    public static DatastoreModelEntity getDatastoreModelEntity(String datastoreName) {
        try {
            DesignDirectoryEntityService persistenceManger = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
            DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(persistenceManger, datastoreName);
            if (datastoreModelEntity == null) {
                throw new IllegalStateException("Unable to locate data store alias " + datastoreName);
            }

            return datastoreModelEntity;
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to locate data store alias " + datastoreName, e);
        }
    }

    /**
     * This method takes a list of RawTables which may be tables, views, aliases,
     * or synonyms. For each of these objects, it gets the base tables, and then
     * returns all of those tables together.
     * 
     * @param rawTables
     *            A list of tables, views, alias, and synonyms.
     * @return the combined list of tables.
     */
    public static List<RawTable> getBaseTables(List<RawTable> rawTables) {
        // A null list gives an empty list. Each input is included along with its base tables, and
        // nothing is de-duplicated, so a table reached twice appears twice.
        List<RawTable> baseTables = new ArrayList<RawTable>();
        if (rawTables != null) {
            for (RawTable rawTable : rawTables) {
                baseTables.addAll(getBaseTables(rawTable));
            }
            
            return baseTables;
        }
        
        return baseTables;
    }

	/**
     * This method takes a RawTable which may be a table, view, alias, or synonym.
     * It then gets the the base tables that it references.
     * 
     * @param rawTable
     *            A table, view, alias, or synonym.
     * @return a list of base tables for the raw table, view, alias, or synonym.
     */
	public static List<RawTable> getBaseTables(RawTable rawTable) {
		List<RawTable> baseTables = new ArrayList<RawTable>();
		if (rawTable != null) {
			DatastoreModelEntity datastoreModelEntity = getDatastoreModelEntity(rawTable);
			if (datastoreModelEntity != null) {
				// A RawTable with no type is looked up under every table type. The type found is
				// written back onto the passed-in object, so later calls skip this lookup.
				if (rawTable.getType() == null) {
					List<RawTable> actualRawTables = datastoreModelEntity.getRawTables(rawTable.getSchemaName(), rawTable.getTableName(), DatabaseTableTypesEnum.VALUES.toArray(new DatabaseTableTypesEnum[4]));
					List<RawTable> filteredRawTables = new ArrayList<RawTable>();
					// With several candidates, the first whose schema and table names match
					// ignoring case is taken. No match, or no candidates at all, throws
					// IllegalStateException.
					if (actualRawTables.size() > 1) {
						for (RawTable rt : actualRawTables) {
							if (rt.getSchemaName().equalsIgnoreCase(rawTable.getSchemaName())) {
								if (rt.getTableName().equalsIgnoreCase(rawTable.getTableName())) {
									filteredRawTables.add(rt);
									break;
								}
							}
						}
					} else if (actualRawTables.size() == 1) {
						filteredRawTables.add(actualRawTables.get(0));
					}
					if (filteredRawTables.size() == 1) {
						rawTable.setType(filteredRawTables.get(0).getType());
					} else {
						throw new IllegalStateException(String.format("Error getting raw table %s.%s.%s.", rawTable.getDbaliasName(), rawTable.getSchemaName(), rawTable.getTableName()));
					}
				}
				// The input itself always comes first in the result. Only non-TABLE types add the
				// tables they resolve to.
				baseTables.add(rawTable);
				// The type is held as a string, so it is compared with the enum's toString.
				if (!rawTable.getType().equals(DatabaseTableTypesEnum.TABLE.toString())) {
					baseTables.addAll(datastoreModelEntity.getActualRawTables(rawTable.getSchemaName(), rawTable.getTableName()));
				}
			}
		}
		return baseTables;
	}
    
    /**
     * This method gets the table name from the property path.
     * 
     * @param path
     *            The path string which contains three or four parts; a fourth
     *            part is removed.
     * @return the three-part table name or null.
     * @throws CoreException
     */
    private static String getTableNameFromPath(String path) throws CoreException {
        if (path == null) {
            return null;
        }
        // Slashes become dots only when the path has no dots at all, e.g. "DS/SCH/TAB" becomes
        // "DS.SCH.TAB". A path mixing both is split as it is.
        if (path.contains("/") && !path.contains(".")) {
            path = path.replace('/', '.');
        }
        String tableName = null;
        String[] parts = AccessDefinitionUtilities.getObjectNameParts(path);
        switch (parts.length) {
            case 3:
                tableName = path;
                break;
            case 4:
                // The fourth part is dropped, e.g. "DS.SCH.TAB.X" becomes "DS.SCH.TAB".
                tableName = path.substring(0, path.lastIndexOf('.'));
                break;
            default:
                throw new CoreException(
                        new Status(
                                IStatus.ERROR,
                                "com.ibm.nex.core.models.policy",
                                String.format(
                                        "TablesSection.getTableNameFromPath: Table cannot have %d parts.",
                                        parts.length)));
        }

        return tableName;
    }

    /**
     * Sets the value of an item based on its persistent property and value.
     * 
     * @param policyBinding
     *            The PolicyBinding.
     * @param propertyId
     *            The property identifier.
     * @param item
     *            The StartRelatedTableItem to set.
     * @param value
     *            The value string retrieved from the persistent property.
     * @throws CoreException
     */
    private static void setItemValue(PolicyBinding policyBinding, String propertyId,
            StartRelatedTableItem item, String value) throws CoreException {
        // Only the selection and data sampling policies are handled. Any other policy, or an
        // unlisted property of these two, throws CoreException.
        String policyId = policyBinding.getPolicy().getId();
        if (policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
            if (propertyId
                    .equals("com.ibm.nex.core.models.policy.entityCustomFilters")) {
                item.setEntityCriteria(value);
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.tableAlias")) {
                item.setCorrelationName(value);
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.variableDelimeter")) {
                // A ":" value leaves the item's delimiter as it is.
                if (!value.equals(":")) {
                    item.setVariableDelimiter(value);
                }
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.nativeLOBModeMap")) {
                // Any value marks the item as having column specifications.
                item.setHasColumnSpecifications(true);
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.excludeExtractMap")) {
                // Only a value other than "True" marks column specifications.
                if (!value.equals("True")) {
                    item.setHasColumnSpecifications(true);
                }
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.LOBColumnsAssociationMap")) {
                // Only a non-empty value marks column specifications.
                if (!value.equals("")) {
                    item.setHasColumnSpecifications(true);
                }
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.extractUncommittedRows")) {
                // The value is looked up by name in YesNoChoice before it is turned into a
                // boolean.
                item.setExtractUncommittedRows(OIMObjectBuilderUtility.getBoolean(YesNoChoice
                        .getByName(value)));
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.disableDatabaseCipher")) {
                item.setDisableDatabaseCipher(OIMObjectBuilderUtility.getBoolean(YesNoChoice
                        .getByName(value)));
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.deleteAfterArchiveEntities")) {
                item.setDeleteAfterArchive(OIMObjectBuilderUtility.getBoolean(YesNoChoice
                        .getByName(value)));
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.extractRowId")) {
                item.setExtractRowIdsSetting(OIMObjectBuilderUtility.getAccessByRowIdOption(value));
            } else {
                throw new CoreException(
                        new Status(
                                IStatus.ERROR,
                                "com.ibm.nex.core.models.policy",
                                String.format("TablesSection.setItemValue: Policy/property combination not supported.")));
            }
        } else if (policyId.equals("com.ibm.nex.ois.runtime.policy.dataSamplingPolicy")) {
            if (propertyId
                    .equals("com.ibm.nex.core.models.policy.entitySamplingRateProperty")) {
                // Both sampling values are parsed as longs.
                item.setEveryNth(OIMObjectBuilderUtility.getLongValue(value));
            } else if (propertyId
                    .equals("com.ibm.nex.core.models.policy.entityRowLimitProperty")) {
                item.setRowLimit(OIMObjectBuilderUtility.getLongValue(value));
            } else {
                throw new CoreException(
                        new Status(
                                IStatus.ERROR,
                                "com.ibm.nex.core.models.policy",
                                String.format("TablesSection.setItemValue: Policy/property combination not supported.")));
            }
        } else {
            throw new CoreException(new Status(IStatus.ERROR,
                    "com.ibm.nex.core.models.policy",
                    String.format("TablesSection.setItemValue: Policy/property combination not supported.")));
        }
    }

    /**
     * This method gets the entity default qualifier setting.
     * 
     * @param modelEntity
     *            The AccessDefinitionModelEntity.
     * @return A string representing the entity default qualifier setting or an
     *         empty string.
     */
    public static String getDefaultQualifierPropertyValue(AccessDefinitionModelEntity modelEntity) {
        PolicyBinding selectionPolicy = modelEntity.getSelectionPolicyBinding();
        // Stays empty if reading the property fails; the error is only logged.
        String defaultQualifier = "";
        try {
            defaultQualifier = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.entityDefaultQualifier");
        } catch (CoreException e) {
        	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        }
        return defaultQualifier;
    }

    public static String getFullyQualifiedTableName(String tableName, String defaultQualifier) {
        return new FullyQualifiedTableName(tableName, defaultQualifier).toString();
    }

    /**
     * Find out if the datastore supports (implements) a service.
     *
     * Returns true when the service type, the datastore or its capabilities are unknown.
     * 
     * @param serviceTypeId
     * @param datastoreModelEntity
     * @return whether the service is supported.
     */
    public static boolean hasServiceCapability(final String serviceTypeId, final DatastoreModelEntity datastoreModelEntity) {
        // An unknown service type or data store counts as supported, so a service is refused only
        // when the capabilities say so.
        if (serviceTypeId == null || datastoreModelEntity == null) {
            return true; // default is to assume true
        } 
        
        // Capabilities are looked up by the data store's vendor name and version. No descriptor
        // for that pair also counts as supported.
        DataStoreCapabilitiesDescriptor descriptor = 
                DataStoreDescriptorCache.getInstance().getDataStoreCapabilities(datastoreModelEntity.getVendorName(), datastoreModelEntity.getVersion());
        
        if (descriptor == null) {
            return true; // default is to assume true
        }

        return descriptor.supportsService(serviceTypeId);
    }
}
