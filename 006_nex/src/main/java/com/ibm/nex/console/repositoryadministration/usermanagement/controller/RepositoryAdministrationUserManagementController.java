package com.ibm.nex.console.repositoryadministration.usermanagement.controller;

import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.error.ErrorCodeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Class RepositoryAdministrationUserManagementController. Handles the request
 * for the User Management Operations.
 * 
 */
public class RepositoryAdministrationUserManagementController extends
		AbstractMultiActionController {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	private RepositoryAdminUserManagementManager repositoryAdminUserManagementManager;

	/**
	 * Catches only ErrorCodeException and logs it, so construction still succeeds; the manager
	 * field then stays null until the setter is called, and every handler would fail on its first
	 * use of it.
	 */
	public RepositoryAdministrationUserManagementController() {
		super();

		try {
			this.repositoryAdminUserManagementManager = Activator
					.getDefault()
					.getManagerFactory()
					.getRepositoryAdminUserManagementManager();
		} catch (ErrorCodeException e) {
			getLogger()
					.error("Unable to retrieve repositoryAdminUserManagementManager: %s.",
							e.getMessage());
		}
	}

	/**
	 * Gets the repositoryAdminUserManagementManager
	 * 
	 * @return the repositoryAdminUserManagementManager
	 */
	public RepositoryAdminUserManagementManager getRepositoryAdminUserManagementManager() {
		return repositoryAdminUserManagementManager;
	}

	/**
	 * Sets the repositoryAdminUserManagementManager
	 * 
	 * @param repositoryAdminUserManagementManager
	 *            the repositoryAdminUserManagementManager to set
	 */
	public void setRepositoryAdminUserManagementManager(
			RepositoryAdminUserManagementManager repositoryAdminUserManagementManager) {
		// Replaces whatever the constructor obtained from the Activator; this lets a caller supply
		// the manager directly.
		this.repositoryAdminUserManagementManager = repositoryAdminUserManagementManager;
	}

	/**
	 * 
	 * @param request
	 * @param response
	 * @return Returns the lists of all the users and their access to the
	 *         instance with URI passed.
	 * @throws Exception
	 */
	public Object handleGetInstanceUsers(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		info("RepositoryAdministrationUserManagementController.handleGetInstanceUsers(): Entry");

		// Passed to the manager as given; a missing registryURI parameter arrives as null.
		String rrURI = request.getParameter("registryURI");
		RepositoryUsersList usersList = new RepositoryUsersList();

		// The returned list becomes the body of the instanceUsersList object this handler returns.
		usersList.setUsersData(repositoryAdminUserManagementManager
				.getInstanceUsers(rrURI));

		info("RepositoryAdministrationUserManagementController.handleGetInstanceUsers(): Exit");
		return usersList;
	}

	/**
	 * 
	 * @param request
	 * @param response
	 * @throws Exception Used to grant the instance access to the users in the
	 *             list for the given instance URI.
	 */
	public void handleGrantInstanceAccess(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		info("RepositoryAdministrationUserManagementController.handleGrantInstanceAccess(): Entry");
		String rrURI = request.getParameter("registryURI");
		// Comma-separated user names, for example "a,b" gives two entries; no trimming is done, so
		// "a, b" keeps the leading space on " b". A missing parameter makes users null and the
		// split below throws.
		String users = request.getParameter("userList");

		List<String> userList = new ArrayList<String>();

		// An empty userList parameter still yields one entry, the empty string, because split
		// never returns an empty array for "".
		Collections.addAll(userList, users.split(","));

		// Boxed result: if the manager returns null, the unboxing in the test below throws a
		// NullPointerException and nothing is written.
		Boolean grantOk = repositoryAdminUserManagementManager
				.grantInstanceAccess(rrURI, userList);

		String resultAsXML = "";
		if (grantOk) {
			info("Grant Access returned: " + grantOk);
			resultAsXML = "<result>SUCCESS</result>";
		} else if (!grantOk) {
			info("Grant Access returned: " + grantOk);
			resultAsXML = "<result>FAIL</result>";
		}

		// The reply is a bare XML fragment, either SUCCESS or FAIL, encoded as UTF-8.
		response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
		info("RepositoryAdministrationUserManagementController.handleGrantInstanceAccess(): Exit");
	}

	/**
	 * 
	 * @param request
	 * @param response
	 * @throws Exception Used to Revoke the instance access to the users in the
	 *             list for the given instance URI.
	 */

	public void handleRevokeInstanceAccess(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		info("RepositoryAdministrationUserManagementController.handleRevokeInstanceAccess(): Entry");
		String rrURI = request.getParameter("registryURI");
		// Same comma-separated format and null and empty handling as the grant handler.
		String users = request.getParameter("userList");

		List<String> userList = new ArrayList<String>();

		Collections.addAll(userList, users.split(","));

		Boolean revokeOk = repositoryAdminUserManagementManager
				.revokeInstanceAccess(rrURI, userList);

		String resultAsXML = "";
		if (revokeOk) {
			// The log text says "Grant" although this is the revoke result.
			info("Grant Access returned: " + revokeOk);
			resultAsXML = "<result>SUCCESS</result>";
		} else if (!revokeOk) {
			info("Grant Access returned: " + revokeOk);
			resultAsXML = "<result>FAIL</result>";
		}

		response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
		info("RepositoryAdministrationUserManagementController.handleRevokeInstanceAccess(): Exit");

	}
}
