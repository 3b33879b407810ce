/*
 * Web controller for repository administration: each handler reads the registryURI request
 * parameter, plus an action-specific parameter where needed, and passes them to a single shared
 * RepositoryAdministrationBaseManager. The manager is looked up once in the constructor and can be
 * replaced through the setter. Start, stop, restore and export write straight to the response
 * output stream: a small UTF-8 XML result fragment, or the raw export bytes. Status, database
 * list, backup and backup-image list return JAXB root-element beans from this package instead of
 * writing to the response.
 */
package com.ibm.nex.console.repositoryadministration.base.controller;

import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseBackupImageInfo;
import com.ibm.nex.console.repositoryadministration.base.managers.RepositoryAdministrationBaseManager;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.idsback.BackupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RepositoryAdministrationBaseController extends AbstractMultiActionController {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Shared by every handler; stays null if the constructor lookup fails, until
	 * setRepositoryAdministrationBaseManager supplies one.
	 */
	private RepositoryAdministrationBaseManager repoAdminBaseManager;
	
	public RepositoryAdministrationBaseController() {
		
		// An ErrorCodeException from the factory lookup is only logged and printed, so
		// construction still succeeds without a manager.
		try {
			repoAdminBaseManager = Activator.getDefault().getManagerFactory().getRepositoryAdministrationBaseManager();
		} catch (ErrorCodeException e) {
			getLogger().error(
                    "Unable to retrieve RepoAdminBaseManager: %s.", 
                    e.getMessage());
			e.printStackTrace();
		}
	}
	
	public RepositoryAdministrationBaseManager getRepositoryAdministrationBaseManager() {
		
		return repoAdminBaseManager;
	}
	
	public void setRepositoryAdministrationBaseManager(RepositoryAdministrationBaseManager repoAdminBaseManager) {
		
		this.repoAdminBaseManager = repoAdminBaseManager;
	}

	
	/**
	 * Starts the repository behind registryURI and writes <result>SUCCESS</result> when the
	 * manager returns true, or <result>FAIL</result> when it returns false.
	 */
	public void handleStartRepository(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleStartRepository(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		
		Boolean isRepositoryStarted = repoAdminBaseManager.startRepository(rrURI);
		
		String resultAsXML = "";
		
		if(isRepositoryStarted) {
			info("Start Repository returned: " + isRepositoryStarted);
			resultAsXML = "<result>SUCCESS</result>";
		}
		else if(!isRepositoryStarted) {
			info("Start Repository returned: " + isRepositoryStarted);
			resultAsXML = "<result>FAIL</result>";
		}
		
		// The body is just the XML fragment encoded as UTF-8; nothing is returned for a view.
		response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
		
		info("RepositoryAdministrationBaseController.handleStartRepository(): Exit");
	}
	
	/**
	 * Same flow as handleStartRepository, but calls stopRepository and reports its Boolean as
	 * SUCCESS or FAIL.
	 */
	public void handleStopRepository(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleStopRepository(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		
		Boolean isRepositoryStopped = repoAdminBaseManager.stopRepository(rrURI);
		
		String resultAsXML = "";
		
		if(isRepositoryStopped) {
			info("Stop Repository returned: " + isRepositoryStopped);
			resultAsXML = "<result>SUCCESS</result>";
		}
		else if(!isRepositoryStopped) {
			info("Stop Repository returned: " + isRepositoryStopped);
			resultAsXML = "<result>FAIL</result>";
		}
		
		response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
		
		info("RepositoryAdministrationBaseController.handleStopRepository(): Exit");
	}

	/**
	 * Copies five entries of the manager's status map into a RepositoryInstanceStatus bean and
	 * returns it.
	 */
	public Object handleGetRepositoryStatus(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleGetRepositoryStatus(): Entry");
		
		RepositoryInstanceStatus repoInstanceStatus = new RepositoryInstanceStatus();
		
		String rrURI = request.getParameter("registryURI");
		
		HashMap<String, String> instanceStateMap = repoAdminBaseManager.getRepositoryStatus(rrURI);
		
		// HashMap.get returns null for an absent key, so a missing entry replaces the bean's
		// empty-string default with null; e.g. a map without INSTANCE_UPTIME leaves
		// repoInstanceTimeUp null.
		repoInstanceStatus.setRepoInstanceName(instanceStateMap.get("INSTANCE_NAME"));
		repoInstanceStatus.setRepoInstanceProductName(instanceStateMap.get("INSTANCE_PRODUCT_NAME"));
		repoInstanceStatus.setRepoInstanceSharedMemory(instanceStateMap.get("INSTANCE_SHARED_MEMORY"));
		repoInstanceStatus.setRepoInstanceState(instanceStateMap.get("INSTANCE_STATE"));
		repoInstanceStatus.setRepoInstanceTimeUp(instanceStateMap.get("INSTANCE_UPTIME"));
		
		info("Display Repository Status returned: " + repoInstanceStatus.getRepoInstanceState());
		
		info("RepositoryAdministrationBaseController.handleGetRepositoryStatus(): Exit");
		
		return repoInstanceStatus;
	}
	
	/**
	 * Wraps the manager's database list for registryURI in a RepositoryDatabaseList, unchanged and
	 * uncopied.
	 */
	public Object handleGetDatabaseList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleGetDatabaseList(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		
		RepositoryDatabaseList databaseList = new RepositoryDatabaseList();
		databaseList.setDatabaseData(repoAdminBaseManager.getDatabaseList(rrURI));
				
		info("RepositoryAdministrationBaseController.handleGetDatabaseList(): Exit");
		
		return databaseList;
	}
	
	/**
	 * Streams the byte array from exportDatabase for the database named by dbToExport directly to
	 * the response. The exit message is logged before the write happens.
	 */
	public void handleExportDatabase(HttpServletRequest request, HttpServletResponse response) throws Exception, HttpClientException {
		info("RepositoryAdministrationBaseController.handleExportDatabase(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		String dbToExport = request.getParameter("dbToExport");
		
		byte[] exportFile = repoAdminBaseManager.exportDatabase(rrURI, dbToExport);
		
		info("RepositoryAdministrationBaseController.handleExportDatabase(): Exit");
		
		response.getOutputStream().write(exportFile);
	}
	
	/**
	 * Backs up dbToBackup at dbBackupLevel. The result is returned in the same list wrapper that
	 * handleGetBackupImagesList uses, so callers get one shape for both.
	 */
	public Object handleBackupDatabase(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleBackupDatabase(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		String dbToBackup = request.getParameter("dbToBackup");
		String dbBackupLevel = request.getParameter("dbBackupLevel");
		
		RepositoryBackupImagesInfoList backupImagesInfoList = new RepositoryBackupImagesInfoList();
		List<DatabaseBackupImageInfo> backupInfoList = new ArrayList<DatabaseBackupImageInfo>();
		DatabaseBackupImageInfo backupImageInfo = new DatabaseBackupImageInfo();
			
		BackupInfo backupInfo = repoAdminBaseManager.backupDatabase(rrURI, dbToBackup, dbBackupLevel);
		backupImageInfo.setBackupName(backupInfo.getBackupName());
		// Size and timestamp are turned into strings with toString, so both must be non-null in
		// the returned BackupInfo.
		backupImageInfo.setSize(backupInfo.getSize().toString());
		backupImageInfo.setTimestamp(backupInfo.getTimestamp().toString());
		// The list always holds exactly one entry: the backup just made.
		backupInfoList.add(backupImageInfo);
		backupImagesInfoList.setDatabaseBackupImageData(backupInfoList);
	
		info("RepositoryAdministrationBaseController.handleBackupDatabase(): Exit");
		
		return backupImagesInfoList;
	}
	
	/**
	 * Returns every backup image the manager reports for registryURI, wrapped in a
	 * RepositoryBackupImagesInfoList.
	 */
	public Object handleGetBackupImagesList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleGetBackupImagesList(): Entry");

		String rrURI = request.getParameter("registryURI");
		
		RepositoryBackupImagesInfoList backupImagesInfoList = new RepositoryBackupImagesInfoList();
		backupImagesInfoList.setDatabaseBackupImageData(repoAdminBaseManager.getBackupImagesList(rrURI));
		
		info("RepositoryAdministrationBaseController.handleGetBackupImagesList(): Exit");
		
		return backupImagesInfoList;
	}
	
	/**
	 * Restores backupImageToRestore and reports the outcome. Any Exception from the manager is
	 * turned into a FAIL reply instead of propagating.
	 */
	public void handleRestoreDatabase(HttpServletRequest request, HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationBaseController.handleRestoreDatabase(): Entry");
		
		String rrURI = request.getParameter("registryURI");
		String backupImageToRestore = request.getParameter("backupImageToRestore");
		
		String resultAsXML = "";
		String detailedMessage = null;
		
		try{
			repoAdminBaseManager.restoreDatabase(rrURI, backupImageToRestore);
		} catch (Exception e) {
			// toString is the fallback when getMessage is null, so detailedMessage is non-null
			// exactly when an exception was caught; the finally block relies on that as its
			// failure flag.
			detailedMessage = e.getMessage() != null ? e.getMessage() : e.toString();
		} finally {
			if(detailedMessage!=null) {
				info("Restore instance failed.");
				// The detail sits in brackets after the closing tag: a message m gives
				// <result>FAIL</result>[m].
				resultAsXML = "<result>FAIL</result>[" + detailedMessage + "]";
			}
			else {
				info("Restore instance successful.");
				resultAsXML = "<result>SUCCESS</result>";
			}
		}
		info("RepositoryAdministrationBaseController.handleRestoreDatabase(): Exit");
		response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
	}
	
}
