package com.ibm.nex.rest.resource.dispatch;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.entity.directory.utility.EntityValidator;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.runservice.tool.io.MultiPartInputStream;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcher;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This <code>dispatch</code> resource provides HTTP access to the
 * service request dispatchers. The supported URL commands are:
 * <ul>
 * <li><code>dispatch</code> creates an execution
 * instance</li>
 * <li><code>restart</code> attempts to restart an execution instance</li>
 * <li><code>terminate</code> attempts to terminate an execution instance</li>
 * </ul>
 * 
 */
public class HttpDispatchResource extends AbstractHttpResource implements
        DispatchResourceConstants {

    // CHECKSTYLE:OFF
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
    // CHECKSTYLE:ON
    
    private static AESCipher cipher = new AESCipher();

    /**
     * Constructs an instance of HttpDispatchResource.
     */
    public HttpDispatchResource() {
        super("dispatch", "http://nex.example/ws/dispatch"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Perform the request operation.
     * 
     * @param pathElements
     *            the request resource path elements
     * @param request
     *            the request
     * @param response
     *            the response
     * @throws IOException
     *             thrown if an error occurs interacting with streams
     * @throws HttpResourceException
     *             thrown if an error occurs retrieving or modifying the HTTP
     *             resource
     */
    private void doPostDispatch(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
            throws IOException, HttpResourceException {

        // get the HTTP "Content-Type" header
        String contentType = request.getContentType();
        // The second path element is the execution id; doPost only routes here when the path has
        // exactly two elements, as in "dispatch/<id>".
        String serviceExecutionId = pathElements[1];

        info("Dispatching service with execution id ''{0}''",
                new Object[]{serviceExecutionId});
        // we currently support only "multipart/related" among multi
        // part variants
        MimeInputHelper helper = new MimeInputHelper(contentType);
        // The body is read as multipart parts in order: the request XML, then the service request
        // model, then optional override values. Any other content type is answered with IOQRT
        // 3004, naming the received and expected types.
        if (!helper.isMultiPart()) {
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3004,
                    new String[]{contentType, "multipart/related"});

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3004);
            response.setErrorMessage(message);
            response.setErrorArguments(new String[]{contentType,
                    "multipart/related"});
            return;
        }

        // get the input stream for the multi-part payload
        MultiPartInputStream inputStream = new MultiPartInputStream(request
                .getInputStream(), helper.getBoundary());

        // attempt to detect next boundary
        inputStream.nextBoundary();

        // load the service request into a DOM
        Document requestDocument;
        try {
            // The first part is parsed as a DOM only to read attributes of its root element, such
            // as logLevel.
            requestDocument = parseDocument(inputStream);
        } catch (RestException e) {
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3003,
                    new String[]{});

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3003);
            response.setErrorMessage(message);
            return;
        }

        // get the root element of the service request DOM
        Element requestElement = requestDocument.getDocumentElement();

        // attempt to detect next boundary
        if (!inputStream.nextBoundary()) {
            // we were expecting another boundary
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3005,
                    new String[]{});

            // A missing second boundary means there is no service request part, so the request is
            // answered with IOQRT 3005.
            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3005);
            response.setErrorMessage(message);
            return;
        }

        // load the service request entity.
        EObject eObject = null;
        
        // The part is read once, so that it can be loaded as it is if it does not decrypt.
        byte[] serviceRequestBytes = getRawBytes(inputStream);

        // First, attempt to decrypt and load the service request.
        try {
        	// Decryption is tried first. Any exception, including a failed model load of the
        	// decrypted text, falls through to loading the raw bytes unchanged. Each attempt reads
        	// its own ByteArrayInputStream over the same bytes, because the multipart stream can
        	// be consumed only once.
        	String decryptedServiceRequest = decryptServiceRequest(new ByteArrayInputStream(serviceRequestBytes));
            eObject = EcoreUtils.loadModel(decryptedServiceRequest.getBytes("UTF-8"));
        }
        catch (Exception e) {
        	// attempt to load from the inputStream without decryption.
            warn("Unable to decrypt the supplied service request, it may not be encrypted or is corrupted. Attempting to load service request...",
            		new Object[] {});
        	try {
                // Plain-text fallback. Only an IOException here produces the error response; other
                // exceptions propagate to the caller.
                eObject = EcoreUtils.loadModel(new ByteArrayInputStream(serviceRequestBytes));
        	}
        	catch (IOException e1) {
        		error("Failed to load the service request, an invalid payload was received.", new Object[] {});
        		
        		// Neither attempt assigned eObject, so the class name reported here is always
        		// "null".
        		String className = ((eObject == null) ? "null" : eObject.eClass().getName()); //$NON-NLS-1$
        		String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3006,
                    new String[] { className, "ServiceRequest" });
        		
                response.setErrorPrefix("IOQRT");
                response.setErrorCode(3006);
                response.setErrorMessage(message);
                // This is the only error path in the method that sets an explicit HTTP status; the
                // others set only the IOQRT prefix, code and message.
                response.setStatus(400);
                return;
        	}
        }

        // test to see that we loaded a service request
        if (!(eObject instanceof ServiceRequest)) {
            // Also covers a model that loaded but has a different root class; the message names
            // the class actually found.
            String className = ((eObject == null) ? "null" //$NON-NLS-1$
                    : eObject.eClass().getName());
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3006,
                    new String[] { className, "ServiceRequest" });

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3006);
            response.setErrorMessage(message);
            return;
        }

        // we finally have the service request
        ServiceRequest serviceRequest = (ServiceRequest) eObject;

        // the override values are optional
        List<OverrideValue> values = null;

        // attempt to detect the next boundary
        if (inputStream.nextBoundary()) {
            // an override values payload exists, attempt to load
            // it as a list of override values
            values = EcoreUtils.loadModelElements(inputStream,
                    OverrideValue.class);
        }

        // pick up the log level from the request element
        String logLevel = requestElement.getAttribute("logLevel"); //$NON-NLS-1$
        // getAttribute returns an empty string for an absent attribute, so the length check
        // decides whether the request XML overrides the level in the model. When neither sets a
        // level, WARNING is used.
        if (logLevel != null && logLevel.length() > 0) {
            serviceRequest.setLogLevel(ServiceLogLevel.get(logLevel));
        } else if (serviceRequest.getLogLevel() == null) {
            // default log level is WARNING
            serviceRequest.setLogLevel(ServiceLogLevel.WARNING);
        }

        // The dispatcher is chosen from the service request itself. A null result is reported as
        // IOQRT 3110, with the request's product platform and type as arguments.
        ServiceRequestDispatcher serviceRequestDispatcher = Activator
                .getDefault().getServiceRequestDispatcherService()
                .getServiceRequestDispatcher(serviceRequest);
        
        if (serviceRequestDispatcher == null) {
            String productPlatform = serviceRequest.getProductPlatform();
            String type = serviceRequest.getType();
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3110,
                    new String[] { productPlatform, type });

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response
                    .setErrorCode(3110);
            response.setErrorMessage(message);
            response.setErrorArguments(new String[] { productPlatform, type });
            return;
        }

        // Status 202 is set only when dispatch returns normally. Dispatch errors carry their own
        // prefix, number and arguments, which are copied to the response; the message and
        // arguments are copied only when non-null.
        try {
            serviceRequestDispatcher.dispatch(serviceExecutionId,
                    serviceRequest, values);
        } catch (ErrorCodeException e) {
            error(e.getLocalizedMessage(), new Object[]{});

            response.setErrorPrefix(e.getMessageIdPrefix());
            response.setErrorCode(e.getMessageIdNumber());
            String message = e.getMessage();
            if (message != null) {
                response.setErrorMessage(message);
            }

            String[] arguments = e.getArguments();
            if (arguments != null) {
                response.setErrorArguments(arguments);
            }
            return;
        }

        // the request has been accepted
        response.setStatus(202);
    }
    
    /**
     * Attempt to decrypt the supplied service request.
     * @param inputStream
     *            the stream holding the encrypted service request
     * @return the decrypted service request
     * @throws Exception
     *             thrown if the service request cannot be decrypted
     */
    private String decryptServiceRequest(InputStream inputStream) throws Exception {
		// Retrieve the encrypted service request from the remote client.
        Scanner s = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token. An empty part yields "", which is passed to the cipher as is.
        String encryptedText = (s.hasNext() ? s.next() : ""); //$NON-NLS-1$
        
        // Attempt to decrypt the service request
    	return cipher.decrypt(encryptedText);
    }

    /**
     * Perform the request operation.
     * 
     * @param pathElements
     *            the request resource path elements
     * @param request
     *            the request
     * @param response
     *            the response
     * @throws HttpResourceException
     *             thrown if an error occurs retrieving or modifying the HTTP
     *             resource
     * @throws IOException
     *             thrown if an error occurs interacting with streams
     */
    private void doPostRestart(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
            throws HttpResourceException, IOException {

        // get the HTTP "Content-Type" header
        String contentType = request.getContentType();
        // Restart follows the same multipart layout as dispatch, but the service request part is
        // loaded directly, with no decryption attempt.
        String serviceExecutionId = pathElements[1];

        info("Restarting service with execution id ''{0}''",
                new Object[]{serviceExecutionId});
        // we currently support only "multipart/related" among multi part
        // variants
        MimeInputHelper helper = new MimeInputHelper(contentType);
        if (!helper.isMultiPart()) {
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3004,
                    new String[]{contentType, "multipart/related"});

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3004);
            response.setErrorMessage(message);
            response.setErrorArguments(new String[]{contentType,
                    "multipart/related"});
            return;
        }

        // get the input stream for the multi-part payload
        MultiPartInputStream inputStream = new MultiPartInputStream(request
                .getInputStream(), helper.getBoundary());

        // attempt to detect next boundary
        inputStream.nextBoundary();

        // load the service request into a DOM
        Document requestDocument;
        try {
            requestDocument = parseDocument(inputStream);
        } catch (RestException e) {
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3003,
                    new String[]{});

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3003);
            response.setErrorMessage(message);
            return;
        }

        // get the root element of the service request DOM
        Element requestElement = requestDocument.getDocumentElement();

        // attempt to detect next boundary
        if (!inputStream.nextBoundary()) {
            // we were expecting another boundary
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT", 3005,
                    new String[]{});

            response
                    .setErrorPrefix("IOQRT");
            response.setErrorCode(3005);
            response.setErrorMessage(message);
            return;
        }

        // load the service request entity
        EObject eObject = EcoreUtils.loadModel(inputStream);

        // test to see that we loaded a service request
        if (!(eObject instanceof ServiceRequest)) {
            String className = ((eObject == null) ? "null" //$NON-NLS-1$
                    : eObject.eClass().getName());
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3006,
                    new String[] { className, "ServiceRequest" }); //$NON-NLS-1$

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response
                    .setErrorCode(3006);
            response.setErrorMessage(message);
            return;
        }

        // we finally have the service request
        ServiceRequest serviceRequest = (ServiceRequest) eObject;

        // the override values are optional
        List<OverrideValue> values = null;

        // attempt to detect the next boundary
        if (inputStream.nextBoundary()) {
            // an override values payload exists, attempt to load
            // it as a list of override values
            values = EcoreUtils.loadModelElements(inputStream,
                    OverrideValue.class);
        }

        // pick up the log level from the request element
        String logLevel = requestElement.getAttribute("logLevel"); //$NON-NLS-1$
        if (logLevel != null && logLevel.length() > 0) {
            serviceRequest.setLogLevel(ServiceLogLevel.get(logLevel));
        } else if (serviceRequest.getLogLevel() == null) {
            // default log level is WARNING
            serviceRequest.setLogLevel(ServiceLogLevel.WARNING);
        }

        ServiceRequestDispatcher serviceRequestDispatcher = Activator
                .getDefault().getServiceRequestDispatcherService()
                .getServiceRequestDispatcher(serviceRequest);
        if (serviceRequestDispatcher == null) {
            String productPlatform = serviceRequest.getProductPlatform();
            String type = serviceRequest.getType();
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3110,
                    new String[] { productPlatform, type });

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response
                    .setErrorCode(3110);
            response.setErrorMessage(message);
            response.setErrorArguments(new String[] { productPlatform, type });
            return;
        }

        try {
            serviceRequestDispatcher.restart(serviceExecutionId, serviceRequest,
                    values);
        } catch (ErrorCodeException e) {
            error(e.getLocalizedMessage(), new Object[]{});

            response.setErrorPrefix(e.getMessageIdPrefix());
            response.setErrorCode(e.getMessageIdNumber());
            String message = e.getMessage();
            if (message != null) {
                response.setErrorMessage(message);
            }

            String[] arguments = e.getArguments();
            if (arguments != null) {
                response.setErrorArguments(arguments);
            }
            return;
        }

        // the request has been accepted
        response.setStatus(202);
    }

    /**
     * Perform the request operation.
     * 
     * @param pathElements
     *            the request resource path elements
     * @param request
     *            the request
     * @param response
     *            the response
     * @throws IOException
     *             thrown if an error occurs interacting with streams
     * @throws HttpResourceException
     *             thrown if an error occurs retrieving or modifying the HTTP
     *             resource
     */
    private void doPostTerminate(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
            throws IOException, HttpResourceException {

        // Terminate takes its inputs from query parameters instead of a multipart body. The job id
        // is validated before any dispatcher lookup, and an invalid id escapes as an
        // IllegalArgumentException rather than an IOQRT error response.
        String jobId = request.getParameter("id");
        if (!EntityValidator.isValidEntityId(jobId)) {
            throw new IllegalArgumentException(
                    "Request contains invalid jobId.");
        }
        String productPlatform = request.getParameter(
                "productPlatform");
        String type = request.getParameter("type");
        // The dispatcher is looked up by platform and type directly, since no service request is
        // sent.
        ServiceRequestDispatcher serviceRequestDispatcher = Activator
                .getDefault().getServiceRequestDispatcherService()
                .getServiceRequestDispatcher(productPlatform, type);
        if (serviceRequestDispatcher == null) {
            String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3110,
                    new String[] { productPlatform, type });

            error(message, new Object[]{});

            response
                    .setErrorPrefix("IOQRT");
            response
                    .setErrorCode(3110);
            response.setErrorMessage(message);
            response.setErrorArguments(new String[] { productPlatform, type });
            return;
        }

        try {
            serviceRequestDispatcher.terminate(jobId);
        } catch (ErrorCodeException e) {
            error(e.getLocalizedMessage(), new Object[]{});

            response.setErrorPrefix(e.getMessageIdPrefix());
            response.setErrorCode(e.getMessageIdNumber());
            String message = e.getMessage();
            if (message != null) {
                response.setErrorMessage(message);
            }

            String[] arguments = e.getArguments();
            if (arguments != null) {
                response.setErrorArguments(arguments);
            }
            return;
        }

        // build the response document holding the job id
        try {
            // On success the body is a "response" document whose id attribute echoes the
            // terminated job id.
            Document responseDocument = createDocumentNS("response"); //$NON-NLS-1$
            // get the response root element
            Element responseElement = responseDocument.getDocumentElement();
            responseElement.setAttribute("id", jobId);

            response.setDocument(responseDocument);
        } catch (RestException e) {
            // This document is built only after terminate has returned normally, so IOQRT 3001
            // here reports a failure to build the reply, not a failed termination.
            final String message = Activator.getDefault().getMessageManager().getMessage(
                    "IOQRT",
                    3001, new String[] {});
            error(message, new Object[] { e });
            response
                    .setErrorPrefix("IOQRT");
            response
                    .setErrorCode(3001);
            response.setErrorMessage(message);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex
     * .core.rest.resource.HttpResourceRequest,
     * com.ibm.nex.core.rest.resource.HttpResourceResponse)
     */
    protected void doGet(HttpResourceRequest request,
            HttpResourceResponse response) throws IOException,
            HttpResourceException {
        // get the path elements
        String[] pathElements = getPathElements(request.getResourcePath());
        // set the response headers
        setResponseHeader(request, response);

        // A GET on "terminate" is handled the same as a POST; every other GET path is delegated to
        // the base class's POST handling.
        if (pathElements[0].equals("terminate")) {
            doPostTerminate(pathElements, request, response);
        } else {
            super.doPost(request, response);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.core.rest.resource.AbstractHttpResource#doPost(com.ibm.nex
     * .core.rest.resource.HttpResourceRequest,
     * com.ibm.nex.core.rest.resource.HttpResourceResponse)
     */
    @Override
    protected void doPost(HttpResourceRequest request,
            HttpResourceResponse response) throws IOException,
            HttpResourceException {

        // get the path elements
        String[] pathElements = getPathElements(request.getResourcePath());
        // set the response headers
        setResponseHeader(request, response);

        // pathElements[0] is read without a length check, so getPathElements must return at least
        // one element. Only "dispatch" with exactly two elements is served here; other lengths go
        // to the base handler.
        if (pathElements[0].equals("dispatch")) {
            if (pathElements.length == 2) {
                doPostDispatch(pathElements, request, response);
            } else {
                super.doPost(request, response);
            }
        } else if (pathElements[0].equals("restart")) {
            // Restart and terminate are routed regardless of path length.
            doPostRestart(pathElements, request, response);
        } else if (pathElements[0].equals("terminate")) {
            doPostTerminate(pathElements, request, response);
        } else {
            super.doPost(request, response);
        }
    }

}
