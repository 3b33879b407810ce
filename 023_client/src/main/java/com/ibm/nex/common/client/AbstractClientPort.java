package com.ibm.nex.common.client;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * Provides the implementation for a synchronous SOAP client.
 */
public abstract class AbstractClientPort extends AbstractClient {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.j2ee.clients/com.ibm.nex.common.client/src/main/java/com/ibm/nex/common/client/AbstractClientPort.java,v 1.3 2008/12/12 16:33:22 devuser Exp $";

    /**
     * Initializes a new instance of <code>AbstractClientPort</code>.
     *
     * @param schemaNamespaceURI The URI for the namespace of the schemas.
     * @param wsdlNamespaceURI The URI for the namespace of the WSDL.
     * @param wsdlLocation The URL that references the WSDL.
     * @param serviceName The name of the service.
     * @param portName The name of the port.
     */
    public AbstractClientPort(final String schemaNamespaceURI,
                              final String wsdlNamespaceURI,
                              final String wsdlLocation,
                              final String serviceName,
                              final String portName) {
        // The superclass rejects a null WSDL location or service name before the port name is
        // checked.
        super(schemaNamespaceURI, wsdlNamespaceURI, wsdlLocation, serviceName);
        if (portName == null)
            throw new IllegalArgumentException("The argument 'portName' is null");

        this.portName = portName;
    }

    /**
     * Gets the port name.
     *
     * @return A string that represents the port name.
     */
    protected String getPortName() {
        return portName;
    }

    /**
     * Gets the qualified name for the port.
     *
     * @return A <code>javax.xml.namespace.QName</code> object.
     * @see javax.xml.namespace.QName
     */
    protected QName getPortQName() {
        // Uses the same WSDL namespace as the service QName, so the port and the service must live
        // in one namespace.
        return new QName(getWSDLNamespaceURI(), portName);
    }

    /**
     * Gets the dispatch that represents the client port connection.
     *
     * @exception MalformedURLException Indicates a problem creating the client
     *                                  port URL.
     */
    protected Dispatch<SOAPMessage> getDispatch() throws MalformedURLException {
        //---------------------------------------------------------------------
        // If the dispatch has already been initialized, return it
        //---------------------------------------------------------------------

        if (dispatch != null)
            return dispatch;

        //---------------------------------------------------------------------
        // Create the dispatch
        //---------------------------------------------------------------------

        QName portQName = getPortQName();

        debug("Creating dispatch for '%s'...", portQName);

        // MESSAGE mode means the whole SOAP envelope is sent and received, not just the payload.
        // The dispatch is cached and reuses the cached service. Its request context persists
        // between calls, so entries from earlier invocations remain unless they are overwritten.
        dispatch = getService().createDispatch(
            portQName, SOAPMessage.class, Service.Mode.MESSAGE);

        return dispatch;
    }

    /**
     * Performs an SOAP operation.
     *
     * @param requestMessage The SOAP request message.
     * @return A <code>javax.xml.soap.SOAPMessage</code>.
     * @see javax.xml.soap.SOAPMessage
     */
    protected SOAPMessage invoke(SOAPMessage requestMessage) {
        // Passing null makes the two-argument overload build the default context.
        return invoke(requestMessage, null);
    }

