/*
 * Stand-in for the installer runtime's rollback of an action (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

/** An action that undoes its work when the installation is cancelled or fails. */
public interface RollbackHandler {

	void rollBack(InstallerProxy installerProxy) throws InstallException;
}
