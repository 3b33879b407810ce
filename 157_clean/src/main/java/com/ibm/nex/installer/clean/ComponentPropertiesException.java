package com.ibm.nex.installer.clean;

/*
 * Error with settings in a component properties file.
 * <p>
 *
 * 
*/
public class ComponentPropertiesException extends Exception implements ConfigConstants {

	/**
	 * Implementing ConfigConstants brings its constants into scope; this class uses none of them.
	 */
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$
	
	/**
	 * Kept fixed so that serialized instances stay compatible as long as the fields do not change.
	 */
	private static final long serialVersionUID = 1L;
	

    /**
     * Constructs a new exception with <code>null</code> as its detail message.
     * The cause is not initialized, and may subsequently be initialized by a
     * call to {@link #initCause}.
     */
    public ComponentPropertiesException() {
        super();
    }

    
    /**
     * Constructs a new exception with the specified detail message and cause.
     * <p>Note that the detail message associated with <code>cause</code> is
     * <i>not</i> automatically incorporated into this exception's detail
     * message.
     * 
     * @param message [in] The detail message.
     * @param cause   [in] The cause. (A <code>null</code> value is permitted, and
     *                indicates that the cause is nonexistent or unknown.)
     */
    public ComponentPropertiesException(String message, Throwable cause) {
        super(message, cause);
    }

    
    /**
     * Constructs a new exception with the specified detail message.  The
     * cause is not initialized, and may subsequently be initialized by
     * a call to {@link #initCause}.
     * 
     * @param message [in] The detail message. The detail message is saved for
     *                 later retrieval by the {@link #getMessage()} method.
     */
    public ComponentPropertiesException(String message) {
        super(message);
    }

    
    /**
     * Constructs a new exception with the specified cause and a detail
     * message of <tt>(cause==null ? null : cause.toString())</tt> (which
     * typically contains the class and detail message of <tt>cause</tt>).
     * This constructor is useful for exceptions that are little more than
     * wrappers for other throwables (for example, {@link
     * java.security.PrivilegedActionException}).
     * 
     * @param cause [in] the cause (which is saved for later retrieval by the
     *              {@link #getCause()} method).  (A <tt>null</tt> value is
     *              permitted, and indicates that the cause is nonexistent or
     *              unknown.)
     */
    public ComponentPropertiesException(Throwable cause) {
        super(cause);
    }
    
	
}
