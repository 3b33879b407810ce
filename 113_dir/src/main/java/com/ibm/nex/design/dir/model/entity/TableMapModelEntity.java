package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TableMapModelEntity extends OIMRootObjectModelEntity<TableMap> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	private String folderId;
	private boolean isLocal = false;
	private String fileODSName;

	private com.ibm.db.models.logical.Package sourcePackage = null;
	private com.ibm.db.models.logical.Package targetPackage = null;
	private Map<String, String> sourceEntityIdMap = new HashMap<String, String>();
	private Map<String, String> targetEntityIdMap = new HashMap<String, String>();
	private List<OptimEntity> sourceEntityList = new ArrayList<OptimEntity>();
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$

	private PersistenceContent persistenceContent;

	private List<ColumnMap> namedColumnMapList = new ArrayList<ColumnMap>();

	private Map<String, String> namedColumnMapNameAndIdMap = new HashMap<String, String>(); // names and ids of the named column maps used by the assignments

	private FileDatastore fileDatastore;

	private boolean fileDatastoreUpdated;

	private boolean isNew = false; // a new entity is stored with the internal error object state

	public TableMapModelEntity(TableMap modelEntity, PersistenceManager persistenceManager) {
		super(
				modelEntity,
				com.ibm.nex.design.dir.entity.TableMap.class,
				persistenceManager);
	}

	public TableMapModelEntity(TableMap modelEntity, com.ibm.nex.design.dir.entity.TableMap persistenceEntity, PersistenceManager persistenceManager) {
		super(
				modelEntity,
				persistenceEntity,
				com.ibm.nex.design.dir.entity.TableMap.class,
				persistenceManager);

		if (persistenceEntity != null) {
			folderId = persistenceEntity.getFolderId();
			try {
				populatedTableMap();
			} catch (SQLException sqlException) {
				DesignDirectoryModelPlugin.getDefault().logException(sqlException);
			}
		}

	}

	/**
	 * Only the assignment rows are deleted here, not their column maps. The result is true only
	 * when every row was deleted, and false when there is no persistence manager.
	 */
	public boolean deleteModelContent() throws SQLException, IOException {
		// delete all table map assignment
		if (getPersistenceManager() != null) {
			List<TableMapAssignment> tableMapAssignmentList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
							getDesignDirectoryEntity().getId() });

			boolean deleted = true;
			for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
				deleted &= getPersistenceManager().deleteAbstractEntity(tableMapAssignment);
			}
			return deleted;
		}
		return false;
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {
		// The persistence entity copies folderId in createNewDesignDirectoryEntity, so inserting
		// without a folder is rejected up front.
		if (folderId == null) {
			throw new IllegalStateException("Folder id is null. To insert a new entity, folder id must be set."); //$NON-NLS-1$
		}

		super.insert();
	}

	@Override
	public com.ibm.nex.design.dir.entity.TableMap createNewDesignDirectoryEntity() throws CoreException {
		com.ibm.nex.design.dir.entity.TableMap tableMapPersistenceEntity = (com.ibm.nex.design.dir.entity.TableMap) super.createNewDesignDirectoryEntity();
		tableMapPersistenceEntity.setFolderId(folderId);
		tableMapPersistenceEntity.setLocal(isLocal);
		if (getModelEntity() == null) {
			throw new IllegalStateException("TableMapModel entity : createNewDesignDirectoryEntity(), model entity is null");
		}
		// The persisted content is a copy with no assignments, because assignments are stored as
		// separate TableMapAssignment rows. The live model keeps its assignments.
		TableMap tableMapCopy = EcoreUtil.copy(getModelEntity());
		if (tableMapCopy.getTableAssignments().size() > 0) {
			tableMapCopy.getTableAssignments().clear();
		}

		persistenceContent = new SQLObjectContentImpl(tableMapCopy);
		tableMapPersistenceEntity.setPersistenceContent((SQLObjectContent) persistenceContent);
		// A new entity is stored with the internal error object state; this is how a new entity is
		// marked.
		if (isNew) {
			tableMapPersistenceEntity.setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
		}
		return tableMapPersistenceEntity;
	}

	/**
	 * The name-to-id maps must be built from the packages before any assignment is written,
	 * because createTableMapAssignment resolves entity ids through them.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException {
		populateSourceEntitiesMapForSourceDatastore(sourcePackage);
		populateTargetEntitiesMapForTargetDatastore(targetPackage);
		// A new table map gets one unmapped assignment per entity in sourceEntityList. An existing
		// one writes the assignments of the model as they are.
		if (isNew) {
			createNewTableMapAssignments();
		} else {
			insertTableMapAssignments(getModelEntity());
		}

		// existing table mapping entity is not updated
	}

	/**
	 * The assignments are written first, then the content with no assignments. An empty serialized
	 * form is raised as SQLException, so no blank content is stored.
	 */
	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		boolean updated = true;
		updateTableMapAssignments(getModelEntity());

		// note, tableMap only provide a table map container. All the assignments have been saved.
		TableMap tableMapCopy = EcoreUtil.copy(getModelEntity());
		if (tableMapCopy.getTableAssignments().size() > 0) {
			tableMapCopy.getTableAssignments().clear();
		}

		String contentString = DesignDirectoryUtil.sqlObjectToString(tableMapCopy);
		if (contentString == null || contentString.isEmpty()) {
			throw new SQLException("Empty SQL String " + tableMapCopy.getName());
		}
		byte[] bytes = contentString.getBytes("UTF-8");
		if (bytes == null || bytes.length == 0) {
			throw new SQLException("Empty SQL String " + tableMapCopy.getName());
		}
		updated = getPersistenceManager().updateContent(bytes, getDesignDirectoryEntity().getId());

		return updated;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setDescription(String description) {
		if (getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}

		if (getDesignDirectoryEntity() != null) {
			getDesignDirectoryEntity().setDescription(description);
		}
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setFileODSName(String fileODSName) {
		this.fileODSName = fileODSName;
	}

	public String getFileODSName() {
		return fileODSName;
	}

	public FileDatastore getFileDataStore() {
		return fileDatastore;
	}

	public static TableMap getPopulatedTableMap(String tableMapId, PersistenceManager persistenceManager) throws SQLException {
		TableMapModelEntity tableMapModel = getTableMapModelEntity(persistenceManager, tableMapId);
		if (tableMapModel != null) {
			return tableMapModel.getModelEntity();
		}
		return null;
	}

	/**
	 * Rebuilds the in-memory assignments from the persisted TableMapAssignment rows. The name maps
	 * and the named column map list are cleared first, so a second call does not keep entries from
	 * the first.
	 */
	public void populatedTableMap() throws SQLException {
		namedColumnMapList.clear();
		sourceEntityIdMap.clear();
		targetEntityIdMap.clear();

		TableMap tableMap = getModelEntity();
		if (tableMap == null) {
			throw new IllegalArgumentException("Table map entity content is empty");
		}
		if (getPersistenceManager() == null) {
			throw new IllegalArgumentException("Persistent content manager is empty");
		}
		// The stored TableMap content never holds assignments (see
		// createNewDesignDirectoryEntity), so any assignments already in the model are dropped
		// before they are rebuilt from the rows.
		if (tableMap.getTableAssignments().size() > 0) {
			tableMap.getTableAssignments().clear();
		}
		List<TableMapAssignment> tableMapAssignmentList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
						getDesignDirectoryEntityId() });
		// The file datastore and the ODS name are taken from the source entity of the first row
		// only; all rows are assumed to share one source datastore.
		populateFileODSNameWithPath(tableMapAssignmentList);

		for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
			TableAssignment tableAssignment = DistributedFactory.eINSTANCE.createTableAssignment();
			tableMap.getTableAssignments().add(tableAssignment);

			String sourceTableName = null;
			String destinationTableName = null;

			String sourceTableEntityId = tableMapAssignment.getLeftEntityId();
			if (sourceTableEntityId == null || sourceTableEntityId.isEmpty()) {
				DesignDirectoryModelPlugin.getDefault().logException(
						new IllegalArgumentException("sourceTableEntityId is null for the tableMapId .." + getDesignDirectoryEntityId()));
				// An assignment without a source entity is skipped. The empty TableAssignment
				// already added for it is removed, and the rows after it are still loaded.
				tableMap.getTableAssignments().remove(tableAssignment);
				continue;
			}
			OptimEntity tableEntity = getPersistenceManager().getEntityWithId(OptimEntity.class, sourceTableEntityId);
			sourceTableName = DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), tableEntity);
			if (sourceTableName != null) {
				sourceEntityIdMap.put(sourceTableName, sourceTableEntityId);
			}

			String destinationTableEntityId = tableMapAssignment.getRightEntityId();
			if (destinationTableEntityId != null && !destinationTableEntityId.isEmpty()) {
				OptimEntity destinationEntity = getPersistenceManager().getEntityWithId(OptimEntity.class, destinationTableEntityId);
				destinationTableName = DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), destinationEntity);
				if (destinationTableName != null) {
					targetEntityIdMap.put(destinationTableName, destinationTableEntityId);
				}
			} else {
				// An unmapped row gets NOT_SPECIFIED as its right-hand name.
				// isTableAssignmentMapped treats that marker like an empty value, so it never
				// becomes a target entity id.
				destinationTableName = NOT_SPECIFIED;
			}
			tableAssignment.setLeft(sourceTableName);
			tableAssignment.setRight(destinationTableName);

			// The assignment name is "left=right", for example "DB.S.T1=NOT_SPECIFIED" for an
			// unmapped table.
			tableAssignment.setName(String.format("%s=%s", tableAssignment.getLeft(), tableAssignment.getRight())); //$NON-NLS-1$

			tableMapAssignment.getArchiveActionId();

			if (tableMapAssignment.getColumnMapId() != null) {
				com.ibm.nex.design.dir.entity.ColumnMap persistantColumnMap = getPersistenceManager().queryEntity(
						com.ibm.nex.design.dir.entity.ColumnMap.class, "getById",
						new Object[] { tableMapAssignment.getColumnMapId() });
				ColumnMap columnMap = null;
				columnMap = ColumnMapModelEntity.getPopulatedColumnMap(tableMapAssignment.getColumnMapId(), getPersistenceManager());

				if (columnMap != null) {
					// A local column map belongs to this assignment, so it is stored on it
					// directly. A named column map is shared, so only its name is stored, and the
					// map object goes into the named list.
					if (persistantColumnMap.isLocal()) {
						tableAssignment.setLocalColumnMap(columnMap);
					} else {
						namedColumnMapList.add(columnMap);
						tableAssignment.setColumnMapName(columnMap.getName());
					}
				} else {
					IllegalArgumentException illegalArgumentException = new IllegalArgumentException("column map is null for the columnMapId .." + tableMapAssignment.getColumnMapId()); //$NON-NLS-1$
				}
			}

		}
	}

	private void populateFileODSNameWithPath(List<TableMapAssignment> tableMapAssignmentList) throws SQLException {
		if (tableMapAssignmentList != null && tableMapAssignmentList.size() > 0) {
			String sourceTableEntityId = tableMapAssignmentList.get(0).getLeftEntityId();
			fileDatastore = DatastoreModelEntity.getFileDataStoreWithEntityId(getPersistenceManager(), sourceTableEntityId);
			fileODSName = DatastoreModelEntity.getFileODSNameWithPath(getPersistenceManager(), sourceTableEntityId);
		}
	}

	public List<ColumnMap> getNamedColumnMaps() throws SQLException {
		if (namedColumnMapList.size() > 0) {
			return namedColumnMapList;
		}
		return namedColumnMapList;
	}

	public List<TableAssignment> getTableMapAssignments() {
		if (getModelEntity() != null) {
			TableMap tableMap = getModelEntity();
			return tableMap.getTableAssignments();
		}
		return null;
	}

	public List<TableMapAssignment> getTableMapAssignmentEntities() throws SQLException {
		if (getPersistenceManager() != null) {
			return getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { getDesignDirectoryEntity().getId() }); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Get the physical target optim entities for the table maps
	 * 
	 * @return a list of optim entity objects
	 * @throws SQLException
	 */
	public List<OptimEntity> getTargetOptimEntities() throws SQLException {
		List<TableMapAssignment> tableMapAssignments = getTableMapAssignmentEntities();
		List<OptimEntity> targetOptimEntities = new ArrayList<OptimEntity>();
		if (tableMapAssignments != null) {
			for (TableMapAssignment tableMapAssignment : tableMapAssignments) {
				String targetEntityId = tableMapAssignment.getRightEntityId();
				if (targetEntityId != null) {
					try {
						OptimEntity targetEntity = getPersistenceManager().getEntityWithId(OptimEntity.class, targetEntityId);
						if (targetEntity != null) {
							targetOptimEntities.add(targetEntity);
						}
					} catch (SQLException e) {
						DesignDirectoryPlugin.getDefault().log("getTargetOptimEntities() : Error to get optim entity. ", e); //$NON-NLS-1$
					}
				}
			}
		} else {
			return targetOptimEntities;
		}
		return targetOptimEntities;
	}

	@Override
	public TableMap createOIMRootObject(TableMap modelEntity) throws CoreException {
		if (modelEntity == null) {
			throw new IllegalArgumentException("table map model entity is null");
		}
		return modelEntity;
	}

	private void insertTableMapAssignments(TableMap modelEntity) throws SQLException, IOException, CoreException {
		List<TableAssignment> tableAssignments = modelEntity.getTableAssignments();
		for (TableAssignment tableAssignment : tableAssignments) {
			createTableMapAssignment(tableAssignment);
		}
	}

	private void createTableMapAssignment(TableAssignment tableAssignment) throws SQLException, IOException, CoreException {
		String sourceTableName = tableAssignment.getLeft();
		String leftEntityId = null;
		String rightEntityId = null;

		if (sourceTableName != null && !sourceTableName.isEmpty()) {
			leftEntityId = sourceEntityIdMap.get(sourceTableName);
		}

		if (isTableAssignmentMapped(tableAssignment)) {
			rightEntityId = targetEntityIdMap.get(tableAssignment.getRight());
		}

		String archiveActionId = createArchiveActionId(tableAssignment.getArchiveActions());
		String columnMapId = createOrGetColumnMapID(tableAssignment, leftEntityId, rightEntityId);
		insertTableMapAssignment(leftEntityId, rightEntityId, columnMapId, archiveActionId);
	}

	private boolean isTableAssignmentMapped(TableAssignment tableAssignment) {
		String destinationTableName = tableAssignment.getRight();
		if (destinationTableName != null && !destinationTableName.isEmpty() && !destinationTableName.equals(NOT_SPECIFIED)) {
			return true;
		}
		return false;
	}

	/**
	 * Creates an unmapped table map assignment for each source entity.
	 * 
	 * @throws SQLException
	 * @throws IOException
	 */
	private void createNewTableMapAssignments() throws SQLException, IOException {
		List<TableMapAssignment> newTableMapAssignements = new ArrayList<TableMapAssignment>();
		for (OptimEntity entity : sourceEntityList) {
			newTableMapAssignements.add(createNewTableMapAssignment(entity.getId(), null, null, null));
		}
		getPersistenceManager().insertAbstractEntities(newTableMapAssignements);
	}

	private TableMapAssignment createNewTableMapAssignment(String leftEntityId, String rightEntityId, String columnMapId, String archiveActionId) throws SQLException,
			IOException {
		TableMapAssignment tableMapAssignment = getPersistenceManager().createAbstractEntity(TableMapAssignment.class);
		tableMapAssignment.setTableMapId(getDesignDirectoryEntity().getId());
		tableMapAssignment.setLeftEntityId(leftEntityId);
		if (rightEntityId != null) {
			tableMapAssignment.setRightEntityId(rightEntityId);
		}
		if (columnMapId != null) {
			tableMapAssignment.setColumnMapId(columnMapId);
		}
		if (archiveActionId != null) {
			tableMapAssignment.setArchiveActionId(archiveActionId);
		}
		return tableMapAssignment;
	}

	public void insertTableMapAssignment(String leftEntityId, String rightEntityId, String columnMapId, String archiveActionId) throws SQLException, IOException {
		// A null source entity id means the source name was not found in sourceEntityIdMap; no row
		// is written in that case, the problem is logged, and the caller is not told.
		if (leftEntityId != null) {
			TableMapAssignment tableMapAssignment = createNewTableMapAssignment(leftEntityId, rightEntityId, columnMapId, archiveActionId);
			getPersistenceManager().insertAbstractEntity(tableMapAssignment);
		} else {
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
					"createTableMapEntity...TableName does not have a corresponding entity in the Design Directory.."); //$NON-NLS-1$
			DesignDirectoryModelPlugin.getDefault().logException(illegalArgumentException);
		}
	}

	private String createOrGetColumnMapID(TableAssignment tableAssignment, String leftEntityId, String rightEntityId) throws SQLException, IOException, CoreException {
		boolean localColumnMap = false;
		ColumnMap columnMap = null;
		String columnMapFolderId = null;
		if (tableAssignment.getLocalColumnMap() != null) {
			localColumnMap = true;
			columnMap = tableAssignment.getLocalColumnMap();
			columnMapFolderId = folderId;
			if (columnMap.getName() == null) {
				// A generated local column map name uses the third part of the three-part source
				// name, for example "DB.S.CUST" in map "M1" gives "CUST M1". The left name must
				// therefore have at least three dot-separated parts.
				String[] sourceTableName = tableAssignment.getLeft().split("\\."); //$NON-NLS-1$
				String columnMapName = String.format("%s %s", sourceTableName[2], getModelEntity().getName()); //$NON-NLS-1$
				columnMap.setName(columnMapName);
			}
		} else {
			// A named column map is never created here. Its id must already be in
			// namedColumnMapNameAndIdMap, and a missing entry raises IllegalArgumentException.
			if (tableAssignment.getColumnMapName() != null && !tableAssignment.getColumnMapName().isEmpty()) {
				return getNamedColumnMapEntityID(tableAssignment.getColumnMapName());
			} else {
				return null; // cannot found column map
			}
		}

		// A local column map with the same name in this folder is deleted and then created again,
		// so the stored copy always matches the model.
		ColumnMapModelEntity columnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMap.getName(), columnMapFolderId);
		if (columnMapModel != null) {
			columnMapModel.delete();
		}
		columnMapModel = ColumnMapModelEntity.createColumnMapModel(columnMap, getPersistenceManager(), columnMapFolderId, localColumnMap, leftEntityId, rightEntityId);

		if (columnMapModel == null) {
			String message = "Unable to get or create the column map ".concat(columnMap.getName()); //$NON-NLS-1$
			IllegalStateException illegalStateException = new IllegalStateException(message);
			throw illegalStateException;
		}
		columnMapModel.insert();

		return columnMapModel.getDesignDirectoryEntity().getId();
	}

	private String getNamedColumnMapEntityID(String columnMapName) throws SQLException {
		if (columnMapName == null || columnMapName.isEmpty()) {
			throw new IllegalArgumentException("The column map name is null " + columnMapName);
		}
		if (namedColumnMapNameAndIdMap.containsKey(columnMapName)) {
			return namedColumnMapNameAndIdMap.get(columnMapName);
		} else {
			throw new IllegalArgumentException("The column map id for the column map is null ".concat(columnMapName)); //$NON-NLS-1$
		}
	}

	/**
	 * Archive actions are stored as a separate content item under a new random UUID. When the list
	 * is null or empty, no content is written and the id stays null.
	 */
	private String createArchiveActionId(List<ArchiveAction> archiveActions) throws SQLException, IOException {
		String archiveActionsId = null;
		if (archiveActions != null && archiveActions.size() > 0) {
			archiveActionsId = UUID.randomUUID().toString();
			getPersistenceManager().insertContent(DesignDirectoryUtil.sqlObjectArrayToString(archiveActions.toArray()).getBytes("UTF-8"), archiveActionsId);
		}
		return archiveActionsId;
	}

	/**
	 * Assignments are matched to the stored rows by source entity id. A matched row is updated and
	 * removed from the working list, an unmatched model assignment is inserted, and the rows left
	 * over at the end are deleted together with their local column maps.
	 */
	private boolean updateTableMapAssignments(TableMap modelEntity) throws SQLException, IOException, CoreException {
		boolean isUpdated = true;
		List<TableAssignment> newTableAssignments = modelEntity.getTableAssignments();
		List<TableMapAssignment> existingTableMapEntityList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
						getDesignDirectoryEntity().getId() });
		// iterate over the table assignments in the new TableMap model object
		for (TableAssignment tableAssignment : newTableAssignments) {
			boolean exists = false;
			String leftEntityName = tableAssignment.getLeft();
			// The lookup uses sourceEntityIdMap, so a source name that is not in that map never
			// matches a row and is inserted as a new assignment.
			String leftEntityId = sourceEntityIdMap.get(leftEntityName);
			// compare with the old table mapping entities
			for (int i = 0; i < existingTableMapEntityList.size(); i++) {
				TableMapAssignment existingTableMapEntity = existingTableMapEntityList.get(i);
				String sourceTableEntityId = existingTableMapEntity.getLeftEntityId();
				if (leftEntityId != null && leftEntityId.equals(sourceTableEntityId)) {
					exists = true;
					updateTableMapAssignment(existingTableMapEntity, tableAssignment);
					// The loop breaks right after this removal, so changing the list while
					// indexing into it does not skip any element.
					existingTableMapEntityList.remove(i);
					break;
				}
			}
			if (!exists) {
				// create new table map assignment entity
				createTableMapAssignment(tableAssignment);
			}
		}
		// remove all remaining table mapping entities from the existing list
		if (existingTableMapEntityList.size() > 0) {
			for (TableMapAssignment assignmentToDelete : existingTableMapEntityList) {
				// if this assignment has a local column map, delete it!!
				String columnMapId = assignmentToDelete.getColumnMapId();
				if (columnMapId != null && !columnMapId.isEmpty()) {
					ColumnMapModelEntity columnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMapId);
					if (columnMapModel != null) {
						if (columnMapModel.isLocal()) {
							columnMapModel.delete();
						}
					}
				}
				// delete table assignment
				getPersistenceManager().deleteAbstractEntity(assignmentToDelete);
			}
		}
		return isUpdated;
	}

	/**
	 * The right entity id and the column map id are both overwritten, so a value that no longer
	 * resolves is stored as null and clears the old link.
	 */
	private void updateTableMapAssignment(TableMapAssignment tableMapAssignment, TableAssignment tableAssignment) throws SQLException, IOException, CoreException {
		String rightEntityId = null;
		if (isTableAssignmentMapped(tableAssignment)) {
			rightEntityId = targetEntityIdMap.get(tableAssignment.getRight());
		}

		if (rightEntityId != null) {
			tableMapAssignment.setRightEntityId(rightEntityId);
		} else {
			tableMapAssignment.setRightEntityId(null);
		}

		String columnMapId = null;

		ColumnMap localColumnMap = tableAssignment.getLocalColumnMap();
		if (localColumnMap != null) {
			columnMapId = getColumnMapId(localColumnMap.getName(), true);
		} else {
			columnMapId = getColumnMapId(tableAssignment.getColumnMapName(), false);
		}

		tableMapAssignment.setColumnMapId(columnMapId);
		getPersistenceManager().updateAbstractEntity(tableMapAssignment);
	}

	/**
	 * A local column map is found by name in this table map's folder. A named one is found by name
	 * alone, in any folder. Null is returned for an empty name or when nothing is found.
	 */
	private String getColumnMapId(String columnMapName, boolean isLocal) throws SQLException {
		if (columnMapName != null && !columnMapName.isEmpty()) {
			ColumnMapModelEntity cmEntity = null;
			if (isLocal) {
				try {
					cmEntity = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMapName, this.getFolderId());
				} catch (CoreException e) {
					DesignDirectoryPlugin.getDefault().log("getColumnMapId() : Error to get column map entity. ", e); //$NON-NLS-1$
				}
				if (cmEntity != null) {
					return cmEntity.getDesignDirectoryEntityId();
				}
			} else {
				com.ibm.nex.design.dir.entity.ColumnMap columnMap = getPersistenceManager().queryEntity(
						com.ibm.nex.design.dir.entity.ColumnMap.class, "getByName", new Object[] { columnMapName }); //$NON-NLS-1$
				if (columnMap != null) {
					return columnMap.getId();
				}
			}
		}
		return null;
	}

	/**
	 * Sets the source Package for the table mapping's source datastore
	 * 
	 * @param sourcePackage
	 *            a logical Package model
	 */
	public void setSourcePackage(com.ibm.db.models.logical.Package sourcePackage) {
		this.sourcePackage = sourcePackage;
	}

	/**
	 * Sets the target Package for the table mapping's target datastore
	 * 
	 * @param targetPackage
	 *            a logical Package model
	 */
	public void setTargetPackage(com.ibm.db.models.logical.Package targetPackage) {
		this.targetPackage = targetPackage;
	}

	/**
	 * Get the table map persistence entity with the specified name in the specified folder
	 * 
	 * @param persistenceManager
	 *            the persistence manager
	 * @param tableMapName
	 *            the table map name to search for
	 * @param folderId
	 *            the id of the folder in which to search
	 * @return the table map persistence entity, or null if none is found
	 * @throws SQLException
	 *             if the table map persistence entity could not be retrieved
	 */
	public static com.ibm.nex.design.dir.entity.TableMap getTableMapWithNameAndFolder(PersistenceManager persistenceManager, String tableMapName, String folderId)
			throws SQLException {
		if (persistenceManager != null) {
			com.ibm.nex.design.dir.entity.TableMap tableMapPersistenceEntity = persistenceManager.queryEntity(
					com.ibm.nex.design.dir.entity.TableMap.class, "getByNameAndFolderId", new Object[] { tableMapName, folderId }); //$NON-NLS-1$
			if (tableMapPersistenceEntity != null) {
				TableMap tableMap = persistenceManager.getContentObjectWithId(tableMapPersistenceEntity.getId(), TableMap.class);
				tableMapPersistenceEntity.setPersistenceContent(new SQLObjectContentImpl(tableMap));
				return tableMapPersistenceEntity;
			}
		}
		return null;
	}

	/**
	 * Get the table map model entity with the specified name in the
	 * specified folder.
	 * 
	 * @param persistenceManager the PersistenceManager
	 * @param tableMapName the table map name to search for
	 * @param folderId the id of the folder in which to search 
	 * @return The table map model entity with the specified name in the
	 * specified folder.
	 * @throws SQLException if the table map could not be retrieved
	 */
	public static TableMapModelEntity getTableMapModelEntity(PersistenceManager persistenceManager, String tableMapName, String folderId) throws SQLException {
		com.ibm.nex.design.dir.entity.TableMap tableMap = getTableMapWithNameAndFolder(persistenceManager, tableMapName, folderId);
		if (tableMap == null) {
			return null;
		}
		return getTableMapModelEntity(persistenceManager, tableMap);
	}

	public static TableMapModelEntity createTableMapModel(TableMap tableMap, PersistenceManager persistenceManager, String fileODSName, String folderId, boolean isLocal)
			throws SQLException, IOException {
		TableMapModelEntity tableMapModelEntity = new TableMapModelEntity(tableMap, null, persistenceManager);
		tableMapModelEntity.setFolderId(folderId);
		tableMapModelEntity.setLocal(isLocal);
		tableMapModelEntity.setFileODSName(fileODSName);
		return tableMapModelEntity;
	}

	public void setNamedColumnMapNameAndIdMap(Map<String, String> namedColumnMapNameAndIdMap) {
		this.namedColumnMapNameAndIdMap = namedColumnMapNameAndIdMap;
	}

	/**
	 * Get the services that use the table map for the entity
	 * 
	 * @return a list of service entity objects
	 * @throws SQLException
	 */
	public List<Service> getReferencedServiceEntities() throws SQLException {
		String tableMapId = getDesignDirectoryEntityId();
		if (tableMapId != null && getPersistenceManager() != null) {
			return getPersistenceManager().queryEntities(Service.class, "getAllServicesByTableMapId", new Object[] { tableMapId }); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * 
	 * Get the services that use the table map for the entity
	 * 
	 * @return a list of service model entity objects
	 * @throws SQLException
	 */
	public List<ServiceModelEntity> getReferencedServiceModelEntities() throws SQLException {
		List<Service> services = getReferencedServiceEntities();
		if (services != null) {
			List<ServiceModelEntity> serviceModels = new ArrayList<ServiceModelEntity>();
			for (Service service : services) {
				serviceModels.add(ServiceModelEntity.getServiceModelEntity(getPersistenceManager(), service));
			}
			return serviceModels;
		}
		return null;
	}

	public Map<String, String> getSourceEntityIdMap() {
		return this.sourceEntityIdMap;
	}

	public void setSourceEntityIdMap(Map<String, String> sourceEntityIdMap) {
		this.sourceEntityIdMap = sourceEntityIdMap;
	}

	public void setSourceEntityList(List<OptimEntity> sourceEntityList) {
		this.sourceEntityList = sourceEntityList;
	}

	public List<OptimEntity> getSourceEntityList() {
		return sourceEntityList;
	}

	/**
	 * populate the target table entity map from the target data store table.
	 * 
	 * @param packageObject
	 */
	private void populateTargetEntitiesMapForTargetDatastore(com.ibm.db.models.logical.Package packageObject) {
		if (packageObject != null) {
			targetEntityIdMap.clear();
			updateMap(packageObject, targetEntityIdMap);
		}
	}

	/**
	 * populate the source table entities from the source data store package
	 * 
	 * @param packageObject
	 */
	private void populateSourceEntitiesMapForSourceDatastore(com.ibm.db.models.logical.Package packageObject) {
		if (packageObject != null) {
			sourceEntityIdMap.clear();
			updateMap(packageObject, sourceEntityIdMap);
		}
	}

	/**
	 * Only entities whose package has a parent package get an entry, keyed as
	 * "parentPackage.package.entity", for example "DB1.SCHEMA1.T1". The value is the entity's
	 * persistence-id annotation.
	 */
	public void updateMap(com.ibm.db.models.logical.Package packageObject, Map<String, String> map) {
		// map each entity's three-part name to its persistence id
		List<Entity> entities = packageObject.getEntitiesRecursively();
		for (Entity entity : entities) {
			String dbAliasName = null;
			String schemaName = null;
			if (entity.getPackage() != null && entity.getPackage().getParent() != null) {
				dbAliasName = entity.getPackage().getParent().getName();
				schemaName = entity.getPackage().getName();
			}
			if ((dbAliasName != null) && (schemaName != null)) {
				String path = String.format("%s.%s.%s", dbAliasName, schemaName, entity.getName());
				map.put(path, AnnotationHelper.getAnnotation(entity, "PERSISTENCE_ID"));
			}
		}
	}

	/**
	 * Whether the entity is new; a new entity is stored with the internal error object state
	 * 
	 * @return true if is new else false
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Local column maps are deleted first, and a failed delete stops here with false, before any
	 * service is changed. Services that use this table map then lose the reference and are marked
	 * as missing a dependent object.
	 */
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Delete local column maps. If the local
		// column map fails to delete, the table map
		// itself does not delete.
		List<TableMapAssignment> tableMapAssignmentList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
						getDesignDirectoryEntityId() });
		if (tableMapAssignmentList.size() > 0) {
			for (TableMapAssignment tableAssignment : tableMapAssignmentList) {
				String columnMapId = tableAssignment.getColumnMapId();
				if (columnMapId != null && !columnMapId.isEmpty()) {
					com.ibm.nex.design.dir.entity.ColumnMap columnMap = getPersistenceManager().getEntityWithId(
							com.ibm.nex.design.dir.entity.ColumnMap.class, columnMapId);
					ColumnMapModelEntity columnMapModelEntity = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMap);
					if (columnMapModelEntity != null) {
						if (columnMapModelEntity.isLocal()) {
							// delete
							if (!columnMapModelEntity.delete()) {
								// could not delete the local column map
								return false;
							}
						}
					}
				}
			}
		}

		// If there are services which were using this
		// table map, they now need to be updated so that
		// the table map is no longer referenced, and
		// the service's state is set to "missingDependentObject"
		List<Service> services = getReferencedServiceEntities();
		if (services != null && !services.isEmpty()) {
			for (Service service : services) {
				service.setTableMapId(null);
				service.setServiceState(ServiceState.MISSING_DEPENDENT_OBJECT.getLiteral());
				getPersistenceManager().updateEntity(service);
			}
		}

		return super.delete();
	}

	public static String getFileDataStoreId(String tableMapId, PersistenceManager persistenceManager) throws SQLException {
		String fileODSId = null;
		List<TableMapAssignment> tableMapAssignmentList = persistenceManager.queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { tableMapId });
		if (tableMapAssignmentList.size() > 0) {
			FileDatastore fileDatastore = getFileDataStore(tableMapAssignmentList.get(0), persistenceManager);
			if (fileDatastore != null) {
				fileODSId = fileDatastore.getId();
			}
		}
		return fileODSId;
	}

	public static List<String> getTargetDatastoreNames(String tableMapId, PersistenceManager persistenceManager) throws SQLException {
		List<TableMapAssignment> tableMapAssignmentList = persistenceManager.queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { tableMapId });
		List<String> targetDatastores = new ArrayList<String>();
		if (tableMapAssignmentList.size() > 0) {
			for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
				String destinationTableEntityId = tableMapAssignment.getRightEntityId();
				if (destinationTableEntityId != null && !destinationTableEntityId.isEmpty()) {
					OptimEntity tableEntity = persistenceManager.getEntityWithId(OptimEntity.class, destinationTableEntityId);
					if (tableEntity != null) {
						Schema schema = persistenceManager.getEntityWithId(Schema.class, tableEntity.getSchemaId());

						if (schema != null) {
							Datastore datastore = persistenceManager.getEntityWithId(Datastore.class, schema.getDatastoreId());
							// Each datastore name is added once, so the list holds distinct names
							// in the order they are first met.
							if (!targetDatastores.contains(datastore.getName())) {
								targetDatastores.add(datastore.getName());
							}
						}
					}
				}
			}
		}
		return targetDatastores;
	}

	/*
	 * the file ODS name is the same for the source table
	 */
	private static FileDatastore getFileDataStore(TableMapAssignment tableMapAssignment, PersistenceManager persistenceManager) throws SQLException {
		String sourceTableEntityId = tableMapAssignment.getLeftEntityId();
		return DatastoreModelEntity.getFileDataStoreWithEntityId(persistenceManager, sourceTableEntityId);
	}

	public static TableMapModelEntity getTableMapModelEntity(PersistenceManager persistenceManager, String entityId) throws SQLException {
		com.ibm.nex.design.dir.entity.TableMap tableMap = persistenceManager.getEntityWithId(
				com.ibm.nex.design.dir.entity.TableMap.class, entityId);
		if (tableMap == null) {
			return null;
		}
		return getTableMapModelEntity(persistenceManager, tableMap);

	}

	/**
	 * An entity with no id has not been saved yet, so null is returned for it. Missing content is
	 * replaced by an empty TableMap, so the model is never null.
	 */
	public static TableMapModelEntity getTableMapModelEntity(PersistenceManager persistenceManager, com.ibm.nex.design.dir.entity.TableMap tableMapEntity) throws SQLException {
		// Ensure that a table map entity object was provided
		if (tableMapEntity == null) {
			throw new IllegalArgumentException("getTableMapModelEntity: tableMapEntity cannot be null."); //$NON-NLS-1$
		}

		// The table map entity that was provided is possibly not yet saved to persistence,
		// return null in this case
		if (tableMapEntity.getId() == null) {
			return null;
		}

		// Retrieve the table map content from persistence
		TableMap tableMap = (TableMap) ((SQLObjectContent) tableMapEntity.getPersistenceContent()).getContent();

		// If no table map content was retrieved, create an empty TableMap
		if (tableMap == null) {
			tableMap = DistributedFactory.eINSTANCE.createTableMap();
		}

		// Create and return the table map model entity
		TableMapModelEntity tableMapModel = new TableMapModelEntity(tableMap, tableMapEntity, persistenceManager);
		tableMapModel.setLocal(tableMapEntity.isLocal());
		return tableMapModel;
	}

	/**
	 * refresh the model entity with the design direcotry entity
	 * 
	 * @throws SQLException
	 */

	public void reloadModelEntity() throws SQLException {

		if (this.getDesignDirectoryEntityId() != null) {

			// The persistence entity is loaded again before the assignments are rebuilt, so
			// populatedTableMap reads rows for the current id.
			this.designDirectoryEntity = this.getPersistenceManager().getEntityWithId(com.ibm.nex.design.dir.entity.TableMap.class, this.getDesignDirectoryEntityId());

			populatedTableMap();
		}

	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return new ArrayList<ChangeRecord>();
	}

	public Map<String, String> getTargetEntityIdMap() {
		return targetEntityIdMap;
	}

	public void setTargetEntityIdMap(Map<String, String> targetEntityIdMap) {
		this.targetEntityIdMap = targetEntityIdMap;
	}

	/**
	 * The file datastore is re-read from the first assignment on each call. It needs an update
	 * only while it is in the timestamp state and updateToCurrentFileDatastore has not yet run.
	 */
	public boolean isFileDatastoreNeedUpdate() {
		try {
			List<TableMapAssignment> tableMapAssignmentList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
							getDesignDirectoryEntityId() });
			populateFileODSNameWithPath(tableMapAssignmentList);
		} catch (SQLException ex) {
			DesignDirectoryModelPlugin.getDefault().logException(ex);
		}

		if (fileDatastore != null && !fileDatastoreUpdated) {
			return ObjectState.FILEDATA_STORE_TIMESTAMP.getLiteral().equals(fileDatastore.getObjectState());
		}
		return false;
	}

	/**
	 * Moves the table map assignments from the old file datastore to the current file datastore with the same
	 * name, path and server:
	 * <p>
	 * the assignments of the old source table entities are recreated on the matching new source table entities
	 * <p>
	 * local column maps of the moved assignments are pointed to the new source table entity
	 * <p>
	 * new source table entities get an assignment to the same-named table in the target schema, if one exists
	 * <p>
	 * the old table map assignments are deleted
	 * 
	 * @return false if there is no file datastore or an error occurred, else true
	 * 
	 */

	public boolean updateToCurrentFileDatastore() {
		if (fileDatastore != null) {
			// The flag is set before any work is done, so isFileDatastoreNeedUpdate reports false
			// from here on, even when the update below fails.
			fileDatastoreUpdated = true;
			try {
				String objectState = fileDatastore.getObjectState();
				// A file datastore in the timestamp state is looked up as ready to run, because
				// that is the state its current replacement is expected to have.
				if (objectState.equals(ObjectState.FILEDATA_STORE_TIMESTAMP.getLiteral())) {
					objectState = ObjectState.READY_TO_RUN.getLiteral();
				}
				// check if the fileData store already exist
				FileDatastore currentFileDatastore = DatastoreModelEntity.getFileDataStore(getPersistenceManager(), fileDatastore.getName(), fileDatastore.getPath(),
						fileDatastore.getServer(), objectState, null);
				if (currentFileDatastore != null) {
					FileDatastoreModelEntity fileDatastoreModelEntity = FileDatastoreModelEntity.getFileDatastoreModelEntity(getPersistenceManager(), currentFileDatastore.getId());
					Map<String, OptimEntity> newFileDatastoreEntitiesMap = new HashMap<String, OptimEntity>();
					newFileDatastoreEntitiesMap.putAll(fileDatastoreModelEntity.getEntitiesMap(false));
					// A list of table map assignments which will be deleted
					List<TableMapAssignment> existingTableMapAssignmentToDelete = new ArrayList<TableMapAssignment>();
					// A list of new table map assignments which will be added
					List<TableMapAssignment> newTableMapAssignmentList = new ArrayList<TableMapAssignment>();
					Datastore targetDatastore = null;
					Schema targetSchema = null;
					List<TableMapAssignment> existingTableMapAssignmentList = getPersistenceManager().queryEntities(TableMapAssignment.class, "getTableMapEntities", new Object[] { //$NON-NLS-1$
									getDesignDirectoryEntity().getId() });
					for (int i = 0; i < existingTableMapAssignmentList.size(); i++) {
						TableMapAssignment existingTableMapEntity = existingTableMapAssignmentList.get(i);
						String leftEntityId = existingTableMapEntity.getLeftEntityId();
						String leftEntityName = null;
						// This is a reverse lookup from entity id to three-part name, and it costs
						// a scan of the whole map. When the id is not in the map, the name is
						// taken from the persisted entity instead.
						if (sourceEntityIdMap.containsValue(leftEntityId)) {
							Iterator<String> sourceTableNameIterator = this.sourceEntityIdMap.keySet().iterator();
							while (sourceTableNameIterator.hasNext()) {
								String sourceTableName = sourceTableNameIterator.next();
								String entityId = sourceEntityIdMap.get(sourceTableName);
								if (entityId != null && entityId.equals(leftEntityId)) {
									leftEntityName = sourceTableName;
									break;
								}
							}
						}
						if (leftEntityName == null) {
							// get left entity id from old datastore
							OptimModelEntity sourceEntityModel = OptimModelEntity.getOptimModelEntity(leftEntityId, getPersistenceManager());
							if (sourceEntityModel != null) {
								leftEntityName = sourceEntityModel.getThreePartName();
							}
						}
						if (leftEntityName != null) {
							// find left entity from new datastore
							OptimEntity newSourceEntity = newFileDatastoreEntitiesMap.get(leftEntityName);
							// All old table map assignments need to be moved to the new source entity
							if (newSourceEntity != null) {
								// If this table map has a column map,
								// Create a new table mapping assignment
								// Move the old column map to the new source table entity
								// Delete exsiting table map assignment
								try {
									// Looks up an assignment of this table map on the new source
									// entity; a new assignment is only created when none exists,
									// so a table that is already mapped on the new datastore is
									// not duplicated.
									TableMapAssignment sameMapAssignemnt = getPersistenceManager().queryEntity(TableMapAssignment.class, "getById", //$NON-NLS-1$
											new Object[] { getDesignDirectoryEntityId(), newSourceEntity.getId() });
									if (sameMapAssignemnt == null) {
										// Add new one with same right table and column map assignment
										newTableMapAssignmentList.add(createNewTableMapAssignment(newSourceEntity.getId(), existingTableMapEntity.getRightEntityId(),
												existingTableMapEntity.getColumnMapId(), null));
										// The column map id moves to the new assignment, so it is
										// cleared on the old one before deletion; otherwise the
										// delete loop below would find it and delete the local
										// column map that the new assignment now uses.
										existingTableMapEntity.setColumnMapId(null);
										existingTableMapAssignmentToDelete.add(existingTableMapAssignmentList.get(i));
									}
									// Removing the matched name leaves only the entities of the
									// new datastore that had no assignment before; the block after
									// the loop maps those remaining entities to same-named target
									// tables.
									newFileDatastoreEntitiesMap.remove(leftEntityName);
									// Get the target database and schema
									if (targetDatastore == null && targetSchema == null) {
										String rightEntityId = existingTableMapEntity.getRightEntityId();
										if (rightEntityId != null) {
											OptimModelEntity optimModelEntity = OptimModelEntity.getOptimModelEntity(rightEntityId, getPersistenceManager());
											if (optimModelEntity != null) {
												targetDatastore = optimModelEntity.getDatastore();
												targetSchema = optimModelEntity.getSchema();
											}
										}
									}
								} catch (IOException ex) {
									DesignDirectoryModelPlugin.getDefault().logException(ex);
								}
							}
						}
					}
					// create new assignment for each entity for the same database and schema as the old tables
					if (newFileDatastoreEntitiesMap.size() > 0 && targetDatastore != null && targetSchema != null) {
						DatastoreModelEntity targetDatastoreModel = DatastoreModelEntity.getDataStoreModelEntity(getPersistenceManager(), targetDatastore.getName(),
								DataStoreType.RDB_JDBC);
						Iterator<String> newSourceEntityIterator = newFileDatastoreEntitiesMap.keySet().iterator();
						while (newSourceEntityIterator.hasNext()) {
							String newSourceEntityName = newSourceEntityIterator.next();
							OptimEntity newSourceEntity = newFileDatastoreEntitiesMap.get(newSourceEntityName);
							if (newSourceEntity != null) {
								// Entity names in this map are three-part names such as
								// "alias.schema.table"; only the last part is matched against the
								// target schema, so a name that does not split into exactly three
								// parts gets no assignment.
								String[] nameParts = newSourceEntityName.split("\\."); //$NON-NLS-1$
								if (nameParts != null && nameParts.length == 3) {
									String targetEntityName = nameParts[2];
									OptimEntity targetEntity = targetDatastoreModel.getOptimEntity(targetSchema.getName(), targetEntityName);
									if (targetEntity != null) {
										try {
											// Add each new entity to the list of new table map assignments
											newTableMapAssignmentList.add(createNewTableMapAssignment(newSourceEntity.getId(), targetEntity.getId(), null, null));
										} catch (IOException ex) {
											DesignDirectoryModelPlugin.getDefault().logException(ex);
										}
									}
								}
							}
						}
					}
					if (newTableMapAssignmentList.size() > 0) {
						// Point the local column maps to the new source entity,
						// then save the new table map assignments
						try {
							for (TableMapAssignment newTableMapAssignment : newTableMapAssignmentList) {
								String columnMapId = newTableMapAssignment.getColumnMapId();
								if (columnMapId != null && !columnMapId.isEmpty()) {
									com.ibm.nex.design.dir.entity.ColumnMap columnMap = getPersistenceManager().getEntityWithId(
											com.ibm.nex.design.dir.entity.ColumnMap.class, columnMapId);
									// Only local column maps are re-pointed to the new source
									// entity; named column maps are shared, so they keep their own
									// left entity.
									if (columnMap != null && columnMap.isLocal()) {
										columnMap.setLeftEntityId(newTableMapAssignment.getLeftEntityId());
										getPersistenceManager().updateEntity(columnMap);
									}
								}
							}
							getPersistenceManager().insertAbstractEntities(newTableMapAssignmentList);
						} catch (IOException ex) {
							DesignDirectoryModelPlugin.getDefault().logException(ex);
							return false;
						}
					}

					// Delete all entities from the existing file assignment list
					if (existingTableMapAssignmentToDelete.size() > 0) {
						// This loop and the delete call below run only over the assignments
						// collected for deletion.
						for (TableMapAssignment assignmentToDelete : existingTableMapAssignmentToDelete) {
							String columnMapId = assignmentToDelete.getColumnMapId();
							if (columnMapId != null && !columnMapId.isEmpty()) {
								try {
									ColumnMapModelEntity columnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMapId);
									if (columnMapModel != null) {
										if (columnMapModel.isLocal()) {
											columnMapModel.delete();
										}
									}
								} catch (CoreException ex) {
									DesignDirectoryModelPlugin.getDefault().logException(ex);
								} catch (IOException ex) {
									DesignDirectoryModelPlugin.getDefault().logException(ex);
								}
								// The column map id is cleared before the assignment is deleted.
								// Moved assignments already had their id cleared above, so their
								// column maps are never reached here.
								assignmentToDelete.setColumnMapId(null);
							}
						}
						getPersistenceManager().deleteAbstractEntities(existingTableMapAssignmentToDelete);
					}

					// note, tableMap only provides a table map container. All table map assignments are saved.
					TableMap tableMapCopy = EcoreUtil.copy(getModelEntity());
					if (tableMapCopy.getTableAssignments().size() > 0) {
						tableMapCopy.getTableAssignments().clear();
					}

					try {
						String contentString = DesignDirectoryUtil.sqlObjectToString(tableMapCopy);
						if (contentString == null || contentString.isEmpty()) {
							throw new SQLException("Empty SQL String " + tableMapCopy.getName());
						}
						byte[] bytes = contentString.getBytes("UTF-8");
						if (bytes == null || bytes.length == 0) {
							throw new SQLException("Empty SQL String " + tableMapCopy.getName());
						}

						getPersistenceManager().updateContent(DesignDirectoryUtil.sqlObjectToString(tableMapCopy).getBytes("UTF-8"), getDesignDirectoryEntity().getId());
					} catch (UnsupportedEncodingException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
						// An encoding or IO failure while saving the container content is logged,
						// and the method still reports success, because the assignments have
						// already been written.
						return true;
					} catch (IOException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
						return true;
					}

				} else {
					// When no current file datastore with the same name, path and server exists,
					// nothing is changed and the call still counts as successful.
					return true; // doesn't do anything
				}

			} catch (SQLException sqlException) {
				DesignDirectoryModelPlugin.getDefault().logException(sqlException);
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public void setFileDatastoreUpdated(boolean fileDatastoreUpdated) {
		this.fileDatastoreUpdated = fileDatastoreUpdated;
	}

	/**
	 * Get the name of query by name string
	 * 
	 * 
	 * @return the name of query by name string
	 */
	public static String getQueryByNameString() {
		return "getByName";
	}

}
