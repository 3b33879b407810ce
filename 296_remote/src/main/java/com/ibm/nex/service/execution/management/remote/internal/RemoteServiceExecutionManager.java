/*
 * Runs service requests on a remote proxy over HTTP. Each request is loaded by id from a design
 * directory folder service, which is obtained through the Activator's entity service manager and
 * the injected database connection. The request is annotated with details from the execution
 * context and then sent through an HttpDispatchClient's dispatch or restart call. The dispatch
 * client, its proxy URL and the folder service are kept in fields that most calls overwrite, so
 * one instance carries state across calls. Each HttpClientException becomes a
 * ServiceExecutionManagerException carrying the dispatch error code and the service name.
 */
package com.ibm.nex.service.execution.management.remote.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagementErrorCodes;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;
import com.ibm.nex.service.execution.management.remote.Activator;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * The remote-based {@link ServiceExecutionManager}. This system executes
 * services by delegating service execution management to the service proxy.
 * </p>
 */
public class RemoteServiceExecutionManager extends AbstractLifecycle implements
		ServiceExecutionManager, ServiceExecutionManagementErrorCodes {

	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Re-fetched on each lookup while a database connection is set; otherwise it keeps the value
	 * from the setter or from an earlier lookup.
	 */
	private DefaultDesignDirectoryFolderService designDirectoryFolderService;

	private HttpDispatchClient dispatchClient;

	/**
	 * Holds the URL with its trailing slash added, and is compared against incoming URLs to decide
	 * whether the cached client can be reused.
	 */
	private String proxyUrl;

	private DatabaseConnection databaseConnection;

	public String executeService(ExecutionContext exectionContext)
			throws ServiceExecutionManagerException {
		if (exectionContext.getServiceId() == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' specified in the execution context is null");
		}

		if (exectionContext.getProxyUrl() == null) {
			throw new IllegalArgumentException(
					"The argument 'proxyUrl' specified in the execution context is null");
		}

		String serviceId = exectionContext.getServiceId();

		// This is null when no folder service is available, because there is no database
		// connection and none was injected. In that case annotation is skipped, serviceName
		// becomes "" and the null request is still passed to dispatch.
		ServiceRequest serviceRequest = getServiceRequest(serviceId);

		annotateServiceRequest(serviceRequest, exectionContext);

		// For distributed requests, a non-empty server name from the context replaces the stored
		// server. For example, stored "A" with context "B" calls setServer("B"), while a context
		// name of "" or null leaves "A" unchanged.
		if ((serviceRequest != null)
				&& (serviceRequest instanceof DistributedServiceRequest)) {
			DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest) serviceRequest;

			String serverName = exectionContext.getServerName();

			if ((serverName != null) && (!serverName.isEmpty())) {
				if ((distributedServiceRequest.getRequest() != null)
						&& (distributedServiceRequest.getRequest().getServer() != null)) {
					if (!distributedServiceRequest.getRequest().getServer()
							.equals(serverName)) {
						distributedServiceRequest.setServer(serverName);
					}
				} else {
					distributedServiceRequest.setServer(serverName);
				}
			}

		}

		String executionId = null;

		String serviceName = serviceRequest != null ? serviceRequest.getName()
				: "";

		try {
			dispatchClient = getDispatchClient(exectionContext.getProxyUrl());

			executionId = dispatchClient.dispatch(new HashMap<String, String>(),
					serviceRequest, exectionContext.getOverrides());
		} catch (HttpClientException e) {
			// The failure is printed to stderr and logged through the lifecycle error method
			// before it is wrapped and rethrown.
			e.printStackTrace();
			this.error(e);
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_DISPATCH_TO_PROXY,
					serviceName, e);
		}

		return executionId;
	}

	/**
	 * Retrieve the specified service from the design directory and convert it
	 * to a service request, which is then dispatched to the remote service
	 * proxy.
	 * 
	 * @param serviceId
	 *            the id of the service to execute
	 * @param proxyUrl
	 *            the url of the remote service proxy
	 * 
	 * @return the id of the execution (can be used to cancel the execution or
	 *         get the status of the execution) or an empty string if the
	 *         design directory folder service is not available
	 * @throws ServiceExecutionManagerException
	 */
	@Deprecated
	public String executeService(String serviceId, String proxyUrl)
			throws ServiceExecutionManagerException {
		// Delegates with null overrides.
		return executeService(serviceId, proxyUrl, null);
	}

	@Deprecated
	public String executeService(String serviceId, String proxyUrl,
			List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {

		if (serviceId == null) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null");
		}

		// Stays "" when no folder service is available, unlike the context-based path, which
		// dispatches even a null request.
		String executionId = "";
		try {
			designDirectoryFolderService = getDesignDirectoryFolderService();

			if (designDirectoryFolderService != null) {
				ServiceRequest serviceRequest = designDirectoryFolderService
						.getServiceRequest(serviceId);
				// If the folder service returns null for the id, executeServiceRequest rejects it
				// with IllegalArgumentException.
				executionId = executeServiceRequest(serviceRequest, proxyUrl,
						overrides);
			}
		} catch (DesignDirectoryFolderServiceException e) {
			throw new ServiceExecutionManagerException("IOQRT",
					ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE, serviceId, e);
		}

		return executionId;
	}

	/**
	 * The service request is dispatched to the remote service proxy.
	 * 
	 * @param serviceRequest
	 *            the service request to execute
	 * @param proxyUrl
	 *            the url of the remote service proxy
	 * 
	 * @return the id of the execution (can be used to cancel the execution or
	 *         get the status of the execution)
	 * @throws ServiceExecutionManagerException
	 */
	public String executeServiceRequest(ServiceRequest serviceRequest,
			String proxyUrl, List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {

		// No annotations are added on this path, so the request is sent exactly as the caller
		// built it.
		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null");
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null");
		}

		String executionId = null;
		String serviceName = serviceRequest.getName();
		try {
			dispatchClient = getDispatchClient(proxyUrl);

			executionId = dispatchClient.dispatch(new HashMap<String, String>(),
					serviceRequest, overrides);
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_DISPATCH_TO_PROXY,
					serviceName, e);
		}

		return executionId;
	}

	public HttpDispatchClient getDispatchClient() {
		return dispatchClient;
	}

	public HttpDispatchClient getDispatchClient(String proxyUrl) {

		if ((dispatchClient != null) && (proxyUrl.equals(this.proxyUrl))) {
			dispatchClient = getDispatchClient();
		} else {

			info("About to get dispatch client from HttpClientFactory...");
			// This needs the bundle to be started. If no factory is tracked, getService returns
			// null and the createDispatchClient call below throws NullPointerException.
			HttpClientFactory httpClientFactory = (HttpClientFactory) Activator
					.getDefault().getHttpClientFactoryTracker().getService();

			if (!proxyUrl.endsWith("/")) {
				StringBuffer updatedProxyUrl = new StringBuffer(proxyUrl);
				updatedProxyUrl.append('/');
				proxyUrl = updatedProxyUrl.toString();
			}

			dispatchClient = httpClientFactory
					.createDispatchClient(proxyUrl + "dispatch");

			setProxyUrl(proxyUrl);

		}

		return dispatchClient;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public String restartService(ExecutionContext exectionContext)
			throws ServiceExecutionManagerException {
		if (exectionContext.getServiceId() == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' specified in the execution context is null");
		}

		if (exectionContext.getProxyUrl() == null) {
			throw new IllegalArgumentException(
					"The argument 'proxyUrl' specified in the execution context is null");
		}

		// A restart needs a control file path, which annotateServiceRequest adds as the control
		// file annotation that restartServiceRequest later checks for.
		if (exectionContext.getControlFilePath() == null) {
			throw new IllegalArgumentException(
					"The argument 'controlFilePath' specified in the execution context is null");
		}

		String serviceId = exectionContext.getServiceId();

		ServiceRequest serviceRequest = getServiceRequest(serviceId);

		annotateServiceRequest(serviceRequest, exectionContext);

		String executionId = null;

		String serviceName = serviceRequest != null ? serviceRequest.getName()
				: "";

		try {
			dispatchClient = getDispatchClient(exectionContext.getProxyUrl());

			// Unlike executeService, the distributed server override from the context is not
			// applied before a restart.
			executionId = dispatchClient.restart(new HashMap<String, String>(),
					serviceRequest, exectionContext.getOverrides());
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_DISPATCH_TO_PROXY,
					serviceName, e);
		}

		return executionId;
	}

	private void annotateServiceRequest(ServiceRequest serviceRequest,
			ExecutionContext exectionContext)
			throws ServiceExecutionManagerException {
		// A null request, returned when no folder service is available, leaves nothing to
		// annotate.
		if (serviceRequest == null)
			return;

		// Component, user and override file annotations are added only when the context supplies
		// them, while the service id is always added.
		if (exectionContext.getOriginatingSystem() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.execution.component", exectionContext
							.getOriginatingSystem().getLiteral());
		}

		if (exectionContext.getExecutedBy() != null) {
			AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.user.name",
					exectionContext.getExecutedBy());
		}

		if (exectionContext.getOverrideFilePath() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.overrideFile.path",
					exectionContext.getOverrideFilePath());
		}

		AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.service.id",
				exectionContext.getServiceId());

		try {
			// The folder path lookup can fail. That failure is reported with the annotation error
			// code rather than the not-available code used by getServiceRequest.
			designDirectoryFolderService = getDesignDirectoryFolderService();

			if (designDirectoryFolderService != null) {
				AnnotationHelper.addAnnotation(
						serviceRequest,
						"com.ibm.optim.folder.path",
						designDirectoryFolderService
								.getServiceFolderPath(exectionContext
										.getServiceId()));
			}
		} catch (DesignDirectoryFolderServiceException srmse) {
			throw new ServiceExecutionManagerException("IOQRT",
					ERROR_CODE_ERROR_ANNOTATING_SERVICE_REQUEST, serviceRequest.getName(), srmse);
		}
		
		if (exectionContext.getControlFilePath() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.control.file",
					exectionContext.getControlFilePath());
		}
	}

	/**
	 * Returns null instead of throwing when no folder service can be obtained. Only lookup
	 * failures in the folder service become exceptions.
	 */
	private ServiceRequest getServiceRequest(String serviceId)
			throws ServiceExecutionManagerException {
		ServiceRequest serviceRequest = null;

		try {
			designDirectoryFolderService = getDesignDirectoryFolderService();

			if (designDirectoryFolderService != null) {
				serviceRequest = designDirectoryFolderService
						.getServiceRequest(serviceId);
			}
		} catch (DesignDirectoryFolderServiceException e) {
			throw new ServiceExecutionManagerException("IOQRT",
					ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE, serviceId, e);
		}

		return serviceRequest;
	}

	public String restartServiceRequest(ServiceRequest serviceRequest,
			String proxyUrl, List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {
		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null");
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null");
		}

		// Caller-built requests are not annotated here, so they must already carry four of the
		// annotations that annotateServiceRequest sets. The service id and override file
		// annotations are not checked.
		verifyRequiredAnnotationsExistInServiceRequest(serviceRequest);

		String executionId = null;

		String serviceName = serviceRequest.getName();
		try {
			dispatchClient = getDispatchClient(proxyUrl);

			executionId = dispatchClient.restart(new HashMap<String, String>(),
					serviceRequest, overrides);
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_DISPATCH_TO_PROXY,
					serviceName, e);
		}

		return executionId;
	}

	private void verifyRequiredAnnotationsExistInServiceRequest(
			ServiceRequest serviceRequest) {
		checkAnnotation(serviceRequest,
				"com.ibm.optim.control.file");
		checkAnnotation(serviceRequest, "com.ibm.optim.user.name");
		checkAnnotation(serviceRequest, "com.ibm.optim.execution.component");
		checkAnnotation(serviceRequest, "com.ibm.optim.folder.path");

	}

	/**
	 * Verifies that the specified annotation exists in the service request.
	 * Throws an IllegalArgumentException otherwise.
	 * 
	 * @param serviceRequest
	 * @param annotationName
	 */
	private void checkAnnotation(ServiceRequest serviceRequest,
			String annotationName) {
		// Only presence is checked, so any non-null value passes, including an empty string.
		Object annotationValue = AnnotationHelper.getAnnotation(serviceRequest,
				annotationName);

		if (annotationValue == null) {
			throw new IllegalArgumentException(
					String.format(
							"The required annotation '%s' is missing from the service request",
							annotationName));
		}

	}

	public void setDispatchClient(HttpDispatchClient dispatchClient) {
		this.dispatchClient = dispatchClient;
	}

	/**
	 * Setting both fields together lets a later getDispatchClient call with an equal URL reuse the
	 * injected client. For that match, the URL must be given in the slash-terminated form that
	 * getDispatchClient stores.
	 */
	public void setDispatchClient(HttpDispatchClient dispatchClient,
			String proxyUrl) {
		this.dispatchClient = dispatchClient;
		this.proxyUrl = proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() {
		// Without a connection, no lookup happens and the current field value is returned, which
		// may be null.
		DatabaseConnection connection = getDatabaseConnection();
		if (connection != null) {
			DirectoryEntityServiceManager entityServiceManager = Activator
					.getDefault().getEntityServiceManager();
			// Each call with a connection asks the entity service manager again and overwrites any
			// folder service injected through the setter.
			designDirectoryFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager
					.getDirectoryEntityService(connection,
							DefaultDesignDirectoryFolderService.ID);
		}
		
		return designDirectoryFolderService;
	}

	/**
	 * @param designDirectorFolderService the designDirectoryFolderService to set
	 */
	public void setDefaultDesignDirectoryFolderService(DefaultDesignDirectoryFolderService designDirectorFolderService) {
		this.designDirectoryFolderService = designDirectorFolderService;
	}

	@Override
	protected void doDestroy() {
		// Once the client is dropped, the next getDispatchClient call builds a new client even
		// though proxyUrl is kept.
		dispatchClient = null;
	}

	@Override
	protected void doInit() {

	}

	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

	public DatabaseConnection getDatabaseConnection() {

		return databaseConnection;
	}
}
