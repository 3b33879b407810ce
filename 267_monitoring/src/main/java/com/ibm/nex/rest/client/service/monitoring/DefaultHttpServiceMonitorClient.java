/*
 * Reads service execution statuses from a REST monitoring endpoint and turns the XML payloads into
 * ServiceExecutionStatus beans. Each public method builds a fresh request and response from the
 * base client, sets a resource path, issues a GET and checks the status code: 404 means nothing to
 * report, and any other non-200 code raises HttpClientException. The listing at "/" is a
 * ServiceStatuses document whose link hrefs name each execution. getAllServiceStatuses follows
 * each href with a further GET, while getAllServiceExecutionIds only strips the hrefs.
 * convertFromJaxb is the single mapping point from ServiceStatus to the bean.
 */
package com.ibm.nex.rest.client.service.monitoring;

import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.service.monitoring.jaxb.LinkType;
import com.ibm.nex.rest.client.service.monitoring.jaxb.ServiceStatus;
import com.ibm.nex.rest.client.service.monitoring.jaxb.ServiceStatuses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DefaultHttpServiceMonitorClient extends AbstractHttpClient implements
		HttpServiceMonitorClient, ServiceMonitoringConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011, 2012";

	/**
	 * Passes no user or password to the base client; the three-argument constructor supplies
	 * credentials.
	 */
	@Deprecated
	public DefaultHttpServiceMonitorClient(String serviceUrl) {
        super(PREFIX, NAMESPACE_URI,
                serviceUrl);
	}

	public DefaultHttpServiceMonitorClient(String serviceUrl, String serviceUser, String servicePassword) {
        super(PREFIX, NAMESPACE_URI,
                serviceUrl, serviceUser, servicePassword);
	}

	@Override
	public List<ServiceExecutionStatus> getAllServiceStatuses()
			throws HttpClientException {

		// Returned as is on 404 or when the listing payload is null, so callers get an empty list
		// rather than null.
		List<ServiceExecutionStatus> serviceExecutionStatuses = new ArrayList<ServiceExecutionStatus>();

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/");

		try {
			get(request, response);

			int statusCode = response.getStatus();

			// A missing listing is not an error here: 404 yields an empty list, while a code such
			// as 500 throws with the response attached.
			if (statusCode == 404) {
				return serviceExecutionStatuses;
			} else if (statusCode != 200) {
				throw new HttpClientException(response);
			}

			ServiceStatuses jaxbStatuses = response
					.getPayload(ServiceStatuses.class);

			if (jaxbStatuses != null) {
				List<LinkType> linkTypes = jaxbStatuses.getLink();

				for (LinkType linkType : linkTypes) {
					// A fresh request and response per link, so each entry's status and payload
					// come from its own GET and not from the listing's.
					request = createRequest();
					response = createResponse();

					// The href already starts with a slash, so it is used as the path as it
					// stands.
					request.setResourcePath(linkType.getHref());

					get(request, response);

					// A failure on one entry does not stop the loop: a non-200 for one href is
					// logged and that execution is left out, so the list can be shorter than the
					// link count.
					if (response.getStatus() == 200) {
						ServiceStatus jaxbServiceStatus = response
								.getPayload(ServiceStatus.class);

						ServiceExecutionStatus serviceExecutionStatus = convertFromJaxb(jaxbServiceStatus);

						serviceExecutionStatuses.add(serviceExecutionStatus);
					} else {
						warn("Unable to retrieve service status for execution id ''{0}'', skipping",
								linkType.getHref());
					}
				}

				return serviceExecutionStatuses;
			}
		} catch (IOException e) {

		}

		return serviceExecutionStatuses;
	}

	@Override
	public ServiceExecutionStatus getServiceStatus(String serviceExecutionId)
			throws HttpClientException {

		ServiceExecutionStatus serviceExecutionStatus = new ServiceExecutionStatus();

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// The ID becomes the single path segment, e.g. "42" gives "/42".
		request.setResourcePath(String.format("/%s", serviceExecutionId));

		try {
			get(request, response);

			int statusCode = response.getStatus();

			// Unlike the list methods, a 404 for one execution returns null, so callers must check
			// for null.
			if (statusCode == 404) {
				return null;
			} else if (statusCode != 200) {
				throw new HttpClientException(response);
			}

			ServiceStatus jaxbServiceStatus = response
					.getPayload(ServiceStatus.class);

			serviceExecutionStatus = convertFromJaxb(jaxbServiceStatus);
		} catch (IOException e) {

		}

		return serviceExecutionStatus;
	}

	@Override
	public List<String> getAllServiceExecutionIds()
			throws HttpClientException {

		List<String> serviceExecutionIds = new ArrayList<String>();

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/");

		try {
			get(request, response);

			int statusCode = response.getStatus();

			// Same 404 and error rules as getAllServiceStatuses, but only one GET is made: the IDs
			// come from the listing's hrefs alone.
			if (statusCode == 404) {
				return serviceExecutionIds;
			} else if (statusCode != 200) {
				throw new HttpClientException(response);
			}

			ServiceStatuses jaxbStatuses = response
					.getPayload(ServiceStatuses.class);

			if (jaxbStatuses != null) {
				List<LinkType> linkTypes = jaxbStatuses.getLink();

				for (LinkType linkType : linkTypes) {
					// The href values carry a leading slash which is
					// removed to get the bare execution ID
					serviceExecutionIds.add(linkType.getHref()
							.substring(1));
					// Logs the same stripped value, e.g. href "/abc" logs "Execution ID: abc".
					debug("Execution ID: " + linkType.getHref().substring(1));
				}

				return serviceExecutionIds;
			}
		} catch (IOException e) {
			// DO nothing
		}

		return serviceExecutionIds;
	}

	/**
	 * Copies each payload field onto a new bean: controlFileName lands in controlFilePath, origin
	 * becomes executionComponent only when it is recognized, and serviceVersion is left unset.
	 */
	private ServiceExecutionStatus convertFromJaxb(
			ServiceStatus jaxbServiceStatus) {

		ServiceExecutionStatus serviceExecutionStatus = new ServiceExecutionStatus();

		serviceExecutionStatus.setServiceExecutionId(jaxbServiceStatus
				.getExecutionId());
		serviceExecutionStatus.setAbendCode(jaxbServiceStatus.getAbendCode());
		serviceExecutionStatus.setEndTime(jaxbServiceStatus.getEndTime());
		serviceExecutionStatus
				.setReturnCode(jaxbServiceStatus.getReturnCode());
		serviceExecutionStatus.setServiceName(jaxbServiceStatus
				.getServiceName());
		serviceExecutionStatus.setServiceRequestType(jaxbServiceStatus
				.getServiceRequestType());
		serviceExecutionStatus.setServiceType(jaxbServiceStatus
				.getServiceType());
		serviceExecutionStatus.setServiceId(jaxbServiceStatus
				.getServiceId());
		serviceExecutionStatus.setControlFilePath(jaxbServiceStatus
				.getControlFileName());
		serviceExecutionStatus.setFolderPath(jaxbServiceStatus
				.getFolderPath());
		serviceExecutionStatus.setExecutedBy(jaxbServiceStatus.getExecutedBy());
		// An unknown or null origin leaves executionComponent null, so valueOf is only reached
		// after a literal has matched.
		if (isValidExecutionComponent(jaxbServiceStatus.getOrigin())) {
			serviceExecutionStatus.setExecutionComponent(ExecutionComponent.valueOf(jaxbServiceStatus.getOrigin()));
		}
		serviceExecutionStatus.setStartTime(jaxbServiceStatus.getStartTime());
		serviceExecutionStatus
				.setJesJobName(jaxbServiceStatus.getJesJobName());
		serviceExecutionStatus.setJclError(jaxbServiceStatus.isJclError());
		serviceExecutionStatus.setHasEnded(jaxbServiceStatus.isHasEnded());

		return serviceExecutionStatus;
	}

	/**
	 * True when origin, trimmed, equals some ExecutionComponent literal ignoring case, e.g. " x "
	 * matches a literal "X"; a null origin gives false.
	 */
	private boolean isValidExecutionComponent(String origin) {
		if (origin != null) {
			for (ExecutionComponent executionComponent : ExecutionComponent.VALUES) {
				if (executionComponent.getLiteral()
						.equalsIgnoreCase(origin.trim())) {
					return true;
				}
			}
		}
		return false;
	}

}
