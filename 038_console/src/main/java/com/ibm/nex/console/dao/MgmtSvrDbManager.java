package com.ibm.nex.console.dao;

import com.ibm.nex.console.ms.beans.ManagementServerInfo;

import java.util.List;

/**
 * Define actions necessary to perform CRUD operations on management server
 * information.
 */
public interface MgmtSvrDbManager {

	/**
	 * Non-ASCII character is kept as an escape sequence.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Retrieve all management servers currently in the configuration
	 * repository.
	 * 
	 * @return List<ManagementServerInfo>
	 */
	public List<ManagementServerInfo> getAllConfiguredManagementServers();

	/**
	 * Save Management Server information
	 * 
	 * @param managementServer
	 *            Management Server information
	 */
	public void saveMsInfo(ManagementServerInfo managementServer);

	/**
	 * Delete Management Server information
	 * 
	 * @param managementServer
	 *            Management Server information
	 */
	public void delete(ManagementServerInfo managementServer);

	/**
	 * Update Management Server information
	 * 
	 * @param managementServer
	 *            Management Server information
	 */
	public void update(ManagementServerInfo managementServer);

	/**
	 * Retrieve the requested management server information
	 * 
	 * @param managementServer
	 *            Management Server information
	 * 
	 * @return ManagementServerInfo
	 */
	public ManagementServerInfo getMgmtSvr(ManagementServerInfo managementServer);

	/**
	 * Delete all Management Servers information
	 */
	public void deleteAllConfiguredManagementServers();

}
