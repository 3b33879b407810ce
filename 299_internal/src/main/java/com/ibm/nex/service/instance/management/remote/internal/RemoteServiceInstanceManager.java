package com.ibm.nex.service.instance.management.remote.internal;

import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.service.monitoring.HttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.monitoring.ServiceExecutionStatus;
import com.ibm.nex.rest.client.service.output.HttpServiceOutputClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.instance.management.ServiceInstanceEvent;
import com.ibm.nex.service.instance.management.ServiceInstanceEventListener;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.internal.AbstractServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.Activator;
import com.ibm.nex.service.instance.management.remote.helper.OCMServerHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Service instance manager that records the executions of remote Optim
 * servers in Monitoring.
 */
public class RemoteServiceInstanceManager extends
		AbstractServiceInstanceManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012 \ufffd Copyright Acme\ufffd Widgets, Ltd. 2017"; //$NON-NLS-1$

	private HttpServiceMonitorClient serviceMonitorClient;

	private HttpServiceOutputClient serviceOutputClient;

	private ScheduledExecutorService scheduledExecutorService;

	private HttpServerRegistrationClient httpServerRegistrationClient;
	
	//a list of the servers Urls read from server registration
	private List<String> serverUrls = null;

	private boolean isJUnitTest = false;

	//a list of execution Ids whose end has not yet been reported to listeners
	private List<String> registeredExecutionIds = new ArrayList<String>();

	public HttpClientFactory getHttpClientFactory() {
		return Activator.getDefault().getHttpClientFactory();
	}

	public HttpServiceMonitorClient getServiceMonitorClient() {
		return serviceMonitorClient;
	}

	public void setServiceMonitorClient(
			HttpServiceMonitorClient serviceMonitorClient) {
		this.serviceMonitorClient = serviceMonitorClient;
	}

	public HttpServiceOutputClient getServiceOutputClient() {
		return serviceOutputClient;
	}

	public void setServiceOutputClient(
			HttpServiceOutputClient serviceOutputClient) {
		this.serviceOutputClient = serviceOutputClient;
	}

	public HttpServerRegistrationClient getHttpServerRegistrationClient() {
		return httpServerRegistrationClient;
	}

	public void setHttpServerRegistrationClient(HttpServerRegistrationClient httpServerRegistrationClient) {
		this.httpServerRegistrationClient = httpServerRegistrationClient;
	}

	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() throws ErrorCodeException {
		DatabaseConnection databaseConnection = getDatabaseConnection();
		// Without a live connection the folder service cannot be looked up, so this fails fast
		// with an error code instead of returning null.
		if (databaseConnection == null || databaseConnection.getConnection() == null) {
			//throw an error
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
		}
		DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
		return (DefaultDesignDirectoryFolderService) entityServiceManager.getDirectoryEntityService(databaseConnection, DefaultDesignDirectoryFolderService.ID);
	}

	public boolean isJUnitTest() {
		return isJUnitTest;
	}

	public void setJUnitTest(boolean isJUnitTest) {
		this.isJUnitTest = isJUnitTest;
	}

	@Override
	protected void doInit() {
		super.doInit();
		// The pool has five threads, but only the single monitor task is scheduled on it.
		scheduledExecutorService = Executors.newScheduledThreadPool(5);
		startWorkerThreads();
	}

	@Override
	protected void doDestroy() {
		super.doDestroy();
		// shutdown() stops further scheduling but does not interrupt a pass that is already
		// running.
		scheduledExecutorService.shutdown();
	}

	private void startWorkerThreads() {

		ProxyMonitorThread proxyMonitorThread = new ProxyMonitorThread();
		// The first pass starts 5 seconds after init. Each later pass starts 20 seconds after the
		// previous one finishes, so passes never overlap.
		scheduledExecutorService.scheduleWithFixedDelay(proxyMonitorThread, 5,
				20, TimeUnit.SECONDS);
	}

	/**
	 * a wrapper around {@link OCMServerHelper#getServerRegistrationList(HttpClientFactory)} to
	 * populate list of servers being monitored
	 */
	private void populateServerURLs() {
		//populate once
		if (serverUrls == null) {
			OCMServerHelper helper = new OCMServerHelper();
			List<ServerRegistration> serverRegistrationList = helper
					.getServerRegistrationList(getHttpClientFactory());
			if (serverRegistrationList != null) {
				List<String> serverList = new ArrayList<String>();
				for (ServerRegistration server : serverRegistrationList) {
					serverList.add(server.getRsiUrl());
				}
				this.serverUrls = serverList;
			} else {
				this.info("Optim Servers could not be found. It could be that Optim server was not registered with Optim Connection Manager.", new Object[0]);
			}
		}
	}

	public void register(String executionId) {

		//add to the list regardless of status so we can remove once processed
		registeredExecutionIds.add(executionId);

	}

	public void register(String executionId, String proxyUrl, String userId, String serverName)
			throws ServiceInstanceManagementException {
		// An empty or missing server name falls back to the proxy URL, so the stored instance
		// always names its server.
		if (serverName == null || serverName.isEmpty()) {
			serverName = proxyUrl;
		}
		// The URL is added here, outside the lock, so the monitor thread will poll this server on
		// its next pass even if the status lookup below fails.
		if (this.serverUrls != null) {
			if (!this.serverUrls.contains(proxyUrl))
				this.serverUrls.add(proxyUrl);
		} else {
			this.serverUrls = new ArrayList<String>();
			this.serverUrls.add(proxyUrl);
		}
		// make thread safe
		synchronized (this) {
			try {
				HttpClientFactory clientFactory = getHttpClientFactory();
				if (clientFactory != null) {
					// A preset client is kept only in JUnit mode. Otherwise a fresh client is
					// built for this proxyUrl on every call, so calls for different servers never
					// share one.
					if (serviceMonitorClient == null || !isJUnitTest) {
						serviceMonitorClient = clientFactory
								.createServiceMonitoringClient(proxyUrl
										+ "monitor"); //$NON-NLS-1$
					}
					ServiceExecutionStatus executionStatus = serviceMonitorClient
							.getServiceStatus(executionId);
					if (executionStatus != null) {
						ServiceInstance serviceInstance = getServiceInstanceWithoutContents(executionStatus.getServiceExecutionId());
						Service service = getDesignDirectoryFolderService().getService(executionStatus.getServiceId());
						// An unknown service or an instance that is already recorded ends the call
						// without creating anything. This keeps repeated registrations of the same
						// execution from adding duplicates.
						if (service == null || serviceInstance != null) {
							return;
						}
						serviceInstance = createServiceInstance(executionStatus, serverName, userId);
						this.addServiceInstance(serviceInstance);
					}
				}
			} catch (HttpClientException exception) {
				throw new ServiceInstanceManagementException("IOQRT", 1709, exception);
			} catch (DesignDirectoryFolderServiceException designDirectoryFolderServiceException) {
				throw new ServiceInstanceManagementException("IOQRT", designDirectoryFolderServiceException.getMessageIdNumber(), designDirectoryFolderServiceException);
			} catch (ErrorCodeException errorCodeException) {
				throw new ServiceInstanceManagementException("IOQRT", errorCodeException.getMessageIdNumber(), errorCodeException);
			}
		}

	}

	/**
	 * Attempts to iterate through all Optim servers that are registered with
	 * OCM at regular intervals so that all results from servers that are not
	 * directly connected to Monitoring manager are recorded in Monitoring
	 */
	private class ProxyMonitorThread implements Runnable {

		@Override
		public void run() {
			try {
				debug("Remote::Getting list of registered proxies...", new Object[0]); //$NON-NLS-1$
				// Servers added through register() make serverUrls non-null, so the registration
				// lookup is then skipped.
				if (serverUrls == null) {
					populateServerURLs();
				}
				if (serverUrls != null) {
					List<String> tempServerList = new ArrayList<String>();
					tempServerList.addAll(serverUrls);
					// The loop walks a copy because register() can add URLs to serverUrls while
					// this pass is running.
					for (String serverUrl : tempServerList) {
						debug("Remote::Querying proxy : ''{0}''...", new Object[]{serverUrl}); //$NON-NLS-1$
						DatabaseConnection databaseConnection = getDatabaseConnection();

						// Check if the proxy is still running before contacting it

						if (isProxyRunning(serverUrl) && databaseConnection != null) {
							debug("proxy runninng...", new Object[0]); //$NON-NLS-1$
							HttpClientFactory clientFactory = getHttpClientFactory();
							HttpServiceMonitorClient serviceMonitorClient = clientFactory.createServiceMonitoringClient(serverUrl + "monitor"); //$NON-NLS-1$
							List<String> executionIds = serviceMonitorClient.getAllServiceExecutionIds();
							debug("Remote::Retrieved ''{0}'' service execution ids...", new Object[]{executionIds == null ? 0 : executionIds.size()}); //$NON-NLS-1$
							if (executionIds != null && executionIds.size() > 0) {
								for (String executionId : executionIds) {
									try {
										// This returns null the first time an execution is seen,
										// even though the call registers it. The ended check and
										// upload therefore happen on a later pass, once the
										// instance is stored.
										ServiceInstance serviceInstance = findServiceInstance(executionId, serverUrl);
										// the service instance is already recorded in monitoring
										if (serviceInstance != null) {
											ServiceExecutionStatus executionStatus = serviceMonitorClient.getServiceStatus(executionId);
											if (executionStatus != null && executionStatus.isHasEnded() && executionStatus.getEndTime() > 0) {
												uploadServiceOutput(executionStatus, serviceInstance, serverUrl);
												// Check if this is a registered instance for the service
												if (isServiceInstanceInServiceSet(executionId)) {
													// Removing the id after firing means the end event
													// is raised at most once per registration. Ids that
													// were never registered through register(String) get
													// no event.
													if (registeredExecutionIds.contains(executionId)) {
														//fire ended events
														fireServiceEnded(serviceInstance.getId(), executionStatus.isSuccessful());
														registeredExecutionIds.remove(executionId);
														//delete the service output for this id
														if (serviceInstance.isHasEnded() && serviceInstance.getEndTime() > 0) {
															deleteServiceOutputFromProxy(serviceInstance, serverUrl);
														}
													}
												} else {
													// clean up now
													if (serviceInstance.isHasEnded() && serviceInstance.getEndTime() > 0) {
														deleteServiceOutputFromProxy(serviceInstance, serverUrl);
													}
												}
											}
										} else {
											// Make sure the execution instance has ended or not 
											long nowTime = System.currentTimeMillis();
											ServiceExecutionStatus executionStatus = serviceMonitorClient.getServiceStatus(executionId);
											if (executionStatus != null && executionStatus.isHasEnded() && executionStatus.getEndTime() > 0
													&& nowTime - executionStatus.getEndTime() > (24 * 60 * 1000)) {
												// if service instance is not found, remove all files associated with this since it is not being monitored
												info("Service instance for execution id " + executionId + " not found. So deleting the output", new Object[0]); //$NON-NLS-1$ //$NON-NLS-2$
												HttpServiceOutputClient serviceOutputClient = clientFactory.createServiceOutputClient(serverUrl + "output"); //$NON-NLS-1$
												serviceOutputClient.deleteAllServiceOutput(executionId);
											}
										}
									} catch (Exception exception) {
										// A failure on one execution is logged, and the remaining
										// executions and servers are still processed.
										debug("Failed to process service instance %s", new Object[]{executionId}); //$NON-NLS-1$
										Activator.getDefault().logException(exception);
									}
								}
							}
						} else {
							debug("Server ''{0}'' is registered, but is not online", new Object[]{serverUrl}); //$NON-NLS-1$
						}
					}
					tempServerList.clear();
					tempServerList = null;
				}

			} catch (HttpClientException e) {
				RemoteServiceInstanceManager.this.error(e);
				Activator.getDefault().logException(e);
			} catch (Exception e) {
				Activator.getDefault().logException(e);
			}
			debug("Remote::Done processing registered proxy information.", new Object[0]); //$NON-NLS-1$
		}

		/**
		 * Looks through the service instance table for an existing service instance through the passed executionId
		 * If no service instance is found, perform the service registration by passing in the executionId. This will trigger finding the service
		 * and the service output for the passed executionId, which then creates and stores the service instance.    
		 * @param executionId
		 * @param serverUrl
		 * @return
		 * @throws ServiceInstanceManagementException
		 */
		synchronized private ServiceInstance findServiceInstance(
				String executionId, String serverUrl)
				throws ServiceInstanceManagementException {
			// The lookup and the registration run under this inner object's lock. register() then
			// also takes the manager's lock.
			ServiceInstance serviceInstance = getServiceInstanceWithoutContents(executionId);
			if (serviceInstance == null) {
				//perform service registration. It will find the Service for the executionId and create the service instance 
				register(executionId, serverUrl, "", serverUrl);
			}
			return serviceInstance;
		}
		/**
		 * To check that the proxy is still running before trying to contact it
		 * @param proxyURL
		 * @return
		 */
		private boolean isProxyRunning(String proxyURL) {
			return ManagerUtils.isProxyRunning(proxyURL);
		}
	}

	/**
	 * 
	 * @param executionStatus
	 * @param proxyUrl
	 * @param userId
	 * @return
	 * @throws HttpClientException
	 * @throws ServiceInstanceManagementException
	 */
	private ServiceInstance createServiceInstance(
			ServiceExecutionStatus executionStatus, String proxyUrl, String userId)
					throws HttpClientException,
					ServiceInstanceManagementException {
		ServiceInstance serviceInstance = new ServiceInstance();

		if (executionStatus.getAbendCode() != null) {
			serviceInstance
			.setAbendCode(new Integer(executionStatus.getAbendCode()));
		}

		String executedBy = executionStatus
				.getExecutedBy();
		// always prefere the passed in user, if any
		if (userId == null || userId.isEmpty()) {
			serviceInstance.setCreateUser(executedBy);
			serviceInstance.setExecutedBy(executedBy);
		} else {
			serviceInstance.setCreateUser(userId);
			serviceInstance.setExecutedBy(userId);
		}

		serviceInstance.setEndTime(executionStatus.getEndTime());
		serviceInstance.setHasEnded(executionStatus.isHasEnded());

		String serviceInstanceId = executionStatus.getServiceExecutionId();
		serviceInstance.setId(serviceInstanceId);
		serviceInstance.setJclError(executionStatus.isJclError());
		serviceInstance.setJesJobName(executionStatus.getJesJobName());
		String platformType = executionStatus.getServiceType();
		serviceInstance.setPlatformType(platformType);
		String serviceRequestType = executionStatus.getServiceRequestType();
		serviceInstance.setRequestType(serviceRequestType);
		serviceInstance.setReturnCode(executionStatus.getReturnCode());
		String serviceName = executionStatus.getServiceName();
		serviceInstance.setServiceName(serviceName);
		serviceInstance.setServiceId(executionStatus.getServiceId());
		// The version is fixed at "1.0.0" for every remotely recorded instance.
		serviceInstance.setServiceVersion("1.0.0");
		serviceInstance.setStartTime(executionStatus.getStartTime());
		serviceInstance.setProxyUrl(proxyUrl);
		serviceInstance.setControlFilePath(executionStatus.getControlFilePath());
		String origin = "";
		// The origin is set only when the server reports an execution component. Otherwise it is
		// left unset on the instance.
		if (executionStatus.getExecutionComponent() != null) {
			origin = executionStatus.getExecutionComponent().getName();
			serviceInstance.setOrigin(origin);
		}
		serviceInstance.setFolderPath(executionStatus.getFolderPath());
		return serviceInstance;
	}

	/**
	 * invoked when an execution has ended, so any existing listeners, like Job
	 * Manager can be notified. This should be subscribed to by another thread,
	 * implementing the ServiceInstanceEventListener interface.
	 * 
	 * @param serviceExecutionId
	 * @param hasEndedSuccessfully
	 */
	private void fireServiceEnded(String serviceExecutionId, boolean hasEndedSuccessfully) {
		// event type 1 marks the end of an execution
		ServiceInstanceEvent event = new ServiceInstanceEvent(this,
				1, serviceExecutionId);
		event.setHasEndedSuccessfully(hasEndedSuccessfully);
		// Each listener is isolated, so one throwing listener does not stop the others from being
		// notified.
		for (ServiceInstanceEventListener listener : getListeners()) {
			try {
				listener.serviceEnded(event);
			} catch (Throwable e) {
				Activator.getDefault().logException(e);
			}
		}
	}

	/**
	 * 
	 * @param serviceInstance
	 * @param executionStatus
	 * @param proxyUrl
	 * @throws HttpClientException
	 * @throws ServiceInstanceManagementException
	 * @throws SQLException
	 * @throws IOException 
	 */
	private void createUpdatedServiceInstance(
			ServiceInstance serviceInstance,
			ServiceExecutionStatus executionStatus, String proxyUrl)
					throws HttpClientException, ServiceInstanceManagementException,
					SQLException, IOException {
		String objectType = getObjectType(serviceInstance.getRequestType());
		serviceInstance.setEndTime(executionStatus.getEndTime());
		serviceInstance.setHasEnded(executionStatus.isHasEnded());
		serviceInstance.setReturnCode(executionStatus.getReturnCode());
		// A negative return code is treated as finished. The end time is set to the start time so
		// later passes see an ended instance with a non-zero end time.
		if (serviceInstance.getReturnCode() < 0) {
			serviceInstance.setHasEnded(true);
			serviceInstance.setEndTime(serviceInstance.getStartTime());
		}

		int auditRecordCount = getAuditRecordCountForService(executionStatus
				.getServiceExecutionId());

		// The process report audit record is written only when none exists yet for this execution.
		// A later update saves the instance only while it has not ended.
		if (auditRecordCount == 0) {
			addAuditRecord(serviceInstance, executionStatus, proxyUrl, objectType);
		} else {
			// one Audit record already exists. Update Service Instance alone
			if (serviceInstance.isHasEnded()
					&& serviceInstance.getEndTime() > 0) {
				// do nothing

			} else {
				super.updateAbstractEntity(serviceInstance);
			}
		}

	}

	/**
	 * 
	 * @param serviceInstance
	 * @param executionStatus
	 * @param proxyUrl
	 * @param objectType
	 * @throws HttpClientException
	 * @throws IOException
	 * @throws ServiceInstanceManagementException
	 * @throws SQLException
	 */
	private void addAuditRecord(ServiceInstance serviceInstance,
			ServiceExecutionStatus executionStatus,
			String proxyUrl, String objectType) throws HttpClientException,
			IOException, ServiceInstanceManagementException, SQLException {
		// Outside JUnit mode the output client is rebuilt for the given proxy on each call,
		// replacing the shared field.
		if (serviceOutputClient == null || !isJUnitTest) {

			serviceOutputClient = getHttpClientFactory()
					.createServiceOutputClient(proxyUrl + "output");
		}
		List<String> outputFileNames = serviceOutputClient
				.getServiceOutputFileNames(executionStatus
						.getServiceExecutionId());
		OptimAuditRecords optimAuditArtifact = new OptimAuditRecords();
		String processReportContent = null;
		boolean processReportFound = false;
		for (String outputFileName : outputFileNames) {
			String auditType = getAuditType(outputFileName);

			if (auditType.equals(AuditType.PROCESS_REPORT.getLiteral())) {
				processReportFound = true;
				optimAuditArtifact.setAuditType(auditType);
				// Optim ProcessReport has to be used for generating the report
				optimAuditArtifact.setObjectType(objectType);
				optimAuditArtifact.setObjectRef(serviceInstance
						.getServiceName());
				optimAuditArtifact.setAuditSource(serviceInstance.getOrigin());
				optimAuditArtifact.setServiceInstanceId(serviceInstance.getId());
				processReportContent = serviceOutputClient
						.getServiceOutput(executionStatus
								.getServiceExecutionId(), outputFileName);
				// For return code 1, the downloaded report is replaced by the message text, and
				// the checksum is computed over that text.
				if (serviceInstance.getReturnCode() == 1) {
					processReportContent = DefaultMessageManager.getDefault()
							.getUserResponse("IOQRT", 4917);
				}
				long auditChecksum = getCheckSum(auditType,
						new ByteArrayInputStream(processReportContent.getBytes()));
				optimAuditArtifact.setChecksum(auditChecksum);
				updateServiceInstance(serviceInstance, optimAuditArtifact, processReportContent);
			}
		}
		// if process report file in service output is not found, then create dummy blob
		if (!processReportFound) {
			optimAuditArtifact.setAuditType(AuditType.PROCESS_REPORT.getLiteral());
			optimAuditArtifact.setObjectType(objectType);
			optimAuditArtifact.setObjectRef(serviceInstance
					.getServiceName());
			optimAuditArtifact.setAuditSource(serviceInstance.getOrigin());
			optimAuditArtifact.setServiceInstanceId(serviceInstance.getId());
			processReportContent = DefaultMessageManager.getDefault()
					.getUserResponse("IOQRT", 4917);
			long auditChecksum = getCheckSum(AuditType.PROCESS_REPORT.getLiteral(),
					new ByteArrayInputStream(processReportContent.getBytes()));
			optimAuditArtifact.setChecksum(auditChecksum);
			updateServiceInstance(serviceInstance, optimAuditArtifact, processReportContent);
		}
	}

	/**
	 * Records a process report audit entry with the given content for the
	 * service instance
	 * 
	 * @param serviceInstance
	 * @param processReportContent
	 * @throws ServiceInstanceManagementException
	 * @throws IOException
	 * @throws SQLException
	 */
	public void addAuditRecordForEmptyProcessReport(
			ServiceInstance serviceInstance, String processReportContent)
					throws ServiceInstanceManagementException, IOException, SQLException {
		OptimAuditRecords optimAuditArtifact = new OptimAuditRecords();
		optimAuditArtifact.setAuditType(AuditType.PROCESS_REPORT.getLiteral());
		optimAuditArtifact.setObjectRef(serviceInstance.getServiceName());
		optimAuditArtifact.setServiceInstanceId(serviceInstance.getId());
		String objectType = getObjectType(serviceInstance.getRequestType());
		optimAuditArtifact.setObjectType(objectType);
		optimAuditArtifact.setAuditSource(serviceInstance.getOrigin());
		long auditChecksum = getCheckSum(AuditType.PROCESS_REPORT.getLiteral(), new ByteArrayInputStream(processReportContent.getBytes()));
		optimAuditArtifact.setChecksum(auditChecksum);
		updateServiceInstance(serviceInstance, optimAuditArtifact, processReportContent);
	}


	/**
	 * delete the service output held by the proxy for the given service
	 * instance
	 * 
	 * @param serviceInstance
	 * @param proxyUrl
	 * @throws HttpClientException
	 */
	private void deleteServiceOutputFromProxy(ServiceInstance serviceInstance,
			String proxyUrl) throws HttpClientException {

		// ensure thread safety through synchronization
		synchronized (this) {
			String deleteServiceInstanceFromProxy = System
					.getProperty("dev.deleteFromProxy");
			// Deletion happens when the property is absent or set to "true" in any case. Any other
			// value keeps the output on the server.
			if (deleteServiceInstanceFromProxy == null
					|| deleteServiceInstanceFromProxy
					.equalsIgnoreCase("true")) {
				// A null or empty proxy URL skips deletion, since there is no server to address.
				if (proxyUrl != null && !proxyUrl.isEmpty()) {
					HttpServiceOutputClient serviceOutputClient = getHttpClientFactory()
							.createServiceOutputClient(
									proxyUrl + "output");
					serviceOutputClient
					.deleteAllServiceOutput(serviceInstance.getId());

				}
			}
		}
	}


	/**
	 * invoke the audit, output file and process report save
	 * 
	 * @param executionStatus
	 * @param serviceInstance
	 * @param serverUrl
	 * @return boolean
	 * @throws HttpClientException
	 * @throws ServiceInstanceManagementException
	 * @throws SQLException 
	 * @throws IOException 
	 */
	public boolean uploadServiceOutput(ServiceExecutionStatus executionStatus,
			ServiceInstance serviceInstance, String serverUrl) throws HttpClientException,
			ServiceInstanceManagementException, SQLException, IOException {
		boolean updatedWithOutputlog = false;
		boolean hasServiceEnded = executionStatus.isHasEnded()
				&& executionStatus.getEndTime() > 0;
		if (hasServiceEnded) {
			// update the ServiceInstance to be stored and process its audit record
			if (!serviceInstance.isHasEnded() || serviceInstance.getEndTime() == 0) {
				createUpdatedServiceInstance(serviceInstance, executionStatus, serverUrl);
				updatedWithOutputlog = true;
			}
		}
		return updatedWithOutputlog;
	}

	/**
	 * retrieve the list of servers whose service instance data are recorded in
	 * Monitoring
	 * 
	 * @param isEmbeddedManager
	 * @return List String
	 * @throws SQLException 
	 */
	public List<String> getServersFromMonitoring(boolean isEmbeddedManager) throws SQLException {
		List<String> serverList = new ArrayList<String>();

		List<ServiceInstance> serviceInstances = queryEntities(
				ServiceInstance.class, "findAllDistinctServersInMonitoring", new Object[0]);
		for (ServiceInstance serviceInstance : serviceInstances) {
			String proxyURL = serviceInstance.getProxyUrl();
			String origin = serviceInstance.getOrigin();
			// A null, blank or "(Local)" URL, in any case, is reported as LOCAL, so all local
			// instances collapse into one entry.
			if (proxyURL == null
					|| proxyURL.trim().isEmpty()
					|| proxyURL.trim().equalsIgnoreCase("(Local)")) {
				proxyURL = "LOCAL";
			}
			// avoid duplication of the server Url to be passed to Studio
			if (!containsString(serverList, proxyURL)) {
				//add if not Embedded Manager
				if (!isEmbeddedManager) {
					serverList.add(proxyURL.trim());
				} else {
					// Url filter only applies to Monitoring launched from Embedded view
					if (ExecutionComponent.EMBEDDED_MANAGER
									.getLiteral().equals(origin)) {
						serverList.add(proxyURL.trim());
					}
				}

			}
		}
		return serverList;
	}

	/**
	 * retrieve the list of users that executed instances that are recorded in
	 * Monitoring
	 *
	 * @param isEmbeddedManager
	 * @return List String
	 * @throws SQLException 
	 */

	public List<String> getExecutedByUsersFromMonitoring(boolean isEmbeddedManager) throws SQLException {
		List<String> executedByUserList = new ArrayList<String>();
		List<ServiceInstance> serviceInstances = queryEntities(
				ServiceInstance.class, "findAllDistinctExecutedByInMonitoring", new Object[0]);
		for (ServiceInstance serviceInstance : serviceInstances) {
			String executedBy = serviceInstance.getExecutedBy();
			String origin = serviceInstance.getOrigin();
			// avoid duplication of the executed by user to be passed to Studio
			if (!containsString(executedByUserList, executedBy)) {
				//add if not Embedded Manager
				if (!isEmbeddedManager) {
					executedByUserList.add(executedBy.trim());
				} else {
					// user filter only applies to Monitoring launched from Embedded view
					if (ExecutionComponent.EMBEDDED_MANAGER
									.getLiteral().equals(origin)) {
						executedByUserList.add(executedBy.trim());
					}
				}

			}
		}
		return executedByUserList;
	}
	/**
	 * utility to check whether a search String is present in a list, ignoring case. If found, return true else return false
	 * @param searchList
	 * @param searchString
	 * @return
	 */
	private boolean containsString(List<String> searchList, String searchString) {
		for (String searchResult : searchList) { 
			// This compares ignoring case, so "Admin" matches "ADMIN".
			if (searchResult.toUpperCase().equalsIgnoreCase(searchString.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * We need to check if this service is part of a service set (from another running manager).
	 * 
	 * This is because service set completion cannot take place on individual service ends - the entire set needs to be considered.
	 *  
	 * TODO This is not implemented yet, always returns false
	 * @param serviceId
	 * @return
	 */
	private boolean isServicePartOfServiceSet(String serviceId) {
		boolean isServicePartOfServiceSet = false;

		return isServicePartOfServiceSet;
	}
}
