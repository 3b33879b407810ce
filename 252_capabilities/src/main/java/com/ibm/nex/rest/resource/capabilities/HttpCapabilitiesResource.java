/*
 * Serves a single GET query and answers 404 for any other first path element. For the query, it
 * asks every provider the activator currently tracks for its capability ids, merges them in order
 * without repeats, and writes them into a namespaced XML document. An ErrorCodeException raised
 * while gathering or building the document becomes a 500 with the error's details.
 */
package com.ibm.nex.rest.resource.capabilities;

import com.ibm.nex.capabilities.CapabilitiesProviderService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The <code>capabilities</code> resource: <code>getCapabilities</code> answers the capabilities
 * that the registered capabilities providers report, each once, as <code>capability</code>
 * elements with their id.
 */
public class HttpCapabilitiesResource extends AbstractHttpResource implements CapabilitiesResourceConstants {

	public HttpCapabilitiesResource() {
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex.core.rest.resource.HttpResourceRequest,
	 *      com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String[] pathElements = getPathElements(request.getResourcePath());
		// Only the first path element selects the query, and any further elements are ignored.
		if (!pathElements[0].equals(GET_CAPABILITIES)) {
			warn("The resource type ''{0}'' is not supported by this service.", pathElements[0]);
			response.setStatus(404);
			return;
		}
		// LinkedHashSet keeps the first-seen order and drops repeats: providers reporting [a, b]
		// and [b, c] give a, b, c.
		Set<String> capabilities = new LinkedHashSet<String>();
		try {
			for (CapabilitiesProviderService provider : Activator.getDefault().getCapabilitiesProviderServices()) {
				capabilities.addAll(provider.getCapabilities());
			}
			Document document = createDocumentNS(ELEMENT_CAPABILITIES);
			for (String capability : capabilities) {
				Element element = appendElementNS(document.getDocumentElement(), ELEMENT_CAPABILITY);
				element.setAttribute(ATTRIBUTE_CAPABILITY_ID, capability);
			}
			response.setDocument(document);
		} catch (ErrorCodeException e) {
			// Passes the exception's message prefix, number and arguments to the response as error
			// information.
			response.setStatus(500);
			setErrorInformationOnResponse(e.getMessageIdPrefix(), e.getMessageIdNumber(), request, response,
					e.getArguments());
		}
	}
}
