/*
 * Implements the service group REST client on top of the inherited HTTP plumbing. Each public
 * method makes its own request and response objects, sets the resource path to "/name/version" or
 * "/", calls the inherited HTTP verb, and then checks the status code. Payloads go through
 * ServiceGroupConvertHelper: client POJO to JAXB when sending, and JAXB to the ecore model when
 * reading. Listing takes two steps: one GET returns links, then each link's href is fetched on its
 * own.
 */
package com.ibm.nex.rest.client.servicegroup;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.servicegroup.convert.ServiceGroupConvertHelper;
import com.ibm.nex.rest.client.servicegroup.jaxb.LinkType;
import com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroups;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The default implementation of the service group client class.
 * 
 * 
 */
public class DefaultHttpServiceGroupClient extends AbstractHttpClient
		implements HttpServiceGroupClient, ServiceGroupConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; 

	/**
	 * @param url
	 */
	public DefaultHttpServiceGroupClient(String url) {
		// PREFIX and NAMESPACE_URI come from ServiceGroupConstants, which this class implements,
		// so they need no qualifier.
		super(PREFIX, NAMESPACE_URI, url);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient#createServiceGroup(com.ibm.nex.rest.client.servicegroup.ServiceGroup)
	 */
	@Override
	public void createServiceGroup(ServiceGroup serviceGroup)
			throws HttpClientException {
		// Each call builds a new request and response pair, and this class holds no instance
		// fields, so calls share no state here.
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// /<name>/<version>
		request.setResourcePath("/" + serviceGroup.getName() + "/"
				+ serviceGroup.getVersion());

		try {
			// The group is sent in its JAXB form, and its name and version also form the path, so
			// name "nightly" and version "1" give "/nightly/1".
			request.setPayload(ServiceGroupConvertHelper
					.toJAXBServiceGroup(serviceGroup));
			post(request, response);
		} catch (IOException e) {
			// I/O failures are wrapped in HttpClientException with the same code pair used by
			// every method here, so callers handle one checked exception type.
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}

		int status = response.getStatus();

		// Only 201 Created counts as success; any other status, even 200, throws an exception
		// built from the response.
		switch (status) {
		case HttpURLConnection.HTTP_CREATED:
			break;
		default:
			throw new HttpClientException(response);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient#deleteServiceGroup(java.lang.String, java.lang.String)
	 */
	@Override
	public void deleteServiceGroup(String serviceName, String serviceVersion)
			throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// <name>/<version>
		request.setResourcePath("/" + serviceName + "/" + serviceVersion);

		try {
			delete(request, response);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}

		int status = response.getStatus();

		switch (status) {
		// Only 204 No Content counts as success; a 200 with a body would still throw.
		case HttpURLConnection.HTTP_NO_CONTENT:
			break;
		default:
			throw new HttpClientException(response);
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient#getServiceGroup(java.lang.String, java.lang.String)
	 */
	@Override
	public com.ibm.nex.model.serviceGroup.ServiceGroup getServiceGroup(String serviceName,
			String serviceVersion) throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// <name>/<version>
		request.setResourcePath("/" + serviceName + "/" + serviceVersion);

		try {
			get(request, response);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}

		int status = response.getStatus();

		switch (status) {
		// A missing group gives null rather than an exception, so callers must null-check the
		// result.
		case HttpURLConnection.HTTP_NOT_FOUND:
			return null;
		case HttpURLConnection.HTTP_OK:
			// On 200 the payload is read as JAXB and then converted to the ecore model type that
			// callers receive.
			com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup = getServiceGroupFromResponse(response);
			return ServiceGroupConvertHelper
					.toModelServiceGroup(jaxbServiceGroup);
		default:
			throw new HttpClientException(response);
		}
	}

	/**
	 * Reads the JAXB service group from the response payload.
	 * 
	 * @param response
	 * @return
	 */
	protected com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup getServiceGroupFromResponse(
			HttpClientResponse response) throws HttpClientException {

		return response
				.getPayload(com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.class);
	}

	/**
	 * Reads the JAXB service group list from the response payload.
	 * 
	 * @param response
	 * @return
	 */
	protected ServiceGroups getServiceGroupsFromResponse(
			HttpClientResponse response) throws HttpClientException {

		return response.getPayload(ServiceGroups.class);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient#getServiceGroups
	 * ()
	 */
	@Override
	public List<com.ibm.nex.model.serviceGroup.ServiceGroup> getServiceGroups()
			throws HttpClientException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// Collects the JAXB groups fetched one link at a time, so they can be wrapped and
		// converted in one call at the end.
		List<com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup> jaxbServiceGroupList = new ArrayList<com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup>();

		// RESTFUL: /
		request.setResourcePath("/");

		try {
			this.get(request, response);
			// A 404 on the listing itself returns null, not an empty list.
			int status = response.getStatus();

			switch (status) {
			case HttpURLConnection.HTTP_NOT_FOUND:
				return null;
			case HttpURLConnection.HTTP_OK:
				break;
			default:
				throw new HttpClientException(response);
			}

			// get the list of available services,
			ServiceGroups jaxbServiceGroups = response
					.getPayload(ServiceGroups.class);

			// if we don't get it, then return no service groups
			if (jaxbServiceGroups == null) {
				warn("Request to retrieve all service groups resulted in an empty XML payload");
				return null;
			}

			// else, if we get it, iterate through the services, and get the
			// full representation
			List<LinkType> links = jaxbServiceGroups.getLink();

			// The request and response variables are reassigned for each link, so every href gets
			// its own GET objects.
			for (LinkType atomLink : links) {

				// get each one if possible, and add it to the list
				request = createRequest();
				response = createResponse();

				// set to the href, and do the request
				request.setResourcePath(atomLink.getHref());

				// An IOException on any single link aborts the whole listing through the catch
				// below, while a non-200 status only skips that link.
				this.get(request, response);

				// if we got the service back, then add it
				if (response.getStatus() == HttpURLConnection.HTTP_OK) {
					com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup = response
							.getPayload(com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.class);
					jaxbServiceGroupList.add(jaxbServiceGroup);
				} else {
					warn("Unable to retrieve service group with resource %s, skipping",
							atomLink.getHref());
				}
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}

		// return within a new list
		ServiceGroups returnJaxbServiceGroups = new ServiceGroups();
		// If there were no links or every fetch failed, the list is empty and toModelServiceGroups
		// returns null; for example, two links that both return 404 produce null, not an empty
		// list.
		returnJaxbServiceGroups.getServiceGroup().addAll(jaxbServiceGroupList);
		return ServiceGroupConvertHelper
				.toModelServiceGroups(returnJaxbServiceGroups);
	}

}
