/*
 * Serves HTTP requests for a job-monitoring console. It lists service instances and service-set
 * groups, with search parameters and per-user access filtering, and stops or purges them. It
 * saves, lists and deletes named search filters, fetches process reports and logs as text, HTML or
 * in a workbench editor, and produces dashboard statistics and trends. Collaborators are reached
 * through getters that return an injected instance or look one up with the current directory
 * connection, failing when there is none. Report text is cached per instance ID in logContentHash,
 * and each parsed report's namespace is kept in processReportVersionHash so convertXMLtoHTML can
 * skip reparsing. Server names are mapped to proxy URLs through the proxy manager's association
 * maps, which handleGetServerListForDashboard rebuilds and saves.
 */
package com.ibm.nex.console.job.controller;

import com.ibm.nex.common.util.CommonUtils;
import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.framework.webmvc.JSONModelAndView;
import com.ibm.nex.console.job.controller.json.JobHelper;
import com.ibm.nex.console.proxy.managers.ProxyManager;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.console.services.managers.JobManager;
import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.directory.utility.EntityValidator;
import com.ibm.nex.core.entity.persistence.UserHelper;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.designer.console.ui.ProcessReportBrowser;
import com.ibm.nex.designer.console.ui.TextEditorLauncher;
import com.ibm.nex.jobquery.manager.JobQueryDBManager;
import com.ibm.nex.jobquery.manager.entity.JobQuery;
import com.ibm.nex.manager.common.DesignerPreferencesUtil;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.servicegroup.IServiceGroupProvider;
import com.ibm.nex.manager.servicegroup.internal.DefaultServiceGroupProvider;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;
import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.ReportDataException;
import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;
import com.ibm.nex.rest.client.job.JobSearchParameters;
import com.ibm.nex.rest.client.job.PurgeResult;
import com.ibm.nex.rest.client.job.Range;
import com.ibm.nex.service.instance.management.api.entity.RestartRetryHistory;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;
import com.ibm.nex.xml.schema.reporting.OptimReportHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.xml.sax.InputSource;

/**
 * Each handleXxx method takes the servlet request and response. It either returns a model object
 * (JSONModelAndView, a list wrapper or report data) or writes to the response itself and returns
 * null. The instance fields are caches and collaborators shared by every request this controller
 * instance serves.
 */
public class JobController extends AbstractMultiActionController {

	/**
	 * A rule of equals signs ending in the platform line separator, built once when the class
	 * loads.
	 */
	public static final String NEW_LINE_SEPARATOR = new StringBuilder(
			"===========================================================================")
			.append(System.getProperty("line.separator")).toString();
	
	/**
	 * Lower bound on an instance's start time. Listing handlers drop any instance below it, so a
	 * start time of 5000 is removed while 1700000000000 is kept.
	 */
	private static final long MAX_TIME_IN_SECONDS = 9999999999l;

	/**
	 * Obtained in the constructor. It stays null if that lookup fails, until setJobManager
	 * supplies one.
	 */
	private JobManager jobManager;

	/**
	 * Injected through setJobQueryManager. When it is null, getJobQueryManager looks a manager up
	 * instead.
	 */
	private JobQueryDBManager jobQueryManager;
	
	/**
	 * Pages read by handleGetPageContent, where page 1 is element 0.
	 */
	private Vector<String> storeFileContentsVector = null;
	
	/**
	 * Returned directly by getServiceGroupProvider when set. Otherwise that getter looks a
	 * provider up on each call.
	 */
	private IServiceGroupProvider serviceGroupProvider;

	private IUserGroupProvider userGroupProvider; 
	
	/**
	 * Maps instance ID to report text for the life of this controller. An entry may hold null or
	 * an empty string, and getProcessReport then fetches again on the next request.
	 */
	private Map<String,String> logContentHash = new HashMap<String, String>();
	
	/**
	 * Maps instance ID to the report namespace URL found when getProcessReport parses a report.
	 * convertXMLtoHTML uses it as the stylesheet version so it need not parse the report again.
	 */
	private Map<String, String> processReportVersionHash = new HashMap<String, String>();

	/**
	 * Created lazily by getServiceSetExecutionService and bound to the directory connection
	 * current at that moment.
	 */
	private ServiceSetExecutionService serviceSetExecutionService;

	/**
	 * Fetched once from the manager factory by getProxyManager and reused after that.
	 */
	private ProxyManager proxyManager;

	/**
	 * Used only when injected. If it is absent, getRemoteServiceInstanceManagerService looks one
	 * up on every call without storing it.
	 */
	private RemoteServiceInstanceManager remoteServiceInstanceManager;

	/**
	 * Origin labels. getAllOrigins offers them as choices, and EMBEDDED_MANAGER replaces an "ALL"
	 * run-from value in embedded mode.
	 */
	private final String EMBEDDED_MANAGER = "EMBEDDED_MANAGER";
	private final String STAND_ALONE_MANAGER = "STAND_ALONE_MANAGER";
	private final String DISTRIBUTED_GUI = "DISTRIBUTED_GUI";
	private final String WEB_SERVICES_BRIDGE = "WEB_SERVICES_BRIDGE";
	private final String COMMAND_LINE = "COMMAND_LINE";

	public static final int MAX_LOG_DATA_SIZE = 1000000;


	/**
	 * Fetches the job manager from the activator's manager factory. An ErrorCodeException is
	 * logged and printed instead of thrown, so construction always succeeds and jobManager may be
	 * left null.
	 */
	public JobController() {
		try {

			this.jobManager = Activator.getDefault().getManagerFactory().getJobManager();
		} catch (ErrorCodeException e) {
			getLogger().error("Failed to retrieve job managers: %s.", new Object[] { e.getMessage() });
			e.printStackTrace();
		}
	}

	/**
	 * Returns the injected provider when there is one. Otherwise it looks one up by interface name
	 * through the entity service manager without storing it, so each call repeats the lookup.
	 */
	public IServiceGroupProvider getServiceGroupProvider() throws ErrorCodeException {

		if (this.serviceGroupProvider != null) {
			return this.serviceGroupProvider;
		}

		// Both the connection wrapper and its underlying connection must exist; if either is null,
		// an ErrorCodeException is thrown before any lookup.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if ((databaseConnection == null) || (databaseConnection.getConnection() == null))
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		// The cast means the looked-up service must be a DefaultServiceGroupProvider, or a
		// ClassCastException is raised.
		return (DefaultServiceGroupProvider) entityServiceManager
				.getDirectoryEntityService(databaseConnection, "com.ibm.nex.manager.servicegroup.IServiceGroupProvider");
	}

	public void setServiceGroupProvider(IServiceGroupProvider serviceGroupProvider) {
		this.serviceGroupProvider = serviceGroupProvider;
	}

	public void setUserGroupProvider(IUserGroupProvider userGroupProvider) {
		this.userGroupProvider = userGroupProvider;
	}

	/**
	 * Lazily fetches and caches the proxy manager. An injected one set through setProxyManager is
	 * used as is.
	 */
	public ProxyManager getProxyManager() throws ErrorCodeException {
		if (this.proxyManager == null) {
			this.proxyManager = Activator.getDefault().getManagerFactory().getProxyManager();
		}
		return this.proxyManager;
	}

	public void setProxyManager(ProxyManager proxyManager) {
		this.proxyManager = proxyManager;
	}

