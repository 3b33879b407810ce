/*
 * Maps a row of dd_services to an entity whose content is the service model, and works out whether
 * the service is ready to run. The columns hold the folder, the dependency ids, the type, the
 * state and the platform, and the named queries look rows up by id, name, folder, type or
 * dependency id. populateExtractServiceStatus and populateUpdateServiceStatus both run
 * populateServiceStatus. It clears the detail and id lists, checks dependent objects, then file
 * input, then variable input when given, and stores the first state that is not READY_TO_RUN in
 * serviceState. On the way it collects override descriptor ids and missing-variable ids, which
 * callers read through the list getters; setDapId and setTableMapId rerun only the dependency
 * check.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The service entity class.
 * 
 */
@Entity(name = "Service") 
@Table(name = Service.SERVICE_TABLE_NAME)
@NamedQueries(
		{
			// Each query is keyed by one of the name constants below, and its ? parameters bind by
			// position, so SERVICE_GET_NAME_COUNT takes the name first and the folder id second.
			@NamedQuery(name=Service.SERVICE_GET_COUNT, sql = "select count(*) from dd_services where folder_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_ID_COUNT, sql = "select count(*) from dd_services where id = ? and folder_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_NAME_COUNT, sql = "select count(*) from dd_services where name = ? and folder_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_BY_ID, sql = "select * from dd_services where id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_BY_ID_AND_FOLDER, sql = "select * from dd_services where id = ? and folder_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_BY_NAME_AND_FOLDER, sql = "select * from dd_services where name = ? and folder_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_ALL_SERVICES, sql = "select * from dd_services"),
			@NamedQuery(name=Service.SERVICE_GET_ALL_SERVICES_BY_TYPE, sql = "select * from dd_services where service_type = ?"),
			@NamedQuery(name=Service.SERVICE_GET_ALL_SERVICES_BY_TABLE_MAP_ID, sql = "select * from dd_services where table_map_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_ALL_SERVICES_BY_DAP_ID, sql = "select * from dd_services where dap_id = ?"),
			@NamedQuery(name=Service.SERVICE_GET_ALL_SERVICES_BY_POINT_AND_SHOOT_LIST_ID, sql = "select * from dd_services where point_and_shoot_list_id = ?"),
			@NamedQuery(name=Service.GET_BY_NAME, sql = "select * from dd_services where name = ?")
		}
		)
public class Service extends AbstractDesignDirectoryContentEntity<SQLObjectContent<com.ibm.nex.model.svc.Service>> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String SERVICE_ENTITY_NAME = "Service";
	public static final String SERVICE_TABLE_NAME = "dd_services";
	
	// These strings name the queries declared above and must match them exactly; GET_BY_NAME has
	// no folder filter, so it can return services from several folders.
	public static final String SERVICE_GET_BY_NAME_AND_FOLDER = "getByNameAndFolder";
	public static final String SERVICE_GET_BY_ID_AND_FOLDER = "getByIdAndFolder";
	public static final String SERVICE_GET_BY_ID = "getById";
	public static final String SERVICE_GET_NAME_COUNT = "getNameCount";
	public static final String SERVICE_GET_ID_COUNT = "getIdCount";
	public static final String SERVICE_GET_COUNT = "getCount";
	public static final String SERVICE_GET_ALL_SERVICES = "getAllServices";
	public static final String SERVICE_GET_ALL_SERVICES_BY_TYPE = "getAllServicesByType";
	public static final String SERVICE_GET_ALL_SERVICES_BY_DAP_ID = "getAllServicesByDapId";
	public static final String SERVICE_GET_ALL_SERVICES_BY_TABLE_MAP_ID = "getAllServicesByTableMapId";
	// Annotation key read from the service model by getServerName, not a query name.
	public static final String SERVER_ASSOCIATION = "LegacyServiceServerAssociation";
	public static final String GET_BY_NAME = "getByName";
	public static final String SERVICE_GET_ALL_SERVICES_BY_POINT_AND_SHOOT_LIST_ID = "getAllServicesByPointAndShootListId";
	
	// Required column that refers to a row in dd_folders.
	@Attribute(nullable = false)
	@Column(name = "folder_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_folders")
	private String folderId;

	@Attribute(nullable = false)
	@Column(name = "folder_path")
	private String folderPath;
	
	// Optional reference to a data access plan; populateDependentObjectStatus requires it for the
	// two request types it names.
	@Attribute(nullable = true)
	@Column(name = "dap_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_data_access_plans")
	private String dapId;
	
	// Optional reference to a table map; populateDependentObjectStatus requires it for every other
	// service type.
	@Attribute(nullable = true)
	@Column(name = "table_map_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_table_maps")
	private String tableMapId;
	
	@Attribute(nullable = true)
	@Column(name = "point_and_shoot_list_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_point_and_shoot_lists")
	private String pointAndShootListId;
	
	// Also passed to the file decorator lookup in populateFileInputStatus, so that lookup uses
	// this stored column and not the model's own type.
	@Attribute(nullable = false)
	@Column(name = "service_type", trim = true)	
	private String serviceType;
	
	// Holds the literal of a ServiceState, written by populateServiceStatus.
	@Attribute(nullable = false)
	@Column(name = "service_state", trim = true)	
	private String serviceState;
	
	@Attribute(nullable = true)
	@Column(name = "service_annotation", trim = true)	
	private String serviceAnnotation;
	
	@Attribute(nullable = false)
	@Column(name = "product_platform", trim = true)
	private String productPlatform;
	
	@Attribute(nullable = false)
	@Column(name = "is_local")
	private boolean isLocal;
	
	// Working states computed by the populate methods; unlike the fields above, they have no
	// column mapping.
	private ServiceState dependentObjectState;
	private ServiceState variableState;
	private ServiceState fileInputState;

	// Messages that explain a missing dependent object, filled by populateDependentObjectStatus.
	private List<String> serviceStateDetails = new ArrayList<String>();
	
	// Uuids of required variable descriptors that have no value in their default or in a matching
	// override.
	private List<String> missingVariableInputDescriptorIds = new ArrayList<String>();
	
	// Uuids of every override attribute descriptor seen in one populateServiceStatus run, from
	// variables, the file decorator and the model's override groups; duplicates are not filtered.
	private List<String> allOverrideDescriptorIds = new ArrayList<String>();
	
	/**
	 * @return the folderId
	 */
	public String getFolderId() {
		return folderId;
	}
	/**
	 * @param folderId the folderId to set
	 */
	public void setFolderId(String folderId) {
		this.setAttributeValue("folderId", folderId);
	}
	
	/**
	 * @return the dapId
	 */
	public String getDapId() {
		return dapId;
	}

	/**
	 * @param dapId the dapId to set
	 */
	public void setDapId(String dapId) {
		this.setAttributeValue("dapId", dapId);
		// Rechecks dependencies after every change, so the id and the dependent state stay in
		// step.
		setDependentObjectState(null);
		populateDependentObjectStatus();
	}
	
	public void setTableMapId(String tableMapId){
		this.setAttributeValue("tableMapId", tableMapId);
		// The state must be cleared first, because populateDependentObjectStatus returns at once
		// while the state is MISSING_DEPENDENT_OBJECT and would otherwise never recheck the new
		// id.
		setDependentObjectState(null);
		populateDependentObjectStatus();
	}
	
	public String getTableMapId(){
		return tableMapId;
	}
	
	public void setPointAndShootListId(String pointAndShootListId){
		this.setAttributeValue("pointAndShootListId", pointAndShootListId);
	}
	
	public String getPointAndShootListId(){
		return this.pointAndShootListId;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.setAttributeValue("serviceType", serviceType);
	}
	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param productPlatform the productPlatform to set
	 */
	public void setProductPlatform(String productPlatform) {
		this.setAttributeValue("productPlatform", productPlatform);
	}
	/**
	 * @return the productPlatform
	 */
	public String getProductPlatform() {
		return productPlatform;
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isContentRequired() {
		return true;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Class getPersistenceContentType() {
		return SQLObjectContentImpl.class;
	}

	/**
	 * Get the server name from the service model.
	 * 
	 * @return the server name from the service model
	 */
	public String getServerName() {
		
		// Without loaded content there is no model to read the annotation from, so null is
		// returned.
		if (getPersistenceContent() == null) {
			return null;
		}
		
		SQLObjectContent<com.ibm.nex.model.svc.Service> content = getPersistenceContent();
		com.ibm.nex.model.svc.Service service = content.getContent();
		
		String server = AnnotationHelper.getAnnotation(service, SERVER_ASSOCIATION);
		// An empty annotation is treated like a missing one, so callers only need to test for
		// null.
		if (server == null || server.isEmpty()) {
			return null;
		} else {
			return server;
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public String getFolderPath() {
		return folderPath;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	/**
	 * @return the serviceState
	 */
	public String getServiceState() {
		return serviceState;
	}

	/**
	 * @param serviceState the serviceState to set
	 */
	public void setServiceState(String serviceState) {
		super.setAttributeValue("serviceState", serviceState);
	}
	
	/**
	 * @return the serviceAnnotation
	 */
	public String getServiceAnnotation() {
		return serviceAnnotation;
	}

	/**
	 * @param serviceAnnotation the serviceAnnotation to set
	 */
	public void setServiceAnnotation(String serviceAnnotation) {
		super.setAttributeValue("serviceAnnotation", serviceAnnotation);
	}
	
	/*
	 * Populate service state based on dependencies, policies and variable input.
	 */
	public void populateExtractServiceStatus(PolicyBinding fileDataStorePolicy, List<PolicyBinding> variablePolicies, List<PolicyBinding> overrideVariablePolicies){
		// The extract path checks all three inputs: dependencies, file input and variables.
		populateServiceStatus(fileDataStorePolicy, variablePolicies, overrideVariablePolicies);
	}
	
	/*
	 * Populate service state based on dependencies, policies and variable input.
	 * This is for the update service.
	 */
	public void populateUpdateServiceStatus(PolicyBinding fileDataStorePolicy){
		// Passing null variable policies skips the variable check, so variableState keeps whatever
		// value it had before this call.
		populateServiceStatus(fileDataStorePolicy, null, null);
	}
	
	/*
	 * Populate service state based on dependencies, policies and variable input.
	 */
	private void populateServiceStatus(PolicyBinding fileDataStorePolicy, List<PolicyBinding> variablePolicies, List<PolicyBinding> overrideVariablePolicies){
		// The lists are reset so that ids and messages from an earlier run do not build up.
		serviceStateDetails.clear();
		allOverrideDescriptorIds.clear();
		missingVariableInputDescriptorIds.clear();
		
		// This runs first, and its result sets the base state. It always leaves
		// dependentObjectState non-null, which the getLiteral call below relies on.
		populateDependentObjectStatus();
		// Without a file data store policy, file input counts as missing, and the file descriptors
		// are not collected.
		if (fileDataStorePolicy != null){
			populateFileInputStatus(fileDataStorePolicy);
		} else {
			fileInputState = ServiceState.MISSING_FILE_INPUT;			
		}
		// States take precedence in order: dependency, then file, then variable. Each later state
		// replaces the current one only while it is READY_TO_RUN. For example, with dependencies
		// ready and the file missing, the result is MISSING_FILE_INPUT.
		this.setServiceState(getDependentObjectState().getLiteral());
		if (this.getServiceState().equals(ServiceState.READY_TO_RUN.getLiteral())){
			this.setServiceState(getFileInputState().getLiteral());
		}
		
		if (variablePolicies != null){
			// A null override list is replaced with an empty one, because findVariableOverride
			// calls isEmpty on it.
			populateVariableStatus(variablePolicies, overrideVariablePolicies == null? new ArrayList<PolicyBinding>() : overrideVariablePolicies);
			// The variable check still runs when an earlier state is not ready, so the
			// missing-variable and descriptor ids are filled; its state is applied only when all
			// earlier checks passed.
			if (this.getServiceState().equals(ServiceState.READY_TO_RUN.getLiteral())){
				this.setServiceState(getVariableState().getLiteral());
			}
		} 
		
		// With no content the override groups cannot be read, so the method ends with the ids
		// collected so far.
		SQLObjectContent<com.ibm.nex.model.svc.Service> persistenceContent = getPersistenceContent();
		if (persistenceContent == null){
			return;
		}
		com.ibm.nex.model.svc.Service service = persistenceContent.getContent();
		// Only attribute descriptors inside the model's override groups are recorded; other
		// descriptor kinds are skipped.
		List<OverrideGroupDescriptor> groups = AnnotationHelper.getObjectExtensionsByType(service, OverrideGroupDescriptor.class);
		for (OverrideGroupDescriptor group : groups) {
			List<OverrideDescriptor> descriptors = group.getOverrideDescriptors();
			for (OverrideDescriptor descriptor : descriptors) {
				if (descriptor instanceof OverrideAttributeDescriptor) {
					allOverrideDescriptorIds.add(descriptor.getUuid());
				}
			}
		}
		
	}
	
	/*
	 * Populate the service state based on existence of required dependent objects - data access plan or table mapping.
	 */
	private void populateDependentObjectStatus(){
		// A missing dependent object set before this check is kept, as getAllServices sets it
		// before repopulating; setDapId and setTableMapId clear it first so a valid id is rechecked.
		if (dependentObjectState == ServiceState.MISSING_DEPENDENT_OBJECT){
			//This state has already been set.
			return;
		}
		// Drop the explanation of a state cleared by setDapId or setTableMapId before rechecking.
		serviceStateDetails.remove(Messages.Service_missingServiceContent);
		serviceStateDetails.remove(Messages.Service_missingAccessDefinitionMessage);
		serviceStateDetails.remove(Messages.Service_missingTableMapMessage);
		
		if (this.getPersistenceContent() == null){
			// The service's root content is not present.
			serviceStateDetails.add(Messages.Service_missingServiceContent);
			setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
			return;
		}
	
		com.ibm.nex.model.svc.Service service = this.getPersistenceContent().getContent();
		if (service == null){
			// The service's root content is not present.
			serviceStateDetails.add(Messages.Service_missingServiceContent);
			setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
			return;
		}
		// Get the service type and use it to determine which object Id should be present.
		String serviceType = service.getType();
		// The model's type must be non-null here. These two request types need a data access plan,
		// and every other type needs a table map.
		if (serviceType.equals("com.ibm.nex.model.oim.distributed.ArchiveRequest") || 
				serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest") ) {
			// An empty id counts the same as a missing one.
			if (this.getDapId() == null || this.getDapId().isEmpty()){
				serviceStateDetails.add(Messages.Service_missingAccessDefinitionMessage);
				setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
				return;
			}
		} else {
			if (this.getTableMapId() == null || this.getTableMapId().isEmpty()){
				serviceStateDetails.add(Messages.Service_missingTableMapMessage);
				setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
				return;	
			}
		}
		// Reached only when the content exists and the id required by the type is present.
		setDependentObjectState(ServiceState.READY_TO_RUN);
	}

	/*
	 * Populate the service state based on existence of required variable input.
	 * The request overrides are used to find the actual values.
	 */
	private void populateVariableStatus(List<PolicyBinding> variablePolicies, List<PolicyBinding> overridePolicies){
		// Assume everything is ready. Any missing input for any variable sets it.
		setVariableState(ServiceState.READY_TO_RUN);
		// A policy without a variable decorator is skipped entirely, even if it is marked
		// required, and its id is not recorded.
		for (PolicyBinding variablepolicy : variablePolicies){
			OverrideAttributeDescriptor descriptor = PolicyBuilderUtilities.getVariableDecorator(variablepolicy);
			if (descriptor == null){
				continue;
			}
			// The id is recorded before the required test, so optional variables are listed too.
			allOverrideDescriptorIds.add(descriptor.getUuid());
			try{
				String requiredString = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableRequired");
				// Boolean.parseBoolean returns false for null or any text other than a
				// case-insensitive "true", so a missing flag counts as not required.
				if (!Boolean.parseBoolean(requiredString)){
					continue;
				}
				String defaultValue = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
				if (defaultValue == null || defaultValue.isEmpty()){
					// The default value wins. The override is consulted only when the default is
					// null or empty. For example, required variable A with default "x" passes,
					// while required variable B with no default and no override of the same name
					// adds its uuid and sets MISSING_VARIABLE_INPUT.
					PolicyBinding override = findVariableOverride(overridePolicies, variablepolicy.getName());
					if (override == null){
						missingVariableInputDescriptorIds.add(descriptor.getUuid());
						setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
					} else {
						defaultValue = PolicyModelHelper.getPropertyValue(override.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
						if (defaultValue == null || defaultValue.isEmpty()){
							missingVariableInputDescriptorIds.add(descriptor.getUuid());
							setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
						}
					}
				}
			} catch (CoreException e) {
				// this is missing required input.
				missingVariableInputDescriptorIds.add(descriptor.getUuid());
				setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
			}
		}
	}

	private void populateFileInputStatus(PolicyBinding fileDataStorePolicy){
		// Starts as ready; any missing decorator, an empty file name or a failed property read
		// lowers it, and nothing raises it again.
		setFileInputState(ServiceState.READY_TO_RUN);
		// The decorator's attribute descriptor ids are recorded whenever it exists, even if the
		// file name check below then fails.
		OverrideGroupDescriptor fileGroup = DistributedRequestAnnotationHelper.getFileDecorator(fileDataStorePolicy, this.getServiceType());
		if (fileGroup != null){
			List<OverrideDescriptor> descriptors = fileGroup.getOverrideDescriptors();
			for (OverrideDescriptor descriptor : descriptors) {
				if (descriptor instanceof OverrideAttributeDescriptor) {
					allOverrideDescriptorIds.add(descriptor.getUuid());
				}
			}
		} else {
			setFileInputState(ServiceState.MISSING_FILE_INPUT);
		}
		
		try{
			// An empty file name or a CoreException while reading it both count as missing file
			// input.
			String fileName = PolicyModelHelper.getPropertyValue(fileDataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.fileNameProperty");
			if (fileName == null || fileName.isEmpty()){
				setFileInputState(ServiceState.MISSING_FILE_INPUT);
			}
		} catch (CoreException e) {
			setFileInputState(ServiceState.MISSING_FILE_INPUT);
		}
	}
	/*
	 * Do the same inspection as populateVariableStatus() above, but just return the overall state.
	 */
	static public ServiceState getVariableStatus(List<PolicyBinding> variablePolicies, List<PolicyBinding> overridePolicies){
		// Assume everything is ready. Any missing input for any variable sets it.
		for (PolicyBinding variablepolicy : variablePolicies){
			// Unlike populateVariableStatus, this does not need a variable decorator, records no
			// ids, and returns at the first missing variable. overridePolicies must be non-null.
			try{
				String requiredString = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableRequired");
				if (!Boolean.parseBoolean(requiredString)){
					continue;
				}
				String defaultValue = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
				if (defaultValue == null || defaultValue.isEmpty()){
					PolicyBinding override = findVariableOverride(overridePolicies, variablepolicy.getName());
					if (override == null){
						return ServiceState.MISSING_VARIABLE_INPUT;
					} else {
						defaultValue = PolicyModelHelper.getPropertyValue(override.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
						if (defaultValue == null || defaultValue.isEmpty()){
							return ServiceState.MISSING_VARIABLE_INPUT;
						}
					}
				}
			} catch (CoreException e) {
				// this is missing required input.
				return ServiceState.MISSING_VARIABLE_INPUT;
			}
		}
		// An empty list of variable policies, or one with no required variable lacking a value,
		// yields READY_TO_RUN.
		return ServiceState.READY_TO_RUN;
	}
	
	/**
	 * @return the missingVariableInputDescriptorIds
	 */
	public List<String> getMissingVariableInputDescriptorIds() {
		// The returned list is the entity's own list, so the next populate run clears it and
		// refills it.
		return missingVariableInputDescriptorIds;
	}
	
	/*
	 * Find the override variable definition corresponding to the one in the input API.
	 */
	static private PolicyBinding findVariableOverride(List<PolicyBinding> overridePolicies, String name){
		// Matching is by exact, case-sensitive name, and the first match is returned. Each
		// override must have a non-null name, because getName() is dereferenced.
		if (overridePolicies.isEmpty()){
			return null;
		} else {
			for (PolicyBinding override : overridePolicies){
				if (override.getName().equals(name)){
					return override;
				}
			}
		}
		return null;
	}

	/**
	 * @return the serviceStateDetails
	 */
	public List<String> getServiceStateDetails() {
		// The entity's own list is returned, so callers see later changes, including the removals
		// done by populateDependentObjectStatus.
		return serviceStateDetails;
	}

	/**
	 * @return the dependentObjectState
	 */
	public ServiceState getDependentObjectState() {
		return dependentObjectState;
	}

	/**
	 * @return the variableState
	 */
	public ServiceState getVariableState() {
		return variableState;
	}

	/**
	 * @return the fileInputState
	 */
	public ServiceState getFileInputState() {
		return fileInputState;
	}

	/**
	 * @return the allOverrideDescriptorIds
	 */
	public List<String> getAllOverrideDescriptorIds() {
		// The entity's own list, rebuilt from empty on each populateServiceStatus call.
		return allOverrideDescriptorIds;
	}

	/**
	 * @param dependentObjectState the dependentObjectState to set
	 */
	public void setDependentObjectState(ServiceState dependentObjectState) {
		// Setting MISSING_DEPENDENT_OBJECT here before a populate call makes
		// populateDependentObjectStatus keep that state and skip its checks.
		this.dependentObjectState = dependentObjectState;
	}

	/**
	 * @param variableState the variableState to set
	 */
	public void setVariableState(ServiceState variableState) {
		this.variableState = variableState;
	}
	
	/**
	 * @param fileInputState the fileInputState to set
	 */
	public void setFileInputState(ServiceState fileInputState) {
		this.fileInputState = fileInputState;
	}

	/**
	 * @return the isLocal
	 */
	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * @param isLocal the isLocal to set
	 */
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}
	
}
