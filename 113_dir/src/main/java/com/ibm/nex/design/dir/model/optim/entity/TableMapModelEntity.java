package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimTableMapPolicy;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The model entity of a table map of the design directory: the table map model together with its
 * {@link com.ibm.nex.design.dir.optim.entity.TableMap} entity, whose content holds the table map
 * without its table assignments. Each assignment is a {@link TableMapAssignment} row naming the
 * source and the destination table by their three part names and the column map by its id; the
 * action policies of the table map and of its assignments are {@link OptimTableMapPolicy} rows.
 */
public class TableMapModelEntity extends OIMRootObjectModelEntity<TableMap> {

	public static final String IS_LOCAL = "IS_LOCAL"; //$NON-NLS-1$

	public static final String FOLDER_ID = "FOLDER_ID"; //$NON-NLS-1$

	/**
	 * The annotation on a stored action policy naming the table map assignment it belongs to; a
	 * policy of the whole table map has none.
	 */
	public static final String TABLE_MAP_ASSIGNMENT_ID = "TABLE_MAP_ASSIGNMENT_ID"; //$NON-NLS-1$

	/**
	 * The annotation on the stored table map holding the time of its source file.
	 */
	public static final String FILE_TIME = "FILE_TIME"; //$NON-NLS-1$

	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$

	private String folderId;
	private boolean isLocal = false;
	private boolean isNew = false;
	private boolean forceLocalColumnMapUpdate = false;
	private String accessDefinitionId;
	private String fileGUID;
	private Date fileTime;
	private List<ColumnMap> namedColumnMapList = new ArrayList<ColumnMap>();
	private List<PolicyBinding> actionsPolicyBindings = new ArrayList<PolicyBinding>();