	/**
	 * Prefers the injected manager. Otherwise it requires a live directory connection and returns
	 * a freshly looked-up manager without caching it.
	 */
	public RemoteServiceInstanceManager getRemoteServiceInstanceManagerService()
			throws ErrorCodeException {
		if (this.remoteServiceInstanceManager == null) {
			DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
			if ((databaseConnection == null) || (databaseConnection.getConnection() == null))
				throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
			DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
			return (RemoteServiceInstanceManager) entityServiceManager
					.getDirectoryEntityService(databaseConnection, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
		} else {
			return this.remoteServiceInstanceManager;
		}

	}
	
	public void setRemoteServiceInstanceManagerService(RemoteServiceInstanceManager remoteServiceInstanceManager)  {
		this.remoteServiceInstanceManager =remoteServiceInstanceManager;
	}

	/**
	 * Returns the field as is, which may be null if the constructor's lookup failed.
	 */
	public JobManager getJobManager() throws ErrorCodeException {
		return this.jobManager;
	}

	public void setJobManager(JobManager jobManager) {
		this.jobManager = jobManager;
	}

	/**
	 * Looks up the operational-report service on every call. It checks only that the connection
	 * wrapper exists, not its underlying connection.
	 */
	public OperationalReportData getOperationalViewDBManager() throws ErrorCodeException {

		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if (databaseConnection == null)
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");

		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (OperationalReportData) entityServiceManager
				.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.manager.visualization.DefaultOperationalView");

	}

	/**
	 * Same pattern as the other getters: the injected manager if present, else a lookup that needs
	 * a live directory connection and is not stored.
	 */
	public JobQueryDBManager getJobQueryManager() throws ErrorCodeException {
		if (this.jobQueryManager == null) {
			DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
			if ((databaseConnection == null) || (databaseConnection.getConnection() == null))
				throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
			DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
			return (JobQueryDBManager) entityServiceManager
					.getDirectoryEntityService(databaseConnection, "com.ibm.nex.jobquery.manager.JobQueryDBManager");
		} else {
			return this.jobQueryManager;
		}

	}

	public void setJobQueryManager(JobQueryDBManager jobQueryDBManager) {

		this.jobQueryManager = jobQueryDBManager;
	}

	/**
	 * On first use it takes the shared DefaultServiceSetExecutionService instance and binds it to
	 * the current directory connection. Later calls return that same object without rebinding,
	 * even if the connection has changed.
	 */
	public ServiceSetExecutionService getServiceSetExecutionService() {
		if (this.serviceSetExecutionService != null) {
			return this.serviceSetExecutionService;
		} else {

			this.serviceSetExecutionService = DefaultServiceSetExecutionService.getInstance();
			DatabaseConnection databaseConnection = ManagerRequestContext.getInstance()
					.getCurrentDirectoryConnection();

			this.serviceSetExecutionService.setDatabaseConnection(databaseConnection);
			return this.serviceSetExecutionService;
		}
	}

	public void setServiceSetExecutionService(ServiceSetExecutionService serviceSetExecutionService) {
		this.serviceSetExecutionService = serviceSetExecutionService;
	}

	/**
	 * Lists instances and groups. It builds search parameters, restricts results by access control
	 * outside embedded mode, drops instances below the start-time bound or with return code -2,
	 * and removes instances that belong to a service set. The result is a JSON node list when
	 * format is json, otherwise a ServiceInstanceList model.
	 */
	public Object handleGetServiceInstances(HttpServletRequest request, HttpServletResponse response) throws Exception {

		String output_format = getOutputFormat(request);
		if (this.serviceSetExecutionService == null) {
			this.serviceSetExecutionService = getServiceSetExecutionService();
		}

		Locale locale = request.getLocale();

		JobSearchParameters jobSearchParameters = getJobParameters(request);
		List<ServiceInstance> serviceInstanceList = null;
		List<ServiceInstanceGroup> serviceGroups = null;

		// All services are shown in embedded mode, when the user name is null or empty, and when
		// the access-control lookup returns null. A non-null set restricts results to the named
		// services.
		boolean showAllServices = true;
		if (!ManagerUtils.isEmbedded()) {
			AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);
			// Without authentication info the localized error text is written straight to the
			// response. Returning null means no model is rendered.
			if (info == null) {
				String emptyAuthInfoErrorMsg = Messages.getString("Auth.emptyAuthInfoErrorMsg");
				response.getOutputStream().write(emptyAuthInfoErrorMsg.getBytes("UTF-8"));
				return null;
			}
			String loggedinUser = info.getUsername();
			if (loggedinUser != null && !loggedinUser.equals("")) {
				showAllServices = false;
				HashSet<String> filteredServicesForUser = CommonUtils.getACLFilteredServices(loggedinUser);
				if (filteredServicesForUser != null) {
					// An empty access-control set leaves both lists null, so the user gets an
					// empty result rather than everything.
					if (filteredServicesForUser.size() > 0) {
						serviceInstanceList = this.jobManager.getJobs(jobSearchParameters, locale,
								filteredServicesForUser);
						serviceGroups = this.jobManager.getJobGroups(jobSearchParameters, locale,
								filteredServicesForUser);
					}
				} else {
					showAllServices = true;
				}
			}
		}

		if (showAllServices) {
			serviceGroups = jobManager.getJobGroups(jobSearchParameters, locale, null);
			serviceInstanceList = jobManager.getJobs(jobSearchParameters, locale, null);
		}

		// An instance that fails both tests is added twice, which is harmless because removeAll
		// drops every occurrence.
		List<ServiceInstance> jobsToRemove = new ArrayList<ServiceInstance>();
		if (serviceInstanceList != null) {
			for (ServiceInstance si : serviceInstanceList) {
				if (si.getStartDateTime() < MAX_TIME_IN_SECONDS) {
					jobsToRemove.add(si);
				}
				if (si.getReturnCode() == -2) {
					jobsToRemove.add(si);
				}
			}
			serviceInstanceList.removeAll(jobsToRemove);
		}
		// removeServicesThatAreInServiceSet appends to this list and expects it empty on entry.
		jobsToRemove.clear();
		removeServicesThatAreInServiceSet(serviceInstanceList, serviceGroups, jobsToRemove);

		// The comparison ignores case, and any value other than json, including the default "xml",
		// yields the XML model.
		if (output_format.equalsIgnoreCase("json")) {
			// Proxy URL to server-name map, used while converting nodes so instances show server
			// names.
			HashMap<String, String> serverAssociationMap = getProxiesMap();

			List<com.ibm.nex.console.job.controller.json.ServiceInstance> dataList = JobHelper
					.convertServiceInstanceIntoNode(serviceInstanceList, serverAssociationMap);
			// Group nodes are appended after the standalone instance nodes.
			dataList.addAll(JobHelper.convertServiceInstanceGroupIntoNode(serviceGroups, serverAssociationMap));
			JSONModelAndView modelView = new JSONModelAndView();
			modelView.setModel(dataList);
			return modelView;
		} else {
			ServiceInstanceList dataList = new ServiceInstanceList();
			dataList.setServiceInstance(serviceInstanceList);
			dataList.setServiceInstancesGroup(serviceGroups);
			return dataList;
		}

	}

	/**
	 * Removes from serviceInstanceList every instance that appears inside any group, matched by
	 * instance ID. In a second pass it also removes instances whose IDs appear in those members'
	 * restart-retry histories. Example: A is in a group and its history lists execution B, so pass
	 * one removes A and pass two removes B. Nothing changes when either list is null. jobsToRemove
	 * must start empty and holds the second pass's removals on return.
	 */
	public void removeServicesThatAreInServiceSet(List<ServiceInstance> serviceInstanceList,
			List<ServiceInstanceGroup> serviceGroups, List<ServiceInstance> jobsToRemove) {
		List<String> restartedInstanceIDs = new ArrayList<String>();
		
		if ((serviceGroups == null) || (serviceInstanceList == null)) return;
		// Compares every instance with every member of every group, so cost grows with instances
		// times total group members. Each instance ID and each group's member list must be
		// non-null.
		for (ServiceInstance service : serviceInstanceList) {
			for (ServiceInstanceGroup group : serviceGroups) {
				for (ServiceInstance serviceInstance : group.getServiceInstances()) {

					if (service.getInstanceId().equals(serviceInstance.getInstanceId())) {
						jobsToRemove.add(service);
						if (service.getRestartRetryHistory() != null) {
							for (RestartRetryHistory rrh : service.getRestartRetryHistory()) {
								restartedInstanceIDs.add(rrh.getServiceExecutionId());
							}
						}
					}
				}
			}
		}
		serviceInstanceList.removeAll(jobsToRemove);
		// Cleared so the restart pass collects only its own removals.
		jobsToRemove.clear();
		for (ServiceInstance si : serviceInstanceList) {
			if (restartedInstanceIDs.contains(si.getInstanceId())) {
				jobsToRemove.add(si);
			}
		}
		serviceInstanceList.removeAll(jobsToRemove);
	}

