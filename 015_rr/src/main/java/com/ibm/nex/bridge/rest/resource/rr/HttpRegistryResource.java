/*
 * Answers HTTP GET requests for a registry repository resource. It serves only a path made of the
 * single element proxy, matched without regard to case, and gives 400 for any other path. The
 * repository service's proxy list is copied into a Proxies JAXB object that becomes the response
 * payload. setRrService must be called before any GET, because getProxyList uses the service
 * directly.
 */
package com.ibm.nex.bridge.rest.resource.rr;

import com.ibm.nex.bridge.rest.resource.rr.jaxb.Proxies;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.registry.repository.service.api.NoSuchRegistryRepositoryException;
import com.ibm.nex.registry.repository.service.api.RegistryRepositoryService;
import com.ibm.nex.registry.repository.service.api.RegistryRepositoryServiceException;

import java.io.IOException;
import java.util.List;

public class HttpRegistryResource extends AbstractHttpResource implements RegistryRepositoryResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private RegistryRepositoryService rrService;

	public HttpRegistryResource() {
		super("registry", "http://www.ibm.com/nex/ws/registry");
	}
	
	public HttpRegistryResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	
	@Override
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response) throws IOException,
	HttpResourceException {
		String resourcePath = request.getResourcePath();
		// A missing resource path is treated as the root, so getPathElements always receives a
		// non-null string.
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		String[] pathElements = getPathElements(resourcePath);
		
		// Any other element count or name falls through to 400.
		if (pathElements.length == 1 && pathElements[0].equalsIgnoreCase("proxy")) {
			getProxyList(request, response);
		} else {
			response.setStatus(400);
		}
	}
	
	private void getProxyList(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException {
		try {
			List<String> proxyList = rrService.getProxyList();
			
			Proxies jaxbProxies = new Proxies();
			// A null or empty list yields 404 with no payload, the same status as a missing
			// repository.
			if (proxyList == null || proxyList.isEmpty()) {
				response.setStatus(404);
			} else {
				for (String proxy : proxyList) {
					jaxbProxies.getProxy().add(proxy);
				}
				response.setPayload(jaxbProxies);
				response.setStatus(200);
			}
		} catch (NoSuchRegistryRepositoryException e) {
			response.setStatus(404);
		} catch (RegistryRepositoryServiceException e) {
			// The service error's code and arguments are written onto the response before the 400
			// status is set.
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
			response.setStatus(400);
		}
	}

	public RegistryRepositoryService getRrService() {
		return rrService;
	}

	public void setRrService(RegistryRepositoryService rrService) {
		this.rrService = rrService;
	}

}