	public TableMapModelEntity(TableMap modelEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, com.ibm.nex.design.dir.optim.entity.TableMap.class, entityService);
	}

	private TableMapModelEntity(TableMap modelEntity, com.ibm.nex.design.dir.optim.entity.TableMap persistenceEntity,
			DesignDirectoryEntityService entityService) throws SQLException, IOException {
		super(modelEntity, persistenceEntity, com.ibm.nex.design.dir.optim.entity.TableMap.class, entityService);
		if (persistenceEntity != null) {
			folderId = persistenceEntity.getFolderId();
			isLocal = persistenceEntity.isLocal();
			accessDefinitionId = persistenceEntity.getAccessDefinitionId();
			fileGUID = persistenceEntity.getFileGUID();
			String time = AnnotationHelper.getAnnotation(modelEntity, FILE_TIME);
			if (time != null && !time.isEmpty()) {
				// A FILE_TIME annotation that is not a whole number of milliseconds throws
				// NumberFormatException out of the constructor.
				fileTime = new Date(Long.parseLong(time));
			}
			populateTableMap();
		}
	}

	public static TableMapModelEntity createTableMapModel(TableMap tableMap, DesignDirectoryEntityService entityService,
			String folderId, boolean isLocal, String accessDefinitionId, String fileGUID, Date fileTime) {
		TableMapModelEntity tableMapModel = new TableMapModelEntity(tableMap, entityService);
		tableMapModel.setFolderId(folderId);
		tableMapModel.setLocal(isLocal);
		tableMapModel.accessDefinitionId = accessDefinitionId;
		tableMapModel.fileGUID = fileGUID;
		tableMapModel.fileTime = fileTime;
		return tableMapModel;
	}

	public static TableMapModelEntity getTableMapModelEntity(DesignDirectoryEntityService entityService, String entityId)
			throws SQLException, IOException {
		// Null and empty ids both mean not found, without a query.
		if (entityId == null || entityId.isEmpty()) {
			return null;
		}
		com.ibm.nex.design.dir.optim.entity.TableMap tableMap = entityService.getDesignDirectoryEntityWithContentForId(
				com.ibm.nex.design.dir.optim.entity.TableMap.class, entityId);
		if (tableMap == null) {
			return null;
		}
		return getTableMapModelEntity(entityService, tableMap);
	}

	public static TableMapModelEntity getTableMapModelEntity(DesignDirectoryEntityService entityService, String tableMapName,
			String folderId) throws SQLException, IOException {
		com.ibm.nex.design.dir.optim.entity.TableMap tableMap = entityService.queryDirectoryEntityWithContent(
				com.ibm.nex.design.dir.optim.entity.TableMap.class, "getByNameAndFolderId", tableMapName, folderId); //$NON-NLS-1$
		if (tableMap == null) {
			return null;
		}
		return getTableMapModelEntity(entityService, tableMap);
	}

	/**
	 * Returns the model entity of the table map entity, its table map filled with the stored
	 * assignments; null when nothing is stored for the entity.
	 */
	public static TableMapModelEntity getTableMapModelEntity(DesignDirectoryEntityService entityService,
			com.ibm.nex.design.dir.optim.entity.TableMap tableMapEntity) throws SQLException, IOException {
		if (tableMapEntity == null) {
			// Unlike the id and name lookups, a null entity is a caller error rather than a
			// not-found result.
			throw new IllegalArgumentException("getTableMapModelEntity: tableMapEntity cannot be null."); //$NON-NLS-1$
		}
		// Content is queried only when the entity was loaded without it; when it is still absent
		// afterwards, the method returns null rather than an empty model.
		if (tableMapEntity.getDirectoryContent() == null) {
			entityService.queryDirectoryContent(tableMapEntity);
		}
		if (tableMapEntity.getDirectoryContent() == null || tableMapEntity.getDirectoryContent().getContent() == null) {
			return null;
		}
		TableMap tableMap = (TableMap) tableMapEntity.getDirectoryContent().getContent();
		return new TableMapModelEntity(tableMap, tableMapEntity, entityService);
	}

	/**
	 * Fills the table map with an assignment for each stored assignment row: a local column map
	 * goes into the assignment, a named one is named there and kept in the named column maps.
	 */
	private void populateTableMap() throws SQLException, IOException {
		// Everything is cleared first, because reload and updateBasedOnDependentObjects call this
		// again on the same entity and would otherwise duplicate assignments and policies.
		namedColumnMapList.clear();
		actionsPolicyBindings.clear();
		TableMap tableMap = getModelEntity();
		tableMap.getTableAssignments().clear();
		for (TableMapAssignment tableMapAssignment : getTableMapAssignmentEntities()) {
			TableAssignment tableAssignment = DistributedFactory.eINSTANCE.createTableAssignment();
			tableAssignment.setLeft(tableMapAssignment.getLeftEntityId());
			String right = tableMapAssignment.getRightEntityId();
			// An empty destination becomes NOT_SPECIFIED, so the assignment name reads like
			// T1=NOT_SPECIFIED. getMappedRight turns it back into null before storing, so the
			// marker never reaches an assignment row.
			tableAssignment.setRight(right == null || right.isEmpty() ? NOT_SPECIFIED : right);
			tableAssignment.setName(String.format("%s=%s", tableAssignment.getLeft(), tableAssignment.getRight())); //$NON-NLS-1$
			String columnMapId = tableMapAssignment.getColumnMapId();
			if (columnMapId != null) {
				com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapEntity = getEntityService().getDesignDirectoryEntityWithId(
						com.ibm.nex.design.dir.optim.entity.ColumnMap.class, columnMapId);
				// A column map row whose content cannot be read, or that is missing, leaves the
				// assignment without a column map rather than failing.
				ColumnMap columnMap = columnMapEntity == null ? null : ColumnMapModelEntity.getPopulatedColumnMap(columnMapId, getEntityService());
				if (columnMap != null) {
					// The persistence id tells getColumnMapId that this column map is already
					// stored.
					AnnotationHelper.addAnnotation(columnMap, PERSISTENCE_ID, columnMapId);
					if (columnMapEntity.isLocal()) {
						tableAssignment.setLocalColumnMap(columnMap);
					} else {
						namedColumnMapList.add(columnMap);
						tableAssignment.setColumnMapName(columnMap.getName());
					}
				}
			}
			tableMap.getTableAssignments().add(tableAssignment);
		}
		// Only the policies of the whole table map, those without an assignment annotation, are
		// held here.
		for (PolicyBinding policyBinding : getPolicyBindings(null)) {
			actionsPolicyBindings.add(policyBinding);
		}
	}

	/**
	 * The stored action policies of the table map (assignment id null) or of one assignment.
	 */
	private List<PolicyBinding> getPolicyBindings(String tableMapAssignmentId) throws SQLException, IOException {
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		for (OptimTableMapPolicy policy : getPolicies(tableMapAssignmentId)) {
			policyBindings.add(policy.getDirectoryContent().getContent());
		}
		return policyBindings;
	}

	public List<PolicyBinding> getSourceModelTableAssignmentArchivePolicyList(String tableMapAssignmentId) throws SQLException,
			IOException {
		return getPolicyBindings(tableMapAssignmentId);
	}

	/**
	 * The action policies of the whole table map, stored with it.
	 */
	public List<PolicyBinding> getActionsPolicyBindings() {
		return actionsPolicyBindings;
	}

	/**
	 * Stores a copy of the action policy for the table map, for the assignment when its id is given.
	 */
	public OptimTableMapPolicy createOptimTableMapPolicy(DesignDirectoryEntityService entityService, String tableMapId,
			PolicyBinding policyBinding, String tableMapAssignmentId) throws SQLException, IOException {
		// The annotation goes on a copy so the caller's binding, for example one in
		// actionsPolicyBindings, is not marked with an assignment id.
		PolicyBinding policyCopy = EcoreUtil.copy(policyBinding);
		if (tableMapAssignmentId != null) {
			AnnotationHelper.addAnnotation(policyCopy, TABLE_MAP_ASSIGNMENT_ID, tableMapAssignmentId);
		}
		OptimTableMapPolicy policy = entityService.createAbstractEntity(OptimTableMapPolicy.class);
		policy.setTableMapId(tableMapId);
		// A binding without a policy is stored with a null policy id.
		policy.setPolicyId(policyCopy.getPolicy() == null ? null : policyCopy.getPolicy().getId());
		policy.setDirectoryContent(new PolicyBindingDirectoryContent(policyCopy));
		entityService.insertDirectoryEntity(policy);
		return policy;
	}

	public static TableMapAssignment createNewTableMapAssignment(DesignDirectoryEntityService entityService, String leftEntityId,
			String rightEntityId, String columnMapId, String tableMapId) {
		TableMapAssignment tableMapAssignment = entityService.createAbstractEntity(TableMapAssignment.class);
		tableMapAssignment.setTableMapId(tableMapId);
		tableMapAssignment.setLeftEntityId(leftEntityId);
		tableMapAssignment.setRightEntityId(rightEntityId);
		tableMapAssignment.setColumnMapId(columnMapId);
		return tableMapAssignment;
	}

	@Override
	public com.ibm.nex.design.dir.optim.entity.TableMap getDesignDirectoryEntity() {
		return (com.ibm.nex.design.dir.optim.entity.TableMap) designDirectoryEntity;
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {
		// The entity row needs a folder, so a model built without one cannot be inserted.
		if (folderId == null) {
			throw new IllegalStateException("Folder id is null. To insert a new entity, folder id must be set."); //$NON-NLS-1$
		}
		super.insert();
	}

	@Override
	public com.ibm.nex.design.dir.optim.entity.TableMap createNewDesignDirectoryEntity() throws CoreException {
		if (getModelEntity() == null) {
			throw new IllegalStateException("TableMapModel entity : createNewDesignDirectoryEntity(), model entity is null"); //$NON-NLS-1$
		}
		com.ibm.nex.design.dir.optim.entity.TableMap tableMapEntity = (com.ibm.nex.design.dir.optim.entity.TableMap) super
				.createNewDesignDirectoryEntity();
		tableMapEntity.setFolderId(folderId);
		tableMapEntity.setLocal(isLocal);
		// A model marked new is created with the object state INTERNAL_ERROR instead of the
		// default one.
		if (isNew) {
			tableMapEntity.setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
		}
		updateEntityFields(tableMapEntity);
		return tableMapEntity;
	}

	/**
	 * Copies the source, server and file of the table map to its entity and sets the stored content.
	 */
	private void updateEntityFields(com.ibm.nex.design.dir.optim.entity.TableMap tableMapEntity) {
		TableMap tableMap = getModelEntity();
		tableMapEntity.setAccessDefinitionId(accessDefinitionId);
		tableMapEntity.setDefaultColumnMapId(tableMap.getDefaultColumnMapId());
		tableMapEntity.setSourceType1(tableMap.getSourceType1() == null ? null : tableMap.getSourceType1().getLiteral());
		tableMapEntity.setSourceValue1(tableMap.getSourceValue1());
		tableMapEntity.setSourceQualifier1(tableMap.getSourceQualifier1());
		tableMapEntity.setSourceQualifier2(tableMap.getSourceQualifier2());
		tableMapEntity.setServer(tableMap.getServer());
		tableMapEntity.setFileGUID(fileGUID);
		if (fileTime != null) {
			// The annotation goes on the live table map before it is copied, so that both the
			// stored copy and the model carry the file time the constructor reads back.
			AnnotationHelper.addAnnotation(tableMap, FILE_TIME, Long.toString(fileTime.getTime()));
		}
		// The stored content is a copy with its assignments cleared, because assignments are kept
		// as TableMapAssignment rows. Clearing the live table map instead would lose them from the
		// model.
		TableMap tableMapCopy = EcoreUtil.copy(tableMap);
		tableMapCopy.getTableAssignments().clear();
		tableMapEntity.setDirectoryContent(new SQLObjectDirectoryContent<TableMap>(tableMapCopy));
	}

	public void insertModelContent() throws SQLException, IOException, CoreException {
		// Assignments are inserted before policies, and both need the table map id, so this runs
		// only after the table map row is inserted.
		insertTableMapAssignments();
		for (PolicyBinding policyBinding : actionsPolicyBindings) {
			createOptimTableMapPolicy(getEntityService(), getDesignDirectoryEntityId(), policyBinding, null);
		}
	}

	/**
	 * Stores the table map: an assignment row of a source table still mapped is updated (its
	 * action policies stay), one of a source no longer mapped is deleted, a new one inserted; the
	 * action policies of the whole table map are stored again.
	 */
	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		updateEntityFields(getDesignDirectoryEntity());
		boolean updated = getEntityService().updateDirectoryEntity(getDesignDirectoryEntity());
		// When the table map row is not updated, nothing about its assignments or policies is
		// touched.
		if (!updated) {
			return false;
		}
		List<TableMapAssignment> existing = getTableMapAssignmentEntities();
		List<TableMapAssignment> inserted = new ArrayList<TableMapAssignment>();
		for (TableAssignment tableAssignment : getModelEntity().getTableAssignments()) {
			String right = getMappedRight(tableAssignment);
			String columnMapId = getColumnMapId(tableAssignment, right);
			// Rows are matched by source table only. A matched row is removed from the list, so a
			// second assignment with the same source, or one with a null source, is inserted as a
			// new row. Rows left unmatched are deleted further down.
			TableMapAssignment tableMapAssignment = findAssignment(existing, tableAssignment.getLeft());
			if (tableMapAssignment == null) {
				inserted.add(createNewTableMapAssignment(getEntityService(), tableAssignment.getLeft(), right, columnMapId,
						getDesignDirectoryEntityId()));
				continue;
			}
			existing.remove(tableMapAssignment);
			String previousColumnMapId = tableMapAssignment.getColumnMapId();
			tableMapAssignment.setRightEntityId(right);
			tableMapAssignment.setColumnMapId(columnMapId);
			// &= evaluates every update even after a failure, so all rows are written and the
			// result is false if any one failed.
			updated &= getEntityService().updateAbstractEntity(tableMapAssignment);
			// Only a local column map that was replaced is deleted. deleteLocalColumnMap leaves a
			// named one alone, since other table maps may name it.
			if (previousColumnMapId != null && !previousColumnMapId.equals(columnMapId)) {
				updated &= deleteLocalColumnMap(previousColumnMapId);
			}
		}
		if (!inserted.isEmpty()) {
			getEntityService().insertAbstractEntities(inserted);
		}
		for (TableMapAssignment tableMapAssignment : existing) {
			updated &= deleteAssignment(tableMapAssignment);
		}
		// Only policies without an assignment annotation are replaced here. Policies of kept
		// assignment rows stay, and those of deleted rows went with deleteAssignment.
		for (OptimTableMapPolicy policy : getPolicies(null)) {
			updated &= getEntityService().deleteDirectoryEntity(policy);
		}
		for (PolicyBinding policyBinding : actionsPolicyBindings) {
			createOptimTableMapPolicy(getEntityService(), getDesignDirectoryEntityId(), policyBinding, null);
		}
		// The forced restore of local column maps applies to one update only; getColumnMapId has
		// already used it for every assignment.
		forceLocalColumnMapUpdate = false;
		return updated;
	}

	private static TableMapAssignment findAssignment(List<TableMapAssignment> assignments, String left) {
		for (TableMapAssignment assignment : assignments) {
			if (left != null && left.equals(assignment.getLeftEntityId())) {
				return assignment;
			}
		}
		return null;
	}

	/**
	 * Deletes the table map with its assignment rows, their local column maps and all action
	 * policies.
	 */
	public boolean deleteModelContent() throws SQLException, IOException {
		boolean deleted = true;
		for (TableMapAssignment tableMapAssignment : getTableMapAssignmentEntities()) {
			deleted &= deleteAssignment(tableMapAssignment);
		}
		for (OptimTableMapPolicy policy : getPolicies(null)) {
			deleted &= getEntityService().deleteDirectoryEntity(policy);
		}
		return deleted;
	}

	private boolean deleteAssignment(TableMapAssignment tableMapAssignment) throws SQLException, IOException {
		boolean deleted = true;
		// The assignment's policies are found through their annotation, and its local column map
		// by id, before the row itself is deleted.
		for (OptimTableMapPolicy policy : getPolicies(tableMapAssignment.getId())) {
			deleted &= getEntityService().deleteDirectoryEntity(policy);
		}
		if (tableMapAssignment.getColumnMapId() != null) {
			deleted &= deleteLocalColumnMap(tableMapAssignment.getColumnMapId());
		}
		// The single & makes sure the row is deleted even when deleting its policies or its column
		// map failed.
		return deleted & getEntityService().deleteAbstractEntity(tableMapAssignment);
	}

	private boolean deleteLocalColumnMap(String columnMapId) throws SQLException, IOException {
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapEntity = getEntityService().getDesignDirectoryEntityWithId(
				com.ibm.nex.design.dir.optim.entity.ColumnMap.class, columnMapId);
		if (columnMapEntity != null && columnMapEntity.isLocal()) {
			return getEntityService().deleteDirectoryEntity(columnMapEntity);
		}
		return true;
	}

	/**
	 * The stored action policy rows of the table map (assignment id null) or of one assignment.
	 */
	private List<OptimTableMapPolicy> getPolicies(String tableMapAssignmentId) throws SQLException, IOException {
		List<OptimTableMapPolicy> policies = new ArrayList<OptimTableMapPolicy>();
		// A table map that has not been stored has no policies yet.
		if (getDesignDirectoryEntityId() == null) {
			return policies;
		}
		for (OptimTableMapPolicy policy : getEntityService().queryEntities(OptimTableMapPolicy.class, "getByTableMapId", //$NON-NLS-1$
				getDesignDirectoryEntityId())) {
			PolicyBindingDirectoryContent content = getEntityService().queryDirectoryContent(policy);
			if (content == null || content.getContent() == null) {
				continue;
			}
			String assignmentId = AnnotationHelper.getAnnotation((PolicyBinding) content.getContent(), TABLE_MAP_ASSIGNMENT_ID);
			// Null-safe comparison: a null argument selects only policies with no assignment
			// annotation.
			if (tableMapAssignmentId == null ? assignmentId == null : tableMapAssignmentId.equals(assignmentId)) {
				policies.add(policy);
			}
		}
		return policies;
	}

	/**
	 * Maps the NOT_SPECIFIED marker and empty destinations back to null, so no destination is
	 * stored for them.
	 */
	private static String getMappedRight(TableAssignment tableAssignment) {
		String right = tableAssignment.getRight();
		if (right == null || right.isEmpty() || right.equals(NOT_SPECIFIED)) {
			return null;
		}
		return right;
	}

	private void insertTableMapAssignments() throws SQLException, IOException, CoreException {
		List<TableMapAssignment> tableMapAssignments = new ArrayList<TableMapAssignment>();
		for (TableAssignment tableAssignment : getModelEntity().getTableAssignments()) {
			String right = getMappedRight(tableAssignment);
			tableMapAssignments.add(createNewTableMapAssignment(getEntityService(), tableAssignment.getLeft(), right,
					getColumnMapId(tableAssignment, right), getDesignDirectoryEntityId()));
		}
		if (!tableMapAssignments.isEmpty()) {
			getEntityService().insertAbstractEntities(tableMapAssignments);
		}
	}

	/**
	 * The id of the column map of the assignment: a local column map is stored when it is new, and
	 * stored again when local column maps are to be updated; a named one is looked up by its name.
	 */
	private String getColumnMapId(TableAssignment tableAssignment, String right) throws SQLException, IOException, CoreException {
		ColumnMap localColumnMap = tableAssignment.getLocalColumnMap();
		if (localColumnMap != null) {
			String id = AnnotationHelper.getAnnotation(localColumnMap, PERSISTENCE_ID);
			// A local column map with a persistence id is already stored and is reused as is,
			// unless a forced update was requested.
			if (id != null && !forceLocalColumnMapUpdate) {
				return id;
			}
			// When the annotated id no longer names a stored column map, a new local one is
			// inserted and the annotation is replaced with its new id.
			ColumnMapModelEntity columnMapModel = id == null ? null : ColumnMapModelEntity.getColumnMapModelEntity(getEntityService(), id);
			if (columnMapModel == null) {
				columnMapModel = ColumnMapModelEntity.createColumnMapModel(localColumnMap, getEntityService(), folderId, true,
						tableAssignment.getLeft(), right);
				columnMapModel.insert();
				// Annotating the local column map lets later stores reuse this id instead of
				// inserting the map again.
				AnnotationHelper.addAnnotation(localColumnMap, PERSISTENCE_ID, columnMapModel.getDesignDirectoryEntityId());
			} else {
				columnMapModel.updateInsert();
			}
			return columnMapModel.getDesignDirectoryEntityId();
		}
		// A named column map is stored by reference. When no stored column map has the name, the
		// assignment row gets no column map id.
		String columnMapName = tableAssignment.getColumnMapName();
		if (columnMapName != null && !columnMapName.isEmpty()) {
			com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapEntity = getEntityService().queryEntity(
					com.ibm.nex.design.dir.optim.entity.ColumnMap.class, "getByName", columnMapName); //$NON-NLS-1$
			if (columnMapEntity != null) {
				return columnMapEntity.getId();
			}
		}
		return null;
	}

	/**
	 * Detaches the services that use the table map before deleting it.
	 */
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Services that use the table map are detached and marked as missing a dependent object
		// before the table map is deleted. The results of their updates are not checked.
		for (Service service : getReferencedServiceEntities()) {
			service.setTableMapId(null);
			service.setServiceState(com.ibm.nex.core.entity.directory.ServiceState.MISSING_DEPENDENT_OBJECT.getLiteral());
			getEntityService().updateAbstractEntity(service);
		}
		return super.delete();
	}

	public List<TableAssignment> getTableMapAssignments() {
		return getModelEntity() == null ? null : getModelEntity().getTableAssignments();
	}

	public List<TableMapAssignment> getTableMapAssignmentEntities() throws SQLException {
		// A table map that has not been stored has no assignment rows yet.
		if (getDesignDirectoryEntityId() == null) {
			return new ArrayList<TableMapAssignment>();
		}
		return getEntityService().queryEntities(TableMapAssignment.class, "getTableMapEntities", getDesignDirectoryEntityId()); //$NON-NLS-1$
	}

	public List<ColumnMap> getNamedColumnMaps() {
		return namedColumnMapList;
	}

	/**
	 * The data store aliases, the first part of the three part names, of the mapped destination
	 * tables, each once.
	 */
	public static List<String> getTargetDatastoreNames(List<TableAssignment> tableAssignments) {
		List<String> datastoreNames = new ArrayList<String>();
		for (TableAssignment tableAssignment : tableAssignments) {
			addDatastoreName(datastoreNames, tableAssignment.getRight());
		}
		return datastoreNames;
	}

	public static List<String> getTargetDatastoreNames(String tableMapId, DesignDirectoryEntityService entityService) throws SQLException {
		List<String> datastoreNames = new ArrayList<String>();
		for (TableMapAssignment tableMapAssignment : entityService.queryEntities(TableMapAssignment.class, "getTableMapEntities", //$NON-NLS-1$
				tableMapId)) {
			addDatastoreName(datastoreNames, tableMapAssignment.getRightEntityId());
		}
		return datastoreNames;
	}

	private static void addDatastoreName(List<String> datastoreNames, String threePartName) {
		// Empty destinations and the NOT_SPECIFIED marker name no data store.
		if (threePartName == null || threePartName.isEmpty() || threePartName.equals(NOT_SPECIFIED)) {
			return;
		}
		// Splits only at dots outside double quotes: the lookahead accepts a dot only when an even
		// number of quotes follows it. For example, ds."a.b".T gives ds, while the quoted a.b
		// stays whole. A name starting with a dot gives an empty first part, and that empty string
		// is added like any other.
		String datastoreName = threePartName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)[0]; //$NON-NLS-1$
		if (!datastoreNames.contains(datastoreName)) {
			datastoreNames.add(datastoreName);
		}
	}

	public List<Service> getReferencedServiceEntities() throws SQLException {
		return getReferencedServiceEntities(getDesignDirectoryEntityId(), getEntityService());
	}

	public static List<Service> getReferencedServiceEntities(String tableMapId, DesignDirectoryEntityService entityService)
			throws SQLException {
		if (tableMapId == null || entityService == null) {
			return new ArrayList<Service>();
		}
		return entityService.queryEntities(Service.class, Service.SERVICE_GET_ALL_SERVICES_BY_TABLE_MAP_ID, tableMapId);
	}

	public List<ServiceModelEntity> getReferencedServiceModelEntities() throws SQLException, IOException {
		List<ServiceModelEntity> serviceModels = new ArrayList<ServiceModelEntity>();
		for (Service service : getReferencedServiceEntities()) {
			ServiceModelEntity serviceModel = ServiceModelEntity.getServiceModelEntity(getEntityService(), service);
			if (serviceModel != null) {
				serviceModels.add(serviceModel);
			}
		}
		return serviceModels;
	}

	/**
	 * The access definition the table map takes its source from, by its id; null when there is
	 * none or it cannot be read (the error is logged).
	 */
	public OptimAccessDefinition getReferencedAccessDefinition() {
		if (accessDefinitionId == null || accessDefinitionId.isEmpty()) {
			return null;
		}
		try {
			// A read error is logged and reported as null, the same as when there is no access
			// definition.
			return getEntityService().getDesignDirectoryEntityWithId(OptimAccessDefinition.class, accessDefinitionId);
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * The access definition of the name; null when there is none or it cannot be read (the error
	 * is logged).
	 */
	public OptimAccessDefinition getAccessDefinitionByName(String accessDefinitionName) {
		if (accessDefinitionName == null) {
			return null;
		}
		try {
			return getEntityService().queryEntity(OptimAccessDefinition.class, AccessDefinitionModelEntity.getQueryByNameString(),
					accessDefinitionName);
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * The access definition of the extract service whose local convert service uses this table
	 * map; null when there is none or it cannot be read (the error is logged).
	 */
	public OptimAccessDefinition getAccessDefinitionForLocalConvertService() {
		try {
			// Returns the access definition of the first local convert service whose parent
			// extract service has one.
			for (ServiceModelEntity convertService : getReferencedServiceModelEntities()) {
				if (!convertService.isLocalConvertService()) {
					continue;
				}
				ServiceModelEntity extractService = convertService.getParentServiceModelEntity();
				if (extractService != null && extractService.getReferencedAccessDefinition() != null) {
					return extractService.getReferencedAccessDefinition();
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return null;
	}

	/**
	 * Makes the access definition of the extract service the source of the table map of its local
	 * convert service, on the server.
	 */
	public void replaceADInfoForLocalConvertService(String accessDefinitionId, String server) throws CoreException {
		this.accessDefinitionId = accessDefinitionId;
		TableMap tableMap = getModelEntity();
		tableMap.setSourceType1(MapSourceType.LOCAL_ACCESS_DEFINITION);
		tableMap.setSourceValue1(null);
		tableMap.setServer(server);
	}

	public void replaceSourceAccessDefinition(OptimAccessDefinition accessDefinition) {
		TableMap tableMap = getModelEntity();
		// A local access definition is referred to by id only, while a named one is also named in
		// the source value.
		if (accessDefinition.isLocal()) {
			this.accessDefinitionId = accessDefinition.getId();
			tableMap.setSourceType1(MapSourceType.LOCAL_ACCESS_DEFINITION);
			tableMap.setSourceValue1(null);
		} else {
			this.accessDefinitionId = accessDefinition.getId();
			tableMap.setSourceType1(MapSourceType.NAMED_ACCESS_DEFINITION);
			tableMap.setSourceValue1(accessDefinition.getName());
		}
	}

	/**
	 * Makes the extract file on the server the source of the table map.
	 */
	public void replaceSourceFileMeta(String sourceFileName, String server) {
		TableMap tableMap = getModelEntity();
		tableMap.setSourceType1(MapSourceType.EXTRACT_FILE);
		tableMap.setSourceValue1(sourceFileName);
		tableMap.setServer(server);
		// An extract file source leaves no access definition behind.
		this.accessDefinitionId = null;
	}

	/**
	 * The extract file the table map takes its source from, or null when its source is no file.
	 */
	public String getSourceFileName() {
		TableMap tableMap = getModelEntity();
		if (tableMap != null && MapSourceType.EXTRACT_FILE.equals(tableMap.getSourceType1())) {
			return tableMap.getSourceValue1();
		}
		return null;
	}

	public String getServerName() {
		return getModelEntity() == null ? null : getModelEntity().getServer();
	}

	public String getAccessDefinitionId() {
		return accessDefinitionId;
	}

	public String getFileGUID() {
		return fileGUID;
	}

	public Date getFileTime() {
		return fileTime;
	}

	public void updateCheckSum() throws SQLException, IOException {
		getEntityService().updateCheckSum(getDesignDirectoryEntity(), ObjectType.TABLE_MAP);
	}

	/**
	 * Reads the table map again; the table map records no changes of its own.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		if (getDesignDirectoryEntityId() != null) {
			try {
				populateTableMap();
			} catch (IOException e) {
				// The IOException is wrapped so the method can keep declaring only SQLException.
				throw new SQLException(e.getMessage(), e);
			}
		}
		return new ArrayList<ChangeRecord>();
	}

	@Override
	public void reloadModelEntity() throws SQLException, IOException {
		super.reloadModelEntity();
		if (getDesignDirectoryEntityId() != null) {
			populateTableMap();
		}
	}

	public static String getQueryByNameString() {
		return "getByName"; //$NON-NLS-1$
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
		// Keeps an existing entity row in step; before the entity exists, the field is applied
		// when it is created.
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setFolderId(folderId);
		}
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setLocal(isLocal);
		}
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setForceLocalColumnMapUpdate(boolean forceLocalColumnMapUpdate) {
		this.forceLocalColumnMapUpdate = forceLocalColumnMapUpdate;
	}

	public void setDescription(String description) {
		if (getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setDescription(description);
		}
	}
}
