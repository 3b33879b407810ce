package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.extract.DistributedAccessDefinitionBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.DatasourceReferenceTypes;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.DAPPolicyEntity;
import com.ibm.nex.design.dir.entity.DataAccessPlanPolicy;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.PointAndShootList;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.PolicyType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Model entity for {@link DataAccessPlan} instances.
 */
public class DataAccessPlanModelEntity extends OIMRootObjectModelEntity<DataAccessPlan> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public static final String IS_LOCAL = "IS_LOCAL";
	public static final String IS_FILE = "IS_FILE_DAP";
	public static final String FOLDER_ID = "FOLDER_ID";
	public static final String LOGICAL_ACCESSDEFINITIION_REL_TYPE = "PST";
	public static final String GENERIC_ACCESSDEFINITIION_REL_TYPE = "PST_GENERIC";

	private boolean isLocal = false;
	private boolean isFile = false;
	private String folderId;
	private com.ibm.db.models.logical.Package rootPackage = null;
	private Map<String, OptimEntity> entitiesMap = new HashMap<String, OptimEntity>();
	private List<OptimEntity> dapEntitiesLinkToUpdate;
	private String pointAndShootListId;
	private boolean updateEntitiesLink;

	/**
	 * Returns the Data access plan associated with the given repository specific unique name and folder from the
	 * repository via the given session.
	 * 
	 * @param persistenceManager
	 *            The SQL manager associated with the session. Must not be <code>null</code>.
	 * @param accessDefintionName
	 *            The name of the data access plan.
	 * @param folderId
	 *            The id of the folder containing the data access plan.
	 * @return The data access plan model entity or <code>null</code> if none was found.
	 * @throws SQLException
	 */
	public static DataAccessPlanModelEntity getDataAccessPlanModelEntity(PersistenceManager persistenceManager,
			String accessDefintionName, String folderId) throws SQLException {

		com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlanPersistenceEntity = getDataAccessPlanWithNameAndFolder(
				persistenceManager, accessDefintionName, folderId);
		return getDataAccessPlanModelEntity(persistenceManager, dataAccessPlanPersistenceEntity);
	}

	/**
	 * Returns the Data access plan associated with the given unique id from the repository via the given session. The
	 * data access plan must have been added during a previous transaction or else <code>null</code> will be returned.
	 * 
	 * @param persistenceManager
	 *            The SQL manager associated with the session. Must not be <code>null</code>.
	 * @param accessDefinitionEntityId
	 *            The unique, repository specific, id that represents the data access plan to read.
	 * @return The data access plan associated with the unique id or <code>null</code> in case the id is
	 *         <code>null</code> or empty or the data access plan wasn't added to the repository.
	 * @throws SQLException
	 */

	public static DataAccessPlanModelEntity getDataAccessPlanModelEntity(PersistenceManager persistenceManager,
			String accessDefinitionEntityId) throws SQLException {
		if (accessDefinitionEntityId == null || accessDefinitionEntityId.isEmpty()) {
			return null;
		}
		com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlanPersistenceEntity = persistenceManager
				.getEntityWithId(com.ibm.nex.design.dir.entity.DataAccessPlan.class, accessDefinitionEntityId);
		if (dataAccessPlanPersistenceEntity == null) {
			return null;
		}
		return getDataAccessPlanModelEntity(persistenceManager, dataAccessPlanPersistenceEntity);
	}

	/**
	 * Returns a Data Access Plan model entity containing a data model Data Access Plan and the Data Access Plan
	 * design directory entity.
	 * 
	 * @param persistenceManager
	 *            The persistence manager. Must not be <code>null</code>.
	 * @param accessDefinitionEntity
	 *            The Data Access Plan design directory entity.
	 * @return A Data Access Plan model entity or <code>null</code> if the design directory entity is
	 *         <code>null</code>.
	 * @throws SQLException
	 */
	public static DataAccessPlanModelEntity getDataAccessPlanModelEntity(PersistenceManager persistenceManager,
			com.ibm.nex.design.dir.entity.DataAccessPlan accessDefinitionEntity) throws SQLException {
		if (accessDefinitionEntity == null) {
			return null;
		}
		// An id with no stored content still produces a model entity, built around an empty plan.
		DataAccessPlan dap = getPopulatedDataAccessPlan(accessDefinitionEntity.getId(), persistenceManager);
		DataAccessPlanModelEntity dapModel = new DataAccessPlanModelEntity(dap, accessDefinitionEntity, persistenceManager);
		dapModel.setPointAndShootListId(accessDefinitionEntity.getPointAndShootListId());
		dapModel.setLocal(accessDefinitionEntity.isLocal());
		dapModel.setFile(accessDefinitionEntity.isFile());

		return dapModel;
	}

	public static DataAccessPlanModelEntity createDataAccessPlanModel(DataAccessPlan dataAccessPlan,
			PersistenceManager persistenceManger, String folderId, String pointAndShootListId, boolean isLocal, boolean isFile)
			throws SQLException, IOException {
		// A new plan has no design directory entity yet. The folder id must be set here, or insert
		// fails.
		DataAccessPlanModelEntity dapModel = new DataAccessPlanModelEntity(dataAccessPlan, null, persistenceManger);
		dapModel.setFile(isFile);
		dapModel.setLocal(isLocal);
		dapModel.setFolderId(folderId);
		dapModel.setPointAndShootListId(pointAndShootListId);

		return dapModel;
	}

	/**
	 * Returns the named Data access plan from the repository via the given session with given name and folder.
	 * 
	 * @param persistenceManger
	 *            The SQL manager associated with the session. <code>null</code> is returned if it is <code>null</code>.
	 * @param dataAccessPlanName
	 *            The name of the data access plan to read.
	 * @param folderId
	 *            The id of the folder containing the data access plan.
	 * @return The named Data access plan associated with the given name and folder or <code>null</code> in case the
	 *         named data access plan wasn't found.
	 * @throws SQLException
	 */
	public static com.ibm.nex.design.dir.entity.DataAccessPlan getDataAccessPlanWithNameAndFolder(
			PersistenceManager persistenceManger, String dataAccessPlanName, String folderId) throws SQLException {

		// A null manager or no match both return null.
		if (persistenceManger != null) {
			com.ibm.nex.design.dir.entity.DataAccessPlan dapEntity = persistenceManger
					.queryEntity(com.ibm.nex.design.dir.entity.DataAccessPlan.class, "getByNameAndFolderId",
							new Object[] { dataAccessPlanName, folderId });
			if (dapEntity != null) {
				// Populate the model entity.
				DataAccessPlan dap = persistenceManger.getContentObjectWithId(dapEntity.getId(),
						DataAccessPlan.class);
				dapEntity.setPersistenceContent(new SQLObjectContentImpl(dap));
				return dapEntity;
			}
		}
		return null;
	}

	/**
	 * Returns data access plan entities for all named data access plans in the repository via the given session.
	 * 
	 * @param persistenceManager
	 *            The SQL manager via which the data model repository will be accessed. Must not be <code>null</code>.
	 * @return {@link List} of all named data access plans in the repository associated with the given session SQL
	 *         manager.
	 * @throws SQLException
	 */
	public static List<com.ibm.nex.design.dir.entity.DataAccessPlan> getAllNamedDataAccessPlans(
			PersistenceManager persistenceManager) throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException("'persistenceManager' can not be null.");
		}

		// Both query parameters are "f"; the query defines what they filter on.
		List<com.ibm.nex.design.dir.entity.DataAccessPlan> namedDAPs = persistenceManager.queryEntities(
				com.ibm.nex.design.dir.entity.DataAccessPlan.class, "getByType", new Object[] { "f", "f" });

		return namedDAPs;
	}

	/**
	 * Returns a populated Data Access Plan model entity.
	 * 
	 * @param dataAccessPlanId
	 *            The id of the Data Access Plan design directory entity.
	 * @param persistenceManager
	 *            The SQL Manager associated with the persistence active session. Must not be <code>null</code>.
	 * @return A Data Access Plan model entity.
	 * @throws SQLException
	 */
	public static DataAccessPlan getPopulatedDataAccessPlan(String dataAccessPlanId,
			PersistenceManager persistenceManager) throws SQLException {

		DataAccessPlan dataAccessPlan = persistenceManager.getContentObjectWithId(dataAccessPlanId,
				DataAccessPlan.class, true);

		// When no content is stored, a new empty plan is used so the bindings and annotations
		// below still apply.
		if (dataAccessPlan == null) {
			dataAccessPlan = SvcFactory.eINSTANCE.createDataAccessPlan();
		}

		// Copy the design directory Data Access plan policy persistence entities into the source
		// policy bindings of the Data Access Plan model entity.
		List<DataAccessPlanPolicy> policies = persistenceManager.getDataAccessPlanPolicies(dataAccessPlanId);
		// Each policy binding gets a PERSISTENCE_ID annotation. updateInsertModelContent uses it
		// to tell updated bindings from new ones.
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>(policies.size());

		PolicyBinding policyBinding;
		for (DataAccessPlanPolicy policy : policies) {
			policyBinding = persistenceManager.getContentObjectWithId(policy.getId(), PolicyBinding.class,
					true);
			if (policyBinding != null) {
				AnnotationHelper.addAnnotation(policyBinding, "PERSISTENCE_ID", policy.getId());
				policyBindings.add(policyBinding);
			}
		}

		// And add the policy binding of the data access plan point-and-shoot list.
		com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlanPersistenceEntity = persistenceManager
				.getDataAccessPlanWithId(dataAccessPlanId);
		// This entity comes from getDataAccessPlanWithId and is not null-checked. An unknown id
		// therefore throws NullPointerException here, even though an empty plan was created above.
		if (dataAccessPlanPersistenceEntity.getPointAndShootListId() != null) {
			PointAndShootList pointAndShootList = DatastoreModelEntity.getPointAndShootListById(persistenceManager,
					dataAccessPlanPersistenceEntity.getPointAndShootListId());
			if (pointAndShootList != null) {
				policyBinding = persistenceManager.getContentObjectWithId(pointAndShootList.getId(),
						PolicyBinding.class, true);
				AnnotationHelper.addAnnotation(policyBinding, "PERSISTENCE_ID", pointAndShootList.getId());
				policyBindings.add(policyBinding);
			}
		}

		// Datastore bindings are resolved from the plan's named references, by id or by name
		// according to the file flag.
		dataAccessPlan.getSourcePolicyBindings().addAll(policyBindings);
		dataAccessPlan.getSourcePolicyBindings().addAll(
				getNamedReferenceDataStorePolicies(dataAccessPlan, persistenceManager,
						dataAccessPlanPersistenceEntity.isFile()));

		// The flags and folder id are also copied onto the model as annotations, for readers that
		// hold only the model.
		AnnotationHelper.addAnnotation(dataAccessPlan, IS_LOCAL, Boolean.toString(dataAccessPlanPersistenceEntity.isLocal()));
		AnnotationHelper.addAnnotation(dataAccessPlan, IS_FILE, Boolean.toString(dataAccessPlanPersistenceEntity.isFile()));
		AnnotationHelper.addAnnotation(dataAccessPlan, FOLDER_ID, dataAccessPlanPersistenceEntity.getFolderId());
		return dataAccessPlan;
	}

	public static int getDataAccessPlanCount(String folderId, PersistenceManager persistenceManager) throws SQLException {
		return persistenceManager.getDataAccessPlanCount(folderId);

	}

	/**
	 * Returns the selection PolicyBinding on the data access plan.
	 * 
	 * @param dataAccessPlan
	 * @return Returns the selection PolicyBinding on the data access plan.
	 */
	public static PolicyBinding getSelectionPolicyBinding(DataAccessPlan dataAccessPlan) {

		if (dataAccessPlan != null) {
			List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(
					dataAccessPlan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicyType");
			if (bindings.isEmpty()) {
				return null;
			} else {
				return bindings.get(0);
			}
		}

		return null;
	}

	/**
	 * Returns a {@link List} of String fully qualified entity references referenced in the given data access plan.
	 * The entity references are taken from the selection policy binding properties.
	 * 
	 * @param dataAccessPlan
	 *            <code>null</code> is returned if it is <code>null</code>.
	 * @param shouldGetNameOnly
	 *            <code>true</code> if only the entity name should be returned without the data source or schema.
	 * @return {@link List} of String fully qualified entity name reference or an empty {@link List} if no entity
	 *         references were found
	 * @throws CoreException
	 */

	public static List<String> getEntityPaths(DataAccessPlan dataAccessPlan, boolean shouldGetNameOnly) throws CoreException {
		// A null plan returns null. A plan without a selection binding returns an empty list.
		if (dataAccessPlan == null) {
			return null;
		}
		List<String> entityPaths = new ArrayList<String>();
		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
		if (selectionPolicyBinding != null) {
			entityPaths = getEntityPaths(selectionPolicyBinding, shouldGetNameOnly);
		}

		return entityPaths;
	}

	/**
	 * Returns a {@link List} of String fully qualified entity references referenced in the given selection policy
	 * binding.
	 * 
	 * @param selectionPolicyBinding
	 *            Must not be <code>null</code>.
	 * @param shouldGetNameOnly
	 *            <code>true</code> if only the entity name should be returned without the data source or schema.
	 * @return {@link List} of String fully qualified entity name references
	 * @throws CoreException
	 */
	private static List<String> getEntityPaths(PolicyBinding selectionPolicyBinding, boolean shouldGetNameOnly)
			throws CoreException {
		List<String> entityPaths = new ArrayList<String>();

		// The start entity comes first, then related entities, then reference entities. Duplicates
		// are not removed.
		entityPaths.add(getStartEntityPath(selectionPolicyBinding));
		entityPaths.addAll(getRelatedEntityPaths(selectionPolicyBinding));
		entityPaths.addAll(getReferencedEntityPaths(selectionPolicyBinding));

		if (shouldGetNameOnly) {
			for (int i = 0; i < entityPaths.size(); i++) {
				entityPaths.set(i, getEntityNameFromPath(entityPaths.get(i)));
			}
		}

		return entityPaths;
	}

	/**
	 * Parse the data source, schema and table name from the specified path
	 * 
	 * @param tablePath
	 * @return datasource.schema.tableName if the passed in path has at least three parts separated by '/', the
	 *         passed in path otherwise
	 */
	public static String parseFullyQualifiedName(String tablePath) {
		// Only the last three slash-separated parts are kept: "x/db/sch/tab" becomes "db.sch.tab".
		// A path with fewer than three parts, or with no slash, is returned as is. A null path
		// throws NullPointerException.
		int index = tablePath.lastIndexOf("/");
		if (index != -1) {
			String[] parts = tablePath.split("/");
			StringBuffer pathBuffer = new StringBuffer();
			int partLength = parts.length;
			if (parts.length >= 3) {
				// datasource.schema.table is the format
				pathBuffer.append(parts[partLength - 3]);
				pathBuffer.append(".");
				pathBuffer.append(parts[partLength - 2]);
				pathBuffer.append(".");
				pathBuffer.append(parts[partLength - 1]);
				return pathBuffer.toString();
			}
		}
		return tablePath;
	}

	/**
	 * The name is the text after the last slash, or after the last dot if there is no slash:
	 * "db.sch.tab" gives "tab". With neither, the whole string is returned.
	 */
	private static String getEntityNameFromPath(String entityPath) {
		int index = entityPath.lastIndexOf("/");
		if (index == -1) {
			index = entityPath.lastIndexOf(".");
		}

		return entityPath.substring(index + 1);
	}

	/**
	 * Returns a {@link String} fully qualified start entity path referenced in the given selection policy binding.
	 * 
	 * @param selectionPolicyBinding
	 *            Must not be <code>null</code>.
	 * @return a {@link String} fully qualified start entity path referenced in the given selection policy binding.
	 * @throws CoreException
	 */
	public static String getStartEntityPath(PolicyBinding selectionPolicyBinding) throws CoreException {
		return PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.startEntity");
	}

	/**
	 * Returns a {@link List} of String fully qualified related entity references referenced in the given selection
	 * policy binding.
	 * 
	 * @param selectionPolicyBinding
	 *            Must not be <code>null</code>.
	 * @return {@link List} of String fully qualified related entity references referenced in the given selection
	 *         policy binding.
	 * @throws CoreException
	 */
	private static List<String> getRelatedEntityPaths(PolicyBinding selectionPolicyBinding) throws CoreException {

		return getEntityPathsByPropertyID(selectionPolicyBinding, "com.ibm.nex.core.models.policy.relatedEntities");
	}

	/**
	 * Returns a {@link List} of String fully qualified reference entity references referenced in the given selection
	 * policy binding.
	 * 
	 * @param selectionPolicyBinding
	 *            Must not be <code>null</code>.
	 * @return {@link List} of String fully qualified reference entity references referenced in the given selection
	 *         policy binding.
	 * @throws CoreException
	 */
	private static List<String> getReferencedEntityPaths(PolicyBinding selectionPolicyBinding) throws CoreException {

		return getEntityPathsByPropertyID(selectionPolicyBinding, "com.ibm.nex.core.models.policy.referenceEntities");
	}

	private static List<String> getEntityPathsByPropertyID(PolicyBinding selectionPolicyBinding, String propertyId)
			throws CoreException {

		return PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), propertyId);
	}

	/**
	 * Constructor.
	 * 
	 * @param modelEntity
	 *            The data access Plan model entity that will be decorated.
	 * @param persistenceEntity
	 *            The Data Access Plan design directory entity. <code>null</code> is permitted.
	 * @param persistenceManager
	 *            The persistence manager.
	 */
	private DataAccessPlanModelEntity(DataAccessPlan modelEntity,
			com.ibm.nex.design.dir.entity.DataAccessPlan persistenceEntity, PersistenceManager persistenceManager) {

		super(modelEntity, persistenceEntity, com.ibm.nex.design.dir.entity.DataAccessPlan.class, persistenceManager);
		if (persistenceEntity != null) {
			this.folderId = persistenceEntity.getFolderId();
			this.isLocal = persistenceEntity.isLocal();
			this.isFile = persistenceEntity.isFile();
		}
		this.entitiesMap = new HashMap<String, OptimEntity>();

	}

	/**
	 * Deletes every policy row of the plan. The result is true only if every delete succeeded, and
	 * false when there is no persistence manager.
	 */
	public boolean deleteModelContent() throws SQLException {

		if (getPersistenceManager() != null) {
			List<DataAccessPlanPolicy> dapPolicies = getPersistenceManager().queryEntities(DataAccessPlanPolicy.class,
					"getDAPPoliciesWithDapId", new Object[] { getDesignDirectoryEntity().getId() });
			boolean success = true;
			// The non-short-circuit &= keeps deleting after a failure.
			for (DataAccessPlanPolicy dapPolicy : dapPolicies) {
				success &= getPersistenceManager().deleteEntity(dapPolicy);
			}

			return success;
		}
		return false;
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {

		if (folderId == null) {
			throw new IllegalStateException("Folder id is null. To insert a new entity, folder id must be set.");
		}

		// An insert needs some way to resolve selection entities to persistence ids: either the
		// root package or a non-empty entitiesMap filled from stored entities.
		if (rootPackage == null && (entitiesMap == null || entitiesMap.isEmpty())) {
			throw new IllegalStateException("Both root package and entitie map are null. "
					+ "For an insert operation, root package must be set and each entity in the model must have PERSISTENCE_ID set, i.e., the model must already be stored in the database.");
		}
		super.insert();
	}

	@Override
	public com.ibm.nex.design.dir.entity.DataAccessPlan createNewDesignDirectoryEntity() throws CoreException {

		com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlanPersistenceEntity = (com.ibm.nex.design.dir.entity.DataAccessPlan) super
				.createNewDesignDirectoryEntity();
		dataAccessPlanPersistenceEntity.setFolderId(this.folderId);
		dataAccessPlanPersistenceEntity.setLocal(isLocal);
		dataAccessPlanPersistenceEntity.setFile(isFile);
		dataAccessPlanPersistenceEntity.setPointAndShootListId(pointAndShootListId);

		// The plan is persisted without its policy bindings. insertModelContent stores those
		// separately, so the model entity itself keeps its bindings.
		DataAccessPlan dapCopy = EcoreUtil.copy(getModelEntity());
		dapCopy.getSourcePolicyBindings().clear();
		dataAccessPlanPersistenceEntity.setPersistenceContent(new SQLObjectContentImpl(dapCopy));
		return dataAccessPlanPersistenceEntity;
	}

	public void insertModelContent() throws SQLException, IOException, CoreException {

		DataAccessPlan dataAccessPlan = getModelEntity();
		List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();

		for (PolicyBinding policyBinding : policyBindings) {
			// Variable policies are decorated before they are persisted. A failure is logged and
			// the raw binding is saved.
			if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
				try {
					PolicyBuilderUtilities.decorateVariablePolicy(policyBinding);
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
			DataAccessPlanPolicy dataAccessPlanPolicy = createDataAccessPlanPolicy(
					(com.ibm.nex.design.dir.entity.DataAccessPlan) getDesignDirectoryEntity(), policyBinding);
			if (dataAccessPlanPolicy != null) {
				PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
				PolicyType policyType = policyInfo.getPolicyTypeById(policyBinding.getPolicy().getType());
				if (policyType.getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicyType")) {

					// With a root package, entity ids come from PERSISTENCE_ID annotations on
					// logical entities. Without one, they come from entitiesMap, and any path
					// missing from that map is skipped without notice.
					if (rootPackage != null) {
						saveSelectionPolicyToRepository(rootPackage, policyBinding, dataAccessPlanPolicy);
					} else {
						// Resolve the referenced entities through the entities map.
						saveSelectionPolicyToRepository(policyBinding, dataAccessPlanPolicy);
					}
				}
			}
		}
		// Datastore named references are rebuilt only after every policy has been stored.
		com.ibm.nex.design.dir.entity.DataAccessPlan dapEntity = (com.ibm.nex.design.dir.entity.DataAccessPlan) getDesignDirectoryEntity();
		if (dapEntity != null) {
			updateDataStoreReferences(dapEntity.isFile());
		}

	}

	@Override
	public <E extends AbstractDesignDirectoryContentEntity> E getDesignDirectoryEntity() {
		return (E) super.getDesignDirectoryEntity();
	}

	public boolean updateInsertModelContent() throws SQLException, IOException {

		if (getModelEntity() == null) {
			throw new IllegalArgumentException("Argument 'modelEntity' must not be null.");
		}

		// Serialize, at a minimum, the model of this model entity.
		DataAccessPlan dataAccessPlan = getModelEntity();
		AnnotationHelper.addAnnotation(dataAccessPlan, "PERSISTENCE_ID", getDesignDirectoryEntity().getId());
		// The stored content is a copy with its policy bindings cleared, because each binding is
		// persisted as its own DataAccessPlanPolicy row.
		DataAccessPlan dataAccessPlanCopy = EcoreUtil.copy(dataAccessPlan);
		dataAccessPlanCopy.getSourcePolicyBindings().clear();

		String contentString = DesignDirectoryUtil.sqlObjectToString(dataAccessPlanCopy);
		if (contentString == null || contentString.isEmpty()) {
			throw new SQLException("Empty SQL String " + dataAccessPlanCopy.getName());
		}

		// UTF-8 is used for both the plan content and the policy content written in this method.
		byte[] bytes = contentString.getBytes("UTF-8");
		if (bytes == null || bytes.length == 0) {
			throw new SQLException("Empty SQL String " + dataAccessPlanCopy.getName());
		}
		boolean result = getPersistenceManager().updateContent(bytes, getDesignDirectoryEntity().getId());
		if (!result) {
			return false;
		}

		// And update the associated policy entities.
		List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();

		// Get a list of pre-existing data access plan policies so as we can
		// determine if any were deleted. We'll collect the policy persistence
		// ids of the current data access plan. Any leftover policies in the list
		// will be eliminated.
		List<DataAccessPlanPolicy> preExistingPolicies = getPersistenceManager().getDataAccessPlanPolicies(
				getDesignDirectoryEntity().getId());

		// Bindings without PERSISTENCE_ID are new and get persisted. Bindings that have one are
		// updated and crossed off the pre-existing list. Whatever stays on that list is deleted
		// after the loop.
		for (PolicyBinding policyBinding : policyBindings) {

			// We must then locate the persistence entity of the policy and
			// update it.
			String persistence_id = AnnotationHelper.getAnnotation(policyBinding, "PERSISTENCE_ID");
			if (persistence_id == null || persistence_id.isEmpty()) {
				if (isDataAccessPlanPolicy(policyBinding)) {
					// If a persistence id wasn't found the policy must have
					// been added
					// to the business object model either directly or indirectly
					// (via the
					// selection policy update). In either case we must create
					// an associated
					// design directory persistence entity.
					createDataAccessPlanPolicy((com.ibm.nex.design.dir.entity.DataAccessPlan) getDesignDirectoryEntity(),
							policyBinding);
				}
			} else {
				DataAccessPlanPolicy dataAccessPlanPolicy = getPersistenceManager().getEntityWithId(DataAccessPlanPolicy.class,
						persistence_id);
				if (dataAccessPlanPolicy != null) {
					if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
						try {
							PolicyBuilderUtilities.decorateVariablePolicy(policyBinding);
						} catch (CoreException e) {
							DesignDirectoryPlugin.getDefault().logException(e);
						}
					}
					// If a persistence entity does indeed exist then update it.
					boolean contentUpdated = getPersistenceManager().updateContent(
							DesignDirectoryUtil.sqlObjectToString(policyBinding).getBytes("UTF-8"),
							dataAccessPlanPolicy.getId());

					// If a content update failed, then the update failed.
					if (!contentUpdated) {
						result = false;
					}
				}

				// Remove the processed id so that we don't delete it
				// when updating persistence entities related to the data
				// access plan.
				if (preExistingPolicies != null) {
					// An element removed here shifts the next one down to this index, where the
					// loop's increment then skips it. Duplicate ids that sit next to each other
					// are therefore only partly removed.
					for (int index = 0; index < preExistingPolicies.size(); index++) {
						DataAccessPlanPolicy exisitingPolicy = preExistingPolicies.get(index);
						if (persistence_id.equals(exisitingPolicy.getId())) {
							preExistingPolicies.remove(index);
						}
					}
				}

				// This runs once for every persisted binding while the flag is set. The first run
				// clears the flag, so later bindings do not relink.
				if (this.updateEntitiesLink) {
					if (!updateDataAccessPlanEntities()) {
						result = false;
					}
				}
			}
		}

		// And delete any pre-existing policies that no longer exist in the
		// business object model; i.e., those policies which had a corresponding
		// persistence object, but were deleted during a model edit.
		if (preExistingPolicies != null) {
			for (DataAccessPlanPolicy deletePolicy : preExistingPolicies) {
				if (!getPersistenceManager().deleteEntity(deletePolicy)) {
					result = false;
				}
			}
		}

		return result;
	}

	/**
	 * Replaces the data access plan policy entity links with links to the entities set to be updated.
	 * 
	 * @throws SQLException
	 */
	public boolean updateDataAccessPlanEntities() throws SQLException {

		if (getDesignDirectoryEntity() == null) {
			throw new IllegalStateException("DataAccessPlan entity must not be null.");
		}

		if (getPersistenceManager() == null) {
			throw new IllegalStateException("Persistence manager entity must not be null.");
		}

		String dapId = getDesignDirectoryEntity().getId();

		// This operation should be called during an update of the business
		// object model. When this occurs, in all likelihood changes will have
		// been made to
		// the selection policy binding. We must therefore
		//
		// 1.) Delete the existing set of data access plan policy entities;
		// 2.) And add new to set of policy entities associated with the model.
		boolean result = true;
		// Every existing entity link is deleted before new links are made, and entitiesMap is
		// emptied so later lookups reload it.
		List<DAPPolicyEntity> dapPolicyEntities = getPersistenceManager().getDAPPolicyEntitiesWithDAPId(dapId);
		entitiesMap.clear();
		if (dapPolicyEntities != null) {
			for (DAPPolicyEntity dapPolicyEntity : dapPolicyEntities) {
				if (!getPersistenceManager().deleteDAPPolicyEntity(dapPolicyEntity)) {
					result = false;
				}
			}
		}

		// New links are attached only to the selection policy row. If that row is absent, the old
		// links stay deleted and nothing replaces them.
		if (dapEntitiesLinkToUpdate != null) {
			DataAccessPlanPolicy dapPolicyEntity = getPersistenceManager().getDataAccessPlanPolicy(dapId,
					"com.ibm.nex.ois.runtime.policy.selectionPolicy");
			if (dapPolicyEntity != null) {
				for (OptimEntity entity : dapEntitiesLinkToUpdate) {
					findOrCreateDAPPolicyEntity(dapPolicyEntity, entity.getId());
				}
			}
		}
		setUpdateEntitiesLink(false);

		return result;
	}

	/**
	 * Creates a new data access plan policy entity given the supplied data access plan and policy. Referenced policy
	 * content is also stored. This operation should be called in an insert transaction context.
	 * 
	 * @param dataAccessPlan
	 *            The data access plan after which the policy is named. Must not be <code>null</code>.
	 * @param policy
	 *            The policy. Must not be <code>null</code>.
	 * @return The new data access plan policy, or <code>null</code> if the policy is not a data access plan policy.
	 * @throws SQLException
	 */
	private DataAccessPlanPolicy createDataAccessPlanPolicy(com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlan,
			PolicyBinding policy) throws SQLException, IOException {
		if (isDataAccessPlanPolicy(policy)) {
			DataAccessPlanPolicy dataAccessPlanPolicy = getPersistenceManager().createAbstractEntity(DataAccessPlanPolicy.class);
			dataAccessPlanPolicy.setName(policy.getName());
			dataAccessPlanPolicy.setDapId(dataAccessPlan.getId());
			dataAccessPlanPolicy.setPolicyExtId(policy.getPolicy().getId());

			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			PolicyType policyType = policyInfo.getPolicyTypeById(policy.getPolicy().getType());
			dataAccessPlanPolicy.setPolicyType(policyType.getId());
			if (policy.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
				try {
					PolicyBuilderUtilities.decorateVariablePolicy(policy);
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}

			PolicyBinding policyCopy = EcoreUtil.copy(policy);
			dataAccessPlanPolicy.setPersistenceContent(policyCopy);
			getPersistenceManager().insertEntity(dataAccessPlanPolicy);
			return dataAccessPlanPolicy;
		}
		return null;
	}

	/**
	 * Finds or creates and returns a data access plan policy entity. This link entity contains persistence
	 * identifiers associated with a data access plan, the persisted data model repository policy entity, and an entity
	 * associated with the policy.
	 * 
	 * @param dataAccessPlanPolicy
	 *            The repository specific persistence entity for the data access plan policy binding. Must not be
	 *            <code>null</code>.
	 * @param entityId
	 *            The persistence id associated with the business object model entity on which the policy is defined.
	 * @return A persistent Data Access Plan Policy instance.
	 * @throws SQLException
	 */
	private DAPPolicyEntity findOrCreateDAPPolicyEntity(DataAccessPlanPolicy dataAccessPlanPolicy, String entityId)
			throws SQLException {

		String dapId = dataAccessPlanPolicy.getDapId();
		String policyId = dataAccessPlanPolicy.getId();

		// The query by plan, policy and entity avoids duplicate link rows when the same entity is
		// referenced more than once.
		DAPPolicyEntity policyEntity = getPersistenceManager().queryEntity(DAPPolicyEntity.class,
				"getDAPPolicyEntityWithDapIdPolicyIdAndEntityId", new Object[] { dapId, policyId, entityId });
		if (policyEntity == null) {
			policyEntity = getPersistenceManager().createAbstractEntity(DAPPolicyEntity.class);
			policyEntity.setDapId(dataAccessPlanPolicy.getDapId());
			policyEntity.setPolicyId(dataAccessPlanPolicy.getId());
			policyEntity.setEntityId(entityId);
			policyEntity.setPolicyExtId(dataAccessPlanPolicy.getPolicyExtId());
			policyEntity.setPolicyType(dataAccessPlanPolicy.getPolicyType());

			getPersistenceManager().insertDAPPolicyEntity(policyEntity);
		}
		return policyEntity;
	}

	/**
	 * Return the start entity path of the selection policy attached to the data access plan
	 * 
	 * @param dataAccessPlan
	 *            The specified data access plan
	 * @return the start entity path
	 * @throws CoreException
	 */
	public String getStartEntityPath(DataAccessPlan dataAccessPlan) throws CoreException {
		// With no selection binding, the null passed on causes a NullPointerException in
		// getStartEntityPath.
		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
		return getStartEntityPath(selectionPolicyBinding);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public com.ibm.db.models.logical.Package getRootPackage() {
		return rootPackage;
	}

	public void setRootPackage(com.ibm.db.models.logical.Package rootPackage) {
		this.rootPackage = rootPackage;
	}

	public PolicyBinding getSelectionPolicyBinding() {
		return DataAccessPlanModelEntity.getSelectionPolicyBinding(getModelEntity());
	}

	public PolicyBinding getDataSamplingPolicyBinding() {

		if (getModelEntity() != null) {
			List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getModelEntity()
					.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.dataSamplingPolicy");
			if (bindings.isEmpty()) {
				return null;
			} else {
				return bindings.get(0);
			}
		}

		return null;
	}

	public PolicyBinding getGroupPolicyBinding() {
		if (getModelEntity() != null) {
			List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getModelEntity()
					.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.dataGroupPolicy");
			if (bindings.isEmpty()) {
				return null;
			} else {
				return bindings.get(0);
			}
		}

		return null;
	}

	public List<OptimEntity> getSelectionPolicyEntities(boolean reload) throws SQLException, CoreException {
		List<OptimEntity> entities = new ArrayList<OptimEntity>();

		List<String> entityPaths = getEntityPaths(getModelEntity(), false);

		if (entitiesMap == null) {
			entitiesMap = new HashMap<String, OptimEntity>();
		}

		// The map is filled from repository links only when a reload is asked for or the map is
		// empty. Otherwise the cached entries are trusted.
		if (reload || entitiesMap.isEmpty()) {
			if (getDesignDirectoryEntity() != null) {
				if (reload) {
					entitiesMap.clear();
				}

				String dapId = getDesignDirectoryEntity().getId();
				List<DAPPolicyEntity> dapPolicyEntities = getPersistenceManager().getDAPPolicyEntitiesWithDAPId(dapId);

				for (DAPPolicyEntity dapPolicyEntity : dapPolicyEntities) {
					OptimEntity entity = getPersistenceManager().getEntityWithId(OptimEntity.class,
							dapPolicyEntity.getEntityId());
					if (entity != null) {
						entities.add(entity);
						// get the three part name and add three part name to entity map
						String entityPath = getOptimEntityThreePartName(entity);
						entitiesMap.put(entityPath, entity);
					}
				}

				// The list built while filling the map is thrown away. The result holds only
				// entities named by the policy paths, in path order.
				entities.clear();
			}
		}

		for (String entityPath : entityPaths) {
			if (entityPath != null) {
				// Paths containing a slash are turned into dotted three-part names to match the
				// map keys.
				if (entityPath.contains("/")) { //$NON-NLS-1$
					entityPath = parseFullyQualifiedName(entityPath);
				}

				OptimEntity entity = entitiesMap.get(entityPath);
				if (entity != null) {
					entities.add(entity);
				}
			}
		}

		return entities;
	}

	public OptimEntity getStartOptimEntity() throws CoreException, SQLException {
		String startEntityPath = getStartEntityPath(getModelEntity());
		return getOptimEntity(startEntityPath);
	}

	public Entity getEntity(OptimEntity optimEntity) throws SQLException {
		return getPersistenceManager().getContentObjectWithId(optimEntity.getId(), Entity.class, true);
	}

	public OptimEntity getOptimEntity(String entityName) throws SQLException {
		OptimEntity optimEntity;

		// A name without a slash is used unchanged as the map key. On a miss, the map is filled
		// once from the repository and the lookup is tried again.
		entityName = parseFullyQualifiedName(entityName);

		optimEntity = entitiesMap.get(entityName);
		if (optimEntity == null) {
			try {
				getSelectionPolicyEntities(false);
				optimEntity = entitiesMap.get(entityName);
			} catch (CoreException e) {
				DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
			}
		}

		return optimEntity;

	}

	public List<PolicyBinding> getVariablePolicyBindings() {
		if (getModelEntity() != null) {
			return PolicyModelHelper.getPolicyBindingByPolicyId(getModelEntity().getSourcePolicyBindings(),
					"com.ibm.nex.ois.runtime.policy.variablePolicy");
		}
		return null;
	}

	public String getOptimEntityThreePartName(OptimEntity optimEntity) throws SQLException {
		return DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), optimEntity);

	}

	public List<Relationship> getRelationshipsAsParentEntity(OptimEntity optimEntity) throws SQLException {
		if (optimEntity != null) {
			return getPersistenceManager().queryEntities(Relationship.class, "getRelationshipsByParentTableId",
					new Object[] { optimEntity.getId() });
		}
		return null;
	}

	public List<Relationship> getRelationshipsAsChildEntity(OptimEntity optimEntity) throws SQLException {
		if (optimEntity != null) {
			return getPersistenceManager().queryEntities(Relationship.class, "getRelationshipsByChildTableId",
					new Object[] { optimEntity.getId() });
		}
		return null;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean isFile() {
		return isFile;
	}

	protected void setFile(boolean isFile) {
		this.isFile = isFile;
	}

	private void saveSelectionPolicyToRepository(com.ibm.db.models.logical.Package rootPackage,
			PolicyBinding selectionPolicyBinding, DataAccessPlanPolicy dataAccessPlanPolicyEntity) throws SQLException {
		Map<String, Entity> pathToEntityMap = getAllThreePartNameToEntitiesMap(rootPackage);
		try {
			List<String> referenceEntityPaths = getEntityPaths(selectionPolicyBinding, false);
			List<Entity> referencedEntities = new ArrayList<Entity>();
			for (String referencyEntitypath : referenceEntityPaths) {
				String threePartName = parseFullyQualifiedName(referencyEntitypath);
				Entity referenceEntity = pathToEntityMap.get(threePartName);
				if (referenceEntity != null) {
					referencedEntities.add(referenceEntity);
				}
			}
			for (Entity entity : referencedEntities) {
				String entityId = AnnotationHelper.getAnnotation(entity, "PERSISTENCE_ID");
				findOrCreateDAPPolicyEntity(dataAccessPlanPolicyEntity, entityId);
			}
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
	}

	private void saveSelectionPolicyToRepository(PolicyBinding selectionPolicyBinding, DataAccessPlanPolicy dataAccessPlanPolicyEntity)
			throws SQLException {

		try {
			List<String> referenceEntityPaths = getEntityPaths(selectionPolicyBinding, false);
			for (String referencyEntitypath : referenceEntityPaths) {
				String threePartName = parseFullyQualifiedName(referencyEntitypath);
				OptimEntity referenceEntity = entitiesMap.get(threePartName);
				if (referenceEntity != null) {
					findOrCreateDAPPolicyEntity(dataAccessPlanPolicyEntity, referenceEntity.getId());
				}
			}
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
	}

	private Map<String, Entity> getAllThreePartNameToEntitiesMap(com.ibm.db.models.logical.Package packageObject) {

		Map<String, Entity> nameToEntitiesMap = new HashMap<String, Entity>();
		List<Entity> entities = packageObject.getEntitiesRecursively();
		for (Entity entity : entities) {

			String dbAliasName = null;

			String schemaName = null;

			// Entities need both a package and a parent package. Without them they are left out of
			// the map and cannot be linked.
			if (entity.getPackage() != null && entity.getPackage().getParent() != null) {
				dbAliasName = entity.getPackage().getParent().getName();
				schemaName = entity.getPackage().getName();
			}

			if (dbAliasName != null && schemaName != null) {
				// Key format is parent.package.entity, for example "db.sch.tab", which matches the
				// output of parseFullyQualifiedName.
				String path = String.format("%s.%s.%s", dbAliasName, schemaName, entity.getName());
				nameToEntitiesMap.put(path, entity);

			}
		}

		return nameToEntitiesMap;
	}

	public List<OptimEntity> getDapEntitiesLinkToUpdate() {
		return dapEntitiesLinkToUpdate;
	}

	public void setDapEntitiesLinkToUpdate(List<OptimEntity> dapEntitiesLinkToUpdate) {
		this.dapEntitiesLinkToUpdate = dapEntitiesLinkToUpdate;
		// Setting the list also arms the relink, which then runs during updateInsertModelContent.
		setUpdateEntitiesLink(true);
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		this.pointAndShootListId = pointAndShootListId;
	}

	@Override
	public AccessDefinition createOIMRootObject(DataAccessPlan dataAccessPlan) throws CoreException {

		if (dataAccessPlan == null) {
			throw new IllegalArgumentException("Model entity is null");
		}

		DistributedAccessDefinitionBuilder accessDefinitionBuilder = new DistributedAccessDefinitionBuilder();
		accessDefinitionBuilder.setAccessDefinitionName(dataAccessPlan.getName());
		accessDefinitionBuilder.setDataAccessPlanPolicies(dataAccessPlan.getSourcePolicyBindings());

		List<OIMObject> accessDefinitons = accessDefinitionBuilder.build();

		// Only the first built object is returned, and it is cast to AccessDefinition.
		if (accessDefinitons == null || accessDefinitons.size() < 1) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.core.models.oim", //$NON-NLS-1$
					"Error occurred in building access definition from the selection policy")); //$NON-NLS-1$
		}

		return (AccessDefinition) accessDefinitons.get(0);
	}

	public void updatePointAndShootPolicyBinding() throws SQLException {
		if (getModelEntity() != null) {
			List<PolicyBinding> sourceBindings = getModelEntity().getSourcePolicyBindings();
			for (int i = 0; i < sourceBindings.size(); i++) {

				// Only the first point-and-shoot binding is removed. The current one is then added
				// back if an id is set and the list is found.
				if (sourceBindings.get(i).getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")) {
					sourceBindings.remove(i);
					break;
				}
			}
			String pointShootId = getPointAndShootListId();
			if (pointShootId == null || pointShootId.isEmpty() || getPersistenceManager() == null) {
				return;
			}

			// Add the point and shoot policy to the source policy bindings
			PointAndShootList pointAndShootList = DatastoreModelEntity.getPointAndShootListById(getPersistenceManager(),
					getPointAndShootListId());
			if (pointAndShootList != null) {
				PolicyBinding policyBinding = pointAndShootList.getPersistenceContent();
				// Cached content is used if present. Otherwise it is loaded from the repository,
				// and the result may be added even when it is null.
				if (policyBinding == null) {
					policyBinding = getPersistenceManager().getContentObjectWithId(pointAndShootList.getId(),
							PolicyBinding.class, true);
				}
				sourceBindings.add(policyBinding);
			}
		}
	}

	public List<Service> getReferencedServiceEntities() throws SQLException {
		String dapId = getDesignDirectoryEntityId();
		if (dapId == null || getPersistenceManager() == null) {
			return null;
		}
		return getPersistenceManager().queryEntities(Service.class, "getAllServicesByDapId", new Object[] { dapId });
	}

	public List<ServiceModelEntity> getReferencedServiceModelEntities() throws SQLException {
		List<Service> services = getReferencedServiceEntities();
		List<ServiceModelEntity> serviceModels = new ArrayList<ServiceModelEntity>();
		if (services == null || services.isEmpty()) {
			return serviceModels;
		}

		for (Service serviceEntity : services) {
			serviceModels.add(ServiceModelEntity.getServiceModelEntity(getPersistenceManager(), serviceEntity));
		}

		return serviceModels;

	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Dependent services are detached and marked MISSING_DEPENDENT_OBJECT before the plan
		// itself is deleted.
		List<Service> services = getReferencedServiceEntities();
		if (services != null && !services.isEmpty()) {
			for (Service service : services) {
				service.setDapId(null);
				service.setServiceState(ServiceState.MISSING_DEPENDENT_OBJECT.getLiteral());
				getPersistenceManager().updateEntity(service);
			}
		}
		return super.delete();
	}

	public static List<PolicyBinding> getNamedReferenceDataStorePolicies(AccessPlan accessPlan,
			PersistenceManager persistenceManager, boolean isFile) throws SQLException {
		List<NamedReference> extensions = getDataStoreNamedReferences(accessPlan);

		List<String> dataStoreIds = new ArrayList<String>();
		for (NamedReference extension : extensions) {
			dataStoreIds.addAll(extension.getReferences());
		}

		List<PolicyBinding> referencedDataStorePolicyBindings = new ArrayList<PolicyBinding>();

		for (String dataStoreId : dataStoreIds) {

			PolicyBinding policyBinding = null;
			if (isFile) {
				FileDatastore fileDatastore = persistenceManager.queryEntity(FileDatastore.class,
						"getFileDatastoreById", new Object[] { dataStoreId });

				if (fileDatastore != null) {
					policyBinding = fileDatastore.getPersistenceContent();
				}
			} else {
				List<Datastore> dataStores = DatastoreModelEntity.getDataStoreByTypeAndName(persistenceManager,
						DataStoreType.RDB_JDBC, dataStoreId);

				// When several datastores share a name, only the first is used.
				if (dataStores != null && !dataStores.isEmpty()) {
					policyBinding = persistenceManager.getContentObjectWithId(dataStores.get(0).getId(),
							PolicyBinding.class, true);
				}
			}

			if (policyBinding != null) {
				referencedDataStorePolicyBindings.add(policyBinding);
			}
		}

		return referencedDataStorePolicyBindings;
	}

	public static List<NamedReference> getDataStoreNamedReferences(AccessPlan accessPlan) {
		List<NamedReference> extensions = AnnotationHelper.getObjectExtensionsByType(accessPlan, NamedReference.class);

		List<NamedReference> dataStoreIdExtensions = new ArrayList<NamedReference>();

		for (NamedReference extension : extensions) {
			// Only references of type DATASOURCE_NAME_TYPE count as datastore references. All
			// other named references are left alone.
			if (extension.getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
				dataStoreIdExtensions.add(extension);
			}
		}

		return dataStoreIdExtensions;
	}

	/**
	 * Ensures that the data stores referenced in the named references of the Access Plan match the data stores
	 * referenced in the three part names in the selection policy binding, or the file datastore of a file based
	 * Access Plan.
	 * 
	 * @throws CoreException
	 * @throws SQLException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	private void updateDataStoreReferences(boolean isFile) throws CoreException, SQLException, IOException {
		DataAccessPlan accessPlan = getModelEntity();
		DataAccessPlan persistentAccessPlan = (DataAccessPlan) ((SQLObjectContent) getModelPersistenceContent())
				.getContent();

		// References are cleared on both the live model and the persisted content copy, then added
		// to both, so the two copies carry the same datastore list.
		removeAllDataStoreNamedReferences(accessPlan);
		removeAllDataStoreNamedReferences(persistentAccessPlan);

		if (!isFile) {
			List<String> entityPaths = getEntityPaths(accessPlan, false);

			List<String> datastoreNames = new ArrayList<String>();
			for (String entityPath : entityPaths) {
				entityPath = DataAccessPlanModelEntity.parseFullyQualifiedName(entityPath);
				// The first dot-separated part of the three-part name is the datastore name. Each
				// name is looked up only once.
				String datastoreName = entityPath.split("\\.")[0];
				if (!datastoreNames.contains(datastoreName)) {
					datastoreNames.add(datastoreName);
				}
			}

			for (String datastoreName : datastoreNames) {
				List<Datastore> datastores = DatastoreModelEntity.getDataStoreByTypeAndName(getPersistenceManager(),
						DataStoreType.RDB_JDBC, datastoreName);

				for (Datastore datastore : datastores) {
					addDataStoreNamedReference(accessPlan, (AbstractDesignDirectoryContentEntity<PolicyBinding>) datastore);
					addDataStoreNamedReference(persistentAccessPlan,
							(AbstractDesignDirectoryContentEntity<PolicyBinding>) datastore);
				}
			}
		} else {
			List<PolicyBinding> fileDatastorePolicyBindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					accessPlan.getSourcePolicyBindings(), "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy");

			FileDatastore fileDatastore;

			// When the plan is file based but has no file datastore binding, no reference is added
			// and only the entity update runs.
			if (fileDatastorePolicyBindings.size() > 0) {
				PolicyBinding fileDatastorePolicyBinding = fileDatastorePolicyBindings.get(0);
				String objectState = AnnotationHelper.getAnnotation(fileDatastorePolicyBinding, "fileDataStoreObjectState");

				if (objectState != null && objectState.equalsIgnoreCase(ObjectState.FILEDATA_STORE_AD_BASED.getLiteral())) {
					fileDatastore = DatastoreModelEntity.getFileDataStore(getPersistenceManager(),
							fileDatastorePolicyBinding, objectState);
				} else {
					fileDatastore = DatastoreModelEntity.getFileDataStore(getPersistenceManager(),
							fileDatastorePolicyBinding);
				}

				if (fileDatastore == null) {
					String persistenceId = AnnotationHelper.getAnnotation(fileDatastorePolicyBinding, "PERSISTENCE_ID");

					if (persistenceId != null && !persistenceId.isEmpty()) {
						fileDatastore = getPersistenceManager().getEntityWithId(FileDatastore.class,
								persistenceId);
					}

					// A file-based plan whose datastore cannot be found by binding or by
					// PERSISTENCE_ID stops here with IllegalStateException.
					if (fileDatastore == null) {
						throw new IllegalStateException(
								"DataAccessPlanModelEntity.updateDataStoreReferences: A file datastore was expected.");
					}
				}

				addDataStoreNamedReference(accessPlan,
						(AbstractDesignDirectoryContentEntity<PolicyBinding>) fileDatastore);
				addDataStoreNamedReference(persistentAccessPlan,
						(AbstractDesignDirectoryContentEntity<PolicyBinding>) fileDatastore);
			}

		}
		getPersistenceManager().updateEntity(getDesignDirectoryEntity());
	}

	public static void removeAllDataStoreNamedReferences(AccessPlan accessPlan) {
		List<NamedReference> extensions = getDataStoreNamedReferences(accessPlan);

		for (NamedReference extension : extensions) {
			AnnotationHelper.removeObjectExtension(accessPlan, extension);
		}
	}

	public static void addDataStoreNamedReference(AccessPlan accessPlan,
			AbstractDesignDirectoryContentEntity<PolicyBinding> datastore) {

		// Any entity that is not a Datastore or FileDatastore is refused.
		if (!(datastore instanceof Datastore) && !(datastore instanceof FileDatastore)) {
			throw new IllegalArgumentException(
					"addDataStoreNamedReference expects either a Datastore or a FileDatastore.");
		}

		NamedReference dataSourceReference = SvcFactory.eINSTANCE.createNamedReference();
		dataSourceReference.setType(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name());

		// File datastores are referenced by id and relational datastores by name.
		// getNamedReferenceDataStorePolicies resolves them the same way: by id when isFile is set,
		// by RDB_JDBC name otherwise.
		if (datastore instanceof FileDatastore) {
			dataSourceReference.setName(datastore.getId());
			dataSourceReference.getReferences().add(datastore.getId());
		} else {
			dataSourceReference.setName(datastore.getName());
			dataSourceReference.getReferences().add(datastore.getName());
		}

		AnnotationHelper.addObjectExtension(accessPlan, dataSourceReference);
	}

	public Map<String, OptimEntity> getEntitiesMap() {
		return entitiesMap;
	}

	public void setEntitiesMap(Map<String, OptimEntity> entitiesMap) {
		this.entitiesMap = entitiesMap;
	}

	/**
	 * Every binding counts as a plan policy except the point-and-shoot and datastore policies.
	 * Those are loaded from their own entities when the plan is populated. A null binding returns
	 * false.
	 */
	private boolean isDataAccessPlanPolicy(PolicyBinding policyBinding) {

		if (policyBinding != null) {
			String policyId = policyBinding.getPolicy().getId();
			// A binding with a null policy or a null policy id throws NullPointerException here.
			if (!(policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy") ||
					policyId.equals("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy") ||
					policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
					policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy"))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	public boolean isUpdateEntitiesLink() {
		return updateEntitiesLink;
	}

	public void setUpdateEntitiesLink(boolean updateEntitiesLink) {
		this.updateEntitiesLink = updateEntitiesLink;
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {

		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();

		if (getModelEntity() != null) {
			PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding();
			if (selectionPolicyBinding != null) {
				try {
					List<String> selectionPolicyEntities = getEntityPaths(selectionPolicyBinding, false);
					for (int i = 0; i < selectionPolicyEntities.size(); i++) {
						String entityPath = selectionPolicyEntities.get(i);
						selectionPolicyEntities.set(i, parseFullyQualifiedName(entityPath));
					}

					List<String> referenceEntities = getReferencedEntityPaths(selectionPolicyBinding);
					if (referenceEntities != null) {
						for (int i = 0; i < referenceEntities.size(); i++) {
							String entityPath = referenceEntities.get(i);
							referenceEntities.set(i, parseFullyQualifiedName(entityPath));
						}
					}

					List<String> relationshipsInUse = new ArrayList<String>();

					// Reload entitiesMap so that it holds the current entities.
					getSelectionPolicyEntities(true);

					PolicyProperty optimRelationships = PolicyModelHelper.getProperty(selectionPolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.optimRelationships");
					if (optimRelationships != null) {

						List<AccessDefinitionRelationship> objectExtensions = AnnotationHelper.getObjectExtensionsByType(
								optimRelationships, AccessDefinitionRelationship.class);

						// Every logical or generic relationship starts here as a candidate for
						// removal. Entries still present after the entity scan are the ones no
						// longer backed by the repository.
						Map<String, AccessDefinitionRelationship> logicalRelationshipsToDeleteMap = new HashMap<String, AccessDefinitionRelationship>();

						for (AccessDefinitionRelationship rel : objectExtensions) {
							// We care only about logical relationships
							if (rel.getType() != null
									&& (rel.getType().equals(LOGICAL_ACCESSDEFINITIION_REL_TYPE) || rel.getType().equals(
											GENERIC_ACCESSDEFINITIION_REL_TYPE))) {

								// Key format is name(PARENT:CHILD)type; %S upper-cases the table
								// names, so "r1" on a.s.t1 to a.s.t2 of type PST becomes
								// "r1(A.S.T1:A.S.T2)PST". The key built from repository
								// relationships below must use the same pattern or no match is
								// ever found.
								String formattedName = String.format("%s(%S:%S)%s", rel.getName(), rel.getParentTableName(),
										rel.getChildTableName(), rel.getType());

								logicalRelationshipsToDeleteMap.put(formattedName, rel);
							}
						}

						for (String entityPath : selectionPolicyEntities) {
							OptimEntity optimEntity = entitiesMap.get(entityPath);
							// If an entity is not in the map, it is resolved by datastore, schema
							// and table. This works only for names with exactly three
							// dot-separated parts.
							if (optimEntity == null) {
								String[] entityPathArray = entityPath.split("\\."); //$NON-NLS-1$
								if (entityPathArray.length == 3) {
									DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntity(
											getPersistenceManager(), entityPathArray[0], DataStoreType.RDB_JDBC);
									if (datastoreModelEntity != null) {
										optimEntity = datastoreModelEntity.getOptimEntity(entityPathArray[1], entityPathArray[2]);
									}
								}
							}
							if (optimEntity != null) {
								String tableId = optimEntity.getId();
								try {
									// Relationships are gathered for both values, 1 and 2, of the
									// last argument and handled together.
									List<Relationship> optimRels = RelationshipModelEntity.getRelationships(
											getPersistenceManager(), tableId, true, true, 1);
									optimRels.addAll(RelationshipModelEntity.getRelationships(getPersistenceManager(), tableId,
											true, true, 2));

									for (Relationship optimRelationship : optimRels) {
										RelationshipModelEntity relationshipModel = RelationshipModelEntity.getRelationshipModelEntity(
												getPersistenceManager(), optimRelationship.getId());
										if (relationshipModel != null) {
											String relName = relationshipModel.getName();
											String parentName = relationshipModel.getParentEntityName();
											String childName = relationshipModel.getChildEntityName();

											// Relationship type 1 maps to PST and any other value
											// maps to PST_GENERIC, so this key lines up with the
											// keys collected from the policy extensions.
											String formattedName = String.format("%s(%S:%S)%s", relName, parentName,
													childName, optimRelationship.getRelationshipType().intValue() == 1 ? LOGICAL_ACCESSDEFINITIION_REL_TYPE
															: GENERIC_ACCESSDEFINITIION_REL_TYPE);

											AccessDefinitionRelationship accessDefintionRel = logicalRelationshipsToDeleteMap
													.get(formattedName);
											// A match means the relationship still exists. It is
											// restored to KNOWN if needed and taken off the
											// removal candidates.
											if (accessDefintionRel != null) {
												// Relationship still exist
												// If the relationship was marked unknown, set it to
												// known.
												if (accessDefintionRel.getStatus() != com.ibm.nex.model.oim.distributed.Status.KNOWN
														&& accessDefintionRel.getStatus() != com.ibm.nex.model.oim.distributed.Status.NEW_KNOWN) {
													String messages = MessageFormat.format(
															Messages.DataAccessPlanModelEntity_changeRecord_RelationshipChanged,
															new String[] { relName, accessDefintionRel.getStatus().getName(),
																	com.ibm.nex.model.oim.distributed.Status.KNOWN.getName() });
													ChangeRecord changeRecord = createChangeRecord(relName, messages,
															formattedName, null, AccessDefinitionRelationship.class.getSimpleName(),
															ChangeType.CHANGED);

													changeRecords.add(changeRecord);
													accessDefintionRel.setStatus(com.ibm.nex.model.oim.distributed.Status.KNOWN);
												}

												// Remove it from delete
												// map
												logicalRelationshipsToDeleteMap.remove(formattedName);

												if (!relationshipsInUse.contains(formattedName)) {
													relationshipsInUse.add(formattedName);
												}
												continue;
											}

											// A new relationship is added only when both parent
											// and child are among the selection entities, and only
											// once per formatted name.
											if (selectionPolicyEntities.contains(parentName)
													&& selectionPolicyEntities.contains(childName)) {
												if (!relationshipsInUse.contains(formattedName)) {
													// create new logical rel. as the one that is not
													// marked for delete and is new.
													DormantInitialSelectedChoice selectChoice = DormantInitialSelectedChoice.INITIAL;
													// New relationships are created with the same type
													// that was used to build the key.
													AccessDefinitionRelationship newRelationship = RelationshipModelEntity.createDefaulAccessDefinitionRelationship(
															relationshipModel.getName(), parentName, childName,
															optimRelationship.getRelationshipType().intValue() == 1 ? LOGICAL_ACCESSDEFINITIION_REL_TYPE
																	: GENERIC_ACCESSDEFINITIION_REL_TYPE, selectChoice);
													newRelationship.setStatus(com.ibm.nex.model.oim.distributed.Status.NEW_KNOWN);
													String messages = MessageFormat.format(
															Messages.DataAccessPlanModelEntity_changeRecord_RelationshipAdded,
															new String[] { relName });
													ChangeRecord changeRecord = createChangeRecord(relName, messages,
															formattedName, null, AccessDefinitionRelationship.class.getSimpleName(),
															ChangeType.ADDED);
													changeRecords.add(changeRecord);
													objectExtensions.add(newRelationship);
													relationshipsInUse.add(formattedName);
												}
											}
										}
									}
								} catch (SQLException e) {
									DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e);
								}
							}
						}

						// Leftover candidates are marked unknown. KNOWN becomes UNKNOWN and
						// NEW_KNOWN becomes NEW_UNKNOWN, and a change record is written for any
						// status that is not already unknown.
						if (logicalRelationshipsToDeleteMap != null && logicalRelationshipsToDeleteMap.size() > 0) {
							Iterator<String> keyIterator = logicalRelationshipsToDeleteMap.keySet().iterator();
							while (keyIterator.hasNext()) {
								String key = keyIterator.next();
								AccessDefinitionRelationship unknownRel = logicalRelationshipsToDeleteMap.get(key);
								if (unknownRel.getStatus() != com.ibm.nex.model.oim.distributed.Status.UNKNOWN
										&& unknownRel.getStatus() != com.ibm.nex.model.oim.distributed.Status.NEW_UNKNOWN) {

									String messages = MessageFormat.format(
											Messages.DataAccessPlanModelEntity_changeRecord_RelationshipChanged,
											new String[] { unknownRel.getName(), unknownRel.getStatus().getName(),
													com.ibm.nex.model.oim.distributed.Status.UNKNOWN.getName() });
									ChangeRecord changeRecord = createChangeRecord(unknownRel.getName(), messages, key, null,
											AccessDefinitionRelationship.class.getSimpleName(),
											ChangeType.CHANGED);

									changeRecords.add(changeRecord);

									if (unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.KNOWN) {
										unknownRel.setStatus(com.ibm.nex.model.oim.distributed.Status.UNKNOWN);
									} else {
										if (unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.NEW_KNOWN) {
											unknownRel.setStatus(com.ibm.nex.model.oim.distributed.Status.NEW_UNKNOWN);
										}
									}
								}
							}
						}

						// The extensions are rebuilt in full and the list binding is replaced as a
						// whole, because relationships may have been both added and removed on the
						// same property.
						if (changeRecords.size() > 0) {
							// We have detected relationship change
							optimRelationships.getExtensions().clear();
							List<String> relationshipNames = new ArrayList<String>();
							for (AccessDefinitionRelationship relationship : objectExtensions) {
								relationshipNames.add(relationship.getName());
								AnnotationHelper.addObjectExtension(optimRelationships, relationship);
							}

							// Remember to update the binding, cannot update
							// partially as the same property has access
							// definition rel added or taken out.
							optimRelationships.setBinding(PolicyModelHelper.createListPropertyBinding(
									PropertyBindingType.MODEL_PATH, relationshipNames));
							return changeRecords;
						} else {
							return changeRecords;
						}
					}

				} catch (CoreException e1) {
					DesignDirectoryModelPlugin.getDefault().logException(e1);
				}

			}
		}

		return changeRecords;

	}

	public void reloadModelEntity() throws SQLException {
		if (getDesignDirectoryEntityId() != null) {
			this.designDirectoryEntity = (AbstractDesignDirectoryContentEntity) getPersistenceManager().getEntityWithId(
					com.ibm.nex.design.dir.entity.DataAccessPlan.class, getDesignDirectoryEntityId());
			// The entity and the model are reloaded together so the id and the content stay in
			// step.
			this.modelEntity = getPopulatedDataAccessPlan(getDesignDirectoryEntityId(), getPersistenceManager());
		}
	}

	public static String getQueryByNameString() {
		return "getByName"; //$NON-NLS-1$
	}
}
