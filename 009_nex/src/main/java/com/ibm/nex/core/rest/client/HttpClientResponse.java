package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.Attachment;

import java.util.Collection;

import org.w3c.dom.Document;

/**
 * An interface that represents the response from an OSEE HTTP call.
 */
public interface HttpClientResponse {

	/**
	 * Gets the HTTP status. This value is from the <code>HttpServletResponse</code>
	 * class, e.g. SC_OK, etc.
	 * 
	 * @return the HTTP status
	 */
	public int getStatus();

	/**
	 * Sets the HTTP status. This value is from the <code>HttpServletResponse</code>
	 * class, e.g. SC_OK, etc.
	 * 
	 * @param status the HTTP status
	 */
	public void setStatus(int status);

	/**
	 * Gets the error code. This is an OSEE error code as opposed to an HTTP error
	 * code. If the response does not contain an error code, 0 is returned.
	 * 
	 * @return the error code
	 */
	public int getErrorCode();

	/**
	 * Sets the error code. This is an OSEE error code as opposed to an HTTP error 
	 * code.
	 * 
	 * @param errorCode the error code
	 */
	public void setErrorCode(int errorCode);

	/**
	 * Gets the error code prefix, e.g. IOQCO, or <code>null</code> if the response does not
	 * contain one.
	 * 
	 * @return the error code prefix
	 */
	public String getErrorPrefix();

	/**
	 * Sets the error code prefix.
	 * 
	 * @param errorPrefix the error code prefix
	 */
	public void setErrorPrefix(String errorPrefix);

	/**
	 * Gets the error message. 
	 * 
	 * @return the error message
	 */
	public String getErrorMessage();

	/**
	 * Sets the error message. 
	 * 
	 * @param errorMessage the error message
	 */
	public void setErrorMessage(String errorMessage);

	/**
	 * Gets the error message arguments. 
	 * 
	 * @return the error message arguments
	 */
	public String[] getErrorArguments();

	/**
	 * Sets the error message arguments. 
	 * 
	 * @param errorArguments the error message arguments
	 */
	public void setErrorArguments(String... errorArguments);

	/**
	 * Gets the response payload. The payload must resolve to a JAXB bean.
	 * Throws an exception if the payload cannot be unmarshalled into the type. 
	 * 
	 * @param type the JAXB type contained in the response
	 * @return the payload instance
	 */
	public <T> T getPayload(Class<T> type) throws HttpClientException;

	/**
	 * Gets the raw character response content.
	 *
	 * @return the raw response content.
	 * @throws HttpClientException 
	 */
	public String getRawContent() throws HttpClientException;
	
	/**
	 * Sets the raw character response content.
	 * 
	 * @param rawContent the raw response content
	 */
	public void setRawContent(String rawContent);

	/**
	 * Gets the raw byte array response content.
	 *
	 * @return the raw response content.
	 */
	public byte[] getRawBytes();
	
	/**
	 * Sets the raw byte array response content.
	 * 
	 * @param rawBytes the raw response content in a byte array
	 */
	public void setRawBytes(byte[] rawBytes);

	/**
	 * Gets an XML DOM representation of the response.
	 * 
	 * @return the response XML document
	 */
	public Document getDocument();

	/**
	 * Sets an XML DOM representation of the response.
	 * 
	 * @param document the response content represented as an XML document
	 */
	public void setDocument(Document document);

	/**
	 * Adds an attachment to this payload.
	 * 
	 * @param attachment the attachment to add
	 */
	public void addAttachment(Attachment attachment);

	/**
	 * Determines whether this payload has attachments.
	 * 
	 * @return true if this response has attachments, otherwise false
	 */
	public boolean hasAttachments();

	/**
	 * Gets the collection of attachments in this payload.
	 * 
	 * @return the attachments
	 */
	public Collection<Attachment> getAttachments();

	/**
	 * Determines whether this payload has an attachment.
	 * 
	 * @param contentId the ID of the attachment to find
	 * @return true if this payload has the attachment, otherwise false
	 */
	public boolean hasAttachment(String contentId);

	/**
	 * Gets an attachment from this payload.
	 * 
	 * @param contentId the ID of the attachment
	 * @return the attachment
	 */
	public Attachment getAttachment(String contentId);

}
