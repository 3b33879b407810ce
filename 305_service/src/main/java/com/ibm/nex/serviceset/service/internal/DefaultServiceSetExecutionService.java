/*
 * Runs a service set as a chain of jobs. startServiceSet builds a plan, stores its instance rows,
 * and starts the set's first job on a new thread; each later job is started from serviceEnded,
 * which calls handleJobGroup when a job ends. handleJobGroup does one of three things: it starts
 * the next queued job, or, when a job fails under stop-on-failure, it marks the queued jobs
 * stopped and deletes their output, or it clears the set once nothing is left.
 * startJobFromJobGroup loads and annotates the job's service request, gathers its overrides, and
 * dispatches it to a remote proxy over HTTP or to a local dispatcher. setToInstanceIDMap and
 * serviceSetProxyURIMaps hold per-set state shared between the start thread and event callbacks,
 * which run under this object's monitor.
 */
package com.ibm.nex.serviceset.service.internal;

import com.ibm.nex.core.entity.transaction.ServiceInstancesInServiceSet;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.serviceset.ServiceSetDBManager;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.manager.userpreferences.UserPreferencesDBManager;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.rest.client.service.output.HttpServiceOutputClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.instance.management.ServiceInstanceEvent;
import com.ibm.nex.service.instance.management.ServiceInstanceEventListener;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.service.output.NoSuchServiceOutputException;
import com.ibm.nex.service.output.ServiceOutputException;
import com.ibm.nex.service.output.ServiceRequestOutputRetrievalService;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.service.override.manager.entity.OverrideEntry;
import com.ibm.nex.service.override.manager.entity.Overrides;
import com.ibm.nex.serviceset.service.Activator;
import com.ibm.nex.serviceset.service.DefaultServiceSetHandler;
import com.ibm.nex.serviceset.service.DefaultServiceSetPlanBuilder;
import com.ibm.nex.serviceset.service.ServiceSetErrorCodes;
import com.ibm.nex.serviceset.service.ServiceSetExecutionException;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.ServiceSetMonitoringException;
import com.ibm.nex.serviceset.service.entity.ServiceSetPlan;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Used as a singleton through getInstance. It is also a ServiceInstanceEventListener, and receives
 * serviceEnded events once addServiceSetListeners has registered it with the local and/or remote
 * instance manager.
 */
