package com.ibm.nex.design.dir.service;

import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;

/**
 * Define the interface for a design directory folder service. The service is
 * capable of providing folder and service operations used to navigate the Design
 * Directory contents.
 * 
 * 
 */
public interface DesignDirectoryFolderService {

	/**
	 * {@value} holds Switched repository topic
	 */
    String TOPIC_REPOSITORY_SWITCHED = "com/ibm/nex/design/dir/repository/Switched"; //$NON-NLS-1$
        
	/**
	 * {@value} holds Connect repository topic
	 */
    String TOPIC_REPOSITORY_CONNECT = "com/ibm/nex/design/dir/repository/Connect"; //$NON-NLS-1$
    
	/**
	 * {@value} holds Disconnect repository topic
	 */    
    String TOPIC_REPOSITORY_DISCONNECT = "com/ibm/nex/design/dir/repository/Disconnect"; //$NON-NLS-1$

	/**
	 * {@value} holds folder added topic
	 */
	String TOPIC_FOLDER_ADDED = "com/ibm/nex/design/dir/folder/Added"; //$NON-NLS-1$
	
	/**
	 * {@value} holds folder deleted topic
	 */
	String TOPIC_FOLDER_DELETED = "com/ibm/nex/design/dir/folder/Deleted"; //$NON-NLS-1$
	
	/**
	 * {@value} holds folder renamed topic
	 */
	String TOPIC_FOLDER_RENAMED = "com/ibm/nex/design/dir/folder/Renamed"; //$NON-NLS-1$
	
	/**
	 * {@value} holds folder ID property
	 */
	String FOLDER_ID_PROPERTY = "FOLDER_ID"; //$NON-NLS-1$
	
	/**
	 * {@value} holds folder name property
	 */
	String FOLDER_NAME_PROPERTY = "FOLDER_NAME"; //$NON-NLS-1$
	
	/**
	 * {@value} holds old folder name property
	 */
	String FOLDER_OLD_NAME_PROPERTY = "FOLDER_OLD_NAME"; //$NON-NLS-1$
	
	/**
	 * {@value} holds service added topic
	 */
	String TOPIC_SERVICE_ADDED = "com/ibm/nex/design/dir/service/Added"; //$NON-NLS-1$
	
	/**
	 * {@value} holds service deleted topic
	 */
	String TOPIC_SERVICE_DELETED = "com/ibm/nex/design/dir/service/Deleted"; //$NON-NLS-1$
	
	/**
	 * {@value} holds service renamed topic
	 */
	String TOPIC_SERVICE_RENAMED = "com/ibm/nex/design/dir/service/Renamed"; //$NON-NLS-1$
	
	/**
	 * {@value} holds service updated topic
	 */
	String TOPIC_SERVICE_UPDATED = "com/ibm/nex/design/dir/service/Updated"; //$NON-NLS-1$

	/**
	 * {@value} holds service ID property
	 */
	String SERVICE_ID_PROPERTY = "SERVICE_ID"; //$NON-NLS-1$
	
	/**
	 * {@value} holds service name property
	 */
	String SERVICE_NAME_PROPERTY = "SERVICE_NAME"; //$NON-NLS-1$
	
	/**
	 * {@value} holds old service name property
	 */
	String SERVICE_OLD_NAME_PROPERTY = "SERVICE_OLD_NAME"; //$NON-NLS-1$
	
	/**
	 * Getter for the persistence manager
	 * 
	 * @return the persistence manager
	 */
	PersistenceManager getPersistenceManager();
	
	  /**
	   * Setter for the persistence manager
	   * 
	   * @param persistenceManager the persistence manager
	   */
	void setPersistenceManager(PersistenceManager persistenceManager);

    /**
     * Returns the name of the connected repository
     * 
     * @return the name of the repository
     */
	String getRepositoryName() throws DesignDirectoryFolderServiceException;
	
	/**
	 * Returns all folders contained in the repository.
	 * 
	 * @return the List of folders in the repository.
	 */
	List<Folder> getAllFolders() throws DesignDirectoryFolderServiceException;
	
	/**
	 * Returns the root folders contained in the repository.
	 * 
	 * @return the List of root folders in the repository.
	 */
	List<Folder> getRootFolders() throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the sub-folders of the specified folder.
	 * 
	 * @param parentFolderId the id of the parent folder
	 * @return the List of sub-folders
	 */
	List<Folder> getSubFolders(final String parentFolderId) throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the folder for the specified folder id.
	 * 
	 * @param folderId the id of the folder
	 * @return the folder that matches the requested id
	 */
	Folder getFolder(final String folderId) throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the full path name for the specified folder.
	 * 
	 * @param folderId the id of the folder
	 * @return the full path of the folder that matches the requested id
	 */
	String getFolderPath(final String folderId) throws DesignDirectoryFolderServiceException;
	
	/**
	 * Returns all services contained in the repository.
	 * 
	 * @return the List of services in the repository.
	 */
	List<Service> getAllServices() throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the folder of the specified service.
	 * 
	 * @param serviceId the id of the service
	 * @return the folder 
	 */
	Folder getServiceFolder(final String serviceId) throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the full path name of the specified service.
	 * 
	 * @param serviceId the id of the service
	 * @return the full path name of the folder
	 */
	String getServiceFolderPath(final String serviceId) throws DesignDirectoryFolderServiceException;

	/**
	 * Returns the service for the given service id.
	 * 
	 * @param serviceId the id of the service
	 * @return the service that matches the requested id
	 */
	Service getService(final String serviceId) throws DesignDirectoryFolderServiceException;
	
	/**
	 * Returns the service request for the given service id.
	 * 
	 * @param serviceId the id of the service
	 * @return the service request for the service that matches the requested id
	 */
	ServiceRequest getServiceRequest(final String serviceId) throws DesignDirectoryFolderServiceException;
	
	/**
	 * Returns the Access Definition for the given name.
	 * 
	 * @param accessDefinitionName the name of the access definition
	 * @return the access definition that matches the name
	 */
	AccessDefinition getAccessDefinition(final String accessDefinitionName) throws DesignDirectoryFolderServiceException;

}
