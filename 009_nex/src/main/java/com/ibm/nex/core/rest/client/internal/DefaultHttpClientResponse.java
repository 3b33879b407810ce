package com.ibm.nex.core.rest.client.internal;

import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.AttachmentManager;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientResponse;

import java.util.Collection;

import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Document;

/**
 * The default implementation of <code>HttpClientResponse</code>.
 */
public class DefaultHttpClientResponse implements HttpClientResponse {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// the HTTP status, OK by default
	private int status = 200;

	// the OSEE error code
	private int errorCode = 0;

	// the error message
	private String errorMessage;

	// the error message arguments
	private String[] errorArguments;

	// the DOM representation of the response
	private Document document;

	// the response bytes
	private byte[] rawBytes;
	
	// the raw response content
	private String rawContent;
	
	// the content manager that is responsible for my attachments
	private AttachmentManager attachmentManager = new AttachmentManager();

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getStatus()
	 */
	public int getStatus() {
		return status;
	}
	
	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setStatus(int)
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getErrorCode()
	 */
	public int getErrorCode() {
		return errorCode;
	}
	
	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setErrorCode(int)
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getErrorMessage()
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	
	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setErrorMessage(java.lang.String)
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getErrorArguments()
	 */
	public String[] getErrorArguments() {
		return errorArguments;
	}
	
	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setErrorArguments(java.lang.String[])
	 */
	public void setErrorArguments(String... errorArguments) {
		this.errorArguments = errorArguments;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getPayload(java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public <T> T getPayload(Class<T> type) throws HttpClientException {
		
		// no document means the response didn't contain a payload 
		if (document == null) {
			// A response without a document yields null rather than an exception, so callers must
			// check for null.
			return null;
		}
		
		try {
			
			// the response contained a payload, so attempt to deserialize it
			// into the class specified by the caller
			
			Unmarshaller unmarshaller = RestHelper.createUnmarshaller(type);
			// The cast is unchecked; a root element of another bound type would only fail later
			// when the caller uses the value.
			T payload = (T) unmarshaller.unmarshal(document);
			return payload;
		}
		catch (Exception e) {
			// Any unmarshalling failure is wrapped with code 1026 and the original exception kept
			// as the cause.
			throw new HttpClientException(1026, e);
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getDocument()
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setDocument(org.w3c.dom.Document)
	 */
	public void setDocument(org.w3c.dom.Document document) {
		this.document = document;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#addAttachment(com.ibm.nex.core.rest.Attachment)
	 */
	public void addAttachment(Attachment attachment) {
		attachmentManager.addAttachment(attachment);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#hasAttachments()
	 */
	public boolean hasAttachments() {
		return attachmentManager.hasAttachments();
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getAttachments()
	 */
	public Collection<Attachment> getAttachments() {
		return attachmentManager.getAttachments();
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#hasAttachment(java.lang.String)
	 */
	public boolean hasAttachment(String contentId) {
		return attachmentManager.hasAttachment(contentId);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getAttachment(java.lang.String)
	 */
	public Attachment getAttachment(String contentId) {
		return attachmentManager.getAttachment(contentId);
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getRawContent()
	 */
	public String getRawContent() throws HttpClientException {
		// Returns the stored text as set; it is never derived from the raw bytes or the document.
		return rawContent;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setRawContent(String)
	 */
	public void setRawContent(String content) {
		this.rawContent = content;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#setRawBytes(byte[])
	 */
	public void setRawBytes(byte[] rawBytes) {
		this.rawBytes = rawBytes;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClientResponse#getRawBytes()
	 */
	public byte[] getRawBytes() {
		return rawBytes;
	}
}
