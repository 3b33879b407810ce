/*
 * Holds what a client call gets back: an HTTP status, error details, a body as a DOM document, raw
 * text or bytes, and attachments. Status starts at 200 and the error code at 0, so a response
 * nobody fills in reads as success with no error. getPayload turns the stored document back into a
 * typed object through a JAXB unmarshaller. The raw text and raw bytes are stored separately and
 * are never derived from the document. Attachment calls pass through to a single AttachmentManager
 * owned by the response.
 */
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
 * The <code>DefaultHttpClientResponse</code> class is a default implementation of
 * the <code>HttpClientResponse</code> interface.
 * 
 */
public class DefaultHttpClientResponse
    implements HttpClientResponse
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2008, 2009";

    private int status = 200;

    /**
     * Prefix, code, message and arguments are set independently; nothing here checks them against
     * each other or against status.
     */
    private String errorPrefix;

    private int errorCode = 0;

    private String errorMessage;

    private String[] errorArguments;

    private Document document;

    /**
     * Raw bytes and raw text are independent fields with no conversion between them.
     */
    private byte[] rawBytes;

    private String rawContent;

    private AttachmentManager attachmentManager = new AttachmentManager();

    /**
     * Creates an instance of <code>DefaultHttpClientResponse</code>.
     */
    public DefaultHttpClientResponse() {

        super();

    }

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
     * @see com.ibm.nex.core.rest.client.HttpClientResponse#getErrorPrefix()
     */
    public String getErrorPrefix() {

        return errorPrefix;

    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientResponse#setErrorPrefix(java.lang.String)
     */
    public void setErrorPrefix(String errorPrefix) {

        this.errorPrefix = errorPrefix;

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
     * @see com.ibm.nex.core.rest.client.HttpClientResponse#setErrorArguments(java.lang.String...)
     */
    public void setErrorArguments(String... errorArguments) {

        // Called with no arguments, varargs gives an empty array rather than null; the array is
        // kept by reference.
        this.errorArguments = errorArguments;

    }

    /**
     * @see com.ibm.nex.core.rest.client.HttpClientResponse#getPayload(java.lang.Class)
     */
    public <T> T getPayload(Class<T> type) throws HttpClientException {

        // No document means no payload, so null is returned instead of an exception.
        if (document == null) {

            return null;

        }

        try {

            // The unmarshaller is built for the type the caller asks for, so the caller chooses
            // the binding.
            Unmarshaller unmarshaller = RestHelper.createUnmarshaller(type);

            T payload = (T) unmarshaller.unmarshal(document);

            return payload;

        } catch (Exception e) {

            // Any unmarshalling failure is wrapped in HttpClientException with a message number
            // different from the request's marshalling error.
            throw new HttpClientException("IOQCO", 1026, e);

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
    public void setDocument(Document document) {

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

    @Override
    public String getRawContent() throws HttpClientException {
        // Only returns the stored text; nothing in this body throws the declared exception.
        return rawContent;
    }

    @Override
    public void setRawContent(String content) {
        this.rawContent = content;

    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;

    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

}
