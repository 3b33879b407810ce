/*
 * Client for a REST service management server. Each public method builds a request from
 * createRequest and sets a resource path. It adds name, version, overrideName or proxies
 * parameters, or an XML body, and sends it with get, post or delete, then turns the response into
 * model objects. Response documents are parsed by the private create* helpers into
 * DeploymentStatus, DeploymentDescriptor, capability maps and URL lists, while service overrides
 * travel as attachments holding serialized EMF models. In most methods a 404 gives a null result
 * or a silent return, and any other non-200 status raises an exception. Two system properties let
 * the capability queries be answered locally from a formatted string instead of the server.
 */
package com.ibm.nex.rest.client.service.management;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The default <code>HttpServiceManagementClient</code> implementation
 */
public class DefaultHttpServiceManagementClient extends AbstractHttpClient implements
		HttpServiceManagementClient, ServiceManagementClientConstants {

	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2008, 2009"; //$NON-NLS-1$
	
	/** Error code constants for proxy capabilities requests */
	private static final int ERROR_CODE_CAPABILITIES_4210 = 4210;
	/**
	 * Raised, with the offending text, when a proxy string from a response or from the capability
	 * system property cannot be parsed as a URL; the code on the line above is raised when a
	 * caller passes an empty proxy list.
	 */
	private static final int ERROR_CODE_CAPABILITIES_4211 = 4211;
	
	/** Constants for testing retrieval of available capabilities from VMargs */
	private final static String PROPERTY_MOCK_MISSING_PROXY_CAPABILITIES = "com.ibm.nex.listMissingProxyCapabilities";
	/**
	 * When this property is set, getCapabilities answers from its value without contacting the
	 * server; the property on the line above plays the same role for getMissingCapabilities.
	 */
	private final static String PROPERTY_MOCK_ALL_PROXY_CAPABILITIES = "com.ibm.nex.listAllProxyCapabilities";
	/**
	 * Creates an instance of <code>DefaultHttpServiceManagementClient</code>
	 * 
	 * @param url - the REST server URL
	 */
	public DefaultHttpServiceManagementClient(String url) {
		// Passes a fixed name and namespace URI to the base client together with the server URL,
		// which getManagementServerURL later returns through getUrl.
		super("serviceManagement", "http://www.ibm.com/nex/ws/serviceManagement", url);
	}
	
	@Override
	public DeploymentStatus deploy(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// Name and version go as query parameters, each wrapped in a one-element array; null
		// arguments are passed on without a check here.
		request.setResourcePath("/deploy/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion }); //$NON-NLS-1$
		
		get(request, response);
		
		// Status handling shared by the deploy and status methods: a 404 yields null rather than
		// an exception, and any other non-200 becomes an exception carrying the number, e.g. a 500
		// gives "REST resource request failed (500)".
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status)); //$NON-NLS-1$			
		}
		
		// Only a 200 reaches here; the root element is parsed as a single deployment status by
		// createDeploymentStatus, which throws MalformedURLException, an IOException, for a bad
		// proxy url.
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		return createDeploymentStatus(documentElement);
	}
	
	@Override
	public DeploymentStatus deploy(DeploymentDescriptor deploymentDescriptor)
			throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// Unlike the name and version overload, this sends the whole descriptor as an XML body via
		// POST, so the server also receives the proxy list and the autoProxy flag.
		request.setResourcePath("/deploy");  //$NON-NLS-1$
		
		Document document = null;
		
		try {
			// Building the body can fail with RestException, which is rewrapped as
			// HttpClientException code 1007 with the cause kept; the request is not sent in that
			// case.
			document = createDocumentNS("deploymentDescriptor");  //$NON-NLS-1$
			Element documentElement = document.getDocumentElement();
			populateDeploymentDescriptorElement(documentElement, deploymentDescriptor);
		} catch (RestException e) {
			throw new HttpClientException("IOQCO", 1007, e);
		}
		
		request.setDocument(document);
		
		post(request, response);
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status)); //$NON-NLS-1$			
		}
		
		// The same variable now holds the response document; the request body is not needed once
		// post has returned.
		document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		return createDeploymentStatus(documentElement);
	}
	
	@Override
	public List<DeploymentStatus> getAllDeploymentStatuses() throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// All statuses are fetched in one GET with no parameters.
		request.setResourcePath("/statuses");  //$NON-NLS-1$
		
		get(request, response);
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status)); //$NON-NLS-1$			
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		// A 200 response with no deploymentStatus children gives an empty list, not null; null
		// comes only from a 404.
		return createDeploymentStatuses(documentElement);
	}
	
	/**
	 * Returns the deployed service request with the given name and version
	 * 
	 * @param serviceName - the name of the service
	 * @param serviceVersion - the version of the service
	 * @return the matching deployed service request
	 */
	@Override
	public ServiceRequest getDeployedServiceRequest(String serviceName, String serviceVersion) throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// The name and version are sent as request parameters.
		request.setResourcePath("/serviceRequest");  //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion }); //$NON-NLS-1$

		get(request, response);
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status)); //$NON-NLS-1$			
		}
		
		// The response XML is round-tripped through a temporary file so EcoreUtils.loadModel can
		// read it as a stream; the file is written and closed before it is reopened for reading.
		Document document = response.getDocument();
		
		File requestFile = null;
		try {
			// createTempFile puts a uniquely named file in the default temp directory; the finally
			// block deletes it whether loading succeeds or fails.
			requestFile = File.createTempFile("service", "xmi");
			FileOutputStream fileOutputStream = new FileOutputStream(requestFile);
			writeDocument(document, fileOutputStream);
			fileOutputStream.close();
			FileInputStream fileInputStream = new FileInputStream(requestFile);
			EObject object = EcoreUtils.loadModel(fileInputStream);
			fileInputStream.close();
			// A model of any other type is rejected; that IOException, like every other failure in
			// this block, is caught below and replaced by HttpClientException code 1009, which
			// does not keep the original cause.
			if(object instanceof ServiceRequest) {
				return (ServiceRequest)object;
			} else {
				throw new IOException("Invalid service request model");
			}
		} catch (Exception e) {
			throw new HttpClientException("IOQCO", 1009);
		} finally {
			// requestFile is still null only when createTempFile itself failed, leaving nothing to
			// delete.
			if(requestFile != null) {
				requestFile.delete();
			}
		}	
	}
	
	@Override
	public DeploymentStatus getDeploymentStatus(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// Same name and version parameters and status handling as deploy(String, String); only the
		// resource path differs.
		request.setResourcePath("/status/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion }); //$NON-NLS-1$
		
		get(request, response);
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status)); //$NON-NLS-1$	
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		return createDeploymentStatus(documentElement);
	}
	
	@Override
	public Map<URL, List<String>> getCapabilities(List<URL> proxies) throws ErrorCodeException {
		
		String property = PROPERTY_MOCK_ALL_PROXY_CAPABILITIES;
		// When the property is present the server is not contacted at all, and the proxies
		// argument only filters the locally parsed map; a set but empty property value yields an
		// empty map.
		Properties properties = System.getProperties();
		String capabilitiesFromSystemProperty = properties.getProperty(property);
		if(capabilitiesFromSystemProperty != null)
		{
			return createCapabilitiesFromSystemProperty(PROPERTY_MOCK_ALL_PROXY_CAPABILITIES, proxies);
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/proxyCapabilities/"); //$NON-NLS-1$
		
		if(proxies != null) {
			if(proxies.isEmpty()) {
				throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4210);
			}
			
			String proxiesList = null; 
			for(URL proxyURL : proxies) {
				String proxy = proxyURL.toExternalForm();
				if(proxiesList == null) {
					// The first URL starts the string and each later one is appended after a
					// comma, so no leading or trailing comma appears.
					proxiesList = new String();
					proxiesList = proxy;
				} else {
					proxiesList = proxiesList + ","+proxy;
				}
			}
			
			request.addParameter("proxies", new String[] { proxiesList }); //$NON-NLS-1$
		}
		
		// Transport failures become ErrorCodeException, HttpClientException as code 1001 and
		// IOException as code 1002, both keeping the cause.
		try {
			get(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);  // $NON-NLS-1$
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);  // $NON-NLS-1$
		}
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			// Here a non-200 status other than 404 raises HttpClientException built from the
			// response itself, not the formatted message used by the deploy methods.
			throw new HttpClientException(response);		
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		// createCapabilities returns null when the response lists no proxy elements, so a caller
		// can get null both for a 404 and for an empty 200 result.
		return createCapabilities(documentElement); 
	}
	
	@Override
	public List<URL> getMatchingProxies(String serviceName, String serviceVersion, List<URL> proxies) throws ErrorCodeException {	
		// Name and version are checked before any request is built; a null one throws
		// IllegalArgumentException rather than ErrorCodeException.
		if(serviceName == null) {
			throw new IllegalArgumentException("The service name is null");
		} else if(serviceVersion == null) {
			throw new IllegalArgumentException("The service version is null");
		}		

		HttpClientResponse response = createResponse();		
		HttpClientRequest request = createRequest();
		
		request.setResourcePath("/matchingProxies/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion}); //$NON-NLS-1$
		
		// Same comma-joined proxies parameter and empty-list rejection as in getCapabilities.
		if(proxies != null) {
			if(proxies.isEmpty()) {
				throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4210);
			}
			
			String proxiesList = null; 
			for(URL proxyURL : proxies) {
				String proxy = proxyURL.toExternalForm();
				if(proxiesList == null) {
					proxiesList = new String();
					proxiesList = proxy;
				} else {
					proxiesList = proxiesList + ","+proxy;
				}
			}
			
			request.addParameter("proxies", new String[] { proxiesList }); //$NON-NLS-1$
		}
		
		try {
			get(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response);		
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		// Each returned proxy element's proxy attribute becomes a URL; a response listing none
		// yields null.
		return createMatchingCapabilities(documentElement); 
	}

	@Override
	public List<String> getRequiredCapabilities(String serviceName, String serviceVersion) throws ErrorCodeException {	
		if(serviceName == null) {
			throw new IllegalArgumentException("The service name is null");
		} else if(serviceVersion == null) {
			throw new IllegalArgumentException("The service version is null");
		}		

		HttpClientResponse response = createResponse();		
		HttpClientRequest request = createRequest();
		
		// Only name and version are sent; this query takes no proxy list.
		request.setResourcePath("/requiredProxyCapabilities/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion}); //$NON-NLS-1$

		try {
			get(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response);		
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		// Returns the id attributes of the root's capability children in document order, or null
		// when there are none.
		return createRequiredCapabilities(documentElement); 
	}
	
	@Override
	public Map<URL, List<String>> getMissingCapabilities(String serviceName, String serviceVersion, List<URL> proxies)
			throws ErrorCodeException {
		
		// This check runs before the null checks on name and version, so with the property set a
		// null name or version is accepted and ignored.
		String property = PROPERTY_MOCK_MISSING_PROXY_CAPABILITIES;
		Properties properties = System.getProperties();
		String capabilitiesFromSystemProperty = properties.getProperty(property);
		if(capabilitiesFromSystemProperty != null)
		{
			return createCapabilitiesFromSystemProperty(PROPERTY_MOCK_MISSING_PROXY_CAPABILITIES, proxies);
		}
		
		if(serviceName == null) {
			throw new IllegalArgumentException("The service name is null");
		} else if(serviceVersion == null) {
			throw new IllegalArgumentException("The service version is null");
		}		

		HttpClientResponse response = createResponse();		
		HttpClientRequest request = createRequest();
		
		request.setResourcePath("/missingProxyCapabilities/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName }); //$NON-NLS-1$
		request.addParameter("version", new String[] { serviceVersion}); //$NON-NLS-1$
		
		// Same proxy list rules as getCapabilities: null omits the parameter, empty throws code
		// 4210.
		if(proxies != null) {
			if(proxies.isEmpty()) {
				throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4210);
			}
			
			String proxiesList = null; 
			for(URL proxyURL : proxies) {
				String proxy = proxyURL.toExternalForm();
				if(proxiesList == null) {
					proxiesList = new String();
					proxiesList = proxy;
				} else {
					proxiesList = proxiesList + ","+proxy;
				}
			}
			
			request.addParameter("proxies", new String[] { proxiesList }); //$NON-NLS-1$
		}
		
		try {
			get(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}
		
		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response);		
		}
		
		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();
		// Parsed by the same helper as getCapabilities, so each proxy URL maps to its capability
		// ids, with a null list for a proxy that has no capability children.
		return createCapabilities(documentElement);
	}

	@Override
	public String getManagementServerURL() {
		// Returns the base client's getUrl value; no request is made.
		return getUrl();
	}

	@Override
	public void undeploy(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// Undeploy by name uses DELETE on the undeploy path; a 404 returns without error.
		request.setResourcePath("/undeploy/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName });
		request.addParameter("version", new String[] { serviceVersion });
		delete(request, response);

		int status = response.getStatus();
		
		if(status == 404) {
			return;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));			
		}
	}

	@Override
	public void undeploy(DeploymentDescriptor deploymentDescriptor) throws HttpClientException,
			IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// This overload sends DELETE to the deploy path with the descriptor XML as the body, built
		// the same way as in deploy(DeploymentDescriptor).
		request.setResourcePath("/deploy/"); //$NON-NLS-1$
		
		Document document = null;
		
		try {
			document = createDocumentNS("deploymentDescriptor");
			Element documentElement = document.getDocumentElement();
			populateDeploymentDescriptorElement(documentElement, deploymentDescriptor);
		} catch (RestException e) {
			throw new HttpClientException("IOQCO", 1007, e);
		}
		
		request.setDocument(document);
		
		delete(request, response);

		int status = response.getStatus();
		
		if(status == 404) {
			return;
		} else if (status != 200) {
			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));			
		}
	}

	@Override
	public void deleteServiceOverride(String serviceName, String serviceVersion,
			String overrideName) throws ErrorCodeException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// Service, version and override name are all sent as parameters; nulls are not checked
		// here.
		request.setResourcePath("/deleteServiceOverride/"); //$NON-NLS-1$
		
		request.addParameter("name", new String[] { serviceName });
		request.addParameter("version", new String[] { serviceVersion });
		request.addParameter("overrideName", new String[] { overrideName });	
		
		try {
			// Transport failures are wrapped as codes 1001 and 1002 with the cause kept, as in the
			// capability queries.
			delete(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}

		int status = response.getStatus();
		
		// A 404 returns without error; other non-200 statuses throw HttpClientException from the
		// response.
		if(status == 404) {
			return;
		} else if (status != 200) {
			throw new HttpClientException(response);			
		}		
	}

	@Override
	public List<OverrideValue> getServiceOverride(String serviceName,
			String serviceVersion, String overrideName)
			throws ErrorCodeException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/serviceOverride/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName });
		request.addParameter("version", new String[] { serviceVersion });
		request.addParameter("overrideName", new String[] { overrideName });
		try {
			get(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}

		int status = response.getStatus();
		
		if(status == 404) {
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response);			
		}
		
		// Each attachment's content is loaded as one OverrideValue, in iteration order, into a
		// list sized to the attachment count; the first one that fails to load aborts the whole
		// call with code 1002.
		Collection<Attachment> atts = response.getAttachments();
		if(atts != null && atts.size() > 0) {
			List<OverrideValue> overrides = new ArrayList<OverrideValue>(atts.size());
			for(Attachment att : atts) {
				try {
					OverrideValue value = EcoreUtils.loadModel(att.getContent(),
							OverrideValue.class);
					overrides.add(value);
				} catch (IOException e1) {
					throw new ErrorCodeException("IOQCO", 1002, e1);
				}
			}
			return overrides;
		}
		
		// A 200 response without attachments gives null, the same result as a 404, never an empty
		// list.
		return null;
	}

	@Override
	public void setServiceOverrides(String serviceName, String serviceVersion,
			String overrideName, List<OverrideValue> overrides)
			throws ErrorCodeException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/setServiceOverride/"); //$NON-NLS-1$
		request.addParameter("name", new String[] { serviceName });
		request.addParameter("version", new String[] { serviceVersion });
		request.addParameter("overrideName", new String[] { overrideName });
		
		try {
			// The body is an empty setServiceOverride document, because the override values travel
			// only as attachments; a RestException while creating it is reported as code 1001.
			Document document = createDocumentNS("setServiceOverride");
			request.setDocument(document);
		} catch (RestException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		}
		
		// A null or empty overrides list sends the request with no attachments.
		if(overrides != null && overrides.size() > 0) {
			for(OverrideValue value : overrides) {
				// Each value becomes an octet-stream attachment holding the model serialized by
				// EcoreUtils.saveModel, with a random UUID as content id so attachments within one
				// request get distinct ids.
				Attachment att = new Attachment();
				att.setContentType("application/octet-stream"); //$NON-NLS-1$
		        att.setContentTransferEncoding("UTF-8"); //$NON-NLS-1$
		        att.setContentId(UUID.randomUUID().toString());
		        try {
					att.setContent(EcoreUtils.saveModel(value));
				} catch (IOException e) {
					throw new ErrorCodeException("IOQCO", 1002, e);
				}
		        request.addAttachment(att);
			}
		}
		
		try {
			post(request, response);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1001, e);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1002, e);
		}

		int status = response.getStatus();
		
		// Unlike the other methods, 404 gets no special case here: every status other than 200
		// throws.
		if (status != 200) {
			throw new HttpClientException(response);			
		}	
	}
	
	/**
	 * Creates deployment statuses from the document element
	 * 
	 * @param documentElement - the document element
	 * @return the list of deployment statuses
	 * @throws MalformedURLException - if a proxy url is invalid
	 */
	private List<DeploymentStatus> createDeploymentStatuses(Element documentElement) throws MalformedURLException {
		ArrayList<DeploymentStatus> deploymentStatuses = new ArrayList<DeploymentStatus>();
		List<Element> deploymentStatusElements = getChildElementsNS(documentElement, "deploymentStatus"); //$NON-NLS-1$
		
		// An absent or empty list of deploymentStatus children gives an empty list; otherwise one
		// status per element is added in document order.
		if(deploymentStatusElements == null || deploymentStatusElements.size() <= 0) {
			return deploymentStatuses;
		}
		
		for(Element deploymentStatusElement : deploymentStatusElements) {
			deploymentStatuses.add(createDeploymentStatus(deploymentStatusElement));
		}
		
		return deploymentStatuses;
	}

	/**
	 * Creates a deployment status from the deployment status element
	 * 
	 * @param deploymentStatusElement - the deployment status element
	 * @return the deployment status
	 * @throws MalformedURLException - if a proxy url is invalid
	 */
	private DeploymentStatus createDeploymentStatus(Element deploymentStatusElement) throws MalformedURLException {
		// Both child elements are optional: a missing deploymentDescriptor or runnableStatuses
		// element leaves that property of the new status unset.
		DeploymentStatus deploymentStatus = new DeploymentStatus();

		Element deploymentDescriptorElement = getFirstChildElementNS(deploymentStatusElement, "deploymentDescriptor"); //$NON-NLS-1$
		
		if(deploymentDescriptorElement != null) {
			deploymentStatus.setDeploymentDescriptor(createDeploymentDescriptor(deploymentDescriptorElement));
		}
		
		Element runnableStatusesElement = getFirstChildElementNS(deploymentStatusElement, "runnableStatuses"); //$NON-NLS-1$
		
		if(runnableStatusesElement != null) {
			deploymentStatus.setRunnableStatuses(createRunnableStatuses(runnableStatusesElement));
		}
		
		return deploymentStatus;
	}

	/**
	 * Creates runnable statuses from the runnable status element
	 * 
	 * @param runnableStatusesElement - the runnable statuses element
	 * @return the runnable statuses
	 * @throws MalformedURLException - if a proxy url is invalid
	 */
	private Map<URL, RunnableStatus> createRunnableStatuses(Element runnableStatusesElement) throws MalformedURLException {
		Map<URL, RunnableStatus> runnableStatuses = new HashMap<URL, RunnableStatus>();
		List<Element> runnableStatusElements = getChildElementsNS(runnableStatusesElement, "runnableStatus"); //$NON-NLS-1$
		
		if(runnableStatusElements == null || runnableStatusElements.size() <= 0) {
			return runnableStatuses;
		}
		
		// Each runnableStatus element needs a url attribute that parses as a URL; under DOM an
		// absent attribute reads as an empty string, for which new URL throws
		// MalformedURLException and aborts the whole parse.
		for(Element runnableStatusElement : runnableStatusElements) {
			RunnableStatus runnableStatus = new RunnableStatus();
			runnableStatus.setProxy(new URL(runnableStatusElement.getAttribute("url"))); //$NON-NLS-1$
			
			
			// errorMessage is optional; when present its text becomes the message and its
			// errorMessageType attribute the error type.
			Element errorMessage = getFirstChildElementNS(runnableStatusElement, "errorMessage"); //$NON-NLS-1$
			if(errorMessage != null) {
				runnableStatus.setErrorMessage(errorMessage.getTextContent());
				runnableStatus.setErrorType(errorMessage.getAttribute("errorMessageType")); //$NON-NLS-1$
			}
			
			// The missing capability list is set only when a missingCapabilities element exists,
			// and then holds the id attribute of each capability child in order.
			Element missingCapabilitiesElement = getFirstChildElementNS(runnableStatusElement, "missingCapabilities"); //$NON-NLS-1$
			if(missingCapabilitiesElement != null) {
				ArrayList<String> missingCapabilities = new ArrayList<String>();
				List<Element> capabilityElements = getChildElementsNS(missingCapabilitiesElement, "capability"); //$NON-NLS-1$
				for(Element capabilityElement : capabilityElements) {
					missingCapabilities.add(capabilityElement.getAttribute("id")); //$NON-NLS-1$
				}
				runnableStatus.setMissingCapabilities(missingCapabilities);
			}
			
			// Statuses are keyed by proxy URL, so two elements with the same url leave only the
			// later one in the map.
			runnableStatuses.put(runnableStatus.getProxy(), runnableStatus);			
		}
		
		return runnableStatuses;
	}

	/**
	 * Creates a deployment descriptor from the deployment descriptor element
	 *  
	 * @param deploymentDescriptorElement - the deployment descriptor element
	 * @return the deployment descriptor
	 * @throws MalformedURLException - if a proxy url is invalid
	 */
	private DeploymentDescriptor createDeploymentDescriptor(Element deploymentDescriptorElement) throws MalformedURLException {
		DeploymentDescriptor deploymentDescriptor = new DeploymentDescriptor();
		// Boolean.valueOf gives true only for the text "true" in any letter case, so a value such
		// as "yes", or an absent attribute read as an empty string, gives false.
		String autoProxy = deploymentDescriptorElement.getAttribute("autoProxy"); //$NON-NLS-1$
		if(autoProxy == null) {
			deploymentDescriptor.setAutoProxy(false);
		} else {
			deploymentDescriptor.setAutoProxy(Boolean.valueOf(autoProxy));
		}
		
		deploymentDescriptor.setServiceName(deploymentDescriptorElement.getAttribute("serviceName")); //$NON-NLS-1$
		deploymentDescriptor.setServiceVersion(deploymentDescriptorElement.getAttribute("serviceVersion")); //$NON-NLS-1$
		
		// Proxies are set only when a proxies element is present, as one URL per proxy child's url
		// attribute in document order.
		Element proxiesElement = getFirstChildElementNS(deploymentDescriptorElement, "proxies"); //$NON-NLS-1$
		if(proxiesElement != null) {
			List<Element> proxyElements = getChildElementsNS(proxiesElement, "proxy"); //$NON-NLS-1$
			if(proxyElements != null) {
				ArrayList<URL> proxies = new ArrayList<URL>();
				for(Element proxyElement : proxyElements) {
					proxies.add(new URL(proxyElement.getAttribute("url"))); //$NON-NLS-1$
				}
				deploymentDescriptor.setProxies(proxies);
			}
		}
		
		return deploymentDescriptor;
	}
	
	/**
	 * Inverse of createDeploymentDescriptor: writes name, version and autoProxy as "true" or
	 * "false" attributes, then one proxy child per URL inside a proxies element.
	 */
	private void populateDeploymentDescriptorElement(Element element, DeploymentDescriptor deploymentDescriptor) {
		element.setAttribute("serviceName", deploymentDescriptor.getServiceName());
		element.setAttribute("serviceVersion", deploymentDescriptor.getServiceVersion());
		element.setAttribute("autoProxy", Boolean.toString(deploymentDescriptor.isAutoProxy()));
		
		List<URL> proxies = deploymentDescriptor.getProxies();
		
		// With no proxies the proxies element is left out entirely, so parsing such a document
		// back leaves the descriptor's proxies unset.
		if(proxies == null || proxies.size() <= 0) return;
		
		Element proxiesElement = appendElementNS(element, "proxies");
		
		for(URL url : proxies) {
			Element proxyElement = appendElementNS(proxiesElement, "proxy");
			proxyElement.setAttribute("url", url.toExternalForm());
		}
	}
	
	/**
	 * Creates the proxy to capabilities map from the document element
	 * 
	 * @param documentElement - the document element
	 * @return the capabilities per proxy, or <code>null</code> if no proxy is listed
	 * @throws ErrorCodeException - if a proxy url is invalid
	 */
	private Map<URL, List<String>> createCapabilities(Element documentElement) throws ErrorCodeException {
		Map<URL, List<String>> capabilities = null;
		
		// Null, not an empty map, is returned when the root has no proxy children.
		List<Element> proxyInstances = getChildElementsNS(documentElement, "proxy"); //$NON-NLS-1$
		if(proxyInstances == null || proxyInstances.size() <= 0) {
			return capabilities;
		}
		
		capabilities = new HashMap<URL, List<String>>(proxyInstances.size());
		
		for(Element proxyInstance : proxyInstances) {
			List<Element> proxyCapabilityElements = getChildElementsNS(proxyInstance, "capability"); //$NON-NLS-1$
			// A proxy element without capability children maps to null rather than an empty list.
			List<String> proxyCapabilities = null;
			if(proxyCapabilityElements != null && proxyCapabilityElements.size() > 0) {
				proxyCapabilities = new ArrayList<String>();
				for(Element proxyCapabilityElement : proxyCapabilityElements) {
					proxyCapabilities.add(proxyCapabilityElement.getAttribute("id")); //$NON-NLS-1$
				}
			}
			
			// The key comes from the proxy element's proxy attribute; a value that does not parse
			// aborts the whole map with code 4211 and the raw string as detail. A repeated URL
			// keeps the later element's list.
			String proxy = proxyInstance.getAttribute("proxy"); //$NON-NLS-1$
			URL proxyURL;
			try {
				proxyURL = new URL(proxy);
			} catch (MalformedURLException e) {
				throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4211, proxy);
			}
			capabilities.put(proxyURL, proxyCapabilities); 
		}
		
		return capabilities;		
	}
	
	/**
	 * Creates the list of required capability ids from the document element
	 * 
	 * @param documentElement - the document element
	 * @return the capability ids, or <code>null</code> if none are listed
	 */
	private List<String> createRequiredCapabilities(Element documentElement) {
		List<String> requiredCapabilities = null;
		List<Element> proxyCapabilityElements = getChildElementsNS(documentElement, "capability"); //$NON-NLS-1$
		if(proxyCapabilityElements != null && proxyCapabilityElements.size() > 0) {
			requiredCapabilities = new ArrayList<String>();
			for(Element proxyCapabilityElement : proxyCapabilityElements) {
				requiredCapabilities.add(proxyCapabilityElement.getAttribute("id")); //$NON-NLS-1$
			}
			return requiredCapabilities;
		}

		return requiredCapabilities;
	}
	
	/**
	 * Creates the list of matching proxy URLs from the document element
	 * 
	 * @param documentElement - the document element
	 * @return the proxy URLs, or <code>null</code> if none are listed
	 * @throws ErrorCodeException - if a proxy url is invalid
	 */
	private List<URL> createMatchingCapabilities(Element documentElement) throws ErrorCodeException {
		List<URL> matchingProxyURLs = null;
		List<Element> matchingProxyElements = getChildElementsNS(documentElement, "proxy"); //$NON-NLS-1$
		if(matchingProxyElements != null && matchingProxyElements.size() > 0) {
			matchingProxyURLs = new ArrayList<URL>(matchingProxyElements.size());
			for(Element proxyElement : matchingProxyElements) {	
				String proxy = proxyElement.getAttribute("proxy"); //$NON-NLS-1$
				URL proxyURL;
				try {
					proxyURL = new URL(proxy);
				} catch (MalformedURLException e) {
					throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4211, proxy);
				}
				matchingProxyURLs.add(proxyURL);
			}
			return matchingProxyURLs;
		}
				
		return matchingProxyURLs;
	}
	
	
	/**
	 *  Fills in capabilities from the given system property. The property value
	 *  holds entries separated by '|'; each entry is a proxy URL, a ';' and a
	 *  comma separated list of capabilities, for example:
	 *  proxyURL1;cap1,cap2,cap3|proxyURL2;capA,capB,capC
	 *  
	 *  If proxy URLs are given, only those are mapped; otherwise every proxy
	 *  in the property is mapped.
	 */
	private Map<URL, List<String>> createCapabilitiesFromSystemProperty(String property, List<URL> proxyURLs) throws ErrorCodeException {	
		
		// The property is read again here rather than passed in, so the value used is the one
		// current at this call.
		Properties properties = System.getProperties();
		String capabilitiesFromSystemProperty = properties.getProperty(property);
		Map<String, List<String>> proxyToCapabilities = null;
		
		List<String> proxyCapabilities = null;
		Map<URL, List<String>> capabilitiesMap = new HashMap<URL, List<String>>();
		if(capabilitiesFromSystemProperty != null && capabilitiesFromSystemProperty.length() > 0) {			
			String[] proxies = capabilitiesFromSystemProperty.split("\\|");
			List<String> proxyEntriesList = Arrays.asList(proxies);
			proxyToCapabilities = new HashMap<String, List<String>>();
			for(String entry : proxyEntriesList) {	
				int index = entry.indexOf(';');
				String proxyInstance = entry.substring(0, index);
				
				String capabilities = entry.substring(index + 1);
				
				String delimeter = ",";
				String[] capabilitiesArray = capabilities.split(delimeter);			
				// Arrays.asList gives fixed-size lists backed by the split arrays, so callers
				// cannot add or remove capabilities; a later entry with the same proxy key
				// replaces an earlier one.
				proxyCapabilities = Arrays.asList(capabilitiesArray);
				proxyToCapabilities.put(proxyInstance, proxyCapabilities);
			}	
			
			if(proxyURLs != null && proxyURLs.size() > 0) {
				for(URL proxyURL : proxyURLs) {
					String url = proxyURL.toExternalForm();
					List<String> capabilities = proxyToCapabilities.get(url);
					capabilitiesMap.put(proxyURL, capabilities);
				}
				
				return capabilitiesMap;
			}
			
			// Without requested URLs every key is parsed into a URL, and a key that does not parse
			// throws code 4211 with the key as detail; the filtered branch above never parses
			// keys.
			Set<String> keys = proxyToCapabilities.keySet();
			for(String proxyKey : keys)	{
				URL proxyURL;
				try {
					proxyURL = new URL(proxyKey);
				} catch (MalformedURLException e1) {
					throw new ErrorCodeException("IOQRT", ERROR_CODE_CAPABILITIES_4211, proxyKey);
				}
				capabilitiesMap.put(proxyURL, proxyToCapabilities.get(proxyKey));	
			}						
		}
		
		// A null or empty property value yields an empty map, whereas createCapabilities returns
		// null for an empty result.
		return capabilitiesMap;
	}
}
