/*
 * Wraps a DataAccessPlan model together with its persisted OptimAccessDefinition record, and moves
 * the plan between memory and the directory store. On save, the plan's own content is stored with
 * its source policy bindings removed. Each binding that counts as a plan policy becomes a separate
 * OptimADPolicy row, and the selection policy also gets OptimADPolicyEntity junction rows, one per
 * three-part entity name. On load, getPopulatedDataAccessPlan puts the bindings back from those
 * rows, from the point-and-shoot list and from the datastore named references, and tags each
 * binding with a PERSISTENCE_ID annotation so that later updates can match bindings to rows. The
 * instance keeps a cache of resolved OptimEntity objects keyed by three-part name. A folder id
 * must be set before insert, and setEntityNamesToUpdate arms a one-shot rebuild of the junction
 * rows that the next updateInsertModelContent performs.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.entity.directory.persistence.EntityManagerUtil;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.extract.DistributedAccessDefinitionBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.datatools.models.ui.DatasourceReferenceTypes;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimADPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimADPolicyEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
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
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.runtime.PolicyType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The model type is DataAccessPlan; the constructor passes the model, the persisted entity and the
 * entity service to the superclass, and every instance query here goes through that service.
 */
public class AccessDefinitionModelEntity extends OIMRootObjectModelEntity<DataAccessPlan> {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets Ltd. 2010 \ufffd Copyright Globex\ufffd Holdings, LLC 2017";
	
	/**
	 * Annotation keys that getPopulatedDataAccessPlan writes onto a loaded plan, carrying the
	 * persisted local flag, file flag and folder id.
	 */
	public static final String IS_LOCAL = "IS_LOCAL";
	public static final String IS_FILE = "IS_FILE_DAP";
	public static final String FOLDER_ID = "FOLDER_ID";
	/**
	 * Relationship type values that updateBasedOnDependentObjects tracks;
	 * removeFoundRelationshipsFromMap uses the first when a directory relationship has type 1 and
	 * the second for any other type.
	 */
	public static final String LOGICAL_ACCESSDEFINITIION_REL_TYPE = "PST";
	public static final String GENERIC_ACCESSDEFINITIION_REL_TYPE = "PST_GENERIC";

	/**
	 * Must be non-null before insert(), which otherwise throws IllegalStateException; it is copied
	 * onto the new persisted record in createNewDesignDirectoryEntity.
	 */
	private String folderId;
	private boolean isLocal = false;
	private boolean isFile = false;
	/**
	 * When set before insertModelContent, only selection policy entities that exist in this
	 * package receive junction rows; when null, every selection path gets one.
	 */
	private com.ibm.db.models.logical.Package rootPackage = null;
	/**
	 * Cache from three-part dot name (alias.schema.table) to OptimEntity, filled by
	 * getSelectionPolicyEntities from the junction rows and cleared when those rows are rebuilt.
	 */
	private Map<String,OptimEntity> entitiesMap = new HashMap<String,OptimEntity>();
	/**
	 * Three-part names for which updateDataAccessPlanEntities creates junction rows after deleting
	 * the old ones.
	 */
	private List<String> entityNamesToUpdate;
	private String pointAndShootListId;
	/**
	 * Set by setEntityNamesToUpdate and cleared by updateDataAccessPlanEntities;
	 * updateInsertModelContent rebuilds the junction rows only while it is true.
	 */
	private boolean updateEntitiesLink;

	public static AccessDefinitionModelEntity getDataAccessPlanModelEntity(
			DesignDirectoryEntityService entityService,
			String accessDefintionName, String folderId) throws SQLException,IOException {
		// A null lookup result passes straight through, because the entity overload returns null
		// for a null entity.
		OptimAccessDefinition dataAccessPlan = getDataAccessPlanWithNameAndFolder(entityService, accessDefintionName, folderId);
		return getDataAccessPlanModelEntity(entityService, dataAccessPlan);
	}

	public static AccessDefinitionModelEntity getDataAccessPlanModelEntity(
			DesignDirectoryEntityService entityService, String entityId) throws SQLException, IOException {
		// A null or empty id, or an id with no stored record, yields null rather than an
		// exception.
		if (entityId != null && !entityId.isEmpty()) {
			OptimAccessDefinition dataAccessPlan = entityService
					.getDesignDirectoryEntityWithId(
							OptimAccessDefinition.class, entityId);
			if (dataAccessPlan == null){
				return null;
			}
			return getDataAccessPlanModelEntity(entityService, dataAccessPlan);
		}
		return null;
	}

	public static AccessDefinitionModelEntity getDataAccessPlanModelEntity(
			DesignDirectoryEntityService entityService, OptimAccessDefinition accessDefinitionEntity) throws SQLException, IOException {
		if (accessDefinitionEntity == null){
			return null;
		}
		// Directory content may not be loaded yet; fetching it here gives the entity its content
		// before the model is built.
		if (accessDefinitionEntity.getDirectoryContent() == null){
			entityService.queryDirectoryContent(accessDefinitionEntity);
		}
		// The plan is rebuilt from a fresh query by id, so its bindings reflect the stored policy
		// rows and not the state of the passed entity object.
		DataAccessPlan dap = getPopulatedDataAccessPlan(accessDefinitionEntity.getId(), entityService);
		AccessDefinitionModelEntity dapModel = new AccessDefinitionModelEntity(dap, accessDefinitionEntity, entityService);
		// The point-and-shoot id is not set by the constructor, so it is copied here; the local
		// and file flags repeat what the constructor already copied.
		dapModel.setPointAndShootListId(accessDefinitionEntity.getPointAndShootListId());
		dapModel.setLocal(accessDefinitionEntity.isLocal());
		dapModel.setFile(accessDefinitionEntity.isFile());
		return dapModel;
	}

	public static AccessDefinitionModelEntity createDataAccessPlanModel(
			DataAccessPlan dataAccessPlan, DesignDirectoryEntityService entityService,
			String folderId, String pointAndShootListId,	final boolean isLocal, final boolean isFile) throws SQLException, IOException {
		// With no persisted entity the constructor leaves folder, local and file at their
		// defaults, so the setters below supply them; insert() still fails later if folderId is
		// null.
		AccessDefinitionModelEntity dapModel = new AccessDefinitionModelEntity(dataAccessPlan, null, entityService);
		dapModel.setFile(isFile);
		dapModel.setLocal(isLocal);
		dapModel.setFolderId(folderId);
		dapModel.setPointAndShootListId(pointAndShootListId);
		return dapModel;
	}

	public static OptimAccessDefinition getDataAccessPlanWithNameAndFolder(
			DesignDirectoryEntityService entityService,	String dataAccessPlanName, String folderId)
			throws SQLException,IOException {
		if (entityService != null) {
			// Matches on both name and folder id through the named query; a null service returns
			// null instead of querying.
			return entityService.queryDirectoryEntityWithContent(OptimAccessDefinition.class, "getByNameAndFolderId", new Object [] {dataAccessPlanName, folderId});
		}
		return null;
	}
	
	public static OptimAccessDefinition getDataAccessPlanWithNameAndFolder(DesignDirectoryEntityService entityService, String dataAccessPlanName) throws SQLException, IOException {
		if (entityService != null) {
			// Matches on name only, with no folder filter, so the first overload should be used
			// when folders matter.
			return entityService.queryDirectoryEntityWithContent(OptimAccessDefinition.class, "getByName", new Object [] {dataAccessPlanName});
		}
		return null;
	}
	
	
	public static List<OptimAccessDefinition> getAllNamedDataAccessPlans(DesignDirectoryEntityService entityService, boolean includeOnlyReadyToRun)throws SQLException {
		if (entityService == null){
			// A null service is rejected outright here, whereas the single-record lookups return
			// null.
			throw new IllegalArgumentException("'entityService' can not be null.");
		}
		if (includeOnlyReadyToRun){
			// Both queries pass the same two fixed "f" arguments; the ready-to-run variant adds
			// the READY_TO_RUN state literal as a third filter.
			return entityService.queryEntities(OptimAccessDefinition.class, "getByTypeAndObjectState",  new Object [] {"f","f",ObjectState.READY_TO_RUN.getLiteral()});
		}
		return entityService.queryEntities(OptimAccessDefinition.class, "getByType",  new Object [] {"f", "f"});				
	}