	/**
	 * Returns the "format" request parameter exactly as sent, or "xml" when it is absent.
	 */
	public String getOutputFormat(HttpServletRequest request) {
		String output_format = "xml";
		if (request.getParameter("format") != null) {
			output_format = request.getParameter("format");
		}
		return output_format;
	}

	/**
	 * Returns every job with no search criteria or access filtering. It applies the same
	 * start-time and return-code -2 pruning as the listings and always returns the
	 * ServiceInstanceList model.
	 */
	public Object handleGetServiceInstancesForStatistics(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ServiceInstance> serviceInstanceList = null;
		// Nulls are passed for parameters, locale and service filter.
		serviceInstanceList = this.jobManager.getJobs(null, null, null);
		List<ServiceInstance> jobsToRemove = new ArrayList<ServiceInstance>();
		if (serviceInstanceList != null) {
			for (ServiceInstance si : serviceInstanceList) {
				if (si.getStartDateTime() < MAX_TIME_IN_SECONDS) {
					jobsToRemove.add(si);
				}
				if (si.getReturnCode() == -2) {
					jobsToRemove.add(si);
				}
			}
			serviceInstanceList.removeAll(jobsToRemove);
		}
		ServiceInstanceList dataList = new ServiceInstanceList();
		dataList.setServiceInstance(serviceInstanceList);
		return dataList;
	}

	/**
	 * Fetches per-instance statistics rows for a time window and filter, turns them into
	 * ServiceInstance objects and returns them in a ServiceInstanceList. startTime and endTime
	 * must parse as longs or a NumberFormatException is thrown. filterValue "None" in any case
	 * means no filter value.
	 */
	public Object handleGetServiceStatisticsDetails(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		List<ServiceInstance> serviceInstanceList = null;
		List<Map<String, String>> serviceStatisticsDetailsList = null;

		String filterType = request.getParameter("filterType");
		long startTime = Long.parseLong(request.getParameter("startTime"));
		long endTime = Long.parseLong(request.getParameter("endTime"));
		String serverUrl = request.getParameter("serverUrl");
		String filterValue = request.getParameter("filterValue");
		if (filterValue.equalsIgnoreCase("None")) {
			filterValue = null;
		}
		// If serverUrl is null then all servers will be retrieved
		serverUrl = getServerParameter(serverUrl);
		OptimReportData reportData = new OptimReportData();
		OperationalReportData dbManager = getOperationalViewDBManager();
		if (dbManager != null) {

			// valueOf throws IllegalArgumentException for a name that is not a FilterType
			// constant.
			OperationalReportData.FilterType filter = OperationalReportData.FilterType.valueOf(filterType);

			if (filter != null) {

				try {
					// For server filters, "LOCAL" becomes the empty string that represents local
					// servers. Any other name is replaced by its proxy URLs.
					if ((filter == OperationalReportData.FilterType.server) && (filterValue != null)) {
						if (filterValue.equalsIgnoreCase("LOCAL")) {
							filterValue = "";
						} else {
							filterValue = convertServerToProxyUrl(filterValue);
						}
					}

					serviceStatisticsDetailsList = dbManager.getServerStatisticsDetails(startTime, endTime, filter,
							serverUrl, filterValue);
					serviceInstanceList = JobHelper.processResultsetForServerStatisticsDetails(serviceStatisticsDetailsList);

				} catch (ReportDataException e) {
					reportData.setExceptionMessage(e.getMessage());
				}
			}
		} else {
			ErrorCodeException e = new ErrorCodeException("IOQCO", 1078, "Connection is null");
			reportData.setExceptionMessage(e.getMessage());
		}
		// Runs even when the lookup failed, in which case serviceInstanceList is still null.
		JobHelper.updateServerNameForServiceInstances(serviceInstanceList,getProxiesMap());

		ServiceInstanceList dataList = new ServiceInstanceList();
		dataList.setServiceInstance(serviceInstanceList);
		return dataList;

	}

	public String getServerParameter(String serverUrl) throws Exception {
		if (serverUrl != null) {
			if (serverUrl.equalsIgnoreCase("ALL")) {
				serverUrl = null;
			} else {
				// Splitting the trimmed value on single spaces means "srvA" gives one token while
				// "srv A" gives two and is rejected.
				String[] tokens = serverUrl.trim().split(" ");
				if (tokens.length > 1) {
					throw new Exception("Bad Request: Invalid server url");
				}

				// Replace Local with an empty string since local servers are
				// represented by empty strings
				if (serverUrl.equalsIgnoreCase("local")) {
					serverUrl = "";
				}
				// An empty string passes through unchanged because convertServerToProxyUrl skips
				// blank values.
				serverUrl = convertServerToProxyUrl(serverUrl);
			}
		}
		return serverUrl;
	}

	/**
	 * Builds JobSearchParameters from request parameters. The serviceType, serviceRequestType and
	 * proxyList parameters must be present, since equals is called on each. The method returns
	 * null when filterName is missing or empty, discarding everything built, so callers then pass
	 * null search parameters to the job manager.
	 */
	private JobSearchParameters getJobParameters(HttpServletRequest request) {
		String serviceStatus = request.getParameter("serviceStatus");
		String queryName = request.getParameter("filterName");
		String runFrom = request.getParameter("runFrom");
		String runBy = request.getParameter("runBy");

		String startDateTimeAsString = request.getParameter("startDateTime");
		String endDateTimeAsString = request.getParameter("endDateTime");
		long startDateTime;
		long endDateTime;
		// A missing or unparsable value in either field resets both to 0. new Long(null) also
		// throws NumberFormatException.
		try {
			startDateTime = new Long(startDateTimeAsString).longValue();
			endDateTime = new Long(endDateTimeAsString).longValue();
		} catch (NumberFormatException e) {
			startDateTime = 0;
			endDateTime = 0;
		}
		String serviceState = serviceStatus;

		JobSearchParameters jobSearchParameters = new JobSearchParameters();

		if (request.getParameter("serviceType").equals("ALL")) {
			jobSearchParameters.setServiceType(null);
		} else {
			jobSearchParameters.setServiceType(request.getParameter("serviceType"));
		}
		if (request.getParameter("serviceRequestType").equals("ALL")) {
			jobSearchParameters.setServiceRequestType(null);
		} else {
			jobSearchParameters.setServiceRequestType(request.getParameter("serviceRequestType"));
		}
		// Both 0 means no range. Only the end 0 means the end is set to a fixed far-future
		// instant. Example: start 1000 and end 0 gives a range from 1000 to that instant, while
		// start 0 and end 5000 sets no range because the later check needs both above 0.
		if ((startDateTime == 0) && (endDateTime == 0)) {
			jobSearchParameters.setStartRange(null);
		} else if (endDateTime == 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.set(2050, 12, 1, 0, 0, 0);
			endDateTime = calendar.getTimeInMillis();
		}
		if ((startDateTime > 0) && (endDateTime > 0)) {
			jobSearchParameters.setStartRange(new Range(startDateTime, endDateTime));
		}
		// "ALL" in any case means no proxy restriction. Otherwise the comma-separated names are
		// expanded into URLs and names by getServerURLs.
		if (request.getParameter("proxyList").equalsIgnoreCase("ALL")) {
			jobSearchParameters.setProxyList(null);
		} else {
			jobSearchParameters.setProxyList(getServerURLs(request.getParameter("proxyList")));
		}
		// Only one state can be requested, and it is wrapped in a single-element list.
		if ((serviceState == null) || (serviceState.equalsIgnoreCase("All"))) {
			jobSearchParameters.setStates(null);
		} else {
			List<String> states = new ArrayList<String>();
			states.add(serviceState);
			jobSearchParameters.setStates(states);
		}
		// For the QUEUED state the start range is cleared even if one was supplied, so queued jobs
		// match regardless of dates.
		if ((serviceState != null) && (serviceState.equals(State.QUEUED.name()))) {
			jobSearchParameters.setStartRange(null);
		}
		// Empty branch: a missing or "All" value leaves runBy unset.
		if ((runBy == null) || (runBy.equalsIgnoreCase("All"))) {
		} else {
			jobSearchParameters.setRunBy(runBy);
		}
		if ((runFrom == null) || (runFrom.equalsIgnoreCase("All"))) {
		} else {
			jobSearchParameters.setRunFrom(runFrom);
		}

		// This check runs last, so a missing filter name overrides every parameter parsed above.
		if ((queryName == null) || (queryName.length() <= 0)) {
			jobSearchParameters = null;
		}
		return jobSearchParameters;
	}

