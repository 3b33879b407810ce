package com.ibm.nex.pam;

/**
 * This class describes the status of a Pluggable Authentication Module (PAM) 
 * operation.
 */
public enum PAMStatus {

	/** The user name was accepted */
	OK,
	
	/** The user name is unknown */
	UNKNOWN_USER_NAME,
	
	/** The credentials did not match the user name */
	AUTHENTICATION_ERROR,
	
	/** PAM is not available for platform */
	NOT_AVAILABLE,
	
	/** An unexpected error occurred */
	OTHER,
	
	/** An unexpected response was received from PAM */
	UNKNOWN
	;

}
