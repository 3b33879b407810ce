/*
 * Stand-in for the installer's security service (com.installshield.wizard, not served by any registry):
 * only the members this project calls.
 */
package com.installshield.wizard.service.security;

import com.installshield.wizard.service.ServiceException;

public interface SecurityService {

	/** Whether the user runs as root or an administrator. */
	boolean isCurrentUserAdmin() throws ServiceException;
}