	public List<String> getServerURLs(String serverNames) {
		List<String> serverList = new ArrayList<String>();
		HashMap<String, String> serverAssociationMap = getProxiesMap();

		// Splitting on commas alone leaves surrounding spaces, which are trimmed per token below.
		String[] serverNameList = serverNames.split(",");
		
		for (String serverName : serverNameList) {
			// Skips empty tokens such as the one between two adjacent commas. The test runs before
			// trimming, so a token of spaces is still processed.
			if(serverName==null || serverName.isEmpty()) {
				continue;
			}
			serverName= serverName.trim();
			// Both spellings of the local server add all three local representations, including
			// the empty string.
			if(serverName.equals("LOCAL") || serverName.equals("(Local)")) {
				serverList.add("");
				serverList.add("(Local)");
				serverList.add("LOCAL");
				continue;
			}
			
			// containsValue needs an exact match. Once it passes, every key whose value matches
			// the name ignoring case is added as a URL.
			if(serverAssociationMap != null &&  serverAssociationMap.containsValue(serverName) == true) {
				for (String key : serverAssociationMap.keySet()) {
					if(serverAssociationMap.get(key).equalsIgnoreCase(serverName)) {
						serverList.add(key);
					}
				}				
			}
			// The name itself is also kept unless already present, so a server with no proxy entry
			// is searched by name.
			if(serverList.contains(serverName) == false) {
				serverList.add(serverName);
			}
		}

		return serverList;
	}

	/**
	 * Stops the service-set groups named in the comma-separated groupInstances parameter, which
	 * must be present. Any failure is printed and reported as result false rather than thrown. The
	 * finally block always writes {"result": ...} or <result>...</result> to the response, and the
	 * method returns null.
	 */
	public Object handleStopServiceInstances(HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		String output_format = getOutputFormat(request);

		String groupIdUrls = request.getParameter("groupInstances");
		String[] serviceGroupInstanceIds = groupIdUrls.split(",");

		boolean result = true;
		String resultAsJSON;
		String resultAsXML;
		
		try {
			this.jobManager.stopJobGroups(serviceGroupInstanceIds);			
		} catch (HttpClientException exception) {
			result = false;
			exception.printStackTrace();
		} catch (Exception exception) {
			result = false;
			exception.printStackTrace();
		} finally {

			// Runs before the body is written, so the header helper's settings apply to the
			// response.
			formatResponseHeader(response);
			if (output_format.equalsIgnoreCase("json")) {
				resultAsJSON = "{\"result\": " + result + "}";
				response.getOutputStream().write(resultAsJSON.getBytes("UTF-8"));
			} else {
				resultAsXML = "<result>" + result + "</result>";
				response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
			}
			
		}
		return null;
	}

	/**
	 * Purges instances and groups in one request and returns the combined results, instances
	 * first. Both serviceInstances and groupInstances must be present.
	 */
	public Object handlePurgeServiceInstances(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String instanceIdUrls = request.getParameter("serviceInstances");
		String groupIdUrls = request.getParameter("groupInstances");
		// split always returns at least one element, so once a parameter is present its purge call
		// runs. An empty parameter is sent as a single empty ID.
		String[] serviceInstanceIds = instanceIdUrls.split(",");
		String[] serviceGroupInstanceIds = groupIdUrls.split(",");
		PurgeInstanceResults purgeInstanceResults = new PurgeInstanceResults();
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		if ((serviceInstanceIds != null) && (serviceInstanceIds.length > 0)) {
			purgeResults.addAll(this.jobManager.purgeJobs(serviceInstanceIds));
		}
		if ((serviceGroupInstanceIds != null) && (serviceGroupInstanceIds.length > 0)) {
			purgeResults.addAll(this.jobManager.purgeJobGroups(serviceGroupInstanceIds));
		}

		purgeInstanceResults.setPurgeInstanceResults(purgeResults);

		return purgeInstanceResults;
	}

	/**
	 * Copies the filter fields from request parameters into a JobQuery without validating them.
	 */
	private JobQuery getJobQuery(HttpServletRequest request) {
		JobQuery jobQuery = new JobQuery();
		jobQuery.setId(request.getParameter("jobQueryId"));
		jobQuery.setJobQueryName(request.getParameter("jobQueryName"));
		jobQuery.setJobStatus(request.getParameter("jobStatus"));
		jobQuery.setMgmtCanonicalName(request.getParameter("mgmtCanonicalName"));
		jobQuery.setStartDateRange(request.getParameter("startDateRange"));
		jobQuery.setStartDateTime(request.getParameter("startDateTime"));
		jobQuery.setEndDateTime(request.getParameter("endDateTime"));
		String runFrom = request.getParameter("runFromFilter");
		// In embedded mode a run-from value of "ALL" in any case is stored as EMBEDDED_MANAGER,
		// the only origin offered there.
		if ((runFrom != null && runFrom.equalsIgnoreCase("ALL")) && ManagerUtils.isEmbedded()) {
			jobQuery.setServiceType(EMBEDDED_MANAGER);
		} else {
			jobQuery.setServiceType(runFrom);
		}
		jobQuery.setServicePath(request.getParameter("runByFilter"));
		jobQuery.setServiceRequestType(request.getParameter("serviceRequestType"));

		return jobQuery;
	}

	/**
	 * Saves a new filter or updates an existing one, owned by the authenticated user in lower case
	 * with environment "SM", or by the getOCMUser value with "EM" in embedded mode. Name conflicts
	 * and unknown IDs raise IllegalStateException with the codes "NEW_FILTER_ALREADY_EXISTS",
	 * "RENAME_FILTER_ALREADY_EXISTS" or "FILTER_ID_NOT_FOUND". The saved filter is echoed back in
	 * a one-element JobQueryList.
	 */
	public Object handleSaveJobQuery(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ErrorCodeException {


		JobQueryList jobQueryReturnList = new JobQueryList();
		JobQuery jobQuery = getJobQuery(request);
		
		List<JobQueryInstance> jobQueryInstanceList = new ArrayList<JobQueryInstance>();
		if (!ManagerUtils.isEmbedded()) {

			AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);
			if (info == null) {
				String emptyAuthInfoErrorMsg = Messages.getString("Auth.emptyAuthInfoErrorMsg");
				response.getOutputStream().write(emptyAuthInfoErrorMsg.getBytes("UTF-8"));
				return null;
			}
			// Lower-casing here matches handleGetAllJobQuery, which looks filters up by the
			// lower-cased user name.
			jobQuery.setUserName(info.getUsername().toLowerCase());
			jobQuery.setEnvironmentType("SM");
		} else {
			jobQuery.setEnvironmentType("EM");
			jobQuery.setUserName(DesignerPreferencesUtil.getOCMUser());
		}

		jobQuery.setJobStatus(jobQuery.getJobStatus());
		JobQueryDBManager jobQueryManager = getJobQueryManager();
		String jobQueryName = jobQuery.getJobQueryName();

		if (jobQueryManager != null) {
			// The ID "0" marks a filter not yet stored. jobQueryId must be sent, or this call
			// throws NullPointerException.
			if (jobQuery.getId().equals("0")) {
				// a new filter: reject it if a filter with the same name already exists

				JobQuery jobqueryResult = jobQueryManager.getJobQueryByName(jobQueryName);
				if (jobqueryResult != null) {
					throw new IllegalStateException("NEW_FILTER_ALREADY_EXISTS");
				} else {
					jobQueryManager.saveJobQuery(jobQuery);
				}
			} else {
				//update by filter id
				JobQuery jobqueryByIdResult = jobQueryManager.getJobQueryById(jobQuery.getId());
				if (jobqueryByIdResult != null) {
					// The names are compared ignoring case, so a rename that only changes letter
					// case skips the uniqueness check.
					if (!(jobqueryByIdResult.getJobQueryName().equalsIgnoreCase(jobQueryName))) {
						// the filter is renamed: the new name must not be taken
						JobQuery jobqueryByNameResult = jobQueryManager.getJobQueryByName(jobQueryName);
						if (jobqueryByNameResult != null) {
							throw new IllegalStateException("RENAME_FILTER_ALREADY_EXISTS");
						}
					}
					//update the filter since filter Id is matched 
					jobQueryManager.updateJobQuery(jobQuery);
				} else {
					// Throw exception ( Filter id Not FOUND )
					throw new IllegalStateException("FILTER_ID_NOT_FOUND");
				}
			}
		}

		JobQueryInstance jobQueryInstance = getJobQueryInstance(jobQuery);

		jobQueryInstanceList.add(jobQueryInstance);
		jobQueryReturnList.setJobQueryInstance(jobQueryInstanceList);
		return jobQueryReturnList;
	}

