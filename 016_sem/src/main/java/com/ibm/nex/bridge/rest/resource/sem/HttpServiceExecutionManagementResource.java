/*
 * Handles POST requests of the form '<connection>/<serviceId>' by starting a service run on a
 * named directory connection and answering 202 with a monitor URL. doPost resolves the connection
 * and checks that the Optim Server URL from the JAXB payload answers. It then fills an
 * ExecutionContext with the overrides, override file, origin and submitter, runs the service
 * through a per-request RemoteServiceExecutionManager, and registers the run with the remote
 * service instance manager. constructResponse builds the Location header and an ExecutionResults
 * payload from the stored service instance. Failures map to 400, 404 or 412 statuses.
 */
package com.ibm.nex.bridge.rest.resource.sem;

import com.ibm.nex.bridge.rest.resource.base.AbstractHttpOSIResource;
import com.ibm.nex.bridge.rest.resource.sem.jaxb.ExecutionResults;
import com.ibm.nex.bridge.rest.resource.sem.jaxb.ServiceRequestExecutionInput;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceResponseImpl;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;
import com.ibm.nex.service.execution.management.remote.internal.RemoteServiceExecutionManager;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * The resource that handles requests to execute a service.
 * 
 */
public class HttpServiceExecutionManagementResource extends AbstractHttpOSIResource implements
		ServiceExecutionManagementResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009, 2011";

	/**
	 * The bundle Activator injects the ServiceExecutionManager tracked at start time, which may be
	 * null.
	 */
	private ServiceExecutionManager semService;
	
	/**
	 * Holds the result of the last getDesignDirectoryFolderService lookup. A later call with a
	 * null connection returns this earlier value.
	 */
	private DefaultDesignDirectoryFolderService designDirectoryFolderService;

	/**
	 * Create a new instance of HttpServiceExecutionManagementResource.
	 */
	public HttpServiceExecutionManagementResource() {
		// Uses the 'execute' prefix and its namespace. constructResponse later searches the
		// request URL for the same prefix.
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * Create a new instance of HttpServiceExecutionManagementResource.
	 * 
	 * @param prefix the prefix for this resource
	 * @param namespaceURI the namespace for this resource
	 */
	public HttpServiceExecutionManagementResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	public ServiceExecutionManager getSemService() {
		return semService;
	}

	public void setSemService(ServiceExecutionManager semService) {
		this.semService = semService;
	}
	
	/**
	 * This will return the Service Instance Management Service for the given directory connection.
	 */
	public RemoteServiceInstanceManager getRemoteServiceInstanceManagerService(DatabaseConnection databaseConnection) throws ErrorCodeException {
		// Both the wrapper and its underlying JDBC connection must be present. Otherwise
		// ErrorCodeException IOQCO 1078 is thrown, which doPost turns into a 404.
		if (databaseConnection != null && databaseConnection.getConnection() != null) {
			// Uses the Activator of the remote execution management package, not this bundle's
			// Activator.
			DirectoryEntityServiceManager entityServiceManager = com.ibm.nex.service.execution.management.remote.Activator
					.getDefault().getEntityServiceManager();		
			RemoteServiceInstanceManager remoteServiceInstanceManager = (RemoteServiceInstanceManager) entityServiceManager.getDirectoryEntityService(
					databaseConnection, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");
			
			return remoteServiceInstanceManager;
		}
		throw new ErrorCodeException("IOQCO" , 1078, "Connection is null");
	}

	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService(DatabaseConnection databaseConnection) {
		// A null connection skips the lookup and returns the cached field unchanged, which is null
		// if no lookup has run yet.
		if (databaseConnection != null) {
			DirectoryEntityServiceManager entityServiceManager = com.ibm.nex.service.execution.management.remote.Activator
					.getDefault().getEntityServiceManager();

			designDirectoryFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager.getDirectoryEntityService(
					databaseConnection, DefaultDesignDirectoryFolderService.ID);
		}

		return designDirectoryFolderService;
	}

	protected void doPost(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		
		debug("Service Execution Management Service handling 'POST'...");		
		String resourcePath = request.getResourcePath();
		
		// Parse '<connection>/<serviceId>'
		String[] pathElements = getPathElements(resourcePath);
		
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		// Exactly two elements are accepted: index 0 names the directory connection and index 1
		// the service id. Any other count is answered with 400.
		if (pathElements.length == 2) {
			String connectionName = pathElements[0];
			DatabaseConnection dbConn = getDirectoryConnection(connectionName);
			
			// A null connection from getDirectoryConnection leads to the 400 below.
			if (dbConn != null) {
				ServiceExecutionManager semService = new RemoteServiceExecutionManager();
				semService.setDatabaseConnection(dbConn);
				if (semService != null) {
					// Stays null unless executeService returns normally, which matters for the
					// IOQRT3755 path in the catch below.
					String executionId = null;
					
					try {
						ExecutionContext executionContext = new ExecutionContext();
						executionContext.setServiceId(pathElements[1]);
						String executedBy = "";

						// Get the input payload
						ServiceRequestExecutionInput jaxbServiceRequestExecutionInput = request.getPayload(ServiceRequestExecutionInput.class);
						
						// Verify we have a valid Optim Server URL
						String proxyURL = jaxbServiceRequestExecutionInput.getRsiURL();
						// The service runs only if the payload's Optim Server URL answers. A null
						// URL counts as offline and takes the 412 branch.
						if ( this.isProxyRunning(proxyURL) ) {
							executionContext.setProxyUrl(jaxbServiceRequestExecutionInput.getRsiURL());					

						// Absent overrides in the payload leave the context's overrides null
						// rather than empty.
						executionContext.setOverrides(getServiceOverrides(jaxbServiceRequestExecutionInput.getOverrides()));
						
						executionContext.setOverrideFilePath(jaxbServiceRequestExecutionInput.getOverrideFilePath());
						
						executionContext.setOriginatingSystem(ExecutionComponent.WEB_SERVICES_BRIDGE);
						
						// A null or empty executedBy falls back to EXECUTED_BY_DEFAULT ('optim').
						// The chosen value is also kept locally for the instance registration.
						if (jaxbServiceRequestExecutionInput.getExecutedBy() != null
								&& !jaxbServiceRequestExecutionInput.getExecutedBy().isEmpty()) {
							executionContext.setExecutedBy(jaxbServiceRequestExecutionInput.getExecutedBy());
							executedBy = jaxbServiceRequestExecutionInput.getExecutedBy();
						} else {
							executionContext.setExecutedBy(EXECUTED_BY_DEFAULT);
							executedBy = EXECUTED_BY_DEFAULT;
						}
						
						executionId = semService.executeService(executionContext);
						
						// Register service execution instance 
						RemoteServiceInstanceManager remoteServiceInstanceManager = getRemoteServiceInstanceManagerService(dbConn);
						// Registration comes after executeService returns, so a run whose
						// execution throws is never registered here.
						remoteServiceInstanceManager.register(executionId, executionContext.getProxyUrl(), executedBy, executionContext.getProxyUrl());

						constructResponse(request, response, executionId, connectionName, dbConn);
						} else {
							// Offline proxy: the body gets a UTF-8 text message naming the URL,
							// and the status is 412 Precondition Failed.
							String message = new StringBuilder("Failed to execute service. Optim Server URL \"")
									.append(proxyURL)
									.append("\" is offline")
									.toString();
							response.getOutputStream().write(
									message.getBytes("UTF-8"));
							response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
						}
					} catch (ServiceExecutionManagerException e) {
						error(e);
						
						// Message IOQRT3755 is still answered like a success. executionId holds
						// whatever was set before the throw, so it is null if executeService
						// itself threw.
						if (e.getMessageId().equals("IOQRT3755")) {							
							constructResponse(request, response, executionId, connectionName, dbConn);
						} else {
							// Any other execution failure becomes a 404 with the exception's
							// message id and arguments attached.
							response.setStatus(HttpServletResponse.SC_NOT_FOUND);
							setErrorInformationOnResponse(e.getMessageIdPrefix(),
									e.getMessageIdNumber(), request, response, e.getArguments());
						}

					} catch (ErrorCodeException e) {
						// Any other ErrorCodeException, such as the one from
						// getRemoteServiceInstanceManagerService on an unusable connection, also
						// maps to 404.
						error(e);
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);						
						setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request,
											response, e.getArguments());
					} 
					
					// Once a connection is resolved, this return skips the 400 below, whether the
					// try block completes or one of its caught exceptions was handled.
					return;
				}
				
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			} else {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			}

		} else {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
		
	}
		
	private void constructResponse(HttpResourceRequest request, HttpResourceResponse response, 
			String executionId, String connectionName, DatabaseConnection dbConn) throws IOException, HttpResourceException {

		// Lower-casing makes the search for 'execute' case-insensitive, but it also lower-cases
		// the host and path copied into the monitor URL.
		String requestUrl = request.getRequestURL().toString()
				.toLowerCase();
		
		ServiceRequestExecutionInput jaxbServiceRequestExecutionInput = request.getPayload(ServiceRequestExecutionInput.class);
		String serviceId = jaxbServiceRequestExecutionInput.getServiceId();
		String serviceName = jaxbServiceRequestExecutionInput.getServiceName();
		String servicePath = jaxbServiceRequestExecutionInput.getServicePath();
		
		int findIndex = requestUrl.indexOf(PREFIX);
		
		String monitorUrl = String.format("%s%s/%s/%s", requestUrl.substring(0,
				findIndex), SERVICE_INSTANCE_MANAGEMENT, connectionName,
				executionId);
		
		// Set the location header and return 202 status code
		HttpResourceResponseImpl semResponse = (HttpResourceResponseImpl) response;
		// Setting the header needs the servlet response, so the cast above requires the response
		// to be an HttpResourceResponseImpl.
		semResponse.getServletResponse().setHeader("Location", monitorUrl);
		ExecutionResults executionResults = new ExecutionResults();
		executionResults.setExecutionId(executionId);
		executionResults.setServiceId(serviceId);
		executionResults.setServiceName(serviceName);
		executionResults.setServicePath(servicePath);	
		
		// Set additional fields
		ServiceInstanceManager simService = (ServiceInstanceManager) entityServiceManager.getDirectoryEntityService(
				dbConn, "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");

		// Request type, origin, return code and proxy URL come from the stored service instance.
		// If reading it fails, error information citing the execution id is attached and those
		// fields stay unset.
		try {
			
			ServiceInstance serviceInstance = simService.getServiceInstance(executionId);
			
			executionResults.setRequestType(serviceInstance.getRequestType());
			executionResults.setOrigin(serviceInstance.getOrigin());
			executionResults.setReturnCode(serviceInstance.getReturnCode());
			executionResults.setProxyUrl(serviceInstance.getProxyUrl());

		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, new String[]{executionId});
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

		response.setPayload(executionResults);
		// 202 Accepted tells the client the run has started and can be followed through the
		// Location URL.
		response.setStatus(HttpServletResponse.SC_ACCEPTED);
	}

	private List<OverrideValue> getServiceOverrides(
			ServiceRequestExecutionInput.Overrides jaxbOverrides) {
		
		// A missing overrides element maps to null. An element with no entries maps to an empty
		// list.
		if (jaxbOverrides == null) { 
			return null;
		}
		final List<com.ibm.nex.bridge.rest.resource.sem.jaxb.Override> jaxbOverridesList = jaxbOverrides.getOverride();
		final List<OverrideValue> semOverrides = new ArrayList<OverrideValue>(
				jaxbOverrides.getOverride().size());
		
		// Each JAXB override becomes one OverrideValue, with its id copied to uuid along with type
		// and value, in payload order.
		for(final com.ibm.nex.bridge.rest.resource.sem.jaxb.Override jaxbOverride : jaxbOverridesList) {
			final OverrideValue semOverride = SvcFactory.eINSTANCE.createOverrideValue();
			semOverride.setUuid(jaxbOverride.getId());
			semOverride.setType(jaxbOverride.getType());
			semOverride.setValue(jaxbOverride.getValue());
			
			semOverrides.add(semOverride);
		}
		
		return semOverrides;
	}
	
	/**
	 * Verifies the Optim Server URL provided in the request.
	 * 
	 * @param proxyURL - the Optim Server URL provided in the request
	 */
	public static boolean isProxyRunning(final String proxyURL) {
		// A null URL counts as not running, so ManagerUtils is never called with it and doPost
		// answers 412.
		if ( proxyURL == null )
			return false;
		
		// Modifies the provided Optim Server URL to ensure it ends with a '/'
		String testURL = getFullProxy(proxyURL);
		
		// Validate the Optim Server URL
		return ManagerUtils.isProxyRunning(testURL, false);
	}

	/**
	 * Modifies the provided proxy URL to ensure it ends with a '/'
	 * 
	 * @param proxyURL
	 * 			the proxy URL
	 */
	private static String getFullProxy(final String proxyURL) {
		String fullProxyURL = proxyURL;
		if (!fullProxyURL.endsWith("/")) {
			fullProxyURL += "/";
		}
		return fullProxyURL;
	}
	
}
