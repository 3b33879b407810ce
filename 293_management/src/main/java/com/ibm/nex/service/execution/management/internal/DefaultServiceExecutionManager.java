/*
 * Looks up a stored service request by id through a design directory folder service, stamps it
 * with annotations taken from an execution context, and sends it to a proxy's dispatch endpoint to
 * start or restart it, returning the execution id the dispatch client gives back. The dispatch
 * client and the proxy URL it was built for are cached in fields and reused until a call names a
 * different URL. When a database connection with a live underlying connection is set, the folder
 * service is re-fetched from the bundle's entity service manager on each lookup; otherwise the
 * instance passed to the setter is used. Lookup and communication failures are wrapped in
 * ServiceExecutionManagerException with an error code, while null required arguments raise
 * IllegalArgumentException.
 */
package com.ibm.nex.service.execution.management.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.execution.management.Activator;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagementErrorCodes;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;

import java.util.HashMap;
import java.util.List;

/**
 * The service execution manager is responsible for taking a service request and
 * annotating it prior to dispatching to the supplied dispatch client.
 * 
 *
 */
public class DefaultServiceExecutionManager extends AbstractLifecycle implements
		ServiceExecutionManager, ServiceExecutionManagementErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * Folder service used to load requests and folder paths; getDesignDirectoryFolderService
	 * overwrites it whenever a database connection is available, so a setter-supplied value only
	 * lasts while no connection is set.
	 */
	private DefaultDesignDirectoryFolderService designDirectoryFolderService;

	/**
	 * Cached client shared across calls; replaced by getDispatchClient(String) when the proxy URL
	 * changes and cleared by doDestroy.
	 */
	private HttpDispatchClient dispatchClient;
	/**
	 * URL the cached client was built for; getDispatchClient(String) stores it with a trailing
	 * slash and compares each incoming URL against it to decide reuse.
	 */
	private String proxyUrl;
	/**
	 * Connection handed to the entity service manager to obtain the folder service; while null,
	 * the stored service is returned as is.
	 */
	private DatabaseConnection databaseConnection;
	
	
	/**
	 * Return the design directory folder service, refreshed from the entity
	 * service manager when a database connection is available.
	 * 
	 * @return a {@link DefaultDesignDirectoryFolderService} object, or the
	 *         previously held one if the database connection or connection is null
	 * 
	 */
	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService(
		) {
		
		DatabaseConnection databaseConnection = getDatabaseConnection();		
		// Both the wrapper and its underlying connection must be present; otherwise no lookup
		// happens, and the result is null if no service was ever set.
		if (databaseConnection == null || databaseConnection.getConnection() == null) {			
			return designDirectoryFolderService;
		}
		// Activator.getDefault() is non-null only between bundle start and stop, and
		// getEntityServiceManager throws IllegalStateException when no manager service is
		// registered.
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
	
		
		// The fetched service replaces the field, so later calls made without a connection keep
		// returning this instance.
		designDirectoryFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager
				.getDirectoryEntityService(databaseConnection, DefaultDesignDirectoryFolderService.ID);

		return designDirectoryFolderService;
	}

	public void setDefaultDesignDirectoryFolderService(
			DefaultDesignDirectoryFolderService designDirectorFolderService) {
		this.designDirectoryFolderService = designDirectorFolderService;	
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws ServiceExecutionManagerException
	 *             upon a communication fault
	 */
	@Override
	public String executeService(ExecutionContext executionContext)
			throws ServiceExecutionManagerException {

		// Both checks run before any lookup, so a bad context fails without touching the directory
		// or the network.
		if (executionContext.getServiceId() == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' specified in the execution context is null"); //$NON-NLS-1$
		}

		if (executionContext.getProxyUrl() == null) {
			throw new IllegalArgumentException(
					"The argument 'proxyUrl' specified in the execution context is null"); //$NON-NLS-1$
		}

		String serviceId = executionContext.getServiceId();

		// Null here means either no folder service is available or it returned no request for the
		// id; both become the not-available error with no cause.
		ServiceRequest serviceRequest = getServiceRequest(serviceId);
		if (serviceRequest == null) {
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE, serviceId, (Throwable) null);
		}

		// Annotations must be added before dispatch because they travel inside the request sent to
		// the proxy; this step also refetches the folder service to read the folder path.
		annotateServiceRequest(serviceRequest, executionContext);

		String executionId = null;
		String serviceName = serviceRequest.getName();
		try {
			// Reuses the cached client unless the context names a different proxy URL; a fresh
			// empty map is passed as the first dispatch argument each call.
			dispatchClient = getDispatchClient(executionContext.getProxyUrl());
			executionId = dispatchClient.dispatch(new HashMap<String, String>(),
					serviceRequest, executionContext.getOverrides());
		} catch (HttpClientException e) {
			// This path alone prints the trace and reports the wrapped exception through the
			// lifecycle error method before rethrowing it.
			e.printStackTrace();
			ServiceExecutionManagerException newException = new ServiceExecutionManagerException(
					"IOQRT", ERROR_CODE_DISPATCH_TO_PROXY, serviceName, e);
			error(newException);
			throw newException;
		}

		return executionId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.service.execution.management.api.ServiceExecutionManager#executeService(java.lang.String, java.lang.String)
	 */
	@Deprecated
	public String executeService(String serviceId, String proxyUrl)
			throws ServiceExecutionManagerException {
		
		// Delegates with null overrides, which reach the dispatch call unchanged.
		return executeService (serviceId,proxyUrl,null);
	}


	/* 
	 * (deprecated) Use executeService (ExecutionContext executionContext)
	 * (non-Javadoc)
	 * @see com.ibm.nex.service.execution.management.api.ServiceExecutionManager#executeService(java.lang.String, java.lang.String, java.util.List)
	 */
	@Deprecated	
	@Override
	public String executeService(String serviceId, String proxyUrl,
			List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {

		if (serviceId == null) {
			throw new IllegalArgumentException("The argument 'serviceId' is null"); //$NON-NLS-1$
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null"); //$NON-NLS-1$
		}

		// Stays the empty string, not null, when no folder service is available, in which case
		// nothing is dispatched.
		String executionId = "";
		try {
			designDirectoryFolderService = getDesignDirectoryFolderService();
			if (designDirectoryFolderService != null) {
				ServiceRequest serviceRequest = designDirectoryFolderService
						.getServiceRequest(serviceId);
				// No annotations are added on this path; the request is sent as loaded, and a null
				// request is rejected by executeServiceRequest with IllegalArgumentException.
				executionId = executeServiceRequest(serviceRequest, proxyUrl,
						overrides);
			}
		} catch (DesignDirectoryFolderServiceException e) {
			throw new ServiceExecutionManagerException(
					"IOQRT",
					ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE,
					serviceId,
					e
					);			 			
		}

		return executionId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.service.execution.management.api.ServiceExecutionManager
	 * #executeServiceRequest
	 * (com.ibm.nex.model.svc.ServiceRequest, java.lang.String,
	 * java.util.List)
	 */
	@Override
	public String executeServiceRequest(ServiceRequest serviceRequest,
			String proxyUrl, List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {

		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null"); //$NON-NLS-1$
		}

		String executionId = null;
		String serviceName = serviceRequest.getName();

		try {
			// Same client reuse as the other dispatch paths; only HttpClientException is wrapped,
			// other runtime exceptions propagate as thrown.
			dispatchClient = getDispatchClient(proxyUrl);
			executionId = dispatchClient.dispatch(new HashMap<String, String>(),
					serviceRequest, overrides);
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException(
					"IOQRT", ERROR_CODE_DISPATCH_TO_PROXY, serviceName, e);			
		}

		return executionId;
	}

	public HttpDispatchClient getDispatchClient() {
		return dispatchClient;
	}

	public HttpDispatchClient getDispatchClient(String proxyUrl) {

		// A new client is built when none is cached or the argument differs from the stored URL,
		// which carries a trailing slash. Example: a call with "proxy/app" stores "proxy/app/"; a
		// later call with "proxy/app" does not equal it and builds again, while "proxy/app/"
		// reuses the cached client.
		if (dispatchClient == null
				|| ((dispatchClient != null) && (!proxyUrl
						.equals(this.proxyUrl)))) {
			// Need to get a new dispatch client configured against the
			// supplied proxy URL
			info("About to get dispatch client from HttpClientFactory...");

			// Needs the bundle started and a factory service registered, since the tracker's
			// getService returns null when none is tracked.
			HttpClientFactory httpClientFactory = (HttpClientFactory) Activator
					.getDefault().getHttpClientFactoryTracker().getService();

			// Ensures one slash before the endpoint name: "proxy/app" becomes "proxy/app/" and the
			// client targets "proxy/app/dispatch"; input already ending in "/" is used unchanged.
			if (!proxyUrl.endsWith("/")) {
				StringBuffer updatedProxyUrl = new StringBuffer(proxyUrl);
				updatedProxyUrl.append('/');
				proxyUrl = updatedProxyUrl.toString();
			}

			dispatchClient = httpClientFactory
					.createDispatchClient(proxyUrl + "dispatch"); //$NON-NLS-1$
			// The slashed form is stored, and later calls compare their raw argument against it.
			setProxyUrl(proxyUrl);

		} else {
			// Reassigns the cached client to itself, leaving it unchanged.
			dispatchClient = getDispatchClient();
		}

		return dispatchClient;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws ServiceExecutionManagerException
	 *             upon a communication fault
	 */
	@Override
	public String restartService(ExecutionContext executionContext)
			throws ServiceExecutionManagerException {

		// Restart additionally requires a control file path, which annotateServiceRequest then
		// adds as an annotation.
		if (executionContext.getServiceId() == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' specified in the execution context is null"); //$NON-NLS-1$
		}

		if (executionContext.getProxyUrl() == null) {
			throw new IllegalArgumentException(
					"The argument 'proxyUrl' specified in the execution context is null"); //$NON-NLS-1$
		}

		if (executionContext.getControlFilePath() == null) {
			throw new IllegalArgumentException(
					"The argument 'controlFilePath' specified in the execution context is null"); //$NON-NLS-1$
		}

		String serviceId = executionContext.getServiceId();

		ServiceRequest serviceRequest = getServiceRequest(serviceId);
		if (serviceRequest == null) {
			throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE, serviceId, (Throwable) null);
		}

		annotateServiceRequest(serviceRequest, executionContext);

		String executionId = null;
		String serviceName = serviceRequest.getName();
		try {
			dispatchClient = getDispatchClient(executionContext.getProxyUrl());
			// Same lookup, annotate and dispatch flow as executeService, except the client's
			// restart call is used.
			executionId = dispatchClient
					.restart(new HashMap<String, String>(), serviceRequest,
							executionContext.getOverrides());
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException(
					"IOQRT", ERROR_CODE_DISPATCH_TO_PROXY, serviceName, e);			
		}

		return executionId;
	}

	/**
	 * Augments the service request with the execution context details
	 * 
	 * @param serviceRequest
	 *            the service request
	 * @param executionContext
	 *            the execution context containing the fields used for
	 *            augmentation
	 * @throws ServiceExecutionManagerException if an exception occurs
	 */
	private void annotateServiceRequest(ServiceRequest serviceRequest,
			ExecutionContext executionContext)
			throws ServiceExecutionManagerException {

		// Each optional context field is added only when non-null; the originating system is
		// stored as its literal string.
		if (executionContext.getOriginatingSystem() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.execution.component",
					executionContext.getOriginatingSystem().getLiteral());
		}

		if (executionContext.getExecutedBy() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.user.name",
					executionContext.getExecutedBy());
		}

		if (executionContext.getPassword() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.user.password",
					executionContext.getPassword());
		}

		if (executionContext.getDomain() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.user.domain",
					executionContext.getDomain());
		}

		if (executionContext.getOverrideFilePath() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.overrideFile.path",
					executionContext.getOverrideFilePath());
		}

		// The service id annotation is always added, as callers have already rejected a null id.
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.service.id",
				executionContext.getServiceId());

		// Skipped without error when no folder service is available; a lookup failure aborts with
		// the annotating error code, leaving annotations already added on the request.
		try {
			designDirectoryFolderService = getDesignDirectoryFolderService();
			if (designDirectoryFolderService != null) {
				String serviceFolderPath = designDirectoryFolderService
						.getServiceFolderPath(executionContext.getServiceId());
				AnnotationHelper.addAnnotation(serviceRequest,
						"com.ibm.optim.folder.path",
						serviceFolderPath);
			}
		} catch (DesignDirectoryFolderServiceException srmse) {
			throw new ServiceExecutionManagerException(
					"IOQRT",
					ERROR_CODE_ERROR_ANNOTATING_SERVICE_REQUEST,
					serviceRequest.getName(),
					srmse
					);			 
		}

		if (executionContext.getControlFilePath() != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.control.file",
					executionContext.getControlFilePath());
		}

	}

	/**
	 * Shared by executeService and restartService; returns null without error when no folder
	 * service is available, leaving callers to raise the not-available error.
	 */
	private ServiceRequest getServiceRequest(String serviceId) throws ServiceExecutionManagerException {
		ServiceRequest serviceRequest = null;
		try {
			designDirectoryFolderService = getDesignDirectoryFolderService();

			if (designDirectoryFolderService != null) {
				serviceRequest = designDirectoryFolderService
						.getServiceRequest(serviceId);
			}
		} catch (DesignDirectoryFolderServiceException e) {
			throw new ServiceExecutionManagerException(
					"IOQRT",
					ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE,
					serviceId,
					e
					);			 
		}
		return serviceRequest;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.service.execution.management.api.ServiceExecutionManager
	 * #restartServiceRequest
	 * (com.ibm.nex.model.svc.ServiceRequest, java.lang.String,
	 * java.util.List)
	 */
	@Override
	public String restartServiceRequest(ServiceRequest serviceRequest,
			String proxyUrl, List<OverrideValue> overrides)
			throws ServiceExecutionManagerException {

		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		if (proxyUrl == null) {
			throw new IllegalArgumentException("The argument 'proxyUrl' is null"); //$NON-NLS-1$
		}

		// Nothing is annotated here, so the caller's request must already carry the control file,
		// user name, execution component and folder path annotations that annotateServiceRequest
		// would add; a missing one fails before any network call.
		verifyRequiredAnnotationsExistInServiceRequest(serviceRequest);

		String executionId = null;
		String serviceName = serviceRequest.getName();

		try {
			dispatchClient = getDispatchClient(proxyUrl);
			executionId = dispatchClient.restart(new HashMap<String, String>(),
					serviceRequest, overrides);
		} catch (HttpClientException e) {
			throw new ServiceExecutionManagerException(
					"IOQRT", ERROR_CODE_DISPATCH_TO_PROXY, serviceName, e);			
		}

		return executionId;
	}

	/**
	 * Helper method used to check that the required Annotations exists for this
	 * service request.
	 * 
	 * @param serviceRequest
	 *            the service request to be validated.
	 * @throws IllegalArgumentException
	 *             if the service request model entity does not contain the
	 *             required annotation.
	 */
	private void verifyRequiredAnnotationsExistInServiceRequest(
			ServiceRequest serviceRequest) {

		// Checked in this order, so the exception names the first missing annotation.
		checkAnnotation(serviceRequest, "com.ibm.optim.control.file");
		checkAnnotation(serviceRequest, "com.ibm.optim.user.name");
		checkAnnotation(serviceRequest,
				"com.ibm.optim.execution.component");
		checkAnnotation(serviceRequest,
				"com.ibm.optim.folder.path");

	}

	/**
	 * Helper method used to check that a specific Annotation exists for this
	 * service request. Throws an exception if the annotation cannot be found.
	 * @param serviceRequest the service request to be validated.
	 * @param annotationName the name of the annotation.
	 * @throws IllegalArgumentException if the service request model entity does not contain the required annotation.
	 */
	private void checkAnnotation(ServiceRequest serviceRequest,
			String annotationName) {
		// Only presence is tested; a null result from getAnnotation counts as missing, and any
		// non-null value passes.
		if (AnnotationHelper.getAnnotation(serviceRequest, annotationName) == null) {
			throw new IllegalArgumentException(String.format(
					"The required annotation '%s' is missing from the service request",
					annotationName));
		}
	}

	/**
	 * Sets the HttpDispatchClient.
	 * 
	 * @param dispatchClient
	 *            the dispatch client
	 */
	public void setDispatchClient(HttpDispatchClient dispatchClient) {
		this.dispatchClient = dispatchClient;
	}

	/**
	 * Sets the HttpDispatchClient and the proxy url.
	 * 
	 * @param dispatchClient
	 *            the dispatch client
	 * @param proxyUrl
	 *            the proxy url
	 */
	public void setDispatchClient(HttpDispatchClient dispatchClient,
			String proxyUrl) {
		// Setting both together makes getDispatchClient(String) reuse this client when passed
		// exactly this URL string.
		this.dispatchClient = dispatchClient;
		this.proxyUrl = proxyUrl;
	}

	/**
	 * Sets the url of the server hosting the dispatch service.
	 * 
	 * @param proxyUrl
	 *            url (without "/dispatch") of the server hosting the dispatch
	 *            service
	 */
	public void setProxyUrl(String proxyUrl) {
		// The next getDispatchClient(String) call reuses the cached client only if passed exactly
		// this string; otherwise it builds a new one.
		this.proxyUrl = proxyUrl;
	}

	@Override
	protected void doDestroy() {
		// Dropping the client forces the next dispatch to build a new one from the factory; the
		// stored proxy URL is left as is.
		dispatchClient = null;
	}

	@Override
	protected void doInit() {
	}

	/**
	 * Once set with a live connection, each later folder-service lookup fetches a fresh service
	 * from the entity service manager.
	 */
	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

	public DatabaseConnection getDatabaseConnection() {
		return databaseConnection;
	}
	

}