	/**
	 * Converts a stored filter into the response bean. A blank server list or "ALL" becomes option
	 * "ALL" with an empty name. Anything else becomes "SELECTED" with the names kept as sent.
	 */
	private JobQueryInstance getJobQueryInstance(JobQuery jobQuery) {
		JobQueryInstance jobQueryInstance = new JobQueryInstance();
		jobQueryInstance.setJobQueryId(jobQuery.getId());
		jobQueryInstance.setJobQueryName(jobQuery.getJobQueryName());
		jobQueryInstance.setJobStatus(jobQuery.getJobStatus());

		String servers = jobQuery.getMgmtCanonicalName();
		if ((servers == null) || (servers.isEmpty()) || (servers.equalsIgnoreCase("ALL"))) {

			jobQueryInstance.setServerOption("ALL");
			jobQueryInstance.setMgmtCanonicalName("");
		} else {
			jobQueryInstance.setServerOption("SELECTED");
			jobQueryInstance.setMgmtCanonicalName(servers);
		}
		jobQueryInstance.setStartDateRange(jobQuery.getStartDateRange());
		jobQueryInstance.setStartDateTime(jobQuery.getStartDateTime());
		jobQueryInstance.setEndDateTime(jobQuery.getEndDateTime());
		jobQueryInstance.setRunBy(jobQuery.getServicePath());
		String runFrom = jobQuery.getServiceType();
		if ((runFrom != null && runFrom.equalsIgnoreCase("ALL")) && ManagerUtils.isEmbedded()) {
			jobQueryInstance.setRunFrom(EMBEDDED_MANAGER);
		} else {
			jobQueryInstance.setRunFrom(runFrom);
		}
		
		jobQueryInstance.setServiceRequestType(jobQuery.getServiceRequestType());
		return jobQueryInstance;
	}

	/**
	 * Deletes each filter ID from the comma-separated serviceFilterIds parameter, one manager call
	 * per ID. It returns the IDs it processed. Outside embedded mode, a request without
	 * authentication gets the error text instead.
	 */
	public Object handleDeleteJobQuery(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ErrorCodeException {
		
		String filterIds = request.getParameter("serviceFilterIds");

		// StringTokenizer drops empty tokens, so "a,,b" deletes only a and b.
		StringTokenizer st = new StringTokenizer(filterIds, ",");
		List<String> filterIdsToBeDeleted = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			String id = (String) st.nextElement();
			filterIdsToBeDeleted.add(id);
		}
		JobQueryList jobQueryList = new JobQueryList();
		List<JobQueryInstance> jobQueriesDeleted = new ArrayList<JobQueryInstance>();

		if (!ManagerUtils.isEmbedded()) {
			AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);
			if (info == null) {
				String emptyAuthInfoErrorMsg = Messages.getString("Auth.emptyAuthInfoErrorMsg");
				response.getOutputStream().write(emptyAuthInfoErrorMsg.getBytes("UTF-8"));
				return null;
			}
		}

