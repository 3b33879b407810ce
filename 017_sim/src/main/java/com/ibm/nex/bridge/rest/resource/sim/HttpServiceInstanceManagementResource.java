package com.ibm.nex.bridge.rest.resource.sim;

import com.ibm.nex.bridge.rest.resource.base.AbstractHttpOSIResource;
import com.ibm.nex.bridge.rest.resource.sim.jaxb.LinkType;
import com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstanceArtifacts;
import com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstances;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.service.instance.management.api.NoSuchServiceInstanceException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * The basic class for HTTP resource access to the
 * <code>ServiceInstanceManager</code>.
 * 
 */

public class HttpServiceInstanceManagementResource extends
		AbstractHttpOSIResource implements
		ServiceInstanceManagementResourceConstants {

	/**
	 * Holds the copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012,2013,2014"; //$NON-NLS-1$

	/**
	 * Shared by all requests and replaced on every GET and DELETE by getSimService; those handlers
	 * are synchronized so each request keeps its own manager while it runs.
	 */
	private ServiceInstanceManager simService;

	/**
	 * Set by doGet to the connection named in the path; doDelete uses its own local variable of
	 * the same name and leaves this field unchanged.
	 */
	String connectionName = "";
	/**
	 * Constructs an <code>HttpServiceInstanceManagementResource</code> with the default prefix and namespace.
	 */
	public HttpServiceInstanceManagementResource() {
		super(PREFIX, NAMESPACE_URI);
	}
	
	/**
	 * 
	 * Constructs an <code>HttpServiceInstanceManagementResource</code> with the specified prefix and namespace.
	 * 
	 * @param prefix the prefix
	 * @param namespaceURI the namespace
	 */
	public HttpServiceInstanceManagementResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	/**
	 * Retrieves the <code>ServiceInstanceManager</code> service.
	 * 
	 * @return the <code>ServiceInstanceManager</code> service.
	 */
	public synchronized ServiceInstanceManager getSimService(DatabaseConnection dbConn) {
		// The manager is looked up per directory connection, and the result is also stored in the
		// field, replacing any manager set through setSimService.
		simService = (ServiceInstanceManager) entityServiceManager
					.getDirectoryEntityService(dbConn,
							"com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");

		return simService;
	}

	/**
	 * Sets the <code>ServiceInstanceManager</code> service.
	 * 
	 * @param simService
	 *            the <code>ServiceInstanceManager</code> service.
	 */
	public void setSimService(ServiceInstanceManager simService) {
		this.simService = simService;
	}

	/**
	 * @see com.ibm.nex.core.rest.resource.HttpResource#doGet(HttpResourceRequest,
	 *      HttpResourceResponse)
	 */
	@Override
	protected synchronized void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();

		// A missing resource path is handled like the root path, which produces no path elements
		// and so gives a 400.
		if (resourcePath == null) {
			resourcePath = "/";
		}

		String[] pathElements = getPathElements(resourcePath);

		// The first path element always names the directory connection; the elements after it pick
		// the query. For example /conn/service/name/endtime/1000/2000 has six elements.
		if (pathElements.length < 1) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		} else {
			connectionName = pathElements[0];
			
			DatabaseConnection dbConn = getDirectoryConnection(connectionName);
			
			// An unknown connection gives 404, while a known connection with no manager available
			// gives 500.
			if (dbConn != null) {
				simService = getSimService(dbConn);
							
				if (simService != null) {
					// get service instance by id
					if (pathElements.length == 2) {
						String executionId = pathElements[1];
						getServiceInstance(request, response, executionId);
					// get service instances
					} else if (pathElements.length == 1) {
						getServiceInstances(request, response);
					// get artifacts, service instances by service name, or artifact by id and name
					} else if (pathElements.length == 3) {
						// get artifacts
						if (pathElements[1].equalsIgnoreCase(ARTIFACT_PATH)) {
							String executionId = pathElements[2];
							getServiceInstanceArtifacts(request, response,
									executionId);
						// get service ids by name
						} else if (pathElements[1].equalsIgnoreCase(SERVICE_PATH)) {
							String serviceName = pathElements[2];
							getServiceInstancesByServiceName(request, response,
									serviceName);
						// get artifact
						} else {
							// With three elements, anything other than the artifact or service
							// keyword is read as execution ID followed by artifact name, so an ID
							// that matches a keyword can never be used here.
							String executionId = pathElements[1];
							String artifactName = pathElements[2];
							getServiceInstanceArtifact(request, response,
									executionId, artifactName);
						}
					// get service ids by end date range
					} else if (pathElements.length == 4) {
						if (pathElements[1].equalsIgnoreCase(END_TIME_PATH)) {
							// The path values are parsed as epoch numbers; a non-numeric value
							// throws NumberFormatException out of doGet rather than producing a
							// 400.
							long endTimeFrom = Long.parseLong(pathElements[2]);
							long endTimeTo = Long.parseLong(pathElements[3]);
							getServiceInstancesByEndTime(request, response,
									endTimeFrom, endTimeTo);
						} else {
							response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						}
					} else if (pathElements.length == 6) {
						if (pathElements[1]
								.equalsIgnoreCase(SERVICE_PATH)
								&& pathElements[3]
										.equalsIgnoreCase(END_TIME_PATH)) {
							String serviceName = pathElements[2];
							long endTimeFrom = Long.parseLong(pathElements[4]);
							long endTimeTo = Long.parseLong(pathElements[5]);
							getServiceInstancesByServiceNameAndEndTime(request,
									response, serviceName, endTimeFrom,
									endTimeTo);
						} else {
							response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						}
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
					}
				} else {
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.resource.HttpResource#doDelete(HttpResourceRequest,
	 *      HttpResourceResponse)
	 */
	protected synchronized void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws HttpResourceException {
		String[] pathElements = getPathElements(request.getResourcePath());
		// Only /connection/executionId is accepted for DELETE; every other shape gives 400 before
		// any connection lookup happens.
		if (pathElements.length == 2) { // remove service instance by id
			String executionId = pathElements[1];
			String connectionName = pathElements[0];
			
			DatabaseConnection dbConn = getDirectoryConnection(connectionName);
			
			if (dbConn != null) {
				simService = getSimService(dbConn);
				if (simService != null) {
					try {
						simService.removeServiceInstance(executionId);
						response.setStatus(HttpServletResponse.SC_NO_CONTENT);
					} catch (NoSuchServiceInstanceException e) {
						// Error details are set before the status so the response carries both the
						// message ID and the execution ID argument.
						setErrorInformationOnResponse(e.getMessageIdPrefix(),
								e.getMessageIdNumber(), request, response,
								new String[] { executionId });
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					} catch (ServiceInstanceManagementException e) {
						error(e);
						setErrorInformationOnResponse(e.getMessageIdPrefix(),
								e.getMessageIdNumber(), request, response,
								new String[] { executionId });
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					}
				} else {
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} else {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	/**
	 * Returns the service instance by ID for a GET request.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param executionId
	 *            the service instance ID.
	 * @throws IOException
	 */
	private void getServiceInstance(HttpResourceRequest request,
			HttpResourceResponse response, String executionId)
			throws IOException {
		try {
			ServiceInstance serviceInstance = simService
					.getServiceInstance(executionId);
			com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstance jaxbServiceInstance = new com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstance();
			// A null instance gives 404, not an empty payload.
			if (serviceInstance != null) {
				// set service instance and artifact data
				jaxbServiceInstance.setId(serviceInstance.getId());
				jaxbServiceInstance.setServiceId(serviceInstance.getServiceId());
				jaxbServiceInstance.setStartTime(serviceInstance
						.getStartTime());
				jaxbServiceInstance.setEndTime(serviceInstance.getEndTime());
				jaxbServiceInstance.setReturnCode(serviceInstance
						.getReturnCode());
				jaxbServiceInstance
						.setServiceName(serviceInstance.getServiceName());
				jaxbServiceInstance.setOrigin(serviceInstance.getOrigin());
				jaxbServiceInstance.setRequestType(serviceInstance
						.getRequestType());
				jaxbServiceInstance.setServiceName(serviceInstance
						.getServiceName());
				jaxbServiceInstance.setReturnCode(serviceInstance
						.getReturnCode());
				jaxbServiceInstance.setExecutedBy(serviceInstance
						.getExecutedBy());
				jaxbServiceInstance.setFolderPath(serviceInstance
						.getFolderPath());
				jaxbServiceInstance.setProxyUrl(serviceInstance
						.getProxyUrl());

				List<OptimAuditRecords> artifacts = serviceInstance
						.getArtifacts();
				com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstance.ArtifactList jaxbArtifactList = new com.ibm.nex.bridge.rest.resource.sim.jaxb.ServiceInstance.ArtifactList();
				// Only the audit type of each record becomes an artifact name; an instance with no
				// records gets an empty artifact list.
				for (OptimAuditRecords artifact : artifacts) {
					jaxbArtifactList.getArtifactName().add(
							artifact.getAuditType());
				}
				jaxbServiceInstance.setArtifactList(jaxbArtifactList);

				// set payload
				response.setPayload(jaxbServiceInstance);
				response.setStatus(HttpServletResponse.SC_OK);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response,
					new String[] { executionId });
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} catch (RestException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response,
					new String[] { executionId });
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the list of service instance IDs for a GET request.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @throws IOException
	 */
	private void getServiceInstances(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException {
		try {
			List<ServiceInstance> serviceInstances = simService
					.getServiceInstances();
			getServiceInstancesLinks(serviceInstances, request, response);
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the contents of the artifact by execution ID and artifact name.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param executionId
	 *            the execution ID.
	 * @param artifactName
	 *            the artifact name.
	 * @throws IOException
	 */
	private void getServiceInstanceArtifact(HttpResourceRequest request,
			HttpResourceResponse response, String executionId,
			String artifactName) throws IOException {
		try {
			String artifact = simService.getServiceArtifact(executionId,
					artifactName);
			// An empty artifact body is treated the same as a missing one and gives 404.
			if ((artifact != null) && (!artifact.isEmpty())) {
				response.setContentType("text/plain");
				// The body is written with the platform default charset.
				response.getOutputStream().write(artifact.getBytes());
				response.setStatus(HttpServletResponse.SC_OK);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			// Unlike the other handlers, a manager failure while reading one artifact is reported
			// as 404.
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		} catch (RestException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the links of the service instance artifacts by execution ID.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param executionId
	 *            the execution ID.
	 * @throws IOException
	 */
	private void getServiceInstanceArtifacts(HttpResourceRequest request,
			HttpResourceResponse response, String executionId)
			throws IOException {
		try {
			List<String> artifactNames = simService
					.getServiceArtifactNames(executionId);

			ServiceInstanceArtifacts jaxbServiceInstanceArtifacts = new ServiceInstanceArtifacts();
			if ((artifactNames != null) && (!artifactNames.isEmpty())) {
				// build jaxb object from rest
				List<LinkType> jaxbServiceInstanceArtifactLinks = new ArrayList<LinkType>();
				String requestUrl = request.getRequestURL().toString();
				int findIndex = requestUrl.toLowerCase().indexOf(ARTIFACT_PATH);
				// Relies on doGet having matched the artifact keyword in the path; if it were
				// missing, indexOf would return -1 and substring would throw.
				String simUrlBase = requestUrl.substring(0, findIndex);

				for (String artifactName : artifactNames) {
					LinkType link = new LinkType();
					link.setHref(simUrlBase + executionId + "/" + artifactName);
					jaxbServiceInstanceArtifactLinks.add(link);
				}

				jaxbServiceInstanceArtifacts.getLink().addAll(
						jaxbServiceInstanceArtifactLinks);
				response.setPayload(jaxbServiceInstanceArtifacts);
				response.setStatus(HttpServletResponse.SC_OK);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} catch (RestException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the list of service instance IDs by service name.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param serviceName
	 *            the service name.
	 * @throws IOException
	 */
	private void getServiceInstancesByServiceName(HttpResourceRequest request,
			HttpResourceResponse response, String serviceName)
			throws IOException {
		try {
			List<ServiceInstance> serviceInstances = simService
					.getServiceInstancesByServiceName(serviceName);
			getServiceInstancesLinks(serviceInstances, request, response);
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the links of the service instances by service name and an end
	 * date range.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param serviceName
	 *            the service name.
	 * @param endTimeFrom
	 *            the beginning of the end date range.
	 * @param endTimeTo
	 *            the end of the end date range.
	 * @throws IOException
	 */
	private void getServiceInstancesByServiceNameAndEndTime(
			HttpResourceRequest request, HttpResourceResponse response,
			String serviceName, long endTimeFrom, long endTimeTo)
			throws IOException {
		try {
			List<ServiceInstance> serviceInstances = simService
					.getServiceInstancesByServiceNameAndEndDate(serviceName,
							endTimeFrom, endTimeTo);
			getServiceInstancesLinks(serviceInstances, request, response);
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the links of the service instances by an end date range.
	 * 
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @param endTimeFrom
	 *            the beginning of the end date range.
	 * @param endTimeTo
	 *            the end of the end date range.
	 * @throws IOException
	 */
	private void getServiceInstancesByEndTime(HttpResourceRequest request,
			HttpResourceResponse response, long endTimeFrom, long endTimeTo)
			throws IOException {
		try {
			List<ServiceInstance> serviceInstances = simService
					.getServiceInstancesByEndDate(endTimeFrom, endTimeTo);
			getServiceInstancesLinks(serviceInstances, request, response);
		} catch (ServiceInstanceManagementException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Returns the links of the service instances.
	 * 
	 * @param serviceInstances
	 *            the list of service instances.
	 * @param request
	 *            the <code>HttpResourceRequest</code>.
	 * @param response
	 *            the <code>HttpResourceResponse</code>.
	 * @throws IOException
	 */
	private void getServiceInstancesLinks(
			List<ServiceInstance> serviceInstances,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException {
		try {
			// set jaxb object from rest
			ServiceInstances jaxbServiceInstances = new ServiceInstances();
			List<LinkType> jaxbServiceInstanceLinks = new ArrayList<LinkType>();
			// A null or empty result list gives 404 instead of an empty link list.
			if ((serviceInstances != null) && (!serviceInstances.isEmpty())) {
				String requestUrl = request.getRequestURL().toString();
				// cut the request URL back to end at the connection name
				String resourcePath = request.getResourcePath();
				int trailing = (resourcePath == null) ? 0 : getPathElements(resourcePath).length - 1;
				while (requestUrl.endsWith("/")) {
					requestUrl = requestUrl.substring(0, requestUrl.length() - 1);
				}
				for (int i = 0; i < trailing; i++) {
					requestUrl = requestUrl.substring(0, requestUrl.lastIndexOf('/'));
				}

				for (ServiceInstance serviceInstance : serviceInstances) {
					LinkType link = new LinkType();
					link.setHref(String.format("%s/%s", requestUrl, serviceInstance.getId()));
					jaxbServiceInstanceLinks.add(link);
				}

				jaxbServiceInstances.getLink().addAll(jaxbServiceInstanceLinks);
				response.setPayload(jaxbServiceInstances);
				response.setStatus(HttpServletResponse.SC_OK);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (RestException e) {
			error(e);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
}
