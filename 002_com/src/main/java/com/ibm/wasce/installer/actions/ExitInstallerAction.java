/*
 * Uninstall-time action that logs the localized LocalizedString.Geronimo_started_log message
 * through LogUtil and then ends the JVM with status 0. The install step does nothing, and neither
 * status message is provided. Because System.exit never returns, no later uninstall step in this
 * process runs after it.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class ExitInstallerAction extends CustomCodeAction {
	
	private static final String classname = ExitInstallerAction.class.getName();
		
	public String getInstallStatusMessage() {
		return null;
	}

	public String getUninstallStatusMessage() {
		return null;
	}

	public void install(InstallerProxy installerProxy)
			throws InstallException {
	}

	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {
		//log the event and call System.exit directly
		String msg = LocalizedString.Geronimo_started_log.getString();						
    	LogUtil.logEvent(uninstallerProxy, 98, classname, msg, "");		
		
		//exit uninstaller
		System.exit(0);
	}

}
