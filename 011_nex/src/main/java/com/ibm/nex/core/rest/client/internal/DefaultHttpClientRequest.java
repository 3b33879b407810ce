/*
 * Collects everything a client call sends: a resource path, query parameters or a literal query
 * string, a locale, a body as a DOM document or raw bytes, and attachments. Parameters and a
 * literal query string exclude each other, so whichever is set first decides how getQueryString
 * builds its result. setPayload marshals a JAXB object into the same document field that
 * setDocument writes, so the later of the two calls wins. Attachment calls all pass through to one
 * AttachmentManager owned by the request.
 */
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
 * The <code>DefaultHttpClientRequest</code> class is a default implementation of
 * the <code>HttpClientRequest</code> interface.
 * 
 */
public class DefaultHttpClientRequest
    implements HttpClientRequest
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2008, 2009";

    private String resourcePath;

    /**
     * Created on the first addParameter call; stays null when only a literal query string is used.
     */
    private Parameters parameters;

    /**
     * Starts at the JVM default locale and, because setLocale rejects null, is never null.
     */
    private Locale locale = Locale.getDefault();

    /**
     * A literal query string; once set it takes priority over parameters and blocks adding any.
     */
    private String queryString;

    /**
     * Body as a DOM tree, filled either by setPayload or directly by setDocument.
     */
    private Document document;

    /**
     * Unprocessed body bytes kept apart from the document; neither setter touches the other field.
     */
    private byte[] rawPayload;

    /**
     * Owns all attachments of this request; storage and lookup by content ID happen entirely
     * inside it.
     */
    private AttachmentManager attachmentManager = new AttachmentManager();

    /**
     * Creates an instance of <code>DefaultHttpClientRequest</code>.
     */
    public DefaultHttpClientRequest() {

        super();

    }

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
     *      java.lang.String...)
     */
    public void addParameter(String name,
                             String... values) {

        // Parameters cannot be mixed with a literal query string, so adding one after
        // setQueryString fails.
        if (queryString != null) {
            throw new IllegalStateException("Query string has already been set");
        }

        // Both addParameter overloads share this container and build it on first use.
        if (parameters == null) {
            parameters = new Parameters();
        }

        parameters.addParameter(name, values);

    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientRequest#addParameter(java.lang.String,
     *      java.util.Collection)
     */
    public void addParameter(String name,
                             Collection<String> values) {

        if (queryString != null) {
            throw new IllegalStateException("Query string has already been set");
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

        // An explicit query string wins; otherwise the string is built from the parameters, and
        // with neither set the result is null.
        if (queryString != null) {
            return queryString;
        }

        if (parameters != null) {
            return parameters.getQueryString();
        }

        return null;

    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientRequest#setQueryString(java.lang.String)
     */
    public void setQueryString(String queryString) {

        // Fails only when parameters actually hold entries, so a Parameters object with no entries
        // does not block a literal query string.
        if (parameters != null && parameters.hasParameters()) {
            throw new IllegalStateException("Parameters have already been added");
        }

        if (queryString == null) {
            throw new IllegalArgumentException("The argument 'queryString' is null");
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
            throw new IllegalArgumentException("The argument 'locale' is null");
        }

        this.locale = locale;

    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientRequest#setPayload(java.lang.Object)
     */
    public void setPayload(Object payload) throws HttpClientException { 

        if (payload == null) {
            throw new IllegalArgumentException("The argument 'payload' is null");
        }

        try {
            // The marshaller is made from the payload's runtime class, not from any declared type.
            Marshaller marshaller = RestHelper.createMarshaller(payload.getClass());

            DOMResult result = new DOMResult();

            // Marshalling into a DOMResult with no node makes the result create a fresh Document,
            // which the cast below relies on.
            marshaller.marshal(payload, result);

            document = (Document) result.getNode();
        } catch (Exception e) {

            // Any failure, the cast included, is wrapped in HttpClientException; document keeps
            // its earlier value because the assignment never ran.
            throw new HttpClientException("IOQCO", 1019, e);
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

        // Accepts null, which clears a body set by an earlier setPayload.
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
    @Override
    public void setRawPayload(byte[] bytes) {
        // The array is kept by reference, so later changes by the caller show through.
        this.rawPayload = bytes;
    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientRequest#getRawPayload()
     */
    @Override
    public byte[] getRawPayload() {
        return rawPayload;
    }

}
