/*
 * Keeps a service model and its directory rows in step. Reading starts at getServiceModelEntity,
 * which loads the service row with content and rebuilds the full model: the stored service, its
 * ServicePolicy rows as target bindings, the point-and-shoot list, the data store policies of
 * named references, and the access definition as an extension. Writing goes the other way: the
 * service row holds a stripped copy, each target binding gets its own row linked through the
 * PERSISTENCE_ID annotation, and dependent services are mirrored into ServiceDependentEntity rows.
 * Deleting a service also removes its local access definition, local table map and local dependent
 * services.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.optim.entity.ServicePolicy;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The model entity of a service of the design directory: the service model together with its
 * {@link com.ibm.nex.design.dir.optim.entity.Service} entity, whose content holds the service
 * without its policies; the target policies are stored as {@link ServicePolicy} rows and the
 * services run after it (a convert after an extract) as {@link ServiceDependentEntity} rows.
 */
public class ServiceModelEntity extends OIMRootObjectModelEntity<Service> {

	/**
	 * Annotation key under which the row's folder id is put on the service when it is read.
	 */
	public static final String FOLDER_ID = "FOLDER_ID"; //$NON-NLS-1$

	/**
	 * A target binding of this policy id gets no ServicePolicy row; getFileDataStorePolicies and
	 * getServerName look it up by this id.
	 */
	private static final String FILE_DATASTORE_POLICY = "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"; //$NON-NLS-1$

	/**
	 * Bindings of this policy get the table map and its column maps as extensions when read, and
	 * lose them when stored.
	 */
	private static final String TABLE_MAP_OPTIONS_POLICY = "com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"; //$NON-NLS-1$

	private static final String GENERAL_OPTIONS_POLICY_PREFIX = "com.ibm.nex.ois.runtime.policy.generalOptions"; //$NON-NLS-1$

	/**
	 * Full class names of request types: the file data store checks compare them ignoring case,
	 * getDependentObjectStatus compares them exactly.
	 */
	private static final String EXTRACT_REQUEST = "com.ibm.nex.model.oim.distributed.ExtractRequest"; //$NON-NLS-1$

	private static final String ARCHIVE_REQUEST = "com.ibm.nex.model.oim.distributed.ArchiveRequest"; //$NON-NLS-1$

	private static final String CONVERT_REQUEST = "com.ibm.nex.model.oim.distributed.ConvertRequest"; //$NON-NLS-1$

	/**
	 * The policies a service keeps elsewhere than in its service policy rows.
	 */
	private static List<String> nonServicePolicyIds = new ArrayList<String>();
	static {
		// createServicePolicy skips bindings with these ids, so they never get a ServicePolicy
		// row; the point-and-shoot binding, for one, is added back on reading from the list id the
		// row names.
		nonServicePolicyIds.add(FILE_DATASTORE_POLICY);
		nonServicePolicyIds.add("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"); //$NON-NLS-1$
		nonServicePolicyIds.add("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy"); //$NON-NLS-1$
		nonServicePolicyIds.add("com.ibm.nex.core.models.policy.calendarPolicy"); //$NON-NLS-1$
	}

	private String folderId;
	private String dataAccessPlanId;
	private String tableMapId;
	private String pointAndShootListId;
	private boolean isLocal = false;
	/**
	 * Ids of the services run after this one; updateDependentServiceEntities makes the
	 * ServiceDependentEntity rows match this list.
	 */
	private List<String> dependentServiceIds = new ArrayList<String>();
	/**
	 * Set when the constructor failed to read the dependent rows. The list is then empty though
	 * rows may exist, so the next sync reads them back first instead of deleting them as removed.
	 */
	private boolean dependentServiceIdsUnread = false;
	private List<String> hadoopDBaliasList = new ArrayList<String>();

	/**
	 * Builds an unsaved service: with no row the constructor reads nothing, and setFolderId throws
	 * on null, so a folder id is needed from the start.
	 */
	public static ServiceModelEntity createServiceModelEntity(DesignDirectoryEntityService entityService, Service serviceModel,
			String folderId, String dataAccessPlanId, String tableMapId, String pointAndShootListId) {
		ServiceModelEntity serviceModelEntity = new ServiceModelEntity(serviceModel, null, entityService);
		serviceModelEntity.setFolderId(folderId);
		serviceModelEntity.setDataAccessPlanId(dataAccessPlanId);
		serviceModelEntity.setTableMapId(tableMapId);
		serviceModelEntity.setPointAndShootListId(pointAndShootListId);
		return serviceModelEntity;
	}

	/**
	 * Returns the model entity of the service with the id, or null when there is none.
	 */
	public static ServiceModelEntity getServiceModelEntity(DesignDirectoryEntityService entityService, String serviceEntityId)
			throws SQLException, IOException {
		// A null id throws; an id with no row gives null.
		if (serviceEntityId == null) {
			throw new IllegalArgumentException("getServiceModelEntity: serviceEntityId cannot be null."); //$NON-NLS-1$
		}
		com.ibm.nex.design.dir.optim.entity.Service serviceEntity = entityService.getDesignDirectoryEntityWithContentForId(
				com.ibm.nex.design.dir.optim.entity.Service.class, serviceEntityId);
		if (serviceEntity == null) {
			return null;
		}
		return getServiceModelEntity(entityService, serviceEntity);
	}

