/*
 * Wraps a service model together with its stored directory record and a persistence manager. It
 * rebuilds the service from storage with its policy bindings, table map content and data access
 * plan, and writes those bindings back as separate service policy records. The static lookups find
 * the stored record by id, or by name and folder, and getPopulatedService fills the access plan's
 * target list from the stored policy records, the point-and-shoot list and the datastore
 * references. On save, insertModelContent or updateInsertModelContent persists each target
 * binding, keeps the dependent-service link of extract services in step, and rebuilds the
 * datastore named references on both the live model and its stored copy. The update...BasedOn...
 * methods reconcile a service with a changed access definition or table map and report each
 * adjustment as a change record.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.PointAndShootList;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.entity.ServicePolicy;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.service.DefaultDesignDirectoryServiceRequestFactory;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.runtime.PolicyType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class represents the model entity for {@link Service}.
 */
public class ServiceModelEntity extends OIMRootObjectModelEntity<Service> {

	/**
	 * The copyright of this class.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/**
	 * The default annotation for the folder location.
	 */
	public static final String FOLDER_ID = "FOLDER_ID"; //$NON-NLS-1$

	/**
	 * This array contains the ids of all vendor specific table load option policy ids.
	 */
	public static String VENDOR_SPECIFIC_OPTION_POLICIES[] = {
    	"com.ibm.nex.ois.runtime.policy.oracleLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.informixLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.teradataLoadPolicy", //$NON-NLS-1$
    	"com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy" //$NON-NLS-1$
	};