	public static DataAccessPlan getPopulatedDataAccessPlan(String dataAccessPlanId,
					DesignDirectoryEntityService entityService) throws SQLException, IOException {
		OptimAccessDefinition dataAccessPlanPersistenceEntity = entityService
				.getDesignDirectoryEntityWithContentForId(OptimAccessDefinition.class, "getById", dataAccessPlanId);
		return getPopulatedDataAccessPlan(dataAccessPlanPersistenceEntity, entityService);
	}

	public static DataAccessPlan getPopulatedDataAccessPlan(OptimAccessDefinition dataAccessPlanPersistenceEntity, DesignDirectoryEntityService entityService)  throws SQLException, IOException {
		// A missing entity or missing content gives null, and callers such as
		// getDataAccessPlanModelEntity then build a model whose plan is null.
		if (dataAccessPlanPersistenceEntity == null || dataAccessPlanPersistenceEntity.getDirectoryContent() == null) {
			return null;
		}
		String dataAccessPlanId = dataAccessPlanPersistenceEntity.getId();

		DataAccessPlan dataAccessPlan = (DataAccessPlan) dataAccessPlanPersistenceEntity.getDirectoryContent().getContent();
		// Stored content can be empty, so a fresh plan is created to give the bindings below
		// somewhere to go.
		if (dataAccessPlan == null) {
			dataAccessPlan = SvcFactory.eINSTANCE.createDataAccessPlan();
		}
		
		// Each stored policy is its own OptimADPolicy row keyed by the plan id; its content is the
		// serialized PolicyBinding.
		List<OptimADPolicy> adPolicies = entityService
					.queryEntities(OptimADPolicy.class, "getDAPPoliciesWithDapId",
							new Object[] { dataAccessPlanId });
			
			List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>(adPolicies.size());
			for (OptimADPolicy adPolicy : adPolicies) {
				PolicyBindingDirectoryContent policyBindingContent = (PolicyBindingDirectoryContent) entityService
						.queryDirectoryContent(adPolicy);
				// Rows whose content cannot be loaded are skipped silently, so the plan can come
				// back with fewer bindings than rows.
				if (policyBindingContent != null){
					PolicyBinding policyBinding = policyBindingContent.getContent();
					// A selection policy that lacks either the solution property or the
					// disableDatabaseCipher property is replaced by the result of
					// copyPolicyBinding; if that throws, the error is logged and the original
					// binding is kept.
					if(policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
						List<String> propertyIds = new ArrayList<String>();
						propertyIds.add("com.ibm.nex.core.models.policy.solution");
						propertyIds.add("com.ibm.nex.core.models.policy.disableDatabaseCipher");
						boolean doUpdate = false;
						// The loop stops at the first missing property, since one missing property
						// is enough to trigger the copy.
						for(String propertyId : propertyIds) {
							PolicyProperty property = PolicyModelHelper.getProperty(policyBinding.getPolicy(), propertyId);
							if(property == null) {
								doUpdate = true;
								break;
							}
						}
						if(doUpdate) {
							try {
								policyBinding = PolicyModelHelper.copyPolicyBinding(policyBinding);
							} catch (CoreException e) {
								DesignDirectoryModelPlugin.getDefault().logException(e);
							}
						}
					}
					// The annotation ties the in-memory binding to its OptimADPolicy row;
					// updateInsertModelContent reads it to update that row instead of inserting a
					// new one, and to decide which stored rows survive.
					AnnotationHelper.addAnnotation(policyBinding, "PERSISTENCE_ID", adPolicy.getId());
					policyBindings.add(policyBinding);
				}
			}
		
		// The point-and-shoot binding comes from its own PointAndShootList record rather than a
		// policy row, and it is annotated with that list's id.
		if (dataAccessPlanPersistenceEntity.getPointAndShootListId() != null) {
			PointAndShootList pointAndShootList  = entityService.getDesignDirectoryEntityWithContentForId(PointAndShootList.class, dataAccessPlanPersistenceEntity.getPointAndShootListId()); 
			if (pointAndShootList != null && pointAndShootList.getDirectoryContent() != null) {
				PolicyBinding policyBinding = pointAndShootList.getDirectoryContent().getContent();
				if (policyBinding != null) {
					AnnotationHelper.addAnnotation(policyBinding, "PERSISTENCE_ID", pointAndShootList.getId());
					policyBindings.add(policyBinding);
				}
			}
		}

		// Saved content always has its bindings cleared, so appending here rebuilds the full
		// binding list from the separately stored pieces.
		dataAccessPlan.getSourcePolicyBindings().addAll(policyBindings);

		// Datastore bindings are derived from the plan's named references only for non-file plans;
		// file plans keep just the stored rows.
		if (!dataAccessPlanPersistenceEntity.isFile()) {
			dataAccessPlan.getSourcePolicyBindings().addAll(getNamedReferenceDataStorePolicies(dataAccessPlan, entityService));
		}

		// The flags are stored as "true"/"false" strings, so readers must parse the annotation
		// text.
		AnnotationHelper.addAnnotation(dataAccessPlan, IS_LOCAL, Boolean.toString(dataAccessPlanPersistenceEntity.isLocal()));
		AnnotationHelper.addAnnotation(dataAccessPlan, IS_FILE, Boolean.toString(dataAccessPlanPersistenceEntity.isFile()));
		AnnotationHelper.addAnnotation(dataAccessPlan, FOLDER_ID, dataAccessPlanPersistenceEntity.getFolderId());

		return dataAccessPlan;
	}

	public static int getDataAccessPlanCount(String folderId, DesignDirectoryEntityService entityService) throws SQLException {
		return entityService.getAccessDefinitionsCount(folderId);
	}

	/**
	 * Matches on policy type id, not policy id, and returns only the first match; null when the
	 * plan is null or has no selection-type binding.
	 */
	public static PolicyBinding getSelectionPolicyBinding(
			DataAccessPlan dataAccessPlan) {
		if (dataAccessPlan == null) {
			return null;
		}
		List<PolicyBinding> bindings = PolicyModelHelper
				.getPolicyBindindByPolicyTypeId(dataAccessPlan
						.getSourcePolicyBindings(),
						"com.ibm.nex.ois.runtime.policy.selectionPolicyType");
		if (bindings.isEmpty()) {
			return null;
		}
		return bindings.get(0);
	}

