package com.ibm.nex.design.dir.service;

import com.ibm.nex.core.models.oim.extract.DistributedAccessDefinitionBuilder;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.persistence.internal.DefaultPersistenceManager;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.ServiceRequest;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;

/**
 * <p>
 * Default implementation of the DesignDirectoryFolderService. Folders and services 
 * are read through the persistence manager.
 * </p>
 */
public class DefaultDesignDirectoryFolderService extends AbstractLoggable implements DesignDirectoryFolderService, NotificationListener, DesignDirectoryFolderServiceErrorCodes {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$
	
	private PersistenceManager persistenceManager;
	
	/**
	 * Create a new DefaultDesignDirectoryFolderService instance. 
	 */
	public DefaultDesignDirectoryFolderService() { }
	
	/**
	 * The repository name of this Design Directory folder service, taken from the 
	 * directory connection. Returns null if the persistence manager is not a 
	 * DefaultPersistenceManager.
	 */
	@Override
	public String getRepositoryName() throws DesignDirectoryFolderServiceException {
		// Only the default implementation exposes the directory connection, so other managers
		// yield null instead of failing.
		if ( persistenceManager == null || !(persistenceManager instanceof DefaultPersistenceManager) ) {
			return null;
		}
		return ((DefaultPersistenceManager)persistenceManager).getDirectoryConnection().getName();
	}
	
