package com.ibm.nex.design.dir.service;

/**
 * All error codes of the design directory folder service are placed in this file.
 *
 *
 */
public interface DesignDirectoryFolderServiceErrorCodes {
	
    /**
     * { @ value } holds the Copyright string
     */
    static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
    
	/**
	 * Get all folders errors
	 */
	static final int SQL_ERROR_GET_ALL_FOLDERS = 3741;
	 
    /**
     * Get all services errors
     */ 
	static final int SQL_ERROR_GET_ALL_SERVICES = 3742;
	 
    /**
     * Get folder errors
     */
	static final int SQL_ERROR_GET_FOLDER = 3743;
	 
    /**
     * Get root folders errors
     */
	static final int SQL_ERROR_GET_ROOT_FOLDERS = 3744;
	 
    /**
     * Get service errors
     */
	static final int SQL_ERROR_GET_SERVICE = 3745;
	 
    /**
     * Get service folder errors
     */
	static final int SQL_ERROR_GET_SERVICE_FOLDER = 3746;
	 
    /**
     * Get service request errors
     */
	static final int SQL_ERROR_GET_SERVICE_REQUEST = 3747;
	 
	/**
	 * Overriding  users decoration criteria.
	 */
	static final int ERROR_OVERRIDE_DECORATION = 3748;
	
	/**
	 * Get sub-folders errors
	 */
	static final int SQL_ERROR_GET_SUB_FOLDERS = 3749;
	
	/**
	 * Get data access plan errors
	 */
	static final int SQL_ERROR_GET_DAP = 3750;
}
