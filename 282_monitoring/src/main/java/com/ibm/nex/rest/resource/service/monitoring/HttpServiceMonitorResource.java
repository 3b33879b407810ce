/*
 * Answers HTTP GET requests about service executions by querying a monitoring service and
 * returning JAXB payloads. doGet sets the response header and then routes by resource path: the
 * root lists every execution id as a link, a single path element returns that execution's status,
 * and deeper paths get 400. Both handlers call the monitoring service held in a field, so it must
 * be set before a request arrives. Monitoring failures become a 500 status carrying the
 * exception's message id and arguments.
 */
package com.ibm.nex.rest.resource.service.monitoring;

import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.rest.resource.service.monitoring.jaxb.LinkType;
import com.ibm.nex.rest.resource.service.monitoring.jaxb.ServiceStatuses;
import com.ibm.nex.service.monitoring.ServiceMonitoringException;
import com.ibm.nex.service.monitoring.ServiceRequestMonitoringService;
import com.ibm.nex.service.monitoring.ServiceStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HttpServiceMonitorResource extends AbstractHttpResource
	implements ServiceMonitorResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	private ServiceRequestMonitoringService serviceRequestMonitoringService;
	
	public HttpServiceMonitorResource() {
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * Both GET handlers read this field on every request without checking it, so a replacement
	 * applies to later requests.
	 */
	public void setServiceRequestMonitoringService(
			ServiceRequestMonitoringService serviceRequestMonitoringService) {
		this.serviceRequestMonitoringService = serviceRequestMonitoringService;
	}
	
	public ServiceRequestMonitoringService getServiceRequestMonitoringService() {
		return serviceRequestMonitoringService;
	}
	
	@Override
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		setResponseHeader(request, response);
		
		// A missing path and "/" both mean the whole collection, so both return the list of links.
		if (request.getResourcePath() == null || request.getResourcePath().equals("/")) { //$NON-NLS-1$
			doGetAllServiceMonitors(request, response);
		} else {
			String[] resourcePathElements = this.getPathElements(request.getResourcePath());
			// Exactly one element is taken as an execution id; any other count is rejected with
			// 400 and no payload.
			if (resourcePathElements.length == 1) {
				String executionId = resourcePathElements[0];
				
				debug("Processing service monitor request for service execution id %s", executionId); //$NON-NLS-1$
				
				doGetServiceMonitor(executionId, request, response);
			} else {
				warn("Received invalid request for path %s", request.getResourcePath()); //$NON-NLS-1$
				
				response.setStatus(400);
			}
		}
	}

	private void doGetServiceMonitor(String executionId, HttpResourceRequest request,
			HttpResourceResponse response) throws IOException, HttpResourceException {
		try {
			ServiceStatus serviceStatus =
				serviceRequestMonitoringService.
					getServiceExecutionStatus(executionId);
			
			// A null status means the monitoring service knows no execution with this id, which is
			// reported as 404.
			if (serviceStatus == null) {
				response.setStatus(404);
			} else {
				com.ibm.nex.rest.resource.service.monitoring.jaxb.ServiceStatus jaxbServiceStatus = 
					convertToJAXBServiceStatus(serviceStatus);

				response.setPayload(jaxbServiceStatus);
			}
		} catch (ServiceMonitoringException e) {
			// The status is set first, then the exception's message id prefix, number and
			// arguments are passed on as error details.
			response.setStatus(500);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(),
					request, response, e.getArguments());
		}
	}

	private void doGetAllServiceMonitors(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException, HttpResourceException {
		try {
			List<String> serviceExecutionIds =
				serviceRequestMonitoringService.getServiceExecutionIds();
			
			// No executions gives 404 rather than an empty serviceStatuses payload.
			if (serviceExecutionIds.isEmpty()) {
				response.setStatus(404);
			} else {
				ServiceStatuses serviceStatuses = new ServiceStatuses();
				
				List<LinkType> linkTypes = new ArrayList<LinkType> ();
				
				for (String serviceExecutionId : serviceExecutionIds) {
					LinkType linkType = new LinkType();
					// Each link is "/" plus the id, so id "42" gives "/42", a one-element path
					// that doGet sends to doGetServiceMonitor.
					linkType.setHref(new StringBuilder("/").append(serviceExecutionId).toString()); //$NON-NLS-1$
					
					linkTypes.add(linkType);
				}
				
				// getLink returns the payload's live list, so adding to it fills the object that
				// is sent.
				serviceStatuses.getLink().addAll(linkTypes);
				
				response.setPayload(serviceStatuses);
			}
		} catch (ServiceMonitoringException e) {
			response.setStatus(500);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(),
					request, response, e.getArguments());
		}
	}

	/**
	 * Copies the monitoring status field by field into the XML type; a few names differ: control
	 * file path becomes controlFileName, job name becomes jesJobName, and the execution
	 * component's literal becomes origin.
	 */
	private com.ibm.nex.rest.resource.service.monitoring.jaxb.ServiceStatus convertToJAXBServiceStatus(
			ServiceStatus serviceStatus) {
		com.ibm.nex.rest.resource.service.monitoring.jaxb.ServiceStatus jaxbServiceStatus = 
			new com.ibm.nex.rest.resource.service.monitoring.jaxb.ServiceStatus();
		
		jaxbServiceStatus.setAbendCode(serviceStatus.getAbendCode());
		jaxbServiceStatus.setStartTime(serviceStatus.getStartTime());
		jaxbServiceStatus.setEndTime(serviceStatus.getEndTime());
		jaxbServiceStatus.setExecutionId(serviceStatus.getServiceExecutionId());
		jaxbServiceStatus.setReturnCode(serviceStatus.getReturnCode());
		jaxbServiceStatus.setServiceName(serviceStatus.getServiceName());
		jaxbServiceStatus.setFolderPath(serviceStatus.getFolderPath());
		jaxbServiceStatus.setControlFileName(serviceStatus.getControlFilePath());
		jaxbServiceStatus.setServiceId(serviceStatus.getServiceId());
		jaxbServiceStatus.setExecutedBy(serviceStatus.getExecutedBy());
		// Without an execution component, origin is left null.
		if (serviceStatus.getExecutionComponent() != null) {
			jaxbServiceStatus.setOrigin(serviceStatus.getExecutionComponent().getLiteral());
		}
		jaxbServiceStatus.setServiceRequestType(serviceStatus.getServiceRequestType());
		jaxbServiceStatus.setServiceType(serviceStatus.getServiceType());
		jaxbServiceStatus.setJesJobName(serviceStatus.getJobName());
		jaxbServiceStatus.setJclError(serviceStatus.isJclError());
		jaxbServiceStatus.setHasEnded(serviceStatus.isHasEnded());
		
		return jaxbServiceStatus;
	}

}
