package com.ibm.nex.installer.utils;

/**
 * IMReturnCodes:  These are the possible return codes of the actions handled by Main
 * 
 */
public enum IMReturnCodes {
	/**
	 * Result codes of actions handled by Main.
	 */
	RC_ACCESS_DENIED,
	RC_ACTIVE,
	RC_FAILED,
	RC_INVALID_VALUE,
	RC_INVALID_ACTION,
	RC_INVALID_COMPONENT,
	RC_INVALID_PHASE,
	RC_MALFORM_URL,
	RC_NOT_FOUND,
	RC_NOT_NUMERIC,
	RC_UNEXPECTED_ERROR,
	RC_QUIESCENT,
	RC_REQUIRED,
	RC_SUCCESS,
	RC_PROXY_CONFLICT;
}
