package com.ibm.nex.design.dir.optim.service;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

/**
 * Reads the folders and services of the design directory through its entity service.
 */
public interface DesignDirectoryFolderService {

	/**
	 * The entity service must be set before getService or getFolderPath, which read through it.
	 */
	DesignDirectoryEntityService getEntityService();

	void setEntityService(DesignDirectoryEntityService entityService);

	Service getService(String serviceId) throws DesignDirectoryFolderServiceException;

	String getFolderPath(String folderId) throws DesignDirectoryFolderServiceException;
}