	public static PolicyBinding getADSelectionPolicy(
			DesignDirectoryEntityService entityService, String accessDefinitionId) {
		return getPolicyBindingByID(entityService, accessDefinitionId, "com.ibm.nex.ois.runtime.policy.selectionPolicy");
	}
	public static PolicyBinding getArchiveIndexPolicy(
			DesignDirectoryEntityService entityService, String accessDefinitionId) {
		return getPolicyBindingByID(entityService, accessDefinitionId, "com.ibm.nex.ois.runtime.policy.archiveIndexesPolicy");
	}
	/**
	 * Null service and null or empty id are rejected with IllegalArgumentException; SQL and IO
	 * failures are logged and produce null, as does a missing row.
	 */
	public static PolicyBinding getPolicyBindingByID(
			DesignDirectoryEntityService entityService, String accessDefinitionId, String policyID) {
		
		PolicyBinding policyBinding = null;
		if (entityService == null) {
			throw new IllegalArgumentException(
					"AccessDefinitionModelEntity.getPolicyBindingByID entityService is null");
		}

		if (accessDefinitionId == null || accessDefinitionId.isEmpty()) {
			throw new IllegalArgumentException(
					"AccessDefinitionModelEntity.getPolicyBindingByID accessDefId is null or empty");

		}
		try {

			OptimADPolicy adPolicy = entityService.queryDirectoryEntityWithContent(
							OptimADPolicy.class, "getDAPPolicyWithDapAndPolicyId",
							new Object[] { accessDefinitionId, policyID });
			if (adPolicy != null) {
				policyBinding = (PolicyBinding) adPolicy
						.getDirectoryContent().getContent();
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return policyBinding;
	}

	public static String getADDefaultSourceQualifier(
			DesignDirectoryEntityService entityService,
			String accessDefinitionId) {
		
		// Stays null when there is no stored selection policy or when reading the property fails;
		// the CoreException is logged, not thrown.
		String defaultQualifier = null;
		
		PolicyBinding selectionPolicyBinding = getADSelectionPolicy(entityService, accessDefinitionId);
		if(selectionPolicyBinding != null) {
			try {
				defaultQualifier = PolicyModelHelper.getPropertyValue(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.entityDefaultQualifier");
			} catch (CoreException e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getMessage(), e);
			}
		}
		return defaultQualifier;
	}
	
	public static List<String> getEntityPaths(final DataAccessPlan dataAccessPlan, 
			final boolean shouldGetNameOnly, 
			final boolean shouldUseDefaultQualifier) throws CoreException {
		// Returns null for a null plan but an empty list when the plan has no selection binding,
		// so callers must handle both.
		if (dataAccessPlan == null) {
			return null;
		}
		List<String> entityPaths = new ArrayList<String>();
		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
		if (selectionPolicyBinding != null) {
			entityPaths = getEntityPaths(selectionPolicyBinding, shouldGetNameOnly);
			// Each path is passed to getQualifiedEntityName together with the selection policy's
			// default qualifier property.
			if (shouldUseDefaultQualifier){
				List<String> qualifiedEntityPaths = new ArrayList<String>();
				String defaultQualifier = PolicyModelHelper.getPropertyValue(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.entityDefaultQualifier");
				for (String entityPath : entityPaths){
					qualifiedEntityPaths.add(PolicyBuilderUtilities.getQualifiedEntityName(defaultQualifier, entityPath));
				}
				entityPaths = qualifiedEntityPaths;
			}
		}
		return entityPaths;
	}
	
	public static List<String> getEntityPaths(final PolicyBinding selectionPolicyBinding, final boolean shouldGetNameOnly) throws CoreException{
		List<String> entityPaths = new ArrayList<String>();
		if (selectionPolicyBinding != null) {
			// Order is start entity first, then related entities, then referenced entities; no
			// duplicates are removed across the three lists.
			entityPaths.add(getStartEntityPath(selectionPolicyBinding));
			entityPaths.addAll(getRelatedEntityPaths(selectionPolicyBinding));
			entityPaths.addAll(getReferencedEntityPaths(selectionPolicyBinding));
			// Name-only mode keeps just the last segment of each path, so "DB/SCH/ORDERS" becomes
			// "ORDERS".
			if (shouldGetNameOnly){
				for (int i = 0; i < entityPaths.size(); i++){
					entityPaths.set(i, getEntityNameFromPath(entityPaths.get(i)));
				}
			}
		}
		return entityPaths;
	}
	/**
	 * Converts a slash-separated entity path into a dot-separated three-part name
	 * built from its last three segments.
	 * 
	 * @param tablePath
	 *            - name to parse.
	 * @return the three-part name, or the unchanged name if it already contains a
	 *         dot or has fewer than three segments
	 */
	public static String parseFullyQualifiedName(String tablePath) {
		// tablePath must be non-null; any dot, as in "DB.SCH.T", means the name is already dotted
		// and is returned as is.
		int idx = tablePath.indexOf(".");
		if (idx == -1){
			int index = tablePath.lastIndexOf("/");
			if (index != -1){ 
				// For "root/DB/SCH/T" the parts are [root, DB, SCH, T] and the result is
				// "DB.SCH.T"; "SCH/T" has only two parts and is returned unchanged. String.split
				// drops trailing empty parts, so "a/b/c/" still gives "a.b.c".
				String [] parts = tablePath.split("/");
				StringBuffer pathBuffer = new StringBuffer();
				int partLength = parts.length;
				if (parts.length >= 3) {
					pathBuffer.append(parts[partLength-3]);
					pathBuffer.append(".");
					pathBuffer.append(parts[partLength-2]);
					pathBuffer.append(".");
					pathBuffer.append(parts[partLength-1]);
					return pathBuffer.toString();
				}
			}
		}
		return tablePath;
	}
	
	private static String getEntityNameFromPath(String entityPath){
		// A slash takes priority; otherwise the last dot is used, and with neither the index stays
		// -1, so substring(0) returns the whole path. For example, "DB.SCH.T" gives "T".
		int index = entityPath.lastIndexOf("/");
		if (index == -1){
			index = entityPath.lastIndexOf(".");
		}
		return entityPath.substring(index+1);		
	}
	
	public static String getStartEntityPath(PolicyBinding selectionPolicyBinding) throws CoreException{
		// The binding must be non-null, because getPolicy() is called on it directly.
		return PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");		
	}

	private static List<String> getRelatedEntityPaths(PolicyBinding selectionPolicyBinding) throws CoreException{
		return getEntityPathsByPropertyID(selectionPolicyBinding, "com.ibm.nex.core.models.policy.relatedEntities");
	}

	private static List<String> getReferencedEntityPaths(PolicyBinding selectionPolicyBinding) throws CoreException {
		return getEntityPathsByPropertyID(selectionPolicyBinding, "com.ibm.nex.core.models.policy.referenceEntities");
	}
	
	private static List<String> getEntityPathsByPropertyID(PolicyBinding selectionPolicyBinding, String propertyId) throws CoreException{
		// Reads a list-valued property of the policy as paths; both related and referenced entity
		// lookups go through here.
		return PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), propertyId);		
	}

	private AccessDefinitionModelEntity(DataAccessPlan modelEntity, OptimAccessDefinition persistenceEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, persistenceEntity, OptimAccessDefinition.class, entityService);
		// A supplied persisted record overrides the field defaults for folder, local and file; the
		// point-and-shoot id is set separately by the factory methods.
		if (persistenceEntity != null) {
			this.folderId = persistenceEntity.getFolderId();
			this.isLocal = persistenceEntity.isLocal();
			this.isFile = persistenceEntity.isFile();
		}
		this.entitiesMap = new HashMap<String,OptimEntity>();
	}

	public boolean deleteModelContent() throws SQLException, IOException {
		if (getEntityService() != null) {
			// Loops over every policy row of this plan; the result is true only if every delete
			// succeeded, and a failed delete does not stop the rest. It returns false when there
			// is no service.
			List<OptimADPolicy> dapPolicies = getEntityService().queryEntities(OptimADPolicy.class, "getDAPPoliciesWithDapId", new Object [] {getDesignDirectoryEntityId()});
			boolean success = true;
			for (OptimADPolicy dapPolicy : dapPolicies) {
				success &= getEntityService().deleteDirectoryEntity(dapPolicy);
			}
			return success;
		}
		return false;

	}	

	@Override
	public void insert() throws SQLException, IOException, CoreException {
		// Checked before super.insert(), because createNewDesignDirectoryEntity copies folderId
		// onto the new record.
		if (folderId == null){
			throw new IllegalStateException("Folder id is null. To insert a new entity, folder id must be set.");
		}
		super.insert();
	}	

	@Override
	public OptimAccessDefinition createNewDesignDirectoryEntity() throws CoreException {
		// The record gets the instance's folder, flags and point-and-shoot id, because the
		// superclass knows nothing of these fields.
		OptimAccessDefinition dataAccessPlanPersistenceEntity = (OptimAccessDefinition) super.createNewDesignDirectoryEntity();
		dataAccessPlanPersistenceEntity.setFolderId(folderId);
		dataAccessPlanPersistenceEntity.setLocal(isLocal);
		dataAccessPlanPersistenceEntity.setFile(isFile);
		dataAccessPlanPersistenceEntity.setPointAndShootListId(pointAndShootListId);
		//remove policy bindings
		DataAccessPlan dapCopy = EcoreUtil.copy(getModelEntity());
		dapCopy.getSourcePolicyBindings().clear();
		SQLObjectDirectoryContent<DataAccessPlan> content = new SQLObjectDirectoryContent<DataAccessPlan>(dapCopy);
		dataAccessPlanPersistenceEntity.setDirectoryContent(content);
		return dataAccessPlanPersistenceEntity;
	}

