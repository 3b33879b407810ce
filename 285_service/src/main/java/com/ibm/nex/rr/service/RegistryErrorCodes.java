/*
 * Defines the integer codes that registry failures carry, one per operation or failure case. The
 * codes run consecutively from 3620 through 3633, with no gaps or repeats.
 */
package com.ibm.nex.rr.service;

/**
 * Error codes for the registry service. 
 */
public interface RegistryErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010, 2011"; //$NON-NLS-1$
	
	/**
	 * These are plain int constants, so any class implementing this interface can use them
	 * unqualified; adding new codes after 3633 leaves every existing value unchanged.
	 */
	public static final int ERROR_CODE_GET_REGISTRATION = 3620;
	
	public static final int ERROR_CODE_ADD_REGISTRATION = 3621;
	
	public static final int ERROR_CODE_REMOVE_REGISTRATION = 3622;
	
	public static final int ERROR_CODE_FIND_REGISTRATION = 3623;
	
	public static final int ERROR_CODE_GET_KINDS = 3624;
	
	public static final int ERROR_CODE_GET_KIND_NAMES = 3625;
	
	public static final int ERROR_CODE_GET_KIND_WITH_ID = 3626;

	public static final int ERROR_CODE_ADD_KIND = 3627;
	
	public static final int ERROR_CODE_GET_CATEGORIES = 3628;
	
	public static final int ERROR_CODE_GET_CATEGORY_WITH_ID = 3629;
	
	public static final int ERROR_CODE_GET_CATEGORY_NAMES = 3630;

	public static final int ERROR_CODE_ADD_CATEGORY = 3631;
	
	public static final int ERROR_CODE_UNABLE_TO_PERSIST_OBJECT = 3632;
	
	/**
	 * This is the last registry code. The repository codes start at 3660, so the two sets never
	 * overlap.
	 */
	public static final int ERROR_CODE_REGISTRATION_NOT_FOUND = 3633;
	
} // RegistryErrorCodes