		JobQuery jobQuery = null;
		JobQueryDBManager jobQueryManager = getJobQueryManager();
		// Deletes one or more job queries in a single server call.
		if (jobQueryManager != null) {
			// If the manager is null, nothing is deleted and an empty list is returned.
			for (String id : filterIdsToBeDeleted) {
				jobQuery = new JobQuery();
				jobQuery.setId(id);

				jobQueryManager.deleteJobQuery(jobQuery);
				JobQueryInstance jobQueryInstance = new JobQueryInstance();
				jobQueryInstance.setJobQueryId(jobQuery.getId());
				jobQueriesDeleted.add(jobQueryInstance);
			}
		}
		jobQueryList.setJobQueryInstance(jobQueriesDeleted);
		return jobQueryList;
	}

	/**
	 * Lists the caller's saved filters. It also attaches the servers, run-by users and origins
	 * found in run jobs, for use as filter choices.
	 */
	public Object handleGetAllJobQuery(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ErrorCodeException {
		
		AuthenticationInfo info = null;
		String environment_type = "";
		List<String> userNameList = new ArrayList<String>();
		
		// Embedded mode matches filters owned by either the getOCMUser value or UserHelper's user
		// name, under environment "EM".
		if (ManagerUtils.isEmbedded()) {
			environment_type = "EM";
			userNameList.add(DesignerPreferencesUtil.getOCMUser());
			userNameList.add(UserHelper.getUserName());
		} else {
			info = SecurityUtil.getAuthenticationInfo(request);
			if (info == null) {
				String emptyAuthInfoErrorMsg = Messages.getString("Auth.emptyAuthInfoErrorMsg");
				response.getOutputStream().write(emptyAuthInfoErrorMsg.getBytes("UTF-8"));
				return null;
			}
			environment_type = "SM";
			userNameList.add(info.getUsername().toLowerCase());
		}

		JobQueryDBManager jobQueryManager = getJobQueryManager();
		List<JobQuery> jobQueryList = null;

		if (jobQueryManager != null) {
			jobQueryList = jobQueryManager.getAllJobQuery(userNameList, environment_type);
		}
		List<JobQueryInstance> jobQueryInstanceList = new ArrayList<JobQueryInstance>();
		if (jobQueryList != null) {
			for (JobQuery jobQueryDbInstance : jobQueryList) {

				JobQueryInstance jobQueryInstance = new JobQueryInstance();
				jobQueryInstance.setJobQueryId(jobQueryDbInstance.getId());
				jobQueryInstance.setJobQueryName(jobQueryDbInstance.getJobQueryName());
				String servers = jobQueryDbInstance.getMgmtCanonicalName();
				if ((servers == null) || (servers.isEmpty()) || (servers.equalsIgnoreCase("ALL"))) {
					jobQueryInstance.setServerOption("ALL");
					jobQueryInstance.setMgmtCanonicalName("");
				} else {
					jobQueryInstance.setServerOption("SELECTED");
					jobQueryInstance.setMgmtCanonicalName(servers);
				}
				jobQueryInstance.setStartDateRange(jobQueryDbInstance.getStartDateRange());
				jobQueryInstance.setStartDateTime(jobQueryDbInstance.getStartDateTime());
				jobQueryInstance.setEndDateTime(jobQueryDbInstance.getEndDateTime());
				jobQueryInstance.setJobStatus(jobQueryDbInstance.getJobStatus());
				jobQueryInstance.setServiceRequestType(jobQueryDbInstance.getServiceRequestType());
				jobQueryInstance.setRunBy(jobQueryDbInstance.getServicePath());
				String runFrom = jobQueryDbInstance.getServiceType();
				if ((runFrom != null && runFrom.equalsIgnoreCase("ALL")) && ManagerUtils.isEmbedded()) {
					jobQueryInstance.setRunFrom(EMBEDDED_MANAGER);
				} else {
					jobQueryInstance.setRunFrom(runFrom);
				}

				jobQueryInstanceList.add(jobQueryInstance);
			}
		}

		JobQueryList jobQueryReturnList = new JobQueryList();
		jobQueryReturnList.setJobQueryInstance(jobQueryInstanceList);
		// These lookups print and swallow their errors, so a missing connection yields empty lists
		// here instead of a failed request.
		jobQueryReturnList.setServerList(getAllServersFromRunJobs());
		jobQueryReturnList.setRunByUsersList(getAllExecutedByUsersFromRunJobs());
		jobQueryReturnList.setRunFromComponentsList(getAllOrigins());
		return jobQueryReturnList;
	}

	/**
	 * The serviceName and proxyUrl parameters are passed along, but getProcessReport fills those
	 * fields from the stored instance.
	 */
	public Object handleGetLogFileContent(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {

		
		String instanceId = request.getParameter("instanceId");
		String proxyUrl = request.getParameter("proxyUrl");
		String serviceName = request.getParameter("serviceName");
		return getProcessReport(instanceId, serviceName, proxyUrl);
	}

	/**
	 * Builds a ViewTraceLog for one instance. An empty ID gives an empty view, and an unknown
	 * instance or one with no end time gives header fields only and no content. For finished jobs
	 * the report is fetched or taken from logContentHash, then either parsed as a structured
	 * report or set as plain text.
	 */
	private ViewTraceLog getProcessReport(String instanceId, String serviceName, String proxyUrl)
			throws Exception {
		ViewTraceLog viewTrace = new ViewTraceLog();
		if(instanceId == null || instanceId.isEmpty()) {
			return viewTrace;
		}
		long endTime = 0;
		// The end time read here decides everything below, and 0 means the job has not finished.
		ServiceInstance serviceInstance = jobManager.getJob(instanceId);
		if(serviceInstance != null) {
			viewTrace.setInstanceId(serviceInstance.getInstanceId());
			viewTrace.setServiceName(serviceInstance.getServiceName());
			viewTrace.setProxyUrl(serviceInstance.getProxyUrl());
			viewTrace.setServiceStatus(serviceInstance.getServiceStatusState());
			endTime = serviceInstance.getEndTime();
			viewTrace.setEndTime(endTime);
			viewTrace.setElapsedTime(serviceInstance.getElapsedTime());
		}

		if (endTime > 0) {
			long nowTime = System.currentTimeMillis();
			String fileContent = "";
			// Log data is cached by instance ID
			if (logContentHash.containsKey(instanceId)) {
				// A cached null or empty entry is fetched again, and the result replaces it only
				// when non-empty. A cached non-empty report is used without any fetch.
				fileContent = logContentHash.get(instanceId);
				// The cached report may have been empty because it was not completely written yet,
				// so query the database again for the complete report.
				if (fileContent == null || fileContent.isEmpty()) {
					fileContent = getLogData(instanceId);
					if (fileContent != null && !fileContent.isEmpty()) {
						// cache the newly loaded content
						logContentHash.put(instanceId, fileContent);
					}
				}

			} else {

				fileContent = getLogData(instanceId);
				// With no report and the job ended within 300000 ms, the request sleeps 5 seconds
				// and fetches once more. Example: a job that ended 2 minutes ago with no report
				// yet waits 5 s; if still empty nothing is cached, so the next request waits
				// again.
				if ((fileContent == null || fileContent.isEmpty()) && (nowTime - endTime) <= 300000L) { // only 5 minutes since the end of the job and no report
					Thread.sleep(5000L);
					// try again in a few seconds
					fileContent = getLogData(instanceId);
					if (fileContent != null && !fileContent.isEmpty()) {
						// cache the newly loaded content
						logContentHash.put(instanceId, fileContent);
					}
				} else {
					// Reached when content exists or the job ended over 5 minutes ago. Even an
					// empty result is cached then, and later requests fetch it again without the
					// wait.
					logContentHash.put(instanceId, fileContent);
				}
				
				
			}
			// Content carrying either report root name is parsed into an overview. Anything else,
			// including null, is handed to the view as raw text.
			if (fileContent != null
					&& (fileContent.contains("OptimReport") || fileContent.contains("OptimExceptionReport"))) {
				// parse the file into an OptimReport object
				OptimReportOverview report = SAXOptimReport.getOverviewOfProcessReport(
						new InputSource(new StringReader(fileContent)), false);
				// set the report in the trace view
				viewTrace.setReport(report);
				// Recording the namespace lets convertXMLtoHTML pick its stylesheet later without
				// parsing the text again.
				processReportVersionHash.put(instanceId, report.getNamespaceURL());
				
			} else {
				viewTrace.setFileContent(fileContent);
			}
		}

		return viewTrace;
	}

	/**
	 * Returns the XML process report if there is one, otherwise the plain process report. The
	 * result may still be null or empty.
	 */
	private String getLogData(String instanceId) throws ErrorCodeException, Exception {
		String fileContent;
		// get the XML report first
		fileContent = jobManager.getLogData(AuditType.PROCESS_REPORT_XML.getLiteral(), instanceId);
		// when report XML is null or an empty string, check for the OPX report
		if (fileContent == null || fileContent.isEmpty()) {
			fileContent = jobManager.getLogData(AuditType.PROCESS_REPORT.getLiteral(), instanceId);
		}
		return fileContent;
	}

	/**
	 * Writes an instance's whole log as text for an outside browser and returns null. Angle
	 * brackets are escaped, and for user agents containing "MSIE" each CRLF becomes <br/>. The
	 * User-Agent header must be present.
	 */
	public String handleGetEntireLogForExternalBrowser(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		
		String instanceId = request.getParameter("instanceId");
		String logHandleId = request.getParameter("jobHandleId");
		// "View All" is sent to the job manager as a null handle.
		if ((logHandleId != null) && logHandleId.equals("View All")) {
			logHandleId = null;
		}
		String browserAgent = request.getHeader("User-Agent");
		String logData = "";

		logData = this.jobManager.getLogData(logHandleId, instanceId);
		// The log text is escaped so the browser shows it rather than parsing it as markup.
		logData = logData.replaceAll("<","&lt;");
		logData = logData.replaceAll(">", "&gt;");
		if(browserAgent.indexOf("MSIE")!=-1){
			logData = logData.replaceAll("\r\n", "<br/>");
		}

		response.getWriter().write(new String(logData.getBytes("UTF-8")));
		return null;
	}


	/**
	 * Fetches the log on the request thread, then opens it in a workbench text editor named
	 * serviceName plus ".log". It returns null at once without waiting for the editor.
	 */
	public String handleGetEntireLogForInternalBrowser(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		
		String instanceId = request.getParameter("instanceId");
		String logHandleId = request.getParameter("jobHandleId");
		String serviceName = request.getParameter("serviceName");
		
		if ((logHandleId != null) && logHandleId.equals("View All")) {
			logHandleId = null;
		}
			
		final String logData = this.jobManager.getLogData(logHandleId, instanceId);
		
		// asyncExec queues the work on the SWT display thread, where workbench calls must run. If
		// no workbench window is active, nothing opens.
		Display.getDefault().asyncExec(new Runnable() {
			
			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (window != null) {
					// The launcher keeps its first window. Later calls reuse it without resetting
					// it.
					if (!TextEditorLauncher.getDefault().hasWindow()) {
						TextEditorLauncher.getDefault().setWindow(window);
					}
					TextEditorLauncher.getDefault().launchConsoleEditor(logData, serviceName + ".log", true);
				} 
				
			}
		});

		return null;
	}

	/**
	 * Returns the requested page, counted from 1, from storeFileContentsVector. Pages beyond the
	 * stored count, or no stored pages, give empty content; a page number below 1 is outside the
	 * vector's range.
	 */
	public Object handleGetPageContent(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		int pageNumber = Integer.parseInt(request.getParameter("pageNumber"));

		String fileContent = "";
		if (storeFileContentsVector != null && pageNumber <= storeFileContentsVector.size()) {
			fileContent = storeFileContentsVector.elementAt(pageNumber - 1);
		}

		ViewTraceLog viewTrace = new ViewTraceLog();
		viewTrace.setFileContent(fileContent);

		return viewTrace;
	}

	public Object handleGetAllServiceInstances(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return handleGetServiceInstances(request, response);
	}

	/**
	 * Returns one ViewTraceLog per comma-separated instance ID, in input order. Each goes through
	 * getProcessReport, so a recently finished job with no report adds a 5-second wait.
	 */
	public Object handleGetServiceSetInstanceOutput(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		
		String serviceInstanceIds = request.getParameter("serviceInstanceIds");
		List<ViewTraceLog> viewTraceLogList = new ArrayList<ViewTraceLog>();
		if(serviceInstanceIds != null && !serviceInstanceIds.isEmpty()) {
			String[] ids = serviceInstanceIds.split(",");
			
			for (int i = 0; i < ids.length; i++) {
				ViewTraceLog viewTrace = getProcessReport(ids[i], null, null);
		
			
				viewTraceLogList.add(viewTrace);
			
			}
		}
		return new ServiceSetViewTrace(viewTraceLogList);
	}

	/**
	 * Renders an instance's report for the browser after validating its ID. A structured report is
	 * turned into HTML with the header hidden. Other text is escaped. A missing report gives "No
	 * report was found".
	 */
	public Object handleGetOptimCustomReport(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		
		String instanceId = request.getParameter("instanceId");

		if (!EntityValidator.isValidEntityId(instanceId)) {
			throw new IllegalArgumentException("Request contains an invalid instance ID.");
		}
		String fileContent = "";
		
		if (request.getParameter("download") != null) {}

		// Unlike getProcessReport, a cached entry is used as is, even if empty, and is not fetched
		// again. This path itself caches only non-empty content.
		if (logContentHash.containsKey(instanceId)) {
			fileContent = logContentHash.get(instanceId);
		} else {

			// get the XML report first
			fileContent = jobManager.getLogData(AuditType.PROCESS_REPORT_XML.getLiteral(), instanceId);
			// when report XML is null or an empty string, check for the OPX report
			if (fileContent == null || fileContent.isEmpty()) {
				fileContent = jobManager.getLogData(AuditType.PROCESS_REPORT.getLiteral(), instanceId);
			}
			if (fileContent != null && !fileContent.isEmpty()) {
				// cache the loaded content
				logContentHash.put(instanceId, fileContent);
			}
		}
		// generate HTML report
		// Optim reports
		if (fileContent == null || 
				!(fileContent.contains("OptimReport") || fileContent.contains("OptimExceptionReport"))) {
			// this is not XML - this could be the opx report
			if (fileContent == null || fileContent.isEmpty()) {
				response.getWriter().write("No report was found");
				return null;
			} else {
				// Only angle brackets are escaped, so the plain report shows as text.
				response.getWriter().write(fileContent.replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
			}
		} else {
			OutputStream outputStream = new ByteArrayOutputStream();
			convertXMLtoHTML(instanceId, fileContent, outputStream);

			String logFileContent = new String(outputStream.toString().getBytes("UTF-8"));
			// The header class is matched literally, and replaceFirst hides only its first
			// occurrence.
			outputStream.close();
			
			// hide the report header
			String logData = logFileContent.replaceFirst("class=\"header_primary resizeWindow\"","class=\"header_primary resizeWindow\" style=\"display:none\"");
		
			response.getWriter().write(logData);
		}
		
		return null;
	}
	
	/**
	 * Opens a workbench browser on the process report for one instance, passing serviceName,
	 * startTime and the query. Example: instanceId 42 gives the query "instanceId=42". The launch
	 * is queued on the display thread, and the method returns null at once.
	 */
	public Object handleGetProcessReportForInternalBrowser(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		
		String instanceId = request.getParameter("instanceId");
		
		final String serviceName = request.getParameter("serviceName");
		final String startTime = request.getParameter("startTime");
		
		String query = String.format("instanceId=%s", instanceId);

		Display.getDefault().asyncExec(new Runnable() {
			
			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (window != null) {
					
					ProcessReportBrowser browserLauncher = new ProcessReportBrowser();
					browserLauncher.setWindow(window);
					browserLauncher.launchProcessReportBrowser(
							serviceName,
							startTime,
							query, true);
					
				} 
				
			}
		});

		return null;
	}
		
	/**
	 * Writes the HTML form of an XML report to outputStream, which the caller owns and closes. The
	 * stylesheet version comes from processReportVersionHash when present, otherwise from parsing
	 * the report's overview. Any Throwable is wrapped in an ErrorCodeException carrying its
	 * localized message.
	 */
	public void convertXMLtoHTML(String instanceId, String logOutput, OutputStream outputStream) throws ErrorCodeException {
		try {
			String xsltVersion = "";
			if (processReportVersionHash.containsKey(instanceId)) {
				xsltVersion = processReportVersionHash.get(instanceId);
			} else {
				OptimReportOverview report = SAXOptimReport.getOverviewOfProcessReport(new InputSource(new StringReader(logOutput)), true);
				xsltVersion = report.getNamespaceURL();
			}
					
			// The report text is streamed as UTF-8 bytes into the HTML generator.
			InputStream inputStream = IOUtils.toInputStream(logOutput, "UTF-8");
			

			OptimReportHelper.createHTML(xsltVersion, inputStream, outputStream);
			
			inputStream.close();
			return;
			
		} catch (Throwable t) {
			throw new ErrorCodeException("IOQCO", 4, new String[]{t.getLocalizedMessage()}, "An HTML report was unable to be generated. Will not proceed without reporting. " +
					"The exception message provided by the system may provide more information: ''{0}''.", t);
		}
	}

	/**
	 * Returns the proxy manager's proxy-URL to server-name map. It falls back to an empty map,
	 * after printing the error, when the manager can't be obtained or is null.
	 */
	private HashMap<String, String> getProxiesMap() {
		try {
			this.proxyManager = getProxyManager();
			if (this.proxyManager != null) {
				return this.proxyManager.getProxyServerAssociationMap();
			}
		} catch (ErrorCodeException e) {
			e.printStackTrace();
		}
		return new HashMap<String, String>();
	}

	/**
	 * Returns report data holding statistics for a time window, filter type and server. serverUrl
	 * is normalized by getServerParameter first, so "ALL" means every server. A
	 * ReportDataException is returned as a message instead of thrown.
	 */
	public Object handleGetServiceStatisticsData(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {

		String filterType = request.getParameter("filterType");
		long startTime = Long.parseLong(request.getParameter("startTime"));
		long endTime = Long.parseLong(request.getParameter("endTime"));
		String serverUrl = request.getParameter("serverUrl");

		HashMap<String, String> proxies = getProxiesMap();

		// If serverUrl is null then all servers will be retrieved
		serverUrl = getServerParameter(serverUrl); // NOPMD

		OptimReportData reportData = new OptimReportData();
		OperationalReportData dbManager = getOperationalViewDBManager();
		if (dbManager != null) {
			ServiceStatistics statistics = null;
			// valueOf throws IllegalArgumentException for unknown names, so the null test below
			// does not cover bad input.
			OperationalReportData.FilterType filter = OperationalReportData.FilterType.valueOf(filterType);
			if (filter != null) {
				try {
					statistics = dbManager.getServerStatisticsData(startTime, endTime, filter, null, serverUrl,proxies);
					reportData.setServiceStatistics(statistics);
				} catch (ReportDataException e) {
					reportData.setExceptionMessage(e.getMessage());
				}
			}
		} else {
			ErrorCodeException e = new ErrorCodeException("IOQCO", 1078, "Connection is null");
			reportData.setExceptionMessage(e.getMessage());
		}

		return reportData;
	}

	public String convertServerToProxyUrl(String serverUrl) throws ErrorCodeException {
		this.proxyManager = getProxyManager();
		if (this.proxyManager != null) {
			Map<String, List<String>> proxyToUrlEntries = this.proxyManager.getProxyServerToURLEntries();
			if ((serverUrl != null) && (!serverUrl.trim().isEmpty()) && (proxyToUrlEntries.containsKey(serverUrl))) {
				serverUrl = proxyToUrlEntries.get(serverUrl).toString();
				// Stripping the first and last characters removes the "[" and "]" that
				// List.toString adds.
				return serverUrl.substring(1, serverUrl.length() - 1);
			}

		}

		return serverUrl;
	}

	public Object handleGetServerListForDashboard(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Keys compare ignoring case, so "SrvA" and "srva" share one URL list, and the returned
		// names are sorted ignoring case without duplicates.
		Map<String, List<String>> proxyHashMap = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
		SortedSet<String> serverSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		List<String> servers = getAllServersFromRunJobs();
		HashMap<String, String> proxies = getProxiesMap();
		// A run-job server that is a known proxy URL is listed under its server name. Any other
		// server stands for itself.
		for (String server : servers) {
			if (proxies.containsKey(server)) {
				addToHash(proxies.get(server), server, proxyHashMap);
				serverSet.add(proxies.get(server));
			} else {
				serverSet.add(server);
				addToHash(server, server, proxyHashMap);
			}
		}
		// Every configured proxy is included even if it has run no jobs, and its name maps to
		// itself as well as to its URL.
		for (String key : proxies.keySet()) {
			serverSet.add(proxies.get(key));
			addToHash(proxies.get(key), key, proxyHashMap);
			addToHash(proxies.get(key), proxies.get(key), proxyHashMap);
		}
		this.proxyManager = getProxyManager();
		if (this.proxyManager != null) {
			this.proxyManager.saveProxyServerToURLEntries(proxyHashMap);
		}

		return new ArrayList<String>(serverSet);

	}

	/**
	 * Appends proxyURI to the list for canonicalName, creating the list on first use. Duplicates
	 * are skipped by exact comparison.
	 */
	private void addToHash(String canonicalName, String proxyURI, Map<String, List<String>> proxyHashMap) {

		if (proxyHashMap.containsKey(canonicalName)) {
			List<String> list = proxyHashMap.get(canonicalName);
			if (!list.contains(proxyURI)) {
				list.add(proxyURI);
			}
		} else {

			List<String> list = new ArrayList<String>();
			list.add(proxyURI);
			proxyHashMap.put(canonicalName, list);
		}

	}

	/**
	 * Same flow as handleGetServiceStatisticsData but for trend data. A ReportDataException is
	 * returned as a message in the report data.
	 */
	public Object handleGetServiceTrendsData(HttpServletRequest request, HttpServletResponse response)
			throws ErrorCodeException, Exception {
		String filterType = request.getParameter("filterType");
		long startTime = Long.parseLong(request.getParameter("startTime"));
		long endTime = Long.parseLong(request.getParameter("endTime"));
		String serverUrl = request.getParameter("serverUrl");

		serverUrl = getServerParameter(serverUrl);
		HashMap<String, String> proxies = getProxiesMap();

		OptimReportData reportData = new OptimReportData();
		OperationalReportData dbManager = getOperationalViewDBManager();
		if (dbManager != null) {
			ServiceTrends trends = null;
			OperationalReportData.FilterType filter = OperationalReportData.FilterType.valueOf(filterType);
			try {
				if (filter != null) {
					trends = dbManager.getServerTrendsData(startTime, endTime, filter, null, serverUrl,proxies);
					reportData.setServiceTrends(trends);
				}
			} catch (ReportDataException e) {
				reportData.setExceptionMessage(e.getMessage());
			}

		} else {
			ErrorCodeException e = new ErrorCodeException("IOQCO", 1078, "Connection is null");
			reportData.setExceptionMessage(e.getMessage());
		}
		return reportData;
	}

	/**
	 * Servers found in run jobs for the current mode. Any failure, including a missing directory
	 * connection, is printed and gives an empty list.
	 */
	private List<String> getAllServersFromRunJobs() {
		List<String> serviceList = null;

		try {
			serviceList = getRemoteServiceInstanceManagerService().getServersFromMonitoring(ManagerUtils.isEmbedded());
			return serviceList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}

	/**
	 * Users who ran jobs for the current mode, with the same empty-list fallback on any failure.
	 */
	private List<String> getAllExecutedByUsersFromRunJobs() {
		List<String> executionUserList = null;
		try {
			executionUserList = getRemoteServiceInstanceManagerService().getExecutedByUsersFromMonitoring(ManagerUtils.isEmbedded());
			return executionUserList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}

	/**
	 * Embedded mode offers only EMBEDDED_MANAGER. Otherwise all five origin labels are listed, in
	 * a fixed order.
	 */
	private List<String> getAllOrigins() {
		List<String> executedFromList = new ArrayList<String>();
		if (ManagerUtils.isEmbedded()) {
			executedFromList.add(EMBEDDED_MANAGER);
		} else {
			executedFromList.add(STAND_ALONE_MANAGER);
			executedFromList.add(EMBEDDED_MANAGER);
			executedFromList.add(DISTRIBUTED_GUI);
			executedFromList.add(WEB_SERVICES_BRIDGE);
			executedFromList.add(COMMAND_LINE);

		}
		return executedFromList;
	}

	/**
	 * JSON listing of instances and groups, with instance rows read through the remote instance
	 * manager. The filterName parameter is required. Unlike handleGetServiceInstances, it drops
	 * neither low start times nor set members. The model also carries three counts. Example: 3
	 * instances and 2 groups holding 4 and 0 children give sizes 3, 2 and 4 and a 5-node model.
	 */
	public Object handleGetServiceInstancesWithFilter(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		if (this.serviceSetExecutionService == null) {
			this.serviceSetExecutionService = getServiceSetExecutionService();
		}

		Locale locale = request.getLocale();

		String queryName = request.getParameter("filterName");
		JobSearchParameters jobSearchParameters = getJobParameters(request);
		boolean isFilterAllServiceInstances = false;
		// The reserved name "All service instances", ignoring case, makes the unrestricted path
		// pass null search parameters, ignoring every other criterion.
		if (queryName.equalsIgnoreCase("All service instances")) {
			isFilterAllServiceInstances = true;
		}

		List<ServiceInstance> serviceInstanceList = null;
		List<ServiceInstanceGroup> serviceGroups = null;

		boolean showAllServices = true;
		boolean isEmbedded = ManagerUtils.isEmbedded();
		if (!isEmbedded) {
			AuthenticationInfo info = SecurityUtil.getAuthenticationInfo(request);
			if (info == null) {
				String emptyAuthInfoErrorMsg = Messages.getString("Auth.emptyAuthInfoErrorMsg");
				response.getOutputStream().write(emptyAuthInfoErrorMsg.getBytes("UTF-8"));
				return null;
			}
			String loggedinUser = info.getUsername();
			if (loggedinUser != null && !loggedinUser.equals("")) {
				showAllServices = false;
				HashSet<String> filteredServicesForUser = CommonUtils.getACLFilteredServices(loggedinUser);
				if (filteredServicesForUser != null) {
					if (filteredServicesForUser.size() > 0) {
						// The access-filtered path always passes false as the last argument, while
						// the unrestricted path passes the embedded flag.
						List<Map<String, String>> serviceInstanceRows = getRemoteServiceInstanceManagerService()
								.getServiceInstancesWithFilter(jobSearchParameters,filteredServicesForUser, false);
						serviceInstanceList = JobHelper.processResultsetForServerStatisticsDetails(serviceInstanceRows);
						serviceGroups = this.jobManager.getJobGroups(jobSearchParameters, locale,
								filteredServicesForUser);
					}
				} else {
					showAllServices = true;
				}
			}
		}

		if (showAllServices) {
			serviceGroups = jobManager.getJobGroups(jobSearchParameters, locale, null);
			List<Map<String, String>> serviceInstanceRows = null;
			if (isFilterAllServiceInstances) {
				serviceInstanceRows = getRemoteServiceInstanceManagerService()
						.getServiceInstancesWithFilter(null, null, isEmbedded);
			} else {
				serviceInstanceRows = getRemoteServiceInstanceManagerService()
						.getServiceInstancesWithFilter(jobSearchParameters,null, isEmbedded);
			}
			serviceInstanceList = JobHelper.processResultsetForServerStatisticsDetails(serviceInstanceRows);

		}

		HashMap<String, String> proxies = getProxiesMap();
		List<com.ibm.nex.console.job.controller.json.ServiceInstance> dataList = JobHelper
				.convertServiceInstanceIntoNode(serviceInstanceList, proxies);
		// Taken before groups are appended, so it counts only standalone instances.
		int serviceSize = dataList.size();

		List<com.ibm.nex.console.job.controller.json.ServiceInstance> serviceGroupList = JobHelper
				.convertServiceInstanceGroupIntoNode(serviceGroups, proxies);
		dataList.addAll(serviceGroupList);
		JSONModelAndView modelView = new JSONModelAndView();
		modelView.setServiceSize(serviceSize);
		modelView.setServiceSetSize(serviceGroupList.size());

		// Sums the child nodes of every group node. Groups with null or empty children add
		// nothing.
		int serviceWithSetSize = 0;
		for (com.ibm.nex.console.job.controller.json.ServiceInstance si : serviceGroupList) {
			if (si.getChildren() != null && si.getChildren().size() > 0) {
				serviceWithSetSize = serviceWithSetSize + si.getChildren().size();
			}
		}
		modelView.setServicesWithinServiceSetSize(serviceWithSetSize);

		modelView.setModel(dataList);
		return modelView;
	}


}