	/**
	 * Runs after the persisted record exists, since createDataAccessPlanPolicy reads its id; it
	 * stores each binding as a row, then adds junction rows for the selection policy, then
	 * rewrites the datastore references.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException {
		DataAccessPlan dataAccessPlan = getModelEntity();

		List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();
		for (PolicyBinding policyBinding : policyBindings) {
			// Variable policies are decorated before being stored; a decoration failure is logged
			// and the binding is still stored.
			if(policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
				try {
					PolicyBuilderUtilities.decorateVariablePolicy(policyBinding);
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}

			OptimADPolicy dataAccessPlanPolicy = createDataAccessPlanPolicy(getDesignDirectoryEntity(), policyBinding);
			// A null result means the binding is one of the excluded types in
			// isDataAccessPlanPolicy, so no row and no junction rows are created for it.
			if (dataAccessPlanPolicy != null) {
				 PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
				 PolicyType policyType = policyInfo.getPolicyTypeById(policyBinding.getPolicy().getType());
				 // Matches on the registered policy type id, so any policy of the selection type
				 // gets junction rows, not only the one with the selection policy id.
				 if (policyType.getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicyType")) {
					 if (rootPackage != null){
						 saveSelectionPolicyToRepository(rootPackage, policyBinding, dataAccessPlanPolicy);
					 } else {
						 saveSelectionPolicyToRepository(policyBinding, dataAccessPlanPolicy);
					 }
				}
			}

		}
		
		OptimAccessDefinition dapEntity = getDesignDirectoryEntity();
		// Skipped when there is no persisted record.
		if (dapEntity != null){
			updateDataStoreReferences(dapEntity.isFile());
		}
	}
	
	public boolean updateInsertModelContent() throws SQLException, IOException {
		// The model must be set; without it nothing can be serialized.
		if (getModelEntity() == null) {
			throw new IllegalArgumentException(
					"Argument 'modelEntity' must not be null.");
		}
		
		DataAccessPlan dataAccessPlan = getModelEntity();
		// Tags the plan with its record id; getDesignDirectoryEntity() must be non-null here.
		AnnotationHelper.addAnnotation(dataAccessPlan, "PERSISTENCE_ID", getDesignDirectoryEntity().getId());
		
		// The stored content is a deep copy with its bindings cleared, so the bindings live only
		// in their own rows.
		DataAccessPlan dataAccessPlanCopy = EcoreUtil.copy(dataAccessPlan);
		dataAccessPlanCopy.getSourcePolicyBindings().clear();
		String contentString = EntityManagerUtil.sqlObjectToString(dataAccessPlanCopy);
		// Serializing an empty plan is treated as a failure and reported as SQLException with the
		// plan name, before anything is written.
		if (contentString == null || contentString.isEmpty()) {
			throw new SQLException("Empty SQL String " + dataAccessPlanCopy.getName()); //$NON-NLS-1$
		}
		byte[] bytes = contentString.getBytes("UTF-8"); //$NON-NLS-1$
		if (bytes == null || bytes.length == 0) {
			throw new SQLException("Empty SQL String " + dataAccessPlanCopy.getName()); //$NON-NLS-1$
		}
		SQLObjectDirectoryContent<DataAccessPlan> persistenceContent = new SQLObjectDirectoryContent<DataAccessPlan>(dataAccessPlanCopy);
		designDirectoryEntity.setDirectoryContent(persistenceContent);

		// If the plan record itself cannot be updated, the method returns false at once and leaves
		// all policy rows untouched.
		boolean result = getEntityService().updateDirectoryEntity(designDirectoryEntity);
		if (!result) {
			return false;
		}
		List<PolicyBinding> policyBindings = dataAccessPlan
				.getSourcePolicyBindings();

		// Holds every stored row of this plan; bindings matched by PERSISTENCE_ID are removed from
		// it and whatever is left is deleted at the end. With stored rows P1, P2 and P3 and
		// bindings tagged P1 and P3 plus one untagged, P1 and P3 are updated, the untagged one is
		// inserted, and P2 is deleted.
		List<OptimADPolicy> preExistingPolicies = getEntityService().queryEntities(
				OptimADPolicy.class, "getDAPPoliciesWithDapId",
				new Object[] { getDesignDirectoryEntity().getId() });
		
		for (PolicyBinding policyBinding : policyBindings) {
			String persistence_id = AnnotationHelper.getAnnotation(
					policyBinding, "PERSISTENCE_ID");
			// A tagged binding updates its existing row with a deep copy, so later edits to the
			// in-memory binding do not reach the stored content.
			if (persistence_id != null && !persistence_id.isEmpty()){
				OptimADPolicy dataAccessPlanPolicy = getEntityService()
						.getDesignDirectoryEntityWithContentForId(OptimADPolicy.class, persistence_id);
				if (dataAccessPlanPolicy != null) {
					if(policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
						try {
							PolicyBuilderUtilities.decorateVariablePolicy(policyBinding);
						} catch (CoreException e) {
							DesignDirectoryPlugin.getDefault().logException(e);
						}
					}
					PolicyBinding copyOfBininding = EcoreUtil.copy(policyBinding);
					dataAccessPlanPolicy.setDirectoryContent((DirectoryContent) new PolicyBindingDirectoryContent(copyOfBininding));					
					// A failed row update marks the overall result false but processing continues.
					if (!getEntityService().updateDirectoryEntity(dataAccessPlanPolicy)) {
						result = false;
					}
				}
				// The id leaves the delete list even when its row lookup above returned null, so a
				// tagged binding never causes a deletion.
				if (preExistingPolicies != null) {
					for (int index = 0; index < preExistingPolicies.size(); index++) {
						OptimADPolicy exisitingPolicy = preExistingPolicies.get(index);
						if (persistence_id.equals(exisitingPolicy.getId())) {
							preExistingPolicies.remove(index);
							break;
						}
					}
				}
				// The junction rows are rebuilt only for the selection policy and only when
				// setEntityNamesToUpdate armed the flag.
				if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
					if (updateEntitiesLink && !updateDataAccessPlanEntities()) {
						result = false;
					}
				}
			} else {
				// Untagged bindings are new; excluded types such as point-and-shoot or datastore
				// bindings are not stored, and the insert result is not checked.
				if (isDataAccessPlanPolicy(policyBinding)) {
					createDataAccessPlanPolicy(getDesignDirectoryEntity(), policyBinding);
				}
			}
		}
	
		if (preExistingPolicies != null) {
			for (OptimADPolicy deletePolicy : preExistingPolicies) {
				if (!getEntityService().deleteDirectoryEntity(deletePolicy)) {
					result = false;
				}
			}
		}
		return result;
	}
	
	public boolean updateDataAccessPlanEntities() throws SQLException, IOException {

		// Both the persisted record and the service are required; either missing raises
		// IllegalStateException.
		if (getDesignDirectoryEntity() == null) {
			throw new IllegalStateException("DataAccessPlan entity must not be null.");
		}

		if (getEntityService() == null) {
			throw new IllegalStateException("Persistence manager entity must not be null.");
		}

		String dapId = getDesignDirectoryEntity().getId();
		
		// The rebuild deletes every junction row of this plan first, so the new set replaces it
		// completely.
		List<OptimADPolicyEntity> dapPolicyEntities = getEntityService().queryEntities(OptimADPolicyEntity.class, "getDAPPolicyEntitiesWithDAPId", 
				new Object [] {dapId});
		// The entity cache is built from junction rows, so it is cleared to avoid serving entries
		// for rows being removed.
		entitiesMap.clear();
		
		boolean result = true;
		
		if (dapPolicyEntities != null) {
			for (OptimADPolicyEntity dapPolicyEntity : dapPolicyEntities) {
				if (!getEntityService().deleteAbstractEntity(dapPolicyEntity)) {
					result = false;
				}
			} 
		}
		
		//create junction table
		if (entityNamesToUpdate != null) {
			// New junction rows hang off the selection policy row; if that row does not exist, no
			// rows are created and the result still reports only delete failures.
			OptimADPolicy dapPolicyEntity = getEntityService().queryEntity(
					OptimADPolicy.class, "getDAPPolicyWithDapAndPolicyId",
					new Object[] {dapId,"com.ibm.nex.ois.runtime.policy.selectionPolicy"});
			if (dapPolicyEntity != null) {
				for (String entityName : entityNamesToUpdate) {
					findOrCreateDAPPolicyEntity(dapPolicyEntity, entityName);
				}
			}
		}
		// Cleared whether or not the deletes succeeded, so a failed rebuild is not retried by the
		// next update unless the names are set again.
		setUpdateEntitiesLink(false);
		return result;
	}
	
	private OptimADPolicy createDataAccessPlanPolicy(OptimAccessDefinition accessDefinitonEntity, PolicyBinding policy) throws SQLException, IOException {
		// Excluded binding types return null and store nothing.
		if (isDataAccessPlanPolicy(policy)){
			OptimADPolicy dataAccessPlanPolicy = getEntityService().createAbstractEntity(OptimADPolicy.class);
			dataAccessPlanPolicy.setName(policy.getName());
			dataAccessPlanPolicy.setDapId(accessDefinitonEntity.getId());
			// The external policy id and the registered policy type id are both kept on the row,
			// so queries can filter by either without reading the content.
			dataAccessPlanPolicy.setPolicyExtId(policy.getPolicy().getId());
			 PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			 PolicyType policyType = policyInfo.getPolicyTypeById(policy.getPolicy().getType());
			dataAccessPlanPolicy.setPolicyType(policyType.getId());
			if(policy.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.variablePolicy")) {
				try {
					PolicyBuilderUtilities.decorateVariablePolicy(policy);
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
			// A deep copy is stored, so the row content is a snapshot at insert time.
			PolicyBinding policyCopy = EcoreUtil.copy(policy);
			PolicyBindingDirectoryContent directoryContent = new PolicyBindingDirectoryContent(policyCopy);
			dataAccessPlanPolicy.setDirectoryContent(directoryContent);
			getEntityService().insertDirectoryEntity(dataAccessPlanPolicy);
			return dataAccessPlanPolicy;
		}
		return null;
	}

	private OptimADPolicyEntity findOrCreateDAPPolicyEntity(OptimADPolicy dataAccessPlanPolicy, String entityThreePartName) throws SQLException, IOException {
		String dapId = dataAccessPlanPolicy.getDapId();
		String policyId = dataAccessPlanPolicy.getId();

		// The lookup key is the plan id, the policy row id and the three-part name; an existing
		// match is returned unchanged instead of inserting a duplicate.
		OptimADPolicyEntity policyEntity = getEntityService().queryEntity(OptimADPolicyEntity.class, 
				"getDAPPolicyEntityWithDapIdPolicyIdAndEntityId", 
				new Object [] {dapId, policyId, entityThreePartName});		
		
		if (policyEntity == null) {
			policyEntity = getEntityService().createAbstractEntity(OptimADPolicyEntity.class);
			policyEntity.setDapId(dataAccessPlanPolicy.getDapId());
			policyEntity.setPolicyId(dataAccessPlanPolicy.getId());
			policyEntity.setEntityId(entityThreePartName);
			policyEntity.setPolicyExtId(dataAccessPlanPolicy.getPolicyExtId());
			policyEntity.setPolicyType(dataAccessPlanPolicy.getPolicyType());
			getEntityService().insertAbstractEntity(policyEntity);
		}
		return policyEntity;
	}

	public String getStartEntityPath(DataAccessPlan dataAccessPlan) throws CoreException {
		// Delegates to the static overload, which needs a non-null selection binding, so the plan
		// must have one.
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
		// Takes effect only if set before insertModelContent runs.
		this.rootPackage = rootPackage;
	}

	public PolicyBinding getSelectionPolicyBinding() {
		return getSelectionPolicyBinding(getModelEntity());

	}

	public List<PolicyBinding> getArchiveActionPolicyBindings() {
		DataAccessPlan dataAccessPlan = getModelEntity();
		if (dataAccessPlan == null) {
			return null;
		}
		// Null when there is no model; otherwise every binding with the archive actions policy id,
		// possibly none.
		return PolicyModelHelper.getPolicyBindingByPolicyId( dataAccessPlan
				.getSourcePolicyBindings(),
				"com.ibm.nex.ois.runtime.policy.archiveActionsPolicy");
	}

	public List<PolicyBinding> getArchiveIndexPolicyBindings() {
		DataAccessPlan dataAccessPlan = getModelEntity();

		if (dataAccessPlan == null) {
			return null;
		}

		return PolicyModelHelper.getPolicyBindingByPolicyId( dataAccessPlan
				.getSourcePolicyBindings(),
				"com.ibm.nex.ois.runtime.policy.archiveIndexesPolicy");
	}

	public PolicyBinding getDataSamplingPolicyBinding() {
		if (getModelEntity() == null) {
			return null;
		}

		// Returns only the first binding with the data sampling policy id, or null when there is
		// none.
		List<PolicyBinding> bindings = PolicyModelHelper
				.getPolicyBindingByPolicyId(getModelEntity()
						.getSourcePolicyBindings(),
						"com.ibm.nex.ois.runtime.policy.dataSamplingPolicy");
		if (bindings.isEmpty()) {
			return null;
		}
		return bindings.get(0);
	}

	public PolicyBinding getGroupPolicyBinding() {
		if (getModelEntity() == null) {
			return null;
		}

		// Same first-match rule as the sampling lookup, applied to the data group policy id.
		List<PolicyBinding> bindings = PolicyModelHelper
				.getPolicyBindingByPolicyId(getModelEntity()
						.getSourcePolicyBindings(),
						"com.ibm.nex.ois.runtime.policy.dataGroupPolicy");
		if (bindings.isEmpty()) {
			return null;
		}
		return bindings.get(0);
	}
	
	public List<OptimEntity> getSelectionPolicyEntities(final boolean reload) throws SQLException, CoreException {
		List<OptimEntity> entities = new ArrayList<OptimEntity>();
		// The order of the result follows these selection policy paths: start entity, then
		// related, then referenced.
		List<String> entityPaths = getEntityPaths();
		
		if (entitiesMap == null){
			entitiesMap = new HashMap<String, OptimEntity>();
		}
		
		// The cache is refilled from junction rows only on an explicit reload or when it is empty;
		// with no persisted record it stays empty.
		if (reload || entitiesMap.isEmpty()) {
			if (getDesignDirectoryEntity() != null) {
				if (reload){
					entitiesMap.clear();
				}
				String dapId = getDesignDirectoryEntity().getId();
				List<OptimADPolicyEntity> dapPolicyEntities = getEntityService().queryEntities(OptimADPolicyEntity.class, "getDAPPolicyEntitiesWithDAPId", 
						new Object [] {dapId});
				for (OptimADPolicyEntity dapPolicyEntity : dapPolicyEntities) {
					String entityPath  = dapPolicyEntity.getEntityId();
					if (entityPath != null && !entityPath.isEmpty()){
						// Splits only on dots outside double quotes, so DB.SCH."MY.TABLE" gives
						// [DB, SCH, "MY.TABLE"]; limit -1 keeps trailing empty parts, so "DB.SCH."
						// gives three parts with an empty table.
						String [] names = entityPath.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						if (names.length == 3) {
							// The named query takes table, alias and schema in that order, which
							// is why the parts are passed as 2, 0, 1.
							OptimEntity entity = getEntityService().queryEntity(OptimEntity.class, "getByNameForSchema", new Object [] {names[2], names[0], names[1]});
							if (entity != null) {
								entities.add(entity);
								entitiesMap.put(entityPath, entity);
							}
						}
					}
				}
				// Entities gathered while filling the cache are discarded, so the returned list is
				// built only from the selection paths below.
				entities.clear();
			}
		}
		
		for (String entityPath : entityPaths) {
			if (entityPath != null) {
				// Slash paths are turned into three-part dot names so that they match the cache
				// keys; paths with no cached entity are skipped.
				if (entityPath.contains("/")) {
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

	public List<String> getEntityPaths() throws CoreException {
		return getEntityPaths(getModelEntity(), false, false);
	}

	public OptimEntity getStartOptimEntity() throws CoreException, SQLException {
		String startEntityPath = getStartEntityPath(getModelEntity());
		return getOptimEntity(startEntityPath);
	}

	public com.ibm.db.models.logical.Entity getEntity(OptimEntity optimEntity) throws SQLException, IOException {
		if (optimEntity != null) {
			// Entity content is loaded lazily and stays null if the query finds none.
			if (optimEntity.getDirectoryContent() == null) {
				getEntityService().queryDirectoryContent(optimEntity);
			}
			if (optimEntity.getDirectoryContent() != null) {
				return (com.ibm.db.models.logical.Entity) optimEntity
						.getDirectoryContent().getContent();
			}
		}
		return null;
	}

	public OptimEntity getOptimEntity(String entityName) throws SQLException {
		// Slash paths are normalized to the dot form used as cache keys.
		entityName = parseFullyQualifiedName(entityName);
		OptimEntity optimEntity = entitiesMap.get(entityName);
		if (optimEntity == null) {
			try {
				// This fills the cache only when it is empty, so a miss against a non-empty cache
				// stays null without another query; a CoreException is logged and null is
				// returned.
				this.getSelectionPolicyEntities(false);
				optimEntity = entitiesMap.get(entityName);
			} catch (CoreException e) {
				DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
			}
		}

		return optimEntity;
	}
	
	public List<PolicyBinding> getVariablePolicyBindings() {
		if (getModelEntity() == null) {
			return null;
		}

		return PolicyModelHelper.getPolicyBindingByPolicyId(getModelEntity()
				.getSourcePolicyBindings(),
				"com.ibm.nex.ois.runtime.policy.variablePolicy");
	}

	public String getOptimEntityThreePartName(OptimEntity optimEntity) throws SQLException {
		return OptimModelEntity.getThreePartName(optimEntity);
	}

	public List<Relationship> getRelationshipsAsParentEntity(OptimEntity optimEntity) throws SQLException {
		return null;
	}

	public List<Relationship> getRelationshipsAsChildEntity(OptimEntity optimEntity) throws SQLException {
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

	private void saveSelectionPolicyToRepository(com.ibm.db.models.logical.Package rootPackage, PolicyBinding selectionPolicyBinding, OptimADPolicy dataAccessPlanPolicyEntity) throws SQLException, IOException {
		// Only selection paths whose three-part name exists in the package get junction rows, so
		// paths absent from the package are ignored.
		Map<String, Entity> pathToEntityMap = getAllThreePartNameToEntitiesMap(rootPackage);
		try {
			List<String> referenceEntityPaths = getEntityPaths(selectionPolicyBinding,  false);
			List<String> referencedEntities = new ArrayList<String>();
			for (String referencyEntitypath : referenceEntityPaths){
				String threePartName = parseFullyQualifiedName(referencyEntitypath);
				Entity referenceEntity = pathToEntityMap.get(threePartName);
				if (referenceEntity != null) {
					referencedEntities.add(threePartName);
				}
			}
			for (String entityName : referencedEntities) {
				findOrCreateDAPPolicyEntity(dataAccessPlanPolicyEntity, entityName);
			}
			
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
	}

	private void saveSelectionPolicyToRepository(PolicyBinding selectionPolicyBinding,
			OptimADPolicy dataAccessPlanPolicyEntity) throws SQLException, IOException {
		try {
			// Without a package, every selection path gets a junction row under its three-part
			// name.
			List<String> referenceEntityPaths = getEntityPaths(selectionPolicyBinding,  false);
			for (String referencyEntitypath : referenceEntityPaths){
				String threePartName = parseFullyQualifiedName(referencyEntitypath);
				findOrCreateDAPPolicyEntity(dataAccessPlanPolicyEntity, threePartName);
			}
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}

	}

	/**
	 * The key is parent-package name, package name and entity name joined by dots; an entity
	 * ORDERS in package SALES under DB1 maps to "DB1.SALES.ORDERS". Entities without a package or
	 * parent package are left out, and a later duplicate key overwrites an earlier one.
	 */
	private Map<String, Entity> getAllThreePartNameToEntitiesMap(com.ibm.db.models.logical.Package packageObject) {

		Map<String, Entity> nameToEntitiesMap = new HashMap<String, Entity>();
		List<Entity> entities = packageObject.getEntitiesRecursively();
		for (Entity entity : entities) {
			String dbAliasName = null;
			String schemaName = null;
			if (entity.getPackage() != null && entity.getPackage().getParent() != null) {
				dbAliasName = entity.getPackage().getParent().getName();
				schemaName = entity.getPackage().getName();
			}
			if (dbAliasName != null && schemaName != null) {
				String path = String.format("%s.%s.%s", dbAliasName, schemaName, entity.getName());
				nameToEntitiesMap.put(path, entity);
			}
		}

		return nameToEntitiesMap;
	}
	