    /**
     * Performs an SOAP operation.
     *
     * @param requestMessage The SOAP request message.
     * @param requestContextMap The request context map.
     * @return A <code>javax.xml.soap.SOAPMessage</code>.
     * @see javax.xml.soap.SOAPMessage
     */
    protected SOAPMessage invoke(SOAPMessage requestMessage,
                                 Map<String, Object> requestContextMap) {
        //---------------------------------------------------------------------
        // Use default request context if necessary
        //---------------------------------------------------------------------

        if (requestContextMap == null) {
            debug("Request context map is null - creating default...");
            requestContextMap = new HashMap<String, Object>();
            // The default context only switches chunking off. A caller-supplied map is used
            // exactly as given, with no default added.
            requestContextMap.put("__CHUNKED__", Boolean.FALSE);
        }

        //---------------------------------------------------------------------
        // Invoke the operation
        //---------------------------------------------------------------------

        SOAPMessage responseMessage = null;
        // Stays false unless doInvoke returns normally; postInvoke receives it and also gets a
        // null response on failure.
        boolean success = false;

        try {
            // pre-invocation
            debug("Invoking preInvoke...");
            preInvoke(requestMessage, requestContextMap);

            // invocation
            debug("Invoking doInvoke...");
            responseMessage = doInvoke(requestMessage, requestContextMap);
            debug("doInvoke successful - setting success to true");
            success = true;
        }
        catch (MalformedURLException e) {
            error("Malformed WSDL location URL", e);
            throw createFaultException(
                "unknown",
                "urn:url",
                e.getLocalizedMessage());
        }
        catch (IOException e) {
            error("I/O error", e);
            throw createFaultException(
                "unknown",
                "urn:io",
                e.getLocalizedMessage());
        }
        catch (SOAPException e) {
            error("SOAP error", e);
            throw createFaultException(
                "unknown",
                "urn:soap",
                e.getLocalizedMessage());
        }
        catch (SOAPFaultException e) {
            error("SOAP fault", e);
            throw e;
        }
        catch (Throwable t) {
            throw createFaultException(
                "unknown",
                "urn:unknown",
                t.getLocalizedMessage());
        }
        finally {
            // postInvoke always runs, even after a failure. If it throws, that exception replaces
            // whatever the try block was throwing, so the original error is lost.
            try {
                // post-invocation
                debug("Invoking postInvoke...");
                postInvoke(requestMessage, responseMessage, success);
            }
            catch (SOAPException e) {
                error("SOAP error", e);
                throw createFaultException(
                    "unknown",
                    "urn:soap",
                    e.getLocalizedMessage());
            }
            catch (SOAPFaultException e) {
                error("SOAP fault", e);
                throw e;
            }
            catch (Throwable t) {
                error("Unknown error", t);
                throw createFaultException(
                    "unknown",
                    "urn:unknown",
                    t.getLocalizedMessage());
            }
        }

        return responseMessage;
    }

    /**
     * Performs pre-invocation processing.
     *
     * @param requestMessage The SOAP request message.
     * @param requestContextMap The request context map.
     * @exception SOAPException Indicates a problem.
     */
    protected void preInvoke(SOAPMessage requestMessage,
                             Map<String, Object> requestContextMap)
                             throws SOAPException {
    }

    /**
     * Performs an SOAP invocation.
     *
     * @param requestMessage The SOAP request message.
     * @param requestContextMap The request context map.
     * @return A <code>javax.xml.soap.SOAPMessage</code>.
     * @see javax.xml.soap.SOAPMessage
     * @exception MalformedURLException The WSDL location URL is malformed.
     * @exception IOException An I/O error occurred.
     * @exception SOAPException A SOAP error occurred.
     */
    protected SOAPMessage doInvoke(SOAPMessage requestMessage,
                                   Map<String, Object> requestContextMap)
                                   throws MalformedURLException,
                                          IOException,
                                          SOAPException {
        //---------------------------------------------------------------------
        // Perform invocation
        //---------------------------------------------------------------------

        if (requestMessage == null)
            throw new IllegalArgumentException("The argument 'requestMessage' is null");

        // Pending changes are saved before sending, so edits made to the message, for example in
        // preInvoke, go out on the wire.
        if (requestMessage.saveRequired())
            requestMessage.saveChanges();

        Dispatch<SOAPMessage> dispatch = getDispatch();
        // putAll adds to or overwrites entries in the shared request context. It never clears keys
        // left over from a previous call.
        dispatch.getRequestContext().putAll(requestContextMap);

        return dispatch.invoke(requestMessage);
    }

    /**
     * Performs post-invocation processing.
     *
     * @param requestMessage The SOAP request message.
     * @param responseMessage The SOAP response message.
     * @param success <code>true</code> if the invocation succeeded;
     *                <code>false</code> if the invocation failed.
     * @exception SOAPException Indicates a problem.
     */
    protected void postInvoke(SOAPMessage requestMessage,
                              SOAPMessage responseMessage,
                              boolean success) throws SOAPException {
    }

    private String portName;
    private Dispatch<SOAPMessage> dispatch;
}
