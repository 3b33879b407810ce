/*
 * Maps a service's directory record to OPTIM_SERVICES columns through field annotations, declares
 * the named SQL lookups on that table, and keeps the service model as content in
 * OPTIM_DEFINITION_CONTENT. Besides the persisted columns, it works out whether the service can
 * run. populateExtractServiceStatus resets the transient lists, then checks dependent objects
 * (access definition or table map), the file data store policy and the variable policies, in that
 * order. The first non-ready result of those checks becomes the SERVICE_STATE attribute. setDapId
 * and setTableMapId re-run the dependent-object check, setObjectState keeps the service state in
 * step for two object-state literals, and the static getVariableStatus gives the variable verdict
 * without an entity.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.design.dir.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The service entity for persistence actions.
 * 
 * 
 */
@Entity(name = Service.SERVICE_ENTITY_NAME)
@Table(name = Service.SERVICE_TABLE_NAME)
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Each query filters through ${...} placeholders: ${schema} for the schema and one per
	// filtered column. This one keeps only services whose IS_LOCAL matches and whose ID also has a
	// content row of type SQLOBJECT, so a service row without stored SQL object content is not
	// returned.
	@NamedQuery(name = Service.SERVICE_GET_VALID_SERVICES, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE IS_LOCAL=${IS_LOCAL} AND ID IN (SELECT ID FROM ${schema}.OPTIM_DEFINITION_CONTENT WHERE CONTENT_TYPE='SQLOBJECT')"),
	@NamedQuery(name = Service.SERVICE_GET_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_SERVICES WHERE FOLDER_ID = ${FOLDER_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_TYPE_AND_FOLDER_ID_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_SERVICES WHERE SERVICE_TYPE = ${SERVICE_TYPE} AND FOLDER_ID = ${FOLDER_ID} AND IS_LOCAL = ${IS_LOCAL}"),
	@NamedQuery(name = Service.SERVICE_GET_NAME_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_SERVICES WHERE NAME = ${NAME} AND FOLDER_ID = ${FOLDER_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_BY_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE ID = ${ID}"),
	@NamedQuery(name = Service.SERVICE_GET_BY_NAME, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE NAME = ${NAME}"),	
	@NamedQuery(name = Service.SERVICE_GET_BY_FOLDER, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE FOLDER_ID = ${FOLDER_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_BY_NAME_TYPE_AND_FOLDER, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE NAME = ${NAME} AND SERVICE_TYPE= ${SERVICE_TYPE} AND FOLDER_ID = ${FOLDER_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE IS_LOCAL=${IS_LOCAL}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES_BY_TYPE, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE SERVICE_TYPE = ${SERVICE_TYPE}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES_BY_TYPE_AND_STATE, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE SERVICE_TYPE = ${SERVICE_TYPE} AND IS_LOCAL = ${IS_LOCAL} AND OBJECT_STATE = ${OBJECT_STATE} AND SERVICE_STATE = ${SERVICE_STATE}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES_BY_TABLE_MAP_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE TABLE_MAP_ID = ${TABLE_MAP_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES_BY_DAP_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE AD_ID = ${AD_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_BY_ID_AND_DAP_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE ID = ${ID} AND AD_ID = ${AD_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_ALL_SERVICES_BY_POINT_AND_SHOOT_LIST_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE POINT_AND_SHOOT_LIST_ID = ${POINT_AND_SHOOT_LIST_ID}"),
	@NamedQuery(name = Service.SERVICE_GET_TYPE_AND_FOLDER_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE SERVICE_TYPE = ${SERVICE_TYPE} AND FOLDER_ID = ${FOLDER_ID} AND IS_LOCAL = ${IS_LOCAL}"),
	@NamedQuery(name = Service.GET_BY_NAME_AND_TYPE, sql = "SELECT * FROM ${schema}.OPTIM_SERVICES WHERE NAME = ${NAME} AND SERVICE_TYPE= ${SERVICE_TYPE}")
})
public class Service extends AbstractCheckSumEntity<SQLObjectDirectoryContent<com.ibm.nex.model.svc.Service>> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012 \ufffd Copyright Sample\ufffd Software Co. 2017";
	// @Entity and @Table read these two constants, so changing either value changes the entity
	// name or the table the fields are mapped to.
	public static final String SERVICE_ENTITY_NAME = "Service";
	public static final String SERVICE_TABLE_NAME = "OPTIM_SERVICES";

	// Each SERVICE_GET_* and GET_BY_* value is the name key of one @NamedQuery above, so a caller
	// runs a query by passing one of these constants. The values must stay distinct, because two
	// equal names would make two queries share one key.
	public static final String SERVICE_GET_BY_NAME_TYPE_AND_FOLDER = "getByNameTypeAndFolder";
	public static final String SERVICE_GET_BY_FOLDER = "getByolder";
	public static final String SERVICE_GET_BY_ID = "getById";
	public static final String SERVICE_GET_BY_NAME = "getByName";
	public static final String SERVICE_GET_NAME_COUNT = "getNameCount";
	public static final String SERVICE_GET_TYPE_AND_FOLDER_ID_COUNT = "getTypeAndFolderIdCount";
	public static final String SERVICE_GET_COUNT = "getCount";
	public static final String SERVICE_GET_ALL_SERVICES = "getAllServices";
	public static final String SERVICE_GET_VALID_SERVICES = "getValidServices";
	public static final String SERVICE_GET_ALL_SERVICES_BY_TYPE = "getAllServicesByType";
	public static final String SERVICE_GET_ALL_SERVICES_BY_TYPE_AND_STATE = "getAllServicesByTypeAndState";

	public static final String SERVICE_GET_ALL_SERVICES_BY_DAP_ID = "getAllServicesByDapId";
	public static final String SERVICE_GET_BY_ID_AND_DAP_ID = "getServiceByIdAndDapId";
	public static final String SERVICE_GET_ALL_SERVICES_BY_TABLE_MAP_ID = "getAllServicesByTableMapId";
	// None of the @NamedQuery entries above uses this constant as its name.
	public static final String SERVER_ASSOCIATION = "LegacyServiceServerAssociation";
	public static final String SERVICE_GET_TYPE_AND_FOLDER_ID = "getNamedServiceByTypeAndFolderId";
	public static final String GET_BY_NAME_AND_TYPE = "getByNameAndType";
	public static final String SERVICE_GET_ALL_SERVICES_BY_POINT_AND_SHOOT_LIST_ID = "getAllServicesByPointAndShootListId";
	
	/**
	 * The ID of the folder that the service belongs to.
	 */
	@Attribute(nullable = false)
	@Column(name = "FOLDER_ID", trim = true)
	@ForeignKey(referencedColumnName = "ID", referencedTableName = "OPTIM_FOLDERS")
	private String folderId;

	/**
	 * The path of the folder that the service belongs to.
	 */
	@Attribute(nullable = true)
	@Column(name = "FOLDER_PATH")
	private String folderPath;

	/**
	 * The access definition ID that the service uses, may be null
	 */
	@Attribute(nullable = true)
	@Column(name = "AD_ID", trim = true)
	@ForeignKey(referencedColumnName = "ID", referencedTableName = "OPTIM_AD")
	private String dapId;

	/**
	 * The table map ID that the service uses, may be null
	 */
	@Attribute(nullable = true)
	@Column(name = "TABLE_MAP_ID", trim = true)
	@ForeignKey(referencedColumnName = "ID", referencedTableName = "OPTIM_TABLE_MAPS")
	private String tableMapId;

	/**
	 * The point and shoot list ID that the service uses, may be null
	 */
	@Attribute(nullable = true)
	@Column(name = "POINT_AND_SHOOT_LIST_ID", trim = true)
	@ForeignKey(referencedColumnName = "ID", referencedTableName = "OPTIM_POINT_AND_SHOOT_LISTS")
	private String pointAndShootListId;

	/**
	 * The service type
	 */
	@Attribute(nullable = false)
	@Column(name = "SERVICE_TYPE", trim = true)
	private String serviceType;

	/**
	 * The service state
	 */
	@Attribute(nullable = false)
	@Column(name = "SERVICE_STATE", trim = true)
	private String serviceState;

	/**
	 * The user annotation if any
	 */
	@Attribute(nullable = true)
	@Column(name = "USER_ANNOTATIONS", trim = true)
	private String userAnnotation;

	/**
	 * Internal annotation if any.
	 */
	@Attribute(nullable = true)
	@Column(name = "INTERNAL_ANNOTATIONS", trim = true)
	private String internalAnnotation;

	/**
	 * The product platform
	 */
	@Attribute(nullable = false)
	@Column(name = "PRODUCT_PLATFORM", trim = true)
	private String productPlatform;

	/**
	 * A flag indicating if this service is local
	 */
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	/**
	 * The file GUID, if any
	 */
	@Attribute(nullable = true)
	@Column(name = "FILE_GUID")
	private String fileGUID;

	/**
	 * The file time, if any
	 */
	@Attribute(nullable = true)
	@Column(name = "FILE_TIME")
	private Date fileTime;

	/**
	 * A status information object for dependent objects (DAP, table map) for this service.
	 */
	private ServiceState dependentObjectState;

	/**
	 * A status information object for the services input file.
	 */
	private ServiceState fileInputState;

	/**
	 * A status information object for the services variables.
	 */
	private ServiceState variableState;

	/**
	 * A collection of the reasons why the services state is not ready to run. Only populated if the state
	 * is NOT ready to run.
	 */
	private List<String> serviceStateDetails = new ArrayList<String>();
	
	/**
	 * A list of the descriptor IDs of required variables that have no value.
	 */
	private List<String> missingVariableInputDescriptorIds = new ArrayList<String>();
	
	/**
	 * A list of the IDs of all override attribute descriptors of this service
	 */
	private List<String> allOverrideDescriptorIds = new ArrayList<String>();
	
	/**
	 * Default constructor
	 */
	public Service() {
		// Passes the content class to the base entity, which matches the SQLObjectDirectoryContent
		// type argument of the superclass, so getDirectoryContent yields content that wraps a svc
		// Service model.
		super(SQLObjectDirectoryContent.class);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		// setAttributeValue takes the field name as a string, so the literal must match the field
		// exactly. setFolderPath and setLocal assign their fields directly instead.
		setAttributeValue("folderId", folderId);
	}

	public String getDapId() {
		return dapId;
	}

	public void setDapId(String dapId) {
		setAttributeValue("dapId", dapId);
		// Re-evaluates the dependent-object state so that it reflects the new access definition
		// ID. The check is skipped while the state is already MISSING_DEPENDENT_OBJECT, so setting
		// an ID later does not clear a missing result; only populateServiceStatus resets it.
		populateDependentObjectStatus();
	}

	public void setTableMapId(String tableMapId) {
		setAttributeValue("tableMapId", tableMapId);
		// Same re-evaluation as setDapId, since services that are not archive or extract requests
		// depend on the table map ID instead.
		populateDependentObjectStatus();
	}

	public String getTableMapId() {
		return tableMapId;
	}
	
	public void setPointAndShootListId(String pointAndShootListId) {
		setAttributeValue("pointAndShootListId", pointAndShootListId);
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setServiceType(String serviceType) {
		setAttributeValue("serviceType", serviceType);
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setProductPlatform(String productPlatform) {
		setAttributeValue("productPlatform", productPlatform);
	}

	public String getProductPlatform() {
		return productPlatform;
	}

	// Reports that the service always carries content, which is the model kept in the content
	// table.
	public boolean isContentRequired() {
		return true;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	
	public String getServiceState() {
		return serviceState;
	}

	public void setServiceState(String serviceState) {
		// Service state is stored as the literal string of a ServiceState, which is how
		// populateServiceStatus and setObjectState compare it.
		super.setAttributeValue("serviceState", serviceState);
	}
	
	// Instance form of getVariableStatus. It starts at READY_TO_RUN and walks every binding
	// instead of stopping at the first failure, so it records every missing required variable.
	// Example: A is required with value x, B is required and empty with no override, and C is not
	// required; the result is MISSING_VARIABLE_INPUT with only B's descriptor UUID in the missing
	// list.
	private void populateVariableStatus(List<PolicyBinding> variablePolicies, List<PolicyBinding> overridePolicies) {
		// assume we're ok to run, if not all variables actually are, at least one will say they're not and we'll correct the state
		setVariableState(ServiceState.READY_TO_RUN);
		for(PolicyBinding variablepolicy : variablePolicies) {
			OverrideAttributeDescriptor attributeDescriptor = PolicyBuilderUtilities.getVariableDecorator(variablepolicy);
			
			// A binding without a variable decorator is skipped entirely, so its UUID is not
			// recorded and its required flag is never checked.
			if(attributeDescriptor == null)
				continue;

			allOverrideDescriptorIds.add(attributeDescriptor.getUuid());
			
			try {
				// Boolean.parseBoolean is true only for "true" in any letter case, so a null or
				// other value means the variable is not required.
				String requiredString = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableRequired");
				if(Boolean.parseBoolean(requiredString)) {
					String defaultValue = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
					if(defaultValue == null || defaultValue.isEmpty()) {
						// look for an override of this variable
						PolicyBinding override = findVariableOverride(overridePolicies, variablepolicy.getName());
						if(override == null) {
							// missing variable override
							missingVariableInputDescriptorIds.add(attributeDescriptor.getUuid());
							setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
						} else {
							// check if override has variable value
							defaultValue = PolicyModelHelper.getPropertyValue(override.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
							if(defaultValue == null || defaultValue.isEmpty()) {
								missingVariableInputDescriptorIds.add(attributeDescriptor.getUuid());
								setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
							}
						}
					}
				}
			} catch (CoreException e) {
				// If reading any property fails, the variable is treated as missing input instead
				// of passing the exception on.
				missingVariableInputDescriptorIds.add(attributeDescriptor.getUuid());
				setVariableState(ServiceState.MISSING_VARIABLE_INPUT);
			}	
		}
	}

	private void populateFileInputStatus(PolicyBinding fileDataStorePolicy) {
		// look up the file data store decorator for this service type
		OverrideGroupDescriptor fileGroup = DistributedRequestAnnotationHelper.getFileDecorator(fileDataStorePolicy, getServiceType());
		if(fileGroup != null) {
			// collect the IDs of the file override attribute descriptors
			List<OverrideDescriptor> descriptors = fileGroup.getOverrideDescriptors();
			for(OverrideDescriptor descriptor : descriptors) {
				if(descriptor instanceof OverrideAttributeDescriptor) {
					allOverrideDescriptorIds.add(descriptor.getUuid());
				}
			}
		} else {
			setFileInputState(ServiceState.MISSING_FILE_INPUT);
		}

		// assume ready, if the file name property is empty the status is set to not ready
		setFileInputState(ServiceState.READY_TO_RUN);
		// check if the file name is set
		try {
			String fileName = PolicyModelHelper.getPropertyValue(fileDataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.fileNameProperty");
			if(fileName == null || fileName.isEmpty())
				setFileInputState(ServiceState.MISSING_FILE_INPUT);
		} catch (CoreException e) {
			setFileInputState(ServiceState.MISSING_FILE_INPUT);
		}
	}

	/**
	 * This method is for checking the status of a service without constructing the service entity
	 * @param variablePolicies The set of variable policy bindings to check for readiness.
	 * @param overridePolicies The variable overrides of the service.
	 * @return The status of the variables. 
	 */
	public static ServiceState getVariableStatus(List<PolicyBinding> variablePolicies, List<PolicyBinding> overridePolicies) {
		// Returns on the first required variable that has no value of its own and no override with
		// a value. It records no IDs and has no side effects, so it suits callers without an
		// entity. overridePolicies must be non-null, because findVariableOverride calls isEmpty on
		// it.
		for(PolicyBinding variablepolicy : variablePolicies) {
			try {
				String requiredString = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableRequired");
				if(Boolean.parseBoolean(requiredString)) {
					String defaultValue = PolicyModelHelper.getPropertyValue(variablepolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
					if(defaultValue == null || defaultValue.isEmpty()) {
						// look for an override of this variable
						PolicyBinding override = findVariableOverride(overridePolicies, variablepolicy.getName());
						if(override == null) {
							// missing variable override
							return ServiceState.MISSING_VARIABLE_INPUT;
						} else {
							// check if override has variable value
							defaultValue = PolicyModelHelper.getPropertyValue(override.getPolicy(), "com.ibm.nex.core.models.policy.variableValue");
							if(defaultValue == null || defaultValue.isEmpty()) 
								return ServiceState.MISSING_VARIABLE_INPUT;
						}
					}
				}
			} catch (CoreException e) {
				return ServiceState.MISSING_VARIABLE_INPUT;
			}	
		}
		return ServiceState.READY_TO_RUN;
	}

	// Returns the live list, which only populateVariableStatus fills and populateServiceStatus
	// clears.
	public List<String> getMissingVariableInputDescriptorIds() {
		return missingVariableInputDescriptorIds;
	}

	// Returns the first binding whose name equals the given name, or null when the list is empty
	// or nothing matches. Each override must have a non-null name because equals is called on it.
	private static PolicyBinding findVariableOverride(List<PolicyBinding> overridePolicies, String name) {
		if(overridePolicies.isEmpty())
			return null;

		for(PolicyBinding override: overridePolicies) {
			if(override.getName().equals(name))
				return override;
		}

		return null;
	}

	// Returns the live list of messages. populateDependentObjectStatus appends to it and
	// populateServiceStatus clears it.
	public List<String> getServiceStateDetails() {
		return serviceStateDetails;
	}

	public ServiceState getDependentObjectState() {
		return dependentObjectState;
	}

	public ServiceState getVariableState() {
		return variableState;
	}

	public ServiceState getFileInputState() {
		return fileInputState;
	}

	// Collects UUIDs from the variable decorators, the file override group and the service model's
	// override groups, in the order populateServiceStatus visits them.
	public List<String> getAllOverrideDescriptorIds() {
		return allOverrideDescriptorIds;
	}

	public void setDependentObjectState(ServiceState dependentObjectState) {
		this.dependentObjectState = dependentObjectState;
	}

	public void setVariableState(ServiceState variableState) {
		this.variableState = variableState;
	}

	public void setFileInputState(ServiceState fileInputState) {
		this.fileInputState = fileInputState;
	}
	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public String getFileGUID() {
		return fileGUID;
	}

	public void setFileGUID(String fileGUID) {
		setAttributeValue("fileGUID", fileGUID);
	}

	public Date getFileTime() {
		return fileTime;
	}

	public void setFileTime(Date fileTime) {
		setAttributeValue("fileTime", fileTime);
	}

	public String getUserAnnotation() {
		return userAnnotation;
	}

	public void setUserAnnotation(String userAnnotation) {
		setAttributeValue("userAnnotation", userAnnotation);
	}

	public String getInternalAnnotation() {
		return internalAnnotation;
	}

	public void setInternalAnnotation(String internalAnnotation) {
		setAttributeValue("internalAnnotation", internalAnnotation);
	}

	// Public entry point that recomputes all readiness state. The directory content should be set
	// first, because the dependent-object check reads it.
	public void populateExtractServiceStatus(PolicyBinding fileDataStorePolicy, List<PolicyBinding> variablePolicies, List<PolicyBinding> overrideVariablePolicies) {
		populateServiceStatus(fileDataStorePolicy, variablePolicies, overrideVariablePolicies);
	}
	
	private void populateServiceStatus(PolicyBinding fileDataStorePolicy, List<PolicyBinding> variablePolicies, List<PolicyBinding> overrideVariablePolicies) {
		// Clearing the lists first keeps results from an earlier run from piling up, because every
		// populate step only appends.
		serviceStateDetails.clear();
		allOverrideDescriptorIds.clear();
		missingVariableInputDescriptorIds.clear();
		// Resetting to null is required: populateDependentObjectStatus does nothing while the
		// state is MISSING_DEPENDENT_OBJECT, so without this a missing result could never be
		// recomputed.
		setDependentObjectState(null);
		populateDependentObjectStatus();

		if(fileDataStorePolicy != null) {
			populateFileInputStatus(fileDataStorePolicy);
		} else {
			// no file data store policy is set
			fileInputState = ServiceState.MISSING_FILE_INPUT;
		}

		// The dependent-object state is never null here, because after the reset every path in
		// populateDependentObjectStatus sets it. The checks are ranked: dependent objects first,
		// then file input, then variables.
		setServiceState(getDependentObjectState().getLiteral());
		if(getServiceState().equals(ServiceState.READY_TO_RUN.getLiteral())) {
			// Example: dependent objects are READY_TO_RUN and file input is MISSING_FILE_INPUT, so
			// the service state becomes MISSING_FILE_INPUT. The variable state is still computed
			// but does not replace it.
			setServiceState(getFileInputState().getLiteral());
		}

		if(variablePolicies != null) {
			// A null override list is replaced by an empty one so that findVariableOverride can
			// call isEmpty on it. When variablePolicies is null, the variable state keeps whatever
			// value it had before.
			populateVariableStatus(variablePolicies, overrideVariablePolicies == null ? new ArrayList<>() : overrideVariablePolicies);
			if(getServiceState().equals(ServiceState.READY_TO_RUN.getLiteral())) {
				setServiceState(getVariableState().getLiteral());
			}	
		}

		// collect the IDs of all override attribute descriptors of the service
		com.ibm.nex.model.svc.Service service = getDirectoryContent().getContent();
		if(service != null) {
			// Adds the attribute descriptor UUIDs of every OverrideGroupDescriptor extension on
			// the service model to the UUIDs gathered by the file and variable checks.
			List<OverrideGroupDescriptor> groups = AnnotationHelper.getObjectExtensionsByType(service, OverrideGroupDescriptor.class);
			for(OverrideGroupDescriptor group : groups) {
				List<OverrideDescriptor> descriptors = group.getOverrideDescriptors();
				for(OverrideDescriptor descriptor : descriptors) {
					if(descriptor instanceof OverrideAttributeDescriptor) {
						allOverrideDescriptorIds.add(descriptor.getUuid());
					}
				}
			}
		}
	}

	// Sets MISSING_DEPENDENT_OBJECT and appends one message for the first problem it finds: no
	// content, no model, or a missing access definition or table map ID. Otherwise it sets
	// READY_TO_RUN.
	private void populateDependentObjectStatus() {
		// check service state only if not missing already
		if(dependentObjectState != ServiceState.MISSING_DEPENDENT_OBJECT) {
			// check for missing dependency
			com.ibm.nex.model.svc.Service service = null;
			if(getDirectoryContent() == null) {
				serviceStateDetails.add(Messages.Service_missingServiceContent);
				setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
				return;
			}

			service = getDirectoryContent().getContent();

			if(service == null) {
				serviceStateDetails.add(Messages.Service_missingServiceContent);
				setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
				return;
			}

			// The model type must be non-null, because equals is called on it. Only the archive
			// and extract request types need an access definition; every other type needs a table
			// map, even when an access definition ID is set.
			String serviceType = service.getType();
			if(serviceType.equals("com.ibm.nex.model.oim.distributed.ArchiveRequest") ||
					serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) {
				// these use an access definition instead of a table map
				if(getDapId() == null || getDapId().isEmpty()) {
					serviceStateDetails.add(Messages.Service_missingAccessDefinitionMessage);
					setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
					return;
				}
			} else if(getTableMapId() == null || getTableMapId().isEmpty()) {
				serviceStateDetails.add(Messages.Service_missingTableMapMessage);
				setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
				return;
			}
			setDependentObjectState(ServiceState.READY_TO_RUN);
		}
	}

	/**
	 * Update the object state AND the service state, if required
	 * @param objectState A string that matches one of the object state enumeration literals
	 * @see ObjectState
	 */
	@Override
	public void setObjectState(String objectState) {
		super.setObjectState(objectState);

		if(objectState.equals(ObjectState.READY_TO_RUN.getLiteral())) {
			if(getServiceState() == null || getServiceState().equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
				setServiceState(objectState);
			}
		} else if(objectState.equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
			if(getServiceState() == null || getServiceState().equals(ObjectState.READY_TO_RUN.getLiteral())) {
				setServiceState(objectState);
			}
		}
	}
}