	/**
	 * Get all the folders in the repository specified by this service. Returns an empty list 
	 * if the persistence manager is not set.
	 * 
	 * @return the collection of all folders.
	 */
	@Override
	public List<Folder> getAllFolders() throws DesignDirectoryFolderServiceException {
		if ( persistenceManager != null ) {
			try {
				// An empty parameter array is passed because the named query takes no arguments.
				return persistenceManager.queryEntities(Folder.class, "getAllFolders", new Object[0]);
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting all folders: %s", new Object[] {e.getMessage()});
				// Each failure maps to its own error code, which identifies the operation in the
				// wrapped exception; the code is not shared across methods.
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_ALL_FOLDERS, e);
			}
		}
		return new ArrayList<Folder>();
	}

	/**
	 * Get all the services in the repository specified by this service. Returns an empty list 
	 * if the persistence manager is not set.
	 * 
	 * @return the collection of all services.
	 */
	@Override
	public List<Service> getAllServices() throws DesignDirectoryFolderServiceException {
		if ( persistenceManager != null ) {
			try {
				return persistenceManager.getAllServices();
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting all services: %s", new Object[] {e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_ALL_SERVICES, e);
			}
		}
		return new ArrayList<Service>();
	}	
	
	/**
	 * Gets the folder which is identified by the specified ID. Returns 
	 * null if the persistenceManager is not set, or if the given folderId does 
	 * not exist in the database.
	 * 
	 * @param folderId ID of the folder to be returned.
	 * @return the persisted Folder object that represents the specified folder, if the folder exists. 
	 */
	@Override
	public Folder getFolder(String folderId) throws DesignDirectoryFolderServiceException {
		// A null ID is a caller error and throws even when no persistence manager is set, whereas
		// a missing manager only returns null.
		if ( folderId == null ) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		if ( persistenceManager != null ) {
			try {
				return persistenceManager.getEntityWithId(Folder.class, folderId);
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting folder idenified by %s: %s", new Object[] {folderId, e.getMessage()}); //$NON-NLS-1$
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_FOLDER, folderId, e);
			}
		}
		return null;
	}

	/**
	 * Get the path of the folder identified by the specified ID. 
	 * 
	 * @param folderId The ID of the folder.
	 * @return The full path of the specified folder. Returns null if the specified folder is not found.
	 */
	@Override
	public String getFolderPath(String folderId) throws DesignDirectoryFolderServiceException {
		if ( folderId == null ) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		
		Stack<Folder> folderStack = new Stack<Folder>();
		// getFolder returns null when the persistence manager is unset, so this method then also
		// returns null.
		Folder folder = getFolder(folderId);
		if ( folder == null ) {
			return null;
		}
		folderStack.push(folder);
		String parentId = null;
		String currentFolderId = folderId;
		// Walks up the parent chain until a folder has no parent, a parent is missing, or a folder
		// names itself as parent. The self-parent check stops an infinite loop on that one case
		// only; a longer cycle would still loop.
		while ( (folder != null) && (parentId = folder.getParentId()) != null ) {
			// The comparison ignores case, so IDs differing only in case count as the same folder
			// here.
			if ( currentFolderId.equalsIgnoreCase(parentId) ) {
				break;
			}
			folder = getFolder(parentId);
			// A dangling parent ID ends the walk, and the path starts at the last folder found
			// rather than failing.
			if ( folder != null ) {
				folderStack.push(folder);
			}
			currentFolderId = parentId;
		}
		
		StringBuffer pathBuffer = new StringBuffer(47);
		// The stack pops the root first, so names come out root to leaf. For example, folders A >
		// B > C give "A/B/C/" before trimming.
		while ( !folderStack.empty() ) {
			pathBuffer.append(folderStack.pop().getName()).append('/');
		}
		
		String path = "";
		// This drops the trailing separator. A single folder with an empty name leaves a buffer of
		// length 1, so the result is "" rather than "/".
		if ( pathBuffer.length() > 1 ) {
			path = pathBuffer.substring(0, pathBuffer.length() - 1);
		}
		return path;
	}
	
	/**
	 * Get all the root folders in the repository specified by this service. Returns an empty list 
	 * if the persistence manager is not set.
	 * 
	 * @return the collection of all folders that do not have a parent.
	 */
	@Override
	public List<Folder> getRootFolders() throws DesignDirectoryFolderServiceException {
		if ( persistenceManager != null ) {
			try {
				return persistenceManager.queryEntities(Folder.class, "getRoots", new Object[0]);
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting root folders: %s", new Object[] {e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_ROOT_FOLDERS, e);
			}
		}
		return new ArrayList<Folder>();
	}

	/**
	 * Get the folder that contains the specified service. Returns null if the persistence manager is not set
	 * or the service does not exist.
	 * 
	 * @return the folder containing the specified service.
	 */
	@Override
	public Folder getServiceFolder(String serviceId) throws DesignDirectoryFolderServiceException {
		if ( serviceId == null ) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		if ( persistenceManager != null ) {
			try {
				// The service is looked up first so that a missing service returns null instead of
				// querying a folder with a null ID.
				Service service = persistenceManager.getEntityWithId(Service.class, serviceId);
				if ( service == null ) {
					return null;
				}
				return getFolder(service.getFolderId());
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting service folder idenified by %s: %s", new Object[] {serviceId, e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_SERVICE_FOLDER, serviceId, e);
			}
		}
		return null;
	}
	
	/**
	 * Get path to the folder that contains the specified service. Returns null if the persistence manager is not set
	 * or the service does not exist.
	 * 
	 * @return the path of the folder containing the specified service.. Returns null if the specified service does not exist.
	 */
	@Override
	public String getServiceFolderPath(String serviceId) throws DesignDirectoryFolderServiceException {
		if ( serviceId == null ) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		// The null results of getServiceFolder (missing service, no folder, or no manager) all
		// collapse to null here.
		Folder folder = getServiceFolder(serviceId);
		if ( folder != null ) {
			return getFolderPath(folder.getId());
		}
		return null;
	}	
	
	/**
	 * Get sub-folders of the specified folder. Returns null if the persistence manager is not set.
	 * 
	 * @param folderId The ID of the folder for which sub-folders are requested.
	 * @return List of subfolders of the specified folder.
	 */
	@Override
	public List<Folder> getSubFolders(String folderId) throws DesignDirectoryFolderServiceException {
		if ( folderId == null ) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		if ( persistenceManager != null ) {
			try {
				return persistenceManager.queryEntities(Folder.class, "getChildren", new Object[]{folderId});
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting sub folders for folder idenified by %s: %s", new Object[] {folderId, e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_SUB_FOLDERS, folderId, e);
			}
		}
		// Unlike the other list getters, this returns null rather than an empty list when the
		// persistence manager is unset, so callers must check for null.
		return null;
	}	
	
	/**
	 * Get the service request for the specified service, or 
	 * null if the service does not exist.
	 * 
	 * @param serviceId The ID of the service for which a service request is to be retrieved.
	 * @return the service request for the specified service, 
	 * null if the service does not exist.
	 */
	@Override
	public ServiceRequest getServiceRequest(String serviceId) throws DesignDirectoryFolderServiceException {
		if ( serviceId == null ) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		if ( persistenceManager != null ) {
			try {
				Service service = persistenceManager.getEntityWithId(Service.class, serviceId);
				if ( service == null ) {
					return null;
				}
				// A new factory is created for each call and bound to the current persistence
				// manager, so a later setPersistenceManager takes effect without stale state.
				DesignDirectoryServiceRequestFactory serviceRequestFactory = new DefaultDesignDirectoryServiceRequestFactory(persistenceManager);
				ServiceRequest serviceRequest = serviceRequestFactory.createServiceRequestById(service.getFolderId(), serviceId);
				
				// Overrides are applied before the directory name is set, so the directory
				// assigned below is the final value and is not replaced by the decorator.
				OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
				if ( overrideDecorator != null ) {
					overrideDecorator.decorate(serviceRequest);
				}
				
				// Only distributed requests carry a directory, which is taken from the private
				// directory configured on the persistence manager.
				if (serviceRequest instanceof DistributedServiceRequest) {
					((DistributedServiceRequest)serviceRequest).setDirectory(persistenceManager.getPrivateOptimDirectoryName());
				}

				return serviceRequest;
			}
			catch(SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting service request idenified by %s: %s", new Object[] {serviceId, e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_SERVICE_REQUEST, serviceId, e);
			}
			catch(CoreException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting service request idenified by %s: %s", new Object[] {serviceId, e.getMessage()});
				throw new DesignDirectoryFolderServiceException(ERROR_OVERRIDE_DECORATION, serviceId, e);
			}
		}
		return null;
	}
	
	/**
	 * Get the service for the specified service, or 
	 * null if the service does not exist.
	 * 
	 * @param serviceId The ID of the service for which a service is to be retrieved.
	 * @return the service for the specified service, 
	 * null if the service does not exist.
	 */
	@Override
	public Service getService(String serviceId) throws DesignDirectoryFolderServiceException {
		if ( serviceId == null ) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		if ( persistenceManager != null ) {
			Service service = null;
			try {
				service = persistenceManager.getEntityWithId(Service.class, serviceId);
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				error("Error getting service idenified by %s: %s", new Object[] {serviceId, e.getMessage()});
				throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_SERVICE, serviceId, e);			
			}
			if ( service == null ) {
				return null;
			}
			return service;
		}
		return null;
	}	
	
	/**
	 * Get the access definition for the service specified by the id, or 
	 * null if the service does not exist.
	 * 
	 * @param serviceId The ID of the service for which the access definition to be retrieved.
	 * @return the access definition for the specified service, 
	 * null if the service does not exist.
	 */
	@Override
	public AccessDefinition getAccessDefinition(String serviceId) throws DesignDirectoryFolderServiceException {
		if ( serviceId == null ) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		if ( persistenceManager != null ) {
			Service service = getService(serviceId);
			AccessDefinition accessDefinition = null;
			// A service with a null or empty data access plan ID gets a null access definition,
			// the same result as a missing service.
			if ( service != null && service.getDapId() != null && !service.getDapId().isEmpty() ) {
				String dapId = service.getDapId();
				try {
					// Only SQLException is wrapped here. Other failures from loading the plan or
					// building the definition propagate unchanged.
					DataAccessPlan dataAccessPlan = DataAccessPlanModelEntity.getPopulatedDataAccessPlan(dapId, persistenceManager);
					List<PolicyBinding> dapPolicies = dataAccessPlan.getSourcePolicyBindings();
					DistributedAccessDefinitionBuilder accessDefinitionBuilder = new DistributedAccessDefinitionBuilder();
					accessDefinitionBuilder.setDataAccessPlanPolicies(dapPolicies);
					List<OIMObject> accessDefinitons = accessDefinitionBuilder.build();
					// Only the first built object is used and is assumed to be an
					// AccessDefinition. An empty build result would throw
					// IndexOutOfBoundsException, which is not converted to a service exception.
					accessDefinition = (AccessDefinition)accessDefinitons.get(0);        	
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
					error("Error getting access definition for service idenified by %s: %s", new Object[] {serviceId, e.getMessage()});
					throw new DesignDirectoryFolderServiceException(SQL_ERROR_GET_DAP, serviceId, e);
				}
			}
			return accessDefinition;
		}
		return null;
	}	
	
	/**
	 * Handle notification events for folders and services. 
	 */
	public void handleNotification(NotificationEvent event) {
		// Entity names are compared exactly and case-sensitively. Other entities and other event
		// types are ignored, so folder updates publish nothing.
		if ( event.getEntityName().equals("Folder") ) {
			if ( event.getType().equals(NotificationType.ENTITY_INSERTED) ) {
				DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderEventPublisher().fireFolderAddedEvent(event.getEntityId());
			}
			else if ( event.getType().equals(NotificationType.ENTITY_DELETED) ) {
				DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderEventPublisher().fireFolderDeletedEvent(event.getEntityId());
			}
		}
		else if ( event.getEntityName().equals("Service") ) {
			if ( event.getType().equals(NotificationType.ENTITY_INSERTED) ) {
				DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderEventPublisher().fireServiceAddedEvent(event.getEntityId());
			}
			else if ( event.getType().equals(NotificationType.ENTITY_DELETED) ) {
				DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderEventPublisher().fireServiceDeletedEvent(event.getEntityId());
			}
			else if ( event.getType().equals(NotificationType.ENTITY_UPDATED) ) {
				DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderEventPublisher().fireServiceUpdatedEvent(event.getEntityId());
			}
		}
	}

	/**
	 * Get the persistence manager.
	 * 
	 * @return the persistence manager
	 */
	@Override
	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	/**
	 * Set the persistence manager.
	 * 
	 * @param persistenceManager the persistence manager to set
	 */
	@Override
	public void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}	

}