	/**
	 * Returns the model entity of the service of the name and type in the folder, or null when
	 * there is none.
	 */
	public static ServiceModelEntity getServiceModelEntity(DesignDirectoryEntityService entityService, String serviceName,
			String folderId, String serviceType) throws SQLException, IOException {
		if (serviceName == null) {
			throw new IllegalArgumentException("getServiceModelEntity: serviceName cannot be null."); //$NON-NLS-1$
		}
		if (folderId == null) {
			throw new IllegalArgumentException("getServiceModelEntity: folderId cannot be null."); //$NON-NLS-1$
		}
		// Name, type and folder together narrow the query, so the same name may exist with another
		// type or in another folder.
		com.ibm.nex.design.dir.optim.entity.Service serviceEntity = entityService.queryDirectoryEntityWithContent(
				com.ibm.nex.design.dir.optim.entity.Service.class,
				com.ibm.nex.design.dir.optim.entity.Service.SERVICE_GET_BY_NAME_TYPE_AND_FOLDER, serviceName, serviceType, folderId);
		if (serviceEntity == null) {
			return null;
		}
		return getServiceModelEntity(entityService, serviceEntity);
	}

	/**
	 * Returns the model entity of the service entity, its service populated with its policies and
	 * its access definition; null when the entity has no id or no stored service.
	 */
	public static ServiceModelEntity getServiceModelEntity(DesignDirectoryEntityService entityService,
			com.ibm.nex.design.dir.optim.entity.Service serviceEntity) throws SQLException, IOException {
		if (serviceEntity == null) {
			throw new IllegalArgumentException("getServiceModelEntity: serviceEntity cannot be null."); //$NON-NLS-1$
		}
		// A row with no id was never stored and has nothing to read.
		if (serviceEntity.getId() == null) {
			return null;
		}
		Service service = getPopulatedService(serviceEntity, entityService);
		if (service == null) {
			return null;
		}
		// The constructor also copies the ids and flags from the row and reads its dependent
		// service rows.
		return new ServiceModelEntity(service, serviceEntity, entityService);
	}

	/**
	 * Reads the service stored with the entity and adds its target policies, the search list, the
	 * data store policies of its references and, as an extension, its access definition.
	 */
	private static Service getPopulatedService(com.ibm.nex.design.dir.optim.entity.Service serviceEntity,
			DesignDirectoryEntityService entityService) throws SQLException, IOException {
		// Fetches the content when the row came without it; a row still without content afterwards
		// is an error rather than null.
		if (serviceEntity.getDirectoryContent() == null) {
			entityService.queryDirectoryContent(serviceEntity);
		}
		if (serviceEntity.getDirectoryContent() == null) {
			throw new IllegalStateException("Error locating service in the repository"); //$NON-NLS-1$
		}
		Service service = serviceEntity.getDirectoryContent().getContent();
		// An empty stored content still yields a service, a new one with an empty access plan, so
		// the bindings below have a plan to go into.
		if (service == null) {
			service = SvcFactory.eINSTANCE.createService();
			service.setAccessPlan(SvcFactory.eINSTANCE.createServiceAccessPlan());
		}
		AnnotationHelper.addAnnotation(service, FOLDER_ID, serviceEntity.getFolderId());

		List<PolicyBinding> servicePolicyBindings = new ArrayList<PolicyBinding>();
		// Each ServicePolicy row of the service holds one target binding; rows without content are
		// skipped.
		List<ServicePolicy> servicePolicies = entityService.queryEntities(ServicePolicy.class, "getByServiceId", serviceEntity.getId()); //$NON-NLS-1$
		for (ServicePolicy servicePolicy : servicePolicies) {
			PolicyBindingDirectoryContent content = entityService.queryDirectoryContent(servicePolicy);
			if (content == null || content.getContent() == null) {
				continue;
			}
			PolicyBinding policyBinding = content.getContent();
			// the table map options carry the current table map and its column maps, never stored
			if (policyBinding.getPolicy().getId().equals(TABLE_MAP_OPTIONS_POLICY) && serviceEntity.getTableMapId() != null) {
				addTableMapExtensions(policyBinding, serviceEntity.getTableMapId(), entityService);
			}
			// The row id goes on the binding as its persistence id; updateInsertModelContent uses
			// it to match the binding to its row on the next store.
			AnnotationHelper.addAnnotation(policyBinding, PERSISTENCE_ID, servicePolicy.getId());
			servicePolicyBindings.add(policyBinding);
		}

		// The point-and-shoot binding has no ServicePolicy row and comes from the list the row
		// names; it carries no persistence id, so storing never matches it.
		if (serviceEntity.getPointAndShootListId() != null) {
			PointAndShootList pointAndShootList = entityService.getDesignDirectoryEntityWithContentForId(PointAndShootList.class,
					serviceEntity.getPointAndShootListId());
			if (pointAndShootList != null && pointAndShootList.getDirectoryContent() != null) {
				PolicyBinding policyBinding = pointAndShootList.getDirectoryContent().getContent();
				if (policyBinding != null) {
					servicePolicyBindings.add(policyBinding);
				}
			}
		}
		// Target bindings end up in this order: the service policy rows, then the point-and-shoot
		// binding, then the data store policies of the plan's named references.
		getTargetPolicyBindings(service).addAll(servicePolicyBindings);
		getTargetPolicyBindings(service).addAll(
				AccessDefinitionModelEntity.getNamedReferenceDataStorePolicies(service.getAccessPlan(), entityService));

		// The access definition is attached as an extension, not as a binding; createStoredService
		// strips it again before storing.
		String dapId = serviceEntity.getDapId();
		if (dapId != null && !dapId.isEmpty()) {
			DataAccessPlan dataAccessPlan = AccessDefinitionModelEntity.getPopulatedDataAccessPlan(dapId, entityService);
			if (dataAccessPlan != null) {
				AnnotationHelper.addObjectExtension(service, dataAccessPlan);
			}
		}
		return service;
	}

