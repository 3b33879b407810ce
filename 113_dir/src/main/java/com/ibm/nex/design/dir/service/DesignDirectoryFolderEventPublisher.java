package com.ibm.nex.design.dir.service;

/**
 * The interface for publishing design directory folder and service events
 * 
 * 
 * @see DesignDirectoryFolderService
 */
public interface DesignDirectoryFolderEventPublisher {
	
	/**
	 * Fires a TOPIC_REPOSITORY_SWITCHED event
	 */
	void fireRepositorySwitched();
	
	/**
	 * Fires a TOPIC_REPOSITORY_CONNECT event
	 */
	void fireRepositoryConnect();
	
	/**
	 * Fires a TOPIC_REPOSITORY_DISCONNECT event 
	 */
	void fireRepositoryDisconnect();
	
	/**
	 * Fires a folder added event
	 * 
	 * @param folderId the folder id 
	 */
	void fireFolderAddedEvent(final String folderId);
	
	/**
	 * Fires a folder deleted event
	 * 
	 * @param folderId the folder id 
	 */
	void fireFolderDeletedEvent(final String folderId);
	
	/**
	 * Fires a folder renamed event
	 * 
	 * @param folderId the folder id 
	 * @param folderName the new folder name
	 * @param oldFolderName the old folder name
	 */
	void fireFolderRenamedEvent(final String folderId, final String folderName, final String oldFolderName);
	
	/**
	 * Fires a service added event
	 * 
	 * @param serviceId the service id 
	 */
	void fireServiceAddedEvent(final String serviceId);
	
	/**
	 * Fires a service deleted event
	 * 
	 * @param serviceId the service id 
	 */
	void fireServiceDeletedEvent(final String serviceId);
	
	/**
	 * Fires a service updated event
	 * 
	 * @param serviceId the service id 
	 */
	void fireServiceUpdatedEvent(final String serviceId);

	/**
	 * Fires a service renamed event
	 * 
	 * @param serviceId the service id 
	 * @param serviceName the new service name
	 * @param oldServiceName the old service name
	 */
	void fireServiceRenamedEvent(final String serviceId, final String serviceName, final String oldServiceName);

}