	public List<String> getEntityNamesToUpdate() {
		return entityNamesToUpdate;
	}

	public void setEntityNamesToUpdate(List<String> entityNamesToUpdate) {
		this.entityNamesToUpdate = entityNamesToUpdate;
		// Setting the names also arms the flag, so the next updateInsertModelContent rebuilds the
		// junction rows from this list.
		setUpdateEntitiesLink(true);
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		this.pointAndShootListId = pointAndShootListId;
	}

	@Override
	public AccessDefinition createOIMRootObject(DataAccessPlan dataAccessPlan
			) throws CoreException {
		// The builder works from the plan's name, description and bindings; a null plan is
		// rejected first.
		if (dataAccessPlan == null) {
			throw new IllegalArgumentException("Model entity is null");
		}
		
		DistributedAccessDefinitionBuilder accessDefinitionBuilder = new DistributedAccessDefinitionBuilder();
		accessDefinitionBuilder.setAccessDefinitionName(dataAccessPlan.getName());
		accessDefinitionBuilder.setDescription(dataAccessPlan.getDescription());
		accessDefinitionBuilder.setDataAccessPlanPolicies(dataAccessPlan.getSourcePolicyBindings());
		
		List<OIMObject> accessDefinitons = accessDefinitionBuilder.build();
		// An empty build result becomes a CoreException; otherwise only the first built object is
		// returned, cast to AccessDefinition.
		if (accessDefinitons == null || accessDefinitons.size() < 1) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.oim", "Error occurred in building access definition from the selection policy"));
		}
		return (AccessDefinition) accessDefinitons.get(0);
	}

	public void updatePointAndShootPolicyBinding() throws SQLException, IOException {
		// Without a model there are no bindings to replace, so the method does nothing.
		if (getModelEntity() == null){
			return;
		}

		List<PolicyBinding> sourceBindings = getModelEntity()
				.getSourcePolicyBindings();
		
		// Removes only the first point-and-shoot binding found, then stops.
		for (int i = 0; i  < sourceBindings.size(); i++){
			if (sourceBindings.get(i).getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")){
				sourceBindings.remove(i);
				break;
			}
		}

		// The replacement is added only when an id is set and a service exists; otherwise the plan
		// is left without a point-and-shoot binding.
		if (getPointAndShootListId() != null && !getPointAndShootListId().isEmpty() && getEntityService() != null) {
			
			PointAndShootList pointAndShootList = entityService.getDesignDirectoryEntityWithContentForId(PointAndShootList.class, getPointAndShootListId());
			
			if (pointAndShootList != null && pointAndShootList.getDirectoryContent() != null) {
				PolicyBinding policyBinding = pointAndShootList.getDirectoryContent().getContent();
				if (policyBinding != null) {
					sourceBindings.add(policyBinding);
				}
			}
		}
	}

	public List<Service> getReferencedServiceEntities() throws SQLException{
		String dapId = getDesignDirectoryEntityId();
		// Returns null when the plan is unsaved or there is no service, unlike the table map
		// lookup, which returns an empty list.
		if (dapId == null || getEntityService() == null) {
			return null;
		}
		return getEntityService().queryEntities(Service.class, "getAllServicesByDapId", new Object [] {dapId});
	}

	public List<ServiceModelEntity> getReferencedServiceModelEntities() throws SQLException, IOException{
		List<Service> services = getReferencedServiceEntities();
		List <ServiceModelEntity> serviceModels = new ArrayList<ServiceModelEntity>();
		// Null and empty service lists both give an empty list here.
		if (services == null || services.isEmpty()){
			return serviceModels;
		}
		for (Service serviceEntity : services) {
			serviceModels.add(ServiceModelEntity.getServiceModelEntity(getEntityService(), serviceEntity));
		}
		return serviceModels;
	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Referring services lose their plan id and are marked MISSING_DEPENDENT_OBJECT before the
		// plan itself is deleted.
		List<Service> services = getReferencedServiceEntities();
		if (services != null && !services.isEmpty()) {
			for (Service service : services) {
				service.setDapId(null);
				service.setServiceState(ServiceState.MISSING_DEPENDENT_OBJECT.getLiteral());
				getEntityService().updateAbstractEntity(service);
			}
		}
		// Referring table maps lose their access definition id and are marked INTERNAL_ERROR
		// before the delete.
		List<TableMap> tableMaps = getReferencedTableMapEntities();
		if (tableMaps != null && !tableMaps.isEmpty()) {
			for (TableMap tableMap : tableMaps) {
				tableMap.setAccessDefinitionId(null);
				tableMap.setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
				getEntityService().updateAbstractEntity(tableMap);
			}
		}
		// The dependents are updated first; if the final delete fails they stay detached.
		return super.delete();
	}

	public List<TableMap> getReferencedTableMapEntities() throws SQLException{
		String dapId = getDesignDirectoryEntityId();
		if (dapId == null || getEntityService() == null) {
			return new ArrayList<TableMap>();
		}
		return getEntityService().queryEntities(TableMap.class, "getTableMapsByAdId", new Object [] {dapId});
	}

	public static List<PolicyBinding> getNamedReferenceDataStorePolicies(AccessPlan accessPlan, DesignDirectoryEntityService entityService) throws SQLException {
		// Collects the ids from every datastore-typed named reference; an id that appears twice
		// produces two bindings.
		List<NamedReference> extensions = getDataStoreNamedReferences(accessPlan);
		List<String> dataStoreIds = new ArrayList<String>();
		for (NamedReference extension : extensions) {
			dataStoreIds.addAll(extension.getReferences());
		}
		List<PolicyBinding> referencedDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		for (String dataStoreId : dataStoreIds) {
			PolicyBinding policyBinding = null;
			// Ids that resolve to no datastore model, or whose connection information yields no
			// binding, are skipped.
			DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(entityService, dataStoreId);
			if (datastoreModel != null) {
				policyBinding = DatastoreModelEntity.createPolicyBindingFromConnectionInformation(datastoreModel.getModelEntity());
				if (policyBinding != null) {
					referencedDataStorePolicyBindings.add(policyBinding);	
				}
			}
		}
		return referencedDataStorePolicyBindings;
	}

	public static List<NamedReference> getDataStoreNamedReferences(AccessPlan accessPlan) {
		List<NamedReference> extensions = AnnotationHelper.getObjectExtensionsByType(accessPlan, NamedReference.class);
		List<NamedReference> dataStoreIdExtensions = new ArrayList<NamedReference>();
		for (NamedReference extension : extensions) {
			// Keeps only references whose type equals the enum constant name DATASOURCE_NAME_TYPE,
			// the same value addDataStoreNamedReference writes.
			if (extension.getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
				dataStoreIdExtensions.add(extension);
			}
		}
		return dataStoreIdExtensions;
	}

	private void updateDataStoreReferences(boolean isFile) throws CoreException, SQLException, IOException {
		DataAccessPlan accessPlan= getModelEntity();
		// Both the in-memory plan and the persisted content lose their datastore references, so
		// the two stay in step.
		DataAccessPlan persistentAccessPlan = (DataAccessPlan) getModelPersistenceContent().getContent(); 
		removeAllDataStoreNamedReferences(accessPlan);
		removeAllDataStoreNamedReferences(persistentAccessPlan);
		List<String> entityPaths;
		List<String> datastoreNames;
		List<PolicyBinding> fileDatastorePolicyBindings;
		if (!isFile) {
			entityPaths = getEntityPaths(accessPlan, false, false);
			datastoreNames = new ArrayList<String>();
			for (String entityPath : entityPaths) {
				entityPath = AccessDefinitionModelEntity.parseFullyQualifiedName(entityPath);
				String datastoreName = entityPath.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)[0];
				if(!datastoreNames.contains(datastoreName)) {
					datastoreNames.add(datastoreName);
				}
			}
		} else {
			fileDatastorePolicyBindings = PolicyModelHelper.getPolicyBindingByPolicyId(accessPlan
					.getSourcePolicyBindings(), "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy");
			fileDatastorePolicyBindings.size();
		}

		// The record is saved last so that the reference removal is persisted.
		getEntityService().updateDirectoryEntity(getDesignDirectoryEntity());		
	}

	public static void removeAllDataStoreNamedReferences(AccessPlan accessPlan) {
		// The list is fetched first and then removed one by one, so the removal does not change
		// the list being iterated.
		List<NamedReference> extensions = getDataStoreNamedReferences(accessPlan);
		for (NamedReference extension : extensions) {
			AnnotationHelper.removeObjectExtension(accessPlan, extension);
		}
	}
	public static void addDataStoreNamedReference(AccessPlan accessPlan, DataStore datastore) {
		NamedReference dataSourceReference = SvcFactory.eINSTANCE.createNamedReference();
		// The datastore name serves as both the reference name and its single reference value,
		// which getNamedReferenceDataStorePolicies later resolves as an id.
		dataSourceReference.setType(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name());
		dataSourceReference.setName(datastore.getName());
		dataSourceReference.getReferences().add(datastore.getName());
		AnnotationHelper.addObjectExtension(accessPlan, dataSourceReference);
	}

	public Map<String, OptimEntity> getEntitiesMap() {
		return entitiesMap;
	}

	public void setEntitiesMap(Map<String, OptimEntity> entitiesMap) {
		this.entitiesMap = entitiesMap;
	}

	private boolean isDataAccessPlanPolicy(PolicyBinding policyBinding) {
		if (policyBinding == null){
			return false;
		}
		String policyId = policyBinding.getPolicy().getId();
		// These four types are not stored as policy rows: point-and-shoot bindings come from their
		// list record and datastore bindings from named references when the plan loads.
		if (	policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy") ||
				policyId.equals("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy") ||
				policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
				policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")){
			return false;
		}
		return true;
	}

	public boolean isUpdateEntitiesLink() {
		return updateEntitiesLink;
	}

	public void setUpdateEntitiesLink(boolean updateEntitiesLink) {
		this.updateEntitiesLink = updateEntitiesLink;
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		// Without a model there are no changes, and an empty list is returned rather than null.
		if (getModelEntity() == null) {
			return changeRecords;
		}
		
		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding();

		if (selectionPolicyBinding  != null) {
			try {
				// All selection paths become three-part dot names so that they match the cache and
				// the relationship names built below.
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

				// Forces the cache to refill from the current junction rows before the
				// relationships are checked.
				getSelectionPolicyEntities(true);
				PolicyProperty optimRelationships = PolicyModelHelper.getProperty(selectionPolicyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.optimRelationships");		
				if (optimRelationships != null) {
					List<AccessDefinitionRelationship> objectExtensions = AnnotationHelper.getObjectExtensionsByType(optimRelationships, 
							AccessDefinitionRelationship.class); 
					// Keyed by "name(parent:child)type", for example "R1(DB.S.P:DB.S.C)PST"; only
					// the two tracked types are entered. Entries matched in the directory are
					// removed, and whatever remains is treated as no longer found.
					Map<String, AccessDefinitionRelationship> logicalRelationshipsToDeleteMap = new HashMap<String, AccessDefinitionRelationship>();
					for (AccessDefinitionRelationship rel : objectExtensions) {
						String formattedName = String.format("%s(%s:%s)%s", rel.getName(), rel.getParentTableName(), rel.getChildTableName(), rel.getType());
						if (rel.getType() != null && (rel.getType().equals(LOGICAL_ACCESSDEFINITIION_REL_TYPE) 
								|| rel.getType().equals(GENERIC_ACCESSDEFINITIION_REL_TYPE))) {
							logicalRelationshipsToDeleteMap.put(formattedName,rel);
						}
					}
					
					for (String entityPath : selectionPolicyEntities) {
						// A cache miss falls back to a direct query; entities found in neither
						// place are skipped.
						OptimEntity optimEntity =  entitiesMap.get(entityPath);
						if (optimEntity == null) {
							String [] entityPathArray = entityPath.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
							if (entityPathArray.length == 3) {
								optimEntity = getEntityService().queryEntity(OptimEntity.class, "getByNameForSchema", 
										new Object[] {entityPathArray[2], entityPathArray[0], entityPathArray[1]});
							}
						}
						if (optimEntity != null) {
							String fullTableName =  entityPath;
							try {
								String [] names = fullTableName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
								if (names.length == 3) {
									// The first part of the name is the datastore alias; its
									// metadata query supplies actual table names, which are
									// prefixed with the alias before the lookup.
									DatastoreModelEntity aliasModel = DatastoreModelEntity.getDBAliasModelEntity(getEntityService(), names[0]);
									DatabaseMetaDataQuery metaDataQuery = aliasModel != null ? aliasModel.getMetaDataQuery() : null;
									if (metaDataQuery != null) {
										List<String> actualNames = metaDataQuery.getActualTables(names[1], names[2]);
										if (actualNames != null && !actualNames.isEmpty()) {
											for (String actualName : actualNames) {
												String actualFullTableName = String.format("%s.%s", names[0], actualName);
												// Each actual table is checked as parent and then as
												// child, so relationships in both directions are
												// matched.
												removeFoundRelationshipsFromMap(
													fullTableName, actualFullTableName, 
													selectionPolicyEntities, 
													logicalRelationshipsToDeleteMap, relationshipsInUse, 
													changeRecords, objectExtensions, true);

												removeFoundRelationshipsFromMap(
														fullTableName, actualFullTableName, 
														selectionPolicyEntities, 
														logicalRelationshipsToDeleteMap, relationshipsInUse, 
														changeRecords, objectExtensions, false);

											}
										}
									}
								}								
							} catch (SQLException e) {
								// A metadata failure is logged and only that entity is skipped.
								DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e);
							}

						} 
					}
					if (logicalRelationshipsToDeleteMap != null && logicalRelationshipsToDeleteMap.size() > 0) {
						// relationships still in the map were not found; mark them as unknown
						Iterator<String> keyIterator = logicalRelationshipsToDeleteMap.keySet().iterator();
						while (keyIterator.hasNext()) {
							String key = keyIterator.next();
							AccessDefinitionRelationship unknownRel = logicalRelationshipsToDeleteMap.get(key);
							
							// Leftover relationships move from KNOWN to UNKNOWN and from NEW_KNOWN
							// to NEW_UNKNOWN; ones already unknown are left as they are. These
							// status changes add no change records.
							if (unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.UNKNOWN || unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.NEW_UNKNOWN) {
								continue;
							} 
							if (unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.KNOWN) {
								unknownRel.setStatus(com.ibm.nex.model.oim.distributed.Status.UNKNOWN);
							} else if (unknownRel.getStatus() == com.ibm.nex.model.oim.distributed.Status.NEW_KNOWN) {
								unknownRel.setStatus(com.ibm.nex.model.oim.distributed.Status.NEW_UNKNOWN);
							}
						}
					} 
					// Only added relationships trigger a rewrite: the property's extensions and
					// its name-list binding are rebuilt from objectExtensions, which by now
					// includes the new ones.
					if (changeRecords.size() > 0) {
						optimRelationships.getExtensions().clear();
						List<String> relationshipNames = new ArrayList<String>();
						for (AccessDefinitionRelationship relationship : objectExtensions) {
							relationshipNames.add(relationship.getName());
							AnnotationHelper.addObjectExtension(optimRelationships, relationship);
						}
						optimRelationships.setBinding(
								PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, 
										relationshipNames));

						return changeRecords;
					}
				}
			
			} catch (CoreException e1) {
				DesignDirectoryModelPlugin.getDefault().logException(e1);
			}
		}
		return changeRecords;
	}

	private void removeFoundRelationshipsFromMap(String fullTableName,
			String actualFullTableName, List<String> selectionPolicyEntities,
			Map<String, AccessDefinitionRelationship> logicalRelationshipsToDeleteMap,
			List<String> relationshipsInUse, List<ChangeRecord> changeRecords,
			List<AccessDefinitionRelationship> objectExtensions, boolean asParent) throws SQLException {
		if (actualFullTableName == null || actualFullTableName.isEmpty()) {
			return;
		}
		// Fetches relationships of both directory types, 1 and 2, with the table on the requested
		// side.
		List<Relationship> optimRels = RelationshipModelEntity.getRelationships(getEntityService(), actualFullTableName, asParent, !asParent, 1);
		optimRels.addAll(RelationshipModelEntity.getRelationships(getEntityService(), actualFullTableName, asParent, !asParent, 2));

		for (Relationship optimRelationship : optimRels) {
			RelationshipModelEntity relationshipModel = RelationshipModelEntity.getRelationshipModelEntity(getEntityService(), optimRelationship.getId());
			if (relationshipModel != null) {
				// The other end of the relationship is mapped back to every selected entity whose
				// actual name matches it.
				String actualPairName =  asParent ? relationshipModel.getChildEntityName() : relationshipModel.getParentEntityName();
				List<String> pairEntities = getEntitiesByActualName(actualPairName, selectionPolicyEntities);
				if (!pairEntities.isEmpty()) {
					for (String pairEntity : pairEntities) {								

						String relName = relationshipModel.getName();
						String parentName = asParent ? fullTableName : pairEntity;
						String childName = asParent ? pairEntity : fullTableName;
						// With relationship FK1 in parent mode, table DB.S.ORDERS, pair DB.S.ITEMS
						// and type 1, the key is "FK1(DB.S.ORDERS:DB.S.ITEMS)PST".
						String formattedName = String.format("%s(%s:%s)%s", relName, parentName, childName, optimRelationship.getRelationshipType() == 1 ? LOGICAL_ACCESSDEFINITIION_REL_TYPE : GENERIC_ACCESSDEFINITIION_REL_TYPE);
						AccessDefinitionRelationship accessDefintionRel = logicalRelationshipsToDeleteMap.get(formattedName);
						// A tracked relationship that is found again is removed from the leftover
						// map and noted as in use.
						if (accessDefintionRel != null) {
							logicalRelationshipsToDeleteMap.remove(formattedName);
							if (!relationshipsInUse.contains(formattedName)){
								relationshipsInUse.add(formattedName);
							}
						} else {
							// Add a new access definition relationship for the
							// directory relationship
							if ((selectionPolicyEntities.contains(parentName) && selectionPolicyEntities.contains(childName))) {
								// A relationship between two selected tables is met once from each
								// end, and this check keeps it from being added twice.
								if (relationshipsInUse.contains(formattedName)) continue;
								DormantInitialSelectedChoice selectChoice = DormantInitialSelectedChoice.INITIAL;
								
								AccessDefinitionRelationship newRelationship = RelationshipModelEntity.createDefaultAccessDefinitionRelationship(
										relationshipModel.getName(), parentName, childName, optimRelationship.getRelationshipType() == 1 ? LOGICAL_ACCESSDEFINITIION_REL_TYPE : GENERIC_ACCESSDEFINITIION_REL_TYPE, selectChoice);
								// New relationships start as NEW_KNOWN with the INITIAL choice;
								// each one adds an ADDED change record and joins objectExtensions.
								newRelationship.setStatus(com.ibm.nex.model.oim.distributed.Status.NEW_KNOWN);
								String messages = MessageFormat.format(Messages.DataAccessPlanModelEntity_changeRecord_RelationshipAdded, new String [] {relName});
								ChangeRecord changeRecord = createChangeRecord(relName, messages, formattedName, 
										null, AccessDefinitionRelationship.class.getSimpleName(), ChangeType.ADDED);
								changeRecords.add(changeRecord);
								objectExtensions.add(newRelationship);
								relationshipsInUse.add(formattedName);
							}
						}
					}
				}
			}
		}
	}

	private List<String> getEntitiesByActualName(String actualName, List<String> candidateEntities) {
		List<String> entities = new ArrayList<String>();
		// Null or empty inputs give an empty list, never null.
		if (actualName == null || actualName.isEmpty() || candidateEntities == null || candidateEntities.isEmpty()) {
			return entities;
		}

		for (String entityName : candidateEntities) {
			if (entityName != null && !entityName.isEmpty()) {
				String [] names = entityName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
				if (names.length == 3) {
					try {
						DatastoreModelEntity aliasModel = DatastoreModelEntity.getDBAliasModelEntity(getEntityService(), names[0]);
						DatabaseMetaDataQuery metaDataQuery = aliasModel != null ? aliasModel.getMetaDataQuery() : null;
						if (metaDataQuery != null) {
							List<String> entityActualNames = metaDataQuery.getActualTables(names[1], names[2]);
							if (entityActualNames != null && !entityActualNames.isEmpty()) {
								for (String entityActualName : entityActualNames) {
									String entityActualFullName  = String.format("%s.%s", names[0], entityActualName);
									// A candidate matches when any of its actual names, prefixed
									// with its alias, equals the given name; one candidate can
									// match more than once.
									if (actualName.equals(entityActualFullName)) {
										entities.add(entityName);
									}
								}
							}
						}
					} catch (SQLException e) {
						// A metadata failure is logged and only that candidate is skipped.
						DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e);
					}
				}
			}
		}
		return entities;
	}

	@Override
	public void reloadModelEntity() throws SQLException, IOException {
		super.reloadModelEntity();
		if (getDesignDirectoryEntityId() != null) {
			// After the superclass reload, the model is replaced by a populated plan so that its
			// separately stored bindings are attached again; an unsaved plan keeps the superclass
			// result.
			modelEntity = getPopulatedDataAccessPlan(getDesignDirectoryEntity(), getEntityService());
		}
	}

	public static String getQueryByNameString() {
		return "getByName";
	}
	
	@Override
	public OptimAccessDefinition getDesignDirectoryEntity() {
		return (OptimAccessDefinition)designDirectoryEntity;
	}

	public void updateCheckSum() throws SQLException, IOException {
		// The checksum is computed for the record under the access definition object type.
		getEntityService().updateCheckSum(getDesignDirectoryEntity(), ObjectType.ACCESS_DEFINITION);
	}

	public void setDescription(String description) {
		// Both the persisted record and the model get the description, and each is updated only if
		// it is present.
		if(designDirectoryEntity != null) {
			((OptimAccessDefinition) designDirectoryEntity).setDescription(description);
		}
		if(getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}
	}
}
