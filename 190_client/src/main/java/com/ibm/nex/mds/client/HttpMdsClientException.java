package com.ibm.nex.mds.client;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.client.HttpClientException;

/**
 * An extension of {@link HttpClientException} that holds fields with additional
 * information.
 */
public class HttpMdsClientException extends HttpClientException {

	// -----------------------------------------------------
    // Inner Member Data
    // -----------------------------------------------------
	private static final long serialVersionUID = 7593230009221283585L;


	// -----------------------------------------------------
    // External Member Data
    // -----------------------------------------------------

	/* Copyright statement */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010, 2011";

	/** resource */
	private String resource;
	
    /** status */
    private String status;
    
    /** fail reason */
    private String failReason;
    
    /** fail diagnostic */
    private String failDiagnostic;
    
    /** fail message */
    private String failMessage;

    // -----------------------------------------------------
    // Public Constructors
    // -----------------------------------------------------
    
	/**
	 * A convenience constructor that takes an {@link ErrorCodeException}
	 * object.
	 * 
	 * @param e the wrapped error code exception
	 */
	public HttpMdsClientException(ErrorCodeException e) {
		// The five detail fields stay null after any constructor; callers must fill them through
		// the setters before reading them back.
		super(e);
	}

	/**
	 * Creates the exception from an error code, severity, message arguments,
	 * diagnostic message and cause.
	 *
	 * @param code the error code
	 * @param severity the severity associated with the error
	 * @param arguments the message arguments
	 * @param message the diagnostic message
	 * @param cause the cause of the exception
	 */
	public HttpMdsClientException(int code, Severity severity,
			String[] arguments, String message, Throwable cause) {
		// The code, severity and arguments pass unchanged to the parent so the error code lookup
		// works the same as for any other client exception.
		super(code, severity, arguments, message, cause);
	}

	/**
	 * Creates the exception from an error code, severity, message arguments
	 * and diagnostic message.
	 *
	 * @param code the error code
	 * @param severity the severity associated with the error
	 * @param arguments the message arguments
	 * @param message the diagnostic message
	 */
	public HttpMdsClientException(int code, Severity severity,
			String[] arguments, String message) {
		// Same as the five-argument form but with no cause; the detail fields again start null.
		super(code, severity, arguments, message);
	}


    // -----------------------------------------------------
    // Public Methods
    // -----------------------------------------------------

	/**
	 * @return the resource
	 */
	public String getResource() {
		return resource;
	}

	/**
	 * @param resource the resource to set
	 */
	public void setResource(String resource) {
		// The fields are mutable after construction, so one instance can be enriched with server
		// details after it is built and before it is thrown.
		this.resource = resource;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		// Status is kept as text rather than a number, so any value returned by the server can be
		// stored as it was received.
		this.status = status;
	}

	/**
	 * @return the failReason
	 */
	public String getFailReason() {
		return failReason;
	}

	/**
	 * @param failReason the failReason to set
	 */
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	/**
	 * @return the failDiagnostic
	 */
	public String getFailDiagnostic() {
		return failDiagnostic;
	}

	/**
	 * @param failDiagnostic the failDiagnostic to set
	 */
	public void setFailDiagnostic(String failDiagnostic) {
		// Diagnostic and message are separate from the parent's diagnostic message; setting them
		// does not change what the parent reports.
		this.failDiagnostic = failDiagnostic;
	}

	/**
	 * @return the failMessage
	 */
	public String getFailMessage() {
		return failMessage;
	}

	/**
	 * @param failMessage the failMessage to set
	 */
	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}

}
