/*
 * Maps gizmo create, read, update and delete onto POST, GET, PUT and DELETE requests under
 * /gizmos, building and reading XML bodies through the inherited namespace helpers. Each method
 * makes a fresh request and response pair and sends it. It then copies the response's error code,
 * message and arguments into fields that the getters expose, so those getters describe only the
 * latest call that got that far. Status handling differs: read returns null on 404, update and
 * delete throw ResourceNotFoundException on 404, and create checks no status.
 */
package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.RestException;

import java.io.IOException;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The MockHttpClient class illustrates how one would call an operational REST service.
 */
public class MockHttpClient extends AbstractHttpClient implements MockConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Each call overwrites these after its request is sent; if a call throws earlier, they keep
	 * the previous call's values.
	 */
	private int errorCode;
	private String errorMessage;
	private String[] errorArguments;
	
	public MockHttpClient(String url, String userName, String password) {
		super(MockConstants.PREFIX,
			MockConstants.NAMESPACE_URI,
			url, userName, password);
	}

	public MockHttpClient(String url) {
		this(url, null, null);
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String[] getErrorArguments() {
		return errorArguments;
	}

	public void createGizmo(Gizmo gizmo)
		throws IOException, HttpClientException {
		try {
		    // Any RestException raised in this block, whether from building the document or from
		    // post, is rethrown as HttpClientException with IOQCO and 1000, with the original kept
		    // as the cause.
		    Document document = createDocumentNS(ELEMENT_GIZMO);
		    Element documentElement = document.getDocumentElement();
			appendElementNS(documentElement, ELEMENT_NAME, gizmo.getName());
			appendElementNS(documentElement, ELEMENT_VALUE, Integer.toString(gizmo.getValue()));
		    HttpClientRequest request = createRequest();
		    HttpClientResponse response = createResponse();		    
		    request.setResourcePath("/gizmos"); //$NON-NLS-1$
		    request.setDocument(document);
		    post(request, response);
			errorCode = response.getErrorCode();
			errorMessage = response.getErrorMessage();			
			errorArguments = response.getErrorArguments();
		} catch (RestException e) {
			throw new HttpClientException("IOQCO",1000,e); //$NON-NLS-1$		
		}
	}

	public Gizmo readGizmo(String id)
		throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		// Only reads set an explicit locale, Danish for Denmark; the other methods leave the
		// request's default locale.
		request.setLocale(new Locale("da", "DK")); //$NON-NLS-1$ //$NON-NLS-2$
		HttpClientResponse response = createResponse();
		request.setResourcePath(String.format("/gizmos/%s", id)); //$NON-NLS-1$
		get(request, response);
		int status = response.getStatus();
		errorCode = response.getErrorCode();
		errorMessage = response.getErrorMessage();			
		errorArguments = response.getErrorArguments();
		// A 200 response must carry a document. A missing document, or any status other than 200
		// or 404, raises HttpClientException.
		if (status == 200) {
			Document document = response.getDocument();
			if (document != null) {
				Element documentElement = document.getDocumentElement();
				String name = getFirstChildElementTextContentNS(documentElement, ELEMENT_NAME);
				String value = getFirstChildElementTextContentNS(documentElement, ELEMENT_VALUE);
				// Integer.parseInt throws NumberFormatException if the value text is not a decimal
				// integer; value text 42, for example, gives a gizmo with value 42.
				return new Gizmo(id, name, Integer.parseInt(value));
			} else {
				throw new HttpClientException("IOQCO",1000); //$NON-NLS-1$				
			}
		} else if (status == 404) {
			return null;			
		} else {
			throw new HttpClientException("IOQCO",1000); //$NON-NLS-1$				
		}
	}
	
	public void updateGizmo(Gizmo gizmo)
		throws IOException, HttpClientException {
	    HttpClientRequest request = createRequest();
	    HttpClientResponse response = createResponse();
	    request.setResourcePath(String.format("/gizmos/%s", gizmo.getId())); //$NON-NLS-1$
		// Only document building is wrapped here, so this RestException handling does not cover
		// the put call below.
		try {
		    Document document = createDocumentNS(ELEMENT_GIZMO);
		    Element documentElement = document.getDocumentElement();
			appendElementNS(documentElement, ELEMENT_NAME, gizmo.getName());
			appendElementNS(documentElement, ELEMENT_VALUE, Integer.toString(gizmo.getValue()));
		    request.setDocument(document);
		} catch (RestException e) {
			throw new HttpClientException("IOQCO",1000,e); //$NON-NLS-1$		
		}
	    put(request, response);
		errorCode = response.getErrorCode();
		errorMessage = response.getErrorMessage();			
		errorArguments = response.getErrorArguments();
		int status = response.getStatus();
		if (status == 404) {
			throw new ResourceNotFoundException("IOQCO",1000); //$NON-NLS-1$
		}
	}
	
	public void deleteGizmo(String id)
		throws IOException, HttpClientException {
	    HttpClientRequest request = createRequest();
	    HttpClientResponse response = createResponse();
	    request.setResourcePath(String.format("/gizmos/%s", id)); //$NON-NLS-1$
	    delete(request, response);
		errorCode = response.getErrorCode();
		errorMessage = response.getErrorMessage();			
		errorArguments = response.getErrorArguments();
		int status = response.getStatus();
		if (status == 404) {
			throw new ResourceNotFoundException("IOQCO",1000); //$NON-NLS-1$
		}
	}
	
}
