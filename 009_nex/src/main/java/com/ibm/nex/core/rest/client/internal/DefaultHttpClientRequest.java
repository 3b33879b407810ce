package com.ibm.nex.core.rest.client.internal;

import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.AttachmentManager;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;

import java.util.Collection;
import java.util.Locale;

import javax.xml.bind.Marshaller;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;

/**
 * A default implementation of the
 * <code>com.ibm.nex.core.rest.client.HttpClientRequest</code>
 * interface.
 */
public class DefaultHttpClientRequest implements HttpClientRequest {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// the path that identifies the resource that is being accessed by this
	// request
	private String resourcePath;

	// the parameters which are to be posted as URL query parameters
	private Parameters parameters;

	// the locale that this request represents
	private Locale locale = Locale.getDefault();

	// the query string explicitly set by this request
	private String queryString;

	// the document to use as the body of this request
	private Document document;

	// the bytes to set as the body of this request
	private byte[] rawPayload;

	// the attachment manager to use for this request
	private AttachmentManager attachmentManager = new AttachmentManager();

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getResourcePath()
	 */
	public String getResourcePath() {
		return resourcePath;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setResourcePath(java.lang.String)
	 */
	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#addParameter(java.lang.String,
	 *      java.lang.String[])
	 */
	public void addParameter(String name, String... values) {

		// The query string and the parameters are exclusive: once a literal query string is set,
		// parameters can no longer be added.
		if (queryString != null) {
			throw new IllegalStateException("Query string has already been set"); //$NON-NLS-1$
		}


		if (parameters == null) {
			// Parameters are created lazily, so a request that never adds any returns null from
			// getQueryString.
			parameters = new Parameters();
		}

		// Parameters rejects a null, blank or repeated name and null or empty values with an
		// exception.
		parameters.addParameter(name, values);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#addParameter(java.lang.String,
	 *      java.util.Collection)
	 */
	public void addParameter(String name, Collection<String> values) {

		if (queryString != null) {
			throw new IllegalStateException("Query string has already been set"); //$NON-NLS-1$
		}

		if (parameters == null) {
			parameters = new Parameters();
		}

		parameters.addParameter(name, values);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getQueryString()
	 */
	public String getQueryString() {

		// if the query parameters were set as a string, merely return the
		// string's value
		if (queryString != null) {
			// A literal query string wins and is returned as given, with no encoding applied.
			return queryString;
		}

		// build the query string from the parameters that were set
		if (parameters != null) {
			return parameters.getQueryString();
		}

		return null;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setQueryString(java.lang.String)
	 */
	public void setQueryString(String queryString) {

		// Only added parameters block this call; an empty Parameters object does not, because
		// hasParameters is checked rather than null alone.
		if (parameters != null && parameters.hasParameters()) {
			throw new IllegalStateException("Parameters have already been added"); //$NON-NLS-1$
		}

		if (queryString == null) {
			throw new IllegalArgumentException("The argument 'queryString' is null"); //$NON-NLS-1$
		}

		this.queryString = queryString;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getLocale()
	 */
	public Locale getLocale() {
		return locale;
	}
	
	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setLocale(java.util.Locale)
	 */
	public void setLocale(Locale locale) {
		
		if (locale == null) {
			throw new IllegalArgumentException("The argument 'locale' is null"); //$NON-NLS-1$
		}
		
		// Null is refused so getLocale always returns a locale, the JVM default until set.
		this.locale = locale;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setPayload(java.lang.Object)
	 */
	public void setPayload(Object payload) throws HttpClientException {

		if (payload == null) {
			throw new IllegalArgumentException("The argument 'payload' is null"); //$NON-NLS-1$
		}
		
		try {
			// The marshaller is built for the payload's runtime class, so the payload must be a
			// JAXB bean of that class.
			Marshaller marshaller = RestHelper.createMarshaller(payload.getClass());
			DOMResult result = new DOMResult();
			marshaller.marshal(payload, result);
			// The marshalled DOM replaces any document set earlier; setDocument and setPayload
			// write the same field.
			this.document = (Document) result.getNode();
		}
		catch (Exception e) {
			// Any marshalling failure is wrapped with code 1019 and the original exception kept as
			// the cause.
			throw new HttpClientException(1019, e);
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getDocument()
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setDocument(org.w3c.dom.Document)
	 */
	public void setDocument(Document document) {
		// Unlike setPayload, null is accepted here and clears the body document.
		this.document = document;		
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#addAttachment(com.ibm.nex.core.rest.Attachment)
	 */
	public void addAttachment(Attachment attachment) {
		attachmentManager.addAttachment(attachment);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#hasAttachments()
	 */
	public boolean hasAttachments() {
		return attachmentManager.hasAttachments();
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getAttachments()
	 */
	public Collection<Attachment> getAttachments() {
		return attachmentManager.getAttachments();
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#hasAttachment(java.lang.String)
	 */
	public boolean hasAttachment(String contentId) {
		return attachmentManager.hasAttachment(contentId);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getAttachment(java.lang.String)
	 */
	public Attachment getAttachment(String contentId) {
		return attachmentManager.getAttachment(contentId);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#setRawPayload(byte[])
	 */
	public void setRawPayload(byte[] bytes) {
		// The raw payload is stored beside the document; both can be set at once.
		this.rawPayload = bytes;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientRequest#getRawPayload()
	 */
	public byte[] getRawPayload() {
		return rawPayload;
	}
}
