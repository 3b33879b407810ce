/*
 * Stand-in for the installer runtime's custom code action (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

/**
 * An action of the installer: install runs while installing, uninstall while uninstalling,
 * and the status messages are shown while they run.
 */
public abstract class CustomCodeAction {

	/** The proxy of the running installation, set by the installer before install. */
	protected InstallerProxy installerProxy;

	public abstract void install(InstallerProxy installerProxy) throws InstallException;

	public abstract void uninstall(UninstallerProxy uninstallerProxy) throws InstallException;

	public abstract String getInstallStatusMessage();

	public abstract String getUninstallStatusMessage();
}
