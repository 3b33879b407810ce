/*
 * Install-time action that resolves the user install directory through the installer's variable
 * substitution, puts it into the localized overwrite message and writes that message to the
 * installer log via LogUtil. It shows no status message and does nothing on uninstall.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.MagicFolderName;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class LogDestinationWarningAction extends CustomCodeAction {

	private static final String classname = LogDestinationWarningAction.class
			.getName();

	public String getInstallStatusMessage() {

		return null;
	}

	public String getUninstallStatusMessage() {

		return null;
	}

	public void install(InstallerProxy installerProxy)
			throws InstallException {

		String userInstallDir = installerProxy
				.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());

		// The resolved directory path fills the message's placeholder.
		String msg = LocalizedString.Overwrite_content.format(userInstallDir);

		// log the warning
		LogUtil.logEvent(installerProxy, 98,
				classname, msg, "");

	}

	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {

	}

}
