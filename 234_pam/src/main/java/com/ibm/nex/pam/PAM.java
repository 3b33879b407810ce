package com.ibm.nex.pam;

import java.io.File;
import java.util.List;

/**
 * This class defines the interface to the Pluggable Authentication Module
 * (PAM).
 * <p>
 * The PAM supports password authentication of users that are listed in a central 
 * registry for that purpose.
 */
public class PAM {

	/**
	 * A String containing information about the copyright notice that covers 
	 * this software.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/** 
	 * Tells whether or not the native library has been loaded.
	 */
	private static boolean loaded = false;

	/** The helper for this platform. */
	private PAMHelper helper;

	/** The service name that will be used for password validation. */
	private String service;

	/**
	 * Creates a new instance of the PAM class with a null service name. This is
	 * equivalent to the statement: <code> new PAM((String) null);</code>
	 * 
	 * @see PAM#PAM(String)
	 */
	public PAM() {
		this((String) null);
	}

	/**
	 * Creates a new instance of the PAM class.
	 * <p>
	 * If <code>service</code> is null and PAM is available then the defined
	 * PAM services are scanned for the following names:
	 * <ul>
	 * <li><b>login</b> - the standard PAM service name for login services</li>
	 * <li><b>checkpw</b> - used if <b>login</b> is not defined</li>
	 * <li><b><i>other service name</i></b> - the first defined PAM service
	 * name</li>
	 * </ul>
	 * An exception is raised if there are no services defined.
	 * 
	 * @param service
	 *            The service name that will be used for password validation
	 */
	public PAM(String service) {
		/*
		 * Create the platform specific helper
		 */
		try {
			// Any failure to locate or build the platform helper, including errors as well as
			// exceptions, leaves helper null, so every later call reports PAM as unavailable
			// instead of failing here.
			this.helper = PAMHelper.newInstance();
		} catch (Throwable e) {
			this.helper = null;
		}

		/*
		 * Load the native PAM library
		 */
		if (helper != null && !loaded) {
			// The loaded flag is static, so the native library is loaded at most once per class
			// loader; after a failed attempt, each new instance tries again.
			try {
				System.loadLibrary("javapam");
				loaded = true;
			} catch (Throwable e) {
				loaded = false;
			}
		}

		/*
		 * See if a default service can be located
		 */
		if (helper != null && loaded && service == null) {
			// The services list is never null here because helper is set, but it can be empty, and
			// then get(0) throws IndexOutOfBoundsException; this is the exception the constructor
			// documentation refers to.
			List<String> services = getPAMServices();
			if (services.contains("login"))
				service = "login";
			else if (services.contains("checkpw"))
				service = "checkpw";
			else
				service = services.get(0);
		}
		// The service stays null when PAM is unavailable and no name was passed.
		this.service = service;
	}

	/**
	 * Tests whether or not PAM is available.
	 * 
	 * @return <code>true</code> if PAM is available
	 */
	public boolean isPAMAvailable() {
		// Both the helper and the native library are required, as checkUserCredentials also
		// requires.
		if (helper == null || !loaded)
			return false;
		return true;
	}

	/**
	 * Returns the platform specific helper.
	 * 
	 * @return The platform specific helper
	 */
	public PAMHelper getHelper() {
		return helper;
	}
	
	/**
	 * Returns the name of the service that will be used for password 
	 * validation.
	 * 
	 * @return The name of the service that will be used for password validation
	 */
	public String getService() {
		return service;
	}

	/**
	 * Returns the PAM service directory.
	 * 
	 * This method returns null if there is no platform helper.
	 * 
	 * @return The PAM service directory, or null if there is no platform helper
	 */
	public File getPAMServiceDirectory() {
		if (helper == null)
			return null;
		return helper.getPAMServiceDirectory();
	}

	/**
	 * Returns the PAM configuration file.
	 * 
	 * This method returns null if there is no platform helper.
	 * 
	 * @return The PAM configuration file, or null if there is no platform helper
	 */
	public File getPAMConfigurationFile() {
		if (helper == null)
			return null;
		return helper.getPAMConfigurationFile();
	}

	/**
	 * Returns the list of PAM services.
	 * 
	 * This method returns null if there is no platform helper.
	 * 
	 * @return The list of PAM services, or null if there is no platform helper
	 */
	public List<String> getPAMServices() {
		if (helper == null)
			return null;
		return helper.getPAMServices();
	}

	/**
	 * Tests whether or not a PAM service is valid.
	 * 
	 * This method returns false if there is no platform helper.
	 * 
	 * @return <code>true</code> if <code>service</code> is valid or 
	 *         <code>false</code> if there is no platform helper
	 */
	public boolean isValidPAMService(String service) {
		if (helper == null)
			return false;
		return helper.isValidPAMService(service);
	}

	/**
	 * Validates user credentials.
	 * 
	 * @param userName
	 *            The user name
	 * @param password
	 *            The user password
	 * @return The status of PAM
	 * @exception IllegalArgumentException
	 *                if <code>userName</code> or <code>password</code> are null
	 */
	public PAMStatus checkUserCredentials(String userName, String password) {
		if (userName == null)
			throw new IllegalArgumentException("The argument 'userName' is null");
		if (password == null)
			throw new IllegalArgumentException("The argument 'password' is null");

		// This tests both the helper and the native library, so the native authenticate
		// call is made only when PAM is available.
		if (helper == null || !loaded)
			return PAMStatus.NOT_AVAILABLE;

		int rc = authenticate(userName, password);
		// The raw native code is mapped by the helper, which relies on the ordinal order of RC.
		return helper.getStatus(rc);
	}

	/* ----------------------------------------------------------------------- 
	 * NATIVE METHODS
	 * ----------------------------------------------------------------------- 
	 */

	/**
	 * Returns a string representation of the clear-text string specified
	 * by <code>password</code> encoded using the salt specified by
	 * <code>salt</code>.
	 * 
	 * @param password
	 *            The string to encode
	 * @param salt
	 *            The salt used during the encoding
	 * @return The encoded representation of the "password" parameter
	 */
	public native String crypt(String password, String salt);

	/**
	 * Validates a set of credentials against a central user registry using the 
	 * services configured in PAM.
	 * 
	 * @param userName
	 *            The user name
	 * @param password
	 *            The user password
	 * @return The status code returned by PAM
	 */
	public native int authenticate(String userName, String password);

}
