/*
 * Backs the management-server manager with a database manager. Each delegating method forwards its
 * call to the MgmtSvrDbManager given through setMgmtSvrDbManager, so that setter must run before
 * those methods are used.
 */
package com.ibm.nex.console.ms.managers.impl;

import com.ibm.nex.console.dao.MgmtSvrDbManager;
import com.ibm.nex.console.ms.beans.ManagementServerInfo;
import com.ibm.nex.console.ms.managers.MgmtSvrManager;

import java.util.List;

/**
 * This class is to implement the MgmtSvrManager and provides the Management Server Management
 * 
 *
 */
public class MgmtSvrManagerImpl implements MgmtSvrManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * Injected through setMgmtSvrDbManager; the constructor leaves it null.
	 */
	private MgmtSvrDbManager managementServerDBManager;	
	
	public MgmtSvrManagerImpl() {
		super();
	}
	
	public MgmtSvrDbManager getMgmtSvrDbManager() {
		return this.managementServerDBManager;
	}

	public void setMgmtSvrDbManager(MgmtSvrDbManager msDbManager) {
		this.managementServerDBManager = msDbManager;
	}	
	
	@Override
	public List<ManagementServerInfo> getConfigedServers() {
		return managementServerDBManager.getAllConfiguredManagementServers();
	}

	@Override
	public List<String> getUnconfigedServers() {
		return null;
	}

	@Override
	public ManagementServerInfo addMsConfig(ManagementServerInfo msInfo) {
		managementServerDBManager.saveMsInfo(msInfo);
		// Reads the server back after saving and returns that result rather than the caller's
		// argument.
		return managementServerDBManager.getMgmtSvr(msInfo);
	}

	@Override
	public void delete(ManagementServerInfo msInfo) {
		managementServerDBManager.delete(msInfo);
	}

	@Override
	public ManagementServerInfo update(ManagementServerInfo msInfo) {
		managementServerDBManager.update(msInfo);
		// As in addMsConfig, the returned object comes from a fresh getMgmtSvr lookup made after
		// the write.
		return managementServerDBManager.getMgmtSvr(msInfo);
	}

	@Override
	public void removeAllManagementServers() {
		managementServerDBManager.deleteAllConfiguredManagementServers();		
	}
}
