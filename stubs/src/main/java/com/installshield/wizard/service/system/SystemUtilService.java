/*
 * Stand-in for the installer's system utility service (com.installshield.wizard, not served by any registry):
 * only the members this project calls.
 */
package com.installshield.wizard.service.system;

import com.installshield.wizard.service.ServiceException;

public interface SystemUtilService {

	void setRebootRequired(boolean rebootRequired) throws ServiceException;

	/** Deletes the directory when the installer exits. */
	void deleteDirectoryOnExit(String directory, boolean recursive) throws ServiceException;
}
