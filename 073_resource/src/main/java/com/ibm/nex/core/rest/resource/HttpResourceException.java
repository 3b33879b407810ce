package com.ibm.nex.core.rest.resource;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.RestException;

/**
 * This class is an exception object for HTTP resources, built from a
 * message id prefix and number or from an existing error code exception.
 *
 */
public class HttpResourceException extends RestException {

    /** Copyright */
    public static final String COPYRIGHT = 
	"\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

    /**
     * generated serial ver UID
     */
    private static final long serialVersionUID = -753658688684521922L;

    /**
     * Constructor
     * 
     * @param entity
     *            exception carrying the error code
     */
    public HttpResourceException(ErrorCodeException entity) {
	// Wraps an existing error code exception so its code can be raised as a RestException for HTTP
	// resources without building a new message id.
	super(entity);
    }

    /**
     * Constructor
     * 
     * @param messageIdPrefix
     *            prefix for error code
     * @param messageIdNumber
     *            error code number
     * @param substitutions
     *            string to substitute in the error string
     */
    public HttpResourceException(String messageIdPrefix, int messageIdNumber,
	    String substitutions) {
	// Substitutions are forwarded unchanged, so how the single string fills the message is decided
	// by RestException, not by this class.
	super(messageIdPrefix, messageIdNumber, substitutions);
    }

    /**
     * Constructor
     * 
     * @param messageIdPrefix
     *            prefix for error code
     * @param messageIdNumber
     *            error code number
     */
    public HttpResourceException(String messageIdPrefix, int messageIdNumber) {
	// The plain prefix and number overload has no substitutions and no cause.
	super(messageIdPrefix, messageIdNumber);
    }

    /**
     * Constructor
     * 
     * @param messageIdPrefix
     *            prefix for error code
     * @param messageIdNumber
     *            error code number
     * @param cause
     *            cause of the exception
     */
    public HttpResourceException(String messageIdPrefix, int messageIdNumber,
	    Throwable cause) {
	super(messageIdPrefix, messageIdNumber, cause);
    }

    /**
     * Constructor
     * 
     * @param messageIdPrefix
     *            prefix for error code
     * @param messageIdNumber
     *            error code number
     * @param substitution1
     *            value to substitute in string
     * @param cause
     *            cause of the exception
     */
    public HttpResourceException(String messageIdPrefix, int messageIdNumber,
	    String substitution1, Throwable cause) {
	// Passes the single substitution and the cause separately, so the cause stays reachable for
	// chaining while the text still fills the message.
	super(messageIdPrefix, messageIdNumber, substitution1, cause);
    }

    /**
     * Constructor
     * 
     * @param messageIdPrefix
     *            prefix for error code
     * @param messageIdNumber
     *            error code number
     * @param substitutions
     *            values to substitute in string
     * @param cause
     *            cause of the exception
     */
    public HttpResourceException(String messageIdPrefix, int messageIdNumber,
	    String[] substitutions, Throwable cause) {
	// Passes the whole array to RestException. Use this overload when the message needs more than
	// one substitution together with a cause.
	super(messageIdPrefix, messageIdNumber, substitutions, cause);
    }

    /**
     * Constructs an exception for the specified REST error code (message id
     * prefix IOQRT).
     */
    public HttpResourceException(int messageIdNumber) {
	super("IOQRT", messageIdNumber);
    }

    public HttpResourceException(int messageIdNumber, String substitution) {
	super("IOQRT", messageIdNumber, substitution);
    }

    public HttpResourceException(int messageIdNumber, Throwable cause) {
	super("IOQRT", messageIdNumber, cause);
    }

    public HttpResourceException(int messageIdNumber, String[] substitutions,
	    String message, Throwable cause) {
	super(new ErrorCodeException("IOQRT", messageIdNumber, substitutions, message, cause));
    }

}