public class DefaultServiceSetExecutionService extends
		AbstractServiceSetService implements ServiceSetExecutionService,
		ServiceSetErrorCodes, ServiceInstanceEventListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011 \ufffd Copyright UNICOM\ufffd Systems, Inc. 2019"; //$NON-NLS-1$

	/**
	 * Created once in the constructor. Its service set manager holds the in-memory job queue of
	 * each started set, which is consulted for the first and next job and for the stop-on-failure
	 * flag.
	 */
	private DefaultServiceSetHandler serviceSetHandler;
	/**
	 * Holds the thread of the most recent startServiceSet call only, so stopServiceSet interrupts
	 * whichever thread was started last.
	 */
	private Thread serviceSetProcess;
	private ServiceOverrideDBManager overrideDBManager;
	private ServiceRequestDispatcherService serviceRequestDispatcherService;
	private DefaultServiceSetMonitoringService serviceSetMonitoringService;
	/**
	 * Maps a service set instance id to the job id of its most recently launched job. The entry is
	 * removed when the set completes. It is written from the start thread and from event
	 * callbacks.
	 */
	private Map<String, String> setToInstanceIDMap = new ConcurrentHashMap<String, String>();

	/**
	 * A single field shared by all sets: the last job dispatched, or the head job of a set being
	 * stopped.
	 */
	private Job currentlyRunningJob;
	private ServiceRequestOutputRetrievalService serviceOutputRetrievalService;
	private DefaultDesignDirectoryFolderService designDirectoryEntityFolderService;
	private ServiceSetDBManager setDBManager;
	private static DefaultServiceSetExecutionService INSTANCE;

	/**
	 * These flags make the per-start call to addServiceSetListeners register this listener at most
	 * once with each manager.
	 */
	private boolean isLocalListenerStarted = false;
	private boolean isRemoteListenerStarted = false;

	private DefaultServiceSetExecutionService() {
		serviceSetHandler = new DefaultServiceSetHandler();
	}

	/**
	 * Returns the singleton instance.
	 *
	 * @return the <code>DefaultServiceSetExecutionService</code> instance
	 */
	public static DefaultServiceSetExecutionService getInstance() {
		// Created lazily on the first call; every later call returns the same object.
		if (INSTANCE == null) {
			INSTANCE = new DefaultServiceSetExecutionService();
		}
		return INSTANCE;
	}

	public Thread getServiceSetProcess() {
		return serviceSetProcess;
	}

	/**
	 * With no usable connection, this returns whatever service was cached by an earlier call,
	 * possibly null, instead of failing. Otherwise it fetches a service bound to the current
	 * connection and replaces the cache.
	 */
	private DefaultDesignDirectoryFolderService getDesignDirectoryEntityService() {
		// An entity service for accessing DB
		DatabaseConnection databaseConnection = getDatabaseConnection();
		if (databaseConnection == null
				|| databaseConnection.getConnection() == null) {
			return designDirectoryEntityFolderService;
		}
		DirectoryEntityServiceManager entityServiceManager = Activator
				.getDefault().getEntityServiceManager();
		designDirectoryEntityFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager
				.getDirectoryEntityService(databaseConnection,
						DefaultDesignDirectoryFolderService.ID);
		return designDirectoryEntityFolderService;
	}

	/**
	 * Unlike the folder service lookup, a missing connection raises code 1078 here. The manager is
	 * fetched again on every call and overwrites the field, so a value passed to the setter lasts
	 * only until the next get.
	 */
	public ServiceOverrideDBManager getOverrideDBManager()
			throws ErrorCodeException {
		DatabaseConnection databaseConnection = getDatabaseConnection();
		if (databaseConnection == null
				|| databaseConnection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO",
					1078, "Connection is null");
		}
		DirectoryEntityServiceManager entityServiceManager = Activator
				.getDefault().getEntityServiceManager();
		overrideDBManager = (ServiceOverrideDBManager) entityServiceManager
				.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.service.override.manager.ServiceOverrideManager");
		return overrideDBManager;
	}

	public void setOverrideDBManager(ServiceOverrideDBManager overrideDBManager) {
		this.overrideDBManager = overrideDBManager;
	}

	/**
	 * Gets the <code>ServiceRequestDispatcherService</code> service.
	 *
	 * @return The <code>ServiceRequestDispatcherService</code> service.
	 */
	public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
		// Looked up from the Activator only while nothing is set, so a service injected through
		// the setter is kept.
		if (serviceRequestDispatcherService == null) {
			serviceRequestDispatcherService = Activator.getDefault()
					.getServiceRequestDispatcherService();
		}
		return serviceRequestDispatcherService;
	}

	/**
	 * Sets the <code>ServiceRequestDispatcherService</code> service.
	 *
	 * @param serviceRequestDispatcherService
	 *            The <code>ServiceRequestDispatcherService</code> service.
	 */
	public void setServiceRequestDispatcherService(
			ServiceRequestDispatcherService serviceRequestDispatcherService) {
		this.serviceRequestDispatcherService = serviceRequestDispatcherService;
	}

	/**
	 * The monitoring service is created once, but it is given the current connection on every call
	 * so it follows connection changes.
	 */
	public DefaultServiceSetMonitoringService getServiceSetMonitoringService() {
		if (serviceSetMonitoringService == null) {
			serviceSetMonitoringService = new DefaultServiceSetMonitoringService();
		}
		serviceSetMonitoringService.setDatabaseConnection(getDatabaseConnection());

		return serviceSetMonitoringService;
	}

	/**
	 * @param serviceSetMonitoringService
	 *            the monitoring service to set
	 */
	public void setServiceSetMonitoringService(
			DefaultServiceSetMonitoringService serviceSetMonitoringService) {
		this.serviceSetMonitoringService = serviceSetMonitoringService;
	}

	/**
	 * @return the currentlyRunningJob
	 */
	public Job getCurrentlyRunningJob() {
		return currentlyRunningJob;
	}

	/**
	 * @param currentlyRunningJob
	 *            the currentlyRunningJob to set
	 */
	public void setCurrentlyRunningJob(Job currentlyRunningJob) {
		this.currentlyRunningJob = currentlyRunningJob;
	}

	/**
	 * Gets the <code>ServiceRequestOutputRetrievalService</code> service.
	 *
	 * @return The <code>ServiceRequestOutputRetrievalService</code> service.
	 */
	public ServiceRequestOutputRetrievalService getServiceOutputRetrievalService() {
		// Same lazy pattern: the Activator is asked only while no service has been set.
		if (serviceOutputRetrievalService == null) {
			serviceOutputRetrievalService = Activator.getDefault()
					.getServiceOutputRetrievalService();
		}
		return serviceOutputRetrievalService;
	}

	/**
	 * Sets the <code>ServiceRequestOutputRetrievalService</code> service.
	 *
	 * @param serviceOutputRetrievalService
	 *            The <code>ServiceRequestOutputRetrievalService</code> service.
	 */
	public void setServiceOutputRetrievalService(
			ServiceRequestOutputRetrievalService serviceOutputRetrievalService) {
		this.serviceOutputRetrievalService = serviceOutputRetrievalService;
	}

	/**
	 *
	 * @return UserPreferencesDBManager object
	 * @throws ErrorCodeException
	 *             when the startup connection is not available
	 */
	public UserPreferencesDBManager getUserPreferencesManager()
			throws ErrorCodeException {
		// Uses the manager startup connection from ManagerRequestContext rather than
		// getDatabaseConnection, and fails with code 1078 when it is unusable.
		DirectoryEntityServiceManager entityServiceManager = Activator
				.getDefault().getEntityServiceManager();
		DatabaseConnection databaseConnection = ManagerRequestContext
				.getInstance().getManagerStartupConnection();
		if (databaseConnection == null
				|| databaseConnection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO",
					1078, "startup connection is null");
		}
		return (UserPreferencesDBManager) entityServiceManager
				.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.manager.userpreferences.UserPreferencesManager");

	}

	@Override
	protected void doInit() {
		super.doInit();
	}

	@Override
	public void addServiceSetListeners() throws ErrorCodeException {
		// The local manager is only used in embedded mode; a null manager leaves the flag false,
		// so a later call tries again.
		if (ManagerUtils.isEmbedded() && !isLocalListenerStarted) {
			LocalServiceInstanceManager localServiceInstanceManager = getLocalServiceInstanceManager();
			if (localServiceInstanceManager != null) {
				localServiceInstanceManager.addServiceSetListener(this);
				isLocalListenerStarted = true;
			}
		}
		// The remote manager is registered regardless of embedded mode.
		RemoteServiceInstanceManager remoteServiceInstanceManager = getRemoteServiceInstanceManager();
		if (remoteServiceInstanceManager != null && !isRemoteListenerStarted) {
			remoteServiceInstanceManager.addServiceSetListener(this);
			isRemoteListenerStarted = true;
		}
	}

	Map<String, String> proxyURIMap = new HashMap<String, String>();

	/**
	 * Maps a set's job group id to its proxy map, which in turn maps a proxy URL with a trailing
	 * slash to a server name. The entry is removed when the set completes, stops on failure, or is
	 * stopped.
	 */
	private Map<String, Map<String, String>> serviceSetProxyURIMaps = new ConcurrentHashMap<String, Map<String, String>>();

	/**
	 * Returns the inserted instance rows at once, and the jobs then run asynchronously. A null
	 * name fails before any state changes. Any ErrorCodeException from listener registration, plan
	 * building or the insert is wrapped as code 1717 with the name and the generated id.
	 */
	@Override
	public ServiceSetInstance startServiceSet(final String name,
			final String executedBy, final String origin,
			Map<String, String> proxyURIMap) throws ServiceSetExecutionException {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument \'serviceGroupName\' is null"); //$NON-NLS-1$
		}

		// This field holds the map from the most recent call. Each set's own map is kept in
		// serviceSetProxyURIMaps, which startJobFromJobGroup reads.
		this.proxyURIMap = proxyURIMap;

		// A random UUID is handed to the plan builder as the job group id and is reported in the
		// 1717 error.
		final String id = UUID.randomUUID().toString();
		ServiceSetInstance instances = null;
		try {

			// Listeners are registered before the first job is dispatched, so that job's end event
			// can reach serviceEnded.
			addServiceSetListeners();

			final ServiceSetPlan jobGroupPlan = buildJobGroupPlan(id, name,
					executedBy, origin, proxyURIMap);
			// With a null map nothing is stored, and distributed requests of this set keep their
			// own server.
			if (proxyURIMap != null) {
				serviceSetProxyURIMaps.put(jobGroupPlan.getJobGroup().getId(), proxyURIMap);
			}

			// Insert the job group service instances
			ServiceSetInstanceDBManager serviceSetInstanceDBManager = getServiceSetInstanceDBManager();
			serviceSetInstanceDBManager.setCurrentUser(executedBy);
			instances = serviceSetInstanceDBManager.insertServiceSetInstance(jobGroupPlan);
			// The thread initializes the set's in-memory queue and starts its first job. Later
			// jobs are started from serviceEnded as each job ends.
			serviceSetProcess = new Thread(new Runnable() {
				@Override
				public void run() {
					serviceSetHandler.getServiceSetManager().initializeServiceSet(
							jobGroupPlan);
					String serviceSetInstanceId = jobGroupPlan.getJobGroup()
							.getId();
					Job firstJob = serviceSetHandler.getServiceSetManager()
							.getService(serviceSetInstanceId);
					// A null result means the start failed. handleUnExpectedError has then already
					// recorded the error and advanced or stopped the set, so no map entry is
					// written.
					final Job job = startJobFromJobGroup(firstJob);
					if (job != null) {
						setToInstanceIDMap.put(serviceSetInstanceId,
								job.getJobId());
					}
				}

			});
			serviceSetProcess.start();

		} catch (ErrorCodeException e) {
			throw new ServiceSetExecutionException("IOQCO",
					1717, new String[] { name, id }, e);
		}
		return instances;
	}

	/**
	 * Returns the job once dispatched. On any failure it returns null, after handleUnExpectedError
	 * has recorded the error and treated the job like one that ended unsuccessfully.
	 */
	private Job startJobFromJobGroup(Job job) {
		ServiceRequest serviceRequest = null;
		try {
			designDirectoryEntityFolderService = getDesignDirectoryEntityService();

			if (designDirectoryEntityFolderService != null) {
				try {
					serviceRequest = designDirectoryEntityFolderService
							.getServiceRequest(job.getServiceId());
					// A missing request is recorded as an error whose start and end time are both
					// now.
					if (serviceRequest == null) {
						Exception e = new Exception(
								"Error when getting service request for service Id "
										+ job.getServiceId()
										+ " for job name "
										+ job.getServiceName()
										+ " Found null value");

						return handleUnExpectedError(job,
								System.currentTimeMillis(),
								System.currentTimeMillis(), getErrorMessage(e));
					}
				} catch (Exception e) {
					// For a lookup exception, the stored message is this context line, a newline,
					// and the full stack trace.
					String msg = "Error when getting service request for service Id "
							+ job.getServiceId()
							+ " for job name "
							+ job.getServiceName();

					return handleUnExpectedError(job,
							System.currentTimeMillis(),
							System.currentTimeMillis(),
							(msg + " \n ") + getErrorMessage(e));
				}
				job.setState(State.STARTED.name());
				job.setServiceRequestType(serviceRequest.getType());
				job.setServiceType(serviceRequest.getProductPlatform());
				job.setServiceRequest(serviceRequest);
				// annotateServiceRequest throws IllegalArgumentException if the executing user,
				// origin or service path is null. The outer catch then records the job as failed.
				annotateServiceRequest(serviceRequest, job.getServiceId(), "",
						job.getExecutedBy(), job.getOrigin(),
						job.getServicePath());
				// Each stored override entry becomes an OverrideValue with the same uuid and
				// value. A service without overrides is dispatched with an empty list.
				Overrides overrides = getOverrideDBManager()
						.getServiceOverrides(job.getServiceId());
				List<OverrideValue> overrideValues = new ArrayList<>();
				if (overrides != null) {
					for (OverrideEntry overrideEntry : overrides
							.getOverrideEntries()) {
						OverrideValue overrideValue = SvcFactory.eINSTANCE
								.createOverrideValue();
						overrideValue.setUuid(overrideEntry.getUuid());
						overrideValue.setValue(overrideEntry.getValue());
						overrideValues.add(overrideValue);
					}

				}
				// The start time is written before dispatch, so it is recorded even if dispatch
				// later fails.
				getServiceSetInstanceDBManager().updateServiceInstanceStartTime(job.getJobId(), System.currentTimeMillis());
				info("Starting service " + job.getServiceName()
						+ " with jobId " + job.getJobId(), new Object[0]);
				if (job.getProxyURL() != null && !job.getProxyURL().isEmpty()
						&& !job.getProxyURL().equalsIgnoreCase("LOCAL")) {
					HttpClientFactory httpClientFactory = getHttpClientFactory();
					/**
					 * Make sure the proxy URL has a trailing '/'
					 */
					String proxyURL = job.getProxyURL();
					// The proxy map is keyed by URL with a trailing slash, so the lookup below
					// uses this normalized form. The dispatch client is built from it as well.
					if (!proxyURL.endsWith("/")) {
						proxyURL = proxyURL + "/";
					}
					HttpDispatchClient dispatchClient = httpClientFactory
							.createDispatchClient(proxyURL + "dispatch");
					// An offline proxy fails the job before it is registered or dispatched.
					if (!isProxyRunning(proxyURL)) {
						String errorMessage = "The Optim Server for proxy  "
								+ proxyURL
								+ " is not online. Please start the Optim Server and run the service again.";

						return handleUnExpectedError(job,
								System.currentTimeMillis(),
								System.currentTimeMillis(), errorMessage);
					}
					/**
					 * Set the server mapped to the proxy on the distributed request
					 */
					if (serviceRequest instanceof DistributedServiceRequest) {
						// The server name is resolved in three steps: the job id gives the set id
						// from the database, the set id gives that set's proxy map, and the map
						// gives the server for this normalized proxy URL. A missing or empty name
						// leaves the request unchanged.
						DistributedServiceRequest request = (DistributedServiceRequest) serviceRequest;
						String setId = getServiceSetInstanceDBManager().getServiceSetId(job.getJobId());
						Map<String, String> proxyURIMap = setId != null ? serviceSetProxyURIMaps.get(setId) : null;
						if (proxyURIMap != null) {
							String serverName = proxyURIMap.get(proxyURL);
							if (serverName != null && !serverName.isEmpty()) {
								if (request.getRequest() != null
										&& request.getRequest().getServer() != null) {
									// setServer is only called when the nested request has no
									// server, or has a different one.
									if (!request.getRequest().getServer()
											.equals(serverName)) {
										request.setServer(serverName);
									}
								} else {
									request.setServer(serverName);
								}
							}
						}
					}
					getRemoteServiceInstanceManager().register(job.getJobId());
					dispatchClient.dispatch(job.getJobId(),
							new HashMap<String, String>(), serviceRequest,
							overrideValues);
				} else {
					// The local dispatcher is chosen by the service request itself.
					ServiceRequestDispatcher dispatcher = getServiceRequestDispatcherService()
							.getServiceRequestDispatcher(serviceRequest);
					dispatcher.dispatch(job.getJobId(), serviceRequest,
							overrideValues);
				}

				// Only reached after a dispatch call returned without an exception.
				currentlyRunningJob = job;
			}
		} catch (Exception e) {
			// Any other failure, such as a missing connection for overrides or an HTTP error, is
			// recorded with start time 0 and end time now.
			e.printStackTrace();
			return handleUnExpectedError(job, 0, System.currentTimeMillis(),
					getErrorMessage(e));
		}
		return job;
	}

	/**
	 * Returns the whole stack trace as text; this becomes the error message stored for the job.
	 */
	private String getErrorMessage(Exception e) {
		StringWriter errors = new StringWriter();
		e.printStackTrace(new PrintWriter(errors));
		return errors.toString();
	}

	/**
	 * Records the error status through the remote instance manager and then runs handleJobGroup
	 * with success false. Under stop-on-failure the set is stopped; otherwise the next job is
	 * started. ErrorCodeException is printed and swallowed. The result is always null, so callers
	 * return null for the failed job.
	 */
	private Job handleUnExpectedError(Job job, long startTime,
			long endTime, String message) {
		try {
			getServiceSetInstanceDBManager().updateServiceInstanceErrorStatus(job.getJobId(), startTime, endTime,
							getRemoteServiceInstanceManager(), message);
			handleJobGroup(job, false);
		} catch (ErrorCodeException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Does nothing for a job that is not part of an in-memory set. The whole body runs under this
	 * object's monitor, the same lock that serviceEnded takes.
	 */
	private void handleJobGroup(Job job, boolean success)
			throws ServiceSetExecutionException, ErrorCodeException {
		synchronized (this) {
			if (serviceSetHandler.getServiceSetManager() != null
					&& serviceSetHandler.getServiceSetManager()
							.isPartOfServiceSet(job.getJobId())) {
				// The set id is read from the database by job id, not from the in-memory manager.
				String jobGroupId = getServiceSetInstanceDBManager().getServiceSetId(
						job.getJobId());
				if (serviceSetHandler.getServiceSetManager().isStopOnFailure(
						job.getJobId())
						&& !success) {
					// service failed. stop execution of all the services
					updateQueuedJobStatusToStopped(job.getJobId(), jobGroupId);
					if (jobGroupId != null) {
						serviceSetProxyURIMaps.remove(jobGroupId);
					}

					// An empty skip id excludes no job, so the output of every job in the set is
					// deleted.
					clearProxyData(jobGroupId, "");
					return;
				}
				// Returns the job queued after the given one, or null when the set has no more
				// jobs.
				Job nextJob = serviceSetHandler.getServiceSetManager()
						.getNextService(job.getJobId());
				if (nextJob != null) {

					// use the proxy assigned to the next service

					try {
						// A stored service assignment replaces the proxy URL from the plan with
						// the assigned proxy. Without an assignment, the job keeps its planned
						// proxy.
						if (getServiceAssignmentProvider()
								.readServiceAssignment(nextJob.getServiceId()) != null) {
							String proxyUrl = getServiceAssignmentProvider()
									.readServiceAssignment(
											nextJob.getServiceId())
									.getProxyUri();

							nextJob.setProxyURL(proxyUrl);
						}
						info("nextJob=" + nextJob.getJobId(), new Object[0]);
						if (!serviceSetHandler.getServiceSetManager()
								.isStopOnFailure(job.getJobId()) || success) {
							// A failed start here calls handleUnExpectedError and then
							// handleJobGroup again on the same thread. Java monitors are
							// reentrant, so the chain moves on to the following job without
							// blocking.
							final Job newlyLaunchedJob = startJobFromJobGroup(nextJob);

							if (newlyLaunchedJob != null) {
								currentlyRunningJob = newlyLaunchedJob;
								setToInstanceIDMap.put(jobGroupId,
										newlyLaunchedJob.getJobId());
							}

						}
					} catch (ErrorCodeException e) {
						// Wrapped as code 1704 with the ended job's id and the set id.
						error(e);
						throw new ServiceSetExecutionException("IOQCO",
								1704, new String[] { job.getJobId(), jobGroupId },
								e);
					}
				} else {
					// no next service: this service group is complete
					info("Running service group is complete.", new Object[0]);
					// The set is cleared from the in-memory manager using the last job's id, and
					// its per-set map entries are removed.
					serviceSetHandler.getServiceSetManager().clear(
							job.getJobId());
					setToInstanceIDMap.remove(jobGroupId);
					if (jobGroupId != null) {
						serviceSetProxyURIMaps.remove(jobGroupId);
					}
				}
			}
		}
	}

	/**
	 * Deletes the service output of the jobs in the service set, on their
	 * proxy or locally.
	 *
	 * @param jobGroupId
	 * @param serviceExecutionToSkip
	 * @throws ServiceSetExecutionException
	 */
	private void clearProxyData(String jobGroupId,
			String serviceExecutionToSkip) throws ServiceSetExecutionException,
			ErrorCodeException {

		// check for dev property
		String deleteServiceInstanceFromProxy = System
				.getProperty("dev.deleteFromProxy");
		// Deletion runs when the dev.deleteFromProxy system property is unset or equals "true" in
		// any case; any other value skips it.
		if (deleteServiceInstanceFromProxy == null
				|| deleteServiceInstanceFromProxy.equalsIgnoreCase("true")) {
			try {
				// The jobs come from the monitoring service's stored view of the set, not from the
				// in-memory queue.
				ServiceSetInstance serviceSet = getServiceSetMonitoringService()
						.getServiceSetByExecutionId(jobGroupId);
				if (serviceSet != null) {
					List<Job> jobs = serviceSet
							.getJobs();
					for (Job job : jobs) {
						String proxyURL = job.getProxyURL();
						if (proxyURL != null && !proxyURL.isEmpty()
								&& !job.getJobId().equals(
										serviceExecutionToSkip)) {
							if (proxyURL.startsWith("http") || proxyURL.startsWith("https")) {
								HttpServiceOutputClient serviceOutputClient = getHttpClientFactory()
										.createServiceOutputClient(
												proxyURL
														+ "output");
								// Deletion is attempted only when the proxy reports a non-null,
								// non-empty list of output file names for the job.
								if (serviceOutputClient
										.getServiceOutputFileNames(job
												.getJobId()) != null
										&& !serviceOutputClient
												.getServiceOutputFileNames(
														job.getJobId())
												.isEmpty()) {
									serviceOutputClient
											.deleteAllServiceOutput(job
													.getJobId());
								}
							}
						} else {
							// Jobs in this branch use the local retrieval service, and are skipped
							// when no service is available.
							serviceOutputRetrievalService = getServiceOutputRetrievalService();
							if (serviceOutputRetrievalService != null) {
								if (serviceOutputRetrievalService
										.getAllServiceOutputFiles(job.getJobId()) != null
										&& !serviceOutputRetrievalService
												.getAllServiceOutputFiles(
														job.getJobId())
												.isEmpty()) {
									serviceOutputRetrievalService
											.deleteAllServiceOutputFiles(job
													.getJobId());
								}
							}
						}
					}

				}

			} catch (ServiceSetMonitoringException exception) {
				// Each checked failure is wrapped in ServiceSetExecutionException, which ends the
				// loop, so later jobs keep their output.
				throw new ServiceSetExecutionException(exception);
			} catch (HttpClientException httpClientException) {
				throw new ServiceSetExecutionException(httpClientException);
			} catch (NoSuchServiceOutputException noSuchServiceOutputException) {
				throw new ServiceSetExecutionException(
						noSuchServiceOutputException);
			} catch (ServiceOutputException serviceOutputException) {
				throw new ServiceSetExecutionException(serviceOutputException);
			}
		}
	}

	/**
	 * @param jobId
	 * @param jobGroupId
	 * @throws ServiceSetExecutionException
	 * @throws ErrorCodeException 
	 */
	private void updateQueuedJobStatusToStopped(String jobId, String jobGroupId)
			throws ServiceSetExecutionException, ErrorCodeException {

		// The queue is the set's in-memory list of jobs still waiting, with the current job at its
		// head.
		Queue<Job> remainingJobs = serviceSetHandler.getServiceSetManager()
				.getServiceQueue(jobGroupId);
		if (jobId == null) {
			// remove the first job
			Job jobToRemove = remainingJobs.peek();
			remainingJobs.remove(jobToRemove);
			for (Job job : remainingJobs) {
				updateServiceSet(jobGroupId, job);
			}
		} else {
			// remove the first job only if it is the given job
			if (remainingJobs != null && remainingJobs.peek() != null
					&& remainingJobs.peek().getJobId().equals(jobId)) {
				Job jobToRemove = remainingJobs.peek();
				remainingJobs.remove(jobToRemove);
				// The head job is removed without a status change; every job left behind it is
				// marked STOPPED in the database.
				for (Job job : remainingJobs) {
					updateServiceSet(jobGroupId, job);
				}
			} else {
				return;
			}
		}

	}

	/**
	 * @param jobGroupId
	 * @param job
	 * @throws ServiceSetExecutionException
	 */
	private void updateServiceSet(String jobGroupId, Job job)
			throws ServiceSetExecutionException, ErrorCodeException {
		// The status is only updated when the database has a row for this set and job; a missing
		// row is ignored.
		ServiceInstancesInServiceSet service = getServiceSetInstanceDBManager()
				.getServiceInServiceSet(jobGroupId, job.getJobId());
		if (service != null) {
			service.setManagedServiceStatus(State.STOPPED.name());
			getServiceSetInstanceDBManager().updateServiceSetInstance(service);
		}

	}

	/**
	 * @param jobGroupId
	 * @param jobGroupName
	 * @param executedBy
	 * @param origin
	 * @param proxyURIMap
	 * @return the built service set plan
	 * @throws ServiceSetExecutionException
	 * @throws ErrorCodeException 
	 */
	private ServiceSetPlan buildJobGroupPlan(String jobGroupId,
			String jobGroupName, String executedBy, String origin,
			Map<String, String> proxyURIMap) throws ServiceSetExecutionException,
			ErrorCodeException {
		// The plan always gets version "1.0.0" and the assignment provider. The folder service and
		// set DB manager are passed only when available, and the proxy map is handed to build.
		DefaultServiceSetPlanBuilder jobGroupPlanBuilder = new DefaultServiceSetPlanBuilder();
		jobGroupPlanBuilder.setName(jobGroupName);
		jobGroupPlanBuilder.setVersion("1.0.0");
		jobGroupPlanBuilder.setJobGroupId(jobGroupId);
		designDirectoryEntityFolderService = getDesignDirectoryEntityService();
		if (designDirectoryEntityFolderService != null) {
			jobGroupPlanBuilder
					.setDefaultDesignDirectoryFolderService(designDirectoryEntityFolderService);
		}
		setDBManager = getServiceSetDBManager();
		if (setDBManager != null) {
			jobGroupPlanBuilder.setSetDBManager(setDBManager);
		}
		jobGroupPlanBuilder
				.setServiceAssignmentProvider(getServiceAssignmentProvider());
		jobGroupPlanBuilder.setExecutedBy(executedBy);
		jobGroupPlanBuilder.setOrigin(origin);
		return jobGroupPlanBuilder.build(proxyURIMap);

	}

	@Override
	public void stopServiceSets(List<String> serviceSetIds)
			throws ServiceSetMonitoringException, ServiceSetExecutionException, ErrorCodeException {
		// Sets are stopped in list order; the first exception aborts the rest.
		for (String serviceSetId : serviceSetIds) {
			stopServiceSet(serviceSetId);
		}
	}

	@Override
	public void stopServiceSet(String serviceSetId)
			throws ServiceSetMonitoringException, ServiceSetExecutionException, ErrorCodeException {
		// if the service set is still queued in memory, stop it at its first
		// job and clear it from memory
		Job runningJob = serviceSetHandler.getFirstService(serviceSetId);
		// Only true for a set still queued in memory. Its head job becomes currentlyRunningJob,
		// and its output is skipped in the clearProxyData call below.
		if (runningJob != null) {
			// remove all the queued tasks
			updateQueuedJobStatusToStopped(runningJob.getJobId(), serviceSetId);
			currentlyRunningJob = runningJob;
			// clear the service ids execution ids
			serviceSetHandler.getServiceSetManager().clearServiceSet(
					serviceSetId);
			// Interrupts the thread of the latest startServiceSet call.
			getServiceSetProcess().interrupt();
			// now delete all the proxy service logs
			clearProxyData(serviceSetId, currentlyRunningJob.getJobId());

		}
		// The proxy map is dropped whether or not the set was still in memory.
		if (serviceSetId != null) {
			serviceSetProxyURIMaps.remove(serviceSetId);
		}
		// stop the jobs recorded in the database and delete their output
		stopServicesFromDatabase(serviceSetId);

	}

	/**
	 * Marks the unfinished jobs of the service set recorded in the database as
	 * stopped and deletes the service output of its jobs.
	 *
	 * @param serviceSetId
	 * @throws ServiceSetMonitoringException
	 * @throws ErrorCodeException 
	 */
	private void stopServicesFromDatabase(String serviceSetId)
			throws ServiceSetMonitoringException, ErrorCodeException {
		// Jobs with an end time of 0 are marked STOPPED. For a set that was in memory,
		// clearProxyData then runs a second time without a skip id, this time deleting the head
		// job's output as well.
		ServiceSetInstance serviceSet = getServiceSetMonitoringService()
				.getServiceSetByExecutionId(serviceSetId);
		if (serviceSet != null) {
			List<Job> jobs = serviceSet.getJobs();
			for (Job job : jobs) {
				if (job.getEndTime() == 0) {
					updateServiceSet(serviceSetId, job);
				}
			}
			try {
				// Errors while deleting output are swallowed here, so status updates already made
				// are kept.
				clearProxyData(serviceSetId, "");
			} catch (Exception e) {
				// failures while deleting the output are ignored
			}
		}

	}

	/**
	 * Callback from the instance managers. Events whose execution id belongs to no in-memory set,
	 * meaning a null or empty set id, are ignored.
	 */
	public void serviceEnded(ServiceInstanceEvent event)
			throws ServiceInstanceManagementException, ErrorCodeException {
		synchronized (this) {
			String jobGroupId = serviceSetHandler.getServiceSetManager()
					.getServiceSetId(event.getServiceExecutionId());
			info("serviceEnded():: with id ''{0}''",
					new Object[] { event.getServiceExecutionId() });
			if ((jobGroupId != null) && !jobGroupId.isEmpty()) {
				// A Job carrying only the id is enough, because handleJobGroup reads nothing but
				// the job id.
				Job job = new Job();
				job.setJobId(event.getServiceExecutionId());
				try {
					handleJobGroup(job, event.getHasEndedSuccessfully());
				} catch (ServiceSetExecutionException e) {
					// Set execution errors are wrapped as ServiceInstanceManagementException;
					// ErrorCodeException propagates unchanged.
					throw new ServiceInstanceManagementException(e);
				}
			}
		}
	}

	/**
	 * Annotates the specified <code>ServiceRequest</code> object.
	 *
	 * @param serviceRequest The <code>ServiceRequest</code> object to annotate.
	 * @param serviceId	The service ID.
	 * @param controlFile The control file path.
	 * @param userId The user ID that invoked the service.
	 * @param origin  The origin of the request.
	 * @param folderPath The Design Directory folder path.
	 */
	protected void annotateServiceRequest(ServiceRequest serviceRequest,
			String serviceId, String controlFile, String userId, String origin,
			String folderPath) {

		// Every argument except controlFile must be non-null. A null controlFile only omits the
		// control file annotation.
		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument \'serviceRequest\' is null"); //$NON-NLS-1$
		}
		if (serviceId == null) {
			throw new IllegalArgumentException(
					"The argument \'serviceId\' is null"); //$NON-NLS-1$
		}
		if (userId == null) {
			throw new IllegalArgumentException(
					"The argument \'userId\' is null"); //$NON-NLS-1$
		}
		if (origin == null) {
			throw new IllegalArgumentException(
					"The argument \'origin\' is null"); //$NON-NLS-1$
		}
		if (folderPath == null) {
			throw new IllegalArgumentException(
					"The argument \'folderPath\' is null"); //$NON-NLS-1$
		}

		// Add the annotation to the service request
		if (controlFile != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.control.file", controlFile); //$NON-NLS-1$
		}
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.user.name", userId); //$NON-NLS-1$
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.execution.component", origin); //$NON-NLS-1$
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.folder.path", folderPath); //$NON-NLS-1$
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.service.id", serviceId); //$NON-NLS-1$
	}

}
