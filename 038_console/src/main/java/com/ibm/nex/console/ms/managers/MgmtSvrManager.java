package com.ibm.nex.console.ms.managers;

import com.ibm.nex.console.ms.beans.ManagementServerInfo;

import java.util.List;

/**
 * Controls the interactions between the UI and the data access layer for
 * management servers.
 */
public interface MgmtSvrManager {

	String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Gets a list of the currently persisted servers
	 * 
	 * @return a List<ManagementServerInfo> of the management servers list
	 */
	List<ManagementServerInfo> getConfigedServers();

	/**
	 * Gets a list of the management servers that have not yet been persisted
	 * 
	 * @return a List<String> of the unconfigured servers
	 */
	List<String> getUnconfigedServers();

	/**
	 * Add a management server instance to persistence.
	 * 
	 * @return the saved configuration server
	 */
	ManagementServerInfo addMsConfig(ManagementServerInfo msItem);

	/**
	 * Deletes a management server.
	 * 
	 * @param item
	 */
	public void delete(ManagementServerInfo item);

	/**
	 * Update a management server instance to persistence.
	 * 
	 * @return the updated configuration server
	 */
	public ManagementServerInfo update(ManagementServerInfo item);

	/**
	 * Removes all the management servers.
	 */
	public void removeAllManagementServers();

}
