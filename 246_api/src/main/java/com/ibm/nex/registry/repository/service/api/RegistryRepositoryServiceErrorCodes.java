/*
 * Defines three consecutive integer error codes, 3752 to 3754, for registry repository service
 * failures such as missing proxies, I/O errors and failed processing.
 */
package com.ibm.nex.registry.repository.service.api;

public interface RegistryRepositoryServiceErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final int ERROR_CODE_NO_PROXIES_FOUND = 3752;

	public static final int ERROR_CODE_REG_REPO_IO_ERROR = 3753;

	public static final int ERROR_CODE_REG_REPO_PROCESSING_FAILED = 3754;

}
