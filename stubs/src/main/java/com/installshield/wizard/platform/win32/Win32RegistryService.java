/*
 * Stand-in for the installer's Windows registry service (com.installshield.wizard, not served by any registry):
 * only the members this project calls.
 */
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

public interface Win32RegistryService {

	boolean keyExists(int hive, String key) throws ServiceException;

	boolean isKeyEmpty(int hive, String key) throws ServiceException;

	String getStringValue(int hive, String key, String valueName, boolean expand) throws ServiceException;

	void deleteKey(int hive, String parentKey, String subKey, boolean recursive) throws ServiceException;
}
