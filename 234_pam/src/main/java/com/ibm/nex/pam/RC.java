package com.ibm.nex.pam;

/**
 * NOTE: this enumeration defines the PAM return codes, in the order of their
 * numeric values. This is solely for convenience in the Java code.
 */
public enum RC {
	
	/** Successful function return */
	PAM_SUCCESS,

	/** dlopen() failure when dynamically loading a service module */
	PAM_OPEN_ERR,

	/** Symbol not found */
	PAM_SYMBOL_ERR,

	/** Error in service module */
	PAM_SERVICE_ERR,

	/** System error */
	PAM_SYSTEM_ERR,

	/** Memory buffer error */
	PAM_BUF_ERR,

	/** Conversation failure */
	PAM_CONV_ERR,

	/** Permission denied */
	PAM_PERM_DENIED,

	/** Maximum number of loops reached on a conversation */
	PAM_MAXTRIES,

	/** Authentication failure */
	PAM_AUTH_ERR,

	/** New authentication token required (password expired) */
	PAM_NEW_AUTHTOK_REQD,

	/** Can not access authentication data due to insufficient credentials */
	PAM_CRED_INSUFFICIENT,

	/** Underlying authentication service cannot retrieve user credentials */
	PAM_AUTHINFO_UNAVAIL,

	/** User not known */
	PAM_USER_UNKNOWN,

	/** User credentials unavailable */
	PAM_CRED_UNAVAIL,

	/** User credentials expired */
	PAM_CRED_EXPIRED,

	/** User credentials could not be set */
	PAM_CRED_ERR,

	/** User account has expired */
	PAM_ACCT_EXPIRED,

	/** Authentication token has expired */
	PAM_AUTHTOK_EXPIRED,

	/** Session failure */
	PAM_SESSION_ERR,

	/** Authentication token manipulation error */
	PAM_AUTHTOK_ERR,

	/** Authentication information cannot be recovered */
	PAM_AUTHTOK_RECOVERY_ERR,

	/** Authentication token lock busy */
	PAM_AUTHTOK_LOCK_BUSY,

	/** Authentication token aging has been disabled */
	PAM_AUTHTOK_DISABLE_AGING,

	/** No module specific data is present */
	PAM_NO_MODULE_DATA,

	/** Ignore underlying account module */
	PAM_IGNORE,

	/** Critical error */
	PAM_ABORT,

	/** Preliminary check by password service */
	PAM_TRY_AGAIN,

	/** Module is unknown */
	PAM_MODULE_UNKNOWN,

	/** Domain is unknown */
	PAM_DOMAIN_UNKNOWN,

	/** Number of PAM error codes */
	PAM_NUM_ERRORS,

	/** Any other return code */
	PAM_OTHER;

}