	/**
	 * This list contains the list of policy ids not stored as {@link ServicePolicy}.
	 */
	private static List<String> nonServicePolicyIds = new ArrayList<String>();
	static {
		// createServicePolicy stores no record for bindings of these policy ids. The
		// point-and-shoot binding, for example, is instead re-added from its own list record when
		// the service is loaded.
		nonServicePolicyIds.add("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
		nonServicePolicyIds.add("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"); //$NON-NLS-1$
		nonServicePolicyIds.add("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy"); //$NON-NLS-1$
		nonServicePolicyIds.add("com.ibm.nex.core.models.policy.calendarPolicy"); //$NON-NLS-1$
	}

    /**
     * These ids mirror the stored record's columns. The constructor copies them in when it is
     * given a record, createServiceModelEntity sets them through the setters, and
     * createNewDesignDirectoryEntity writes them back to a new record.
     */
    private String folderId;
    private String dataAccessPlanId;
    private String tableMapId;
    private String pointAndShootListId;
    /**
     * A local service owns its dependents. delete() and updateDependentServiceEntity delete a
     * dependent service only when that dependent is marked local.
     */
    private boolean isLocal = false;
    /**
     * Id of the service linked to this one through a ServiceDependentEntity row. Only distributed
     * extract services act on it: the save paths create, replace or remove that row so that it
     * matches this value.
     */
    private String dependentServiceId;
    /**
     * Guards against treating a failed read as "no dependent". While it is true, a null
     * dependentServiceId is not allowed to delete an existing link row. It is cleared by
     * setDependentServiceId.
     */
    private boolean dependentServiceIdUnread = false;

    /**
	 * Creates an instance of the model entity for the specified model.
	 * 
	 * @param serviceModel The model object.  Cannot be null.
     * @param folderId The folder identifier for the service.
     * @param dataAccessPlanId The data access plan identifier.
     * @param tableMapId The table map identifier.
     * @param pointAndShootListId The search list identifier.
     * 
	 * @return an instance of the model entity; never null.
	 */
    public static ServiceModelEntity createServiceModelEntity(PersistenceManager persistenceManager, Service serviceModel, String folderId, 
    		String dataAccessPlanId, String tableMapId, String pointAndShootListId) {
    	// Passing null as the stored record makes the constructor copy nothing and skip the
    	// dependent-link query, so the four ids come only from the arguments below.
    	ServiceModelEntity serviceModelEntity = new ServiceModelEntity(serviceModel, null, persistenceManager);
    	// setFolderId throws IllegalArgumentException on null, so folderId must be given even
    	// though the other three ids may be null.
    	serviceModelEntity.setFolderId(folderId);
    	serviceModelEntity.setDataAccessPlanId(dataAccessPlanId);
    	serviceModelEntity.setTableMapId(tableMapId);
    	serviceModelEntity.setPointAndShootListId(pointAndShootListId);
    	
    	return serviceModelEntity;

    }
    /**
     * Retrieves the model entity for the service matching the specified service identifier.
     * <p>
     * Warning: This method returns null if the service is not found in the repository.
     * 
	 * @param persistenceManager The persistence manager used to retrieve the service content.  Should not be null.
     * @param serviceEntityId The service identifier.  Cannot be null.
     *
     * @return The service model entity or null.
     *
     * @throws SQLException
     */
    public static ServiceModelEntity getServiceModelEntity(PersistenceManager persistenceManager, String serviceEntityId) throws SQLException {
    	// A null id is rejected up front. A null persistence manager is tolerated here and simply
    	// leads to a null result.
    	if (serviceEntityId == null) {
    		throw new  IllegalArgumentException("getServiceModelEntity: serviceEntityId cannot be null."); //$NON-NLS-1$
    	}

    	com.ibm.nex.design.dir.entity.Service serviceEntity = null;
    	if (persistenceManager != null) {
    		serviceEntity = persistenceManager.queryEntity(com.ibm.nex.design.dir.entity.Service.class, "getById", //$NON-NLS-1$
    				new Object [] { serviceEntityId });
    	}
    	
    	if (serviceEntity == null) {
    		return null;
    	}
    	
    	// Delegates to the record overload, which reads the same record again by id inside
    	// getPopulatedService.
    	return getServiceModelEntity(persistenceManager, serviceEntity);
    	
    }

    /**
     * Looks a service up by name within one folder through the getByNameAndFolder query. Both
     * arguments are required; a null manager or an unknown name and folder pair returns null.
     */
    public static ServiceModelEntity getServiceModelEntity(PersistenceManager persistenceManager, String serviceName, String folderId) throws SQLException {
    	if (serviceName == null) {
    		throw new  IllegalArgumentException("getServiceModelEntity: serviceName cannot be null."); //$NON-NLS-1$
    	}

    	if (folderId == null) {
    		throw new IllegalArgumentException("getServiceModelEntity: folderId cannot be null.");
    	}

    	com.ibm.nex.design.dir.entity.Service serviceEntity = null;
    	if (persistenceManager != null) {
    		serviceEntity = persistenceManager.queryEntity(com.ibm.nex.design.dir.entity.Service.class, "getByNameAndFolder", //$NON-NLS-1$
    				new Object [] { serviceName, folderId });
    	}
    	
    	if (serviceEntity == null) {
    		return null;
    	}
    	
    	return getServiceModelEntity(persistenceManager, serviceEntity);
    	
    }

    /**
     * Retrieves the model entity for the specified service entity.
     * <p>
     * Warning: This method returns null if the service is not found in the repository.
     * 
	 * @param persistenceManager The persistence manager used to retrieve the service content.  Should not be null.
     * @param serviceEntity The service entity.  Cannot be null.
     *
     * @return The service model entity or null.
     *
     * @throws SQLException
     */
    public static ServiceModelEntity getServiceModelEntity(PersistenceManager persistenceManager, com.ibm.nex.design.dir.entity.Service serviceEntity) throws SQLException {
    	if (serviceEntity == null) {
    		throw new  IllegalArgumentException("getServiceModelEntity: serviceEntity cannot be null."); //$NON-NLS-1$
    	}
    	
    	// A record without an id has no stored content to populate, so null is returned instead of
    	// an entity.
    	if (serviceEntity.getId() == null) {
    		return null;
    	}

    	Service service = getPopulatedService(serviceEntity.getId(), persistenceManager);
    	if (service == null) {
    		return null;
    	}
    	
    	// The populated model and the stored record become the wrapped pair. The constructor then
    	// copies the ids and reads the dependent link from the record.
    	return new ServiceModelEntity(service, serviceEntity, persistenceManager);
    	
    }
    
    /**
     * Retrieves the service with the specified identifier, populated with its policies
     * and its access definition.
     * 
     * @param serviceId The service identifier.  Cannot be null.
     * @param persistenceManager The persistence manager used to retrieve the service content.  Should not be null.
     * 
     * @return an instance of the service model.
     * 
     * @throws SQLException
     */
    public static Service getPopulatedService(String serviceId, PersistenceManager persistenceManager) throws SQLException {
    	
    	// Unlike the getServiceModelEntity lookups, this method uses the persistence manager
    	// without a null check, so callers must pass one.
    	com.ibm.nex.design.dir.entity.Service servicePersistenceEntity = persistenceManager.queryEntity(com.ibm.nex.design.dir.entity.Service.class, "getById", //$NON-NLS-1$
    			new Object [] { serviceId });
    	
    	if (servicePersistenceEntity == null) {
    		return null;
    	}

    	PersistenceContent persistenceContent = servicePersistenceEntity.getPersistenceContent(); 
    	// A record with no persistence content fails with an IllegalStateException. A record whose
    	// content holds no service instead gets a fresh empty service with a new
    	// ServiceAccessPlan, so later casts of getAccessPlan() to ServiceAccessPlan still hold.
    	if (persistenceContent == null) {
    		throw new IllegalStateException("Error locating service in the repository"); //$NON-NLS-1$
    	}
    	
    	Service service = (Service) ((SQLObjectContent) servicePersistenceEntity.getPersistenceContent()).getContent();  
    	if (service == null) {
    		service = SvcFactory.eINSTANCE.createService();
    		ServiceAccessPlan serviceAccessPlan = SvcFactory.eINSTANCE.createServiceAccessPlan();
    		service.setAccessPlan(serviceAccessPlan);
    	}

    	// add series of annotations 

    	AnnotationHelper.addAnnotation(service, FOLDER_ID, servicePersistenceEntity.getFolderId());

    	// add all service policies

    	List<ServicePolicy> servicePolicies = persistenceManager.queryEntities(ServicePolicy.class, "getServicePolicies", new Object[] { serviceId }); //$NON-NLS-1$
    	// Bindings are gathered in this separate list and appended to the access plan only after
    	// the loop. Bindings that are skipped or replaced by a copy therefore never enter the
    	// target list.
    	List<PolicyBinding> servicePolicyBindings = new ArrayList<PolicyBinding>(servicePolicies.size());
    	for (ServicePolicy servicePolicy : servicePolicies) {
    		// Each service policy record's content is read as a binding under the record's own id.
    		// A record with no content is skipped without notice.
    		PolicyBinding policyBinding = persistenceManager.getContentObjectWithId(servicePolicy.getId(), PolicyBinding.class, true);
    		if (policyBinding == null) {
    			continue;
    		}
    		
    		// Table map options bindings are stored without extensions, because their extensions
    		// are cleared before saving. They are re-filled here from the current table map: each
    		// named column map first, then the table map itself. Without a table map id on the
    		// record, the binding stays as stored.
    		if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy") && //$NON-NLS-1$
    			servicePersistenceEntity.getTableMapId() != null) {
    			policyBinding.getExtensions().clear();
    			TableMapModelEntity tableMapModel = TableMapModelEntity.getTableMapModelEntity(persistenceManager, servicePersistenceEntity.getTableMapId());
    			if (tableMapModel != null) {
    				TableMap tableMap = tableMapModel.getModelEntity();
    				List<ColumnMap> columnMaps = tableMapModel.getNamedColumnMaps();
    				if (columnMaps != null && !columnMaps.isEmpty()) { 
    					for (AbstractColumnMap columnMap : columnMaps) {
    						AnnotationHelper.addObjectExtension(policyBinding, columnMap);
    					}
    				}
    				AnnotationHelper.addObjectExtension(policyBinding, tableMap);
    			}
    		}
    		
    		// A convert process options binding whose policy lacks the use-convert-actions
    		// property is replaced by a copy from PolicyModelHelper.copyPolicyBinding. If the copy
    		// fails, the error is logged and the stored binding is kept instead.
    		if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.convertProcessOptionsPolicy")) { //$NON-NLS-1$
    			PolicyProperty useActionProperty = PolicyModelHelper.getProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.useConvertActions"); //$NON-NLS-1$
    			if (useActionProperty == null) {
    				try {
						PolicyBinding newBinding = PolicyModelHelper.copyPolicyBinding(policyBinding);
						servicePolicyBindings.add(newBinding);
					} catch (CoreException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
						servicePolicyBindings.add(policyBinding);
					}
    			}
    			else {
    				servicePolicyBindings.add(policyBinding);
    			}
    		}
    		else if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy")) { //$NON-NLS-1$
    			// A data privacy extract binding set to run a convert after the request is
    			// switched back to NO when no ServiceDependentEntity row exists for this service.
    			// Any error here is logged, and the binding is added either way.
    			try {
    				YesNoChoice runConvertAfterExtractValue = PolicyModelHelper.getEnumPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.runConvertAfterRequest"); //$NON-NLS-1$
    				if (runConvertAfterExtractValue.equals(YesNoChoice.YES)) {
    					ServiceDependentEntity serviceDependentEntity = persistenceManager.queryEntity(ServiceDependentEntity.class, "getById", new Object [] { serviceId }); //$NON-NLS-1$
    					if (serviceDependentEntity == null) {
    						PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.runConvertAfterRequest", YesNoChoice.NO.getLiteral()); //$NON-NLS-1$
    					}
    				}
    			} catch (Exception e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
    			}
				servicePolicyBindings.add(policyBinding);
    		}
    		else {
    			servicePolicyBindings.add(policyBinding);
    		}
    	} 
    	
    	// The point-and-shoot binding has no service policy record. It is read from content
    	// storage under the id of the list named by the stored service. A missing list or missing
    	// content adds nothing.
    	if (servicePersistenceEntity.getPointAndShootListId() != null) {
    		PointAndShootList pointAndShootList = DatastoreModelEntity.getPointAndShootListById(persistenceManager, servicePersistenceEntity.getPointAndShootListId());
    		if (pointAndShootList != null) {
    			PolicyBinding policyBinding = persistenceManager.getContentObjectWithId(pointAndShootList.getId(), PolicyBinding.class, true);  
    			// A null result from getContentObjectWithId is not added to the list.
    			if (policyBinding != null) {
    				servicePolicyBindings.add(policyBinding);
    			}
    		}
    	}
        
        // The target list is built in a fixed order: the stored service policies first, then the
        // point-and-shoot binding, then the datastore policies added on the next step.
        getTargetPolicyBindings(service).addAll(servicePolicyBindings);

        // add the access definition policies, if any
    		
    	boolean isFile = isTargetFileDatastore(service);
    	// Datastore policies come from the datastore named references kept in the service access
    	// plan. isFile is true for distributed extract, archive and convert types, and it is
    	// passed along as the file-datastore flag.
    	getTargetPolicyBindings(service).addAll(DataAccessPlanModelEntity.getNamedReferenceDataStorePolicies((ServiceAccessPlan) service.getAccessPlan(), persistenceManager, isFile ));

    	// add the data access plan if one exists

    	String dapId = servicePersistenceEntity.getDapId();
    	// The data access plan is attached as an extension of the service, where getDataAccessPlan
    	// finds it by type. A null or empty dap id attaches nothing.
    	if (dapId != null && !dapId.isEmpty()) {
    		DataAccessPlan dataAccessPlan = DataAccessPlanModelEntity.getPopulatedDataAccessPlan(dapId, persistenceManager);
    		service.getExtensions().add(dataAccessPlan);
    	}
        
    	return service;
    }
    
    /**
     * Retrieves the access definition associated with the specified service.
     * 
     * @param service The service.  Cannot be null.
     * 
     * @return an instance of {@link DataAccessPlan}; null if none found.
     */
    public static DataAccessPlan getDataAccessPlan(Service service) {
    	
    	// Only the first DataAccessPlan extension counts. reloadAccessDefinition removes the old
    	// extensions before adding a new one, so normally there is at most one.
    	List<DataAccessPlan> dataAccessPlans = AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class);
    	if (dataAccessPlans.isEmpty()) {
    		return null;
    	}
    	
    	return dataAccessPlans.get(0);

    }
    
    /**
     * Retrieves the entity paths specified in the specified service's access definition.
     * 
     * @param service The service object.  Cannot be null.
     * 
     * @return a list of entity paths.
     * 
     * @throws CoreException
     */
    public static List<String> getEntityPaths(Service service, boolean shouldGetNameOnly) throws CoreException {
    	// A service without a plan extension passes null into
    	// DataAccessPlanModelEntity.getEntityPaths.
    	return DataAccessPlanModelEntity.getEntityPaths(getDataAccessPlan(service), shouldGetNameOnly);
    }
    
    /**
     * Returns the access plan's live list, so callers that add or remove entries change the
     * service model itself. The cast in getServiceAccessPlan requires the access plan to be a
     * ServiceAccessPlan.
     */
    public static List<PolicyBinding> getTargetPolicyBindings(Service service) {
    	return getServiceAccessPlan(service).getTargetPolicyBindings();
    }

    private static ServiceAccessPlan getServiceAccessPlan(Service service) {
    	return (ServiceAccessPlan) service.getAccessPlan();
    }

    public static boolean isTargetFileDatastore(Service service) {
    	
    	String serviceType = service.getType();
    	
		// Case-insensitive match on the three distributed request types that write to a file, and
		// a null type counts as no file target. For example, a distributed ConvertRequest returns
		// true, while an InsertRequest or any z/OS type returns false.
		if (serviceType != null && (serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ExtractRequest") || //$NON-NLS-1$
		     serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ArchiveRequest") || //$NON-NLS-1$
		     serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ConvertRequest"))) { //$NON-NLS-1$
			return true;
		}
    	
    	return false;
    }

    public static boolean isSourceFileDatastore(Service service) {
    	
    	String serviceType = service.getType();
    	
		// The test is the reverse of an extract or archive match: every other type reads from a
		// file. For example, a ConvertRequest or a LoadRequest returns true, and a distributed
		// ExtractRequest returns false. Unlike isTargetFileDatastore, the type must be non-null
		// here.
		if (!(serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ExtractRequest") ||  //$NON-NLS-1$
		      serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ArchiveRequest"))) { //$NON-NLS-1$
			return true;
		}
    	
    	return false;
    }
    
    public boolean isSourceFileDatastore() {
    	return isSourceFileDatastore(getModelEntity());
    }
    
    public boolean isTargetFileDatastore() {
    	return isTargetFileDatastore(getModelEntity());
    }
    
    /**
     * Source datastore policies come from the data access plan's named references. When the
     * service has no plan extension, a new empty list is returned.
     */
    public List<PolicyBinding> getSourceDataStorePolicies() throws SQLException {
    	
    	DataAccessPlan dap = getDataAccessPlan(getModelEntity());
    	if (dap != null) {
        	return DataAccessPlanModelEntity.getNamedReferenceDataStorePolicies(dap, getPersistenceManager(), isSourceFileDatastore());
    	}
    	
    	return new ArrayList<PolicyBinding>();
    }

    /**
     * Target datastore policies are read from the service access plan's references, flagged with
     * whether the target is a file datastore.
     */
    public List<PolicyBinding> getTargetDataStorePolicies() throws SQLException {
    	return DataAccessPlanModelEntity.getNamedReferenceDataStorePolicies((ServiceAccessPlan) getModelEntity().getAccessPlan(), getPersistenceManager(), isTargetFileDatastore());
    }
    
    /**
     * Deletes this service and any local dependencies including a
     * locally defined extract service.
     */
    @Override
    public boolean delete() throws SQLException, IOException, CoreException {
    	
		// Local dependencies are removed first, and any failed delete stops the whole operation
		// with this service left in place. A non-local plan or table map is shared and is left
		// untouched.
		DataAccessPlanModelEntity dapModelEntity = getDataAccessPlanModelEntity();
		if (dapModelEntity != null && dapModelEntity.isLocal()) {
			if ( !dapModelEntity.delete() ) {
				return false;
			}
		}
		
		TableMapModelEntity tableMapModelEntity = getTableMapModelEntity();
		if (tableMapModelEntity != null && tableMapModelEntity.isLocal()) {
			if ( !tableMapModelEntity.delete() ) {
				return false;
			}
		}
    	
		// remove any dependent service

		ServiceDependentEntity serviceDependentEntity = getServiceDependentEntity();
		// The link row is deleted before the dependent service. The dependent service itself is
		// deleted only when its stored record is marked local, and its own delete() then recurses
		// through its dependencies.
		if (serviceDependentEntity != null && serviceDependentEntity.getDependentServiceId() != null) {
			ServiceModelEntity dependentServiceModelEntity = getServiceModelEntity(getPersistenceManager(), serviceDependentEntity.getDependentServiceId());
			getPersistenceManager().deleteAbstractEntity(serviceDependentEntity);
			if (dependentServiceModelEntity != null) {
				if ((( com.ibm.nex.design.dir.entity.Service) dependentServiceModelEntity.getDesignDirectoryEntity()).isLocal()) {
					if( !dependentServiceModelEntity.delete()) {
						return false;
					}
				}
			}
		}
    	
    	// This service's own record is deleted by the superclass only after every dependent delete
    	// has succeeded.
    	return super.delete();
    }
    
    

    /**
     * Collects the referenced ids of every datastore named reference in the access plan. The
     * result is an empty list when there is no model or the service does not target a file.
     */
    public List<String> getTargetFileDatastoreIds() {
    	
    	List<String> dataStoreIds = new ArrayList<String>();
    	
    	if (getModelEntity() == null || !isTargetFileDatastore(getModelEntity())) {
    		return dataStoreIds;
    	}
    	
    	List<NamedReference> extensions = DataAccessPlanModelEntity.getDataStoreNamedReferences( getModelEntity().getAccessPlan());
        for (NamedReference extension : extensions) {
           	dataStoreIds.addAll(extension.getReferences());
        }

    	return dataStoreIds;
    }
    
    /**
     * Follows this service's own link row to the service it depends on. The result is null when
     * there is no row, no stored dependent id, or the dependent cannot be found.
     */
    public ServiceModelEntity getDependentServiceModelEntity() throws SQLException {
    	ServiceModelEntity dependentServiceModelEntity = null;
    	ServiceDependentEntity serviceDependentEntity = getServiceDependentEntity();
    	if (serviceDependentEntity != null && serviceDependentEntity.getDependentServiceId() != null) {
    		dependentServiceModelEntity = getServiceModelEntity(getPersistenceManager(), serviceDependentEntity.getDependentServiceId());
    	}
    	return dependentServiceModelEntity;
    }

    /**
     * Looks in the other direction: it finds the row whose dependent id is this service and
     * returns the service that owns that row, read from the row's service id.
     */
    public ServiceModelEntity getParentServiceModelEntity() throws SQLException {
    	ServiceModelEntity parentServiceModelEntity = null;
    	ServiceDependentEntity serviceDependentEntity = getPersistenceManager().queryEntity(ServiceDependentEntity.class,"getByDependentServiceId", //$NON-NLS-1$
    			new Object [] { getDesignDirectoryEntityId() });
    	if (serviceDependentEntity != null && serviceDependentEntity.getDependentServiceId() != null) {
    		parentServiceModelEntity = getServiceModelEntity(getPersistenceManager(), serviceDependentEntity.getServiceId());
    	}
    	return parentServiceModelEntity;
    }
    
    /**
     * Queries the link row with this service's record id, the same key used by the constructor and
     * by findServiceDependentEntity.
     */
    public ServiceDependentEntity getServiceDependentEntity() throws SQLException {
    	ServiceDependentEntity serviceDependentEntity = getPersistenceManager().queryEntity(ServiceDependentEntity.class,"getById", //$NON-NLS-1$
    			new Object [] { getDesignDirectoryEntityId() });
    	return serviceDependentEntity;
    }

    public boolean deleteModelContent() throws SQLException, IOException {
    	
    	// Deletes every service policy record of this service. Results are ANDed, so a single
    	// failure makes the result false while the remaining records are still deleted.
    	List<ServicePolicy> servicePolicies = getPersistenceManager().queryEntities(ServicePolicy.class, "getServicePolicies", new Object[] { getDesignDirectoryEntity().getId() }); //$NON-NLS-1$
    	boolean success = true;
    	for (ServicePolicy servicePolicy : servicePolicies) {
    		success &= getPersistenceManager().deleteEntity(servicePolicy);
    	}
    	
    	return success;
    }

    public void insertModelContent() throws SQLException, IOException, CoreException {
    	// First-time save. Each target binding becomes a new service policy record, except for the
    	// non-service policy ids. createServicePolicy also tags the live binding with its new
    	// record id, which is how updateInsertModelContent finds that record later.
    	List<PolicyBinding> policyBindings = getServiceAccessPlan(getModelEntity()).getTargetPolicyBindings(); 
    	for (PolicyBinding policyBinding : policyBindings) {
    		createServicePolicy(policyBinding);
    	}

    	insertDependentServiceEntity();

    	updateDataStoreReferences();
    }

    /**
     * Returns true if the content is successfully inserted; false otherwise.
     * 
     * @return A boolean value.
     * 
     * @throws SQLException
     * @throws IOException
     */
    public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
    	
    	// Bindings that have been stored carry a PERSISTENCE_ID annotation. A binding without one
    	// is new and gets inserted. A binding with one has its record content rewritten. Any
    	// stored record left unmatched by a binding is deleted after the loop.
    	List<PolicyBinding> policyBindings = getServiceAccessPlan(getModelEntity()).getTargetPolicyBindings(); 
    	List<ServicePolicy> existingPolicies = getPersistenceManager().queryEntities(ServicePolicy.class, "getServicePolicies", new Object[] { getDesignDirectoryEntity().getId() }); //$NON-NLS-1$

    	for (PolicyBinding policyBinding : policyBindings) {
    		String persistence_id = AnnotationHelper.getAnnotation(policyBinding, "PERSISTENCE_ID"); //$NON-NLS-1$
    		if (persistence_id == null || persistence_id.isEmpty()) {
    			createServicePolicy(policyBinding);
    			continue;
    		}
    		
    		ServicePolicy servicePolicyEntity = getPersistenceManager().getEntityWithId(ServicePolicy.class, persistence_id);
    		if (servicePolicyEntity != null) {
    			// Table map options extensions are cleared before serializing, so the table map
    			// content loaded by getPopulatedService is not stored inside the policy record.
    			// This clears the live binding as well.
    			clearTableMapOptionsPolicyBindingExtensions(policyBinding);
    			
    			String contentString = DesignDirectoryUtil.sqlObjectToString(policyBinding);
    			if (contentString == null || contentString.isEmpty()) {
    				throw new SQLException("Empty SQL String " + policyBinding.getName()); //$NON-NLS-1$
    			}

    			// The content is stored as the UTF-8 bytes of the serialized binding. An empty
    			// serialization raises an SQLException and aborts the save partway through.
    			byte[] bytes = contentString.getBytes("UTF-8"); //$NON-NLS-1$
    			if (bytes == null || bytes.length == 0) {
    				throw new SQLException("Empty SQL String " + policyBinding.getName()); //$NON-NLS-1$
    			}
    			
    			getPersistenceManager().updateContent(bytes, servicePolicyEntity.getId());
    		}
    		
    		// Each matched record is taken out of existingPolicies, so only records with no
    		// binding remain for deletion. For example, with stored records A, B and C and
    		// bindings tagged A and C, A and C are updated and B is deleted.
    		if (existingPolicies != null) {
    			ServicePolicy existingPolicy = findServicePolicyById(existingPolicies, persistence_id);
    			if ( existingPolicy != null) {
    				existingPolicies.remove(existingPolicy);
    			}
    		}
    	}
    	
    	if (existingPolicies != null) {
    		for (ServicePolicy policy : existingPolicies) {
    			// deleteServicePolicy removes both the record and its content, using the same id
    			// for each.
    			deleteServicePolicy(policy);
    		}
    	}

    	// add dependent service

    	updateDependentServiceEntity();
    	
    	// Runs last so that the record update inside it also persists any state changes made on
    	// the record before this save.
    	updateDataStoreReferences();
    	
    	// The result is true whenever the method returns normally; failures surface as exceptions
    	// instead.
    	return true;
    }

    /**
     * Reconciles the stored link row with dependentServiceId for distributed extract services
     * only. A new id creates a row. A changed id replaces the row and deletes the old dependent if
     * it is local. An empty id removes the row and the old dependent, then moves the file
     * datastore out of its access-definition-based state.
     */
    private void updateDependentServiceEntity() throws CoreException {
    	// A dependent service id that could not be read is neither known nor set, so the stored
    	// link is left as it is.
    	if (dependentServiceIdUnread) {
    		return;
    	}

    	// Any other type, including a z/OS extract, leaves an existing link row as it is.
    	String serviceType = ((com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity()).getServiceType();
    	if (serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) { //$NON-NLS-1$
    		if (dependentServiceId != null && !dependentServiceId.isEmpty()) {
    			try {
    				ServiceDependentEntity serviceDependentEntity = findServiceDependentEntity();
    				if (serviceDependentEntity != null) {
    					// check to see if dependent service id has changed
    					
    					if (!dependentServiceId.equals(serviceDependentEntity.getDependentServiceId())) {
    						
    						// delete the old one
    						
    						String dependentServiceIdPrevious = serviceDependentEntity.getDependentServiceId();
    						// The old row is deleted and the same object is reinserted below with
    						// the new id, rather than updated in place. Failures while deleting
    						// the old dependent are only logged, so the new link is still written.
    						getPersistenceManager().deleteAbstractEntity(serviceDependentEntity);
    						
    						// delete dependent service model entity
    						
    						try {
        						ServiceModelEntity dependentServiceModelEntity = getServiceModelEntity(getPersistenceManager(), dependentServiceIdPrevious);
        						// getServiceModelEntity returns null when the previous service is
        						// gone, and there is then nothing to delete.
        						if (dependentServiceModelEntity != null && dependentServiceModelEntity.isLocal()) {
        							dependentServiceModelEntity.delete();
        						}
    						} catch (SQLException e) {
        						DesignDirectoryPlugin.getDefault().logException(e);
    						} catch (IOException e) {
        						DesignDirectoryPlugin.getDefault().logException(e);
    						} catch (CoreException e) {
        						DesignDirectoryPlugin.getDefault().logException(e);
    						} 

    						// create a new one
    						
    						serviceDependentEntity.setDependentServiceId(dependentServiceId);
    						getPersistenceManager().insertAbstractEntity(serviceDependentEntity);
    					}
    				}
    				else {
    					serviceDependentEntity = createNewServiceDependentEntity(dependentServiceId);
    					getPersistenceManager().insertAbstractEntity(serviceDependentEntity);
    				}
    			} catch (SQLException e) {
    				// On the path that sets an id, SQL and IO errors are wrapped in a
    				// CoreException. The clearing path below only logs them.
    				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Dependent Service Error", e)); //$NON-NLS-1$ //$NON-NLS-2$
    			} catch (IOException e) {
    				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Dependent Service Error", e)); //$NON-NLS-1$ //$NON-NLS-2$
				}
    		}
    		else {
    			try {
    				ServiceDependentEntity serviceDependentEntity = findServiceDependentEntity();
    				if (serviceDependentEntity != null) {
    					String dependentServiceIdPrevious = serviceDependentEntity.getDependentServiceId();
    					getPersistenceManager().deleteAbstractEntity(serviceDependentEntity);
						ServiceModelEntity dependentServiceModelEntity = getServiceModelEntity(getPersistenceManager(), dependentServiceIdPrevious);
						if (dependentServiceModelEntity != null && dependentServiceModelEntity.isLocal()) {
							dependentServiceModelEntity.delete();
						}
    					
    				}
    				// With the dependent gone, a file datastore still in the
    				// FILEDATA_STORE_AD_BASED state moves to READY_TO_RUN. The binding's
    				// fileDataStoreObjectState annotation is updated to match, so getFileDataStore
    				// later looks it up with the new state. Only the first file datastore binding
    				// is checked.
    				List<PolicyBinding> policyBindings = getFileDataStorePolicies();
    				if ( policyBindings != null && policyBindings.size() > 0) {
    					FileDatastore extractServiceFileDataStore = getFileDataStore(policyBindings.get(0));
    					if (extractServiceFileDataStore != null) {
    						if (extractServiceFileDataStore.getObjectState().equalsIgnoreCase(ObjectState.FILEDATA_STORE_AD_BASED.getLiteral())) {
    							extractServiceFileDataStore.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
    							AnnotationHelper.addAnnotation(policyBindings.get(0), "fileDataStoreObjectState", extractServiceFileDataStore.getObjectState()); //$NON-NLS-1$
    							getPersistenceManager().updateEntity(extractServiceFileDataStore);
       						}
    					}
    				}
    			} catch (SQLException e) {
    				DesignDirectoryPlugin.getDefault().logException(e);
    			} catch (IOException e) {
					DesignDirectoryPlugin.getDefault().logException(e);
				} catch (CoreException e) {
					DesignDirectoryPlugin.getDefault().logException(e);
				}
    		}
    	}
    }

    /**
     * Creates a new design directory entity from the current model entity.
     */
    @Override
    public  com.ibm.nex.design.dir.entity.Service createNewDesignDirectoryEntity() throws CoreException {
        // Builds a new stored record from this entity. It copies the cached fields, computes the
        // service state, and stores a trimmed copy of the model as the record content.
        com.ibm.nex.design.dir.entity.Service serviceEntity = (com.ibm.nex.design.dir.entity.Service) super.createNewDesignDirectoryEntity();
        Service service = getModelEntity();
        // Existing override group descriptors are removed before a fresh service-specific group
        // extension is added, so repeated saves do not pile up descriptors. This edits the live
        // model, not only the stored copy.
        List<OverrideGroupDescriptor> groupDescriptors = AnnotationHelper.getObjectExtensionsByType(service, OverrideGroupDescriptor.class);
        if (groupDescriptors != null) {
        	for (OverrideGroupDescriptor groupDescriptor : groupDescriptors) {
        		AnnotationHelper.removeObjectExtension(service, groupDescriptor);
        	}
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
        try {
			// getFolderPath requires a model and a non-null folderId. An SQL error from the folder
			// lookup is rewrapped as a CoreException.
			serviceEntity.setFolderPath(getFolderPath());
		} catch (SQLException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Folder error", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		/*
		 *  determine the service state based on dependent objects
		 */
		
        ServiceState serviceState = ServiceState.READY_TO_RUN;
        // Dependent objects are checked first, and the variables are consulted only when the
        // dependents are ready. So a missing table map is reported ahead of any unresolved
        // variables.
        serviceState = getDependentObjectStatus();
        if (serviceState.equals(ServiceState.READY_TO_RUN)) {
        	try {
				serviceState = getVariableStatus();
			} catch (SQLException e) {
				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Error retrieving variables", e)); //$NON-NLS-1$ //$NON-NLS-2$
			}
        }
        serviceEntity.setServiceState(serviceState.getLiteral());
        // The stored content is a copy with the data access plan extensions removed and both
        // binding lists cleared. Those parts live in their own records and are rebuilt by
        // getPopulatedService on load.
        Service copyService = (Service)EcoreUtil.copy((SQLObject)getModelEntity());
        List<DataAccessPlan> adExtensions = AnnotationHelper.getObjectExtensionsByType(copyService, DataAccessPlan.class);
        if (adExtensions != null) {
        	for (DataAccessPlan adExtensiion : adExtensions) {
        		AnnotationHelper.removeObjectExtension(copyService, adExtensiion);
        	}
        }
        // The first non-empty server property among the file datastore bindings is kept as an
        // annotation on the stored copy.
        String server = getServerName();
        if (server != null && !server.isEmpty()) {
        	AnnotationHelper.addAnnotation(copyService, "LegacyServiceServerAssociation", server); //$NON-NLS-1$
        }
        ((ServiceAccessPlan) copyService.getAccessPlan()).getSourcePolicyBindings().clear();
        ((ServiceAccessPlan) copyService.getAccessPlan()).getTargetPolicyBindings().clear();
        SQLObjectContentImpl persistenceContent = new SQLObjectContentImpl((SQLObject) copyService);
        serviceEntity.setPersistenceContent(persistenceContent);
        return serviceEntity;
    }

	@Override
	public Request createOIMRootObject(Service modelEntity) throws CoreException {
		if (modelEntity == null) {
			throw new IllegalArgumentException("Model entity is null");
		}
		
		// Builds a service request through the factory from the folder id, the model and the
		// dependent service id, then applies any override decorator returned for it. It returns
		// the embedded distributed request; a z/OS request or any other kind yields null.
		DefaultDesignDirectoryServiceRequestFactory serviceRequestFactory = new DefaultDesignDirectoryServiceRequestFactory(getPersistenceManager());
		
		AbstractDistributedRequest request = null;
    	try {
    		ServiceRequest serviceRequest = serviceRequestFactory.createServiceRequestByService(getFolderId(), modelEntity, getDependentServiceId());
  			OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
  			if (overrideDecorator != null) {
  				overrideDecorator.decorate(serviceRequest);
  			}
	    		if (DistributedServiceRequest.class.isAssignableFrom(serviceRequest.getClass())) {
	    			DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest) serviceRequest;
	    			request = distributedServiceRequest.getRequest();
	    		} else if (ZosServiceRequest.class.isAssignableFrom(serviceRequest.getClass())) {
	    			// no request is taken from a z/OS service request
	    		}
    	}
    	catch(SQLException e) {
    		// Only SQL errors are rewrapped here; a CoreException raised inside the block
    		// propagates unchanged.
    		throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Error locating service", e)); //$NON-NLS-1$ //$NON-NLS-2$
    	}
		return (Request) request;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		// Null is refused because getFolderPath and the stored record both need a folder.
		if (folderId == null) {
			throw new IllegalArgumentException("Folder id cannot be null");
		}
		this.folderId = folderId;
	}

	public String getDataAccessPlanId() {
		return dataAccessPlanId;
	}

	public void setDataAccessPlanId(String dataAccessPlanId) {
		this.dataAccessPlanId = dataAccessPlanId;
	}

	public String getTableMapId() {
		return tableMapId;
	}

	public void setTableMapId(String tableMapId) {
		this.tableMapId = tableMapId;
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		this.pointAndShootListId = pointAndShootListId;
	}

	/**
	 * Resolves the plan from the stored record's dap id, not from the dataAccessPlanId field, so a
	 * changed field has no effect here until the record itself changes. The result is null when
	 * the id is empty or the plan record is missing.
	 */
	public DataAccessPlanModelEntity getDataAccessPlanModelEntity() throws SQLException {
		com.ibm.nex.design.dir.entity.Service serviceEntity = (com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity();
		String dapId = serviceEntity.getDapId();
		if (dapId != null && !dapId.isEmpty()) {
			com.ibm.nex.design.dir.entity.DataAccessPlan dataAccessPlanEntity = 
				getPersistenceManager().getDataAccessPlanWithId(serviceEntity.getDapId());
			if (dataAccessPlanEntity != null) {
				return DataAccessPlanModelEntity.getDataAccessPlanModelEntity(getPersistenceManager(), dataAccessPlanEntity);
			}
		}
		return null;
	}

	/**
	 * Like the plan lookup, this reads the table map id from the stored record; the local variable
	 * shadows the field of the same name.
	 */
	public TableMapModelEntity getTableMapModelEntity() throws SQLException {
		com.ibm.nex.design.dir.entity.Service serviceEntity = (com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity();
		String tableMapId = serviceEntity.getTableMapId();
		if (tableMapId != null && !tableMapId.isEmpty()) {
			com.ibm.nex.design.dir.entity.TableMap tableMap = getPersistenceManager().getEntityWithId(com.ibm.nex.design.dir.entity.TableMap.class, tableMapId);
			if (tableMap != null) {
				return TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), tableMap);
			}
		}
		return null;
	}

	/**
	 * Fields are copied from the stored entity only when one is given. createServiceModelEntity
	 * passes null and sets the fields through setters instead. A failed dependent-service query is
	 * logged, and dependentServiceId stays null; a save then keeps the stored link unless an id is set.
	 */
	private ServiceModelEntity(Service service, com.ibm.nex.design.dir.entity.Service persistenceEntity, PersistenceManager persistenceManager) {
		super(service, persistenceEntity, com.ibm.nex.design.dir.entity.Service.class,  persistenceManager);
	    if (persistenceEntity != null) {
	    	this.folderId = persistenceEntity.getFolderId();
	    	this.dataAccessPlanId = persistenceEntity.getDapId();
	    	this.tableMapId = persistenceEntity.getTableMapId();
	    	this.pointAndShootListId = persistenceEntity.getPointAndShootListId();
	    	this.isLocal = persistenceEntity.isLocal();

	    	try {
	    		// A query that succeeds but finds no row leaves dependentServiceId null and
	    		// dependentServiceIdUnread false, which the save paths read as "no dependent".
	    		ServiceDependentEntity serviceDependentEntity = getPersistenceManager().queryEntity(ServiceDependentEntity.class, "getById", new Object [] { (persistenceEntity.getId()) }); //$NON-NLS-1$
	    		if (serviceDependentEntity != null) {
	    			dependentServiceId = serviceDependentEntity.getDependentServiceId();
	    		}
			} catch (SQLException e) {
				dependentServiceIdUnread = true;
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
	    }
	}

    /**
     * Returns null and stores nothing for the non-service policy ids. Otherwise it fills a new
     * record with the name, owner service id, policy id and type. The content is a copy, so
     * clearing the table map extensions leaves the live binding intact.
     */
    private ServicePolicy createServicePolicy(PolicyBinding policyBinding) throws SQLException, IOException {
    	
    	String policyId = policyBinding.getPolicy().getId(); 
		if (nonServicePolicyIds.contains(policyId)) { 
			return null;
		}
    	
		PersistenceManager persistenceManager = getPersistenceManager();

		ServicePolicy servicePolicy = persistenceManager.createAbstractEntity(ServicePolicy.class);
		servicePolicy.setName(policyBinding.getName());
		servicePolicy.setServiceId(getDesignDirectoryEntityId());
		servicePolicy.setPolicyExtId(policyBinding.getPolicy().getId()); 
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		// The stored policy type id is resolved from the policy's type through the policy info of
		// CorePolicyPlugin.
		PolicyType policyType = policyInfo.getPolicyTypeById(policyBinding.getPolicy().getType());
		servicePolicy.setPolicyType(policyType.getId());
		PolicyBinding policyCopy = (PolicyBinding) EcoreUtil.copy((SQLObject) policyBinding);
		clearTableMapOptionsPolicyBindingExtensions(policyCopy);

		// add annotations which need to be persisted
		AnnotationHelper.addAnnotation(policyBinding, "PERSISTENCE_ID", servicePolicy.getId()); //$NON-NLS-1$
		AnnotationHelper.addAnnotation(policyCopy, "PERSISTENCE_ID", servicePolicy.getId()); //$NON-NLS-1$
		
		servicePolicy.setPersistenceContent(policyCopy);
		persistenceManager.insertEntity(servicePolicy);
        
		return servicePolicy;
    }
    
    /**
     * Linear scan by record id; returns null when nothing matches.
     */
    private ServicePolicy findServicePolicyById(List<ServicePolicy> policies, String policyId) {
    	for (ServicePolicy policy : policies) {
			if (policy.getId().equals(policyId)) {
				return policy;
			}
		}
    	return null;
    }

    private void deleteServicePolicy(ServicePolicy policy) throws SQLException {
    	String contentId = policy.getId();
    	getPersistenceManager().deleteEntity(policy);
    	getPersistenceManager().deleteContent(contentId);
    }

    /**
     * Checks the data access plan's binding first, then the service's own binding, and returns the
     * first non-empty server value. Bindings whose property cannot be read are skipped.
     */
    public String getServerName() {
    	List<PolicyBinding> fileDataStores = getFileDataStorePolicies();
    	if (fileDataStores.isEmpty()) {
    		return null;
    	}
    	
    	for (PolicyBinding fileDataStore : fileDataStores) {
    		try {
    			String server = PolicyModelHelper.getPropertyValue(fileDataStore.getPolicy(), "com.ibm.nex.core.models.policy.server"); //$NON-NLS-1$
    			if (server != null && !server.isEmpty()) {
    				return server;
    			}
    		} catch (CoreException e) {
    			// ignore
    		}
    	}
    	
    	return null;
    }
	/**
	 * Determines the status of the dependent objects associated with the service.
	 * 
	 * @return an instance of {@link ServiceState}.  Cannot be null.
	 */
	public ServiceState getDependentObjectStatus() {

		// Archive and extract services need only a data access plan id. Every other type needs a
		// table map id whose map exists and whose object state is null or READY_TO_RUN. For
		// example, an insert service whose table map is in any other state, or whose lookup
		// throws, gets DEPENDENT_OBJECT_ERROR.
		Service service = getModelEntity();
		if (service == null) {
			throw new IllegalStateException("Model entity is null");
		}
		
		String serviceType = service.getType();
		
		if (serviceType.equals("com.ibm.nex.model.oim.distributed.ArchiveRequest") ||  //$NON-NLS-1$
				serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) { //$NON-NLS-1$
			if (getDataAccessPlanId() == null) {
				return ServiceState.MISSING_DEPENDENT_OBJECT;
			}
		}
		else {
			if (getTableMapId() == null) {
				return ServiceState.MISSING_DEPENDENT_OBJECT;
			}
			try {
				TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), getTableMapId());
				if (tableMapModelEntity == null) {
					return ServiceState.MISSING_DEPENDENT_OBJECT;
				}
				com.ibm.nex.design.dir.entity.TableMap tableMapPersistenceEntity = (com.ibm.nex.design.dir.entity.TableMap) tableMapModelEntity.getDesignDirectoryEntity();
				String objectState = tableMapPersistenceEntity.getObjectState();
				if ( objectState != null && !ObjectState.READY_TO_RUN.getLiteral().equals(objectState)) {
					return ServiceState.DEPENDENT_OBJECT_ERROR;
				}
			} catch (SQLException e) {
				return ServiceState.DEPENDENT_OBJECT_ERROR;
			}
		}
		
		return ServiceState.READY_TO_RUN;
	}


	/**
	 * Determines the status of the variables associated with the service.
	 * 
	 * @return an instance of {@link ServiceState}.  Cannot be null.
	 */
	
	public ServiceState getVariableStatus() throws SQLException {

		Service service = getModelEntity();
		if (service == null) {
			throw new IllegalStateException("Model entity is null");
		}
		
		// Variables matter only when the access plan defines variable policies. The plan's
		// variables and the service's overrides are then compared by the stored record class's
		// static getVariableStatus.
		List<PolicyBinding> variablePolicies = getDataAccessPlanPolicyBindings("com.ibm.nex.ois.runtime.policy.variablePolicy"); //$NON-NLS-1$
			
		if (variablePolicies.isEmpty()) {
			return ServiceState.READY_TO_RUN;
		}
		
		List<PolicyBinding> overridePolicies = getServicePolicyBindings("com.ibm.nex.ois.runtime.policy.variablePolicy"); //$NON-NLS-1$
		return com.ibm.nex.design.dir.entity.Service.getVariableStatus(variablePolicies, overridePolicies);

	}
	
	/**
	 * Collects at most two file datastore bindings, the plan's first one and then the service's
	 * first one, in that order. Callers that take index 0 therefore prefer the plan's binding.
	 */
	public List<PolicyBinding> getFileDataStorePolicies() {
		
		List<PolicyBinding> policies = new ArrayList<PolicyBinding> (2);
		Service service = getModelEntity();
		if (service == null) {
			return policies;
		}

		PolicyBinding fileDataStorePolicy = getDataAccessPlanPolicyBinding("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
		if (fileDataStorePolicy != null) policies.add(fileDataStorePolicy);
		
		fileDataStorePolicy = getServicePolicyBinding("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
		if (fileDataStorePolicy != null) policies.add(fileDataStorePolicy);

		return policies;
	}
	
	
	/**
	 * Returns the first target binding of the service with the given policy id, or null when there
	 * is none.
	 */
	private PolicyBinding getServicePolicyBinding(String policyId) {

		Service service = getModelEntity();
		if (service == null) {
			return null;
		}

		return getPolicyById(getServiceAccessPlan(service).getTargetPolicyBindings(), policyId);
	}

	private List<PolicyBinding> getServicePolicyBindings(String policyId) {
		
		Service service = getModelEntity();
		if (service == null) {
			return new ArrayList<PolicyBinding>();
		}

		return PolicyModelHelper.getPolicyBindingByPolicyId(getServiceAccessPlan(service).getTargetPolicyBindings(), policyId);
	}

	
	/**
	 * Errors while loading the plan are logged and treated as no binding.
	 */
	private PolicyBinding getDataAccessPlanPolicyBinding(String policyId) {
		
		Service service = getModelEntity();
		if (service == null) {
			return null;
		}
		
		try {
			List<PolicyBinding> fileDataStorePolicyBindings = getDataAccessPlanPolicyBindings(policyId);
			
			if (fileDataStorePolicyBindings.size() > 0) {
				return fileDataStorePolicyBindings.get(0);
			}
		} catch (Exception e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		
		return null;
	}

	/**
	 * Needs both a model and the dataAccessPlanId field, then loads the plan through the stored
	 * record's dap id and searches its source bindings. The result is an empty list when any step
	 * finds nothing.
	 */
	private List<PolicyBinding> getDataAccessPlanPolicyBindings(String policyId) throws SQLException {
		
		Service service = getModelEntity();
		if (service == null || dataAccessPlanId == null) {
			return new ArrayList<PolicyBinding>();
		}
		
		DataAccessPlan dataAccessPlan;
		
		DataAccessPlanModelEntity dataAccessPlanModelEntity = getDataAccessPlanModelEntity();
		if (dataAccessPlanModelEntity != null) {
			dataAccessPlan = dataAccessPlanModelEntity.getModelEntity();
		}
		else {
			return new ArrayList<PolicyBinding>();
		}

		return PolicyModelHelper.getPolicyBindingByPolicyId(dataAccessPlan.getSourcePolicyBindings(), policyId);
	}

	/**
	 * Returns the first binding matched by PolicyModelHelper on policy id, or null.
	 */
	public PolicyBinding getPolicyById(List<PolicyBinding> policies, String policyId) {
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(policies, policyId);
		if (bindings.size() > 0) {
			return bindings.get(0);
		}
		
		return null;
	}
	
	/**
	 * Rebuilds the datastore named references on both the live model and the stored content copy,
	 * then updates the record so the copy is written. A file target references the datastore
	 * behind its file datastore binding. Other services reference every JDBC datastore named as a
	 * target by the table map. With neither case, references are only removed.
	 */
	private void updateDataStoreReferences() throws CoreException, SQLException, IOException  {

		Service service = getModelEntity();
		Service persistentService = (Service) ((SQLObjectContent) getModelPersistenceContent()).getContent();

		// remove old datastore references
		// do this on the persistent object

		DataAccessPlanModelEntity.removeAllDataStoreNamedReferences( service.getAccessPlan());
		DataAccessPlanModelEntity.removeAllDataStoreNamedReferences( persistentService.getAccessPlan());

		if (isTargetFileDatastore(service)) {
			PolicyBinding fileDatastorePolicyBinding = getPolicyById(getServiceAccessPlan(service).getTargetPolicyBindings(), "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
			FileDatastore fileDatastore = getFileDataStore(fileDatastorePolicyBinding);
			if (fileDatastore != null) {
				DataAccessPlanModelEntity.addDataStoreNamedReference(service.getAccessPlan(), fileDatastore);
				DataAccessPlanModelEntity.addDataStoreNamedReference(persistentService.getAccessPlan(), fileDatastore);
			} else {
				// A file target without a resolvable file datastore fails here, after the
				// references were already removed from both copies in memory.
				throw new IllegalStateException("ServiceModelEntity.updateDataStoreReferences: A file datastore was expected.");
			}
		}
		else if (tableMapId != null) {
			List<String> datastoreNames = TableMapModelEntity.getTargetDatastoreNames(tableMapId, getPersistenceManager());
			for (String datastoreName : datastoreNames) {
				List<Datastore> datastores = DatastoreModelEntity.getDataStoreByTypeAndName(getPersistenceManager(), DataStoreType.RDB_JDBC, datastoreName);
				for (Datastore datastore : datastores) {
					DataAccessPlanModelEntity.addDataStoreNamedReference(service.getAccessPlan(), datastore);
					DataAccessPlanModelEntity.addDataStoreNamedReference(persistentService.getAccessPlan(), datastore);
				}
			}
		}

		getPersistenceManager().updateEntity(getDesignDirectoryEntity());
	}
	
	/**
	 * Walks parent links up from folderId, then pops the stack so that names come out root first,
	 * joined by '/'. For example, folder Q1 under Sales under Root gives "Root/Sales/Q1". The walk
	 * stops at a null parent, at a folder that is its own parent, or at a parent that cannot be
	 * loaded.
	 */
	public String getFolderPath() throws SQLException {
		Service service = getModelEntity();
		if (service == null) {
			throw new IllegalStateException("Model entity is null");
		}

		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		
		Stack<Folder> folderStack = new Stack<Folder>();

		String currentFolderId = folderId;
		Folder folder = getFolder(folderId);
		if (folder == null) {
			return null;
		}
		
		folderStack.push(folder);
		String parentId = null;
		while (folder != null &&
			   (parentId = folder.getParentId()) != null && !currentFolderId.equalsIgnoreCase(parentId)) {
			currentFolderId = parentId;
			folder = getFolder(parentId);
			if (folder != null) {
				folderStack.push(folder);
			}
		}
		
		StringBuffer pathBuffer = new StringBuffer(47);
		while (!folderStack.empty()) {
			folder = folderStack.pop();
			pathBuffer.append(folder.getName());
			pathBuffer.append('/');
		}

		// Cuts the trailing slash. A single folder with an empty name leaves just "/", which has
		// length one and falls through to the exception.
		if (pathBuffer.length() > 1) {
			return pathBuffer.substring(0, pathBuffer.length() - 1);
		}
		
		throw new IllegalStateException("Unable to compute folder path");
	}

	public Folder getFolder(String folderId) throws SQLException {
		
		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}

		PersistenceManager persistenceManager = getPersistenceManager();
		if (persistenceManager != null) {
			return persistenceManager.getEntityWithId(Folder.class, folderId);
		}
		
		return null;
	}

	/**
	 * Applies a changed table map to the service. Insert services get their target table settings
	 * updated or created from the table assignments. Load and convert services run their reconcile
	 * methods, whose change records are discarded here. Then the state is adjusted and everything
	 * is saved through updateInsertModelContent.
	 */
	public void updateServiceTargetPolicies(TableMapModelEntity modelEntity) throws SQLException, IOException, CoreException {
		List<TableAssignment> tableAssignments = modelEntity.getModelEntity().getTableAssignments();
		Service serviceEntity = getModelEntity();
		String serviceType = serviceEntity.getType();
		if ( "com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType) || //$NON-NLS-1$
			 "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) { //$NON-NLS-1$
			PolicyBinding targetTableSettingsPolicyBinding = this.getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy"); //$NON-NLS-1$
			if (targetTableSettingsPolicyBinding != null) { 
				PolicyBuilderUtilities.updateTargetTableSettingsPolicyBinding(targetTableSettingsPolicyBinding, tableAssignments);
			}
			else {
				PolicyBinding targetTablesPolicyBinding = PolicyBuilderUtilities.createTargetTableSettingsPolicyBinding(tableAssignments);
				if (targetTablesPolicyBinding != null) {
					((ServiceAccessPlan) getModelEntity().getAccessPlan()).getTargetPolicyBindings().add(targetTablesPolicyBinding);
				}
			}
		}
		else if ( "com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType) || //$NON-NLS-1$
				  "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)) { //$NON-NLS-1$
			updateLoadServiceBasedOnTableMap();
		}
		else if ( "com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType) || //$NON-NLS-1$
				"com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)) { //$NON-NLS-1$
			updateConvertServiceBasedOnTableMap();
		}
		com.ibm.nex.design.dir.entity.Service persistenceServiceEntity = (com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity();
		// The DEPENDENT_OBJECT_ERROR state is reset on the stored record object only.
		// updateInsertModelContent writes the record later through updateDataStoreReferences.
		if (persistenceServiceEntity.getServiceState().equals(ServiceState.DEPENDENT_OBJECT_ERROR.getLiteral())) {
			persistenceServiceEntity.setServiceState(ServiceState.READY_TO_RUN.getLiteral());
		}
    	updateInsertModelContent();
	}
	
	/**
	 * Maps each datastore alias to its vendor load option binding. Binding names take the form
	 * policy name, underscore, alias, so the prefix is stripped: a binding named OracleLoad_DB1 of
	 * a policy named OracleLoad is keyed under DB1. A name without the prefix is used whole, and a
	 * later binding for the same alias replaces an earlier one.
	 */
	private Map<String, PolicyBinding> getVendorSpecificPolicyBindings() {

		Map<String, PolicyBinding> vendorOptionsPolicyMap = new HashMap<String, PolicyBinding>();
		List<PolicyBinding> targetPolicyBindings = ((ServiceAccessPlan) getModelEntity().getAccessPlan()).getTargetPolicyBindings();
		for (PolicyBinding  targetPolicyBinding : targetPolicyBindings) {
			String policyId = targetPolicyBinding.getPolicy().getId();
			for (String vendorOptionPolicyId : VENDOR_SPECIFIC_OPTION_POLICIES) {
				if (policyId.equals(vendorOptionPolicyId)) {
					String dbAliasName = targetPolicyBinding.getName();
					String policyVendorPrefix = targetPolicyBinding.getPolicy().getName() + "_"; //$NON-NLS-1$
					if (dbAliasName.startsWith(policyVendorPrefix)) {
						dbAliasName = dbAliasName.substring(policyVendorPrefix.length());
					}
					vendorOptionsPolicyMap.put(dbAliasName, targetPolicyBinding);
					break;
				}
			}
		}
		
		return vendorOptionsPolicyMap;
	}

	/**
	 * Removes the first point-and-shoot binding from the target list. If a list id is set, it then
	 * adds an override binding that carries the list's policy, name and description.
	 */
	public void updatePointAndShootPolicyBinding() throws SQLException {
		
		if (getModelEntity() == null) {
			return;
		}

    	List<PolicyBinding> policyBindings = ((ServiceAccessPlan) getModelEntity().getAccessPlan()).getTargetPolicyBindings();
		for (int i=0; i<policyBindings.size(); i++) {
			if (policyBindings.get(i).getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")) { //$NON-NLS-1$
				policyBindings.remove(i);
				break;
			}
		}
		
		String pointShootId = getPointAndShootListId();
		if (pointShootId  == null || pointShootId.isEmpty()){
			return;
		}
		if (getPersistenceManager() == null) {
			return;
		}
		PointAndShootList pointAndShootList = DatastoreModelEntity.getPointAndShootListById(getPersistenceManager(), getPointAndShootListId());
		if (pointAndShootList != null) {
			// The list's content comes from the record object if it is present there, otherwise
			// from content storage under the list id. If neither yields a binding, the old binding
			// stays removed.
			PolicyBinding pointAndShootPolicyBinding = pointAndShootList.getPersistenceContent();
			if (pointAndShootPolicyBinding == null) {
				pointAndShootPolicyBinding = getPersistenceManager().getContentObjectWithId(pointAndShootList.getId(), PolicyBinding.class, true);  
			}
			if (pointAndShootPolicyBinding == null) {
				return;
			}
			
			OverrideBinding overridePointAndShootPolicyBinding = PolicyFactory.eINSTANCE.createOverrideBinding();
			Policy pointAndShootPolicy = pointAndShootPolicyBinding.getPolicy();
			overridePointAndShootPolicyBinding.setName(pointAndShootPolicy.getName());
			overridePointAndShootPolicyBinding.setDescription(pointAndShootPolicy.getDescription());
			overridePointAndShootPolicyBinding.setPolicy(pointAndShootPolicy);
			policyBindings.add(overridePointAndShootPolicyBinding);
		}
	}
	
	/**
	 * Called on save paths so that table map content is not persisted inside a policy record.
	 */
	private void clearTableMapOptionsPolicyBindingExtensions( PolicyBinding policyBinding) {
		if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy")) { //$NON-NLS-1$
			policyBinding.getExtensions().clear();
		}
	}

	/**
	 * Replaces every plan extension with a freshly populated plan, so getDataAccessPlan afterwards
	 * returns the new one.
	 */
	public void reloadAccessDefinition() throws SQLException {
		String dapId = getDataAccessPlanId();
		if (getModelEntity() != null && dapId != null && !dapId.isEmpty()) {
			DataAccessPlan dataAccessPlan = DataAccessPlanModelEntity.getPopulatedDataAccessPlan(dapId, getPersistenceManager());
			List<SQLObject> extensions = getModelEntity().getExtensions();
			List<DataAccessPlan> dataAccessPlans = AnnotationHelper.getObjectExtensionsByType(getModelEntity(), DataAccessPlan.class);
			if (extensions != null && dataAccessPlans != null && !dataAccessPlans.isEmpty()) {
				extensions.removeAll(dataAccessPlans);
			}
			AnnotationHelper.addObjectExtension(getModelEntity(), dataAccessPlan);
		}
	}
	
	/**
	 * Repeats the re-fill that getPopulatedService performs on the table map options binding.
	 * Without that binding, nothing changes.
	 */
	public void reloadTableMap() throws SQLException {
		String tableMapId = getTableMapId();
		if (getModelEntity() != null && tableMapId != null && !tableMapId.isEmpty()) {
			PolicyBinding tableMapOptionsPolicy = 
				getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"); //$NON-NLS-1$
			if (tableMapOptionsPolicy != null) {
				tableMapOptionsPolicy.getExtensions().clear();
				TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), tableMapId);
				if (tableMapModelEntity != null) {
					TableMap tableMap = tableMapModelEntity.getModelEntity();
					List<ColumnMap> columnMaps = tableMapModelEntity.getNamedColumnMaps();
					if (columnMaps != null && !columnMaps.isEmpty()) { 
						for (AbstractColumnMap columnMap : columnMaps) {
							AnnotationHelper.addObjectExtension(tableMapOptionsPolicy, columnMap);
						}
					}
					AnnotationHelper.addObjectExtension(tableMapOptionsPolicy, tableMap);
				}
			}
		}
	}
	
	/**
	 * Re-reads the record and the model from storage by id and replaces both fields. Among the
	 * cached fields only the plan and table map ids are refreshed, so folderId, the list id,
	 * isLocal and dependentServiceId keep their values. If the record is gone, both fields become
	 * null.
	 */
	public void reloadModelEntity() throws SQLException {
		
		if (getDesignDirectoryEntityId() != null) {
			com.ibm.nex.design.dir.entity.Service serviceEntity = getPersistenceManager().queryEntity(com.ibm.nex.design.dir.entity.Service.class, "getById", //$NON-NLS-1$
					new Object [] { getDesignDirectoryEntityId() });
		    designDirectoryEntity = serviceEntity;
		    modelEntity = getPopulatedService(getDesignDirectoryEntityId(), getPersistenceManager());
		    if (serviceEntity != null) {
		    	dataAccessPlanId = serviceEntity.getDapId();
		    	tableMapId = serviceEntity.getTableMapId();
		    }
		}
	}
	
	/**
	 * Dispatches on the stored service type. Each branch returns its reconcile method's change
	 * records, and any type not listed gets an empty list.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		String serviceType = ((com.ibm.nex.design.dir.entity.Service) designDirectoryEntity).getServiceType();
		if ( "com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType) || //$NON-NLS-1$
			 "com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceType)) { //$NON-NLS-1$
			return updateBasedOnDataAccessPlanModel();
		}
		else if ( "com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType) || //$NON-NLS-1$
				  "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) { //$NON-NLS-1$
			return updateInsertServiceBasedOnTableMap();
		}
		else if ( "com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType) || //$NON-NLS-1$
				  "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)) { //$NON-NLS-1$
			return updateLoadServiceBasedOnTableMap();
		}
		if ( "com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType) || //$NON-NLS-1$
				"com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)) { //$NON-NLS-1$
			return updateConvertServiceBasedOnTableMap();
		}
		
		return new ArrayList<ChangeRecord>();
	}
	
	/**
	 * Updates the first target file datastore with the plan's selection policy entities and adds
	 * one CHANGED record if the update reported changes. Errors are logged, and the records
	 * collected so far are returned.
	 */
	public List<ChangeRecord> updateFileDatastoreBasedOnAccessDefinition() {
		
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		try {
			DataAccessPlanModelEntity dapModel = DataAccessPlanModelEntity.getDataAccessPlanModelEntity(getPersistenceManager(), getDataAccessPlanId());
			if (dapModel != null) {
				List<OptimEntity> selectionPolicyEntities = dapModel.getSelectionPolicyEntities(true);
				List<PolicyBinding> targetFileDataStorePolicyBindings = getTargetDataStorePolicies();
				if (targetFileDataStorePolicyBindings.size() > 0) {
					PolicyBinding targetFileDataStorePolicyBinding = targetFileDataStorePolicyBindings.get(0);
					
					FileDatastore fileDatastore = getFileDataStore(targetFileDataStorePolicyBinding);
					if (fileDatastore != null) {
						FileDatastoreModelEntity fileDatastoreModelEntity = FileDatastoreModelEntity.getFileDatastoreModelEntity(getPersistenceManager(), fileDatastore.getId());
						if (fileDatastoreModelEntity.updateFileDatastore(selectionPolicyEntities, false).size() > 0) {
							String message = MessageFormat.format(Messages.ConvertModelEntity_changeRecord_changed, new String[] { fileDatastore.getName() });
							ChangeRecord changeRecord = createChangeRecord(fileDatastore.getName(), message, fileDatastore.getId(), null, FileDatastore.class.getSimpleName(), ChangeType.CHANGED);
							changeRecords.add(changeRecord);
						}
					}
				}
			} 
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		
		return changeRecords;
	}
	
	/**
	 * Reloads the plan, then prunes compression entries for entities no longer in it and removes
	 * variable overrides whose variable is gone. It also clears the point-and-shoot list id when
	 * the list's entity is no longer the start entity, and reports each removal as a DELETED
	 * record.
	 */
	private List<ChangeRecord> updateBasedOnDataAccessPlanModel() {
		
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		try {
			reloadAccessDefinition();
			changeRecords.addAll(updateFileDatastoreBasedOnAccessDefinition());
			List<PolicyBinding> fileDatastores = getFileDataStorePolicies();
			if (fileDatastores !=  null && fileDatastores.size() > 0) {
				PolicyBinding fileDatastore = fileDatastores.get(0);
				
				// Paths are formatted the same way as the compression map keys, so the contains
				// test below compares like with like.
				List<String> entityNames = getEntityPaths(getModelEntity(), false);
				if (entityNames != null) {
					for (int i=0; i<entityNames.size(); i++) {
						entityNames.set(i, DatastoreModelEntity.getFormattedEntityName(entityNames.get(i)));
					}
				}
				
				// update file compression property
				
				EMap<String, String> minimumEntityCompressions =  PolicyModelHelper.getMapPropertyValues(fileDatastore.getPolicy(), "com.ibm.nex.core.models.policy.entityCompressionMapProperty"); //$NON-NLS-1$
				// The keys are copied first because entries are removed from the map during the
				// loop. A null entityNames removes nothing.
				List<String> keys = new ArrayList<String>();
				if (minimumEntityCompressions.size() > 0) {
					keys.addAll(minimumEntityCompressions.keySet());
				}
				for (String key : keys) {
					if (entityNames != null && !entityNames.contains(key)) {
						minimumEntityCompressions.remove(key);
						String description = MessageFormat.format(Messages.ExtractServiceModelEntity_changeRecord_FileCompression_EntityDeleted, new String[]{key});
						ChangeRecord changeRecord = createChangeRecord(key, description, "com.ibm.nex.core.models.policy.entityCompressionMapProperty", null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED); //$NON-NLS-1$
						changeRecords.add(changeRecord);
					}
				}

			}
			
			List<PolicyBinding> variablePolicyBindings = getDataAccessPlanPolicyBindings("com.ibm.nex.ois.runtime.policy.variablePolicy"); //$NON-NLS-1$
			List<PolicyBinding> variableOverridePolicyBindings = getServicePolicyBindings("com.ibm.nex.ois.runtime.policy.variablePolicy"); //$NON-NLS-1$
			List<PolicyBinding> deletedOverridPolicyBindings = new ArrayList<PolicyBinding>();
			// Each matched variable is taken out of the working list, so two overrides of one name
			// cannot both match a single variable. For example, overrides X and X against one
			// variable X leave the second override reported as deleted.
			for (PolicyBinding overridePolicyBinding : variableOverridePolicyBindings) {
				String overrideName = ((OverrideBinding)overridePolicyBinding).getName(); 
				boolean found = false;
				for (int i=0; i<variablePolicyBindings.size(); i++) {
					String variableName = PolicyModelHelper.getPropertyValue(variablePolicyBindings.get(i).getPolicy(), "com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
					if (variableName.equals(overrideName)) {
						found  = true;
						variablePolicyBindings.remove(i);
						break;
					}
				}
				if (!found) {
					deletedOverridPolicyBindings.add(overridePolicyBinding);
					String messages = MessageFormat.format(Messages.ExtractServiceModelEntity_changeRecord_VariableDeleted, new String[]{overrideName});
					ChangeRecord changeRecord = createChangeRecord(overrideName, messages, "com.ibm.nex.ois.runtime.policy.variablePolicy", null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED); //$NON-NLS-1$
					changeRecords.add(changeRecord);
				}
			}
			if (deletedOverridPolicyBindings.size() > 0) {
				((ServiceAccessPlan) getModelEntity().getAccessPlan()).getTargetPolicyBindings().removeAll(deletedOverridPolicyBindings);
			}
			
			
				//checks if point and shoot list still valid
			com.ibm.nex.design.dir.entity.Service svcEntity = (com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity();
			if( svcEntity != null) {
				String pointAndShootId = getPointAndShootListId();
				if (pointAndShootId != null && !pointAndShootId.isEmpty()) {
					PolicyBinding selectionPolicyBinding = DataAccessPlanModelEntity.getSelectionPolicyBinding(getDataAccessPlan(getModelEntity()));
					if  (selectionPolicyBinding != null) {
						String startEntityPath = DataAccessPlanModelEntity.getStartEntityPath(selectionPolicyBinding);
						startEntityPath = DatastoreModelEntity.getFormattedEntityName(startEntityPath);
					
						PointAndShootList pointAndShootEntity = getPersistenceManager().getEntityWithId(PointAndShootList.class, pointAndShootId);
						if (pointAndShootEntity != null) {
							String optimEntityId = pointAndShootEntity.getEntityId();
							if (optimEntityId != null) {
								String pointAndShootEntityPath = DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), optimEntityId);
								// A different start entity means the list no longer fits the plan.
								// The id is cleared only in memory, and the method returns at
								// once, skipping nothing further.
								if (pointAndShootEntityPath != null && !pointAndShootEntityPath.equals(startEntityPath)) {
									setPointAndShootListId(null);
									ChangeRecord changeRecord = createChangeRecord("PointAndShootOverride", Messages.ExtractServiceModelEntity_changeRecord_PointAndShootChanged, pointAndShootId,null, PointAndShootList.class.getSimpleName(), ChangeType.DELETED); //$NON-NLS-1$
									changeRecords.add(changeRecord);
									return changeRecords;
								}
								
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}

		return changeRecords;
	}
	
	/**
	 * Reconciles the insert method and delete-before-insert method maps of the target table
	 * settings with the table map's target tables. A new table gets the default process method,
	 * with MIXED turned into INSERT, and a delete value of YES only when delete options is ALL.
	 * Tables no longer assigned lose their entries. All three bindings must exist for anything to
	 * happen.
	 */
	private List<ChangeRecord> updateInsertServiceBasedOnTableMap() {
		
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		try {
			reloadTableMap();
			PolicyBinding tableMapOptionsPolicy = getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"); //$NON-NLS-1$
			List<TableMap> tableMaps = AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicy, TableMap.class);
			if (tableMaps.size() > 0) {
				TableMap tableMap = tableMaps.get(0);
				PolicyBinding targetTableSettingBinding = getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy"); //$NON-NLS-1$
				PolicyBinding processOptionBinding = getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.processOptionsPolicy"); //$NON-NLS-1$
				PolicyBinding deleteOptionBinding = getServicePolicyBinding("com.ibm.nex.ois.runtime.policy.deleteOptionsPolicy"); //$NON-NLS-1$

				try {
					if (targetTableSettingBinding != null && processOptionBinding != null && deleteOptionBinding != null) {
						List<TableAssignment> tableAssignMents = tableMap.getTableAssignments();
						List<String> insertMethodsTablesToRemove = new ArrayList<String>();
						List<String> deleteMethodsTablesToRemove = new ArrayList<String>();
						
						InsertProcessMethod processValue = PolicyModelHelper.getEnumPropertyValue(processOptionBinding.getPolicy(), "com.ibm.nex.core.models.policy.policyProperty.processOptions"); //$NON-NLS-1$
						if (processValue == InsertProcessMethod.MIXED) {
							processValue = InsertProcessMethod.INSERT; // set default to be INSERT
						}
						DeleteBeforeInsertProcessMethod deleteMethod = PolicyModelHelper.getEnumPropertyValue(deleteOptionBinding.getPolicy(), "com.ibm.nex.core.models.policy.policyProperty.deleteOptions"); //$NON-NLS-1$
						YesNoChoice deleteValue = deleteMethod == DeleteBeforeInsertProcessMethod.ALL ? YesNoChoice.YES : YesNoChoice.NO;
						
						EMap<String, String> insertMethodPropertyMap = PolicyModelHelper.getMapPropertyValues(targetTableSettingBinding.getPolicy(), "com.ibm.nex.core.models.policy.insertMethodProperty"); //$NON-NLS-1$
						EMap<String, String> deleteMethodPropertyMap = PolicyModelHelper.getMapPropertyValues(targetTableSettingBinding.getPolicy(), "com.ibm.nex.core.models.policy.deleteBeforeInsertMethodProperty"); //$NON-NLS-1$
						insertMethodsTablesToRemove.addAll(insertMethodPropertyMap.keySet());
						deleteMethodsTablesToRemove.addAll(deleteMethodPropertyMap.keySet());
						
						// Worked example: with insert map {A,B}, delete map {A,C} and target
						// tables [A,D], A is dropped from both removal lists and D is added to
						// both maps. That leaves insert removals {B} and delete removals {C}, each
						// removed below with its own record.
						for (TableAssignment tableAssignment : tableAssignMents) {
							String targetTableName = tableAssignment.getRight();
							// Blank targets and the NOT_SPECIFIED marker are skipped, so any map
							// entries they have stay in the removal lists.
							if (targetTableName != null && !targetTableName.isEmpty() && !targetTableName.equals("NOT_SPECIFIED")) { //$NON-NLS-1$
								if (insertMethodPropertyMap.get(targetTableName) == null && deleteMethodPropertyMap.get(targetTableName) == null) {
									insertMethodPropertyMap.put(targetTableName, processValue.getName());
									deleteMethodPropertyMap.put(targetTableName, deleteValue.getName());
									String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_processingAndDeleteOptionsAdd, new String[] {targetTableName});
									ChangeRecord changeRecord = createChangeRecord(targetTableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.ADDED);
									changeRecords.add(changeRecord);
								}
								else if (insertMethodPropertyMap.get(targetTableName) == null) {
									insertMethodPropertyMap.put(targetTableName, processValue.getName());
									deleteMethodsTablesToRemove.remove(targetTableName);
									String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_processingOptionAdd, new String[] {targetTableName});
									ChangeRecord changeRecord = createChangeRecord(targetTableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.ADDED);
									changeRecords.add(changeRecord);
								}
								else if (deleteMethodPropertyMap.get(targetTableName) == null) {
									deleteMethodPropertyMap.put(targetTableName, deleteValue.getName());
									insertMethodsTablesToRemove.remove(targetTableName);
									String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_deleteOptionAdd, new String[] {targetTableName});
									ChangeRecord changeRecord = createChangeRecord(targetTableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.ADDED);
									changeRecords.add(changeRecord);
								}
								else {
									insertMethodsTablesToRemove.remove(targetTableName);
									deleteMethodsTablesToRemove.remove(targetTableName);
								}
							}
						}
						
						// A table found in both removal lists gets one combined DELETED record;
						// every other removal gets one record per map.
						if (insertMethodsTablesToRemove.size() > 0 || deleteMethodsTablesToRemove.size() > 0) {
							for (String tableName : insertMethodsTablesToRemove) {
								if (deleteMethodsTablesToRemove.contains(tableName)) {
									deleteMethodsTablesToRemove.remove(tableName);
									insertMethodPropertyMap.removeKey(tableName);
									deleteMethodPropertyMap.removeKey(tableName);
									String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_processingAndDeleteOptionsDelete, new String[] {tableName});
									ChangeRecord changeRecord = createChangeRecord(tableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED);
									changeRecords.add(changeRecord);
								}
								else {
									insertMethodPropertyMap.removeKey(tableName);
									String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_processingOptionDelete, new String[] {tableName});
									ChangeRecord changeRecord = createChangeRecord(tableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED);
									changeRecords.add(changeRecord);
								}
							}
							for (String tableName : deleteMethodsTablesToRemove) {
								deleteMethodPropertyMap.removeKey(tableName);
								String changeRecordMessage = MessageFormat.format(Messages.InsertServiceModelEntity_changeRecord_deleteOptionDelete, new String[] {tableName});
								ChangeRecord changeRecord = createChangeRecord(tableName, changeRecordMessage, targetTableSettingBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED);
								changeRecords.add(changeRecord);
							}
						}
						
						// The maps are written back as new literal property bindings only when at
						// least one change was recorded.
						if (changeRecords.size() > 0) {
							PolicyProperty insertMethodProperty = PolicyModelHelper.getInputProperty(targetTableSettingBinding.getPolicy(), "com.ibm.nex.core.models.policy.insertMethodProperty"); //$NON-NLS-1$
							insertMethodProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, insertMethodPropertyMap));
							
							PolicyProperty deleteBeforeInsertProperty = PolicyModelHelper.getInputProperty(targetTableSettingBinding.getPolicy(), "com.ibm.nex.core.models.policy.deleteBeforeInsertMethodProperty"); //$NON-NLS-1$
							deleteBeforeInsertProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, deleteMethodPropertyMap));
						}
					}
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return changeRecords;
	}
	
	/**
	 * Rebuilds the datastore references from the table map's target datastores, then aligns the
	 * vendor load option bindings. Each target datastore whose vendor has a load policy needs a
	 * binding of that policy: a wrong binding is replaced, a missing one is added, and bindings
	 * for datastores no longer targeted are removed.
	 */
	private List<ChangeRecord> updateLoadServiceBasedOnTableMap() {
		
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		try {
			if (tableMapId != null) {
				reloadTableMap();   // gets new target table setting from table map
			}
			else {
				return changeRecords;
			}

			Service service = getModelEntity();
			List<PolicyBinding> targetDatastoreBindings = getTargetDataStorePolicies();
			// remove old datastore references
			// do this on the persistent object
			
			getTargetDataStorePolicies().removeAll(targetDatastoreBindings);
			Service persistentService = (Service) ((SQLObjectContent) getModelPersistenceContent()).getContent();
	
			DataAccessPlanModelEntity.removeAllDataStoreNamedReferences( service.getAccessPlan());
			DataAccessPlanModelEntity.removeAllDataStoreNamedReferences( persistentService.getAccessPlan());
		
			List<String> datastoreNames = TableMapModelEntity.getTargetDatastoreNames(tableMapId, getPersistenceManager());

			// Built before the loop; entries are removed as datastores match, so what remains
			// belongs to datastores no longer targeted.
			Map<String, PolicyBinding> datastoreVendorPolicyMap = getVendorSpecificPolicyBindings();
			
			for (String datastoreName : datastoreNames) {
				List<Datastore> datastores = DatastoreModelEntity.getDataStoreByTypeAndName(getPersistenceManager(), DataStoreType.RDB_JDBC, datastoreName);
				for (Datastore datastore : datastores) {
					DataAccessPlanModelEntity.addDataStoreNamedReference(service.getAccessPlan(), datastore);
					DataAccessPlanModelEntity.addDataStoreNamedReference(persistentService.getAccessPlan(), datastore);
				}
			}

			targetDatastoreBindings = getTargetDataStorePolicies();
			getTargetDataStorePolicies().addAll(targetDatastoreBindings);
			
			for (PolicyBinding targetDatastoreBinding : targetDatastoreBindings) {
				String datastoreName = targetDatastoreBinding.getName();
				try {
					String vendor = DatastorePolicyBindingFactory.getVendor(targetDatastoreBinding.getPolicy());
					if (vendor != null) {
						String policyId = PolicyBuilderUtilities.getVendorSpecificPolicyBindingId(vendor);
						if (policyId != null) {
							PolicyBinding  vendorSpecificPolicyBinding = datastoreVendorPolicyMap.get(datastoreName);
							// For example, DB1 whose existing binding has a different policy id is
							// reported CHANGED and gets a new binding, and DB1 with no binding is
							// reported ADDED. A binding whose id already matches is left as it is.
							if (vendorSpecificPolicyBinding == null || !vendorSpecificPolicyBinding.getPolicy().getId().equals(policyId)) {
								if (vendorSpecificPolicyBinding != null) {
	        								getTargetPolicyBindings(getModelEntity()).remove(vendorSpecificPolicyBinding);
	        								getTargetPolicyBindings(persistentService).remove(vendorSpecificPolicyBinding);
		        							// add a change record change
	        								String message = MessageFormat.format(Messages.LoadServiceModelEntity_changeRecord_changed, new String[] {datastoreName});
	        								ChangeRecord changeRecord = createChangeRecord(datastoreName, message, vendorSpecificPolicyBinding.getPolicy().getId(), policyId, PolicyBinding.class.getSimpleName(), ChangeType.CHANGED);
	        								changeRecords.add(changeRecord);
								}
								else {
	        							// add a change record add
	        							String message = MessageFormat.format(Messages.LoadServiceModelEntity_changeRecord_added, new String[] {datastoreName});
	        							ChangeRecord changeRecord = createChangeRecord(datastoreName, message, policyId, null, PolicyBinding.class.getSimpleName(), ChangeType.ADDED);
	        							changeRecords.add(changeRecord);
								}
								// The new binding goes only into the live model's target list; the
								// stored copy receives it when the service is saved.
								vendorSpecificPolicyBinding = PolicyBuilderUtilities.createVendorSpecificPolicyBinding(vendor, datastoreName);
								vendorSpecificPolicyBinding.setName(datastoreName);
								getTargetPolicyBindings(getModelEntity()).add(vendorSpecificPolicyBinding);
							}
							datastoreVendorPolicyMap.remove(datastoreName);
						}
					}
				} catch (CoreException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
			
			// Each leftover alias is reported DELETED and its binding is removed from the live
			// target list.
			if (datastoreVendorPolicyMap.size() > 0) {
				Iterator<String> datastoreNameIterator =  datastoreVendorPolicyMap.keySet().iterator();
				while (datastoreNameIterator.hasNext()) {
					String datastoreName = datastoreNameIterator.next();

					// add change to the change record
				
					PolicyBinding vendorPolicyBinding= datastoreVendorPolicyMap.get(datastoreName);
					if (vendorPolicyBinding != null) {
	        					String message = MessageFormat.format(Messages.LoadServiceModelEntity_changeRecord_deleted, new String[] {datastoreName});
	        					ChangeRecord changeRecord = createChangeRecord(datastoreName, message, vendorPolicyBinding.getPolicy().getId(), null, PolicyBinding.class.getSimpleName(), ChangeType.DELETED);
	        					changeRecords.add(changeRecord);
	        					getTargetPolicyBindings(getModelEntity()).remove(vendorPolicyBinding);
						}
					}
				}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return changeRecords;
	}
	
	
	/**
	 * Updates the target file datastore with the table map's target entities and returns one
	 * CHANGED record if anything changed. A datastore with a non-empty type other than FILE is
	 * skipped. The table map record is found by id, and its model entity is then loaded by name
	 * and folder.
	 */
	public List<ChangeRecord> updateConvertServiceBasedOnTableMap() {

		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		try {
			if (tableMapId != null) {
				reloadTableMap();   // gets new target table setting from table map
			}
			else {
				return changeRecords;
			}

			List<PolicyBinding> targetFileDataStorePolicyBindings = getTargetDataStorePolicies();
			if (targetFileDataStorePolicyBindings.size() > 0) {
				PolicyBinding targetFileDataStorePolicyBinding = targetFileDataStorePolicyBindings.get(0);

				FileDatastore fileDatastore = DatastoreModelEntity.getFileDataStore( getPersistenceManager(), targetFileDataStorePolicyBinding);
				if (fileDatastore == null || 
					(fileDatastore.getType() != null && !fileDatastore.getType().isEmpty() && !fileDatastore.getType().equals(DataStoreType.FILE.getLiteral()))) {
					 return changeRecords;
				}
				com.ibm.nex.design.dir.entity.TableMap tableMap = getPersistenceManager().queryEntity(com.ibm.nex.design.dir.entity.TableMap.class, "getById", new Object [] { tableMapId }); //$NON-NLS-1$
				TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), tableMap.getName(), tableMap.getFolderId());
				if (tableMapModelEntity != null) {
					List<OptimEntity> targetOptimEntities = tableMapModelEntity.getTargetOptimEntities(); 

					FileDatastoreModelEntity fileDatastoreModelEntity = FileDatastoreModelEntity.getFileDatastoreModelEntity(getPersistenceManager(), fileDatastore.getId());
					if (fileDatastoreModelEntity.updateFileDatastore(targetOptimEntities, false).size() > 0) {
						String message = MessageFormat.format(Messages.ConvertModelEntity_changeRecord_changed, new String[] { fileDatastore.getName() });
						ChangeRecord changeRecord = createChangeRecord(fileDatastore.getName(), message, fileDatastore.getId(), null, FileDatastore.class.getSimpleName(), ChangeType.CHANGED);
						changeRecords.add(changeRecord);
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		
		return changeRecords;
	}
	
	/**
	 * Name of the query that looks services up by name.
	 */
	public static String getQueryByNameString() {
    	return "getByName"; //$NON-NLS-1$
    }
	
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * Setting an id, even null, marks the link as known, so the next save reconciles the stored
	 * row against it.
	 */
	public void setDependentServiceId(String dependentServiceId) {
		this.dependentServiceId = dependentServiceId;
		this.dependentServiceIdUnread = false;
	}

	public String getDependentServiceId() {
		return dependentServiceId;
	}
	
    /**
     * On first save, a distributed extract service with a dependent id gets a new link row. No
     * check for an existing row is made.
     */
    private void insertDependentServiceEntity() throws SQLException, IOException {

    	String serviceType = ((com.ibm.nex.design.dir.entity.Service) getDesignDirectoryEntity()).getServiceType();
    	if (serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) { //$NON-NLS-1$
    		if (dependentServiceId != null) {
    			ServiceDependentEntity serviceDependentEntity = createNewServiceDependentEntity(dependentServiceId);
    			getPersistenceManager().insertAbstractEntity(serviceDependentEntity);
    		}
    	}
    }
	
	private ServiceDependentEntity createNewServiceDependentEntity(String dependentServiceId) {
		
		ServiceDependentEntity serviceDependentEntity = getPersistenceManager().createAbstractEntity(ServiceDependentEntity.class);
		serviceDependentEntity.setServiceId(getDesignDirectoryEntity().getId());
		serviceDependentEntity.setDependentServiceId(dependentServiceId);
		return serviceDependentEntity;
	}

	/**
	 * Returns the first link row found for this service, or null.
	 */
	public ServiceDependentEntity findServiceDependentEntity() throws SQLException  {
		
		List<ServiceDependentEntity> serviceDependentEntities = getPersistenceManager().queryEntities(ServiceDependentEntity.class, "getById", new Object [] { getDesignDirectoryEntity().getId() }); //$NON-NLS-1$
		if (serviceDependentEntities != null && !serviceDependentEntities.isEmpty()) {
			for (ServiceDependentEntity entity : serviceDependentEntities) {
				return entity;
			}
		}
		
		return null;
	}

	/**
	 * Returns the row that already links to the given id. Otherwise it returns a new entity that
	 * has not been inserted, and the caller must insert it.
	 */
	public ServiceDependentEntity findOrCreateServiceDependentEntity(String dependentServiceId) throws SQLException  {
		
		List<ServiceDependentEntity> serviceDependentEntities = getPersistenceManager().queryEntities(ServiceDependentEntity.class, "getById", new Object [] { getDesignDirectoryEntity().getId() }); //$NON-NLS-1$
		if (serviceDependentEntities != null && !serviceDependentEntities.isEmpty()) {
			for (ServiceDependentEntity entity : serviceDependentEntities) {
				if (entity.getDependentServiceId().equals(dependentServiceId)) {
					return entity;
				}
			}
		}
		
		ServiceDependentEntity serviceDependentEntity = getPersistenceManager().createAbstractEntity(ServiceDependentEntity.class);
		serviceDependentEntity.setServiceId(getDesignDirectoryEntity().getId());
		serviceDependentEntity.setDependentServiceId(dependentServiceId);
		return serviceDependentEntity;
	}

    /**
     * The object state used in the lookup comes from the binding's annotation, or else from the
     * service: FILEDATA_STORE_AD_BASED for a distributed extract with a link row, READY_TO_RUN
     * otherwise. If that lookup finds nothing, the binding's PERSISTENCE_ID is tried as a file
     * datastore id.
     */
    private FileDatastore getFileDataStore(PolicyBinding fileDatastorePolicyBinding) throws CoreException, SQLException {
    	
    	String objectState = AnnotationHelper.getAnnotation(fileDatastorePolicyBinding, "fileDataStoreObjectState"); //$NON-NLS-1$
    	if (objectState  == null || objectState.isEmpty()) {
    		objectState = getServiceTargetFileDataStorePolicyBindingObjectState();
    	}

    	FileDatastore fileDatastore = DatastoreModelEntity.getFileDataStore(getPersistenceManager(), fileDatastorePolicyBinding, objectState);
    	if (fileDatastore == null) {
    		String persistenceId = AnnotationHelper.getAnnotation(fileDatastorePolicyBinding, "PERSISTENCE_ID"); //$NON-NLS-1$
    		if (persistenceId != null && !persistenceId.isEmpty()) {
    			fileDatastore = getPersistenceManager().getEntityWithId(FileDatastore.class, persistenceId);
    		}
    	}
    	
    	return fileDatastore;
	}
    
    private String getServiceTargetFileDataStorePolicyBindingObjectState() throws SQLException {

    	String objectState = ObjectState.READY_TO_RUN.getLiteral();
    	if (isTargetFileDatastore(getModelEntity())) {
    		String serviceType = getModelEntity().getType();
    		if (serviceType.equalsIgnoreCase("com.ibm.nex.model.oim.distributed.ExtractRequest") &&  //$NON-NLS-1$
    			getServiceDependentEntity() != null) {
    			objectState = ObjectState.FILEDATA_STORE_AD_BASED.getLiteral();
    		}
    	}
    	
    	return objectState;
    }
    
    /**
     * Returns false for a blank id, a missing record, or a read failure, which is logged.
     */
    public static boolean isServiceLocal(PersistenceManager persistenceManager, String serviceEntityId) {
    	try {
    		if (serviceEntityId == null || serviceEntityId.isEmpty()) {
    			return false;
    		}
    		com.ibm.nex.design.dir.entity.Service serviceEntity = persistenceManager.getEntityWithId(com.ibm.nex.design.dir.entity.Service.class, serviceEntityId);
    		if (serviceEntity == null) {
    			return false;
    		}
    		return serviceEntity.isLocal();
    	} catch (SQLException e) {
    		DesignDirectoryPlugin.getDefault().logException(e);
    	}
    	
    	return false;
    }
}