	private static void addTableMapExtensions(PolicyBinding tableMapOptionsPolicy, String tableMapId,
			DesignDirectoryEntityService entityService) throws SQLException, IOException {
		// Clearing first makes repeated calls replace the extensions rather than add to them; if
		// the table map is not found, the policy is left with no extensions.
		tableMapOptionsPolicy.getExtensions().clear();
		TableMapModelEntity tableMapModel = TableMapModelEntity.getTableMapModelEntity(entityService, tableMapId);
		if (tableMapModel != null) {
			// Column maps are added first and the table map itself last.
			List<? extends AbstractColumnMap> columnMaps = tableMapModel.getNamedColumnMaps();
			for (AbstractColumnMap columnMap : columnMaps) {
				AnnotationHelper.addObjectExtension(tableMapOptionsPolicy, columnMap);
			}
			AnnotationHelper.addObjectExtension(tableMapOptionsPolicy, tableMapModel.getModelEntity());
		}
	}

	/**
	 * Returns the access definition added to the service as an extension, the first one if there
	 * are several; null if none.
	 */
	public static DataAccessPlan getDataAccessPlan(Service service) {
		List<DataAccessPlan> dataAccessPlans = AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class);
		if (dataAccessPlans.isEmpty()) {
			return null;
		}
		return dataAccessPlans.get(0);
	}

	/**
	 * Works on the access definition found by getDataAccessPlan, which is null when the service
	 * carries none.
	 */
	public static List<String> getEntityPaths(Service service, boolean shouldGetNameOnly, boolean shouldUseDefaultQualifier)
			throws CoreException {
		return AccessDefinitionModelEntity.getEntityPaths(getDataAccessPlan(service), shouldGetNameOnly, shouldUseDefaultQualifier);
	}

	public static List<PolicyBinding> getTargetPolicyBindings(Service service) {
		// The cast requires the access plan to be a ServiceAccessPlan; any other plan type throws
		// ClassCastException.
		return ((ServiceAccessPlan) service.getAccessPlan()).getTargetPolicyBindings();
	}

	/**
	 * Returns the directory object type of the service type (the class name of its request), or
	 * null for a type that has none.
	 */
	public static ObjectType getObjectType(String serviceType) {
		if (serviceType == null) {
			return null;
		}
		// Only the part after the last dot counts, so requests of both platforms map to the same
		// type; e.g. com.ibm.nex.model.oim.distributed.LoadRequest gives LOAD_REQUEST, and a name
		// with no dot is used whole.
		String requestName = serviceType.substring(serviceType.lastIndexOf('.') + 1);
		if (requestName.equals("ExtractRequest")) { //$NON-NLS-1$
			return ObjectType.EXTRACT_REQUEST;
		} else if (requestName.equals("InsertRequest")) { //$NON-NLS-1$
			return ObjectType.INSERT_REQUEST;
		} else if (requestName.equals("LoadRequest")) { //$NON-NLS-1$
			return ObjectType.LOAD_REQUEST;
		} else if (requestName.equals("ConvertRequest")) { //$NON-NLS-1$
			return ObjectType.CONVERT_REQUEST;
		} else if (requestName.equals("DeleteRequest")) { //$NON-NLS-1$
			return ObjectType.DELETE_REQUEST;
		} else if (requestName.equals("ArchiveRequest")) { //$NON-NLS-1$
			return ObjectType.ARCHIVE_REQUEST;
		} else if (requestName.equals("RestoreRequest")) { //$NON-NLS-1$
			return ObjectType.RESTORE_REQUEST;
		} else if (requestName.equals("CompareRequest")) { //$NON-NLS-1$
			return ObjectType.COMPARE_REQUEST;
		}
		return null;
	}

	/**
	 * Whether the service with the id is stored as a local service; false when there is none.
	 */
	public static boolean isServiceLocal(DesignDirectoryEntityService entityService, String serviceEntityId) {
		// A null or empty id, a missing row and a failed query all give false; a failed query is
		// logged.
		if (serviceEntityId == null || serviceEntityId.isEmpty()) {
			return false;
		}
		try {
			com.ibm.nex.design.dir.optim.entity.Service serviceEntity = entityService.getDesignDirectoryEntityWithId(
					com.ibm.nex.design.dir.optim.entity.Service.class, serviceEntityId);
			return serviceEntity != null && serviceEntity.isLocal();
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return false;
	}

	/**
	 * Extract, archive and convert services count as writing to a file data store; the type is
	 * matched ignoring case, and a null type gives false.
	 */
	public static boolean isTargetFileDatastore(Service service) {
		String serviceType = service.getType();
		return serviceType != null && (serviceType.equalsIgnoreCase(EXTRACT_REQUEST) || serviceType.equalsIgnoreCase(ARCHIVE_REQUEST)
				|| serviceType.equalsIgnoreCase(CONVERT_REQUEST));
	}

	/**
	 * Every type except extract and archive counts as reading from a file data store, convert
	 * included.
	 */
	public static boolean isSourceFileDatastore(Service service) {
		String serviceType = service.getType();
		return !(serviceType.equalsIgnoreCase(EXTRACT_REQUEST) || serviceType.equalsIgnoreCase(ARCHIVE_REQUEST));
	}

	/**
	 * Private, so instances come only from the static factories. With a row, the ids, the local
	 * flag and the dependent service ids are read from it at once.
	 */
	private ServiceModelEntity(Service service, com.ibm.nex.design.dir.optim.entity.Service persistenceEntity,
			DesignDirectoryEntityService entityService) {
		super(service, persistenceEntity, com.ibm.nex.design.dir.optim.entity.Service.class, entityService);
		if (persistenceEntity != null) {
			this.folderId = persistenceEntity.getFolderId();
			this.dataAccessPlanId = persistenceEntity.getDapId();
			this.tableMapId = persistenceEntity.getTableMapId();
			this.pointAndShootListId = persistenceEntity.getPointAndShootListId();
			this.isLocal = persistenceEntity.isLocal();
			try {
				for (ServiceDependentEntity dependent : findServiceDependentEntities()) {
					dependentServiceIds.add(dependent.getDependentServiceId());
				}
			} catch (SQLException e) {
				dependentServiceIds.clear();
				dependentServiceIdsUnread = true;
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}
	}

	@Override
	public com.ibm.nex.design.dir.optim.entity.Service getDesignDirectoryEntity() {
		return (com.ibm.nex.design.dir.optim.entity.Service) designDirectoryEntity;
	}

	public boolean isSourceFileDatastore() {
		return isSourceFileDatastore(getModelEntity());
	}

	public boolean isTargetFileDatastore() {
		return isTargetFileDatastore(getModelEntity());
	}

	/**
	 * A convert service kept inside the service that runs it, such as the convert after an extract.
	 */
	public boolean isLocalConvertService() {
		Service service = getModelEntity();
		// Requires the local flag and a type ending in .ConvertRequest, so convert requests of
		// either package qualify.
		return isLocal && service != null && service.getType() != null && service.getType().endsWith(".ConvertRequest"); //$NON-NLS-1$
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {
		// The new row and its folder path are built from the folder id, so inserting without one
		// throws before anything is written.
		if (folderId == null) {
			throw new IllegalStateException("Folder id is null. To insert a new entity, folder id must be set."); //$NON-NLS-1$
		}
		super.insert();
	}

	@Override
	public com.ibm.nex.design.dir.optim.entity.Service createNewDesignDirectoryEntity() throws CoreException {
		com.ibm.nex.design.dir.optim.entity.Service serviceEntity = (com.ibm.nex.design.dir.optim.entity.Service) super
				.createNewDesignDirectoryEntity();
		Service service = getModelEntity();
		// Every OverrideGroupDescriptor extension is removed from the live service, not from a
		// copy, before the helper adds the service specific group extension.
		List<OverrideGroupDescriptor> groupDescriptors = AnnotationHelper.getObjectExtensionsByType(service, OverrideGroupDescriptor.class);
		for (OverrideGroupDescriptor groupDescriptor : groupDescriptors) {
			AnnotationHelper.removeObjectExtension(service, groupDescriptor);
		}
		DistributedRequestAnnotationHelper.addServiceSpecificGroupExtension(service);
		serviceEntity.setName(service.getName());
		serviceEntity.setFolderId(folderId);
		serviceEntity.setDapId(dataAccessPlanId);
		serviceEntity.setTableMapId(tableMapId);
		serviceEntity.setPointAndShootListId(pointAndShootListId);
		serviceEntity.setServiceType(service.getType());
		serviceEntity.setProductPlatform(service.getProductPlatform());
		serviceEntity.setLocal(isLocal);
		// The state is worked out now from the referenced access definition or table map; see
		// getDependentObjectStatus.
		serviceEntity.setServiceState(getDependentObjectStatus().getLiteral());
		try {
			serviceEntity.setFolderPath(getFolderPath());
		} catch (SQLException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.model", "Folder error", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		serviceEntity.setDirectoryContent(new SQLObjectDirectoryContent<Service>(createStoredService()));
		return serviceEntity;
	}

	/**
	 * The service as stored: a copy without its access definition and its policies.
	 */
	private Service createStoredService() {
		// Works on a copy, so the live service keeps its access definition and policies. The copy
		// loses the access definition extension and both policy lists, which live in other rows,
		// and gains the server name annotation when a file data store policy names a server.
		Service copyService = EcoreUtil.copy(getModelEntity());
		copyService.getExtensions().removeAll(AnnotationHelper.getObjectExtensionsByType(copyService, DataAccessPlan.class));
		String server = getServerName();
		if (server != null && !server.isEmpty()) {
			AnnotationHelper.addAnnotation(copyService, com.ibm.nex.design.dir.optim.entity.Service.SERVER_ASSOCIATION, server);
		}
		((ServiceAccessPlan) copyService.getAccessPlan()).getSourcePolicyBindings().clear();
		((ServiceAccessPlan) copyService.getAccessPlan()).getTargetPolicyBindings().clear();
		return copyService;
	}

	public void insertModelContent() throws SQLException, IOException, CoreException {
		// Each target binding becomes a ServicePolicy row, except the ids in nonServicePolicyIds;
		// then the dependent rows are written.
		for (PolicyBinding policyBinding : getTargetPolicyBindings(getModelEntity())) {
			createServicePolicy(policyBinding);
		}
		updateDependentServiceEntities();
	}

	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		// The service gets its own row id as persistence id before the stored copy is made, so the
		// copy carries it too.
		AnnotationHelper.addAnnotation(getModelEntity(), PERSISTENCE_ID, getDesignDirectoryEntityId());
		designDirectoryEntity.setDirectoryContent(new SQLObjectDirectoryContent<Service>(createStoredService()));
		boolean result = getEntityService().updateDirectoryEntity(designDirectoryEntity);
		// If the service row fails to update, the policy and dependent rows are left as they were.
		if (!result) {
			return false;
		}
		// The existing rows act as a worklist. A binding matched by persistence id takes its row
		// out and updates it, an unmatched binding gets a new row, and rows left at the end are
		// deleted. E.g. rows r1 and r2 with bindings tagged r1 and untagged: r1 is updated, one
		// row is inserted and r2 is deleted.
		List<ServicePolicy> existingPolicies = getEntityService().queryEntities(ServicePolicy.class, "getByServiceId", //$NON-NLS-1$
				getDesignDirectoryEntityId());
		for (PolicyBinding policyBinding : getTargetPolicyBindings(getModelEntity())) {
			String persistenceId = AnnotationHelper.getAnnotation(policyBinding, PERSISTENCE_ID);
			ServicePolicy servicePolicy = persistenceId == null || persistenceId.isEmpty() ? null
					: findServicePolicyById(existingPolicies, persistenceId);
			if (servicePolicy == null) {
				createServicePolicy(policyBinding);
				continue;
			}
			existingPolicies.remove(servicePolicy);
			servicePolicy.setDirectoryContent(new PolicyBindingDirectoryContent(copyForStorage(policyBinding)));
			if (!getEntityService().updateDirectoryEntity(servicePolicy)) {
				// A failed update or delete makes the result false, but the loop goes on with the
				// remaining rows.
				result = false;
			}
		}
		for (ServicePolicy servicePolicy : existingPolicies) {
			if (!getEntityService().deleteDirectoryEntity(servicePolicy)) {
				result = false;
			}
		}
		updateDependentServiceEntities();
		return result;
	}

	public boolean deleteModelContent() throws SQLException, IOException {
		boolean success = true;
		// Deletes every ServicePolicy row of the service; &= keeps going past a failed delete and
		// reports false at the end. Dependent rows are handled in delete, not here.
		for (ServicePolicy servicePolicy : getEntityService().queryEntities(ServicePolicy.class, "getByServiceId", //$NON-NLS-1$
				getDesignDirectoryEntityId())) {
			success &= getEntityService().deleteDirectoryEntity(servicePolicy);
		}
		return success;
	}

	/**
	 * Deletes the service with its local access definition, local table map and local dependent
	 * services.
	 */
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Local objects belong to this service alone and go with it; a failed delete of one
		// returns false before the service row is touched.
		OptimAccessDefinition accessDefinition = getReferencedAccessDefinition();
		if (accessDefinition != null && accessDefinition.isLocal()) {
			AccessDefinitionModelEntity accessDefinitionModel = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(
					getEntityService(), accessDefinition);
			if (accessDefinitionModel != null && !accessDefinitionModel.delete()) {
				return false;
			}
		}
		TableMap tableMap = getReferencedTableMap();
		if (tableMap != null && tableMap.isLocal()) {
			TableMapModelEntity tableMapModel = TableMapModelEntity.getTableMapModelEntity(getEntityService(), tableMap);
			if (tableMapModel != null && !tableMapModel.delete()) {
				return false;
			}
		}
		// Each dependent link row is deleted; the dependent service itself is deleted only when it
		// is local, and its own delete recurses into its local objects.
		for (ServiceDependentEntity dependent : findServiceDependentEntities()) {
			getEntityService().deleteAbstractEntity(dependent);
			ServiceModelEntity dependentModel = getServiceModelEntity(getEntityService(), dependent.getDependentServiceId());
			if (dependentModel != null && dependentModel.isLocal() && !dependentModel.delete()) {
				return false;
			}
		}
		return super.delete();
	}

	private ServicePolicy createServicePolicy(PolicyBinding policyBinding) throws SQLException, IOException {
		// These ids get no row and no persistence id, so updateInsertModelContent calls here again
		// on every store and gets null each time.
		if (nonServicePolicyIds.contains(policyBinding.getPolicy().getId())) {
			return null;
		}
		// The row is created first so that its id can be written on the live binding before the
		// copy is stored.
		ServicePolicy servicePolicy = getEntityService().createAbstractEntity(ServicePolicy.class);
		servicePolicy.setServiceId(getDesignDirectoryEntityId());
		servicePolicy.setPolicyId(policyBinding.getPolicy().getId());
		AnnotationHelper.addAnnotation(policyBinding, PERSISTENCE_ID, servicePolicy.getId());
		servicePolicy.setDirectoryContent(new PolicyBindingDirectoryContent(copyForStorage(policyBinding)));
		getEntityService().insertDirectoryEntity(servicePolicy);
		return servicePolicy;
	}

	/**
	 * A copy of the binding as stored: the table map options lose their table map extensions.
	 */
	private static PolicyBinding copyForStorage(PolicyBinding policyBinding) {
		PolicyBinding policyCopy = EcoreUtil.copy(policyBinding);
		// Table map options are stored without extensions, since the table map and its column maps
		// are added back from the table map id on reading.
		if (policyCopy.getPolicy().getId().equals(TABLE_MAP_OPTIONS_POLICY)) {
			policyCopy.getExtensions().clear();
		}
		return policyCopy;
	}

	private static ServicePolicy findServicePolicyById(List<ServicePolicy> policies, String policyId) {
		for (ServicePolicy policy : policies) {
			if (policy.getId().equals(policyId)) {
				return policy;
			}
		}
		return null;
	}

	private List<ServiceDependentEntity> findServiceDependentEntities() throws SQLException {
		// An unsaved service has no id and so no dependent rows; the query is skipped.
		if (getDesignDirectoryEntityId() == null) {
			return new ArrayList<ServiceDependentEntity>();
		}
		return getEntityService().queryEntities(ServiceDependentEntity.class, "getById", getDesignDirectoryEntityId()); //$NON-NLS-1$
	}

	/**
	 * Makes the dependent rows of the service those of the dependent service ids: rows of ids no
	 * longer there are removed (with their service when it is local), rows of new ids inserted.
	 */
	private void updateDependentServiceEntities() throws SQLException, IOException, CoreException {
		List<ServiceDependentEntity> existingDependents = findServiceDependentEntities();
		// When the constructor could not read the rows, the ids found now are merged in, so these
		// rows are kept rather than deleted.
		if (dependentServiceIdsUnread) {
			for (ServiceDependentEntity dependent : existingDependents) {
				dependentServiceIds.add(dependent.getDependentServiceId());
			}
			dependentServiceIdsUnread = false;
		}
		// Each existing row whose id is in remaining removes one occurrence and is kept, a row
		// with no match is deleted, and the ids left get new rows. E.g. ids [B, C] with rows for A
		// and B: A's row is deleted, B's is kept, and C's is inserted.
		List<String> remaining = new ArrayList<String>(dependentServiceIds);
		for (ServiceDependentEntity dependent : existingDependents) {
			if (remaining.remove(dependent.getDependentServiceId())) {
				continue;
			}
			getEntityService().deleteAbstractEntity(dependent);
			ServiceModelEntity dependentModel = getServiceModelEntity(getEntityService(), dependent.getDependentServiceId());
			// A removed dependent service is deleted as well only when it is local; a shared
			// service stays.
			if (dependentModel != null && dependentModel.isLocal()) {
				dependentModel.delete();
			}
		}
		for (String dependentServiceId : remaining) {
			ServiceDependentEntity dependent = getEntityService().createAbstractEntity(ServiceDependentEntity.class);
			dependent.setServiceId(getDesignDirectoryEntityId());
			dependent.setDependentServiceId(dependentServiceId);
			getEntityService().insertAbstractEntity(dependent);
		}
	}

	public List<String> getDependentServiceIds() {
		// Returns a copy, so callers change the ids only through setDependentServiceIds.
		return new ArrayList<String>(dependentServiceIds);
	}

	public void setDependentServiceIds(List<String> dependentServiceIds) {
		// The list is copied and counts as read, so the next store writes exactly these ids and
		// deletes the rows of any id left out.
		this.dependentServiceIds = new ArrayList<String>(dependentServiceIds);
		this.dependentServiceIdsUnread = false;
	}

	/**
	 * The first dependent service id, or null when the service has none.
	 */
	public String getDependentServiceId() {
		return dependentServiceIds.isEmpty() ? null : dependentServiceIds.get(0);
	}

	public List<com.ibm.nex.design.dir.optim.entity.Service> getDependentServiceEntities() throws SQLException {
		List<com.ibm.nex.design.dir.optim.entity.Service> services = new ArrayList<com.ibm.nex.design.dir.optim.entity.Service>();
		// Ids whose service row is not found are skipped.
		for (String dependentServiceId : dependentServiceIds) {
			com.ibm.nex.design.dir.optim.entity.Service service = getEntityService().getDesignDirectoryEntityWithId(
					com.ibm.nex.design.dir.optim.entity.Service.class, dependentServiceId);
			if (service != null) {
				services.add(service);
			}
		}
		return services;
	}

	/**
	 * The service that runs this one as its dependent, or null.
	 */
	public ServiceModelEntity getParentServiceModelEntity() throws SQLException, IOException {
		// Reads the link row that names this service as dependent; only one such row is used.
		ServiceDependentEntity dependent = getEntityService().queryEntity(ServiceDependentEntity.class, "getByDependentServiceId", //$NON-NLS-1$
				getDesignDirectoryEntityId());
		if (dependent != null && dependent.getServiceId() != null) {
			return getServiceModelEntity(getEntityService(), dependent.getServiceId());
		}
		return null;
	}

	public OptimAccessDefinition getReferencedAccessDefinition() throws SQLException {
		// A null or empty id means no access definition, and no query is made.
		if (dataAccessPlanId == null || dataAccessPlanId.isEmpty()) {
			return null;
		}
		return getEntityService().getDesignDirectoryEntityWithId(OptimAccessDefinition.class, dataAccessPlanId);
	}

	public TableMap getReferencedTableMap() throws SQLException {
		if (tableMapId == null || tableMapId.isEmpty()) {
			return null;
		}
		return getEntityService().getDesignDirectoryEntityWithId(TableMap.class, tableMapId);
	}

	/**
	 * The server named by the first file data store policy that names one, or null.
	 */
	public String getServerName() {
		// Checks the access definition's policy before the service's, as getFileDataStorePolicies
		// orders them.
		for (PolicyBinding fileDataStore : getFileDataStorePolicies()) {
			try {
				String server = PolicyModelHelper.getPropertyValue(fileDataStore.getPolicy(), "com.ibm.nex.core.models.policy.server"); //$NON-NLS-1$
				if (server != null && !server.isEmpty()) {
					return server;
				}
			} catch (CoreException e) {
				// a policy without the property names no server
			}
		}
		return null;
	}

	/**
	 * Whether the objects the service runs on are there: the access definition of an extract or
	 * archive, or a table map in the ready state for the other services.
	 */
	public ServiceState getDependentObjectStatus() {
		Service service = getModelEntity();
		if (service == null) {
			throw new IllegalStateException("Model entity is null"); //$NON-NLS-1$
		}
		String serviceType = service.getType();
		// Extract and archive need only the access definition id to be set; the definition itself
		// is not checked. Other types need the table map row to exist and, when it has a state, to
		// be ready to run; a failed query counts as an error.
		if (ARCHIVE_REQUEST.equals(serviceType) || EXTRACT_REQUEST.equals(serviceType)) {
			if (getDataAccessPlanId() == null) {
				return ServiceState.MISSING_DEPENDENT_OBJECT;
			}
		} else {
			if (getTableMapId() == null) {
				return ServiceState.MISSING_DEPENDENT_OBJECT;
			}
			try {
				TableMap tableMap = getReferencedTableMap();
				if (tableMap == null) {
					return ServiceState.MISSING_DEPENDENT_OBJECT;
				}
				String objectState = tableMap.getObjectState();
				if (objectState != null && !ObjectState.READY_TO_RUN.getLiteral().equals(objectState)) {
					return ServiceState.DEPENDENT_OBJECT_ERROR;
				}
			} catch (SQLException e) {
				return ServiceState.DEPENDENT_OBJECT_ERROR;
			}
		}
		return ServiceState.READY_TO_RUN;
	}

	/**
	 * The file data store policies of the access definition and of the service.
	 */
	public List<PolicyBinding> getFileDataStorePolicies() {
		// Holds at most two entries: the first file data store binding among the access
		// definition's source policies, then the first among the service's target policies.
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>(2);
		Service service = getModelEntity();
		if (service == null) {
			return policies;
		}
		DataAccessPlan dataAccessPlan = getDataAccessPlan(service);
		if (dataAccessPlan != null) {
			List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(dataAccessPlan.getSourcePolicyBindings(),
					FILE_DATASTORE_POLICY);
			if (!bindings.isEmpty()) {
				policies.add(bindings.get(0));
			}
		}
		List<PolicyBinding> bindings = getServicePolicyBindings(FILE_DATASTORE_POLICY);
		if (!bindings.isEmpty()) {
			policies.add(bindings.get(0));
		}
		return policies;
	}

	/**
	 * The general options policies of the service.
	 */
	public List<PolicyBinding> getGeneralServicePolicies() {
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>();
		if (getModelEntity() == null) {
			return policies;
		}
		for (PolicyBinding policyBinding : getTargetPolicyBindings(getModelEntity())) {
			// Matches by prefix, so every general options policy id starting with it is included.
			if (policyBinding.getPolicy() != null && policyBinding.getPolicy().getId() != null
					&& policyBinding.getPolicy().getId().startsWith(GENERAL_OPTIONS_POLICY_PREFIX)) {
				policies.add(policyBinding);
			}
		}
		return policies;
	}

	public List<PolicyBinding> getServicePolicyBindings(String policyId) {
		if (getModelEntity() == null) {
			return new ArrayList<PolicyBinding>();
		}
		return PolicyModelHelper.getPolicyBindingByPolicyId(getTargetPolicyBindings(getModelEntity()), policyId);
	}

	/**
	 * The path of the folder of the service, the names of its folders from the root down joined by
	 * '/'; null when the folder is not there.
	 */
	public String getFolderPath() throws SQLException {
		// Throws rather than returning null when no folder is set.
		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null"); //$NON-NLS-1$
		}
		Stack<Folder> folderStack = new Stack<Folder>();
		String currentFolderId = folderId;
		Folder folder = getEntityService().getDesignDirectoryEntityWithId(Folder.class, folderId);
		if (folder == null) {
			return null;
		}
		folderStack.push(folder);
		String parentId = null;
		// Walks up the parent ids, pushing each folder found. The walk stops at a folder with no
		// parent, at one whose parent id equals its own id (ignoring case), or at a parent that is
		// not found. Popping then starts at the root; e.g. folder C under B under root A gives
		// A/B/C.
		while (folder != null && (parentId = folder.getParentId()) != null && !currentFolderId.equalsIgnoreCase(parentId)) {
			currentFolderId = parentId;
			folder = getEntityService().getDesignDirectoryEntityWithId(Folder.class, parentId);
			if (folder != null) {
				folderStack.push(folder);
			}
		}
		StringBuilder path = new StringBuilder();
		while (!folderStack.empty()) {
			if (path.length() > 0) {
				path.append('/');
			}
			path.append(folderStack.pop().getName());
		}
		return path.toString();
	}

	/**
	 * Brings the target policies of the service in line with the changed table map and stores
	 * the service.
	 */
	public void updateServiceTargetPolicies(TableMapModelEntity modelEntity) throws SQLException, IOException, CoreException {
		List<TableAssignment> tableAssignments = modelEntity.getModelEntity().getTableAssignments();
		String serviceType = getModelEntity().getType();
		// Only insert requests of either platform keep target table settings: an existing binding
		// is updated in place, otherwise a new one is added when the builder returns one.
		if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType) //$NON-NLS-1$
				|| "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) { //$NON-NLS-1$
			List<PolicyBinding> targetTableSettings = getServicePolicyBindings("com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy"); //$NON-NLS-1$
			if (!targetTableSettings.isEmpty()) {
				PolicyBuilderUtilities.updateTargetTableSettingsPolicyBinding(targetTableSettings.get(0), tableAssignments);
			} else {
				PolicyBinding targetTablesPolicyBinding = PolicyBuilderUtilities.createTargetTableSettingsPolicyBinding(tableAssignments);
				if (targetTablesPolicyBinding != null) {
					getTargetPolicyBindings(getModelEntity()).add(targetTablesPolicyBinding);
				}
			}
		}
		// Puts the table map and its column maps back on the table map options policy.
		List<PolicyBinding> tableMapOptions = getServicePolicyBindings(TABLE_MAP_OPTIONS_POLICY);
		if (!tableMapOptions.isEmpty() && tableMapId != null) {
			addTableMapExtensions(tableMapOptions.get(0), tableMapId, getEntityService());
		}
		com.ibm.nex.design.dir.optim.entity.Service serviceEntity = getDesignDirectoryEntity();
		// Only the dependent object error state is reset to ready to run; updateInsertModelContent
		// then writes the row, all policy rows and the dependent rows.
		if (ServiceState.DEPENDENT_OBJECT_ERROR.getLiteral().equals(serviceEntity.getServiceState())) {
			serviceEntity.setServiceState(ServiceState.READY_TO_RUN.getLiteral());
		}
		updateInsertModelContent();
	}

	/**
	 * Reads the access definition or table map of the service again; the service records no
	 * changes of its own.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		Service service = getModelEntity();
		if (service == null) {
			return new ArrayList<ChangeRecord>();
		}
		try {
			if (dataAccessPlanId != null && !dataAccessPlanId.isEmpty()) {
				// The old access definition extension is removed first, so the new read replaces
				// it rather than adding a second one.
				service.getExtensions().removeAll(AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class));
				DataAccessPlan dataAccessPlan = AccessDefinitionModelEntity.getPopulatedDataAccessPlan(dataAccessPlanId, getEntityService());
				if (dataAccessPlan != null) {
					AnnotationHelper.addObjectExtension(service, dataAccessPlan);
				}
			}
			List<PolicyBinding> tableMapOptions = getServicePolicyBindings(TABLE_MAP_OPTIONS_POLICY);
			if (!tableMapOptions.isEmpty() && tableMapId != null) {
				addTableMapExtensions(tableMapOptions.get(0), tableMapId, getEntityService());
			}
		} catch (IOException e) {
			// IOException is rethrown as SQLException to fit this method's signature.
			throw new SQLException(e.getMessage(), e);
		}
		return new ArrayList<ChangeRecord>();
	}

	@Override
	public void reloadModelEntity() throws SQLException, IOException {
		String id = getDesignDirectoryEntityId();
		if (id != null) {
			com.ibm.nex.design.dir.optim.entity.Service serviceEntity = getEntityService().getDesignDirectoryEntityWithContentForId(
					com.ibm.nex.design.dir.optim.entity.Service.class, id);
			if (serviceEntity != null) {
				designDirectoryEntity = serviceEntity;
				modelEntity = getPopulatedService(serviceEntity, getEntityService());
				dataAccessPlanId = serviceEntity.getDapId();
				tableMapId = serviceEntity.getTableMapId();
			}
		}
	}

	public static String getQueryByNameString() {
		return com.ibm.nex.design.dir.optim.entity.Service.SERVICE_GET_BY_NAME;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		// A folder id can never be cleared; null throws.
		if (folderId == null) {
			throw new IllegalArgumentException("Folder id cannot be null"); //$NON-NLS-1$
		}
		this.folderId = folderId;
	}

	public String getDataAccessPlanId() {
		return dataAccessPlanId;
	}

	/**
	 * The setters for the ids and the local flag also write through to the row when one exists, so
	 * the next update stores them.
	 */
	public void setDataAccessPlanId(String dataAccessPlanId) {
		this.dataAccessPlanId = dataAccessPlanId;
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setDapId(dataAccessPlanId);
		}
	}

	public String getTableMapId() {
		return tableMapId;
	}

	public void setTableMapId(String tableMapId) {
		this.tableMapId = tableMapId;
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setTableMapId(tableMapId);
		}
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		this.pointAndShootListId = pointAndShootListId;
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setPointAndShootListId(pointAndShootListId);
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

	public void setDescription(String description) {
		// The description goes to the row and to the model, whichever of them exist.
		if (designDirectoryEntity != null) {
			getDesignDirectoryEntity().setDescription(description);
		}
		if (getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}
	}

	/**
	 * The Hadoop data store aliases the table map of a load service names as targets.
	 */
	public void setHadoopDBaliasList(List<String> hadoopDBaliasList) {
		// A null list is kept as an empty list.
		this.hadoopDBaliasList = hadoopDBaliasList == null ? new ArrayList<String>() : hadoopDBaliasList;
	}
}
