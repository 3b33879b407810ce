package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.Attachment;

import java.util.Collection;
import java.util.Locale;

import org.w3c.dom.Document;

/**
 * An interface that represents the request of an OSEE HTTP call.
 */
public interface HttpClientRequest {

	/**
	 * Gets the path of the resource, relative to the base URL of the client.
	 * 
	 * @return the resource path
	 */
	public String getResourcePath();

	/**
	 * Sets the path of the resource, relative to the base URL of the client.
	 * 
	 * @param resourcePath the resource path
	 */
	public void setResourcePath(String resourcePath);

	/**
	 * Adds a query parameter with the given values.
	 * 
	 * @param name the parameter name
	 * @param values the parameter values
	 */
	public void addParameter(String name, String... values);

	/**
	 * Adds a query parameter with the given values.
	 * 
	 * @param name the parameter name
	 * @param values the parameter values
	 */
	public void addParameter(String name, Collection<String> values);

	/**
	 * Gets the query string, either as set or as built from the parameters.
	 * 
	 * @return the query string
	 */
	public String getQueryString();

	/**
	 * Sets the query string.
	 * 
	 * @param queryString the query string
	 */
	public void setQueryString(String queryString);

	/**
	 * Gets the locale of the request.
	 * 
	 * @return the locale
	 */
	public Locale getLocale();

	/**
	 * Sets the locale of the request.
	 * 
	 * @param locale the locale
	 */
	public void setLocale(Locale locale);

	/**
	 * Sets the request document by marshalling a JAXB bean.
	 * 
	 * @param payload the JAXB bean
	 * @throws HttpClientException if the bean cannot be marshalled
	 */
	public void setPayload(Object payload) throws HttpClientException;

	/**
	 * Gets the request document.
	 * 
	 * @return the document
	 */
	public Document getDocument();

	/**
	 * Sets the request document.
	 * 
	 * @param document the document
	 */
	public void setDocument(Document document);

	/**
	 * Adds an attachment to the request.
	 * 
	 * @param attachment the attachment
	 */
	public void addAttachment(Attachment attachment);

	/**
	 * @return whether the request has attachments
	 */
	public boolean hasAttachments();

	/**
	 * @return the attachments of the request
	 */
	public Collection<Attachment> getAttachments();

	/**
	 * @param contentId the content id
	 * @return whether the request has an attachment with the content id
	 */
	public boolean hasAttachment(String contentId);

	/**
	 * @param contentId the content id
	 * @return the attachment with the content id, or <code>null</code>
	 */
	public Attachment getAttachment(String contentId);

	/**
	 * Sets the raw bytes of the request payload.
	 * 
	 * @param bytes the payload bytes
	 */
	public void setRawPayload(byte[] bytes);

	/**
	 * @return the raw bytes of the request payload
	 */
	public byte[] getRawPayload();
}
