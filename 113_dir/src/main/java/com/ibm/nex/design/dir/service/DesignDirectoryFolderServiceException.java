package com.ibm.nex.design.dir.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * {@link DesignDirectoryFolderServiceException} describes an error within the design directory folder service
 *
 *
 */
public class DesignDirectoryFolderServiceException
extends ErrorCodeException {
	
    /**
     * { @ value } holds the Copyright string
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
    
    /**
     * {@value} holds the serial UID
     */
	private static final long serialVersionUID = 1621166884403816037L;

	/**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final Severity severity, final String[] arguments, final String bundleName, final Throwable throwable) {
        // Every constructor passes its arguments to ErrorCodeException unchanged; error codes are
        // expected from DesignDirectoryFolderServiceErrorCodes.
        super(errorCode, severity, arguments, bundleName, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String[] arguments, final String bundleName, final Throwable throwable) {
        // Variants without a severity leave it to the ErrorCodeException default.
        super(errorCode, arguments, bundleName, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final Severity severity, final String argument, final String bundleName, final Throwable throwable) {
        super(errorCode, severity, argument, bundleName, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String argument, final String bundleName, final Throwable throwable) {
        // A single argument variant is offered beside each array variant for messages with one
        // substitution value.
        super(errorCode, argument, bundleName, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String[] arguments, final Throwable throwable) {
        // Variants without a bundle name leave message lookup to ErrorCodeException.
        super(errorCode, arguments, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String argument, final Throwable throwable) {
        super(errorCode, argument, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final Severity severity, final String[] arguments, final String bundleName) {
        super(errorCode, severity, arguments, bundleName);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final Severity severity, final String argument, final String bundleName) {
        super(errorCode, severity, argument, bundleName);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String[] arguments) {
        super(errorCode, arguments);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final String argument) {
        super(errorCode, argument);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode, final Throwable throwable) {
        // Use to wrap a cause, such as an SQLException, under a service error code.
        super(errorCode, throwable);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final int errorCode) {
        super(errorCode);
    }

    /**
     * The constructor of {@link DesignDirectoryFolderServiceException}
     */
    public DesignDirectoryFolderServiceException(final ErrorCodeException errorCodeException ) {
        // Wraps an existing ErrorCodeException, carrying over what ErrorCodeException copies from
        // it.
        super( errorCodeException );
    }

}
